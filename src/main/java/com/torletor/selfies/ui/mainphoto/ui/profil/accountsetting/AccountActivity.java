/*
 * Lets a signed-in user edit their name, email and password, and ask for a password reset.
 * onCreate fills the fields from the user data held in SingletonClassApp, builds the view model,
 * then wires the two save buttons. Each button starts a request through AccauntEditViewModel and
 * observes the result with this activity as lifecycle owner. A 200 either stores a new bearer
 * token and opens MainPhotoActivity, or opens ResetPasswordActivity and finishes this screen. Any
 * other status parses the error body with Gson and shows its message.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting;

import android.content.Intent;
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
import com.torletor.selfies.databinding.ActivityAccountBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.repository.SingletonClassApp;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.resetpassword.ResetPasswordActivity;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AccountActivity extends BaseActivity {
    ActivityAccountBinding binding;
    private AccauntEditViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageBack.setOnClickListener( view ->{
            finish();
        });

        // setValue must follow setContentView because it writes into the bound views. It
        // dereferences userData and getData() with no null checks, so a loaded user must exist
        // before this screen opens. setupViewModel runs before setClick, so mViewModel is set by
        // the time any button tap can use it.
        setValue();
        setupViewModel();
        setClick();
    }
    public void setClick(){
        binding.buttonSaveProfile.setOnClickListener(view -> {
            sendProfile();
        });
        binding.buttonSavePass.setOnClickListener(view ->{
            sendResetPassword();
        });
    }
    public void setValue(){
        binding.editTextName.setText(SingletonClassApp.getInstance().userData.getData().getName());
        binding.editTextEmailSetting.setText(SingletonClassApp.getInstance().userData.getData().getEmail());
    }

    /**
     * The factory wraps a new Retrofit service in ApiHelper, and ViewModelProviders scopes the
     * resulting AccauntEditViewModel to this activity.
     */
    private void setupViewModel() {
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(AccauntEditViewModel.class);
    }
    private void sendProfile(){
        showLoad(View.VISIBLE);
        // The three fields are sent exactly as typed, an empty password included, with no local
        // validation.
        mViewModel.profile(binding.editTextName.getText().toString(),binding.editTextEmailSetting.getText().toString(),binding.editTextPasswordSetting.getText().toString()).observe(
                this, response -> {

                    // 200 is the success; any other status code shows the error body's message.
                    switch (response.code()){
                        case 200:
                            showLoad(View.GONE);
                            // A 200 with no body throws NullPointerException here rather than
                            // reaching the error branch.
                            Objects.requireNonNull(response.body());
                            // Only a response that carries a token replaces the shared bearer
                            // token and opens MainPhotoActivity; a 200 without a token hides
                            // loading and does nothing more. This activity is not finished on
                            // success, so it stays in the back stack, and any exception from
                            // storing the token or starting the activity is swallowed.
                            if(response.body().getData().getToken()!=null){
                                try {
                                    SingletonClassApp.getInstance().bearer_token = response.body().getData().getToken();

                                    startActivity(new Intent(this, MainPhotoActivity.class));
                                }catch (Exception e){}
                            }
                            break;
                        // The 404 and 422 labels fall through into default, so they get exactly
                        // the same handling as every other non-200 code.
                        case 404:
                        case 422:
                        default:
                            // Error bodies are parsed as ErrorServer and their message is shown. A
                            // body that can't be read or holds no message shows a general error.
                            Gson gson = new GsonBuilder().create();
                            ErrorServer error = new ErrorServer();
                            try {
                                showLoad(View.GONE);
                                error = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                                showError(Util.messageOf(error));
                            } catch (IOException | JsonParseException e) {
                                showLoad(View.GONE);
                                showError(Util.ERROR_MESSAGE);
                            }

                            mViewModel.onCleared();
                            break;
                    }
                }
        );
    }
    /**
     * The reset request uses the email stored in SingletonClassApp, not the edited email field, so
     * a changed but unsaved address is not used.
     */
    private void sendResetPassword(){
        showLoad(View.VISIBLE);
        mViewModel.resetPassword(SingletonClassApp.getInstance().userData.getData().getEmail()).observe(
                this, response -> {

                    switch (response.code()){
                        case 200:
                            showLoad(View.GONE);
                            Objects.requireNonNull(response.body());
                            if(response.body().getMessage()!=null){
                                // On success this screen finishes and ResetPasswordActivity takes
                                // over; that activity later starts a fresh AccountActivity once
                                // the code is accepted.
                                startActivity(new Intent(this, ResetPasswordActivity.class));
                                finish();
                            }
                            break;
                        case 404:
                        case 422:
                        default:
                            Gson gson = new GsonBuilder().create();
                            ErrorServer error = new ErrorServer();
                            try {
                                showLoad(View.GONE);
                                error = gson.fromJson(response.errorBody().string(), ErrorServer.class);
                                showError(Util.messageOf(error));
                            } catch (IOException | JsonParseException e) {
                                showLoad(View.GONE);
                                showError(Util.ERROR_MESSAGE);
                            }

                            mViewModel.onCleared();
                            break;
                    }
                }
        );
    }

    /**
     * BaseActivity asks for a layout id, but onCreate sets the content from the view binding's
     * root instead.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_account;
    }

    @Override
    public void startLoader() {

    }

    @Override
    public void stopLoader() {

    }

    @Override
    public void showInternetError(Function0<Unit> callback) {

    }

    /**
     * showLoad has an empty body in this class, so the showLoad calls above change nothing on
     * screen.
     */
    @Override
    public void showLoad(int visible) {

    }
}
