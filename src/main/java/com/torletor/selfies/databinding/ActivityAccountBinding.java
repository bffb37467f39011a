/*
 * Gives typed access to the account layout's root, its three text fields, two save buttons and
 * back image. Inflating goes through bind, which looks up the six ids in a fixed order and builds
 * the instance only when every one is found, so all fields are non-null.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Binding for activity_account: the name, e-mail and password fields and their save buttons.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSavePass;

  @NonNull
  public final Button buttonSaveProfile;

  @NonNull
  public final EditText editTextEmailSetting;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPasswordSetting;

  @NonNull
  public final ImageView imageBack;

  /**
   * Reached only from bind, after each of the six lookups returned a view.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSavePass,
      @NonNull Button buttonSaveProfile, @NonNull EditText editTextEmailSetting,
      @NonNull EditText editTextName, @NonNull EditText editTextPasswordSetting,
      @NonNull ImageView imageBack) {
    this.rootView = rootView;
    this.buttonSavePass = buttonSavePass;
    this.buttonSaveProfile = buttonSaveProfile;
    this.editTextEmailSetting = editTextEmailSetting;
    this.editTextName = editTextName;
    this.editTextPasswordSetting = editTextPasswordSetting;
    this.imageBack = imageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; when attachToParent
    // is true the parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The first id that findViewById cannot find ends the lookups and is named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if editTextName and image_back are both missing, the
      // exception names editTextName, which is checked first.
      id = R.id.button_save_pass;
      Button buttonSavePass = rootView.findViewById(id);
      if (buttonSavePass == null) {
        break missingId;
      }

      id = R.id.button_save_profile;
      Button buttonSaveProfile = rootView.findViewById(id);
      if (buttonSaveProfile == null) {
        break missingId;
      }

      id = R.id.editTextEmailSetting;
      // The assignment casts to EditText, so a view of another class under this id throws
      // ClassCastException here instead of leaving the block.
      EditText editTextEmailSetting = rootView.findViewById(id);
      if (editTextEmailSetting == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPasswordSetting;
      EditText editTextPasswordSetting = rootView.findViewById(id);
      if (editTextPasswordSetting == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityAccountBinding((ConstraintLayout) rootView, buttonSavePass,
          buttonSaveProfile, editTextEmailSetting, editTextName, editTextPasswordSetting,
          imageBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
