/*
 * Binds the sheet_recent layout to typed references to ten child views under a LinearLayout root.
 * Eight of its IDs also appear in the sheet_nft binding: btn_close_menu, image_set_default,
 * imageView26, imageView260, lyt_close, textView20, textView_set_default and view2. It adds
 * lyt_set_etherscan and lyt_set_sort_down. inflate creates the tree and hands it to bind, which
 * checks the IDs in a fixed order and either returns an immutable binding or throws a
 * NullPointerException naming the first missing one.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Only bind can construct it, so an instance always holds a non-null reference in every field.
 */
public final class SheetRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCloseMenu;

  @NonNull
  public final ImageView imageSetDefault;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView260;

  @NonNull
  public final LinearLayout lytClose;

  @NonNull
  public final LinearLayout lytSetEtherscan;

  @NonNull
  public final LinearLayout lytSetSortDown;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textViewSetDefault;

  @NonNull
  public final View view2;

  /**
   * Argument order must match the call at the end of bind; the three LinearLayout children sit
   * next to each other, so swapping them still compiles.
   */
  private SheetRecentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCloseMenu,
      @NonNull ImageView imageSetDefault, @NonNull ImageView imageView26,
      @NonNull ImageView imageView260, @NonNull LinearLayout lytClose,
      @NonNull LinearLayout lytSetEtherscan, @NonNull LinearLayout lytSetSortDown,
      @NonNull TextView textView20, @NonNull TextView textViewSetDefault, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCloseMenu = btnCloseMenu;
    this.imageSetDefault = imageSetDefault;
    this.imageView26 = imageView26;
    this.imageView260 = imageView260;
    this.lytClose = lytClose;
    this.lytSetEtherscan = lytSetEtherscan;
    this.lytSetSortDown = lytSetSortDown;
    this.textView20 = textView20;
    this.textViewSetDefault = textViewSetDefault;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so the inflater returns the sheet's root, which bind
    // must search, rather than parent.
    View root = inflater.inflate(R.layout.sheet_recent, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRecentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id holds the lookup in progress; with lyt_set_etherscan present but lyt_set_sort_down
    // absent, id is R.id.lyt_set_sort_down at the break, and that name is reported.
    missingId: {
      id = R.id.btn_close_menu;
      FrameLayout btnCloseMenu = rootView.findViewById(id);
      if (btnCloseMenu == null) {
        break missingId;
      }

      id = R.id.image_set_default;
      ImageView imageSetDefault = rootView.findViewById(id);
      if (imageSetDefault == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = rootView.findViewById(id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView260;
      ImageView imageView260 = rootView.findViewById(id);
      if (imageView260 == null) {
        break missingId;
      }

      id = R.id.lyt_close;
      LinearLayout lytClose = rootView.findViewById(id);
      if (lytClose == null) {
        break missingId;
      }

      id = R.id.lyt_set_etherscan;
      LinearLayout lytSetEtherscan = rootView.findViewById(id);
      if (lytSetEtherscan == null) {
        break missingId;
      }

      id = R.id.lyt_set_sort_down;
      LinearLayout lytSetSortDown = rootView.findViewById(id);
      if (lytSetSortDown == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView_set_default;
      TextView textViewSetDefault = rootView.findViewById(id);
      if (textViewSetDefault == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SheetRecentBinding((LinearLayout) rootView, btnCloseMenu, imageSetDefault,
          imageView26, imageView260, lytClose, lytSetEtherscan, lytSetSortDown, textView20,
          textViewSetDefault, view2);
    }
    // Turns the stored ID into its package:type/entry name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
