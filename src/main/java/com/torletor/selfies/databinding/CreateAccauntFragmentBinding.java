/*
 * Binds the create_accaunt_fragment layout to typed final fields: fourteen children found by id,
 * plus the root, which also fills frameLayout2. inflate creates the view tree and calls bind on
 * its root. bind checks the children one by one and throws with the resource name of the first one
 * missing; only when all are found does it call the private constructor.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Final and constructible only through bind, so a binding never exists with a child that was not
 * found.
 */
public final class CreateAccauntFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Typed as TextView rather than Button, so the layout's view under btn_login only needs to be a
   * TextView.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button buttonSingUp;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editTextTextEmailAddress;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final EditText editTextTextPassword2;

  /**
   * The same object as rootView; frameLayout2 and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Parameter order follows field order, and bind passes its views in that order, so adding a view
   * means updating the fields, this list and the call in bind together.
   */
  private CreateAccauntFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView btnLogin, @NonNull Button buttonSingUp,
      @NonNull EditText editName, @NonNull EditText editTextTextEmailAddress,
      @NonNull EditText editTextTextPassword, @NonNull EditText editTextTextPassword2,
      @NonNull ConstraintLayout frameLayout2, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull LinearLayout linearLayout, @NonNull TextView textView3,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.back = back;
    this.btnLogin = btnLogin;
    this.buttonSingUp = buttonSingUp;
    this.editName = editName;
    this.editTextTextEmailAddress = editTextTextEmailAddress;
    this.editTextTextPassword = editTextTextPassword;
    this.editTextTextPassword2 = editTextTextPassword2;
    this.frameLayout2 = frameLayout2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccauntFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccauntFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root rather than parent; a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.create_accaunt_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // Because attaching comes first, a missing view throws only after root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CreateAccauntFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step stores its id before calling findViewById, so a break leaves the block with id
    // naming the first absent view. For example, if editTextTextPassword2 is absent, id is
    // R.id.editTextTextPassword2, and the cast below and all later lookups never run.
    missingId: {
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.button_sing_up;
      Button buttonSingUp = rootView.findViewById(id);
      if (buttonSingUp == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editTextTextEmailAddress;
      EditText editTextTextEmailAddress = rootView.findViewById(id);
      if (editTextTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.editTextTextPassword;
      EditText editTextTextPassword = rootView.findViewById(id);
      if (editTextTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextTextPassword2;
      EditText editTextTextPassword2 = rootView.findViewById(id);
      if (editTextTextPassword2 == null) {
        break missingId;
      }

      // The root is cast without a lookup, after seven children have been found. A missing one
      // among those seven ends the block before the cast, so the missing-view error wins;
      // otherwise, a root that is not a ConstraintLayout throws ClassCastException here, and
      // imageView5 onward are never searched.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is cast again here, but the
      // earlier cast has already checked its type.
      return new CreateAccauntFragmentBinding((ConstraintLayout) rootView, back, btnLogin,
          buttonSingUp, editName, editTextTextEmailAddress, editTextTextPassword,
          editTextTextPassword2, frameLayout2, imageView5, imageView6, linearLayout, textView3,
          textView6, textView7, textView8);
    }
    // getResourceName maps the id to its package:type/entry name for the message and raises
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; others after it stay unchecked until this one
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
