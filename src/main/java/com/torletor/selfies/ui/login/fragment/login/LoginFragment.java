/*
 * Runs the login screen, which offers Facebook login, Google sign-in, and navigation to account
 * creation or email sign-in. Both social routes end in authCode or authCodeFacebook, which send a
 * token or server auth code through LoginViewModel to the backend. On status 200 with a token,
 * those methods store the bearer token and open MainPhotoActivity. onCreateView builds the binding
 * and registers the Facebook callback, and onActivityCreated then wires navigation, clicks, the
 * view model and the Google client, all of which need that binding.
 */
package com.torletor.selfies.ui.login.fragment.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import com.torletor.selfies.databinding.LoginFragmentBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaserFragment;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;

import java.io.IOException;
import java.util.Arrays;

/**
 * Also serves as the touch listener for several buttons, playing a scale animation on each touch.
 */
public class LoginFragment extends BaserFragment implements View.OnTouchListener {

    /**
     * Scoped to this fragment and set in setupViewModel; it must exist before either auth method
     * runs.
     */
    private LoginViewModel mViewModel;
    LoginFragmentBinding binding;
    private final static String EMAIL = "email";
    /**
     * Shared by the SDK login button and by LoginManager in the btnLoginFb click, so both kinds of
     * login report to the same FacebookCallback.
     */
    private CallbackManager callbackManager;
    private Animation shake_button;
    NavController navController;
    private NavOptions navOptions;
    private boolean isLoggedIn = false;
    /**
     * Set together with token_fb in onCreateView when a cached, unexpired Facebook token exists;
     * the btnLoginFb click then reuses that token without the SDK login UI.
     */
    private boolean fb_logged = false;
    private String token_fb;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View provideFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginFragmentBinding.inflate(getLayoutInflater());

        // A null token means no Facebook session, and an expired one is treated the same, so only
        // a live token sets fb_logged and token_fb.
        AccessToken fb_access_token = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = fb_access_token != null && !fb_access_token.isExpired();
        Log.e("fffff1", "" + isLoggedIn);
        if (isLoggedIn) {
            token_fb = fb_access_token.getToken();
            fb_logged = isLoggedIn;
        }
        // Requests only the email read permission from the SDK login button.
        binding.loginButton.setReadPermissions(Arrays.asList(EMAIL));
        callbackManager = CallbackManager.Factory.create();

