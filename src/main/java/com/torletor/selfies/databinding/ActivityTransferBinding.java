/*
 * Binds the activity_transfer layout and holds references to its root ConstraintLayout and 13
 * descendant views, one of them an EditText. inflate builds the tree without attaching it, adds it
 * to a parent itself when asked, and then hands the root to bind. bind resolves each id in turn
 * and aborts on the first missing one with a NullPointerException naming it. Otherwise it
 * constructs the instance, so every field is non-null.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnTransfer;

  @NonNull
  public final ConstraintLayout cardView2;

  /**
   * The only editable view in this binding. Holding the field does not capture its text, so
   * callers read the current contents with getText when they need them.
   */
  @NonNull
  public final EditText connectedAddressView2;

  @NonNull
  public final ImageView imageGoodT;

  @NonNull
  public final ImageView imageMyCollection;

  @NonNull
  public final ImageView imageMyImg;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final LinearLayout tComplate;

  @NonNull
  public final TextView textAdressSend;

  @NonNull
  public final TextView textFinish;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView28;

  /**
   * Declared as plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View view11;

  /**
   * Private, so only bind can construct an instance, and only after every lookup has succeeded.
   * Each argument is stored in the field of the same name.
   */
  private ActivityTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnTransfer, @NonNull ConstraintLayout cardView2,
      @NonNull EditText connectedAddressView2, @NonNull ImageView imageGoodT,
      @NonNull ImageView imageMyCollection, @NonNull ImageView imageMyImg,
      @NonNull ImageView imageView27, @NonNull LinearLayout tComplate,
      @NonNull TextView textAdressSend, @NonNull TextView textFinish, @NonNull TextView textView22,
      @NonNull TextView textView28, @NonNull View view11) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.cardView2 = cardView2;
    this.connectedAddressView2 = connectedAddressView2;
    this.imageGoodT = imageGoodT;
    this.imageMyCollection = imageMyCollection;
    this.imageMyImg = imageMyImg;
    this.imageView27 = imageView27;
    this.tComplate = tComplate;
    this.textAdressSend = textAdressSend;
    this.textFinish = textFinish;
    this.textView22 = textView22;
    this.textView28 = textView28;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves id set to the failed lookup and skips to the throw. If text_finish were
    // missing, the nine lookups before it succeed and id stays R.id.text_finish. The three lookups
    // after it are not tried.
    missingId: {
      id = R.id.btn_transfer;
      ConstraintLayout btnTransfer = rootView.findViewById(id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.cardView2;
      ConstraintLayout cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.connectedAddressView2;
      EditText connectedAddressView2 = rootView.findViewById(id);
      if (connectedAddressView2 == null) {
        break missingId;
      }

      id = R.id.image_good_t;
      ImageView imageGoodT = rootView.findViewById(id);
      if (imageGoodT == null) {
        break missingId;
      }

      id = R.id.image_my_collection;
      ImageView imageMyCollection = rootView.findViewById(id);
      if (imageMyCollection == null) {
        break missingId;
      }

      id = R.id.imageMyImg;
      ImageView imageMyImg = rootView.findViewById(id);
      if (imageMyImg == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = rootView.findViewById(id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.t_complate;
      LinearLayout tComplate = rootView.findViewById(id);
      if (tComplate == null) {
        break missingId;
      }

      id = R.id.text_adress_send;
      TextView textAdressSend = rootView.findViewById(id);
      if (textAdressSend == null) {
        break missingId;
      }

      id = R.id.text_finish;
      TextView textFinish = rootView.findViewById(id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // Reached only when all 13 lookups found a view. The cast requires rootView to be a
      // ConstraintLayout. Arguments follow the constructor's parameter order, where neighbours of
      // the same type could be swapped without a compile error.
      return new ActivityTransferBinding((ConstraintLayout) rootView, btnTransfer, cardView2,
          connectedAddressView2, imageGoodT, imageMyCollection, imageMyImg, imageView27, tComplate,
          textAdressSend, textFinish, textView22, textView28, view11);
    }
    // The numeric id is converted to its full resource name for the exception message. Throwing
    // means callers never receive a binding with some fields missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
