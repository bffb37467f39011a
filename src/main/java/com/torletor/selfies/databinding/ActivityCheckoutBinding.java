/*
 * Gives typed access to the checkout layout's root and eight views: the photo, the pay and info
 * controls, a checkbox and a radio group with two radio buttons. Both inflate overloads hand the
 * root to bind, which checks the ids in order and reaches the private constructor only once all
 * eight are found, so each field of an instance is non-null.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Binding for activity_checkout. The included layout_notification has no id, so it has no field
 * here; BaseActivity finds its views by id.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView although the pay control is a Button; the lookup below must find an ImageView
   * under button_info.
   */
  @NonNull
  public final ImageView buttonInfo;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final CheckBox checkRecent;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final RadioButton radioFast;

  @NonNull
  public final RadioButton radioLazy;

  /**
   * Held apart from radioFast and radioLazy and looked up last, under its own id.
   */
  @NonNull
  public final RadioGroup radioPriority;

  /**
   * Called only from bind, with all eight views already checked for null.
   */
  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonInfo, @NonNull Button buttonPay, @NonNull CheckBox checkRecent,
      @NonNull ImageView imageBack, @NonNull ImageView imagePhoto, @NonNull RadioButton radioFast,
      @NonNull RadioButton radioLazy, @NonNull RadioGroup radioPriority) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.buttonPay = buttonPay;
    this.checkRecent = checkRecent;
    this.imageBack = imageBack;
    this.imagePhoto = imagePhoto;
    this.radioFast = radioFast;
    this.radioLazy = radioLazy;
    this.radioPriority = radioPriority;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new layout without a parent or parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; attaching is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_info;
      ImageView buttonInfo = rootView.findViewById(id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.button_pay;
      Button buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.check_recent;
      // The assignment casts to CheckBox, so a view of another class under check_recent throws
      // ClassCastException rather than leaving the block.
      CheckBox checkRecent = rootView.findViewById(id);
      if (checkRecent == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.radio_fast;
      RadioButton radioFast = rootView.findViewById(id);
      if (radioFast == null) {
        break missingId;
      }

      id = R.id.radio_lazy;
      RadioButton radioLazy = rootView.findViewById(id);
      if (radioLazy == null) {
        break missingId;
      }

      id = R.id.radio_priority;
      RadioGroup radioPriority = rootView.findViewById(id);
      if (radioPriority == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a ConstraintLayout.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, buttonInfo, buttonPay,
          checkRecent, imageBack, imagePhoto, radioFast, radioLazy, radioPriority);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
