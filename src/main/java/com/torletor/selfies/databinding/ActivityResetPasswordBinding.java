/*
 * Gives typed access to the reset-password layout's root, three text fields, one button and the
 * back image. Both inflate overloads end in bind, which looks up the five ids in order and calls
 * the private constructor only when each is found, so every field is non-null.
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
 * Binding for activity_reset_password: the reset code, e-mail and new password fields.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under button_save_profile, the same id ActivityAccountBinding uses; each binding
   * searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final Button buttonSaveProfile;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextEmailSetting;

  @NonNull
  public final EditText editTextPasswordSetting;

  @NonNull
  public final ImageView imageBack;

  /**
   * Reached only from bind, after all five lookups returned a view.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSaveProfile, @NonNull EditText editTextCode,
      @NonNull EditText editTextEmailSetting, @NonNull EditText editTextPasswordSetting,
      @NonNull ImageView imageBack) {
    this.rootView = rootView;
    this.buttonSaveProfile = buttonSaveProfile;
    this.editTextCode = editTextCode;
    this.editTextEmailSetting = editTextEmailSetting;
    this.editTextPasswordSetting = editTextPasswordSetting;
    this.imageBack = imageBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching happens
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The first id that findViewById cannot find ends the lookups and is named in the exception.
    int id;
    missingId: {
      id = R.id.button_save_profile;
      Button buttonSaveProfile = rootView.findViewById(id);
      if (buttonSaveProfile == null) {
        break missingId;
      }

      // The assignment casts to EditText, so another view class under editTextCode throws
      // ClassCastException instead of breaking out.
      id = R.id.editTextCode;
      EditText editTextCode = rootView.findViewById(id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editTextEmailSetting;
      EditText editTextEmailSetting = rootView.findViewById(id);
      if (editTextEmailSetting == null) {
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

      // The cast needs the layout root to be a ConstraintLayout.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, buttonSaveProfile,
          editTextCode, editTextEmailSetting, editTextPasswordSetting, imageBack);
    }
    // id names the first lookup that came back null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
