/*
 * Shows the photo held in the static bitmap field and offers cartoon effects from a horizontal
 * list, caching each downloaded result in getDbApp().bitmaps_effect. Tapping an item either shows
 * a cached result or writes the photo to a temp JPEG and uploads it with a type string through
 * SetAvatarEffectPresenter; the returned image is loaded by Picasso into target, which shows and
 * caches it. The effect button writes whatever the image view shows to another file and uploads it
 * with payment fields through SetAvatarProfilePresenter; success sets shared app flags, clears the
 * stored payment id and closes the screen. Leaving by the back key needs two presses within two
 * seconds.
 */
package com.torletor.selfies.ui.mainphoto.ui.effectcreate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torletor.selfies.R;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.databinding.ActivityEffectCreateBinding;
import com.torletor.selfies.model.MintingPay;
import com.torletor.selfies.model.Selfie;
import com.torletor.selfies.model.loadselfies.Uploadedselfie;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.login.base.BasicView;
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.adapter.EffectCarttonAdapter;
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.model.Version;
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.presenter.SetAvatarEffectPresenter;
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.presenter.SetAvatarEffectView;
import com.torletor.selfies.ui.mainphoto.ui.profil.presenter.SetAvatarProfilePresenter;
import com.torletor.selfies.ui.mainphoto.ui.profil.presenter.SetAvatarProfileView;
import com.torletor.selfies.ui.mainphoto.ui.takephoto.TakePhotoActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the view of both presenters: SetAvatarSuccess(Selfie) receives an effect result and
 * SetAvatarSuccess(Uploadedselfie) ends the minting upload, while onClick receives list taps from
 * the adapter.
 */
