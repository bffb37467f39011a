/*
 * Shows a help screen with nine collapsible question sections, a contract id, an email shortcut
 * and a privacy policy link. onCreate fills expandableLayouts in section order, then wires every
 * click. Each question tap first collapses every other section through closeAllView and then
 * toggles its own, so at most one section is open after any tap. The email shortcut opens a
 * chooser for a mailto intent, and the policy text opens a fixed web address.
 */
package com.torletor.selfies.ui.mainphoto.ui.profil.howitworks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torletor.selfies.databinding.ActivityHoeitworksBinding;
import com.torletor.selfies.repository.SingletonClassApp;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class HowItWorksActivity extends AppCompatActivity {
    ActivityHoeitworksBinding binding;
    /**
     * Holds the nine sections in order, expandableLayout first and expandableLayout9 last, filled
     * by setViewArray; the click handlers reach the sections through the binding fields directly.
     */
    ArrayList<ExpandableLayout> expandableLayouts = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =ActivityHoeitworksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setViewArray();
        setClickView();
    }
    public void setClickView(){
        // Shows whatever contractId SingletonClassApp holds when the screen is created; a later
        // change to that value is not reflected here.
        binding.clickLink.setText(SingletonClassApp.getInstance().contractId);
        binding.sendEmailClick8.setOnClickListener(view -> {
            composeEmail("hi@app.example","");
        });

        binding.textPolice.setText("Please see our privacy policy here.");
        // If no app can open the address, ActivityNotFoundException is caught and only its stack
        // trace is printed.
        binding.textPolice.setOnClickListener(view ->{
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/privacy-policy"
                )));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        binding.imageBack.setOnClickListener(view ->{
            finish();
        });

        // itemQuestion1 controls expandableLayout2 and itemQuestion2 controls expandableLayout.
        // Each handler passes closeAllView the number of the section it toggles, not its own item
        // number. Example: tapping itemQuestion2 calls closeAllView(1), which collapses sections 2
        // to 9, then expands section 1 if it was closed or collapses it if it was open.
        binding.itemQuestion1.setOnClickListener(view ->{
            closeAllView(2);
            // The toggle runs after closeAllView, which skips the tapped section, so isExpanded
            // still reports that section's state from before the tap.
            if(!binding.expandableLayout2.isExpanded()){
                binding.expandableLayout2.expand();
            }else binding.expandableLayout2.collapse();
        });
        binding.itemQuestion2.setOnClickListener(view ->{
            closeAllView(1);
            if(!binding.expandableLayout.isExpanded()){
                binding.expandableLayout.expand();
            }else binding.expandableLayout.collapse();
        });
        // From itemQuestion3 onward, each item number matches its section number.
        binding.itemQuestion3.setOnClickListener(view ->{
            closeAllView(3);
            if(!binding.expandableLayout3.isExpanded()){
                binding.expandableLayout3.expand();
            }else binding.expandableLayout3.collapse();
        });

        binding.itemQuestion4.setOnClickListener(view ->{
            closeAllView(4);
            if(!binding.expandableLayout4.isExpanded()){
                binding.expandableLayout4.expand();
            }else binding.expandableLayout4.collapse();
        });
        binding.itemQuestion5.setOnClickListener(view ->{
            closeAllView(5);
            if(!binding.expandableLayout5.isExpanded()){
                binding.expandableLayout5.expand();
            }else binding.expandableLayout5.collapse();
        });
        binding.itemQuestion6.setOnClickListener(view ->{
            closeAllView(6);
            if(!binding.expandableLayout6.isExpanded()){
                binding.expandableLayout6.expand();
            }else binding.expandableLayout6.collapse();
        });

        binding.itemQuestion7.setOnClickListener(view ->{
            closeAllView(7);
            if(!binding.expandableLayout7.isExpanded()){
                binding.expandableLayout7.expand();
            }else binding.expandableLayout7.collapse();
        });

        binding.itemQuestion8.setOnClickListener(view ->{
            closeAllView(8);
            if(!binding.expandableLayout8.isExpanded()){
                binding.expandableLayout8.expand();
            }else binding.expandableLayout8.collapse();
        });

        binding.itemQuestion9.setOnClickListener(view ->{
            closeAllView(9);
            if(!binding.expandableLayout9.isExpanded()){
                binding.expandableLayout9.expand();
            }else binding.expandableLayout9.collapse();
        });
    }
    /**
     * Must run after the binding is inflated because it reads the bound views; list positions 0 to
     * 8 hold sections 1 to 9.
     */
    public void setViewArray(){
        expandableLayouts.add(binding.expandableLayout);
        expandableLayouts.add(binding.expandableLayout2);
        expandableLayouts.add(binding.expandableLayout3);
        expandableLayouts.add(binding.expandableLayout4);
        expandableLayouts.add(binding.expandableLayout5);
        expandableLayouts.add(binding.expandableLayout6);
        expandableLayouts.add(binding.expandableLayout7);
        expandableLayouts.add(binding.expandableLayout8);
        expandableLayouts.add(binding.expandableLayout9);
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI lets only apps that handle mailto answer, and the
     * recipient travels in EXTRA_EMAIL. On Android, setData clears any type set earlier, so the
     * intent carries only the URI. The subject argument is not put into the intent.
     */
    public void composeEmail(String address,String subject) {

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("message/rfc822");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});

        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
    // Collapses every section except the given one
    private void closeAllView(int number){
        // Each collapse call is independent, so their order has no effect. Example:
        // closeAllView(5) collapses all sections except expandableLayout5, while a number outside
        // 1 to 9 collapses all nine.
        if(number!=1)
            binding.expandableLayout.collapse();
        if(number!=9)
            binding.expandableLayout9.collapse();
        if(number!=2)
            binding.expandableLayout2.collapse();
        if(number!=3)
            binding.expandableLayout3.collapse();
        if(number!=4)
            binding.expandableLayout4.collapse();
        if(number!=5)
            binding.expandableLayout5.collapse();
        if(number!=6)
            binding.expandableLayout6.collapse();
        if(number!=7)
            binding.expandableLayout7.collapse();
        if(number!=8)
            binding.expandableLayout8.collapse();
    }
}
