/*
 * Tests the signed-in part of the app in Robolectric: MainPhotoActivity, its bottom-navigation
 * tabs, an owner's collection, log out, shares and downloads. A test signs in through AppTestBase
 * and opens the main screen with start, which waits until the user record is on SingletonClassApp.
 * It then switches tabs with tab and taps views with click, each of which idles the main looper.
 * State shared on the SingletonClassApp singleton, such as the token, wallet and mint flags, is
 * set directly to match what other screens leave behind, as afterMint does. Started activities,
 * toasts, dialogs and download requests are read back from Robolectric shadows, and Folder is a
 * content provider that answers the folder picker by writing files into a temporary directory.
 */
package com.torletor.selfies;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.selfies.Utils.ConnectionReceiver;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.backend.BackendStub;
import com.torletor.selfies.model.userdata.Data;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.MainLoginActivity;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.mycollection.MyCollectionFragment;
import com.torletor.selfies.ui.mainphoto.ui.mycollection.transfer.TransferActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.NotificationsFragment;
import com.torletor.selfies.ui.mainphoto.ui.recent.HomeFragment;
import com.torletor.selfies.ui.mainphoto.ui.recent.collectionuser.CollectionUserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;


import okhttp3.Request;
import okhttp3.Response;

/** Jobs 9-13: MainPhotoActivity and its tabs, driven as a user would, against the backend stand-in. */
public class MainScreenJobsTest extends AppTestBase {

    // job 9
    @Test
    public void startLoadsTheUserAndAResumeAfterAMintShowsTheMintingDialog() throws Exception {
        String email = newEmail();
        String token = signedIn(email);
        // start returns only once the user is loaded, so the e-mail check right after holds.
        ActivityController<MainPhotoActivity> c = start();
        assertEquals(email, user().getEmail());
        // The Profile tab, NotificationsFragment, is the first screen shown.
        assertTrue(screen(c.get()) instanceof NotificationsFragment);

        // A lazy mint ended as EffectCreateActivity ends it: on resume the user is loaded again
        // and a dialog tells the wait; a mint of any other priority tells the short one.
        mint(token, 2, 2, false);
        // afterMint(1) leaves the lazy-mint flags; pause then resume triggers onResume, which
        // reloads the user and shows the dialog.
        afterMint(1);
        c.pause().resume();
        waitFor(() -> user().getSelfies().size() == 1);
        assertTrue(texts(dialog()).containsAll(List.of("Minting in progress", "Execution time about 4 hours")));
        // The resume uses up the mint, resetting mitting to 0.
        assertEquals(0, app().mitting);
        dialog().dismiss();
        // mitting 2 is another priority, so the shorter wait is told.
        afterMint(2);
        c.pause().resume();
        assertTrue(texts(dialog()).contains("Execution time about 2 minutes"));
    }

    @Test
    public void anUnverifiedUserIsSignedOutAndAFailingOneSentToLogin() {
        String token = backend.addAccount("Bo", newEmail(), "secret1", false);
        SharedPrefManager.setPrefVal(RuntimeEnvironment.getApplication(), "bearer_token", token);
        // Both copies are set, as after a sign-in.
        app().bearer_token = token;
        MainPhotoActivity first = Robolectric.buildActivity(MainPhotoActivity.class).setup().get();
        // settle lets the user request answer; the account is unverified, so both copies of the
        // token are cleared.
        settle();
        assertEquals("", SharedPrefManager.getPrefVal(first, "bearer_token"));
        assertEquals("", app().bearer_token);
        // The screen restarts MainPhotoActivity itself rather than starting the login screen
        // directly.
        Intent again = started(first);
        assertEquals(MainPhotoActivity.class.getName(), again.getComponent().getClassName());


        // A saved token the server refuses: the launcher's main screen sends the user to a login
        // form that stays.
        SharedPrefManager.setPrefVal(first, "bearer_token", "77|notatoken");
        // The launcher finds the saved token and starts the main screen, whose intent started
        // returns.
        MainLoginActivity launcher = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        MainPhotoActivity main = Robolectric.buildActivity(MainPhotoActivity.class, started(launcher)).setup().get();
        settle();
        Intent login = started(main);
        assertEquals(MainLoginActivity.class.getName(), login.getComponent().getClassName());
        MainLoginActivity back = Robolectric.buildActivity(MainLoginActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestBase.texts(back.getWindow().getDecorView()).contains("Sign in with e-mail"));
        // The login screen built from that intent must show its form and not finish, so it does
        // not hand straight back to main.
        assertFalse(back.isFinishing());
    }

