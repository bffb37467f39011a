/*
 * Lets the user fill four numbered photo slots from the document picker or the camera, then tap a
 * filled slot to hand its bitmap on and close. The slots are the keys 1 to 4 of setUriFileList,
 * reached through getDbApp(), with a Uri as each value. A tap on a slot, or on the bottom button,
 * sets photo_set and opens a bottom sheet. Its buttons launch either the picker or a camera
 * capture into a file from createImageFile. Each result callback passes a uri to setImg, which
 * stores it under photo_set and redraws through setViewStatusPhoto.
 */
package com.torletor.selfies.ui.mainphoto.ui.takephoto;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torletor.selfies.R;
import com.torletor.selfies.databinding.ActivityTakePhotoBinding;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.mainphoto.ui.effectcreate.EffectCreateActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TakePhotoActivity extends BaseActivity {

    /**
     * Inflated in onCreate; every method below reads views through it, so none may run before
     * that.
     */
    ActivityTakePhotoBinding binding;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Made anew while the picker or camera was in front: its slot and camera file return.
            photo_set = savedInstanceState.getInt("photo_set");
            currentPhotoPath = (File) savedInstanceState.getSerializable("currentPhotoPath");
        }
        // The binding is inflated before setListener and setImageToUri because both reach views
        // through it.
        binding = ActivityTakePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
        // Draws the slots already present in the map, such as ones filled during an earlier visit
        // to this screen.
        setImageToUri();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or the pending slot and camera
        // file are lost on recreation.
        outState.putInt("photo_set", photo_set);
        outState.putSerializable("currentPhotoPath", currentPhotoPath);
    }

    private void setListener() {
        binding.textViewBack.setOnClickListener(view ->
                finish());
        binding.imageBack2.setOnClickListener(view ->
                finish());
        binding.btnTakePhotoBottom.setOnClickListener(view -> {
            // 5 matches no slot, so the value only stays if all four keys exist; then no branch
            // runs and no sheet opens. Example: with slots 1 and 3 filled, the chain stops at slot
            // 2.
            photo_set = 5;
            if (!getDbApp().setUriFileList.containsKey(1)) {
                photo_set = 1;
                showImgPanel();
            } else if (!getDbApp().setUriFileList.containsKey(2)) {
                photo_set = 2;
                showImgPanel();
            } else if (!getDbApp().setUriFileList.containsKey(3)) {
                photo_set = 3;
                showImgPanel();
            } else if (!getDbApp().setUriFileList.containsKey(4)) {
                photo_set = 4;
                showImgPanel();
            }
        });

        binding.itemPhoto1.setOnClickListener(view -> {
            photo_set = 1;
            showImgPanel();
        });
        binding.itemPhoto2.setOnClickListener(view -> {
            photo_set = 2;
            showImgPanel();
        });
        binding.itemPhoto3.setOnClickListener(view -> {
            photo_set = 3;
            showImgPanel();
        });
        binding.itemPhoto4.setOnClickListener(view -> {
            photo_set = 4;
            showImgPanel();
        });
    }

    /**
     * For each slot, a filled key hides the add item, shows the delete icon and makes the image
     * clickable. An empty key shows the add item, hides the delete icon and clears both bitmap and
     * listener, so tapping an empty image does nothing. Listeners are attached again on every
     * call.
     */
    private void setViewStatusPhoto() {

        if (getDbApp().setUriFileList.containsKey(1)) {
            binding.itemPhoto1.setVisibility(View.GONE);
            binding.imageViewPhotoDel1.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel1.setOnClickListener(view -> {
                // Calling this method again right after the removal resets that slot's views and
                // the count.
                getDbApp().setUriFileList.remove(1);
                setViewStatusPhoto();
            });
            binding.imageSetPhoto1.setOnClickListener(view -> {
                showLoad(View.VISIBLE);
                // Loading goes into the target field, which the activity holds strongly; Picasso
                // keeps only a weak reference to a Target, so an unreferenced one could be
                // collected before its callback.
                Picasso.get()
                        .load(getDbApp().setUriFileList.get(1))
                        .error(R.drawable.loading_xxi)
                        .placeholder(R.drawable.loading_xxi)
                        .into(target);
            });
        } else {
            binding.itemPhoto1.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel1.setVisibility(View.GONE);
            binding.imageSetPhoto1.setImageBitmap(null);
            binding.imageSetPhoto1.setOnClickListener(null);
        }

        if (getDbApp().setUriFileList.containsKey(2)) {
            binding.itemPhoto2.setVisibility(View.GONE);
            binding.imageViewPhotoDel2.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel2.setOnClickListener(view -> {
                getDbApp().setUriFileList.remove(2);
                setViewStatusPhoto();
            });
            binding.imageSetPhoto2.setOnClickListener(view -> {
                showLoad(View.VISIBLE);
                Picasso.get()
                        .load(getDbApp().setUriFileList.get(2))
                        .error(R.drawable.loading_xxi)
                        .placeholder(R.drawable.loading_xxi)
                        .into(target);
            });
        } else {
            binding.itemPhoto2.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel2.setVisibility(View.GONE);
            binding.imageSetPhoto2.setImageBitmap(null);
            binding.imageSetPhoto2.setOnClickListener(null);
        }

        if (getDbApp().setUriFileList.containsKey(3)) {
            binding.itemPhoto3.setVisibility(View.GONE);
            binding.imageViewPhotoDel3.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel3.setOnClickListener(view -> {
                getDbApp().setUriFileList.remove(3);
                setViewStatusPhoto();
            });
            binding.imageSetPhoto3.setOnClickListener(view -> {
                showLoad(View.VISIBLE);
                Picasso.get()
                        .load(getDbApp().setUriFileList.get(3))
                        .error(R.drawable.loading_xxi)
                        .placeholder(R.drawable.loading_xxi)
                        .into(target);
            });
        } else {
            binding.itemPhoto3.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel3.setVisibility(View.GONE);
            binding.imageSetPhoto3.setImageBitmap(null);
            binding.imageSetPhoto3.setOnClickListener(null);
        }

        if (getDbApp().setUriFileList.containsKey(4)) {
            binding.itemPhoto4.setVisibility(View.GONE);
            binding.imageViewPhotoDel4.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel4.setOnClickListener(view -> {
                getDbApp().setUriFileList.remove(4);
                setViewStatusPhoto();

            });
            binding.imageSetPhoto4.setOnClickListener(view -> {
                showLoad(View.VISIBLE);
                Picasso.get()
                        .load(getDbApp().setUriFileList.get(4))
                        .error(R.drawable.loading_xxi)
                        .placeholder(R.drawable.loading_xxi)
                        .into(target);
            });
        } else {
            binding.itemPhoto4.setVisibility(View.VISIBLE);
            binding.imageViewPhotoDel4.setVisibility(View.GONE);
            binding.imageSetPhoto4.setImageBitmap(null);
            binding.imageSetPhoto4.setOnClickListener(null);
        }

        // Shows how many slots are filled, from 0 to 4.
        binding.textView23.setText(String.valueOf(getDbApp().setUriFileList.size()));
    }

    private Target target = new Target() {

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // The bitmap is handed over through a static field of EffectCreateActivity, and
            // setNewPhoto is raised on the app object before this screen closes.
            EffectCreateActivity.bitmap = bitmap;
            getDbApp().setNewPhoto = true;
            finish();
            showLoad(View.GONE);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            // On failure the screen stays open with the loader hidden, so the user can tap the
            // slot again.
            showLoad(View.GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // The loader also shows while Picasso prepares the request, not only from the click
            // handler.
            showLoad(View.VISIBLE);
        }
    };

    /**
     * Loads each stored uri into its slot's image view. It then leaves visibility of the delete
     * icons and all listeners to setViewStatusPhoto.
     */
    private void setImageToUri() {
        binding.textView23.setText(String.valueOf(getDbApp().setUriFileList.size()));
        if (getDbApp().setUriFileList.containsKey(1)) {
            binding.itemPhoto1.setVisibility(View.GONE);
            Picasso.get()
                    .load(getDbApp().setUriFileList.get(1))
                    .into(binding.imageSetPhoto1);
        }
        if (getDbApp().setUriFileList.containsKey(2)) {
            binding.itemPhoto2.setVisibility(View.GONE);
            Picasso.get()
                    .load(getDbApp().setUriFileList.get(2))
                    .into(binding.imageSetPhoto2);
        }
        if (getDbApp().setUriFileList.containsKey(3)) {
            binding.itemPhoto3.setVisibility(View.GONE);
            Picasso.get()
                    .load(getDbApp().setUriFileList.get(3))
                    .into(binding.imageSetPhoto3);
        }
        if (getDbApp().setUriFileList.containsKey(4)) {
            binding.itemPhoto4.setVisibility(View.GONE);
            Picasso.get()
                    .load(getDbApp().setUriFileList.get(4))
                    .into(binding.imageSetPhoto4);
        }
        setViewStatusPhoto();

    }

    private void setPhoto() {
    }

    /**
     * Stores the uri under slot 1 to 4, replacing any earlier one, and shows it at once. Any other
     * slot value, such as the 5 left when all slots are full, changes nothing but still redraws
     * the views.
     */
    private void setImg(int slot, Uri uri) {
        if (slot == 1) {
            binding.itemPhoto1.setVisibility(View.GONE);
            if (getDbApp().setUriFileList.containsKey(1)) {
                getDbApp().setUriFileList.remove(1);
            }
            getDbApp().setUriFileList.put(1, uri);
            Picasso.get()
                    .load(uri)
                    .into(binding.imageSetPhoto1);
        } else if (slot == 2) {
            binding.itemPhoto2.setVisibility(View.GONE);
            if (getDbApp().setUriFileList.containsKey(2)) {
                getDbApp().setUriFileList.remove(2);
            }
            getDbApp().setUriFileList.put(2, uri);
            Picasso.get()
                    .load(uri)
                    .into(binding.imageSetPhoto2);
        } else if (slot == 3) {
            binding.itemPhoto3.setVisibility(View.GONE);
            if (getDbApp().setUriFileList.containsKey(3)) {
                getDbApp().setUriFileList.remove(3);
            }
            getDbApp().setUriFileList.put(3, uri);
            Picasso.get()
                    .load(uri)
                    .into(binding.imageSetPhoto3);

        } else if (slot == 4) {
            binding.itemPhoto4.setVisibility(View.GONE);
            if (getDbApp().setUriFileList.containsKey(4)) {
                getDbApp().setUriFileList.remove(4);
            }
            getDbApp().setUriFileList.put(4, uri);
            Picasso.get()
                    .load(uri)
                    .into(binding.imageSetPhoto4);
        }
        setViewStatusPhoto();

    }

    /**
     * The sheet currently shown; its dismiss listener sets it back to null.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * The loader and internet-error hooks from BaseActivity do nothing here; this screen uses
     * showLoad instead.
     */
    @Override
    public void startLoader() {

    }

    @Override
    public void showInternetError(Function0<Unit> callBack) {

    }

    @Override
    public void stopLoader() {

    }

    /**
     * The slot that the pending picker or camera result will fill. It is set before showImgPanel
     * and read only when the result arrives; the saved state keeps it across a recreation.
     */
    private int photo_set = 1;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> openImgActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick changes nothing, and photo_set keeps its value until the next
                // slot tap.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Only one uri is stored in the slot: getData(), or the first of several chosen
                    // files, which come in the clip data instead.
                    setImg(photo_set, data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri());
                }
            });

    public void openImgActivityForResult() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns content uris that can be opened as
        // streams, and it allows several files to be chosen.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // The base type is JPEG, but EXTRA_MIME_TYPES widens the choice to JPEG and PNG.
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
        openImgActivityResultLauncher.launch(intent);

    }


    /**
     * The camera file of the latest capture, set by createImageFile before launch and kept in the
     * saved state. The result callback reads it because the image is written to this file rather
     * than returned in the result.
     */
    private File currentPhotoPath;
    /**
     * The camera returns no image in the result, so only the result code matters; the data call
     * discards its value.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        result.getData();
                        // The camera wrote the photo into the file created beforehand
                        setImg(photo_set, Uri.fromFile(currentPhotoPath));
                    }
                }
            });

    public void openSomeActivityForResult() {
        // The capture intent needs EXTRA_OUTPUT so the full-size image is written to a file
        // instead of coming back in the result as a thumbnail.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        File photoFile = null;
        try {
            // Creating the file also records it in currentPhotoPath, which the result callback
            // depends on.
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The camera app receives a content uri because a file: uri passed to another app
            // throws FileUriExposedException on newer Android versions. The authority string must
            // match the one declared for the FileProvider.
            Uri photoURI = FileProvider.getUriForFile(TakePhotoActivity.this,
                    "com.torletor.selfies.provider",
                    photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            someActivityResultLauncher.launch(intent);

        }
    }

    /**
     * Makes a new empty file in the app's external Pictures directory and records it as
     * currentPhotoPath. The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_", then
     * createTempFile appends random digits and ".jpg", so two captures in the same second still
     * get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir gives an app-specific directory, which needs no storage permission
        // and is deleted along with the app.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Stored before launch so the result callback, and the saved state, can find the file the
        // camera writes to.
        currentPhotoPath = image;
        return image;
    }

    /**
     * Show panel select image
     */
    private void showImgPanel() {
        // Inflated without a parent because the sheet supplies its own container through
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.sheet_img, null);
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        // btn_card_pay opens the document picker; the sheet closes right after the launch.
        view.findViewById(R.id.btn_card_pay).setOnClickListener(v -> {
            openImgActivityForResult();
            mBottomSheetDialog.dismiss();
        });
        // btn_google_pay starts the camera capture, which may launch nothing if the file cannot be
        // created.
        view.findViewById(R.id.btn_google_pay).setOnClickListener(v -> {
            openSomeActivityForResult();
            mBottomSheetDialog.dismiss();
        });
        mBottomSheetDialog.show();
        // The dismiss listener runs for button taps and for swipes alike, clearing the field in
        // every case.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });


    }
}
