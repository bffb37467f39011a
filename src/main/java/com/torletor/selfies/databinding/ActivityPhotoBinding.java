/*
 * Gives typed access to the photo-editing layout's root and eleven views, among them a
 * CropImageView from the cropper library. Both inflate overloads pass the root to bind, which
 * checks the eleven ids in a fixed order and calls the private constructor only when all are
 * found, so no field of an instance is null.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;
import com.torletor.selfies.R;

/**
 * Binding for activity_photo: the cropper, its flip, rotate and crop controls, and the steps back
 * and forth through the edits.
 */
public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCartoon;

  @NonNull
  public final Button crop;

  @NonNull
  public final Button FlipLeft;

  @NonNull
  public final Button FlipRight;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLeftImg;

  @NonNull
  public final ImageView imageRightImg;

  /**
   * The only field typed from the cropper library; the rest are framework widgets plus the
   * ConstraintLayout root.
   */
  @NonNull
  public final CropImageView photoSet;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final Button TrunLeft;

  @NonNull
  public final Button TrunRight;

  /**
   * Called only from bind, after each of the eleven lookups returned a view.
   */
  private ActivityPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCartoon,
      @NonNull Button crop, @NonNull Button FlipLeft, @NonNull Button FlipRight,
      @NonNull ImageView imageBack, @NonNull ImageView imageLeftImg,
      @NonNull ImageView imageRightImg, @NonNull CropImageView photoSet, @NonNull TextView textBack,
      @NonNull Button TrunLeft, @NonNull Button TrunRight) {
    this.rootView = rootView;
    this.buttonCartoon = buttonCartoon;
    this.crop = crop;
    this.FlipLeft = FlipLeft;
    this.FlipRight = FlipRight;
    this.imageBack = imageBack;
    this.imageLeftImg = imageLeftImg;
    this.imageRightImg = imageRightImg;
    this.photoSet = photoSet;
    this.textBack = textBack;
    this.TrunLeft = TrunLeft;
    this.TrunRight = TrunRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind or inflated.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // bind casts; attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // The first id that findViewById cannot find ends the lookups and is named in the exception.
    int id;
    missingId: {
      // Ids are checked in this order; if both crop and TrunRight are missing, the exception names
      // crop, the earlier one.
      id = R.id.button_cartoon;
      Button buttonCartoon = rootView.findViewById(id);
      if (buttonCartoon == null) {
        break missingId;
      }

      id = R.id.crop;
      Button crop = rootView.findViewById(id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.FlipLeft;
      Button FlipLeft = rootView.findViewById(id);
      if (FlipLeft == null) {
        break missingId;
      }

      id = R.id.FlipRight;
      Button FlipRight = rootView.findViewById(id);
      if (FlipRight == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_left_img;
      ImageView imageLeftImg = rootView.findViewById(id);
      if (imageLeftImg == null) {
        break missingId;
      }

      id = R.id.image_right_img;
      ImageView imageRightImg = rootView.findViewById(id);
      if (imageRightImg == null) {
        break missingId;
      }

      id = R.id.photo_set;
      // The assignment casts to CropImageView, so a view of another class under photo_set throws
      // ClassCastException instead of leaving the block.
      CropImageView photoSet = rootView.findViewById(id);
      if (photoSet == null) {
        break missingId;
      }

      id = R.id.text_back;
      TextView textBack = rootView.findViewById(id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.TrunLeft;
      Button TrunLeft = rootView.findViewById(id);
      if (TrunLeft == null) {
        break missingId;
      }

      id = R.id.TrunRight;
      Button TrunRight = rootView.findViewById(id);
      if (TrunRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ActivityPhotoBinding((ConstraintLayout) rootView, buttonCartoon, crop, FlipLeft,
          FlipRight, imageBack, imageLeftImg, imageRightImg, photoSet, textBack, TrunLeft,
          TrunRight);
    }
    // id still holds the id whose lookup came back null; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
