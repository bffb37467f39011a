/*
 * Binds R.layout.activity_nft_link, exposing two ImageViews, a TextView, a plain View and a
 * WebView as final fields. inflate builds the tree and passes its root to bind. bind checks the
 * five IDs in field order and either constructs the binding or throws NullPointerException naming
 * the first one not found.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

public final class ActivityNftLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack4;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView textViewBackNft;

  @NonNull
  public final View view17;

  @NonNull
  public final WebView webLink;

  /**
   * Private, so the only route to an instance is bind, which has already confirmed that each
   * argument is non-null.
   */
  private ActivityNftLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack4, @NonNull ImageView imageView35,
      @NonNull TextView textViewBackNft, @NonNull View view17, @NonNull WebView webLink) {
    this.rootView = rootView;
    this.imageBack4 = imageBack4;
    this.imageView35 = imageView35;
    this.textViewBackNft = textViewBackNft;
    this.view17 = view17;
    this.webLink = webLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nft_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every search, so when a lookup returns null the value left in id
      // identifies that view for the message below. Example: if only R.id.textViewBackNft is
      // absent, the first two lookups succeed and the exception names textViewBackNft.
      id = R.id.image_back4;
      ImageView imageBack4 = rootView.findViewById(id);
      if (imageBack4 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = rootView.findViewById(id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.textViewBackNft;
      TextView textViewBackNft = rootView.findViewById(id);
      if (textViewBackNft == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = rootView.findViewById(id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.webLink;
      WebView webLink = rootView.findViewById(id);
      if (webLink == null) {
        break missingId;
      }

      // Reached only once all five views are found. The ConstraintLayout cast is the last check.
      return new ActivityNftLinkBinding((ConstraintLayout) rootView, imageBack4, imageView35,
          textViewBackNft, view17, webLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
