/*
 * Robolectric tests that drive the profile screens end to end against the backend stub and then
 * check the views, the stub's stored accounts and the SingletonClassApp fields. Most tests sign in
 * with a fresh address from newEmail, so one test's accounts never collide with another's. They
 * then build the main screen on its Profile tab and tap a button through open, which returns the
 * intent that the tap started. That intent is then built into the next screen with screen, so
 * every hop between activities is checked through the intent it carries. The private helpers at
 * the end wrap Robolectric activity building, clicks and text fields, and assertError checks the
 * shared error banner.
 */
package com.torletor.selfies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.backend.BackendStub;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.aboutus.AboutUsActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.AccountActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.resetpassword.ResetPasswordActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.howitworks.HowItWorksActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.wallet.WalletActivity;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 14-16 (account settings, wallet, about us and how it works) and the rules they rest on. */
public class ProfileScreensJobsTest extends AppTestBase {
    /**
     * The contract id that must appear among the How It Works screen's texts once question 5 is
     * open.
     */
    private static final String CONTRACT = "0x5e1f1e5000000000000000000000000000c0ffee";

    /** Job 14: name, e-mail and password saved; a reset code requested and entered. */
    @Test
    public void accountSettingsUpdateTheAccountAndResetThePassword() {
        String email = newEmail();
        signedIn(email);
        Intent settings = open(profileTab(), R.id.account_btn, AccountActivity.class);

        AccountActivity account = screen(AccountActivity.class, settings);
        assertEquals("Ann", text(account, R.id.editTextName));
        assertEquals(email, text(account, R.id.editTextEmailSetting));
        click(account, R.id.button_save_pass);
        waitFor(account::isFinishing);
        // Tapping button_save_pass finishes the settings screen, and by then the stub must already
        // hold a reset code for this address.
        assertTrue(backend.lastResetCode(email) != null);
        ResetPasswordActivity reset = screen(ResetPasswordActivity.class, next(account, ResetPasswordActivity.class));
        type(reset, R.id.editTextCode, backend.lastResetCode(email));
        type(reset, R.id.editTextEmailSetting, email);
        type(reset, R.id.editTextPasswordSetting, "reset123");
        click(reset, R.id.button_save_profile);
        waitFor(reset::isFinishing);
        assertEquals("reset123", backend.account(email).password);
        // A done reset returns to the account settings, not to another empty reset form.
        Intent back = started(reset);
        // Only the target class is compared; the extras of the returned intent are not checked.
        assertEquals(AccountActivity.class.getName(), back.getComponent().getClassName());

        account = screen(AccountActivity.class, back);
        String changed = newEmail();
        type(account, R.id.editTextName, "Bea");
        type(account, R.id.editTextEmailSetting, changed);
        type(account, R.id.editTextPasswordSetting, "newpass1");
        click(account, R.id.button_save_profile);
        // The save moves on to the main screen, and the backend is checked only after that hop has
        // happened.
        next(account, MainPhotoActivity.class);
        BackendStub.Account a = backend.account(changed);
        assertEquals("Bea", a.name);
        assertEquals("newpass1", a.password);
        // The old address no longer finds an account, so the save changed the existing account
        // rather than adding a second one.
        assertNull(backend.account(email));
    }

