/*
 * Completes a password reset. The user types the code, email and new password, and the save button
 * sends them through AccauntEditViewModel.resetPasswordCode. onCreate builds the view model before
 * wiring the clicks, so mViewModel is set by the time a tap reaches it. A 200 that carries a
 * message opens a new AccountActivity and finishes this screen; any other status shows the message
 * parsed from the error body.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.resetpassword;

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
import com.torletor.selfies.databinding.ActivityResetPasswordBinding;
import com.torletor.selfies.model.ErrorServer;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.AccauntEditViewModel;
import com.torletor.selfies.ui.mainphoto.ui.profil.accountsetting.AccountActivity;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ResetPasswordActivity extends BaseActivity {
    ActivityResetPasswordBinding binding;
    private AccauntEditViewModel mViewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViewModel();
        setClick();
    }
    private void setClick() {
        binding.imageBack.setOnClickListener(view ->{
            finish();
        });
        binding.buttonSaveProfile.setOnClickListener(view ->{
            sendResetPasswordCode();
        });
    }

    private void setupViewModel() {
        // This uses the same factory and view model class as AccountActivity, but the instance is
        // scoped to this activity and is separate from the one AccountActivity used.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(new ApiHelper(RetrofitClient.ServiceBuilder.INSTANCE.buildService()))).get(AccauntEditViewModel.class);
    }
    private void sendResetPasswordCode(){
        showLoad(View.VISIBLE);
        // The email comes from this screen's own field, not from SingletonClassApp. All three
        // strings are sent as typed, with no local checks.
        mViewModel.resetPasswordCode(binding.editTextCode.getText().toString(),binding.editTextEmailSetting.getText().toString(),binding.editTextPasswordSetting.getText().toString()).observe(
                this, response -> {

                    // 200 is the success; any other status code shows the error body's message.
                    switch (response.code()){
                        case 200:
                            showLoad(View.GONE);
                            // A 200 with no body throws NullPointerException here instead of
                            // reaching the error branch.
                            Objects.requireNonNull(response.body());
                            // A done reset returns to the account settings it was asked from,
                            // which AccountActivity left by finishing.
                            if(response.body().getMessage()!=null){
                                startActivity(new Intent(this, AccountActivity.class));
                                finish();
                            }
                            break;
                        // 404 and 422 fall through to default and share its handling.
                        case 404:
                        case 422:
                        default:
                            // The error body is parsed as ErrorServer and its message is shown. A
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
     * BaseActivity asks for a layout id, but onCreate sets the content from the binding root.
     */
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
    public void showInternetError(Function0<Unit> callback) {

    }

    /**
     * showLoad has an empty body here, so the VISIBLE and GONE calls in sendResetPasswordCode have
     * no visible effect.
     */
    @Override
    public void showLoad(int visible) {

    }
}
