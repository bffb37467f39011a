/*
 * Drives the login side of the app in Robolectric, as a user would: MainLoginActivity and its
 * navigation-hosted fragments, the password-reset screen, the policy pages and the shared-link
 * page, all against a backend whose accounts and failures each test arranges first. Each test
 * starts the login activity through launch and finds the fragment now shown with onScreen. It then
 * types and clicks through helpers that idle the main looper. Last, it checks which screen was
 * started, the error banner, the loader, and the bearer token kept both in SingletonClassApp and
 * in shared preferences. Google and Facebook sign-in are answered by feeding a result back to the
 * activity's pending request, so the SDKs' own screens never run, and the @After step clears the
 * static Facebook token between tests.
 */
package com.torletor.selfies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.MainLoginActivity;
import com.torletor.selfies.ui.login.fragment.createaccaunt.CreateAccauntFragment;
import com.torletor.selfies.ui.login.fragment.login.LoginFragment;
import com.torletor.selfies.ui.login.fragment.login.PrivacyPolicyActivity;
import com.torletor.selfies.ui.login.fragment.login.TermsOfServiceActivity;
import com.torletor.selfies.ui.login.fragment.singin.ForgotPassActivity;
import com.torletor.selfies.ui.login.fragment.singin.SingInFragment;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.linknftopen.NftLinkActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;


