/*
 * Binds the views of the activity_walletadd layout, twenty-two required children plus the root, to
 * typed final fields. inflate creates the view tree and passes its root to bind, which looks each
 * child up by id in declaration order. The first lookup that returns null ends the search, and the
 * error names that id. If every view is found, bind hands them to the private constructor, and the
 * resulting binding keeps one fixed set of references for its lifetime.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Final and built only through bind, directly or through inflate, so every public field holds a
 * view that was found at construction time.
 */
public final class ActivityWalletaddBinding implements ViewBinding {
  /**
   * Not public like the child fields; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These four are typed as LinearLayout, so the view the layout gives each of these ids must be a
   * LinearLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout accountBtn;

  @NonNull
  public final LinearLayout btnAboutus;

  @NonNull
  public final LinearLayout btnHowWorks;

  @NonNull
  public final LinearLayout btnWallet;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final TextView textMenu1;

  @NonNull
  public final TextView textMenu2;

  @NonNull
  public final TextView textMenu3;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView28;

  /**
   * Fields typed as plain View give access only to View methods unless the caller casts them.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Takes the root first and then the twenty-two children in field order; bind passes them in the
   * same order, so inserting a view means changing both lists.
   */
  private ActivityWalletaddBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountBtn, @NonNull LinearLayout btnAboutus,
      @NonNull LinearLayout btnHowWorks, @NonNull LinearLayout btnWallet,
      @NonNull ImageView imageDialog, @NonNull ImageView imageView21,
      @NonNull ImageView imageView24, @NonNull ImageView imageView25, @NonNull ImageView imageView28,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31, @NonNull ImageView imageView32,
      @NonNull ImageView imageView33, @NonNull TextView textMenu1, @NonNull TextView textMenu2,
      @NonNull TextView textMenu3, @NonNull TextView textView15, @NonNull TextView textView28,
      @NonNull View view11, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.accountBtn = accountBtn;
    this.btnAboutus = btnAboutus;
    this.btnHowWorks = btnHowWorks;
    this.btnWallet = btnWallet;
    this.imageDialog = imageDialog;
    this.imageView21 = imageView21;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView28 = imageView28;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.textMenu1 = textMenu1;
    this.textMenu2 = textMenu2;
    this.textMenu3 = textMenu3;
    this.textView15 = textView15;
    this.textView28 = textView28;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the root passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityWalletaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached and without a
    // container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the layout's own root, not parent, which is the
    // view bind must inspect; a given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.activity_walletadd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is absent, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletaddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block is left by break as soon as one lookup returns null, carrying that view's
    // id in id; every step assigns id before calling findViewById for exactly this reason. For
    // example, if imageView28 is missing, id holds R.id.imageView28 when the break runs, and
    // imageView30 through view4 are never searched. findViewById matches rootView itself as well
    // as its descendants.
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

      id = R.id.image_dialog;
      ImageView imageDialog = rootView.findViewById(id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = rootView.findViewById(id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = rootView.findViewById(id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = rootView.findViewById(id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = rootView.findViewById(id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = rootView.findViewById(id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = rootView.findViewById(id);
      if (imageView33 == null) {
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

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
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

      // Reached only when all twenty-two lookups succeeded; the ConstraintLayout cast comes after
      // them, so a root of another type fails here with ClassCastException even though every child
      // was found.
      return new ActivityWalletaddBinding((ConstraintLayout) rootView, accountBtn, btnAboutus,
          btnHowWorks, btnWallet, imageDialog, imageView21, imageView24, imageView25, imageView28,
          imageView30, imageView31, imageView32, imageView33, textMenu1, textMenu2, textMenu3,
          textView15, textView28, view11, view2, view3, view4);
    }
    // getResourceName resolves the numeric id to its package:type/entry name for the message; an
    // id missing from these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries only the first absent view, so fixing the layout can reveal further
    // missing ids on the next attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
