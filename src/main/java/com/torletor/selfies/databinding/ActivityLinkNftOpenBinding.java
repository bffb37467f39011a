/*
 * Binds the tree inflated from R.layout.activity_link_nft_open, exposing two ImageViews, a
 * TextView, a plain View and a WebView as final fields. inflate creates the tree and passes its
 * root to bind. bind looks up the five children in field order and either builds the binding or
 * throws NullPointerException naming the first missing ID.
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

public final class ActivityLinkNftOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack3;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final View view16;

  @NonNull
  public final WebView webLink;

  private ActivityLinkNftOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack3, @NonNull ImageView imageView36, @NonNull TextView textView47,
      @NonNull View view16, @NonNull WebView webLink) {
    this.rootView = rootView;
    this.imageBack3 = imageBack3;
    this.imageView36 = imageView36;
    this.textView47 = textView47;
    this.view16 = view16;
    this.webLink = webLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkNftOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkNftOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so bind receives the layout root.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_link_nft_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkNftOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break the message below names
    // the view that was not found. image_back3 is checked first.
    missingId: {
      id = R.id.image_back3;
      ImageView imageBack3 = rootView.findViewById(id);
      if (imageBack3 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = rootView.findViewById(id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = rootView.findViewById(id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = rootView.findViewById(id);
      if (view16 == null) {
        break missingId;
      }

      // R.id.webLink is the same ID name that ActivityNftLinkBinding uses. Each binding searches
      // only within its own rootView, so the shared name never reaches across layouts.
      id = R.id.webLink;
      WebView webLink = rootView.findViewById(id);
      if (webLink == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups have passed.
      return new ActivityLinkNftOpenBinding((ConstraintLayout) rootView, imageBack3, imageView36,
          textView47, view16, webLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
