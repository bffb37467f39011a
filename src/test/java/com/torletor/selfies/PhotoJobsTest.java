/*
 * Drives the photo flow of the app under Robolectric, screen by screen. The main screen's source
 * sheet opens a picker or the camera. The editor (PhotoActivity) flips, rotates, crops and steps
 * through its history. Checkout takes a payment from the backend stub, and the effects screen
 * fetches cartoon versions and mints. Each screen is built from the intent its predecessor
 * started, and data crosses between screens through static fields and the SingletonClassApp
 * instance, which the tests read directly; the helpers chain these steps, so effects() goes
 * through checkout(), which goes through editor().
 */
package com.torletor.selfies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.backend.BackendStub;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.MainLoginActivity;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.checkout.CheckoutActivity;
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.EffectCreateActivity;
import com.torletor.selfies.ui.mainphoto.ui.photo.PhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.takephoto.TakePhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Jobs 17-21 (new photo, editing, checkout, cartoon effects, minting) and the rules they rest on. */
public class PhotoJobsTest extends AppTestBase {

    /** The screens hand their data over in static fields, which outlive a test in this JVM. */
    @Before
    public void resetScreens() {
        // Cleared before each test so that a value left by an earlier test cannot be mistaken for
        // one the screen under test set; assertSame on CheckoutActivity.bitmap, for instance,
        // would otherwise pass on stale data.
        CheckoutActivity.bitmap = null;
        CheckoutActivity.avatarLink = null;
        EffectCreateActivity.bitmap = null;
        EffectCreateActivity.mintingPay = null;
        EffectCreateActivity.googlePay = false;
        EffectCreateActivity.coinbasePay = false;
        EffectCreateActivity.coinbaseId = null;
        EffectCreateActivity.googleId = null;
        // The editor learns which photo to open only from PhotoActivity.uri, so after this reset
        // every test must set it, either through a picker or camera answer or through editor().
        PhotoActivity.uri = null;
    }

