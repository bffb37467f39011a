/*
 * Gives typed access to the login layout's root and eight views: four buttons, an image, a
 * LoginButton and two TextViews. Both inflate overloads pass the root to bind, which checks the
 * eight ids in order and calls the private constructor only once all are found, so each field of
 * an instance is non-null.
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

import com.facebook.login.widget.LoginButton;
import com.torletor.selfies.R;

/**
 * Binding for login_fragment: the sign-in choices and the hidden Facebook LoginButton that the
 * Facebook choice clicks.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginFb;

  @NonNull
  public final Button btnLoginGoogle;

  @NonNull
  public final Button buttonCreateAccount;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as the library's LoginButton; the lookup below throws ClassCastException if login_button
   * is a view of another class.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView textTerms;

  /**
   * Called only from bind, after each of the eight lookups returned a view.
   */
  private LoginFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnLoginFb, @NonNull Button btnLoginGoogle,
      @NonNull Button buttonCreateAccount, @NonNull ImageView imageView3,
      @NonNull LoginButton loginButton, @NonNull TextView textPolicy, @NonNull TextView textTerms) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginFb = btnLoginFb;
    this.btnLoginGoogle = btnLoginGoogle;
    this.buttonCreateAccount = buttonCreateAccount;
    this.imageView3 = imageView3;
    this.loginButton = loginButton;
    this.textPolicy = textPolicy;
    this.textTerms = textTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root view that bind received.
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout gets no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind casts; attaching
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // The first id that findViewById cannot find ends the lookups and is named in the exception.
    int id;
    missingId: {
      // Ids are checked in field order; if btn_login_fb and text_terms are both missing, the
      // exception names btn_login_fb, checked first.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_fb;
      Button btnLoginFb = rootView.findViewById(id);
      if (btnLoginFb == null) {
        break missingId;
      }

      id = R.id.btn_login_google;
      Button btnLoginGoogle = rootView.findViewById(id);
      if (btnLoginGoogle == null) {
        break missingId;
      }

      id = R.id.button_create_account;
      Button buttonCreateAccount = rootView.findViewById(id);
      if (buttonCreateAccount == null) {
        break missingId;
      }

      // imageView3 is required like the rest: a missing one fails the whole bind.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoginButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.text_policy;
      TextView textPolicy = rootView.findViewById(id);
      if (textPolicy == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView textTerms = rootView.findViewById(id);
      if (textTerms == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new LoginFragmentBinding((ConstraintLayout) rootView, btnLogin, btnLoginFb,
          btnLoginGoogle, buttonCreateAccount, imageView3, loginButton, textPolicy, textTerms);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