    /** Job 15: provider and address chosen, copied, saved to the server, user refreshed. */
    @Test
    public void walletIsCopiedSavedAndTheUserRefreshed() {
        String email = newEmail();
        signedIn(email);
        Intent intent = open(profileTab(), R.id.btn_wallet, WalletActivity.class);
        WalletActivity wallet = screen(WalletActivity.class, intent);
        // The wallet screen opens with loginView shown before any provider is picked.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.loginView).getVisibility());

        // Tapping the image_c picture must check radio_c; the server later stores this choice as
        // "coinbase".
        click(wallet, R.id.image_c);
        assertTrue(((RadioButton) wallet.findViewById(R.id.radio_c)).isChecked());
        type(wallet, R.id.connectedAddressView, "0xC0FFEE01");
        click(wallet, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) wallet.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("0xC0FFEE01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(wallet, R.id.button3);
        waitFor(wallet::isFinishing);
        BackendStub.Account a = backend.account(email);
        assertEquals("coinbase", a.wallet.type);
        assertEquals("0xC0FFEE01", a.wallet.serviceId);
        // Besides the server copy, the shared singleton must hold the new wallet and type, which
        // shows the signed-in user was reloaded.
        assertEquals("0xC0FFEE01", SingletonClassApp.getInstance().wallet);
        assertEquals("coinbase", SingletonClassApp.getInstance().type);

        // A fresh activity built from the same intent shows the saved provider and address, so
        // they come from stored data and not from the earlier screen's views.
        WalletActivity again = screen(WalletActivity.class, intent);
        assertTrue(((RadioButton) again.findViewById(R.id.radio_c)).isChecked());
        assertEquals("0xC0FFEE01", text(again, R.id.connectedAddressView));
    }

    /** Job 16: about us read-more link; how it works contract id, mail and privacy links. */
    @Test
    public void aboutUsAndHowItWorksHandOverTheirLinks() {
        signedIn(newEmail());
        MainPhotoActivity main = profileTab();
        AboutUsActivity about = screen(AboutUsActivity.class, open(main, R.id.btn_aboutus, AboutUsActivity.class));
        click(about, R.id.read_more_link);
        Intent view = started(about);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("https://www.coindesk.com/"));

        HowItWorksActivity how = screen(HowItWorksActivity.class, open(main, R.id.btn_how_works, HowItWorksActivity.class));
        click(how, R.id.item_question_5);
        // texts gathers every text in the window, so the id only has to be shown somewhere once
        // section 5 is open.
        assertTrue(texts(how.getWindow().getDecorView()).contains(CONTRACT));
        click(how, R.id.item_question_8);
        click(how, R.id.send_email_click8);
        Intent chooser = started(how);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in EXTRA_INTENT, so the address and scheme are
        // read from that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertArrayEquals(new String[]{"hi@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        click(how, R.id.item_question_7);
        click(how, R.id.text_police);
        Intent privacy = started(how);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.app.example/privacy-policy", privacy.getDataString());
    }