public class EffectCreateActivity extends BaseActivity
        implements
        SetAvatarProfileView,
        SetAvatarEffectView ,
        BasicView,
        EffectCarttonAdapter.OnClickListener {
    /**
     * Source photo, assigned outside this class; setPhoto skips it when null, but saveTempFile and
     * saveTempFileUri compress it directly, so it must be set before an effect or the take-photo
     * button is used.
     */
    public static Bitmap bitmap;
    private ActivityEffectCreateBinding binding;
    /**
     * Passed to the adapter when the adapter is built and filled later in initView; the list index
     * is the position onClick receives.
     */
    ArrayList<Version> versions = new ArrayList<>();
    EffectCarttonAdapter productAdapter = new EffectCarttonAdapter(versions);
    /**
     * Cache key of the effect last sent for: onClick sets it just before saveTempFile, and
     * setAvatar captures it for that request's callback.
     */
    private Integer type_effect = 0;
    /** The key of the effect whose result is loading into target. */
    private Integer type_effect_loading = 0;
    /**
     * setAvatar attaches a new callback to this presenter on each request, carrying that request's
     * key.
     */
    private SetAvatarEffectPresenter presenter = new SetAvatarEffectPresenter(this);
    /**
     * Attached to this activity in setMintingAvatar before each upload.
     */
    private final SetAvatarProfilePresenter presenter_minting = new SetAvatarProfilePresenter(this);
    /**
     * Must be set before the effect button is used: setMintingAvatar reads in_recent and
     * mint_priority, and SetAvatarSuccess(Uploadedselfie) compares mint_priority to "lazy".
     */
    public static MintingPay mintingPay;
    /**
     * With neither flag set the upload goes as stripe with the stored payment_id; coinbasePay
     * switches to coinbase and coinbaseId, and googlePay, checked last, wins when both are set.
     */
    public static boolean googlePay;
    public static boolean coinbasePay;
    public static String coinbaseId;
    public static String googleId;
    /**
     * Armed by the first back press and cleared two seconds later by a posted Runnable.
     */
    private boolean doubleBackToExitPressedOnce = false;

    /**
     * The first press only shows the not_exit message; a second press while the flag is armed runs
     * the normal back action. If that call throws NullPointerException it is called once more, and
     * a second failure propagates.
     */
    @Override
    public void onBackPressed() {
        if (this.doubleBackToExitPressedOnce) {
            try {
                super.onBackPressed();
            } catch (NullPointerException n) {
                super.onBackPressed();
            }
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        showError(getString(R.string.not_exit));

        // Posted to the main looper, so the reset runs on the UI thread; presses more than 2000 ms
        // apart each only show the message again.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before recreate() so the rebuilt activity does not recreate again;
        // the rebuild reruns onCreate, which empties bitmaps_effect, so results made from the old
        // photo are dropped.
        if (getDbApp().setNewPhoto) {
            getDbApp().setNewPhoto = false;
            recreate();
        }
        // Shows how many Uris are stored, or 1 when the map is empty; for example two entries show
        // 2. It is refreshed on each resume, so a count changed while the screen was hidden
        // appears on return.
        if (!getDbApp().setUriFileList.isEmpty()) {
            binding.textView23.setText(String.valueOf(getDbApp().setUriFileList.size()));
        } else {
            binding.textView23.setText("1");
        }
    }

    /**
     * Supplies the layout id to BaseActivity; onCreate here also sets content from the binding.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_effect_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, initClick and setPhoto, which all go through it.
        binding = ActivityEffectCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Cartoon results belong to the photo they were made from: a new photo starts afresh.
        getDbApp().bitmaps_effect.clear();

        // initView fills the list and the count, initClick wires the buttons, and setPhoto shows
        // the original photo and records it as the user avatar.
        initView();
        initClick();
        setPhoto();
    }

    @Override
    public void onClick(int position) {
        Log.e("click",""+position);
        // Clears every item before checking the tapped one, so only one stays checked; setCheck
        // then refreshes the adapter. A position beyond the list makes get throw.
        for (Version version : versions) version.setCheck(false);
        versions.get(position).setCheck(true);
        productAdapter.setCheck();
        // Position 0 shows the original photo. Position n uses cache key n-1 and request type "n";
        // for example, tapping 3 reads bitmaps_effect key 2 or uploads with type "3". A cached
        // result is shown at once. Otherwise type_effect records the key, which the request keeps
        // for storing its downloaded result.
        switch (position) {
            // Restores the original photo without touching cached results; a position with no
            // case, such as 10, only moves the check mark.
            case 0: setPhoto(); break;
            case 1: {
                // A null from bitmaps_effect means this effect has no result yet for the current
                // photo.
                Bitmap bitmap = getDbApp().bitmaps_effect.get(0);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    // Set before saveTempFile because that call reaches setAvatar synchronously,
                    // which captures the value as the key for storing this request's result.
                    type_effect = 0;
                    saveTempFile("1");
                }
            } break;
            case 2: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(1);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 1;
                    saveTempFile("2");
                }
            } break;
            case 3: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(2);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 2;
                    saveTempFile("3");
                }
            } break;
            case 4: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(3);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 3;
                    saveTempFile("4");
                }
            } break;
            case 5: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(4);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 4;
                    saveTempFile("5");
                }
            } break;
            case 6: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(5);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 5;
                    saveTempFile("6");
                }
            } break;
            case 7: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(6);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 6;
                    saveTempFile("7");
                }
            } break;
            case 8: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(7);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 7;
                    saveTempFile("8");
                }
            } break;
            case 9: {
                Bitmap bitmap = getDbApp().bitmaps_effect.get(8);
                if (bitmap!=null) {
                    binding.imageAvatar.setImageBitmap(null);
                    binding.imageAvatar.setImageBitmap(bitmap);
                } else {
                    type_effect = 8;
                    saveTempFile("9");
                }
            } break;
        }
    }

    /**
     * Shows the static photo and records it as getDbApp().user_avatar_bitmap; with no photo, both
     * the view and that field are left as they were.
     */
    private void setPhoto() {
        if (bitmap != null) {
            binding.imageAvatar.setDrawingCacheEnabled(true);
            binding.imageAvatar.setImageBitmap(bitmap);
            getDbApp().user_avatar_bitmap = bitmap;
        }
    }

    private void initView() {
        // The list order fixes the positions that onClick maps to effects.
        versions.addAll(Version.Companion.getList());
        binding.listEffect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.listEffect.setAdapter(productAdapter);
        binding.listEffect.setHasFixedSize(true);
        // Keeps up to six off-screen item views ready for reuse without rebinding.
        binding.listEffect.setItemViewCacheSize(6);
        productAdapter.setOnClickListener(this);
        //set count image
        if (!getDbApp().setUriFileList.isEmpty()) {
            binding.textView23.setText(String.valueOf(getDbApp().setUriFileList.size()));
        } else {
            binding.textView23.setText("1");
        }
    }

    private void initClick() {
        binding.btnTakePhotoBottom.setOnClickListener(v -> {
            // Without an entry under key 1 the photo is first written and stored there, then
            // TakePhotoActivity opens; if the write fails nothing is stored and the screen stays.
            // With an entry it opens at once.
            if (!getDbApp().setUriFileList.containsKey(1)) {
                saveTempFileUri(1);
            } else {
                startActivity(new Intent(this, TakePhotoActivity.class));
            }
        });
        // Closes at once, unlike the back key, which needs a second press.
        binding.imageBack.setOnClickListener(v -> finish());
        // Uploads whatever the image view shows, the original or an effect result.
        binding.buttonEffect.setOnClickListener(v -> saveTempFileEffect());
    }

    /**
     * Each call writes a new file whose name carries the current milliseconds, so earlier files
     * stay in ImgAvatarUri; the Uri is recorded under key i only after the JPEG is fully written.
     */
    private void saveTempFileUri(int i) {
        File filesDir = getFilesDir();
        File dir = new File(filesDir + "/ImgAvatar");
        binding.imageAvatar.setDrawingCacheEnabled(true);
        FileOutputStream outputStream = null;
        File file = new File(filesDir + "/ImgAvatarUri");
        // mkdir returns false when the directory already exists, which is ignored; createNewFile
        // below then works in the existing directory.
        file.mkdir();
        File outFile = new File(file + "/temp_uri"+System.currentTimeMillis()+".jpg");
        if (outFile.exists()) {
            outFile.delete();
        }
        try {
            outFile.createNewFile();
            outputStream = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            Log.e("IOException", e.getLocalizedMessage());
            // A photo that could not be written is not kept.
            showError(e.getLocalizedMessage());
            return;
        }
        getDbApp().setUriFileList.put(i, Uri.fromFile(outFile));
        startActivity(new Intent(this, TakePhotoActivity.class));
    }

    /**
     * Overwrites files/ImgAvatar/temp.jpg with the photo, then sends it tagged with effect type s.
     */
    private void saveTempFile(String s) {
        File filesDir = getFilesDir();
        File dir = new File(filesDir + "/ImgAvatar");
        binding.imageAvatar.setDrawingCacheEnabled(true);
        FileOutputStream outputStream = null;
        File file = new File(filesDir + "/ImgAvatar");
        // File.delete removes a directory only when it is empty, so when an earlier temp file is
        // inside, the directory stays and the exists check below deletes that file instead.
        file.delete();
        file.mkdir();
        File outFile = new File(file + "/temp.jpg");
        if (outFile.exists()) {
            outFile.delete();
        }
        try {
            outFile.createNewFile();
            outputStream = new FileOutputStream(outFile);
            // Compresses the static source photo, not the view, so every effect is made from the
            // original even while another result is on screen.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            Log.e("IOException", e.getLocalizedMessage());
            // A photo that could not be written is not sent.
            showError(e.getLocalizedMessage());
            return;
        }
        setAvatar(outFile,s);
    }

    /**
     * Writes what imageAvatar currently draws to files/ImgAvatar/temp_cartoon.jpg and sends it for
     * minting.
     */
    private void saveTempFileEffect() {
        File filesDir = getFilesDir();
        File dir = new File(filesDir + "/ImgAvatar");
        binding.imageAvatar.setDrawingCacheEnabled(true);
        // Destroying the cache first makes getDrawingCache render the view anew, so the capture
        // matches the bitmap set last rather than an earlier one.
        binding.imageAvatar.destroyDrawingCache();
        Bitmap bitmapd = binding.imageAvatar.getDrawingCache();
        FileOutputStream outputStream = null;
        File file = new File(filesDir + "/ImgAvatar");
        file.delete();
        file.mkdir();
        File outFile = new File(file + "/temp_cartoon.jpg");
        if (outFile.exists()) {
            outFile.delete();
        }
        try {
            outFile.createNewFile();
            outputStream = new FileOutputStream(outFile);
            bitmapd.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            Log.e("IOException", e.getLocalizedMessage());
            // An image that could not be written is not minted.
            showError(e.getLocalizedMessage());
            return;
        }
        setMintingAvatar(outFile);
    }

    private void setAvatar(File file, String type) {
        // The answer is stored under the key of this request, whichever effect was tapped since.
        Integer key = type_effect;
        // The lambda sets type_effect_loading just before SetAvatarSuccess starts the Picasso
        // load, so target stores the result under this request's key.
        presenter.attachView(value -> {
            type_effect_loading = key;
            SetAvatarSuccess(value);
        });
        // The file goes as a multipart part named image with its file name; the effect type goes
        // as a text/plain part named type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        List<MultipartBody.Part> files = new ArrayList<>();
        files.add(body);
        Map<String, RequestBody> data = new HashMap<>();
        data.put("type", toRequestBody(type));
        presenter.sendAvatar(body,data);
    }

    private void setMintingAvatar(File file){
        // The stored id is the default payment intent; it is replaced below when coinbasePay or
        // googlePay is set.
        String paymentId = SharedPrefManager.getPrefVal(EffectCreateActivity.this,"payment_id");
        presenter_minting.attachView(this);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        List<MultipartBody.Part> files = new ArrayList<>();
        files.add(body);
        Map<String, RequestBody> data = new HashMap<>();
        data.put("in_recent", toRequestBody(mintingPay.in_recent));
        data.put("mint_priority", toRequestBody(mintingPay.mint_priority));
        // Map.put replaces earlier values, so the later checks override this stripe default; for
        // example, with both flags true the request carries google_pay and googleId.
        data.put("payment_type", toRequestBody("stripe"));
        data.put("payment_intent_id", toRequestBody(paymentId));
        if (coinbasePay){
            data.put("payment_type", toRequestBody("coinbase"));
            data.put("payment_intent_id", toRequestBody(coinbaseId));
        }
        if (googlePay){
            data.put("payment_type", toRequestBody("google_pay"));
            data.put("payment_intent_id", toRequestBody(googleId));
        }
        presenter_minting.sendAvatar(body,data);
    }

    /**
     * Wraps a string as a text/plain body for one multipart form field.
     */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The loader callbacks only toggle the visibility passed to showLoad.
     */
    @Override
    public void startLoader() {
        showLoad(View.VISIBLE);
    }

    @Override
    public void stopLoader() {
        showLoad(View.GONE);
    }

    /**
     * Shows the loader and hands the result location in value.getData() to Picasso; target
     * receives the bitmap, shows it and caches it.
     */
    @Override
    public void SetAvatarSuccess(Selfie value) {
        // Drops the view's cached drawing so a later capture reflects the new image.
        binding.imageAvatar.destroyDrawingCache();
        try {
            showLoad(View.VISIBLE);
            Picasso.get()
                    .load(value.getData())
                    .error(R.drawable.loading_xxi)
                    .placeholder(R.drawable.loading_xxi)
                    .into(target);
        } catch (Exception e){}
    }

    @Override
    public void SetAvatarSuccess(Uploadedselfie value) {
        // Records in the shared SingletonClassApp state that minting finished, and sets payed
        // selfies to null.
        SingletonClassApp.getInstance().load_good = true;
        SingletonClassApp.getInstance().minting_finish = true;
        SingletonClassApp.getInstance().userData.getData().setPayedSelfies(null);
        // A mint_priority of "lazy" stores 1 in mitting; any other value stores 2.
        if (mintingPay.mint_priority.equals("lazy")){
            SingletonClassApp.getInstance().mitting = 1;
        } else {
            SingletonClassApp.getInstance().mitting = 2;
        }
        // The payment id is cleared so it is not sent again with a later minting upload.
        SharedPrefManager.setPrefVal(EffectCreateActivity.this,"payment_id","");
        finish();
    }

    /**
     * Kept in a field because Picasso holds a Target only weakly; a local target could be
     * collected before the bitmap arrives.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded (final Bitmap bitmap, Picasso.LoadedFrom from){
            binding.imageAvatar.setImageBitmap(bitmap);
            binding.imageAvatar.destroyDrawingCache();
            // A new load into this target cancels the one before, so the key set when this load
            // started is the one of this result.
            getDbApp().bitmaps_effect.put(type_effect_loading,bitmap);
            showLoad(View.GONE);
        }

        @Override
        public void onBitmapFailed (Exception e, Drawable errorDrawable){
            // Nothing is cached on failure, so tapping the same effect again sends a new request.
            showLoad(View.GONE);
        }

        @Override
        public void onPrepareLoad (Drawable placeHolderDrawable){
            // Picasso calls this before loading starts, so the loader is visible for the whole
            // load.
            showLoad(View.VISIBLE);
        }
    };

    @Override
    public void showInternetError(Function0<Unit> action) {

    }
}
