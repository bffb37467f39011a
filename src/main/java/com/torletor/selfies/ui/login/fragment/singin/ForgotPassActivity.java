/*
 * Lets the user finish a password reset by sending the emailed code, the email and a new password
 * to the backend, with the email field prefilled from the static emailSet. onCreate inflates the
 * view binding, builds the view model and then wires the buttons. The save button calls
 * AccauntEditViewModel.resetPasswordCode and observes the LiveData it returns. A 200 reply
 * carrying a message sets the forgotPass flag on the app object and closes the screen. Any other
 * status reads the error body into an ErrorServer with Gson and shows its message, or a general
 * error if the body can't be read.
 */
package com.torletor.selfies.ui.login.fragment.singin;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.torletor.selfies.R;
import com.torletor.selfies.Utils.Util;
import com.torletor.selfies.api.ApiHelper;
import com.torletor.selfies.api.RetrofitClient;
import com.torletor.selfies.base.ViewModelFactory;
import com.torletor.selfies.databinding.ActivityForgotPassBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.AccauntEditViewModel;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ForgotPassActivity extends BaseActivity {

    ActivityForgotPassBinding binding;
    private AccauntEditViewModel mViewModel;
    /**
     * Static so that SingInFragment.sendResetPassword can store the address before it starts this
     * activity; setClick copies it into the field, so it has to be set before onCreate runs.
     */
    public static String emailSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityForgotPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model is created before the click handlers are attached, so mViewModel already
        // exists when the save button can first call sendResetPasswordCode.
        setupViewModel();
        setClick();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void startLoader() {

    }

    @Override
    public void stopLoader() {

    }

    @Override
    public void showInternetError(Function0<Unit> onRefreshResponse) {

    }

    private void setClick() {
        binding.editTextEmailSetting.setText(emailSet);

        binding.imageBack.setOnClickListener(view -> finish());

        binding.buttonSaveProfile.setOnClickListener(view -> sendResetPasswordCode());
    }

    private void setupViewModel() {
        // The factory wraps the Retrofit service in an ApiHelper; ViewModelProviders returns the
        // same AccauntEditViewModel for this activity's scope rather than building a new one on
        // each call.
        mViewModel = ViewModelProviders.of(this,
                new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(AccauntEditViewModel.class);
    }

    private void sendResetPasswordCode() {
        showLoad(View.VISIBLE);
        // The text fields are read when the button is clicked and passed as code, email and
        // password, in that order; the activity is the lifecycle owner of the observer.
        mViewModel.resetPasswordCode(
                binding.editTextCode.getText().toString(),
                binding.editTextEmailSetting.getText().toString(),
                binding.editTextPasswordSetting.getText().toString()
        ).observe(
                this, response -> {
                    // Only 200 has its own branch; 404, 422 and every other status fall through to
                    // the default branch.
                    switch (response.code()) {
                        case 200: {
                            showLoad(View.GONE);
                            // requireNonNull throws if a 200 reply has no body; the screen only
                            // closes when the body's message is not null.
                            if (Objects.requireNonNull(response.body()).getMessage() != null) {
                                getDbApp().forgotPass = true;
                                finish();
                            }
                            break;
                        }
                        case 404:
                        case 422:
                        default: {
                            Gson gson = new GsonBuilder().create();
                            ErrorServer error = new ErrorServer();
                            try {
                                showLoad(View.GONE);
                                // string() consumes the error body stream, so it can be read only
                                // once. A body that can't be read or holds no message shows a
                                // general error.
                                error = gson.fromJson(Objects.requireNonNull(response.errorBody()).string(), ErrorServer.class);
                                showError(Util.messageOf(error));
                            } catch (IOException | JsonParseException e) {
                                showLoad(View.GONE);
                                showError(Util.ERROR_MESSAGE);
                            }
                            // onCleared runs after every error reply, whether or not its body
                            // could be parsed.
                            mViewModel.onCleared();
                            break;
                        }
                    }
                }
        );

    }
}