    // ---------------------------------------------------------------- the jobs
    @Test
    public void newPhotoFromFileOrCamera() throws Exception {
        // The camera steps below ask FileProvider for a uri under this application's external
        // pictures dir, and clearing the cache makes it read that dir afresh.
        forgetFileProviderRoots();
        // Signs in, passes the launcher and waits for the user data before any tab is used.
        ActivityController<MainPhotoActivity> mainCtl = mainScreen(newEmail());
        MainPhotoActivity main = mainCtl.get();

        // Choose a file: the document picker's answer opens the editor on that file.
        ShadowActivity.IntentForResult picker = fromSheet(main, R.id.btn_card_pay);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // A blank 60x40 PNG in the cache dir; only its uri is compared here, and its size only
        // where the editor shows it.
        Uri picked = png("picked.png", 60, 40);
        // ShadowActivity matches the answer to the pending request by its intent and hands it to
        // the launcher that made it.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(PhotoActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(picked, PhotoActivity.uri);
        // Two files chosen (the picker allows several): the editor opens on the first.
        Uri first = png("first.png", 20, 30);
        // twoPicked leaves getData empty, so the screen has to read the clip data to find the
        // first uri.
        shadowOf(main).receiveResult(fromSheet(main, R.id.btn_card_pay).intent, Activity.RESULT_OK, twoPicked(first, picked));
        assertEquals(PhotoActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(first, PhotoActivity.uri);

        // Take a picture: the camera writes into the app's FileProvider uri, then the editor shows it.
        ShadowActivity.IntentForResult camera = fromSheet(main, R.id.btn_google_pay);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The expected file is rebuilt from the uri's last path segment, and the next assertion
        // checks that mapping by asking FileProvider for the uri of that very file.
        File shot = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertEquals(output, FileProvider.getUriForFile(main, "com.torletor.selfies.provider", shot));
        // No camera runs, so the test writes a 30x50 image into the file itself; the answer
        // carries null data because the picture goes to EXTRA_OUTPUT.
        ImageIO.write(new BufferedImage(30, 50, BufferedImage.TYPE_INT_RGB), "png", shot);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent editor = started(main);
        assertEquals(PhotoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the plain file uri of the shot, not the FileProvider content uri the
        // camera wrote through.
        assertEquals(Uri.fromFile(shot), PhotoActivity.uri);
        // setup runs create, start and resume on the editor built from the intent the main screen
        // started.
        CropImageView crop = Robolectric.buildActivity(PhotoActivity.class, editor).setup().get().findViewById(R.id.photo_set);
        // The crop view loads its image asynchronously, so the size check must wait for a uri to
        // be set.
        waitFor(() -> crop.getImageUri() != null);
        // 30x50 tells the camera shot apart from the two picked files, which were 60x40 and 20x30.
        assertEquals("30x50", size(shown(crop)));

        // The screen is made anew while the camera is in front: its answer still opens the shot.
        camera = fromSheet(main, R.id.btn_google_pay);
        // The expected file is worked out before recreation, while the old camera request is still
        // at hand.
        File later = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // recreate destroys the instance that made the request; the later shot must still be
        // found, so the pending output path has to survive the recreation.
        MainPhotoActivity again = mainCtl.recreate().get();
        settle();
        // The result is delivered by request code through the new instance's registry, as the
        // system would do after recreation, since the request was made by the destroyed instance.
        again.getActivityResultRegistry().dispatchResult(camera.requestCode, Activity.RESULT_OK, null);
        next(again, PhotoActivity.class);
        assertEquals(Uri.fromFile(later), PhotoActivity.uri);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // real pixels, so that a mirror shows
    public void editPhotoThenCheckout() throws Exception {
        // quarters gives a 100x50 photo whose four colours show any flip or rotation in colours().
        PhotoActivity photo = editor(quarters("edit.png"));
        CropImageView crop = photo.findViewById(R.id.photo_set);
        assertEquals("100x50", size(shown(crop)));

        // FlipLeft mirrors horizontally and TrunRight turns 90 degrees; each is checked on the
        // crop view before the next.
        photo.findViewById(R.id.FlipLeft).performClick();
        assertTrue(crop.isFlippedHorizontally());
        photo.findViewById(R.id.TrunRight).performClick();
        assertEquals(90, crop.getRotatedDegrees());
        // crop bakes the edits into a new bitmap: the 100x50 photo turned 90 degrees becomes
        // 50x100.
        photo.findViewById(R.id.crop).performClick();
        assertEquals("50x100", size(shown(crop)));
        // The bitmap handed to checkout must carry the same edits as the one shown, compared by
        // colour at the four quarter centres.
        assertEquals(colours(shown(crop)), colours(handedOn(photo)));

        // Back through the edits to the flipped photo, then forward to the rotated one.
        for (int i = 0; i < 3; i++) {
            photo.findViewById(R.id.image_left_img).performClick();
        }
        // A horizontal mirror swaps left and right in each row: red, green over blue, white
        // becomes green, red over white, blue.
        assertEquals(List.of(GREEN, RED, WHITE, BLUE), colours(shown(crop)));
        assertEquals(colours(shown(crop)), colours(handedOn(photo)));
        // One step forward from the flipped copy is the rotated one, 50x100 because the turn
        // swapped width and height, and that is also what Next hands on.
        photo.findViewById(R.id.image_right_img).performClick();
        assertEquals("50x100", size(shown(crop)));
        assertEquals("50x100", size(handedOn(photo)));
    }

    @Test
    public void checkoutByCardGooglePayOrCoinbase() throws Exception {
        String email = newEmail();
        signedIn(email);
        // checkout() opens the editor on an 80x60 photo and presses Next; the picture it hands
        // over arrives in CheckoutActivity.bitmap.
        ActivityController<CheckoutActivity> controller = checkout();
        CheckoutActivity checkout = controller.get();
        // assertSame checks that the photo view shows that very bitmap object, not a copy.
        Bitmap edited = CheckoutActivity.bitmap;
        assertSame(edited, ((BitmapDrawable) ((ImageView) checkout.findViewById(R.id.image_photo)).getDrawable()).getBitmap());

        // Card: a Stripe intent for the chosen priority, kept as payment_id, then the effects.
        ((CheckBox) checkout.findViewById(R.id.check_recent)).setChecked(true);
        ((RadioButton) checkout.findViewById(R.id.radio_fast)).setChecked(true);
        // pay presses Continue, then the card button of the payment sheet, and returns what the
        // screen started next.
        assertEquals(EffectCreateActivity.class.getName(), pay(checkout, R.id.btn_card_pay).getComponent().getClassName());
        // paymentsOf lists the account's payments in creation order, so index 0 is this first card
        // payment.
        BackendStub.Payment card = backend.paymentsOf(email).get(0);
        assertEquals("stripe", card.kind);
        assertEquals("fast", card.type);
        // The card intent's id is kept in shared preferences under payment_id, where later steps
        // can read it.
        assertEquals(card.id, SharedPrefManager.getPrefVal(checkout, "payment_id"));
        assertFalse(EffectCreateActivity.googlePay);
        assertEquals("1", EffectCreateActivity.mintingPay.in_recent);
        assertEquals("fast", EffectCreateActivity.mintingPay.mint_priority);
        // The edited photo goes on to the effects screen as the same object.
        assertSame(edited, EffectCreateActivity.bitmap);

        // Coinbase: the charge page opens in the browser; back at checkout, an unpaid charge stops there.
        Intent browser = pay(checkout, R.id.coin_bais_pay);
        BackendStub.Payment unpaid = backend.paymentsOf(email).get(1);
        assertEquals("coinbase", unpaid.kind);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(unpaid.hostedUrl, browser.getDataString());
        // pause then resume stands for coming back from the browser; on resume the screen checks
        // the charge and finds it unpaid.
        controller.pause().resume();
        waitFor(() -> checkout.findViewById(R.id.error_notification).getVisibility() == View.VISIBLE);
        assertEquals("The payment is not complete", text(checkout, R.id.notification_text));
        assertFalse(backend.payment(unpaid.id).paid);
        // Nothing is started, so the user stays at checkout.
        assertNull(started(checkout));

        // Google Pay instead: another intent, handed over as googleId; the charge is no longer checked.
        ((CheckBox) checkout.findViewById(R.id.check_recent)).setChecked(false);
        ((RadioButton) checkout.findViewById(R.id.radio_lazy)).setChecked(true);
        // The third payment; new choices give in_recent "0" and priority "lazy".
        assertEquals(EffectCreateActivity.class.getName(), pay(checkout, R.id.btn_google_pay).getComponent().getClassName());
        BackendStub.Payment google = backend.paymentsOf(email).get(2);
        assertEquals("lazy", google.type);
        assertTrue(EffectCreateActivity.googlePay);
        assertEquals(google.id, EffectCreateActivity.googleId);
        assertEquals("0", EffectCreateActivity.mintingPay.in_recent);
        assertEquals("lazy", EffectCreateActivity.mintingPay.mint_priority);
        // Four seconds of main-looper time let the unpaid charge's error note run out, so the GONE
        // checks below test this resume and not the leftover note.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));  // the old message goes
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // With googlePay set, neither the loading nor the error note appears, showing no charge
        // check ran on this resume.
        assertEquals(View.GONE, checkout.findViewById(R.id.load_notification).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.error_notification).getVisibility());
        assertNull(started(checkout));

        // A charge that is paid: coming back goes on to the effects with it.
        pay(checkout, R.id.coin_bais_pay);
        BackendStub.Payment charge = backend.paymentsOf(email).get(3);
        backend.markPaid(charge.id);
        controller.pause().resume();
        // settle lets the charge check finish before the started intent is read.
        settle();
        assertEquals(EffectCreateActivity.class.getName(), started(checkout).getComponent().getClassName());
        // The coinbase path sets coinbasePay and clears the googlePay flag set by the Google Pay
        // step above.
        assertTrue(EffectCreateActivity.coinbasePay);
        assertFalse(EffectCreateActivity.googlePay);
        assertEquals(charge.id, EffectCreateActivity.coinbaseId);
    }

    @Test
    public void cartoonEffectsAndMorePhotos() throws Exception {
        String email = newEmail();
        signedIn(email);
        // effects() builds the editor and checkout, pays by card and starts the effects screen on
        // the handed-over photo.
        ActivityController<EffectCreateActivity> controller = effects();
        EffectCreateActivity effects = controller.get();
        RecyclerView list = effects.findViewById(R.id.list_effect);
        Bitmap original = EffectCreateActivity.bitmap;
        // Nine entries: "No" at position 0, then the effects, labelled from "01".
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("No", texts(list).get(0));
        assertEquals("01", texts(list).get(1));
        // Before any effect is chosen the avatar shows the handed-over bitmap itself.
        assertSame(original, avatar(effects));

        // Effect 1 comes from filters/cartoonize; "No" shows the original again.
        tapEffect(list, 1);
        loaded(() -> cache().containsKey(0));
        // The stub counts the cartoonize requests, so one tap gives one request.
        assertEquals(1, backend.account(email).cartoonizeCount);
        assertSame(cache().get(0), avatar(effects));
        // "No" shows the original again from the static field, with no request.
        tapEffect(list, 0);
        assertSame(original, avatar(effects));

        // More photos: the shown one fills slot 1, a picked file slot 2; tapping it edits that photo.
        effects.findViewById(R.id.btn_take_photo_bottom).performClick();
        TakePhotoActivity take = Robolectric.buildActivity(TakePhotoActivity.class, started(effects)).setup().get();
        // textView23 shows how many slots are filled; slot 1 already holds the current photo, so
        // it starts at "1".
        assertEquals("1", text(take, R.id.textView23));
        ShadowActivity.IntentForResult picker = addPhoto(take);
        // The picked 40x70 file fills slot 2 and the count goes to "2".
        shadowOf(take).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(png("second.png", 40, 70)));
        assertEquals("2", text(take, R.id.textView23));
        // Tapping slot 2's image makes it the current photo: the screen finishes and
        // EffectCreateActivity.bitmap becomes 40x70.
        take.findViewById(R.id.image_set_photo_2).performClick();
        loaded(take::isFinishing);
        assertEquals("40x70", size(EffectCreateActivity.bitmap));
        // On resume the effects screen shows the new photo and the same count of two.
        controller.pause().resume();
        waitFor(() -> true);
        EffectCreateActivity again = controller.get();
        assertEquals("2", text(again, R.id.textView23));
        assertSame(EffectCreateActivity.bitmap, avatar(again));

        // Effect 1 of this photo is made anew, not the first photo's.
        Bitmap firstCartoon = cache().get(0);
        tapEffect(again.findViewById(R.id.list_effect), 1);
        // Key 0 is filled anew and a second request is counted, so results cached for the first
        // photo are not reused for the second.
        loaded(() -> cache().containsKey(0) && cache().get(0) != firstCartoon);
        assertEquals(2, backend.account(email).cartoonizeCount);
        assertSame(cache().get(0), avatar(again));
    }

    @Test
    public void mintUnpaidRefusedThenPaidAndCollectionReloads() throws Exception {
        String email = newEmail();
        ActivityController<MainPhotoActivity> mainCtl = mainScreen(email);
        MainPhotoActivity main = mainCtl.get();
        ShadowActivity.IntentForResult picker = fromSheet(main, R.id.btn_card_pay);
        // A picked 64x48 photo goes through the same screens a user would take: editor, checkout,
        // effects.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(png("mint.png", 64, 48)));
        ActivityController<PhotoActivity> photoCtl = Robolectric.buildActivity(PhotoActivity.class, started(main)).setup();
        PhotoActivity photo = photoCtl.get();
        CropImageView crop = photo.findViewById(R.id.photo_set);
        waitFor(() -> crop.getImageUri() != null);
        // button_cartoon is the editor's Next button, which starts checkout.
        photo.findViewById(R.id.button_cartoon).performClick();
        ActivityController<CheckoutActivity> checkoutCtl = Robolectric.buildActivity(CheckoutActivity.class, started(photo)).setup();
        ((CheckBox) checkoutCtl.get().findViewById(R.id.check_recent)).setChecked(true);
        ((RadioButton) checkoutCtl.get().findViewById(R.id.radio_fast)).setChecked(true);
        // Card payment with recent and fast chosen; these reach the minted selfie below.
        Intent next = pay(checkoutCtl.get(), R.id.btn_card_pay);
        EffectCreateActivity effects = Robolectric.buildActivity(EffectCreateActivity.class, next).setup().get();
        BackendStub.Payment card = backend.paymentsOf(email).get(0);

        // The intent is not paid yet: the server refuses the upload.
        effects.findViewById(R.id.button_effect).performClick();
        waitFor(() -> effects.findViewById(R.id.error_notification).getVisibility() == View.VISIBLE);
        // The stub refuses the upload with 402 while the card intent is unpaid, and the screen
        // shows that message as it came.
        assertEquals("HTTP 402 Payment Required", text(effects, R.id.notification_text));
        assertTrue(backend.selfiesOf(email).isEmpty());
        // Nothing is minted and the screen stays open, so the user can retry.
        assertFalse(effects.isFinishing());

        // Paid in the stub, the same button on the same screen now succeeds, and the screen
        // finishes.
        backend.markPaid(card.id);
        effects.findViewById(R.id.button_effect).performClick();
        waitFor(effects::isFinishing);
        BackendStub.Selfie minted = backend.selfiesOf(email).get(0);
        // The selfie carries the card payment's id and the priority and recent flag chosen at
        // checkout.
        assertEquals(card.id, minted.paymentId);
        assertEquals("fast", minted.priority);
        assertTrue(minted.inRecent);

        // Back down the screens: checkout and editor close, the main screen tells and reloads.
        checkoutCtl.pause().resume();
        assertTrue(checkoutCtl.get().isFinishing());
        photoCtl.pause().resume();
        assertTrue(photo.isFinishing());
        // Resumed in turn, the main screen shows the minting dialog with its two texts.
        mainCtl.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Minting in progress", ((TextView) dialog.findViewById(R.id.body)).getText().toString());
        assertEquals("Execution time about 2 minutes", ((TextView) dialog.findViewById(R.id.text_message)).getText().toString());
        // Recent, where the picked photo sent the user, reloads: the new selfie first, no empty text.
        RecyclerView recent = main.findViewById(R.id.imglist);
        // The recent list reloads until its first entry shows the new selfie's id.
        loaded(() -> !texts(recent).isEmpty() && texts(recent).get(0).equals(String.valueOf(minted.id)));
        assertEquals(View.GONE, main.findViewById(R.id.toDoEmptyView).getVisibility());
        // Switching to the collection tab replaces the imglist view, so the test waits until a
        // different view is found and then until its adapter holds one item.
        main.findViewById(R.id.navigation_my_colection).performClick();
        waitFor(() -> main.findViewById(R.id.imglist) != recent);
        RecyclerView collection = main.findViewById(R.id.imglist);
        waitFor(() -> collection.getAdapter() != null && collection.getAdapter().getItemCount() == 1);
    }

    // ---------------------------------------------------------------- the rules
    @Test
    public void effectNUsesKeyNMinus1AndTypeNAndCachedNeedsNoRequest() throws Exception {
        String email = newEmail();
        signedIn(email);
        EffectCreateActivity effects = effects().get();
        RecyclerView list = effects.findViewById(R.id.list_effect);

        // Position 5 is cached under key 4 and sent with effect type "5".
        tapEffect(list, 5);
        loaded(() -> cache().containsKey(4));
        assertEquals("5", backend.account(email).lastEffectType);
        // Only the tapped effect is cached; nothing is fetched ahead.
        assertEquals(1, cache().size());
        Bitmap fifth = cache().get(4);

        // Cached: shown at once, no request; the next uncached effect is the second request.
        tapEffect(list, 0);
        tapEffect(list, 5);
        assertSame(fifth, avatar(effects));
        assertEquals(View.GONE, effects.findViewById(R.id.load_notification).getVisibility());
        // Position 2 is not cached, so it makes the second request, under key 1 with type "2".
        tapEffect(list, 2);
        loaded(() -> cache().containsKey(1));
        assertEquals(2, backend.account(email).cartoonizeCount);
        assertEquals("2", backend.account(email).lastEffectType);
    }

    @Test
    public void effectAnswersInAnotherOrderAreCachedUnderTheirOwnKeys() throws Exception {
        signedIn(newEmail());
        EffectCreateActivity effects = effects().get();
        RecyclerView list = effects.findViewById(R.id.list_effect);
        // Effects 3 and 4 tapped at once; the server answers 4 first.
        Scheduler io = Schedulers.io();
        List<Runnable> held = new ArrayList<>();
        // Schedulers.from(held::add) only queues each task, so both effect requests are held
        // unstarted.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        tapEffect(list, 3);
        tapEffect(list, 4);
        // Restored before the held tasks run, so no later io work is captured.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        assertEquals(2, held.size());
        // The second task, effect 4, runs first; its result must land under key 3, whatever was
        // tapped last.
        io.scheduleDirect(held.get(1));
        loaded(() -> cache().containsKey(3));
        // Then effect 3, under key 2; two entries show that neither answer overwrote the other.
        io.scheduleDirect(held.get(0));
        loaded(() -> cache().containsKey(2));
        assertEquals(2, cache().size());
    }

    @Test
    public void morePhotosFillLowestEmptySlotUpToFour() throws Exception {
        signedIn(newEmail());
        EffectCreateActivity effects = effects().get();
        effects.findViewById(R.id.btn_take_photo_bottom).performClick();
        TakePhotoActivity take = Robolectric.buildActivity(TakePhotoActivity.class, started(effects)).setup().get();
        // Slot numbers map to photo uris in the shared singleton, which the test reads directly.
        Map<Integer, Uri> slots = SingletonClassApp.getInstance().setUriFileList;
        // Slot 1 already holds the current photo, so added files start at slot 2.
        assertTrue(slots.containsKey(1));

        Uri a = add(take, "a.png");
        Uri b = add(take, "b.png");
        assertEquals(a, slots.get(2));
        assertEquals(b, slots.get(3));

        // Deleting slot 2 empties it, and the next photo goes there rather than to slot 4.
        take.findViewById(R.id.imageViewPhotoDel2).performClick();
        assertFalse(slots.containsKey(2));
        assertEquals(View.VISIBLE, take.findViewById(R.id.item_photo_2).getVisibility());
        assertEquals("2", text(take, R.id.textView23));
        // The lowest empty slot is 2, so c goes there and slot 4 stays empty until d.
        Uri c = add(take, "c.png");
        assertEquals(c, slots.get(2));
        assertFalse(slots.containsKey(4));
        Uri d = add(take, "d.png");
        assertEquals(d, slots.get(4));
        assertEquals("4", text(take, R.id.textView23));

        // All four full: the add button opens no source sheet.
        while (shadowOf(take).getNextStartedActivityForResult() != null) {
            // drop the requests made before
        }
        // The latest dialog is noted before the click; a new sheet would make getLatestDialog
        // return a different dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        take.findViewById(R.id.btn_take_photo_bottom).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        // That noted dialog is the sheet of the last add, already dismissed.
        assertFalse(last.isShowing());
        // The queue was drained before the click, so any request here would come from it.
        assertNull(shadowOf(take).getNextStartedActivityForResult());
    }

    @Test
    public void chosenFilesAndAPictureTakenAcrossARecreationFillTheirSlots() throws Exception {
        // Cleared again so the camera uri of this test is built from this application's dir.
        forgetFileProviderRoots();
        signedIn(newEmail());
        EffectCreateActivity effects = effects().get();
        effects.findViewById(R.id.btn_take_photo_bottom).performClick();
        ActivityController<TakePhotoActivity> ctl = Robolectric.buildActivity(TakePhotoActivity.class, started(effects)).setup();
        Map<Integer, Uri> slots = SingletonClassApp.getInstance().setUriFileList;

        // Two files chosen at once: the first fills the slot.
        Uri a = png("multi-a.png", 20, 20);
        // Of two files chosen at once only the first fills slot 2; the second is not stored.
        shadowOf(ctl.get()).receiveResult(addPhoto(ctl.get()).intent, Activity.RESULT_OK, twoPicked(a, png("multi-b.png", 20, 20)));
        assertEquals(a, slots.get(2));

        // Slot 4 chosen, then the camera; the screen is made anew while the camera is in front.
        ctl.get().findViewById(R.id.item_photo_4).performClick();
        ShadowActivity.IntentForResult camera = sheetButton(ctl.get(), R.id.btn_google_pay);
        File shot = new File(ctl.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // The screen is rebuilt while the camera is in front, and the result goes to the new
        // instance by request code.
        TakePhotoActivity again = ctl.recreate().get();
        again.getActivityResultRegistry().dispatchResult(camera.requestCode, Activity.RESULT_OK, null);
        assertEquals(Uri.fromFile(shot), slots.get(4));
        assertEquals(a, slots.get(2));
        // Slot 3 stays empty: the chosen slot 4 survived the recreation, and the lowest empty slot
        // was not used.
        assertFalse(slots.containsKey(3));
    }

    @Test
    public void stepBackWrapsAroundAndStepForward() throws Exception {
        // A blank 100x50 photo; only sizes and bitmap identity are checked here.
        PhotoActivity photo = editor(png("steps.png", 100, 50));
        CropImageView crop = photo.findViewById(R.id.photo_set);
        View back = photo.findViewById(R.id.image_left_img);
        View forward = photo.findViewById(R.id.image_right_img);
        // History: the original, the rotated copy, the cropped copy.
        photo.findViewById(R.id.TrunRight).performClick();
        photo.findViewById(R.id.crop).performClick();

        // The first step back shows the latest entry, the cropped copy, then the rotated one, then
        // the original.
        back.performClick();
        Bitmap cropped = shown(crop);
        back.performClick();
        Bitmap rotated = shown(crop);
        back.performClick();
        Bitmap original = shown(crop);
        assertEquals("50x100", size(cropped));
        assertEquals("50x100", size(rotated));
        // The cropped and rotated copies are both 50x100, so assertNotSame is what shows they are
        // separate entries.
        assertNotSame(cropped, rotated);
        assertEquals("100x50", size(original));

        // Forward from the original goes to the rotated copy.
        forward.performClick();
        assertSame(rotated, shown(crop));
        back.performClick();
        assertSame(original, shown(crop));
        // Back from the original wraps round to the last entry, the cropped copy.
        back.performClick();
        assertSame(cropped, shown(crop));
        // Past the last edit, forward changes nothing.
        forward.performClick();
        assertSame(cropped, shown(crop));
    }

    // ---------------------------------------------------------------- helpers
    /** Signs in and starts the app from its launcher, which goes on to the main screen. */
    private static ActivityController<MainPhotoActivity> mainScreen(String email) {
        // Signed in first, so that the launcher goes straight on to the main screen.
        signedIn(email);
        Activity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ActivityController<MainPhotoActivity> main = Robolectric.buildActivity(MainPhotoActivity.class, started(login)).setup();
        // The main screen's user data loads asynchronously; the tests need it before the tabs are
        // used.
        waitFor(() -> SingletonClassApp.getInstance().userData.getData() != null);
        settle();
        return main;
    }

    /** New photo tab, then a button of the source sheet: the picker or camera request handed over. */
    private static ShadowActivity.IntentForResult fromSheet(MainPhotoActivity main, int button) {
        // navigation_dashboard is the new photo tab; clicking it shows the source sheet as a
        // dialog.
        main.findViewById(R.id.navigation_dashboard).performClick();
        return sheetButton(main, button);
    }

    private static ShadowActivity.IntentForResult sheetButton(Activity activity, int button) {
        // The sheet is taken to be the latest dialog, so it must have been shown just before.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(button).performClick();
        // Once the sheet has closed, the request is read from the shadow's queue; assertNotNull
        // fails if the button made none.
        waitFor(() -> !sheet.isShowing());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        return request;
    }

    /** TakePhotoActivity's add button, then "Choose a file": the picker request. */
    private static ShadowActivity.IntentForResult addPhoto(TakePhotoActivity take) {
        // The add button opens the same source sheet, where btn_card_pay chooses a file.
        take.findViewById(R.id.btn_take_photo_bottom).performClick();
        return sheetButton(take, R.id.btn_card_pay);
    }

    /** Adds a picked file through the add button and returns its uri. */
    private static Uri add(TakePhotoActivity take, String name) throws IOException {
        Uri file = png(name, 20, 20);
        // A 20x20 file; its uri is returned so that callers can compare it with the slot map.
        shadowOf(take).receiveResult(addPhoto(take).intent, Activity.RESULT_OK, new Intent().setData(file));
        return file;
    }

    /** The document picker's answer when two files are chosen: both in clip data, none in getData. */
    private static Intent twoPicked(Uri first, Uri second) {
        Intent data = new Intent();
        // newRawUri with a null label carries the first uri, and addItem appends the second;
        // setData is never called.
        data.setClipData(ClipData.newRawUri(null, first));
        data.getClipData().addItem(new ClipData.Item(second));
        return data;
    }

    /** FileProvider keeps the roots it read first in a static map, which outlives a test's files dir in this JVM. */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static field of FileProvider, read by reflection and cleared in
        // place; a missing field fails the test with a ReflectiveOperationException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opens the editor as the main screen does: the picked uri in PhotoActivity.uri, then start. */
    private static PhotoActivity editor(Uri uri) {
        // Set before the editor is built, because the editor reads it as it is created.
        PhotoActivity.uri = uri;
        // A plain intent with no extras, since the uri goes through the static field.
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)).setup().get();
        CropImageView crop = photo.findViewById(R.id.photo_set);
        waitFor(() -> crop.getImageUri() != null);
        return photo;
    }