    @Test
    public void walletAddressAndTypeAreReadFromWalletToString() throws Exception {
        String token = signedIn(newEmail());
        // The chained assignment seeds both fields with a leftover value that the user load must
        // overwrite with empty strings.
        app().wallet = app().type = "left by another account";
        ActivityController<MainPhotoActivity> c = start();
        waitFor(() -> app().wallet.isEmpty() && app().type.isEmpty());  // this user has none

        // The activity reads it on resume (on Recent, as the Profile tab loads the user itself).
        tab(c.get(), R.id.navigation_home);
        // Registers a metamask wallet with service id "0xAbC123" for this user.
        post(token, "wallets?type=metamask&service_id=0xAbC123", EMPTY);
        c.pause().resume();
        waitFor(() -> !app().wallet.isEmpty());
        // Address first, type second, compared in one assertion.
        assertEquals(List.of("0xAbC123", "metamask"), List.of(app().wallet, app().type));

        // The Profile tab reads it the same way.
        app().wallet = app().type = "";
        tab(c.get(), R.id.navigation_notifications);
        waitFor(() -> !app().wallet.isEmpty());
        assertEquals(List.of("0xAbC123", "metamask"), List.of(app().wallet, app().type));
    }

    // job 10
    @Test
    public void bottomNavigationOfflineBannerAndDoubleBackToExit() {
        signedIn(newEmail());
        ActivityController<MainPhotoActivity> c = start();
        MainPhotoActivity a = c.get();
        tab(a, R.id.navigation_home);
        assertTrue(screen(a) instanceof HomeFragment);
        tab(a, R.id.navigation_my_colection);
        assertTrue(screen(a) instanceof MyCollectionFragment);
        tab(a, R.id.navigation_dashboard);
        // The dashboard item opens a picker dialog instead of navigating, so the screen stays on
        // My collection.
        assertTrue(texts(dialog()).containsAll(List.of("Choose a file", "Take a picture")));
        assertTrue(screen(a) instanceof MyCollectionFragment);
        dialog().dismiss();
        tab(a, R.id.navigation_notifications);
        assertTrue(screen(a) instanceof NotificationsFragment);

        View banner = a.findViewById(R.id.load_not_connect);
        assertEquals(View.GONE, banner.getVisibility());
        // A null active network makes the shadow report no connection; the broadcast then makes
        // the receiver check it.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // One connectivity receiver however often the screen pauses and resumes.
        c.pause().resume().pause().resume();
        // Two pause-resume cycles must still leave exactly one ConnectionReceiver registered.
        assertEquals(1, connectionReceivers());

        int toasts = ShadowToast.shownToastCount();
        // Back is pressed at most three times, stopping at the first press that shows a new toast,
        // since earlier presses may be taken by navigation.
        for (int i = 0; i < 3 && ShadowToast.shownToastCount() == toasts; i++) {
            a.onBackPressed();
        }
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Idling 2100 ms lets the first press expire, so the next one only asks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();  // too late: asks again
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // Destroying the activity must leave no ConnectionReceiver registered.
        assertEquals(0, connectionReceivers());
    }

    private static long connectionReceivers() {
        // Other receivers for the same action may be registered, so only ConnectionReceiver
        // instances are counted.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                .stream().filter(r -> r instanceof ConnectionReceiver).count();
    }