        // Results of the Facebook login arrive here through callbackManager. Only
        // success is handled; cancel and error do nothing.
        binding.loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                authCodeFacebook(loginResult.getAccessToken().getToken());

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }

        });
        // The flag on the shared singleton is flipped to true before the dialog is shown. The
        // dialog therefore appears once for as long as that singleton keeps the value, not on
        // every recreation of this view.
        if (!SingletonClassApp.getInstance().email_verifications) {
            SingletonClassApp.getInstance().email_verifications = true;
            showDialog("Email not verified!", "An email has been sent to you to confirm your email.");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initNav();
        initClick();
        onShakeImage();
        startTimer();
        setupViewModel();
        SingInGoogleCreate();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Log.e("tach_button","good");
        shake_button = AnimationUtils.loadAnimation(getContext(), R.anim.button_scale);
        // Returning false leaves the touch unconsumed, so the view's click listener still fires
        // after the animation starts.
        view.startAnimation(shake_button);
        return false;
    }


    private void startTimer() {
        // Counts down 50 000 ms with a tick every 5 000 ms, which gives ten ticks; both callbacks
        // are empty.
        new CountDownTimer(50000, 5000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
            }
        }.start().start();
    }

    public void onShakeImage() {

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fadein600);

        binding.imageView3.startAnimation(animation);

    }

    private GoogleSignInClient mGoogleSignInClient;

    public void SingInGoogleCreate() {

        // Asks for an ID token, the email and a server auth code, but only the server auth code is
        // passed on, to authCode.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // Signing out first clears any Google account the client already holds signed in.
        mGoogleSignInClient.signOut();

        binding.btnLoginGoogle.setOnClickListener(view -> openGoogleSignIn());
    }

    public void openGoogleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);

    }

    /**
     * Registered as a field initializer, so the launcher exists while the fragment is being
     * created, before it is started, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> googleSignInLauncher = registerForActivityResult(

            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {


                @Override
                public void onActivityResult(ActivityResult result) {

                    Log.d("sing_in", "firebaseAuthWithGoogle1:" + result.getResultCode());

                    // Any other result code, such as a cancelled sign-in, is ignored without a
                    // message or loader change.
                    if (result.getResultCode() == Activity.RESULT_OK) {


                        Intent data = result.getData();

                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        try {
                            // Google Sign In was successful, send the server auth code to the backend
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            authCode(account.getServerAuthCode());
                        } catch (ApiException e) {
                            // Google Sign In failed
                            Log.w("sing_in", "Google sign in failed - " + e + " - " + e.getStatusCode());
                        }
                    }
                }
            }
    );


    private void initClick() {

        binding.textPolicy.setOnClickListener(view -> {

            startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
        });

        binding.textTerms.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), TermsOfServiceActivity.class));

        });

        binding.imageView3.setOnClickListener(v -> onShakeImage());

        binding.buttonCreateAccount.setOnTouchListener(this);
        // navController and navOptions are read when the click happens; initNav sets both before
        // initClick runs.
        binding.buttonCreateAccount.setOnClickListener(view -> navController.navigate(R.id.createAccauntFragment, null, navOptions));

        binding.btnLoginGoogle.setOnClickListener(view -> {

        });

        binding.btnLoginFb.setOnTouchListener(this);
        // With a cached token the SDK UI is skipped. Otherwise LoginManager starts the SDK login,
        // and its result comes back through the callback registered in onCreateView.
        binding.btnLoginFb.setOnClickListener(view -> {

            if(fb_logged){
                    authCodeFacebook(token_fb);

            }else {
                LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, Arrays.asList(EMAIL));
            }

        });

        binding.btnLogin.setOnTouchListener(this);
        binding.btnLogin.setOnClickListener(view -> navController.navigate(R.id.SingInFragment, null, navOptions));
    }


    private void initNav() {
        // The controller belongs to the host activity's fragmentContainerView, so the destinations
        // reached from this screen share its back stack.
        navController = Navigation.findNavController(requireActivity(), R.id.fragmentContainerView);
        // Single-top keeps a second tap from stacking the same destination twice, and the fade
        // animations play on enter and exit.
        navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setEnterAnim(R.anim.fadein)
                .setExitAnim(R.anim.fadeout)
                .build();


    }

    private void setupViewModel() {
        // The factory wraps a Retrofit service in an ApiHelper so LoginViewModel can make the
        // network calls.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(LoginViewModel.class);

    }

    /**
     * The loader is shown until a response arrives. Any status but 200, or a failed request
     * (null), hides it and shows an error.
     */
    private void authCode(String auth_code) {
        getShowLoad(View.VISIBLE);

        // Observing with the view's lifecycle owner stops updates once this fragment's view is
        // destroyed.
        mViewModel.authCode(auth_code).observe(getViewLifecycleOwner(), response -> {
            if (response == null) {
                getShowLoad(View.GONE);
                getShowError(Util.ERROR_MESSAGE);
                mViewModel.onCleared();
                return;
            }
            switch (response.code()) {
                case 200:
                    // A 200 response without a token does nothing further.
                    if (response.body().getData().getToken() != null) {
                        try {
                            SingletonClassApp.getInstance().bearer_token = response.body().getData().getToken();
                            // The token goes both into the in-memory singleton and into shared
                            // preferences under "bearer_token", so it is kept beyond the current
                            // process.
                            SharedPrefManager.setPrefVal(getContext(), "bearer_token", response.body().getData().getToken());

                            startActivity(new Intent(getActivity(), MainPhotoActivity.class));
                            ExitMain();
                        } catch (Exception e) {
                        }


                    }
                    break;
                // 404, 422 and 500 fall through to default, so every non-200 code takes the same
                // path. For example, a 422 has its error body parsed into ErrorServer and shown
                // through Util.messageOf.
                case 404:
                case 422:
                case 500:
                default:
                    Gson gson = new GsonBuilder().create();
                    ErrorServer error = new ErrorServer();
                    try {
                        getShowLoad(View.GONE);
                        error = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                        getShowError(Util.messageOf(error));
                    } catch (IOException | JsonParseException e) {
                        getShowLoad(View.GONE);
                        getShowError(Util.ERROR_MESSAGE);
                    }
                    // onCleared is called on every failure path, but not on success.
                    mViewModel.onCleared();
                    break;
            }

        });
    }

    private void authCodeFacebook(String fb_token) {
        getShowLoad(View.VISIBLE);

        // Follows the same flow as authCode, but the backend is given the Facebook access token
        // rather than a Google server auth code.
        mViewModel.authCodeFacebook(fb_token).observe(getViewLifecycleOwner(), response -> {
            if (response == null) {
                getShowLoad(View.GONE);
                getShowError(Util.ERROR_MESSAGE);
                mViewModel.onCleared();
                return;
            }
            switch (response.code()) {
                case 200:
                    if (response.body().getData().getToken() != null) {
                        try {
                            // On this path the token is stored only on the singleton; nothing is
                            // written to shared preferences.
                            SingletonClassApp.getInstance().bearer_token = response.body().getData().getToken();

                            startActivity(new Intent(getActivity(), MainPhotoActivity.class));
                            ExitMain();
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 404:
                case 422:
                case 500:
                default:
                    Gson gson = new GsonBuilder().create();
                    ErrorServer error = new ErrorServer();
                    try {
                        getShowLoad(View.GONE);
                        error = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                        getShowError(Util.messageOf(error));
                    } catch (IOException | JsonParseException e) {
                        getShowLoad(View.GONE);
                        getShowError(Util.ERROR_MESSAGE);
                    }
                    mViewModel.onCleared();
                    break;
            }

        });
    }


}
