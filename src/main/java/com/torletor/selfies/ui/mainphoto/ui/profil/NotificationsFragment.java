/*
 * Profile screen: it loads the current user through NotificationsViewModel, stores the user data,
 * wallet fields and contract id in the SingletonClassApp singleton, and shows the avatar. Picasso
 * fetches the avatar twice: once into the profile image, and once into a Target whose background
 * thread writes a JPEG under the app's ImgAvatar folder and then raises the static load_avatar
 * flag. Tapping the avatar after that flag is set opens a folder picker, and its result callback
 * copies that JPEG into the chosen folder. The other buttons share the avatar's preview link, open
 * the account, wallet, about and how-it-works screens, switch menu tabs through the host activity,
 * or log out. A separate document picker copies a chosen image into the same folder and builds an
 * upload part from it.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.FileUtils;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.FragmentNotificationsBinding;
import com.torletor.selfies.model.loadselfies.Uploadedselfie;
import com.torletor.selfies.model.userdata.Selfy;
import com.torletor.selfies.model.userdata.Wallet;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.MainLoginActivity;
import com.torletor.selfies.ui.login.base.BaserFragment;
import com.torletor.selfies.ui.login.base.BasicView;
import com.torletor.selfies.ui.mainphoto.menuinterface.GoMenuInterface;
import com.torletor.selfies.ui.mainphoto.ui.profil.aboutus.AboutUsActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.AccountActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.howitworks.HowItWorksActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.presenter.SetAvatarProfilePresenter;
import com.torletor.selfies.ui.mainphoto.ui.profil.presenter.SetAvatarProfileView;
import com.torletor.selfies.ui.mainphoto.ui.profil.wallet.WalletActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NotificationsFragment extends BaserFragment implements SetAvatarProfileView, BasicView, View.OnTouchListener {


    /**
     * Static, so the saved-file path and the ready flag are shared by all instances. The getTarget
     * thread writes both fields; getUser clears them, so a user is never offered another's file.
     */
    private static volatile File sendFile;
    /**
     * Scoped to this fragment by setupViewModel; getUser and logOut observe its LiveData results.
     */
    private NotificationsViewModel mViewModel;
    private FragmentNotificationsBinding binding;
    private static final int RQS_OPEN_DOCUMENT_TREE = 222;
    private GoMenuInterface goMenuInterface;
    /**
     * Read on the main thread by the avatar click and written by the save thread in getTarget;
     * volatile makes that write visible to the click handler without locking.
     */
    private static volatile boolean load_avatar;
    /**
     * Built at field initialisation with this fragment as its view; setAvatar(File) attaches the
     * view again before building an upload part.
     */
    private SetAvatarProfilePresenter presenter = new SetAvatarProfilePresenter(this);
    /**
     * Id of the selfie whose URL equals the user's avatar URL, set in getUser and appended to both
     * share links; it stays null until a match is found.
     */
    private String link_img;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; a target held by a
     * local alone could be garbage-collected before onBitmapLoaded runs.
     */
    private Target avatarTarget;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is created first because initClick, called below, attaches listeners to its
        // views.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // goMenuInterface stays null unless the host activity implements GoMenuInterface, and the
        // two menu-switch buttons assume it is set.
        if (getActivity() instanceof GoMenuInterface)
            this.goMenuInterface = (GoMenuInterface) getActivity();
        // setupViewModel runs last, so the click handlers exist before the user request starts.
        initNav();
        initClick();
        setupViewModel();
        return root;
    }

    /**
     * Returns the view that onCreateView already built; getView() is null before onCreateView
     * returns.
     */
    @Override
    public View provideFragmentView(LayoutInflater inflater,
                                    ViewGroup parent,
                                    Bundle savedInstanceState) {
        return getView();
    }

    /**
     * Copies the picked document into the ImgAvatar folder of internal storage, keeping the last
     * path segment of the URI as the file name.
     */
    private void setImg(Uri uri) {
        Log.e("file_uri", uri.toString());
        // src and sent_src_file are built from the same URI path, so both give the same name; the
        // file content itself is read through the ContentResolver.
        File src = new File(uri.getPath());
        try {
            // mkdirs creates ImgAvatar under the app files directory if it is missing; this is the
            // same folder getTarget writes to.
            File directory = new File(getContext().getFilesDir() + "/ImgAvatar");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File sent_src_file = new File(uri.getPath());
            String fileName = src.getName();
            Log.e("file_name", sent_src_file.getName() + " " + fileName + " ");
            // Only the exact upper-case ".PDF" ending is changed to ".pdf"; every other name is
            // used unchanged.
            File avatarFile = new File(directory.getAbsolutePath(), fileName.replace(".PDF", ".pdf"));

            // A stale file with the same name is deleted, so the copy below starts from an empty
            // file.
            if (avatarFile.exists()) {
                avatarFile.delete();
            }
            // openInputStream throws FileNotFoundException when the URI cannot be opened; the
            // catch then only logs, so nothing is copied and no upload part is built.
            InputStream send_selfi_input = getContext().getContentResolver().openInputStream(uri);
            copyInputStreamToFile(send_selfi_input, avatarFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * Wraps the copied file as a multipart form part named "image", with the file's own name as
     * the part's file name.
     */
    private void setAvatar(File file) {
        presenter.attachView(this);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        Log.e("http", "src.getName() FileName");
    }

    /**
     * Streams the input into the file 1 KB at a time; both streams are closed in finally, whatever
     * the copy outcome.
     */
    private void copyInputStreamToFile(InputStream inputstream, File file) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; with a non-empty buffer it
            // never returns 0.
            while ((len = inputstream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        } finally {
            // Because this block is in finally, setAvatar(file) is reached even after an exception
            // in the loop. If closing either stream throws, the catch skips setAvatar.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputstream.close();
                Log.e("file_name_send", "src.getName() FileName");
                setAvatar(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the system document picker for openable images. Several can be selected, but the
     * result callback copies only one.
     */
    public void openSomeActivityForResult() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/jpeg");
        // EXTRA_MIME_TYPES widens the single image/jpeg type set above, so PNG files can be picked
        // as well.
        String[] mTypes = {"image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mTypes);
        someActivityResultLauncher.launch(intent);
    }

    /**
     * Registered in a field initialiser because registerForActivityResult must be called before
     * the fragment is created; registering it later, in a click handler, would throw
     * IllegalStateException.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled pick returns a result code other than RESULT_OK, and then
                    // nothing is copied.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // A single URI is copied: the one picked, or the first of several, which
                        // come in the clip data with getData() null.
                        setImg(data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri());
                    }
                }
            });

    NavController navController;

    /**
     * requireActivity throws if the fragment is detached; it is attached during onCreateView,
     * where this is called. The nav host id must exist in the activity layout.
     */
    private void initNav() {
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main_photo);
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build();
    }

    private void initClick() {
        // Avatar tap: it saves the avatar only after the save thread in getTarget has written the
        // JPEG and set load_avatar; before that it shows a wait toast.
        binding.profilImg.setOnClickListener(view -> {

            if (load_avatar) {
                // Asks for a folder rather than a file, so the result handler can create a new
                // document inside the granted tree.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                SaveImgActivityResultLauncher.launch(intent);
                // This is the singleton's own load_avatar field, not the static field checked
                // above; SaveImgActivityResultLauncher sets it back to false on a successful pick.
                SingletonClassApp.getInstance().load_avatar = true;
            } else {
                Toast.makeText(getContext(), getString(R.string.please_wait), Toast.LENGTH_LONG).show();
            }
        });
        // Menu switches go through the host activity; R.id.navigation_my_colection here and the
        // literal 1 below are passed to goMenuCallBack as they are.
        binding.buttonChooseProfile.setOnClickListener((view) -> {
            goMenuInterface.goMenuCallBack(R.id.navigation_my_colection);
        });
        // Opens a post-composing web link that carries the preview URL for link_img; any failure
        // to start an activity is caught and logged.
        binding.imageView10.setOnClickListener(view -> {
            try {
                String link = "https://www.twitter.com/intent/tweet?url=https://www.picshare.example/preview/" + link_img;
                Intent tweet = new Intent(Intent.ACTION_VIEW);
                tweet.setData(Uri.parse(link));
                startActivity(tweet);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        });
        // Sends the preview URL as plain text, restricted to one app package. If that app is not
        // installed, startActivity throws and the catch opens a web share link instead.
        binding.imageView9.setOnClickListener(view -> {
            try {
                String link = "https://www.picshare.example/preview/" + link_img;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, link);
                share.setPackage("com.facebook.katana");
                startActivity(share);

            } catch (Exception ignored) {
                ignored.printStackTrace();
                // Facebook app missing: fall back to the web sharer
                String link = "https://www.facebook.com/sharer/sharer.php?u=https://www.picshare.example/preview/" + link_img;
                Intent share = new Intent(Intent.ACTION_VIEW);
                share.setData(Uri.parse(link));
                startActivity(share);
            }
        });
        binding.buttonCreateAnother.setOnClickListener((view) -> {
            goMenuInterface.goMenuCallBack(1);
        });
        binding.textMinting.setOnClickListener((view) -> {

        });

        // Each settings button gets both listeners: onTouch plays the shake animation and returns
        // false, so the click listener still fires.
        binding.buttonLogOut.setOnTouchListener(this);
        binding.buttonLogOut.setOnClickListener((view) -> {
            logOut();
        });
        binding.accountBtn.setOnTouchListener(this);
        binding.accountBtn.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), AccountActivity.class));
        });
        binding.btnWallet.setOnTouchListener(this);
        binding.btnWallet.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), WalletActivity.class));
        });
        binding.btnAboutus.setOnTouchListener(this);
        binding.btnAboutus.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
        });
        binding.btnHowWorks.setOnTouchListener(this);
        binding.btnHowWorks.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), HowItWorksActivity.class));
        });
    }

    /**
     * The factory builds the ViewModel with an ApiHelper wrapped around the Retrofit service;
     * getUser then starts loading the profile at once.
     */
    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(NotificationsViewModel.class);
        getUser();
    }

    /**
     * Loads the avatar URL twice: the first request fills the profile image, with logo_def as
     * placeholder and error image. The second request feeds the save target.
     */
    private void setAvatar(String link) {
        try {
            Picasso.get()
                    .load(link)
                    .error(R.drawable.logo_def)
                    .placeholder(R.drawable.logo_def)
                    .into(binding.profilImg);
        } catch (Exception ignored) {
        }

        try {
            // Each call creates a new target and replaces avatarTarget, so only the latest request
            // keeps a strong reference. Any exception from either load is ignored.
            Picasso.get()
                    .load(link)
                    .error(R.drawable.loading_xxi)
                    .placeholder(R.drawable.loading_xxi)
                    .into(avatarTarget = getTarget(System.currentTimeMillis() + ".jpg", getContext()));
        } catch (Exception ignored) {
        }
        String nftId = String.valueOf(SingletonClassApp.getInstance().userData.getData().getAvatarNftId());
    }

    /**
     * Static, so the anonymous Target holds only the given Context and not this fragment. The name
     * argument is not read; the file name is built from the clock.
     */
    private static Target getTarget(final String name, final Context context) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Picasso calls onBitmapLoaded on the main thread, so the JPEG compression and
                // disk write run on a new thread to keep the UI responsive.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File dir = new File(context.getFilesDir() + "/ImgAvatar");
                        dir.mkdir();
                        // Named after the current millisecond, for example 1700000000000.jpg, so
                        // each save produces a different name in ImgAvatar.
                        String fileName = String.format("%d.jpg", System.currentTimeMillis());
                        File f = new File(dir + "/" + fileName);
                        // sendFile is assigned only once the file is written, just before
                        // load_avatar tells the avatar click that a complete copy is ready to save.
                        if (f.exists()) {
                            f.delete();
                        }
                        try {
                            f.createNewFile();
                            FileOutputStream ostream = new FileOutputStream(f);
                            // Encodes at JPEG quality 80 out of 100; the stream is flushed and
                            // closed before the flags are set.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, ostream);
                            ostream.flush();
                            ostream.close();
                            sendFile = f;
                            load_avatar = true;
                        } catch (IOException e) {
                            // On an IOException neither sendFile nor load_avatar changes, so the
                            // avatar tap keeps showing the wait toast.
                            Log.e("IOException", e.getLocalizedMessage());
                        }
                    }
                }).start();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        return target;
    }

    /**
     * Fetches the profile, fills the singleton, picks link_img and loads the avatar. The static
     * save flags are cleared first, so a file saved for a previous load cannot be offered before
     * the new avatar is written.
     */
    private void getUser() {
        sendFile = null;
        load_avatar = false;
        getShowLoad(View.VISIBLE);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed. Only the SUCCESS and ERROR statuses act; any other status leaves the loader
        // visible.
        mViewModel.getUser().observe(getViewLifecycleOwner(), listResource -> {
            switch (listResource.getStatus()) {
                case SUCCESS:
                    // This check is outside the try below, so a SUCCESS without data throws here.
                    Objects.requireNonNull(listResource.getData());
                    // If the email is null, nothing is stored and the loader stays visible.
                    if (listResource.getData().getData().getEmail() != null) {
                        try {
                            getShowLoad(View.GONE);
                            // The whole response is kept in the singleton; setAvatar later reads
                            // the avatar NFT id from it.
                            SingletonClassApp.getInstance().userData = listResource.getData();
                            Wallet w = listResource.getData().getData().getWallet();
                            try {
                                SingletonClassApp.getInstance().contractId = listResource.getData().getData().getContract_address();
                            } catch (Exception ignored) {
                                SingletonClassApp.getInstance().contractId = "Not found";
                            }
                            // Takes the wallet value from the object's toString text. For example,
                            // "Wallet(a=1, b=2, c=3, d=4, e=5)" split on commas gives " c=3" at
                            // index 2, and the text after '=' is "3". Too few pieces or a null
                            // wallet throws, and the wallet is set to an empty string.
                            try {
                                Log.e("Error_sub", w.toString());
                                String[] ts = w.toString().split(",");
                                Log.e("Error_sub", ts[2]);
                                String[] ts2 = ts[2].split("=");
                                Log.e("Error_sub", ts2[1]);
                                SingletonClassApp.getInstance().wallet = ts2[1];
                            } catch (Exception ignored) {
                                SingletonClassApp.getInstance().wallet = "";
                            }
                            // Same parsing, but with the fifth comma piece. The example above
                            // gives " e=5)", so the type becomes "5)", trailing parenthesis
                            // included. Fewer than five pieces yields an empty string.
                            try {
                                String[] ts = w.toString().split(",");
                                Log.e("Error_sub", ts[2]);
                                String[] ts2 = ts[4].split("=");
                                Log.e("Error_sub", ts2[1]);
                                SingletonClassApp.getInstance().type = ts2[1];
                            } catch (Exception ignored) {
                                SingletonClassApp.getInstance().type = "";
                            }
                            mViewModel.onCleared();
                            // When several selfies match the avatar URL, the last one wins. A null
                            // avatar throws here, and the outer catch only logs it.
                            for (Selfy s : listResource.getData().getData().getSelfies()) {
                                if (listResource.getData().getData().getAvatar().equals(s.getUrl()))
                                    link_img = String.valueOf(s.getId());
                            }
                            // Called last, so link_img and the singleton fields are set before the
                            // avatar loads start.
                            setAvatar(listResource.getData().getData().getAvatar());
                        } catch (Exception e) {
                            mViewModel.onCleared();
                            Log.e("Error_sub", e.getLocalizedMessage());
                        }
                    }
                    break;
                // A failed request hides the loader and logs the message; the singleton and
                // link_img keep their earlier values.
                case ERROR:
                    getShowLoad(View.GONE);
                    mViewModel.onCleared();
                    Log.d("token2", listResource.getMessage());
                    break;
            }
        });
    }

    /**
     * Logout proceeds only after the server ends the session. The token is cleared in memory and
     * in preferences before Google sign-out and before the login screen starts. On error the
     * loader is hidden and the session is kept.
     */
    private void logOut() {
        getShowLoad(View.VISIBLE);
        // Each call observes a new LiveData from logOut, tied to the view lifecycle like getUser.
        mViewModel.logOut().observe(getViewLifecycleOwner(), listResource -> {
            switch (listResource.getStatus()) {
                case SUCCESS:
                    ExitMain();
                    SingletonClassApp.getInstance().bearer_token = null;
                    SharedPrefManager.setPrefVal(getContext(), "bearer_token", "");
                    singOutGoogle();
                    startActivity(new Intent(getActivity(), MainLoginActivity.class));
                    break;
                case ERROR:
                    getShowLoad(View.GONE);
                    break;
            }
        });
    }

    @Override
    public void SetAvatarSuccess(Uploadedselfie uploadedselfie) {

    }

    // Copies the downloaded avatar into a folder chosen by the user
    ActivityResultLauncher<Intent> SaveImgActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // On cancel nothing is written, and the singleton flag stays true.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        SingletonClassApp.getInstance().load_avatar = false;
                        Intent data = result.getData();
                        Log.e("file_copy_main_1", data.getData().getPath());
                        Uri uri = data.getData();
                        // fromTreeUri builds a DocumentFile for the granted folder; a null result
                        // skips the copy without any message.
                        DocumentFile directory = DocumentFile.fromTreeUri(getContext(), uri);
                        if (directory != null) {
                            // Relies on sendFile being set. The picker opens only after
                            // load_avatar is true, and the save thread sets load_avatar only after
                            // sendFile.
                            String fileName = sendFile.getName();
                            // The document provider may change the requested name, for example
                            // when that name is already taken, so the name shown later is read
                            // back from image_out.
                            DocumentFile image_out = directory.createFile("image/jpeg", fileName);
                            try {
                                FileUtils.copy(sendFile, image_out, getContext());
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The toast appends the folder's display name to the error text,
                                // and the return skips the success dialog.
                                Toast.makeText(getContext(), getString(R.string.unknown_error) + directory.getName(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            String finalFileName = image_out.getName();
                            showDialog(getString(R.string.file_saved), finalFileName);
                        }
                    }
                }
            });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Builds sign-in options that request an ID token, the email and a server auth code, then
     * signs out of that client. Any exception is logged and logout continues.
     */
    private void singOutGoogle() {
        try {
            // Configure Google Sign In
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com").build();
            // signOut returns a Task that is not awaited, so the login screen starts without
            // waiting for it to finish.
            GoogleSignIn.getClient(requireActivity(), gso).signOut();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showLoad(int show) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showNoConnection(int noConnection) {

    }

    @Override
    public void showInternetError(Function0<Unit> function0) {

    }

    /**
     * The BasicView loader callbacks map onto the inherited getShowLoad, the same call getUser and
     * logOut use.
     */
    @Override
    public void startLoader() {
        getShowLoad(View.VISIBLE);
    }

    @Override
    public void stopLoader() {
        getShowLoad(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The shake animation is loaded again on each touch event, so down, move and up each
        // restart it on the touched view.
        shake_button = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        v.startAnimation(shake_button);
        // Returning false leaves the event unconsumed, so the button's click listener still
        // receives the tap.
        return false;
    }
}
