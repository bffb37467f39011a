/*
 * Gives typed access to the fifteen child views of an info dialog layout: a close button, four
 * plain divider views and ten text views. inflate loads the layout and hands the root to bind.
 * bind looks up every child by id, one after another, and returns an instance only when all
 * fifteen are present. A failed lookup ends the search at once and raises a NullPointerException
 * naming that id, so the fields of any instance are never null.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Instances are immutable: each field is assigned once in the private constructor and only bind
 * calls that constructor.
 */
public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCloseInfo;

  /**
   * The four line_dialog views are typed as plain View, so bind accepts any view class under those
   * ids, and callers get only the base View API without a cast.
   */
  @NonNull
  public final View lineDialog1;

  @NonNull
  public final View lineDialog2;

  @NonNull
  public final View lineDialog3;

  @NonNull
  public final View lineDialog4;

  @NonNull
  public final TextView textNom1;

  @NonNull
  public final TextView textNom2;

  @NonNull
  public final TextView textNom3;

  @NonNull
  public final TextView textNom4;

  @NonNull
  public final TextView textNom5;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView461;

  @NonNull
  public final TextView textView462;

  @NonNull
  public final TextView textView463;

  @NonNull
  public final TextView textView464;

  /**
   * Argument order must match the order bind passes its locals in; all parameters share a few
   * types, so swapping two of the same type would still compile but bind the wrong views.
   */
  private DialogInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCloseInfo,
      @NonNull View lineDialog1, @NonNull View lineDialog2, @NonNull View lineDialog3,
      @NonNull View lineDialog4, @NonNull TextView textNom1, @NonNull TextView textNom2,
      @NonNull TextView textNom3, @NonNull TextView textNom4, @NonNull TextView textNom5,
      @NonNull TextView textView46, @NonNull TextView textView461, @NonNull TextView textView462,
      @NonNull TextView textView463, @NonNull TextView textView464) {
    this.rootView = rootView;
    this.buttonCloseInfo = buttonCloseInfo;
    this.lineDialog1 = lineDialog1;
    this.lineDialog2 = lineDialog2;
    this.lineDialog3 = lineDialog3;
    this.lineDialog4 = lineDialog4;
    this.textNom1 = textNom1;
    this.textNom2 = textNom2;
    this.textNom3 = textNom3;
    this.textNom4 = textNom4;
    this.textNom5 = textNom5;
    this.textView46 = textView46;
    this.textView461 = textView461;
    this.textView462 = textView462;
    this.textView463 = textView463;
    this.textView464 = textView464;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root, so
    // the root's own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater sees the parent; addView below does the attaching, and it throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in the order written, so when several views are absent only the first in this
    // order is reported; findViewById also matches rootView itself, not only its descendants.
    missingId: {
      id = R.id.button_close_info;
      Button buttonCloseInfo = rootView.findViewById(id);
      if (buttonCloseInfo == null) {
        break missingId;
      }

      id = R.id.line_dialog_1;
      View lineDialog1 = rootView.findViewById(id);
      if (lineDialog1 == null) {
        break missingId;
      }

      id = R.id.line_dialog_2;
      View lineDialog2 = rootView.findViewById(id);
      if (lineDialog2 == null) {
        break missingId;
      }

      id = R.id.line_dialog_3;
      View lineDialog3 = rootView.findViewById(id);
      if (lineDialog3 == null) {
        break missingId;
      }

      id = R.id.line_dialog_4;
      View lineDialog4 = rootView.findViewById(id);
      if (lineDialog4 == null) {
        break missingId;
      }

      id = R.id.text_nom_1;
      TextView textNom1 = rootView.findViewById(id);
      if (textNom1 == null) {
        break missingId;
      }

      id = R.id.text_nom_2;
      TextView textNom2 = rootView.findViewById(id);
      if (textNom2 == null) {
        break missingId;
      }

      id = R.id.text_nom_3;
      TextView textNom3 = rootView.findViewById(id);
      if (textNom3 == null) {
        break missingId;
      }

      id = R.id.text_nom_4;
      TextView textNom4 = rootView.findViewById(id);
      if (textNom4 == null) {
        break missingId;
      }

      id = R.id.text_nom_5;
      TextView textNom5 = rootView.findViewById(id);
      if (textNom5 == null) {
        break missingId;
      }

      // The five textView ids are looked up last, so a layout lacking both text_nom_1 and
      // textView46 reports text_nom_1.
      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView461;
      TextView textView461 = rootView.findViewById(id);
      if (textView461 == null) {
        break missingId;
      }

      id = R.id.textView462;
      TextView textView462 = rootView.findViewById(id);
      if (textView462 == null) {
        break missingId;
      }

      id = R.id.textView463;
      TextView textView463 = rootView.findViewById(id);
      if (textView463 == null) {
        break missingId;
      }

      id = R.id.textView464;
      TextView textView464 = rootView.findViewById(id);
      if (textView464 == null) {
        break missingId;
      }

      // bind can be called directly with any view, so a root that is not a ConstraintLayout passes
      // every lookup and then fails here with a ClassCastException.
      return new DialogInfoBinding((ConstraintLayout) rootView, buttonCloseInfo, lineDialog1,
          lineDialog2, lineDialog3, lineDialog4, textNom1, textNom2, textNom3, textNom4, textNom5,
          textView46, textView461, textView462, textView463, textView464);
    }
    // getResourceName turns the int id back into its package:id/entry name; for example, a missing
    // line_dialog_3 yields a message ending in id/line_dialog_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
