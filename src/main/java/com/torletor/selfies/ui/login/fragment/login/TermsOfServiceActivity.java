/*
 * Shows the terms of service from a local HTML file in a WebView.
 */
package com.torletor.selfies.ui.login.fragment.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torletor.selfies.databinding.ActivityTermsOfServiceBinding;

public class TermsOfServiceActivity extends AppCompatActivity {

    ActivityTermsOfServiceBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsOfServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.myWeb.loadUrl("file:///android_asset/terms6.html");
    }
}
