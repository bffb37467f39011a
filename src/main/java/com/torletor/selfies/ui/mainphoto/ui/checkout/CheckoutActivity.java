/*
 * The photo comes from static fields set before launch. The user picks recent visibility and lazy
 * or fast priority, then either reuses an earlier paid selfie or asks the backend for a card,
 * Google Pay or Coinbase payment. Card and Google Pay continue at once with the intent id.
 * Coinbase opens the hosted page in the browser, and onResume checks the charge id when the user
 * comes back. Every path ends in goOn, which passes the photo and a MintingPay through
 * EffectCreateActivity's static fields; those statics are what the two screens share.
 */
package com.torletor.selfies.ui.mainphoto.ui.checkout;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.Utils.Util;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.ActivityCheckoutBinding;
import com.torletor.selfies.databinding.SheetPayBinding;
import com.torletor.selfies.model.CoinBasePay;
import com.torletor.selfies.model.CoinBaseStatus;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.model.MintingPay;
import com.torletor.selfies.model.userdata.Data;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.EffectCreateActivity;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Response;

/**
 * Mint options (show in Recent, priority) and payment for the edited photo, then hands both to
 * EffectCreateActivity. No payment is taken as paid here: the backend checks it at minting.
 */
public class CheckoutActivity extends BaseActivity {

    /**
     * Sent as mint_priority and as the type in each payment request. A checked radioFast gives
     * fast; anything else gives lazy.
     */
    public static final String PRIORITY_LAZY = "lazy";
    public static final String PRIORITY_FAST = "fast";

    /**
     * Set by PhotoActivity before this screen starts. When null, avatarLink is shown instead.
     */
    public static Bitmap bitmap;
    /**
     * Read only when bitmap is null. It is loaded into target, which sets photo once the download
     * ends.
     */
    public static String avatarLink;

    private ActivityCheckoutBinding binding;
    private CheckoutViewModel mViewModel;
    /** The photo handed on: bitmap, or the image loaded from avatarLink. */
    private Bitmap photo;
    /** Coinbase charge opened in the browser, checked when this screen is shown again; card or Google Pay drops it. */
    private String coinbaseChargeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViewModel();
        setPhoto();
        setClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Minting is done: close, so that PhotoActivity (which resets the flag) closes in turn.
        if (getDbApp().minting_finish) {
            finish();
            return;
        }
        // After payCoinbase, the charge is checked every time this screen resumes, until it is
        // paid or another payment method clears the id.
        if (coinbaseChargeId != null) {
            checkCoinbase();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_checkout;
    }

