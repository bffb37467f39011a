// Stand-in for android-all's EGLContext, whose EGL (gles_jni.EGLImpl) needs native code that the
// Robolectric host lacks; the cropper probes it for the largest texture size.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    /**
     * An EGL that reports no GL: it gives no display and no configs, and every call fails. The
     * cropper then falls back to its default texture size.
     */
    private static final EGL NO_GL = (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == boolean.class) {
                    return false;
                }
                if (type == int.class) {
                    return EGL10.EGL_NOT_INITIALIZED;
                }
                return null;
            });

    public static EGL getEGL() {
        return NO_GL;
    }

    public abstract GL getGL();
}
