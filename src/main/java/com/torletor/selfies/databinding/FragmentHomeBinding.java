/*
 * Gives typed access to six views of a home fragment layout: an animated settings control, a
 * RecyclerView list, two text views, a linear layout and a plain view. inflate loads the layout
 * and passes the root to bind. bind checks each id in order and returns an instance only when all
 * six exist; the first absent one ends the search with a NullPointerException naming its id. The
 * root is cast to ConstraintLayout, so the layout's top element must be of that class.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torletor.selfies.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie animation view, not a Button, so it has the Lottie animation API; any click handling
   * is set on it like on any View.
   */
  @NonNull
  public final LottieAnimationView btnSettings;

  /**
   * Holds only the RecyclerView; the adapter and layout manager it needs before it shows items are
   * set elsewhere.
   */
  @NonNull
  public final RecyclerView imglist;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LinearLayout toDoEmptyView;

  @NonNull
  public final View view7;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnSettings, @NonNull RecyclerView imglist,
      @NonNull TextView textView19, @NonNull TextView textView36,
      @NonNull LinearLayout toDoEmptyView, @NonNull View view7) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.imglist = imglist;
    this.textView19 = textView19;
    this.textView36 = textView36;
    this.toDoEmptyView = toDoEmptyView;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the root is added below, and
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each step overwrites id before its lookup, so on a break id holds exactly the view that was
    // not found.
    missingId: {
      id = R.id.btn_settings;
      LottieAnimationView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.imglist;
      RecyclerView imglist = rootView.findViewById(id);
      if (imglist == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.toDoEmptyView;
      LinearLayout toDoEmptyView = rootView.findViewById(id);
      if (toDoEmptyView == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // The six children are passed in the same order as the constructor parameters; reordering
      // them would break types or bind the wrong views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnSettings, imglist, textView19,
          textView36, toDoEmptyView, view7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