    /** Rule: each question opens the section below it and closes the others; tapped again, it closes. */
    @Test
    public void howItWorksKeepsOneSectionOpen() {
        HowItWorksActivity how = screen(HowItWorksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HowItWorksActivity.class));
        int[] items = {R.id.item_question_1, R.id.item_question_2, R.id.item_question_3, R.id.item_question_4,
                R.id.item_question_5, R.id.item_question_6, R.id.item_question_7, R.id.item_question_8,
                R.id.item_question_9};
        ExpandableLayout[] sections = new ExpandableLayout[items.length];
        for (int i = 0; i < items.length; i++) {
            View item = how.findViewById(items[i]);
            ViewGroup parent = (ViewGroup) item.getParent();
            // Each question's section is the sibling right after it in the same parent: a question
            // at child index 4 has its ExpandableLayout at index 5.
            sections[i] = (ExpandableLayout) parent.getChildAt(parent.indexOfChild(item) + 1);
        }
        for (int i = 0; i < items.length; i++) {
            click(how, items[i]);
            for (int j = 0; j < items.length; j++) {
                // After tapping question i, only section i is open; after question 3, for example,
                // the expected values are false, false, true, then false for sections 4 to 9.
                assertEquals("after question " + (i + 1) + ", section " + (j + 1), i == j, sections[j].isExpanded());
            }
        }
        // Question 9 was the last one opened, so tapping it again must leave all nine sections
        // closed.
        click(how, items[8]);
        for (ExpandableLayout section : sections) {
            assertFalse(section.isExpanded());
        }
    }

    /** Rule: the factory refuses a ViewModel class it does not know. */
    @Test
    public void viewModelFactoryRefusesAnUnknownClass() {
        // A real ApiHelper over the Retrofit service is used, because only the factory's class
        // check is under test.
        ViewModelFactory factory = new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()));
        assertThrows(IllegalArgumentException.class, () -> factory.create(Unknown.class));
    }

    /**
     * A ViewModel subclass the factory has no case for; it has to be public and static so that
     * create can be handed its class.
     */
    public static class Unknown extends ViewModel {
    }

    /** Rule: error answers on the account screens show the server's message (or a general one), hide the loader, change nothing. */
    @Test
    public void accountErrorsShowTheServersMessage() {
        String taken = newEmail();
        backend.addAccount("Cid", taken, "secret1", true);
        String email = newEmail();
        signedIn(email);
        AccountActivity account = screen(AccountActivity.class, open(profileTab(), R.id.account_btn, AccountActivity.class));
        type(account, R.id.editTextEmailSetting, taken);
        click(account, R.id.button_save_profile);
        assertError(account, "The email has already been taken.");
        // Neither account changed: the signed-in one keeps its address and the taken address still
        // belongs to Cid.
        assertEquals(email, backend.account(email).email);
        assertEquals("Cid", backend.account(taken).name);
        // An error page that is not JSON shows a general error.
        click(account, R.id.error_notification);
        // The next profile request answers 500 with an HTML body, which the screen can't read as a
        // JSON message.
        backend.failNext("profile", 500, "<html>oops</html>");
        click(account, R.id.button_save_profile);
        assertError(account, "Something Went Wrong");

        click(account, R.id.button_save_pass);
        waitFor(account::isFinishing);
        ResetPasswordActivity reset = screen(ResetPasswordActivity.class, next(account, ResetPasswordActivity.class));
        String code = backend.lastResetCode(email);
        // The code is made sure to differ from the real one: if the stub issued "000000", "000001"
        // is typed; for any other code, "000000" is typed.
        type(reset, R.id.editTextCode, code.equals("000000") ? "000001" : "000000");
        type(reset, R.id.editTextEmailSetting, email);
        type(reset, R.id.editTextPasswordSetting, "reset123");
        click(reset, R.id.button_save_profile);
        assertError(reset, "This password reset code is invalid.");
        // A refused reset keeps the form open and leaves the password as it was.
        assertFalse(reset.isFinishing());
        assertEquals("secret1", backend.account(email).password);

        // A request that gets no answer shows an error too.
        click(reset, R.id.error_notification);
        backend.failNext("password/reset", 0, "");
        click(reset, R.id.button_save_profile);
        assertError(reset, "Something Went Wrong");
        assertFalse(reset.isFinishing());
        assertEquals("secret1", backend.account(email).password);
    }

    /**
     * Waits until the error banner shows, then checks its text and that the loading banner has
     * been hidden again.
     */
    private static void assertError(Activity screen, String message) {
        waitFor(() -> screen.findViewById(R.id.error_notification).getVisibility() == View.VISIBLE);
        assertEquals(message, text(screen, R.id.notification_text));
        assertEquals(View.GONE, screen.findViewById(R.id.load_notification).getVisibility());
    }

    /** The main screen as the app starts it for a saved sign-in, on the Profile tab with the user loaded. */
    private static MainPhotoActivity profileTab() {
        // setup runs the whole create, start and resume sequence; a non-null contractId in the
        // singleton marks that the user has loaded, and settle lets the remaining queued work
        // finish.
        MainPhotoActivity main = Robolectric.buildActivity(MainPhotoActivity.class).setup().get();
        waitFor(() -> SingletonClassApp.getInstance().contractId != null);
        settle();
        return main;
    }

    /** Taps a button and returns the intent it started for the given screen. */
    private static Intent open(Activity from, int button, Class<? extends Activity> screen) {
        // The click has to start an activity of the given class, and its intent is handed back for
        // building that screen.
        click(from, button);
        return next(from, screen);
    }

    /**
     * Builds the activity from the intent and takes it through setup, so views and listeners are
     * ready before the test touches them.
     */
    private static <T extends Activity> T screen(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity screen, int id) {
        // performClick returns true only when a click listener ran, so a button with no handler
        // fails here instead of doing nothing.
        assertTrue(screen.findViewById(id).performClick());
    }

    /**
     * Sets the text straight on the view, with no key events, exactly as the screen later reads
     * it.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the current text of any TextView subclass, EditText fields included.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
