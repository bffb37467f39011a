/*
 * Gives typed access to the sign-in layout's root and nine views: two text fields, four buttons, a
 * LoginButton, a TextView and a LinearLayout. Both inflate overloads pass the root to bind, which
 * checks the nine ids in order and calls the private constructor only when all are found, so no
 * field of an instance is null.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.widget.LoginButton;
import com.torletor.selfies.R;

/**
 * Binding for sing_in_fragment: e-mail sign-in, the Google and Facebook choices and the hidden
 * Facebook LoginButton.
 */
public final class SingInFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, unlike the ImageView imageBack in ActivityAccountBinding, so the lookup below
   * must find a LinearLayout under back.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginFcb;

  @NonNull
  public final Button btnLoginGoogle3;

  @NonNull
  public final Button buttonSingUp;

  @NonNull
  public final EditText editTextTextEmailAddress;

  @NonNull
  public final EditText editTextTextPassword;

  @NonNull
  public final LoginButton loginButton2;

  @NonNull
  public final TextView textForgotPass;

  /**
   * Reached only from bind, after all nine lookups returned a view.
   */
  private SingInFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull Button btnLogin, @NonNull Button btnLoginFcb, @NonNull Button btnLoginGoogle3,
      @NonNull Button buttonSingUp, @NonNull EditText editTextTextEmailAddress,
      @NonNull EditText editTextTextPassword, @NonNull LoginButton loginButton2,
      @NonNull TextView textForgotPass) {
    this.rootView = rootView;
    this.back = back;
    this.btnLogin = btnLogin;
    this.btnLoginFcb = btnLoginFcb;
    this.btnLoginGoogle3 = btnLoginGoogle3;
    this.buttonSingUp = buttonSingUp;
    this.editTextTextEmailAddress = editTextTextEmailAddress;
    this.editTextTextPassword = editTextTextPassword;
    this.loginButton2 = loginButton2;
    this.textForgotPass = textForgotPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout stays detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.sing_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingInFragmentBinding bind(@NonNull View rootView) {
    // The first id that findViewById cannot find ends the lookups and is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if back and text_forgot_pass are both missing the exception
      // names back.
      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // btn_login is also looked up by LoginFragmentBinding; findViewById searches only under this
      // root, so the two layouts do not clash.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_fcb;
      Button btnLoginFcb = rootView.findViewById(id);
      if (btnLoginFcb == null) {
        break missingId;
      }

      id = R.id.btn_login_google3;
      Button btnLoginGoogle3 = rootView.findViewById(id);
      if (btnLoginGoogle3 == null) {
        break missingId;
      }

      id = R.id.button_sing_up;
      Button buttonSingUp = rootView.findViewById(id);
      if (buttonSingUp == null) {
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

      id = R.id.login_button2;
      // Typed as the library's LoginButton; another view class under login_button2 throws
      // ClassCastException here rather than breaking out.
      LoginButton loginButton2 = rootView.findViewById(id);
      if (loginButton2 == null) {
        break missingId;
      }

      id = R.id.text_forgot_pass;
      TextView textForgotPass = rootView.findViewById(id);
      if (textForgotPass == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new SingInFragmentBinding((ConstraintLayout) rootView, back, btnLogin, btnLoginFcb,
          btnLoginGoogle3, buttonSingUp, editTextTextEmailAddress, editTextTextPassword,
          loginButton2, textForgotPass);
    }
    // id holds the first id whose lookup returned null; getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
