/*
 * Wraps the my_collection_fragment layout so callers get typed, non-null references to its views
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. A caller that already holds an inflated tree can call bind directly. bind finds each
 * required child by ID in a fixed order and throws on the first one absent. Every field is final
 * and set once in the private constructor, and getRoot returns the same ConstraintLayout object
 * that frameLayout4 points at.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torletor.selfies.R;

/**
 * Only bind creates instances, because the constructor is private, so any instance a caller holds
 * has passed every lookup in bind.
 */
public final class MyCollectionFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores this same object in frameLayout4 too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btnSettings;

  @NonNull
  public final ConstraintLayout frameLayout4;

  @NonNull
  public final ImageView imageMinus;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final RecyclerView imglist;

  @NonNull
  public final LinearLayout linearPage;

  @NonNull
  public final LinearLayout sortBtn;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView textPageTo;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final LinearLayout toDoEmptyView;

  /**
   * Typed as plain View, so bind accepts a widget of any class that carries this ID.
   */
  @NonNull
  public final View view12;

  @NonNull
  public final View view18;

  /**
   * Stores the references as given, with no checks; bind is the only caller and has already
   * rejected every null.
   */
  private MyCollectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnSettings, @NonNull ConstraintLayout frameLayout4,
      @NonNull ImageView imageMinus, @NonNull ImageView imagePlus,
      @NonNull ImageView imageView23, @NonNull RecyclerView imglist,
      @NonNull LinearLayout linearPage, @NonNull LinearLayout sortBtn, @NonNull TextView sortText,
      @NonNull TextView textPageTo, @NonNull TextView textView30, @NonNull TextView textView36,
      @NonNull LinearLayout toDoEmptyView, @NonNull View view12, @NonNull View view18) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.frameLayout4 = frameLayout4;
    this.imageMinus = imageMinus;
    this.imagePlus = imagePlus;
    this.imageView23 = imageView23;
    this.imglist = imglist;
    this.linearPage = linearPage;
    this.sortBtn = sortBtn;
    this.sortText = sortText;
    this.textPageTo = textPageTo;
    this.textView30 = textView30;
    this.textView36 = textView36;
    this.toDoEmptyView = toDoEmptyView;
    this.view12 = view12;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have nothing to resolve against and the
   * result is attached nowhere.
   */
  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because with true the inflater would return parent
    // instead of the layout's own root, and bind needs the layout root; parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.my_collection_fragment, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById checks the root itself and then searches its descendants, so any view whose
   * subtree holds all fourteen IDs can be bound.
   */
  @NonNull
  public static MyCollectionFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing; if btn_settings exists but image_minus does not, id equals R.id.image_minus
    // when control reaches the throw.
    missingId: {
      id = R.id.btn_settings;
      // The result is cast to LottieAnimationView on assignment, so a view with this ID of another
      // class throws ClassCastException rather than reaching the null check.
      LottieAnimationView btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      // frameLayout4 is the root view itself.
      ConstraintLayout frameLayout4 = (ConstraintLayout) rootView;

      id = R.id.image_minus;
      ImageView imageMinus = rootView.findViewById(id);
      if (imageMinus == null) {
        break missingId;
      }

      id = R.id.image_plus;
      ImageView imagePlus = rootView.findViewById(id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imglist;
      RecyclerView imglist = rootView.findViewById(id);
      if (imglist == null) {
        break missingId;
      }

      id = R.id.linearPage;
      LinearLayout linearPage = rootView.findViewById(id);
      if (linearPage == null) {
        break missingId;
      }

      id = R.id.sort_btn;
      LinearLayout sortBtn = rootView.findViewById(id);
      if (sortBtn == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.text_page_to;
      TextView textPageTo = rootView.findViewById(id);
      if (textPageTo == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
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

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast of rootView repeats the one
      // made for frameLayout4, so both fields hold the same object that getRoot returns.
      return new MyCollectionFragmentBinding((ConstraintLayout) rootView, btnSettings,
          frameLayout4, imageMinus, imagePlus, imageView23, imglist, linearPage, sortBtn, sortText,
          textPageTo, textView30, textView36, toDoEmptyView, view12, view18);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message names the
    // exact layout ID to look for.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so the NullPointerException reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
