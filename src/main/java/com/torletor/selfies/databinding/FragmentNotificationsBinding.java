/*
 * Binds the thirty-one child views of a settings-style fragment layout to typed public fields:
 * linear layouts used as menu rows, three buttons, many image and text views, a circular profile
 * image and four plain views. Each inflate overload loads the layout and hands the root to bind.
 * bind looks up every id in the order written and returns an instance only when all thirty-one are
 * found, so no field is ever null. The first id that cannot be found ends the search with a
 * NullPointerException naming it, and the root must be a ConstraintLayout or the cast in bind
 * fails.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set only in the private constructor, which only bind calls after all
 * null checks pass.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four rows, from account_btn to btn_wallet, are LinearLayouts rather than Buttons, so they
   * expose only ViewGroup methods without a cast.
   */
  @NonNull
  public final LinearLayout accountBtn;

  @NonNull
  public final LinearLayout btnAboutus;

  @NonNull
  public final LinearLayout btnHowWorks;

  @NonNull
  public final LinearLayout btnWallet;

  /**
   * Three real Button fields; a layout that puts another class under these ids fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final Button buttonChooseProfile;

  @NonNull
  public final Button buttonCreateAnother;

  @NonNull
  public final Button buttonLogOut;

  /**
   * Ten ImageView fields whose numbers follow the layout ids; bind checks them in the order
   * imageView10 through imageView40 and then imageView9.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView9;

  /**
   * minting_status is also a LinearLayout, found and null-checked like the menu rows.
   */
  @NonNull
  public final LinearLayout mintingStatus;

  /**
   * photo de profil
   */
  @NonNull
  public final CircleImageView profilImg;

  /**
   * The text views are plain TextView, so a view of another class under any of these ids fails at
   * assignment in bind.
   */
  @NonNull
  public final TextView textMenu1;

  @NonNull
  public final TextView textMenu2;

  @NonNull
  public final TextView textMenu3;

  @NonNull
  public final TextView textMinting;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView9;

  /**
   * These four are typed as plain View, so bind accepts any class for ids view through view4 and
   * callers get only the View API.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * The parameter order must match both the field list and the argument list in bind; many
   * neighbours share a type, so a swap would compile and still bind the wrong view.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountBtn, @NonNull LinearLayout btnAboutus,
      @NonNull LinearLayout btnHowWorks, @NonNull LinearLayout btnWallet,
      @NonNull Button buttonChooseProfile, @NonNull Button buttonCreateAnother,
      @NonNull Button buttonLogOut, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ImageView imageView14, @NonNull ImageView imageView37,
      @NonNull ImageView imageView38, @NonNull ImageView imageView39,
      @NonNull ImageView imageView40, @NonNull ImageView imageView9,
      @NonNull LinearLayout mintingStatus, @NonNull CircleImageView profilImg,
      @NonNull TextView textMenu1, @NonNull TextView textMenu2, @NonNull TextView textMenu3,
      @NonNull TextView textMinting, @NonNull TextView textView11, @NonNull TextView textView15,
      @NonNull TextView textView5, @NonNull TextView textView9, @NonNull View view,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.accountBtn = accountBtn;
    this.btnAboutus = btnAboutus;
    this.btnHowWorks = btnHowWorks;
    this.btnWallet = btnWallet;
    this.buttonChooseProfile = buttonChooseProfile;
    this.buttonCreateAnother = buttonCreateAnother;
    this.buttonLogOut = buttonLogOut;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.imageView9 = imageView9;
    this.mintingStatus = mintingStatus;
    this.profilImg = profilImg;
    this.textMenu1 = textMenu1;
    this.textMenu2 = textMenu2;
    this.textMenu3 = textMenu3;
    this.textMinting = textMinting;
    this.textView11 = textView11;
    this.textView15 = textView15;
    this.textView5 = textView5;
    this.textView9 = textView9;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; it returns the same root object
   * that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root, and a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // With thirty-one lookups, only the first failure is reported; a layout lacking both
    // account_btn and view4 names account_btn, and view4 surfaces only after that is fixed.
    missingId: {
      id = R.id.account_btn;
      LinearLayout accountBtn = rootView.findViewById(id);
      if (accountBtn == null) {
        break missingId;
      }

      id = R.id.btn_aboutus;
      LinearLayout btnAboutus = rootView.findViewById(id);
      if (btnAboutus == null) {
        break missingId;
      }

      id = R.id.btn_how_works;
      LinearLayout btnHowWorks = rootView.findViewById(id);
      if (btnHowWorks == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      LinearLayout btnWallet = rootView.findViewById(id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.button_choose_profile;
      Button buttonChooseProfile = rootView.findViewById(id);
      if (buttonChooseProfile == null) {
        break missingId;
      }

      id = R.id.button_create_another;
      Button buttonCreateAnother = rootView.findViewById(id);
      if (buttonCreateAnother == null) {
        break missingId;
      }

      id = R.id.button_log_out;
      Button buttonLogOut = rootView.findViewById(id);
      if (buttonLogOut == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = rootView.findViewById(id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = rootView.findViewById(id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = rootView.findViewById(id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = rootView.findViewById(id);
      if (imageView40 == null) {
        break missingId;
      }

      // imageView9 is checked after imageView40 because the order is the one written, not numeric,
      // so a missing imageView9 is reported only once ids before it all resolve.
      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.minting_status;
      LinearLayout mintingStatus = rootView.findViewById(id);
      if (mintingStatus == null) {
        break missingId;
      }

      // The profile image is a CircleImageView from the hdodenhof library, so a plain ImageView
      // under profilImg fails with a ClassCastException here.
      id = R.id.profilImg;
      CircleImageView profilImg = rootView.findViewById(id);
      if (profilImg == null) {
        break missingId;
      }

      id = R.id.text_menu_1;
      TextView textMenu1 = rootView.findViewById(id);
      if (textMenu1 == null) {
        break missingId;
      }

      id = R.id.text_menu_2;
      TextView textMenu2 = rootView.findViewById(id);
      if (textMenu2 == null) {
        break missingId;
      }

      id = R.id.text_menu_3;
      TextView textMenu3 = rootView.findViewById(id);
      if (textMenu3 == null) {
        break missingId;
      }

      id = R.id.text_minting;
      TextView textMinting = rootView.findViewById(id);
      if (textMinting == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // The id named view is looked up like any other; findViewById also checks rootView itself,
      // so a root carrying that id would be returned here.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed; the cast throws a ClassCastException
      // when bind is called with a root that is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, accountBtn, btnAboutus,
          btnHowWorks, btnWallet, buttonChooseProfile, buttonCreateAnother, buttonLogOut,
          imageView10, imageView11, imageView12, imageView13, imageView14, imageView37,
          imageView38, imageView39, imageView40, imageView9, mintingStatus, profilImg, textMenu1,
          textMenu2, textMenu3, textMinting, textView11, textView15, textView5, textView9, view,
          view2, view3, view4);
    }
    // id still holds the last id tried, so for example a missing text_minting yields a message
    // ending in a name of the form package:id/text_minting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
