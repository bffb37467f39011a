// Stand-in for android-all's GLImpl, whose static initializer calls native code that the
// Robolectric host lacks; EGL10's constants create one through EGLContextImpl.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * A GL with no native side and no calls.
 */
public class GLImpl implements GL {
}
