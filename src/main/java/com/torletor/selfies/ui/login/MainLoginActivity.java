/*
 * At launch this activity chooses between the sign-in flow and the main screen, depending on
 * whether a bearer token is saved. It records any opened view link before making that choice, so
 * the link survives either path. The session singleton from getDbApp() is the shared state:
 * bearer_token and link_nft are written to it for later screens to read.
 */
package com.torletor.selfies.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torletor.selfies.R;
import com.torletor.selfies.Utils.SharedPrefManager;
import com.torletor.selfies.databinding.ActivityMainLoginBinding;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.torletor.selfies.ui.mainphoto.MainPhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The launcher. Hosts the login nav graph (LoginFragment first) in fragmentContainerView, or goes
 * straight to MainPhotoActivity when a bearer token is saved. An opened NFT link is kept in
 * link_nft for MainPhotoActivity.checkLinkNft.
 */
public class MainLoginActivity extends BaseActivity {

    private ActivityMainLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the token check, so a link opened while already signed in is kept
        // before finish().
        keepLinkNft(getIntent());

        String token = SharedPrefManager.getPrefVal(this, "bearer_token");
        // A null or empty saved value counts as not signed in.
        if (!TextUtils.isEmpty(token)) {
            getDbApp().bearer_token = token;
            startActivity(new Intent(this, MainPhotoActivity.class));
            // finish() with return skips inflating the login layout and removes this activity from
            // the back stack, so pressing back from MainPhotoActivity does not land here.
            finish();
            return;
        }

        binding = ActivityMainLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link delivered to the running instance overwrites any link kept earlier.
        keepLinkNft(intent);
    }

    private void keepLinkNft(Intent intent) {
        // Only ACTION_VIEW intents that carry data count. A plain launcher intent has no data and
        // leaves link_nft as it was.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            getDbApp().link_nft = intent.getData().toString();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main_login;
    }

    @Override
    public void startLoader() {
        showLoad(View.VISIBLE);
    }

    @Override
    public void stopLoader() {
        showLoad(View.GONE);
    }

    @Override
    public void showInternetError(Function0<Unit> onRefreshResponse) {

    }
}