    /** The editor on a new photo, then its Next button: the checkout it starts. */
    private static ActivityController<CheckoutActivity> checkout() throws IOException {
        // An 80x60 photo, so that effect and checkout tests have a known picture.
        PhotoActivity photo = editor(png("checkout.png", 80, 60));
        photo.findViewById(R.id.button_cartoon).performClick();
        return Robolectric.buildActivity(CheckoutActivity.class, started(photo)).setup();
    }

    /** Checkout paid by card, then the effects screen it starts. */
    private static ActivityController<EffectCreateActivity> effects() throws IOException {
        // The card payment is the stub's first payment for the account, which the tests read at
        // index 0.
        Intent next = pay(checkout().get(), R.id.btn_card_pay);
        return Robolectric.buildActivity(EffectCreateActivity.class, next).setup();
    }

    /** Continue, then a button of the payment sheet: the next screen or request the app starts. */
    private static Intent pay(Activity checkout, int button) {
        // button_pay opens the payment sheet as a dialog, which is then taken as the latest
        // dialog.
        checkout.findViewById(R.id.button_pay).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(button).performClick();
        // settle lets the payment call finish before the started intent is read.
        settle();
        return started(checkout);
    }

    private static void tapEffect(RecyclerView list, int position) {
        // Scrolling first lays out the holder, since findViewHolderForAdapterPosition returns null
        // for a position not laid out.
        list.scrollToPosition(position);
        // 100 ms of looper time let the scroll's layout pass run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Like waitFor, but lets the clock run too: Picasso hands its results over in timed batches. */
    private static void loaded(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds of wall-clock time, then fails with "not loaded".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 50 ms for timed batches and sleeps 10 ms of real
            // time so background threads can go on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("not loaded", condition.getAsBoolean());
    }

    /** The cartoon results cached by effect key. */
    private static Map<Integer, Bitmap> cache() {
        // Keyed by effect key: the effect at list position n is stored under n-1.
        return SingletonClassApp.getInstance().bitmaps_effect;
    }

    private static Uri png(String name, int width, int height) throws IOException {
        // A blank TYPE_INT_RGB image of the given size; only its size matters to the tests that
        // use it.
        return png(name, new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB));
    }