    private void setupViewModel() {
        // ViewModelProviders keeps one CheckoutViewModel per activity across configuration
        // changes. The factory gives it an ApiHelper over the Retrofit service.
        mViewModel = ViewModelProviders.of(this,
                new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(CheckoutViewModel.class);
    }

    private void setPhoto() {
        // A passed bitmap wins over avatarLink. With neither one set, photo stays null.
        if (bitmap != null) {
            photo = bitmap;
            binding.imagePhoto.setImageBitmap(bitmap);
        } else if (avatarLink != null) {
            // The load is asynchronous, so photo stays null until onBitmapLoaded runs; paying
            // before that hands on a null image.
            Picasso.get().load(avatarLink).into(target);
        }
    }

    private void setClick() {
        binding.imageBack.setOnClickListener(v -> finish());
        binding.buttonInfo.setOnClickListener(v -> infoDialog());
        binding.buttonPay.setOnClickListener(v -> {
            // userData may not be loaded yet; a null profile falls through to the pay panel.
            Data user = getDbApp().userData == null ? null : getDbApp().userData.getData();
            // A paid, not yet minted selfie needs no new payment.
            if (user != null && user.getPayedSelfies() != null) {
                // Both flags are cleared so that no payment method from an earlier pass is handed
                // on.
                EffectCreateActivity.googlePay = false;
                EffectCreateActivity.coinbasePay = false;
                goOn();
            } else {
                showPayPanel();
            }
        });
    }

    private String getPriority() {
        return binding.radioFast.isChecked() ? PRIORITY_FAST : PRIORITY_LAZY;
    }

    private void showPayPanel() {
        SheetPayBinding sheet = SheetPayBinding.inflate(getLayoutInflater());
        // Each of the three buttons dismisses the sheet before starting its request, so the sheet
        // is gone while the loader shows.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheet.getRoot());
        sheet.btnCardPay.setOnClickListener(v -> {
            dialog.dismiss();
            payIntent(false);
        });
        sheet.btnGooglePay.setOnClickListener(v -> {
            dialog.dismiss();
            payIntent(true);
        });
        sheet.coinBaisPay.setOnClickListener(v -> {
            dialog.dismiss();
            payCoinbase();
        });
        dialog.show();
    }

    /**
     * Card (stripe, id kept as "payment_id") or Google Pay: the intent is created here and paid
     * for, or refused, when the selfie is minted.
     */
    private void payIntent(boolean google) {
        // Clearing the Coinbase charge stops onResume from checking it once this payment method is
        // chosen.
        coinbaseChargeId = null;
        showLoad(View.VISIBLE);
        observeAnswer(mViewModel.paymentIntent(getPriority()), response -> {
            // Any answer other than 200 stops here. showServerError hides the loader and, for 404,
            // 422 and 500, shows the message from the body.
            if (response.code() != 200) {
                showServerError(response);
                return;
            }
            showLoad(View.GONE);
            // requireNonNull turns a 200 answer with no body into a NullPointerException instead
            // of a null id.
            String id = Objects.requireNonNull(response.body()).getData().getId();
            EffectCreateActivity.coinbasePay = false;
            EffectCreateActivity.googlePay = google;
            // Google Pay's id is held in memory in EffectCreateActivity; a card's id is saved in
            // preferences under payment_id.
            if (google) {
                EffectCreateActivity.googleId = id;
            } else {
                SharedPrefManager.setPrefVal(this, "payment_id", id);
            }
            goOn();
        });
    }

    private void payCoinbase() {
        showLoad(View.VISIBLE);
        observeAnswer(mViewModel.getCheckOutUrl(getPriority(), "0"), response -> {
            if (response.code() != 200) {
                showServerError(response);
                return;
            }
            showLoad(View.GONE);
            CoinBasePay.Data charge = Objects.requireNonNull(response.body()).getData();
            // Kept so that onResume can check this charge after the user returns from the browser.
            coinbaseChargeId = charge.getId();
            // The hosted page opens in another app, which pauses this activity; on return,
            // onResume runs checkCoinbase.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(charge.getHostedUrl())));
        });
    }

    private void checkCoinbase() {
        showLoad(View.VISIBLE);
        observeAnswer(mViewModel.checkPayment(coinbaseChargeId), response -> {
            if (response.code() != 200) {
                showServerError(response);
                return;
            }
            showLoad(View.GONE);
            CoinBaseStatus.Data charge = Objects.requireNonNull(response.body()).getData();
            // Only the exact status "paid" goes on. Any other status, null included, leaves
            // coinbaseChargeId set, so the next resume checks again.
            if ("paid".equals(charge.getStatus())) {
                // Cleared first so that a later resume does not check a charge that has already
                // been handed on.
                coinbaseChargeId = null;
                EffectCreateActivity.googlePay = false;
                EffectCreateActivity.coinbasePay = true;
                EffectCreateActivity.coinbaseId = charge.getId();
                goOn();
            } else {
                showError("The payment is not complete");
            }
        });
    }

    private void goOn() {
        MintingPay mintingPay = new MintingPay();
        // in_recent is sent as the text "1" or "0", not as a boolean.
        mintingPay.in_recent = binding.checkRecent.isChecked() ? "1" : "0";
        mintingPay.mint_priority = getPriority();
        // These statics are set before startActivity so EffectCreateActivity finds them when it
        // starts.
        EffectCreateActivity.bitmap = photo;
        EffectCreateActivity.mintingPay = mintingPay;
        startActivity(new Intent(this, EffectCreateActivity.class));
    }

    /**
     * The view model hands back the same LiveData on every call, and LiveData gives a new
     * observer its last value; so only the answer to the request just made is passed on.
     */
    private <T> void observeAnswer(LiveData<Response<T>> answer, Observer<Response<T>> observer) {
        // For example, an earlier call left a 422 answer in the LiveData. The new observer
        // receives that same object at once, it equals previous by reference, and so it is
        // dropped; only the fresh answer reaches observer.
        Response<T> previous = answer.getValue();
        // Removes the handler of the earlier request, so one answer never runs two callbacks.
        answer.removeObservers(this);
        answer.observe(this, response -> {
            // This is a reference comparison: a new Response object always passes, even if its
            // content equals the old one.
            if (response != previous) {
                observer.onChanged(response);
            }
        });
    }

    private void showServerError(Response<?> response) {
        // Only these three codes have their body parsed for a message. Any other failing code just
        // hides the loader and shows nothing.
        switch (response.code()) {
            case 404:
            case 422:
            case 500: {
                Gson gson = new GsonBuilder().create();
                // Initialised so that the variable is assigned on every path through the try.
                ErrorServer error = new ErrorServer();
                try {
                    showLoad(View.GONE);
                    // A body that cannot be read, or is not valid JSON, lands in the catch and
                    // shows the generic message.
                    error = gson.fromJson(Objects.requireNonNull(response.errorBody()).string(), ErrorServer.class);
                    showError(Util.messageOf(error));
                } catch (IOException | JsonParseException e) {
                    showLoad(View.GONE);
                    showError(Util.ERROR_MESSAGE);
                }
                break;
            }
            default:
                showLoad(View.GONE);
        }
    }

    /**
     * Kept as a field because Picasso holds its targets only weakly.
     */
    private final Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap loaded, Picasso.LoadedFrom from) {
            // Replaces the null photo, so from now on goOn hands on the downloaded image.
            photo = loaded;
            binding.imagePhoto.setImageBitmap(loaded);
            showLoad(View.GONE);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // On failure photo stays null and only the loader is hidden.
            showLoad(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Shows the loader while the image loads; either callback above hides it.
            showLoad(View.VISIBLE);
        }
    };

    @Override
    public void startLoader() {
        showLoad(View.VISIBLE);
    }

    @Override
    public void stopLoader() {
        showLoad(View.GONE);
    }

    @Override
    public void showInternetError(Function0<Unit> function0) {

    }
}
