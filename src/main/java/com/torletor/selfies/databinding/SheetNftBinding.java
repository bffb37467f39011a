/*
 * Binds the sheet_nft layout to typed, final references to its twenty-two named child views plus
 * the LinearLayout root. The inflate overloads create the tree without letting the inflater attach
 * it, then pass the root to bind. bind looks up each ID in a fixed order under that root. It
 * either builds the binding through the private constructor or throws a NullPointerException
 * naming the first missing ID. IDs such as btn_close_menu, lyt_close and view2 also appear in
 * other sheet bindings here; each lookup stays within the subtree it is given, so they do not
 * clash.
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
 * Only bind constructs it, so every public field of an instance is non-null.
 */
public final class SheetNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCloseMenu;

  @NonNull
  public final ImageView imageSetDefault;

  @NonNull
  public final ImageView imageSetDownload;

  @NonNull
  public final ImageView imageSetViewOnEtherscan;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView260;

  @NonNull
  public final ImageView imageView261;

  @NonNull
  public final ImageView imageViewTwitter;

  @NonNull
  public final LinearLayout lytClose;

  @NonNull
  public final LinearLayout lytSetDefault;

  @NonNull
  public final LinearLayout lytSetDownload;

  @NonNull
  public final LinearLayout lytSetViewOnEtherscan;

  @NonNull
  public final LinearLayout lytShare;

  @NonNull
  public final LinearLayout lytShareTwitter;

  @NonNull
  public final LinearLayout lytTransfer;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textViewSetDefault;

  @NonNull
  public final TextView textViewSetDownload;

  @NonNull
  public final TextView textViewSetViewOnEtherscan;

  @NonNull
  public final TextView textViewTwitter;

  /**
   * Typed as View, so a widget of any class carrying view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  /**
   * Argument order must match the call at the end of bind. Neighbouring parameters often share a
   * type, such as the seven LinearLayout children, so a swap still compiles and binds the wrong
   * view.
   */
  private SheetNftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCloseMenu,
      @NonNull ImageView imageSetDefault, @NonNull ImageView imageSetDownload,
      @NonNull ImageView imageSetViewOnEtherscan, @NonNull ImageView imageView26,
      @NonNull ImageView imageView260, @NonNull ImageView imageView261,
      @NonNull ImageView imageViewTwitter, @NonNull LinearLayout lytClose,
      @NonNull LinearLayout lytSetDefault, @NonNull LinearLayout lytSetDownload,
      @NonNull LinearLayout lytSetViewOnEtherscan, @NonNull LinearLayout lytShare,
      @NonNull LinearLayout lytShareTwitter, @NonNull LinearLayout lytTransfer,
      @NonNull TextView textView20, @NonNull TextView textView31,
      @NonNull TextView textViewSetDefault, @NonNull TextView textViewSetDownload,
      @NonNull TextView textViewSetViewOnEtherscan, @NonNull TextView textViewTwitter,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnCloseMenu = btnCloseMenu;
    this.imageSetDefault = imageSetDefault;
    this.imageSetDownload = imageSetDownload;
    this.imageSetViewOnEtherscan = imageSetViewOnEtherscan;
    this.imageView26 = imageView26;
    this.imageView260 = imageView260;
    this.imageView261 = imageView261;
    this.imageViewTwitter = imageViewTwitter;
    this.lytClose = lytClose;
    this.lytSetDefault = lytSetDefault;
    this.lytSetDownload = lytSetDownload;
    this.lytSetViewOnEtherscan = lytSetViewOnEtherscan;
    this.lytShare = lytShare;
    this.lytShareTwitter = lytShareTwitter;
    this.lytTransfer = lytTransfer;
    this.textView20 = textView20;
    this.textView31 = textView31;
    this.textViewSetDefault = textViewSetDefault;
    this.textViewSetDownload = textViewSetDownload;
    this.textViewSetViewOnEtherscan = textViewSetViewOnEtherscan;
    this.textViewTwitter = textViewTwitter;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved and the sheet is not attached
   * to anything.
   */
  @NonNull
  public static SheetNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root rather than parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.sheet_nft, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null ends the labeled block at once, so later IDs are never searched, and only one
   * missing ID is reported even when several are absent.
   */
  @NonNull
  public static SheetNftBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress; if the first seven views exist but lyt_close does not, id
    // is R.id.lyt_close when the break lands after the block.
    missingId: {
      id = R.id.btn_close_menu;
      // Assigning to a FrameLayout variable casts the result, so a view with this ID of another
      // class throws ClassCastException instead of being treated as missing.
      FrameLayout btnCloseMenu = rootView.findViewById(id);
      if (btnCloseMenu == null) {
        break missingId;
      }

      id = R.id.image_set_default;
      ImageView imageSetDefault = rootView.findViewById(id);
      if (imageSetDefault == null) {
        break missingId;
      }

      id = R.id.image_set_download;
      ImageView imageSetDownload = rootView.findViewById(id);
      if (imageSetDownload == null) {
        break missingId;
      }

      id = R.id.image_set_view_on_etherscan;
      ImageView imageSetViewOnEtherscan = rootView.findViewById(id);
      if (imageSetViewOnEtherscan == null) {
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

      id = R.id.imageView261;
      ImageView imageView261 = rootView.findViewById(id);
      if (imageView261 == null) {
        break missingId;
      }

      id = R.id.imageView_twitter;
      ImageView imageViewTwitter = rootView.findViewById(id);
      if (imageViewTwitter == null) {
        break missingId;
      }

      id = R.id.lyt_close;
      LinearLayout lytClose = rootView.findViewById(id);
      if (lytClose == null) {
        break missingId;
      }

      id = R.id.lyt_set_default;
      LinearLayout lytSetDefault = rootView.findViewById(id);
      if (lytSetDefault == null) {
        break missingId;
      }

      id = R.id.lyt_set_download;
      LinearLayout lytSetDownload = rootView.findViewById(id);
      if (lytSetDownload == null) {
        break missingId;
      }

      id = R.id.lyt_set_view_on_etherscan;
      LinearLayout lytSetViewOnEtherscan = rootView.findViewById(id);
      if (lytSetViewOnEtherscan == null) {
        break missingId;
      }

      id = R.id.lyt_share;
      LinearLayout lytShare = rootView.findViewById(id);
      if (lytShare == null) {
        break missingId;
      }

      id = R.id.lyt_share_twitter;
      LinearLayout lytShareTwitter = rootView.findViewById(id);
      if (lytShareTwitter == null) {
        break missingId;
      }

      id = R.id.lyt_transfer;
      LinearLayout lytTransfer = rootView.findViewById(id);
      if (lytTransfer == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView_set_default;
      TextView textViewSetDefault = rootView.findViewById(id);
      if (textViewSetDefault == null) {
        break missingId;
      }

      id = R.id.textView_set_download;
      TextView textViewSetDownload = rootView.findViewById(id);
      if (textViewSetDownload == null) {
        break missingId;
      }

      id = R.id.textView_set_view_on_etherscan;
      TextView textViewSetViewOnEtherscan = rootView.findViewById(id);
      if (textViewSetViewOnEtherscan == null) {
        break missingId;
      }

      id = R.id.textView_twitter;
      TextView textViewTwitter = rootView.findViewById(id);
      if (textViewTwitter == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SheetNftBinding((LinearLayout) rootView, btnCloseMenu, imageSetDefault,
          imageSetDownload, imageSetViewOnEtherscan, imageView26, imageView260, imageView261,
          imageViewTwitter, lytClose, lytSetDefault, lytSetDownload, lytSetViewOnEtherscan, lytShare,
          lytShareTwitter, lytTransfer, textView20, textView31, textViewSetDefault,
          textViewSetDownload, textViewSetViewOnEtherscan, textViewTwitter, view2);
    }
    // Converts the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
