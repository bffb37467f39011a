package com.torletor.selfies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.squareup.picasso.PicassoProvider;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.backend.BackendStub;
import com.torletor.selfies.repository.SingletonClassApp;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs each test as the host would run the app: one backend stand-in for each sandbox, the
 * app pointed at it through selfies.base_url, the library providers created, and a fresh
 * session singleton.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final RequestBody EMPTY = RequestBody.create(null, new byte[0]);
    protected static final OkHttpClient HTTP = new OkHttpClient();
    protected static BackendStub backend;
    private static int next;
    /** The app's requests (run on Rx's io scheduler) that are queued or running. */
    private static final AtomicInteger requests = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-io");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler IO = Schedulers.from(task -> {
        requests.incrementAndGet();
        POOL.execute(() -> {
            try {
                task.run();
            } finally {
                requests.decrementAndGet();
            }
        });
    });

    @Before
    public void startHost() throws Exception {
        if (backend == null) {
            backend = BackendStub.start(0);
        }
        // Each Robolectric sandbox (one a graphics mode) has its own stand-in: the app of the
        // running test is pointed at the one of its sandbox.
        System.setProperty("selfies.base_url", backend.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(io -> IO);
        Field instance = SingletonClassApp.class.getDeclaredField("sSoleInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /** A test's last requests are handled in that test, not in the next one's sandbox state. */
    @After
    public void settleRequests() {
        settle();
    }

    /** A new e-mail address for each account a test makes. */
    protected static String newEmail() {
        return "user" + (++next) + "_" + System.nanoTime() + "@example.com";
    }

    /** Makes a verified account and signs it in as a saved sign-in would. */
    protected static String signedIn(String email) {
        String token = backend.addAccount("Ann", email, "secret1", true);
        SharedPrefManager.setPrefVal(RuntimeEnvironment.getApplication(), "bearer_token", token);
        SingletonClassApp.getInstance().bearer_token = token;
        return token;
    }

    /** Mints a selfie as the app does: a Stripe intent (paid by test code), then the upload. */
    protected static int mint(String token, int width, int height, boolean inRecent) throws IOException {
        String payment = post(token, "stripe/payment-intent?type=lazy", EMPTY).getAsJsonObject("data").get("id").getAsString();
        backend.markPaid(payment);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        RequestBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "selfie.png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()))
                .addFormDataPart("in_recent", inRecent ? "1" : "0")
                .addFormDataPart("mint_priority", "lazy")
                .addFormDataPart("payment_type", "stripe")
                .addFormDataPart("payment_intent_id", payment)
                .build();
        return post(token, "selfies", upload).getAsJsonObject("data").get("id").getAsInt();
    }

    protected static Request.Builder request(String token, String path) {
        return new Request.Builder().url(backend.baseUrl() + path)
                .header("Authorization", "Bearer " + token).header("Accept", "application/json");
    }

    protected static JsonObject post(String token, String path, RequestBody body) throws IOException {
        return answer(request(token, path).post(body));
    }

    protected static JsonObject get(String token, String path) throws IOException {
        return answer(request(token, path));
    }

    protected static JsonObject answer(Request.Builder request) throws IOException {
        try (Response r = HTTP.newCall(request.build()).execute()) {
            String text = r.body().string();
            assertEquals(text, 200, r.code());
            return new Gson().fromJson(text, JsonObject.class);
        }
    }

    /** Lets the main looper and the app's background requests run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, as a user waits for a screen to show, until every request the app has made is
     * answered and the main looper has handled what came back (an io task ends only after it
     * has posted its result to the main looper).
     */
    protected static void settle() {
        waitFor(() -> requests.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The newest start in the record that all the app's screens share: settle() first, so that it is this screen's. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the app to start the given screen (skipping others) and returns its intent. */
    protected static Intent next(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = started(from); i != null; i = started(from)) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Every text shown in the view tree, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
