/*
 * Shows the privacy policy from a local HTML file in a WebView.
 */
package com.torletor.selfies.ui.login.fragment.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torletor.selfies.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.myWeb.loadUrl("file:///android_asset/police.html");
    }
}
