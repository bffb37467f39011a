/*
 * Runs the sign-up screen, setting up navigation, then click listeners, then the view model once
 * the activity exists. The sign-up button sends name, email and password to the view model's
 * register call and observes the LiveData it returns. A null result shows a generic error, any
 * code but 200 shows the message parsed from the error body, and a 200 with a token stores it in
 * SingletonClassApp and opens MainPhotoActivity. The loader is shown before each request and
 * hidden on every outcome.
 */
package com.torletor.selfies.ui.login.fragment.createaccaunt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.Util;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.CreateAccauntFragmentBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaserFragment;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;

import java.io.IOException;

public class CreateAccauntFragment extends BaserFragment implements View.OnTouchListener {
    private CreateAccauntViewModel mViewModel;
    CreateAccauntFragmentBinding binding;
    NavController navController;
    NavOptions navOptions;

    public static CreateAccauntFragment newInstance() {
        return new CreateAccauntFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Overrides the base onCreateView, so provideFragmentView is never reached through it. The
        // binding is kept in a field because the listeners and sendReg read the inputs from it
        // later.
        binding = CreateAccauntFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View provideFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initNav();
        initClick();
        setupViewModel();
    }


    private void initClick() {
        binding.back.setOnClickListener((v -> {
            navController.popBackStack();
        }));

        // The touch listener plays the shake animation and returns false, so the click listener
        // below still receives the tap.
        binding.buttonSingUp.setOnTouchListener(this);

        binding.buttonSingUp.setOnClickListener((v -> {
            sendReg();
        }));

        binding.btnLogin.setOnClickListener((v -> {
            navController.navigate(R.id.SingInFragment, null, navOptions);
        }));

    }

    private void initNav() {
        navController = Navigation.findNavController(requireActivity(), R.id.fragmentContainerView);
        // Single-top keeps a repeated login tap from stacking a second copy of the destination on
        // top of itself.
        navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .build();
    }

    private void setupViewModel() {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes. The factory hands it an ApiHelper built over a Retrofit service.
        mViewModel = ViewModelProviders.of(this,
                new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE
                        .buildService()))).get(CreateAccauntViewModel.class);
    }

    private void sendReg() {
        getShowLoad(View.VISIBLE);
        // Every tap starts a new register call and adds a new observer tied to the view lifecycle,
        // which is removed when the fragment's view is destroyed.
        mViewModel
                .register(binding.editName.getText().toString(),
                        binding.editTextTextEmailAddress.getText().toString(),
                        binding.editTextTextPassword.getText().toString()
                )
                .observe(getViewLifecycleOwner(), it -> {
                            if (it == null) {
                                getShowLoad(View.GONE);
                                getShowError(Util.ERROR_MESSAGE);
                                mViewModel.onCleared();
                                return;
                            }
                            // 404, 422, 500 and any other code but 200 carry an ErrorServer JSON
                            // body whose message is shown to the user.
                            switch (it.code()) {
                                case 404:
                                case 422:
                                case 500:
                                default:
                                    Gson gson = new GsonBuilder().create();
                                    ErrorServer error = new ErrorServer();
                                    try {
                                        getShowLoad(View.GONE);
                                        // errorBody().string() consumes the body once. An
                                        // unreadable body (IOException) or malformed JSON
                                        // (JsonParseException) falls back to the generic message.
                                        error = gson.fromJson(it.errorBody().string(), ErrorServer.class);
                                        getShowError(Util.messageOf(error));
                                    } catch (IOException | JsonParseException e) {
                                        getShowLoad(View.GONE);
                                        getShowError(Util.ERROR_MESSAGE);
                                    }
                                    mViewModel.onCleared();
                                    return;

                                // Java matches case labels exactly whatever their order, so 200
                                // lands here even though it follows default. A 201, by contrast,
                                // goes to default and is parsed as an error.
                                case 200:
                                    getShowLoad(View.GONE);
                                    mViewModel.onCleared();
                                    // A 200 without a token only hides the loader and leaves the
                                    // user on this screen.
                                    if (it.body().getData().getToken() != null) {
                                        try {
                                            // Any exception from starting the activity, for
                                            // example when the fragment is no longer attached, is
                                            // swallowed. The token can therefore be stored without
                                            // navigation happening.
                                            SingletonClassApp.getInstance().bearer_token = it.body().getData().getToken();
                                            startActivity(new Intent(getActivity(), MainPhotoActivity.class));

                                        } catch (Exception ignored) {
                                        }
                                    }
                                    return;
                            }
                        }
                );
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // onTouch runs for every MotionEvent of a gesture, so the animation is reloaded and
        // restarted on down, on each move and on up.
        shake_button = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        view.startAnimation(shake_button);
        return false;
    }
}