/** Jobs 1-8 (start, accounts, policy pages, shared NFT link) and the rules they rest on. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Runs after every test because AccessToken's current token is static SDK state that would
     * otherwise carry into the next test.
     */
    @After
    public void forgetFacebookToken() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Job 1: the launcher shows the login screen; a saved token goes straight to the main screen. */
    @Test
    public void launcherShowsLoginOrGoesStraightToMainWithASavedToken() {
        // The launcher intent is how the system starts the app; with no saved token the login
        // fragment must stay and no other screen may be started.
        MainLoginActivity login = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        onScreen(login, LoginFragment.class);
        assertTrue(texts(login.getWindow().getDecorView()).containsAll(List.of("Sign in with e-mail",
                "Create account", "Sign in with Google", "Sign in with Facebook")));
        assertNull(started(login));

        String token = signedIn(newEmail());
        // Only the in-memory copy is wiped, so the equality at the end proves the login activity
        // reloaded the saved token rather than keeping the old value.
        SingletonClassApp.getInstance().bearer_token = null;
        MainLoginActivity again = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        next(again, MainPhotoActivity.class);
        // With a saved token the login activity finishes itself as it hands over to the main
        // screen.
        assertTrue(again.isFinishing());
        assertEquals(token, SingletonClassApp.getInstance().bearer_token);
    }

    /** Job 2: a refused sign-in shows the server's message; the right password opens the main screen. */
    @Test
    public void signInWithEmailShowsTheRefusalThenOpensMain() throws Exception {
        String email = newEmail();
        // The account is verified, so the successful sign-in at the end stays on the main screen
        // instead of being sent back.
        backend.addAccount("Ann", email, "secret1", true);
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.btn_login);
        SingInFragment signIn = onScreen(login, SingInFragment.class);
        type(signIn, R.id.editTextTextEmailAddress, email);
        type(signIn, R.id.editTextTextPassword, "wrong");
        click(signIn, R.id.button_sing_up);
        // The answer arrives asynchronously, so the test polls until the banner becomes visible.
        waitFor(() -> banner(login) != null);
        assertEquals("These credentials do not match our records.", banner(login));
        // A refusal must also hide the loader, or the form would stay covered.
        assertEquals(View.GONE, login.findViewById(R.id.load_notification).getVisibility());
        assertNull(started(login));

        // The same fragment is reused: only the password changes, and the e-mail typed before
        // stays in its field.
        type(signIn, R.id.editTextTextPassword, "secret1");
        click(signIn, R.id.button_sing_up);
        next(login, MainPhotoActivity.class);
        assertTrue(login.isFinishing());
        // A non-empty preference proves the e-mail route persists the token, and equality with the
        // singleton shows both copies came from the same answer.
        assertFalse(savedToken().isEmpty());
        assertEquals(savedToken(), SingletonClassApp.getInstance().bearer_token);
        // The passwords went in the request bodies, not in the request lines that servers log.
        assertTrue(backend.requests().stream().noneMatch(line -> line.contains("secret1") || line.contains("wrong")));
        // A stalled backend ends a request within a minute, not after days.
        Field client = RetrofitClient.ServiceBuilder.class.getDeclaredField("client");
        // The field is private and static, so reflection opens it and get(null) reads it without
        // an instance.
        client.setAccessible(true);
        // OkHttp reports its read timeout in milliseconds, so 60000 is one minute.
        assertEquals(60000, ((OkHttpClient) client.get(null)).readTimeoutMillis());
    }

    /** Job 3: a new account is unverified, so the main screen sends it back to login with the notice. */
    @Test
    public void newAccountIsSentBackToLoginAsNotVerified() {
        String email = newEmail();
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.button_create_account);
        CreateAccauntFragment create = onScreen(login, CreateAccauntFragment.class);
        type(create, R.id.editName, "Bea");
        type(create, R.id.editTextTextEmailAddress, email);
        type(create, R.id.editTextTextPassword, "secret1");
        type(create, R.id.editTextTextPassword2, "secret1");
        click(create, R.id.button_sing_up);
        // next hands back the intent aimed at MainPhotoActivity, which then builds that screen as
        // the app would start it.
        Intent main = next(login, MainPhotoActivity.class);
        assertEquals("Bea", backend.account(email).name);
        assertFalse(backend.account(email).verified);
        assertNotNull(SingletonClassApp.getInstance().bearer_token);
        // Registration gives the singleton a token but leaves the saved preference empty.
        assertEquals("", savedToken());

        MainPhotoActivity photo = Robolectric.buildActivity(MainPhotoActivity.class, main).setup().get();
        // settle lets the user request answer; the backend reports the account unverified, so the
        // main screen clears the token and restarts itself.
        settle();
        Intent restart = next(photo, MainPhotoActivity.class);
        assertEquals("", SingletonClassApp.getInstance().bearer_token);
        // The restarted instance now has an empty token, and it is this one that sends the user to
        // the login screen.
        MainPhotoActivity fresh = Robolectric.buildActivity(MainPhotoActivity.class, restart).setup().get();
        settle();
        MainLoginActivity back = launch(next(fresh, MainLoginActivity.class));
        onScreen(back, LoginFragment.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog already dismissed, so isShowing is checked too.
        assertTrue(notice != null && notice.isShowing());
        assertEquals("Email not verified!", ((TextView) notice.findViewById(R.id.body)).getText().toString());
    }

    /** Job 4: the e-mail dialog refuses a bad address, then the code, e-mail and new password reset it. */
    @Test
    public void forgotPasswordSendsACodeAndSetsANewPassword() {
        String email = newEmail();
        backend.addAccount("Ann", email, "secret1", true);
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.btn_login);
        SingInFragment signIn = onScreen(login, SingInFragment.class);
        // The address has no '@', so the dialog refuses it; lastResetCode staying null shows that
        // no code was issued for the account.
        askResetCode(signIn, "ann.example.com");
        assertEquals("Invalid email format", banner(login));
        assertNull(backend.lastResetCode(email));

        askResetCode(signIn, email);
        // The reset activity is built from the intent the sign-in screen started, and its e-mail
        // field must already hold the address typed in the dialog.
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class,
                next(login, ForgotPassActivity.class)).setup().get();
        assertEquals(email, ((TextView) forgot.findViewById(R.id.editTextEmailSetting)).getText().toString());
        ((TextView) forgot.findViewById(R.id.editTextCode)).setText(backend.lastResetCode(email));
        ((TextView) forgot.findViewById(R.id.editTextPasswordSetting)).setText("newpass1");
        forgot.findViewById(R.id.button_save_profile).performClick();
        // Saving finishes the activity only once the backend accepts the code, so the test polls
        // for it.
        waitFor(forgot::isFinishing);
        assertEquals("newpass1", backend.account(email).password);
    }

    /** Job 5: Google's server auth code goes to oauth/google and the account is signed in. */
    @Test
    public void signInWithGoogleSendsTheServerAuthCode() throws Exception {
        String email = newEmail();
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.btn_login_google);
        // The helper uses the e-mail as the server auth code, and that is how the lookup below
        // finds the account the request made.
        giveBackGoogleAccount(login, email);
        next(login, MainPhotoActivity.class);
        // An account made through Google counts as verified, unlike a new e-mail account in Job 3.
        assertTrue(backend.account(email).verified);
        assertFalse(savedToken().isEmpty());
        assertEquals(savedToken(), SingletonClassApp.getInstance().bearer_token);
    }

    /**
     * Job 6: from the Sign-in screen the SDK's login starts and its token goes to oauth/facebook;
     * a still-valid token goes straight there from the Login screen. The token is kept in memory only.
     */
    @Test
    public void signInWithFacebookSendsTheAccessToken() {
        String email = newEmail();
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.btn_login);
        click(onScreen(login, SingInFragment.class), R.id.btn_login_fcb);
        // The SDK starts FacebookActivity for a result; the shadow hands back that pending request
        // instead of running it.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());
        // The SDK's own request travels in the intent's bundle and is needed to build a result
        // that matches it.
        LoginClient.Request asked = request.intent.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY)
                .getParcelable(com.facebook.login.LoginFragment.EXTRA_REQUEST);
        assertTrue(asked.getPermissions().contains("email"));
        // The token string is the e-mail so the backend's account can be found by it; the expiry
        // is 3,600,000 ms, one hour ahead.
        AccessToken token = new AccessToken(email, FacebookSdk.getApplicationId(), "10001",
                List.of("email"), List.of(), List.of(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3_600_000), new Date(), null);
        Intent answer = new Intent().putExtra(com.facebook.login.LoginFragment.RESULT_KEY,
                LoginClient.Result.createTokenResult(asked, token));
        // The result is fed back as the SDK's activity would return it, so the app's callback
        // sends the token on to the server.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, answer);
        next(login, MainPhotoActivity.class);
        assertTrue(backend.account(email).verified);
        assertFalse(SingletonClassApp.getInstance().bearer_token.isEmpty());
        // The saved preference stays empty on this route.
        assertEquals("", savedToken());

        // The SDK keeps the token: the next Login screen sends it on without the SDK's login.
        SingletonClassApp.getInstance().bearer_token = null;
        MainLoginActivity again = launch(null);
        // This is btn_login_fb on the Login screen, not btn_login_fcb on the Sign-in screen used
        // above.
        click(onScreen(again, LoginFragment.class), R.id.btn_login_fb);
        next(again, MainPhotoActivity.class);
        assertFalse(SingletonClassApp.getInstance().bearer_token.isEmpty());
    }

    /** Job 7: the policy and terms links show their bundled pages. */
    @Test
    public void privacyPolicyAndTermsShowTheirBundledPages() throws Exception {
        MainLoginActivity login = launch(null);
        LoginFragment screen = onScreen(login, LoginFragment.class);
        // Each row pairs the link's view id, the activity it opens and the asset file that
        // activity's WebView must load.
        Object[][] pages = {{R.id.text_policy, PrivacyPolicyActivity.class, "police.html"},
                {R.id.text_terms, TermsOfServiceActivity.class, "terms6.html"}};
        for (Object[] page : pages) {
            click(screen, (Integer) page[0]);
            // The rows hold Object, so this unchecked cast is needed to hand the class to
            // buildActivity and next.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) page[1];
            Activity shown = Robolectric.buildActivity(type, next(login, type)).setup().get();
            WebView web = shown.findViewById(R.id.myWeb);
            assertEquals("file:///android_asset/" + page[2], shadowOf(web).getLastLoadedUrl());
            // Opening the asset and reading one byte proves the file is bundled and not empty,
            // since read returns -1 at end of stream.
            try (InputStream in = shown.getAssets().open((String) page[2])) {
                assertTrue(in.read() >= 0);
            }
        }
    }

    /** Job 8: a shared link is kept, and after sign-in its page is fetched, trimmed and shown. */
    @Test
    public void sharedNftLinkIsFetchedTrimmedAndShown() throws Exception {
        String email = newEmail();
        // The minted selfie's id forms the preview link below.
        int id = mint(signedIn(email), 1, 1, false);
        String link = backend.rootUrl() + "preview/" + id;
        // Only the in-memory token is dropped; the saved one still lets the launch below reach the
        // main screen.
        SingletonClassApp.getInstance().bearer_token = null;

        // A VIEW intent carrying the link, as a browser or another app sends it.
        MainLoginActivity login = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // The login activity keeps the link on the singleton, which carries it to the main screen
        // and then the page screen.
        assertEquals(link, SingletonClassApp.getInstance().link_nft);
        MainPhotoActivity main = Robolectric.buildActivity(MainPhotoActivity.class,
                next(login, MainPhotoActivity.class)).setup().get();
        // The controller is kept so the page activity can be recreated below.
        ActivityController<NftLinkActivity> pageCtl = Robolectric.buildActivity(NftLinkActivity.class,
                next(main, NftLinkActivity.class)).setup();
        NftLinkActivity page = pageCtl.get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webLink));
        // The page is fetched asynchronously and shown with loadDataWithBaseURL, so the test waits
        // for that call.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL shown = web.getLastLoadDataWithBaseURL();
        // Using the link as base URL lets the page's relative paths resolve against the server.
        assertEquals(link, shown.baseUrl);
        assertTrue(shown.data.contains("Selfie #" + id + " by Ann"));
        // Trimming removes the parts marked header-transparent and two-btn from the fetched page.
        assertFalse(shown.data.contains("header-transparent"));
        assertFalse(shown.data.contains("two-btn"));

        // Turned, the screen is made anew after its onDestroy cleared the shared link: the page shows again.
        ShadowWebView turned = shadowOf((WebView) pageCtl.recreate().get().findViewById(R.id.webLink));
        waitFor(() -> turned.getLastLoadDataWithBaseURL() != null);
        assertEquals(link, turned.getLastLoadDataWithBaseURL().baseUrl);
    }

    /** Rule: only a whole address passes isValidEmail. */
    @Test
    public void isValidEmailAcceptsOnlyAWholeAddress() {
        // Dots and a plus in the local part and a subdomain must all pass.
        for (String ok : new String[] {"ann@example.com", "a.b+c@mail.example.org"}) {
            assertTrue(ok, SingInFragment.isValidEmail(ok));
        }
        // null and "" must return false rather than throw; the others lack a part or contain a
        // space.
        for (String bad : new String[] {null, "", "ann", "ann@", "ann@example", "@example.com", "ann @example.com"}) {
            assertFalse(bad, SingInFragment.isValidEmail(bad));
        }
    }

    /** Rule: e-mail and Google routes keep the token in preferences; an unverified account clears it. */
    @Test
    public void tokenIsSavedByGoogleOnSignInScreenAndClearedForAnUnverifiedAccount() throws Exception {
        String email = newEmail();
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.btn_login);
        // btn_login_google3 is the Google button on the Sign-in fragment, where Job 5 used
        // btn_login_google on the Login fragment.
        click(onScreen(login, SingInFragment.class), R.id.btn_login_google3);
        giveBackGoogleAccount(login, email);
        next(login, MainPhotoActivity.class);
        assertFalse(savedToken().isEmpty());
        assertEquals(savedToken(), SingletonClassApp.getInstance().bearer_token);

        String unverified = newEmail();
        // addAccount returns a token for the new account, and false makes it unverified.
        String token = backend.addAccount("Cy", unverified, "secret1", false);
        // Writing the preference directly mimics a token kept from an earlier run.
        SharedPrefManager.setPrefVal(RuntimeEnvironment.getApplication(), "bearer_token", token);
        MainLoginActivity start = launch(null);
        MainPhotoActivity main = Robolectric.buildActivity(MainPhotoActivity.class,
                next(start, MainPhotoActivity.class)).setup().get();
        settle();
        // The main screen restarts itself only after clearing both copies, which the two checks
        // below confirm.
        next(main, MainPhotoActivity.class);
        assertEquals("", savedToken());
        assertEquals("", SingletonClassApp.getInstance().bearer_token);
    }

    /** Rule: 422 answers show the server's message and hide the loader. */
    @Test
    public void refusedRequestsShowTheServerMessageAndHideTheLoader() {
        String taken = newEmail();
        backend.addAccount("Ann", taken, "secret1", true);
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.button_create_account);
        CreateAccauntFragment create = onScreen(login, CreateAccauntFragment.class);
        type(create, R.id.editName, "Bea");
        type(create, R.id.editTextTextEmailAddress, taken);
        type(create, R.id.editTextTextPassword, "secret1");
        click(create, R.id.button_sing_up);
        // A taken address makes register answer 422, and its message must reach the banner.
        assertRefused(login, "The email has already been taken.");

        // btn_login on the create-account fragment moves to the Sign-in fragment.
        click(create, R.id.btn_login);
        SingInFragment signIn = onScreen(login, SingInFragment.class);
        // A fresh address has no account, so the reset-code request is refused with the server's
        // message.
        askResetCode(signIn, newEmail());
        assertRefused(login, "We can't find a user with that email address.");

        // emailSet is static and read by ForgotPassActivity, so the screen can be built without an
        // intent.
        ForgotPassActivity.emailSet = taken;
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        ((TextView) forgot.findViewById(R.id.editTextCode)).setText("000000x");
        ((TextView) forgot.findViewById(R.id.editTextPasswordSetting)).setText("newpass1");
        // The backend never issued "000000x", so the reset is refused and the password stays
        // "secret1".
        forgot.findViewById(R.id.button_save_profile).performClick();
        assertRefused(forgot, "This password reset code is invalid.");
        // On a refusal the activity stays open for another try.
        assertFalse(forgot.isFinishing());
        assertEquals("secret1", backend.account(taken).password);
    }

    /**
     * Rule: an error page, an empty error body, an unexpected status or a lost connection hides
     * the loader and shows an error, with no crash; the next try goes through.
     */
    @Test
    public void brokenAnswersAndLostConnectionsHideTheLoaderAndShowAnError() throws Exception {
        String email = newEmail();
        backend.addAccount("Ann", email, "secret1", true);
        MainLoginActivity login = launch(null);
        click(onScreen(login, LoginFragment.class), R.id.button_create_account);
        CreateAccauntFragment create = onScreen(login, CreateAccauntFragment.class);
        type(create, R.id.editName, "Bea");
        type(create, R.id.editTextTextEmailAddress, newEmail());
        type(create, R.id.editTextTextPassword, "secret1");
        // Each pass fails only the next register call; status 0 breaks the connection off instead
        // of replying.
        for (int status : new int[] {500, 0}) {
            backend.failNext("register", status, "<html>oops</html>");
            click(create, R.id.button_sing_up);
            // assertFailed taps the banner away, so the next round waits on a new banner rather
            // than this one.
            assertFailed(login);
        }

        click(create, R.id.btn_login);
        SingInFragment signIn = onScreen(login, SingInFragment.class);
        for (int status : new int[] {500, 0}) {
            backend.failNext("password/email", status, "<html>oops</html>");
            askResetCode(signIn, email);
            assertFailed(login);
        }
        // An empty failure on oauth/google checks that the Google route recovers too.
        backend.failNext("oauth/google", 0, "");
        click(signIn, R.id.btn_login_google3);
        giveBackGoogleAccount(login, newEmail());
        assertFailed(login);
        type(signIn, R.id.editTextTextEmailAddress, email);
        type(signIn, R.id.editTextTextPassword, "secret1");
        // A 404 page, a 500 with an empty body and a broken connection must each end in the
        // general message.
        Object[][] answers = {{404, "<html>Not Found</html>"}, {500, ""}, {0, ""}};
        for (Object[] answer : answers) {
            backend.failNext("login", (Integer) answer[0], (String) answer[1]);
            click(signIn, R.id.button_sing_up);
            assertFailed(login);
        }
        // With no failure queued the same form signs in, so the earlier errors left the screen
        // usable.
        click(signIn, R.id.button_sing_up);
        next(login, MainPhotoActivity.class);

        ForgotPassActivity.emailSet = email;
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class).setup().get();
        ((TextView) forgot.findViewById(R.id.editTextCode)).setText("000000");
        ((TextView) forgot.findViewById(R.id.editTextPasswordSetting)).setText("newpass1");
        // A 422 with an empty body has no server text to show, so the general error must appear.
        Object[][] resets = {{500, "<html>oops</html>"}, {422, ""}};
        for (Object[] answer : resets) {
            backend.failNext("password/reset", (Integer) answer[0], (String) answer[1]);
            forgot.findViewById(R.id.button_save_profile).performClick();
            assertFailed(forgot);
        }
        assertFalse(forgot.isFinishing());

        // Clearing the saved token keeps the next launch on the Login screen instead of going
        // straight to main after the sign-in above.
        SharedPrefManager.setPrefVal(RuntimeEnvironment.getApplication(), "bearer_token", "");
        MainLoginActivity again = launch(null);
        String google = newEmail();
        backend.failNext("oauth/google", 500, "<html>oops</html>");
        click(onScreen(again, LoginFragment.class), R.id.btn_login_google);
        giveBackGoogleAccount(again, google);
        assertFailed(again);
        // The second try is not failed, so the same Google account now reaches the main screen.
        click(onScreen(again, LoginFragment.class), R.id.btn_login_google);
        giveBackGoogleAccount(again, google);
        next(again, MainPhotoActivity.class);
    }

    /** Rule: showError ignores exactly "Error connection"; other messages show for 3 s. */
    @Test
    public void showErrorIgnoresErrorConnectionAndHidesTheBannerAfterThreeSeconds() {
        MainLoginActivity login = launch(null);
        // The match is exact: "Error connection" is dropped, while the same text with a period
        // shows.
        login.showError("Error connection");
        assertNull(banner(login));
        login.showError("Error connection.");
        assertEquals("Error connection.", banner(login));
        // After 2 s the banner still shows; one more second reaches 3 s and it hides.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Error connection.", banner(login));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(banner(login));
    }

    // ---------------------------------------------------------------- helpers

    private static MainLoginActivity launch(Intent intent) {
        // setup runs create, start and resume; idling the main looper then runs posted work such
        // as navigation.
        MainLoginActivity activity = Robolectric.buildActivity(MainLoginActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The login graph's screen now shown, once its view exists. */
    private static <T extends Fragment> T onScreen(MainLoginActivity activity, Class<T> type) {
        // Graph screens live in the NavHostFragment's child manager, where the primary navigation
        // fragment is the destination now shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainerView);
        // Both conditions are awaited because click and type call requireView, which throws before
        // the fragment's view exists.
        waitFor(() -> type.isInstance(host.getChildFragmentManager().getPrimaryNavigationFragment())
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return type.cast(host.getChildFragmentManager().getPrimaryNavigationFragment());
    }

    private static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        // Idling after the tap lets navigation and posted callbacks finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Typing only sets text; nothing reads it until a later click.
     */
    private static void type(Fragment screen, int id, String text) {
        ((TextView) screen.requireView().findViewById(id)).setText(text);
    }

    /** The error banner's text, or null while it is hidden. */
    private static String banner(Activity activity) {
        // Visibility rather than text decides, so a hidden banner still holding old text reads as
        // null.
        if (activity.findViewById(R.id.error_notification).getVisibility() != View.VISIBLE) {
            return null;
        }
        return ((TextView) activity.findViewById(R.id.notification_text)).getText().toString();
    }

    private static void assertRefused(Activity activity, String message) {
        waitFor(() -> message.equals(banner(activity)));
        // The loader must be gone once the message shows, whatever the message.
        assertEquals(View.GONE, activity.findViewById(R.id.load_notification).getVisibility());
    }

    /** The general error shows with the loader hidden; a tap on the banner then hides it. */
    private static void assertFailed(Activity activity) {
        assertRefused(activity, "Something Went Wrong");
        // Hiding the banner keeps the next wait from matching this one.
        activity.findViewById(R.id.error_notification).performClick();
    }

    private static String savedToken() {
        // The same "bearer_token" key the tests write to simulate a saved token.
        return SharedPrefManager.getPrefVal(RuntimeEnvironment.getApplication(), "bearer_token");
    }

    /** Taps "Forgot password?" and sends the address typed in its dialog. */
    private static void askResetCode(SingInFragment signIn, String email) {
        click(signIn, R.id.text_forgot_pass);
        // The tap's dialog is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.text_message)).setText(email);
        dialog.findViewById(R.id.yesBtn).performClick();
        // Idling lets the request started by the Yes button go out before the test checks its
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the Google sign-in screen the app started as Play services would, for the given e-mail. */
    private static void giveBackGoogleAccount(Activity activity, String email) throws Exception {
        // Pops the pending request the Google button started, which the result below must match.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Only the suffix is checked, so the class's package does not matter.
        assertTrue(request.intent.getComponent().getClassName().endsWith("SignInHubActivity"));
        // zab builds the account from JSON; expirationTime is in epoch seconds, one hour ahead
        // (milliseconds / 1000 + 3600), and the e-mail doubles as serverAuthCode.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"1\",\"email\":\"" + email
                + "\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g1\",\"serverAuthCode\":\"" + email + "\"}");
        // The returned intent carries the account and a success status under the keys the sign-in
        // library reads.
        Intent data = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
