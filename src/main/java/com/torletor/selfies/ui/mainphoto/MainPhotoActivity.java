/*
 * Hosts the signed-in main screen: a bottom navigation bar drives a NavController between home,
 * collection and notifications, while the dashboard item opens a bottom sheet for picking or
 * taking a photo. A picked document URI or the camera's output file is handed to PhotoActivity
 * through its static uri field before that activity starts. On creation and on every resume the
 * user is loaded through NotificationsViewModel; an unverified email or a load error clears the
 * stored bearer token and leaves the screen. Flags shared through SingletonClassApp and getDbApp()
 * (start_app, mitting, load_avatar, link_nft) steer one-off actions, and a ConnectionReceiver plus
 * a direct network check show or hide the no-connection view.
 */
package com.torletor.selfies.ui.mainphoto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.ConnectionReceiver;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.ActivityMainPhotoBinding;
import com.torletor.selfies.model.userdata.Wallet;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.MainLoginActivity;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.mainphoto.menuinterface.GoMenuInterface;
import com.torletor.selfies.ui.mainphoto.ui.linknftopen.NftLinkActivity;
import com.torletor.selfies.ui.mainphoto.ui.photo.PhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.NotificationsViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MainPhotoActivity extends BaseActivity implements ConnectionReceiver.ReceiverListener, GoMenuInterface  {

    private BottomNavigationView navView;
    /**
     * Set by the first back press that finds nothing to pop, and cleared 2000 ms later; a second
     * press while it is true leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private NavController navController;
    private NavOptions navOptions;
    /**
     * Request code checked in onActivityResult; the launchers below do not use it.
     */
    private static final int CAMERA_IMAGE_REQ_CODE = 103;

    private Uri mCameraUri = null;
    private Uri mGalleryUri = null;
    private Uri mProfileUri = null;

    /**
     * Null whenever no sheet is showing, because the dismiss listener clears it.
     */
    private BottomSheetDialog mBottomSheetDialog;

    private NotificationsViewModel mViewModel;
    private ActivityMainPhotoBinding binding;

    private GoMenuInterface goMenuInterface;

    /**
     * File the camera was told to write into; createImageFile sets it and onSaveInstanceState
     * keeps it, so someActivityResultLauncher can still build the URI after the activity is
     * recreated.
     */
    private File currentPhotoPath;

    private ConnectionReceiver connectionReceiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registerReceiver in checkConnection.
        unregisterReceiver(connectionReceiver);
        // Clearing start_app makes the next MainPhotoActivity created open on the notifications
        // tab again, through setupViewModel.
        SingletonClassApp.getInstance().start_app = false;
    }

    public MainPhotoActivity() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Made anew while the camera was in front: the file it writes into returns.
            currentPhotoPath = (File) savedInstanceState.getSerializable("currentPhotoPath");
        }
        binding = ActivityMainPhotoBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        navView = findViewById(R.id.nav_view);
        goMenuInterface = this;
        navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setEnterAnim(R.anim.fadein)
                .setExitAnim(R.anim.fadeout)
                .build();

        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main_photo);

        // The item listener this installs is replaced by the one set next, while the destination
        // listener it also adds keeps the checked item in step with navigation.
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Each tab pops the current entry, then navigates with navOptions; single-top stops a
        // second copy of the same destination, and restoreState brings back saved tab state.
        navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.navigation_home: {
                        navController.popBackStack();
                        navController
                                .navigate(R.id.navigation_home, null, navOptions);
                    }
                    return true;
                    // Only opens the picker sheet without navigating; returning true still marks
                    // the item as selected.
                    case R.id.navigation_dashboard:
                        startPhoto();
                        return true;
                    case R.id.navigation_my_colection:

                        navController.popBackStack();
                        navController
                                .navigate(R.id.myCollectionFragment, null, navOptions);
                        return  true;
                    case R.id.navigation_notifications:

                        navController.popBackStack();
                        navController
                                .navigate(R.id.navigation_notifications, null, navOptions);
                        return true;
                }
                // Unknown ids return false, so the bar leaves its selection unchanged.
                return false;
            }
        });

        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                Log.e("Nav", ""+ destination.getId());
                 // Reaching the dashboard destination by any route opens the same picker sheet as
                 // tapping its item.
                 if (destination.getId() == R.id.navigation_dashboard) {
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             startPhoto();
                         }
                     });


                 }
            }
        });




        // Must follow the navigation setup, since setupViewModel may select the notifications tab
        // and loadUser needs mViewModel.
        setupViewModel();


        checkConnection();
        // Runs last, so NftLinkActivity opens on top of this screen when getDbApp().link_nft is
        // set.
        checkLinkNft();

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so it can go into the bundle as it is; a null path is stored as
        // null.
        outState.putSerializable("currentPhotoPath", currentPhotoPath);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);







        // An OK result under 222 is only logged, then still reaches the else branch below, because
        // 222 is not CAMERA_IMAGE_REQ_CODE.
        if (resultCode == RESULT_OK && requestCode == 222){
            Log.e("file_copy_main", data.getData().getPath());
        }


        // Any result other than an OK one under CAMERA_IMAGE_REQ_CODE, a cancelled one included,
        // navigates to home.
        if (resultCode == RESULT_OK && requestCode == CAMERA_IMAGE_REQ_CODE) {
            mCameraUri = data.getData();
            Log.e("file", mCameraUri.getPath());
            // PhotoActivity reads its static uri field, so it has to be set before startActivity.
            PhotoActivity.uri = mCameraUri;
            Intent intent = new Intent(this, PhotoActivity.class);
            startActivity(intent);


        } else {
            navController.navigate(R.id.navigation_home);
        }



    }

    public void Exit(){
        // Finishes this activity and those below it in the task that share its affinity.
        finishAffinity();
    }


    private void setupViewModel(){

        // The factory wraps an ApiHelper around the Retrofit service, so the view model makes its
        // calls through that helper.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(NotificationsViewModel.class);

         // Only while start_app is false, which means once after each onDestroy, does startup
         // select notifications; setSelectedItemId runs the item listener, which performs the
         // navigation.
         if (!SingletonClassApp.getInstance().start_app) {
             navView.setSelectedItemId(R.id.navigation_notifications);
             SingletonClassApp.getInstance().start_app = true;
         }


        loadUser();

    }


    private void showImgPanel() {
        // Inflated with a null parent because the dialog supplies the container.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.sheet_img, null);
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);

        // Despite its id, btn_card_pay opens the document picker.
        view.findViewById(R.id.btn_card_pay).setOnClickListener(v -> {
            openImgActivityForResult();
            mBottomSheetDialog.dismiss();

        });

        // Despite its id, btn_google_pay opens the camera.
        view.findViewById(R.id.btn_google_pay).setOnClickListener(v -> {
            openSomeActivityForResult();
            mBottomSheetDialog.dismiss();
        });

        mBottomSheetDialog.show();
        // Set after show, which is still before any dismissal can occur.
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);
    }

    public void startPhoto() {
        showImgPanel();
    }


    @Override
    public void onBackPressed() {

        // Back first leaves the current nav destination; the double-press rule applies only when
        // the stack has nothing left to pop.
        if (!navController.popBackStack()) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Example: a first press at 0 ms shows the toast, a second at 1500 ms exits, but if it
            // comes at 2500 ms the flag is already false and the toast shows again.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

            // Called both here and from onCreate through setupViewModel; each call adds another
            // observer with this activity as lifecycle owner.
            loadUser();


            if (SingletonClassApp.getInstance().mitting > 0) {
                // The message depends on getDbApp().mitting equal to 1, while the test above and
                // the reset below use SingletonClassApp's counter; resetting it makes the dialog
                // show once per value set.
                if (getDbApp().mitting == 1) {
                    errorEditDialog("Minting in progress", "Execution time about 4 hours");
                } else {
                    errorEditDialog("Minting in progress", "Execution time about 2 minutes");
                }
                SingletonClassApp.getInstance().mitting = 0;
            }




            checkConnection();

            // A set load_avatar pops one nav entry and is cleared, so it acts only on the first
            // resume after it is set.
            if (getDbApp().load_avatar) {
                navController.popBackStack();
                getDbApp().load_avatar = false;
            }




    }

    @Override
    protected void onPause() {
        super.onPause();
        // Refreshes the banner and points the static ConnectionReceiver.Listener back at this
        // activity; the receiver itself is not registered again.
        checkConnection();
    }


    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> openImgActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result-> {
                if (result.getResultCode() == RESULT_OK)
                {
                    Intent data = result.getData();
                    // Only one URI is passed on to PhotoActivity through its static field: getData,
                    // or the first of several chosen files, which come in the clip data instead.
                    PhotoActivity.uri = data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri();
                    startActivity(new Intent(this, PhotoActivity.class));
                }
            });

    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result-> {
                // A cancelled capture does nothing here, and the empty temp file created for it
                // stays in the pictures directory.
                if (result.getResultCode() == RESULT_OK)
                {
                    Intent data = result.getData();
                    // When EXTRA_OUTPUT is given, the camera writes to that file and the returned
                    // intent may carry no URI, so the path comes from currentPhotoPath.
                    // createImageFile sets it just before launch; the saved state keeps it.
                    PhotoActivity.uri = Uri.fromFile(currentPhotoPath);
                    startActivity(new Intent(this, PhotoActivity.class));
                }
            });

    public void openImgActivityForResult(){
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Several files may be chosen; openImgActivityResultLauncher keeps only one.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
          intent.setType("image/jpeg");

        // Lists JPEG and PNG as the accepted types alongside the jpeg type set on the intent.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});

        openImgActivityResultLauncher.launch(intent);
    }

    public void openSomeActivityForResult(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        // If the file cannot be created, photoFile stays null and the camera is never launched, so
        // the tap has no visible effect.
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        //Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority must match a FileProvider declared for the app whose paths cover the
            // external pictures directory; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.torletor.selfies.provider",
                    photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            someActivityResultLauncher.launch(intent);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile inserts random characters between prefix and suffix, so two captures in
        // the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // This side effect is what someActivityResultLauncher relies on after the camera returns.
        currentPhotoPath =  image;
        return image;
    }

    private void loadUser() {

        showLoad(View.VISIBLE);
        mViewModel.getUser().observe(this, userModelResource -> {
            switch (userModelResource.getStatus()) {
                case SUCCESS:

                    // requireNonNull throws if a SUCCESS resource carries no data; a missing email
                    // or a null verification time both count as unverified.
                    if (Objects.requireNonNull(userModelResource.getData()).getData().getEmail() == null || Objects.requireNonNull(userModelResource.getData()).getData().getEmail_verified_at() == null) {
                        SingletonClassApp.getInstance().email_verifications = false;
                        SingletonClassApp.getInstance().bearer_token = "";
                        SharedPrefManager.setPrefVal(this, "bearer_token", "");

                        mViewModel.onCleared();
                        // finishAffinity only schedules the finish, so this instance can still
                        // start a fresh MainPhotoActivity on the next line.
                        finishAffinity();
                        startActivity(new Intent(this, MainPhotoActivity.class));

                    } else {

                        try {

                                showLoad(View.GONE);
                                mViewModel.onCleared();
                                SingletonClassApp.getInstance().userData = userModelResource.getData();

                            try {
                                // A null wallet makes both toString calls below throw, so wallet
                                // and type each fall back to an empty string.
                                Wallet wallet = userModelResource.getData().getData().getWallet();

                                // The wallet address and type are parsed from the third and fifth fields of Wallet.toString()
                                try {
                                    Log.e("Error_sub", wallet.toString());

                                    // Wallet.toString() is split on commas and the field is split
                                    // on "=". For example, "Wallet(id=7, user=3, address=x1,
                                    // net=a, type=b)" gives fields[2] " address=x1" and pair[1] "x1".
                                    // A value that itself holds a comma or "=" shifts or cuts the
                                    // fields, and any resulting exception leaves an empty string.
                                    String fields[] = wallet.toString().split(",");
                                    Log.e("Error_sub", fields[2]);

                                    String pair[] = fields[2].split("=");
                                    Log.e("Error_sub", pair[1]);


                                    SingletonClassApp.getInstance().wallet = pair[1];

                                } catch (Exception e) {
                                    SingletonClassApp.getInstance().wallet = "";

                                }

                                try {
                                    String fields[] = wallet.toString().split(",");
                                    Log.e("Error_sub", fields[2]);

                                    // With the example above, fields[4] is " type=b)" and pair[1]
                                    // is "b)", closing parenthesis included; fewer than five
                                    // fields leaves type empty.
                                    String pair[] = fields[4].split("=");
                                    Log.e("Error_sub", pair[1]);


                                    SingletonClassApp.getInstance().type = pair[1];

                                } catch (Exception e) {
                                    SingletonClassApp.getInstance().type = "";

                                }

                            } catch (Exception exception) {
                                Log.e("Error_sub", exception.getLocalizedMessage());

                            }

                        } catch (Exception exception) {
                            Log.e("Error_sub", exception.getLocalizedMessage());
                        }

                    }

                    break;
                // An error clears the token, closes every activity in the task and sends the user
                // back to the login screen.
                case ERROR:
                    showLoad(View.GONE);
                    Log.d("token2", userModelResource.getMessage());
                    SingletonClassApp.getInstance().bearer_token = "";
                    SharedPrefManager.setPrefVal(this, "bearer_token", "");
                    // As in the unverified case, startActivity still runs after the task's
                    // activities are told to finish, leaving only the login screen.
                    Exit();
                    startActivity(new Intent(this, MainLoginActivity.class));
                    break;
                case LOADING:

                    break;
            }
        });
    }

    public void setUserCollectionFragment() {
        // Selecting the item runs the item listener, which pops and navigates to the collection.
        navView.setSelectedItemId(R.id.navigation_my_colection);
    }


    private void checkConnection() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered once, on creation; onDestroy unregisters it.
        if (connectionReceiver == null) {
            connectionReceiver = new ConnectionReceiver();
            registerReceiver(connectionReceiver, intentFilter);
        }
        // The static listener is set on every call, so the latest activity to call this receives
        // onNetworkChange.
        ConnectionReceiver.Listener = this;

        ConnectivityManager con_manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active_network = con_manager.getActiveNetworkInfo();
        // A network that is only connecting already counts as connected and hides the
        // no-connection view.
        boolean is_connected = active_network != null && active_network.isConnectedOrConnecting();
        if (is_connected) {
            showNoConnection(View.GONE);
        } else {
            showNoConnection(View.VISIBLE);
        }


    }

    private void checkLinkNft() {
        if (getDbApp().link_nft != null) {
            startActivity(new Intent(this, NftLinkActivity.class));
        }
    }


    @Override
    public void startLoader() {

    }

    @Override
    public void stopLoader() {

    }

    @Override
    public void showInternetError(Function0<Unit> function0) {

    }

    @Override
    public void onNetworkChange(boolean isConnect) {

        // Called by ConnectionReceiver when connectivity changes, and applies the same show/hide
        // rule as checkConnection.
        if (isConnect)
            showNoConnection(View.GONE);
        else
            showNoConnection(View.VISIBLE);



    }

    @Override
    public void goMenuCallBack(int val) {
        Log.e("setMenu", ""+val);

        // A value of 1 opens the picker sheet, the collection menu id selects that tab through the
        // item listener, and any other value is only logged.
        if (val == 1)
        startPhoto();


        if (val == R.id.navigation_my_colection) {
            navView.setSelectedItemId(val);
        }


    }

}