    // job 11
    @Test
    public void recentItemOpensItsOwnersCollectionAndItsMenuLinksAndDownloads() throws Exception {
        String email = newEmail();
        String token = signedIn(email);
        // Recent lists selfies from other accounts too, so the count already there is the
        // baseline.
        int shared = get(token, "recent-selfies").getAsJsonArray("data").size();  // the stand-in is shared
        ActivityController<MainPhotoActivity> c = start();
        MainPhotoActivity a = c.get();
        tab(a, R.id.navigation_home);
        View empty = view(a, R.id.toDoEmptyView);
        waitFor(() -> a.findViewById(R.id.load_notification).getVisibility() == View.GONE);
        // The empty view shows only when Recent has no items at all.
        assertEquals(shared == 0 ? View.VISIBLE : View.GONE, empty.getVisibility());

        // Two selfies minted to Recent; back from the mint the tab reloads.
        mint(token, 3, 5, true);
        // The widths 3 and 7 are what waitForImage later tells the two pictures apart by.
        mint(token, 7, 2, true);
        BackendStub.Selfie older = backend.selfiesOf(email).get(0), newer = backend.selfiesOf(email).get(1);
        afterMint(1);
        c.pause().resume();
        RecyclerView grid = grid(a);
        // The reload must add exactly the two new selfies to the baseline.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == shared + 2);
        assertEquals(View.GONE, empty.getVisibility());

        // The newest opens its owner's collection: its picture large, the owner's grid below.
        click(item(grid, 0));
        assertTrue(screen(a) instanceof CollectionUserFragment);
        ImageView big = (ImageView) view(a, R.id.profilImg2);
        waitForImage(big, 7);
        RecyclerView owners = grid(a);
        waitFor(() -> owners.getAdapter() != null && owners.getAdapter().getItemCount() == 2);
        // In the owner's grid position 1 is the older, 3-wide selfie.
        click(item(owners, 1));  // the older thumbnail swaps in
        waitForImage(big, 3);
        click(view(a, R.id.image_shared_user));
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, whose text must be the URL of the
        // picture now shown, not of the one first opened.
        assertEquals(older.url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Back on Recent, the newest item's menu: Etherscan and download.
        tab(a, R.id.navigation_home);
        RecyclerView recent = grid(a);
        waitFor(() -> recent.getAdapter() != null);
        // Item 0 is again the newest selfie; its menu button opens the options dialog.
        click(item(recent, 0).findViewById(R.id.image_btn_menu_img_recent));
        click(dialog().findViewById(R.id.lyt_set_etherscan));
        assertEquals(newer.etherscanUrl, started(a).getDataString());
        click(item(recent, 0).findViewById(R.id.image_btn_menu_img_recent));
        click(dialog().findViewById(R.id.lyt_set_sort_down));
        // The download option queues a DownloadManager request, checked through the shadow.
        assertDownloadOf(a, newer.url);
    }

    @Test
    public void anOwnersCollectionThatFailsToLoadHidesTheLoaderAndTells() throws Exception {
        String email = newEmail();
        String token = signedIn(email);
        mint(token, 4, 4, true);
        MainPhotoActivity a = start().get();
        tab(a, R.id.navigation_home);
        RecyclerView grid = grid(a);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // Only the owner's collection request fails, so Recent itself loaded normally.
        backend.failNext("collection/" + backend.account(email).id, 0, "");  // the connection breaks off
        click(item(grid, 0));
        settle();
        assertEquals(View.GONE, a.findViewById(R.id.load_notification).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.error_notification).getVisibility());
    }

    // job 12
    @Test
    public void myCollectionSortsByDateAndItsItemSheetActs() throws Exception {
        String email = newEmail();
        String token = signedIn(email);
        // Three mints in a row, so first, second and third run from oldest to newest.
        int first = mint(token, 1, 1, false), second = mint(token, 1, 1, false), third = mint(token, 1, 1, false);
        MainPhotoActivity a = start().get();
        tab(a, R.id.navigation_my_colection);
        RecyclerView grid = grid(a);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);

