/*
 * Binds the activity_terms_of_service layout and exposes its root ConstraintLayout together with a
 * single WebView found by id. inflate builds the tree and passes its root to bind. bind looks up
 * the WebView and throws with the id's resource name if it is absent, so myWeb is never null once
 * an instance exists.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

public final class ActivityTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView myWeb;

  private ActivityTermsOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView myWeb) {
    this.rootView = rootView;
    this.myWeb = myWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If the WebView is missing, control breaks to the throw below with id still set, so the
    // message names R.id.myWeb. On success, the cast requires a ConstraintLayout root.
    missingId: {
      id = R.id.myWeb;
      WebView myWeb = rootView.findViewById(id);
      if (myWeb == null) {
        break missingId;
      }

      return new ActivityTermsOfServiceBinding((ConstraintLayout) rootView, myWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
