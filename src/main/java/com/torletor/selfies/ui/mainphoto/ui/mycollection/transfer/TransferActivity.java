/*
 * Shows one collection item's image and runs a two-step transfer screen. onCreate reads the image
 * URL from one of two static Datum fields that the launching screen sets, preferring my_img when
 * it is non-null. It then inflates the binding, loads the image and renders the state. setStatus
 * switches between an address-entry state and a completed state based on flag_transfer. Each call
 * sets a new listener on btnTransfer, so the first click switches to completed and the next click
 * closes the screen.
 */
package com.torletor.selfies.ui.mainphoto.ui.mycollection.transfer;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torletor.selfies.R;
import com.torletor.selfies.databinding.ActivityTransferBinding;
import com.torletor.selfies.model.recentdata.Datum;
import com.torletor.selfies.ui.login.base.BaseActivity;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TransferActivity extends BaseActivity{

    ActivityTransferBinding binding;

    private String url_file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = this.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(this.getResources().getColor(R.color.statusbarcolor));
        }

        // my_img takes precedence, and my_img_mycolection is read only when my_img is null, so at
        // least one of them must be set before launch.
        if(my_img == null)
            url_file = my_img_mycolection.getUrl();
        else
            url_file = my_img.getUrl();

        binding = ActivityTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setValue and setStatus both use binding, so they must follow inflation.
        setValue();

        setStatus();


    }

    private boolean flag_transfer = false;

    /**
     * Each call replaces the btnTransfer listener, so the button's action always matches the state
     * that is shown.
     */
    private void setStatus(){


        if(!flag_transfer) {
            binding.tComplate.setVisibility(View.GONE);
            binding.imageGoodT.setVisibility(View.GONE);

            binding.connectedAddressView2.setVisibility(View.VISIBLE);
            binding.textView22.setText("Transfer NFT");
            binding.btnTransfer.setOnClickListener(dato->{
                flag_transfer = true;
                // The address from connectedAddressView2 is copied before the re-render hides that
                // view.
                binding.textAdressSend.setText(binding.connectedAddressView2.getText());
                setStatus();
            });
        }
        else {

            binding.tComplate.setVisibility(View.VISIBLE);
            binding.imageGoodT.setVisibility(View.VISIBLE);

            binding.connectedAddressView2.setVisibility(View.GONE);
            binding.textView22.setText("Back to my collection");
            // In the completed state a click resets the flag and closes the screen.
            binding.btnTransfer.setOnClickListener(dato->{
                flag_transfer = false;
                finish();
            });

        }
    }

    private void setValue() {
        try {
            // Picasso shows gif_load while loading and ic_avatar_29 if loading fails; any
            // exception from the call is ignored.
            Picasso.get().load(url_file)
                    .error(R.drawable.ic_avatar_29)
                    .placeholder(R.drawable.gif_load)
                    .into(binding.imageMyImg);
        } catch (Exception e) {

        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void startLoader() {

    }

    @Override
    public void stopLoader() {

    }

    @Override
    public void showLoad(int visible) {

    }

    @Override
    public void showInternetError(Function0<Unit> function0) {

    }

    /**
     * Filled in by the launching screen; static, so the value persists after this screen closes.
     */
    public static Datum my_img;
    public static com.torletor.selfies.model.mycollection.Datum my_img_mycolection;
}
