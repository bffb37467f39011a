/*
 * Runs the sign-in screen, which has three routes to a bearer token: email and password, a Google
 * server auth code, and a Facebook access token. Each route shows the loader, calls a
 * SingInViewModel method and observes the LiveData of the reply. On a 200 with a token, the token
 * goes into SingletonClassApp (and into SharedPrefManager for email and Google), MainPhotoActivity
 * starts and ExitMain runs. Other statuses show the message parsed from the error body as an
 * ErrorServer. A forgot-password dialog sends a reset request and passes the email to
 * ForgotPassActivity through its static field. onActivityCreated sets up navigation, clicks, the
 * view model and the Google client, in that order.
 */
package com.torletor.selfies.ui.login.fragment.singin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.Utils.Util;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.SingInFragmentBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.login.base.BaserFragment;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public class SingInFragment extends BaserFragment implements View.OnTouchListener {
    /**
     * The one read permission requested, both by the login button in onCreateView and by the
     * LoginManager call in initClick.
     */
    private static final String EMAIL = "email";
    SingInFragmentBinding binding;

    private CallbackManager callbackManager;

    private SingInViewModel mViewModel;
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created;
     * AndroidX requires registerForActivityResult to be called before the fragment reaches
     * STARTED.
     */
    ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.d("sing_in", "firebaseAuthWithGoogle1:" + result.getResultCode());
                    // Only RESULT_OK goes on; a cancelled picker does nothing, and the loader has
                    // not been shown at that point.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        // getResult(ApiException.class) throws the ApiException held by the task
                        // when sign-in failed; the catch logs its status code.
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        try {
                            // Google Sign In was successful, send the server auth code to the backend
                            GoogleSignInAccount account = task.getResult(ApiException.class);

                            Log.d("sing_in", "firebaseAuthWithGoogle1:" + account.getId() + " " + account.getFamilyName() + " " + account.getGivenName());

                            authCode(account.getServerAuthCode());
                        } catch (ApiException e) {
                            // Google Sign In failed
                            Log.w("sing_in", "Google sign in failed - " + e + " - " + e.getStatusCode());
                        }
                    }
                }
            });
    NavController navController;

    private GoogleSignInClient mGoogleSignInClient;

    public SingInFragment() {
    }

    public static SingInFragment newInstance() {
        return new SingInFragment();
    }

    /**
     * binding already exists here because onCreateView runs first. setupViewModel runs before
     * SingInGoogleCreate and both run within this call, so mViewModel is set before any button can
     * start a request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initNav();
        initClick();
        setupViewModel();
        SingInGoogleCreate();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SingInFragmentBinding.inflate(getLayoutInflater());

        binding.loginButton2.setReadPermissions(Arrays.asList(EMAIL));
        // The same CallbackManager is handed to both the login button and LoginManager, so both
        // report to the one FacebookCallback below.
        callbackManager = CallbackManager.Factory.create();

        AccessToken accessTokenCur = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = false;
        if (accessTokenCur != null) {
            isLoggedIn = !accessTokenCur.isExpired();
        }
        Log.e("fffff1", "" + isLoggedIn);

        // Callback registration
        binding.loginButton2.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.e("fffff2", "Facebook login successful");
                // The token string from the SDK goes to the backend exchange in authCodeFacebook.
                authCodeFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });

        return binding.getRoot();
    }

    /**
     * The options ask for an ID token, the email and a server auth code; only the server auth code
     * is used later, by authCode after a successful sign-in.
     */
    public void SingInGoogleCreate() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // The touch listener plays the shake animation, and the click listener then opens the
        // Google picker.
        binding.btnLoginGoogle3.setOnTouchListener(this);
        binding.btnLoginGoogle3.setOnClickListener(view -> openGoogleSignIn());
    }

    /**
     * The result comes back to googleSignInLauncher's callback rather than to onActivityResult.
     */
    public void openGoogleSignIn () {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    @Override
    public View provideFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view that onCreateView already built; getView() is null until onCreateView
        // has returned.
        return getView();
    }

    private void initClick() {
        binding.back.setOnTouchListener(this);
        binding.back.setOnClickListener(view -> {
            navController.popBackStack();
        });

        binding.buttonSingUp.setOnTouchListener(this);
        binding.buttonSingUp.setOnClickListener(view -> {
            sendLogin();
        });

        binding.btnLoginFcb.setOnTouchListener(this);
        // The visible button starts the SDK login through LoginManager, so its result comes back
        // through the callback registered in onCreateView.
        binding.btnLoginFcb.setOnClickListener(view ->
                LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, Arrays.asList(EMAIL)));

        binding.btnLogin.setOnTouchListener(this);
        binding.btnLogin.setOnClickListener(view -> {
            // Switches to the create-account screen through the NavController set up in initNav.
            navController.navigate(R.id.createAccauntFragment);
        });

        binding.textForgotPass.setOnClickListener(view -> {
            emailErrorEditDialog("", "", new BaseActivity.OnDialogClickListener() {
                @Override
                public void onDialogClick(String textEdit) {
                    // The address is checked on the device first, so a malformed one shows an
                    // error without any network call.
                    if (isValidEmail(textEdit)) {
                        sendResetPassword(textEdit);
                    } else {
                        getShowError("Invalid email format");
                    }
                }
            });
        });
    }

    /**
     * Requests a reset code for the given email; on success ForgotPassActivity takes over for the
     * code and the new password.
     */
    final void sendResetPassword(String emailReset) {
        getShowLoad(View.VISIBLE);
        mViewModel.resetPassword(
                emailReset
        ).observe(
                this, response -> {
                    // A null reply, with no status code to switch on, shows the general error and
                    // clears the view model.
                    if (response == null) {
                        getShowLoad(View.GONE);
                        getShowError(Util.ERROR_MESSAGE);
                        mViewModel.onCleared();
                        return;
                    }
                    switch (response.code()) {
                        case 200: {
                            getShowLoad(View.GONE);
                            if (Objects.requireNonNull(response.body()).getMessage() != null) {
                                mViewModel.onCleared();
                                // Has to be set before startActivity, because ForgotPassActivity
                                // reads it in onCreate to fill its email field.
                                ForgotPassActivity.emailSet = emailReset;
                                startActivity(new Intent(getActivity(), ForgotPassActivity.class));
                            }
                            break;
                        }
                        // 404 and 422 reach the same default branch as any other non-200 status.
                        case 404:
                        case 422:
                        default: {
                            Gson gson = new GsonBuilder().create();
                            ErrorServer error = new ErrorServer();
                            try {
                                getShowLoad(View.GONE);
                                error = gson.fromJson(Objects.requireNonNull(response.errorBody()).string(), ErrorServer.class);
                                getShowError(Util.messageOf(error));
                            } catch (IOException | JsonParseException e) {
                                getShowLoad(View.GONE);
                                getShowError(Util.ERROR_MESSAGE);
                            }
                            mViewModel.onCleared();
                            break;
                        }
                    }
                }
        );
    }

    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
    private void initNav() {
        // Looks up the NavController hosted in R.id.fragmentContainerView of the activity; this
        // throws if the activity has no such view or it hosts no controller.
        navController = Navigation.findNavController(requireActivity(), R.id.fragmentContainerView);
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build();
    }

    private void setupViewModel() {
        // Scoped to this fragment, so the view model lives until the fragment is destroyed.
        mViewModel = ViewModelProviders.of(this,
                new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(SingInViewModel.class);
    }

    private void sendLogin() {
        getShowLoad(View.VISIBLE);
        // Both fields are read as they are at click time; empty strings are sent unchanged and the
        // server's reply decides.
        mViewModel.login(
                binding.editTextTextEmailAddress.getText().toString(),
                binding.editTextTextPassword.getText().toString()
        ).observe(
                getViewLifecycleOwner(), response -> {
                    if (response == null) {
                        getShowLoad(View.GONE);
                        getShowError(Util.ERROR_MESSAGE);
                        mViewModel.onCleared();
                        return;
                    }
                    switch (response.code()) {
                        case 200: {
                            // Success needs a 200 with a body whose data carries a non-null token;
                            // a null token leaves this branch without doing anything.
                            if (Objects.requireNonNull(response.body()).getData().getToken() != null) {
                                try {
                                    Log.d("token1", "token received");
                                    // The token is kept in memory on the singleton and also saved
                                    // with SharedPrefManager under the key "bearer_token".
                                    SingletonClassApp.getInstance().bearer_token = Objects.requireNonNull(response.body()).getData().getToken();
                                    SharedPrefManager.setPrefVal(getContext(), "bearer_token", Objects.requireNonNull(response.body()).getData().getToken());
                                    // MainPhotoActivity starts before ExitMain runs; any exception
                                    // from these steps is caught and ignored.
                                    startActivity(new Intent(getActivity(), MainPhotoActivity.class));
                                    ExitMain();
                                } catch (Exception ignored) {

                                }
                            }
                            break;
                        }
                        case 404:
                        case 422:
                        default: {
                            Gson gson = new GsonBuilder().create();
                            ErrorServer error = new ErrorServer();
                            try {
                                getShowLoad(View.GONE);
                                assert response.errorBody() != null;

                                // string() reads the error stream to its end, so the body can be
                                // read only once; IOException and malformed JSON both lead to the
                                // general error.
                                error = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                                getShowError(Util.messageOf(error));
                            } catch (IOException | JsonParseException e) {
                                getShowLoad(View.GONE);
                                getShowError(Util.ERROR_MESSAGE);
                            }
                            mViewModel.onCleared();
                            break;
                        }
                    }
                }
        );

    }

    /**
     * Sends the Google server auth code to the backend; the reply is handled the same way as an
     * email login, including saving the token to shared preferences.
     */
    private void authCode(String serverAuthCode) {
        getShowLoad(View.VISIBLE);
        mViewModel.authCode(
                serverAuthCode
        ).observe(
                getViewLifecycleOwner(), response -> {
                    if (response == null) {
                        getShowLoad(View.GONE);
                        getShowError(Util.ERROR_MESSAGE);
                        mViewModel.onCleared();
                        return;
                    }
                    switch (response.code()) {
                        case 200: {
                            if (Objects.requireNonNull(response.body()).getData().getToken() != null) {
                                try {
                                    Log.d("token1", "token received");
                                    SingletonClassApp.getInstance().bearer_token = Objects.requireNonNull(response.body()).getData().getToken();
                                    SharedPrefManager.setPrefVal(getContext(), "bearer_token", Objects.requireNonNull(response.body()).getData().getToken());
                                    startActivity(new Intent(getActivity(), MainPhotoActivity.class));
                                    ExitMain();
                                } catch (Exception ignored) {

                                }
                            }
                            break;
                        }
                        case 404:
                        case 422:
                        // 500 and any other code but 200 show the error body's message, as in
                        // email login.
                        case 500:
                        default: {
                            Gson gson = new GsonBuilder().create();
                            ErrorServer error = new ErrorServer();
                            try {
                                getShowLoad(View.GONE);
                                assert response.errorBody() != null;

                                error = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                                getShowError(Util.messageOf(error));
                            } catch (IOException | JsonParseException e) {
                                getShowLoad(View.GONE);
                                getShowError(Util.ERROR_MESSAGE);
                            }
                            mViewModel.onCleared();
                            break;
                        }
                    }
                }
        );

    }

    /**
     * Exchanges the Facebook access token for a bearer token. The success branch sets only
     * SingletonClassApp.bearer_token and makes no SharedPrefManager call.
     */
    private void authCodeFacebook(String accessToken) {
        getShowLoad(View.VISIBLE);
        mViewModel.authCodeFacebook(
                accessToken
        ).observe(
                getViewLifecycleOwner(), response -> {
                    if (response == null) {
                        getShowLoad(View.GONE);
                        getShowError(Util.ERROR_MESSAGE);
                        mViewModel.onCleared();
                        return;
                    }
                    switch (response.code()) {
                        case 200: {
                            if (Objects.requireNonNull(response.body()).getData().getToken() != null) {
                                try {
                                    Log.d("token1", "token received");
                                    SingletonClassApp.getInstance().bearer_token = Objects.requireNonNull(response.body()).getData().getToken();
                                    startActivity(new Intent(getActivity(), MainPhotoActivity.class));
                                    ExitMain();
                                } catch (Exception ignored) {

                                }
                            }
                            break;
                        }
                        case 404:
                        case 422:
                        case 500:
                        default: {
                            Gson gson = new GsonBuilder().create();
                            ErrorServer error = new ErrorServer();
                            try {
                                getShowLoad(View.GONE);
                                assert response.errorBody() != null;

                                error = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                                getShowError(Util.messageOf(error));
                            } catch (IOException | JsonParseException e) {
                                getShowLoad(View.GONE);
                                getShowError(Util.ERROR_MESSAGE);
                            }
                            mViewModel.onCleared();
                            break;
                        }
                    }
                }
        );

    }

    // OnTouchListener
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Loads a new shake animation on every touch event and assigns it to shake_button, which
        // BaserFragment provides.
        shake_button = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        view.startAnimation(shake_button);
        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false;
    }
}
