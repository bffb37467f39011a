/*
 * Shows a static about screen. The back image finishes the activity, and the read-more link hands
 * a fixed web address to whatever installed app handles ACTION_VIEW.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.aboutus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torletor.selfies.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends AppCompatActivity {
    ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       binding =ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imageBack.setOnClickListener( view -> {
            finish();
        });
        // If no installed app can view the address, startActivity throws
        // ActivityNotFoundException; the catch only prints the stack trace, so the tap has no
        // visible effect.
        binding.readMoreLink.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.coindesk.com/business/2022/01/20/twitter-launches-nft-profile-picture-verification/"
                )));

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

    }
}
