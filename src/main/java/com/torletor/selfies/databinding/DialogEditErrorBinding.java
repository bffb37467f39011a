/*
 * Holds typed references to the four child views of one inflated dialog layout, here with a
 * read-only text view where a sibling binding has an editable field. Each inflate overload loads
 * the layout and passes the root to bind. bind looks up every id in a fixed order and either
 * returns a fully populated instance or throws a NullPointerException that names the first id it
 * could not find.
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

import com.torletor.selfies.R;

public final class DialogEditErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView imageDialog;

  /**
   * Typed as a plain TextView, unlike the EditText in the email dialog binding; if the layout puts
   * some other class under text_message, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView textMessage;

  @NonNull
  public final Button yesBtn;

  private DialogEditErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView imageDialog, @NonNull TextView textMessage, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.body = body;
    this.imageDialog = imageDialog;
    this.textMessage = textMessage;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by hand below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image_dialog;
      ImageView imageDialog = rootView.findViewById(id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      Button yesBtn = rootView.findViewById(id);
      if (yesBtn == null) {
        break missingId;
      }

      return new DialogEditErrorBinding((ConstraintLayout) rootView, body, imageDialog, textMessage,
          yesBtn);
    }
    // For example, if body and image_dialog are found but text_message is not, id still holds
    // R.id.text_message here, so the message ends with a name of the form package:id/text_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
