/*
 * Binds the collection_user_fragment layout to typed final fields: eight children found by id,
 * plus the root exposed twice, once as the root and once as frameLayout5. inflate builds the tree
 * and passes its root to bind. bind checks each child in order and throws with the first absent
 * id, or constructs the binding once all are found.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CollectionUserFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, unlike frameLayout5, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The same object as rootView, so changes made through this field and through getRoot affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout frameLayout5;

  @NonNull
  public final ImageView imageSharedUser;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final RecyclerView imglist;

  /**
   * A CircleImageView from the hdodenhof library, so the view with this id must be of that class
   * for bind's assignment to succeed.
   */
  @NonNull
  public final CircleImageView profilImg2;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final View view13;

  private CollectionUserFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout frameLayout5,
      @NonNull ImageView imageSharedUser, @NonNull ImageView imageView34,
      @NonNull RecyclerView imglist, @NonNull CircleImageView profilImg2,
      @NonNull TextView textView33, @NonNull TextView textView35, @NonNull View view13) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.frameLayout5 = frameLayout5;
    this.imageSharedUser = imageSharedUser;
    this.imageView34 = imageView34;
    this.imglist = imglist;
    this.profilImg2 = profilImg2;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root rather than parent; parent,
    // when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.collection_user_fragment, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static CollectionUserFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id naming the first
    // absent view; for example, if imglist is missing, id is R.id.imglist and profilImg2 onward
    // are never searched.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after the constraintLayout lookup but
      // before image_shared_user is searched.
      ConstraintLayout frameLayout5 = (ConstraintLayout) rootView;

      id = R.id.image_shared_user;
      ImageView imageSharedUser = rootView.findViewById(id);
      if (imageSharedUser == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = rootView.findViewById(id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imglist;
      RecyclerView imglist = rootView.findViewById(id);
      if (imglist == null) {
        break missingId;
      }

      id = R.id.profilImg2;
      CircleImageView profilImg2 = rootView.findViewById(id);
      if (profilImg2 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      return new CollectionUserFragmentBinding((ConstraintLayout) rootView, constraintLayout,
          frameLayout5, imageSharedUser, imageView34, imglist, profilImg2, textView33, textView35,
          view13);
    }
    // getResourceName turns the id into its package:type/entry name so the error names the view;
    // an unknown id raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