    private static Uri png(String name, BufferedImage image) throws IOException {
        // Written to the application's cache dir and returned as a file uri; the same name
        // overwrites an earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /**
     * Opaque ARGB values, so they compare directly with Bitmap.getPixel on the decoded PNG.
     */
    private static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00, BLUE = 0xFF0000FF, WHITE = 0xFFFFFFFF;

    /** A 100x50 photo in four colours: red and green above, blue and white below. */
    private static Uri quarters(String name) throws IOException {
        BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                // y below 25 is the top half and x below 50 the left half, giving red and green
                // above, blue and white below.
                image.setRGB(x, y, y < 25 ? (x < 50 ? RED : GREEN) : (x < 50 ? BLUE : WHITE));
            }
        }
        return png(name, image);
    }

    /** The colours at the middle of the top left, top right, bottom left and bottom right quarters. */
    private static List<Integer> colours(Bitmap b) {
        // For 100x50 the sample points are (25,12), (75,12), (25,37) and (75,37); for 50x100 they
        // are (12,25), (37,25), (12,75) and (37,75), each the centre of a quarter.
        int w = b.getWidth(), h = b.getHeight();
        return List.of(b.getPixel(w / 4, h / 4), b.getPixel(3 * w / 4, h / 4),
                b.getPixel(w / 4, 3 * h / 4), b.getPixel(3 * w / 4, 3 * h / 4));
    }

    /** The editor's Next button: the picture it hands to checkout. */
    private static Bitmap handedOn(PhotoActivity photo) {
        // Next starts checkout and puts the edited picture in CheckoutActivity.bitmap, which is
        // read once the start is checked.
        photo.findViewById(R.id.button_cartoon).performClick();
        assertEquals(CheckoutActivity.class.getName(), started(photo).getComponent().getClassName());
        return CheckoutActivity.bitmap;
    }

    private static Bitmap shown(CropImageView crop) {
        // The cropper's own ImageView inside the CropImageView, found through the library's R
        // class.
        ImageView image = crop.findViewById(com.canhub.cropper.R.id.ImageView_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static Bitmap avatar(Activity effects) {
        // The effects screen's avatar, which shows the original photo or the chosen effect.
        return ((BitmapDrawable) ((ImageView) effects.findViewById(R.id.image_avatar)).getDrawable()).getBitmap();
    }

    private static String size(Bitmap bitmap) {
        // A 100 wide, 50 high bitmap gives "100x50".
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