        // Each sort choice reorders the grid, which the Etherscan links of its items reveal.
        sort(a, R.id.lyt_set_sort_down);  // oldest first
        assertEquals(etherscan(email, first), etherscanAt(a, grid, 0));
        assertEquals(etherscan(email, third), etherscanAt(a, grid, 2));
        sort(a, R.id.lyt_set_sort_up);  // newest first
        assertEquals(etherscan(email, third), etherscanAt(a, grid, 0));
        assertEquals(etherscan(email, second), etherscanAt(a, grid, 1));

        // After sorting newest first, item 0 is the third selfie.
        click(sheet(grid, 0).findViewById(R.id.lyt_transfer));
        assertEquals(TransferActivity.class.getName(), started(a).getComponent().getClassName());
        // TransferActivity reads the selfie from a static field set before it starts.
        assertEquals(third, (int) TransferActivity.my_img_mycolection.getId());

        click(sheet(grid, 0).findViewById(R.id.lyt_set_default));
        // The backend lists the selfies in mint order, so index 2 is the third selfie shown at
        // position 0.
        String url = backend.selfiesOf(email).get(2).url;
        waitFor(() -> url.equals(backend.account(email).avatar));
        waitFor(() -> texts(dialog()).contains(a.getString(R.string.avatar_set_success)));
        dialog().dismiss();

        click(sheet(grid, 0).findViewById(R.id.lyt_set_download));
        // The download is queued under the URL of that same selfie.
        assertDownloadOf(a, url);

        String preview = "https://www.nft-gallery.example/preview/" + third;
        click(sheet(grid, 0).findViewById(R.id.lyt_share_twitter));
        // The tweet intent puts the preview link in its url parameter.
        assertEquals("https://www.twitter.com/intent/tweet?url=" + preview, started(a).getDataString());
        click(sheet(grid, 0).findViewById(R.id.lyt_share));
        Intent facebook = started(a);
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        // Setting the package aims the send at the Facebook app alone.
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(preview, facebook.getStringExtra(Intent.EXTRA_TEXT));

