/*
 * Displays a screen that inflates the activity_walletadd layout and adds no further setup or
 * state.
 */
package com.torletor.selfies.ui.mainphoto.ui.walletadd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torletor.selfies.R;

public class WalletaddActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so AppCompat initialises before the content view is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walletadd);
    }
}