        // The download ends once Recent shows, which started none: Recent tells it.
        tab(a, R.id.navigation_home);
        // downloadEnds marks the last request done and broadcasts it while Recent is shown.
        downloadEnds(a);
        assertEquals("Download Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCollectionHidesItsEmptyViewOnceItemsArriveAndTellsAnErrorPage() throws Exception {
        String token = signedIn(newEmail());
        ActivityController<MainPhotoActivity> c = start();
        MainPhotoActivity a = c.get();
        backend.failNext("collection", 500, "<html>oops</html>");
        tab(a, R.id.navigation_my_colection);
        assertEquals(View.GONE, a.findViewById(R.id.load_notification).getVisibility());
        // A 500 with an HTML body shows the status text, not the page.
        assertEquals("Internal Server Error", ((TextView) a.findViewById(R.id.notification_text)).getText().toString());

        // Reloaded: an empty page; reloaded after a mint: the item, and no empty view over it.
        afterMint(1);
        c.pause().resume();
        settle();
        View empty = view(a, R.id.toDoEmptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With one item minted the next reload fills the grid and hides the empty view.
        mint(token, 1, 1, false);
        afterMint(1);
        c.pause().resume();
        RecyclerView grid = grid(a);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void myCollectionPagesHoldTwelveAndPlusMinusStopAtTheEnds() throws Exception {
        String token = signedIn(newEmail());
        // Twelve items fill exactly one page, so no pager shows.
        for (int i = 0; i < 12; i++) {
            mint(token, 1, 1, false);
        }
        ActivityController<MainPhotoActivity> c = start();
        MainPhotoActivity a = c.get();
        tab(a, R.id.navigation_my_colection);
        RecyclerView grid = grid(a);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 12);
        View pager = view(a, R.id.linearPage);
        assertEquals(View.GONE, pager.getVisibility());  // 12: one page

        mint(token, 1, 1, false);  // 13: two pages
        afterMint(1);
        c.pause().resume();
        waitFor(() -> pager.getVisibility() == View.VISIBLE);
        TextView label = (TextView) view(a, R.id.text_page_to);
        // The label reads current page "to" total pages.
        assertEquals("1 to 2", label.getText().toString());
        View plus = view(a, R.id.image_plus), minus = view(a, R.id.image_minus);
        click(plus);
        waitFor(() -> label.getText().toString().equals("2 to 2"));
        // Page 2 holds 13 − 12 = 1 item.
        assertEquals(1, grid.getAdapter().getItemCount());
        click(plus);  // stays on the last page
        click(minus);
        waitFor(() -> label.getText().toString().equals("1 to 2"));
        assertEquals(12, grid.getAdapter().getItemCount());
        click(minus);  // stays on the first page
        click(plus);
        waitFor(() -> label.getText().toString().equals("2 to 2"));
        // Tapping past either end must not raise an error.
        assertEquals(View.GONE, a.findViewById(R.id.error_notification).getVisibility());
    }

    // job 13
    @Test
    public void profileShowsTheAvatarSavesItToAFolderSharesItAndOpensTheOtherTabs() throws Exception {
        String token = signedIn(newEmail());
        // Width 6 and set as the avatar, so the Profile picture can be recognised by its width.
        int id = mint(token, 6, 4, false);
        post(token, "set-selfie-as-default/" + id, EMPTY);
        MainPhotoActivity a = start().get();
        ImageView avatar = (ImageView) view(a, R.id.profilImg);
        waitForImage(avatar, 6);

        String preview = "https://www.picshare.example/preview/" + id;
        // imageView10 shares to Twitter and imageView9 to Facebook, both with the preview link.
        click(view(a, R.id.imageView10));
        assertEquals("https://www.twitter.com/intent/tweet?url=" + preview, started(a).getDataString());
        click(view(a, R.id.imageView9));
        Intent facebook = started(a);
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(preview, facebook.getStringExtra(Intent.EXTRA_TEXT));
        click(view(a, R.id.button_create_another));
        assertTrue(texts(dialog()).contains("Choose a file"));
        dialog().dismiss();

        // Tapping the picture (once its copy is ready) asks for a folder; the answer is a tree Uri.
        Folder.dir = Files.createTempDirectory("picked").toFile();
        // The authority matches TREE, so the app's calls on the picked tree reach Folder.
        Robolectric.setupContentProvider(Folder.class, "test.folders");
        ShadowActivity shadow = shadowOf(a);
        // The tap is repeated until it starts the tree picker, since it only does so once the
        // avatar's copy exists.
        waitFor(() -> {
            System.gc();  // Picasso holds its targets weakly
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            avatar.performClick();
            return Intent.ACTION_OPEN_DOCUMENT_TREE.equals(shadow.peekNextStartedActivityForResult().intent.getAction());
        });
        // Answering with TREE makes the app create a document through Folder.call and write the
        // picture into it.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Folder.TREE));
        shadowOf(Looper.getMainLooper()).idle();
        File[] saved = Folder.dir.listFiles();
        assertEquals(1, saved.length);
        // The app keeps its own copy under files/ImgAvatar with the same name; both must hold the
        // same bytes.
        File copy = new File(a.getFilesDir(), "ImgAvatar/" + saved[0].getName());
        assertArrayEquals(Files.readAllBytes(copy.toPath()), Files.readAllBytes(saved[0].toPath()));
        // The confirmation dialog names the saved file.
        assertTrue(texts(dialog()).contains(saved[0].getName()));
        dialog().dismiss();

        tab(a, R.id.navigation_notifications);
        click(view(a, R.id.button_choose_profile));
        assertTrue(screen(a) instanceof MyCollectionFragment);

        // The link it shares opens the app.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(preview)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest routes the shared preview link to MainLoginActivity.
        assertEquals(MainLoginActivity.class.getName(), a.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // After log out, the next account, which has no picture, is asked to wait, not offered this one.
        tab(a, R.id.navigation_notifications);
        click(view(a, R.id.button_log_out));
        // settle lets the log-out request finish before the next account signs in.
        settle();  // its log out is handled before the next account signs in
        String other = newEmail();
        signedIn(other);
        MainPhotoActivity b = start().get();
        tab(b, R.id.navigation_notifications);
        waitFor(() -> other.equals(user().getEmail()));
        // Drains every request started so far, so the check at the end sees only what the last tap
        // starts.
        while (shadowOf(b).getNextStartedActivityForResult() != null) {
            // drop the screens started before
        }
        int toasts = ShadowToast.shownToastCount();
        click(view(b, R.id.profilImg));
        // Exactly one new toast, the wait message.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(b.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        // No folder picker is started for an account without a picture.
        assertNull(shadowOf(b).getNextStartedActivityForResult());
    }

    @Test
    public void logOutEndsTheTokenClearsItAndReturnsToLogin() throws Exception {
        String token = signedIn(newEmail());
        MainPhotoActivity a = start().get();
        click(view(a, R.id.button_log_out));
        // opened reads through the started screens until it finds the login one.
        waitFor(() -> opened(a, MainLoginActivity.class));
        assertEquals("", SharedPrefManager.getPrefVal(a, "bearer_token"));
        // Log out leaves the in-memory token null, while the saved one is "".
        assertNull(app().bearer_token);
        // The server now refuses the old token with 401, so log out ended it on the server as
        // well.
        try (Response r = HTTP.newCall(request(token, "auth/user").build()).execute()) {
            assertEquals(401, r.code());
        }
    }

    // helpers
    /** The provider behind the folder the user picks: makes the documents and names them. */
    public static class Folder extends ContentProvider {
        /**
         * A tree Uri for the test.folders authority whose root document id is "root".
         */
        static final Uri TREE = DocumentsContract.buildTreeDocumentUri("test.folders", "root");
        /**
         * Set by the test before the provider handles any call.
         */
        static File dir;

        @Override public boolean onCreate() { return true; }

        /**
         * DocumentsContract.createDocument reaches the provider as call with method
         * "android:createDocument", with the display name in the extras.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            assertEquals("android:createDocument", method);
            String name = extras.getString(Document.COLUMN_DISPLAY_NAME);
            Uri doc = DocumentsContract.buildDocumentUriUsingTree(TREE, "root/" + name);
            File file = new File(dir, name);
            // Robolectric's resolver has no real document behind the Uri; the supplier makes
            // openOutputStream on it write into the file under dir.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(doc, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    // The supplier cannot throw a checked exception, so the IOException is
                    // wrapped.
                    throw new UncheckedIOException(e);
                }
            });
            Bundle out = new Bundle();
            // The created document's Uri goes back under the "uri" key.
            out.putParcelable("uri", doc);
            return out;
        }

        /**
         * Answers every query with one row: the display name after the last '/' of the document
         * id, e.g. "root/a.jpg" gives "a.jpg".
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {Document.COLUMN_DISPLAY_NAME});
            String id = DocumentsContract.getDocumentId(uri);
            c.addRow(new Object[] {id.substring(id.lastIndexOf('/') + 1)});
            return c;
        }

        /**
         * The rest are not used by the app here and do nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The state EffectCreateActivity leaves after a successful mint (mitting 1 = lazy). */
    private static void afterMint(int mitting) {
        // The flags tell the main screen on its next resume that a mint has finished.
        app().load_good = true;
        app().minting_finish = true;
        app().mitting = mitting;
    }

    private static SingletonClassApp app() {
        return SingletonClassApp.getInstance();
    }

    private static Data user() {
        return app().userData.getData();
    }

    /** Opens the main screen as the app does once signed in, and waits until its loads are handled. */
    private static ActivityController<MainPhotoActivity> start() {
        // setup runs create, start and resume in one step.
        ActivityController<MainPhotoActivity> c = Robolectric.buildActivity(MainPhotoActivity.class).setup();
        waitFor(() -> user() != null);
        // Waiting for the user alone is not enough; settle also lets the other loads the screen
        // started answer.
        settle();
        return c;
    }

    private static Fragment screen(MainPhotoActivity a) {
        // Tab screens are children of the NavHostFragment, whose primary navigation fragment is
        // the tab now shown.
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main_photo);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View view(MainPhotoActivity a, int id) {
        return screen(a).getView().findViewById(id);
    }

    private static RecyclerView grid(MainPhotoActivity a) {
        return (RecyclerView) view(a, R.id.imglist);
    }

    /** Opens a tab and waits until the loads it starts are handled. */
    private static void tab(MainPhotoActivity a, int item) {
        click(a.findViewById(R.id.nav_view).findViewById(item));
        settle();
    }

    /** A tap, after which the main looper runs as it would before the user's next one. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View item(RecyclerView grid, int position) {
        // Robolectric gives views no size, so the grid is measured and laid out at 1080×1920 to
        // create holders; positions outside that area would have none.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog dialog() {
        // Idling first lets a dialog posted by the last tap appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> texts(Dialog d) {
        return AppTestBase.texts(d.getWindow().getDecorView());
    }

    /** Whether the app has started that screen (the started list is shared by all activities). */
    private static boolean opened(Activity a, Class<?> screen) {
        // Each call to started consumes one intent, so a screen started earlier than a match is
        // skipped and lost.
        for (Intent i = started(a); i != null; i = started(a)) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Opens an item's sheet in My collection. */
    private static Dialog sheet(RecyclerView grid, int position) {
        click(item(grid, position).findViewById(R.id.image_btn_menu_img));
        return dialog();
    }

    private static void sort(MainPhotoActivity a, int choice) {
        click(view(a, R.id.sort_btn));
        click(dialog().findViewById(choice));
    }

    private static String etherscanAt(MainPhotoActivity a, RecyclerView grid, int position) {
        click(sheet(grid, position).findViewById(R.id.lyt_set_view_on_etherscan));
        return started(a).getDataString();
    }

    private static String etherscan(String email, int selfieId) {
        // get() throws if the account has no selfie with that id.
        return backend.selfiesOf(email).stream().filter(s -> s.id == selfieId).findFirst().get().etherscanUrl;
    }

    /** Waits for Picasso to show a picture of that width (it hands results over in 200 ms batches). */
    private static void waitForImage(ImageView v, int width) {
        // The main looper advances 100 ms per try so Picasso's batches get delivered.
        waitFor(() -> {
            System.gc();  // Picasso holds its targets weakly
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return v.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == width;
        });
    }

    /** The download manager tells whichever screen listens now that the last download is done. */
    private static void downloadEnds(Activity a) {
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        // Index count − 1 is the last request queued.
        DownloadManager.Request last = dm.getRequest(dm.getRequestCount() - 1);
        shadowOf(last).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The download id in the broadcast lets a listener look up the finished request.
        a.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(last).getId()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertDownloadOf(Activity a, String url) {
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = dm.getRequest(dm.getRequestCount() - 1);
        // The file name is the URL's last path segment, e.g. ".../b.png" gives "b.png".
        String name = url.substring(url.lastIndexOf('/') + 1);
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals(name, shadowOf(request).getTitle().toString());
        // The download goes to the Pictures/silfies folder under the URL's file name.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/Pictures/silfies/" + name));
    }
}
