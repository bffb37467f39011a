/*
 * Wraps the view tree inflated from R.layout.activity_hoeitworks and exposes 45 required child
 * views as typed final fields, so callers read fields instead of repeating lookups. Control enters
 * through inflate, which inflates the layout and hands its root to bind, or directly through bind
 * when the caller already holds an inflated tree. bind looks up every child by resource ID in a
 * fixed order and builds an instance only when all of them are found. Otherwise it throws, naming
 * the first missing ID. An instance holds nothing beyond these references, set once in the private
 * constructor.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and assigned exactly once in the private constructor, so a binding never points at a different
 * view after it is created.
 */
public final class ActivityHoeitworksBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts
   * whatever root it receives to ConstraintLayout, so a layout whose root is another type fails
   * with ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.click_link. It is the first view bind looks up, so a layout lacking it reports
   * this ID before any other.
   */
  @NonNull
  public final TextView clickLink;

  /**
   * The nine ExpandableLayout fields come from the net.cachapa.expandablelayout library and map to
   * R.id.expandable_layout, then R.id.expandable_layout_2 through R.id.expandable_layout_9. The
   * first has no numeric suffix in either the field or the ID.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ExpandableLayout expandableLayout2;

  @NonNull
  public final ExpandableLayout expandableLayout3;

  @NonNull
  public final ExpandableLayout expandableLayout4;

  @NonNull
  public final ExpandableLayout expandableLayout5;

  @NonNull
  public final ExpandableLayout expandableLayout6;

  @NonNull
  public final ExpandableLayout expandableLayout7;

  @NonNull
  public final ExpandableLayout expandableLayout8;

  @NonNull
  public final ExpandableLayout expandableLayout9;

  @NonNull
  public final TextView idContractText;

  /**
   * Bound to R.id.image_back. The six ImageView fields after it use IDs spelled exactly like the
   * field, such as R.id.imageView150.
   */
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView150;

  @NonNull
  public final ImageView imageView151;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  /**
   * The nine LinearLayout fields map to R.id.item_question_1 through R.id.item_question_9, turned
   * from underscore form into camel case.
   */
  @NonNull
  public final LinearLayout itemQuestion1;

  @NonNull
  public final LinearLayout itemQuestion2;

  @NonNull
  public final LinearLayout itemQuestion3;

  @NonNull
  public final LinearLayout itemQuestion4;

  @NonNull
  public final LinearLayout itemQuestion5;

  @NonNull
  public final LinearLayout itemQuestion6;

  @NonNull
  public final LinearLayout itemQuestion7;

  @NonNull
  public final LinearLayout itemQuestion8;

  @NonNull
  public final LinearLayout itemQuestion9;

  /**
   * Bound to R.id.send_email_click. sendEmailClick8 below maps to R.id.send_email_click8, where
   * the digit follows with no underscore.
   */
  @NonNull
  public final TextView sendEmailClick;

  @NonNull
  public final TextView sendEmailClick8;

  @NonNull
  public final TextView textPolice;

  /**
   * The TextView fields from here through textView39 use IDs spelled exactly like the field names.
   * Renaming one of those IDs in the layout therefore means changing the field, the constructor
   * parameter and the lookup in bind together.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView170;

  @NonNull
  public final TextView textView171;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2001;

  @NonNull
  public final TextView textView39;

  /**
   * Typed as plain View because bind checks R.id.view6 only against the base type. Widget-specific
   * methods on it are not reachable without a cast.
   */
  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameters follow the same order as the fields and as the lookups in bind.
   * Adding or removing a view means keeping all three in step.
   */
  private ActivityHoeitworksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clickLink,
      @NonNull ExpandableLayout expandableLayout, @NonNull ExpandableLayout expandableLayout2,
      @NonNull ExpandableLayout expandableLayout3, @NonNull ExpandableLayout expandableLayout4,
      @NonNull ExpandableLayout expandableLayout5, @NonNull ExpandableLayout expandableLayout6,
      @NonNull ExpandableLayout expandableLayout7, @NonNull ExpandableLayout expandableLayout8,
      @NonNull ExpandableLayout expandableLayout9, @NonNull TextView idContractText,
      @NonNull ImageView imageBack, @NonNull ImageView imageView15, @NonNull ImageView imageView150,
      @NonNull ImageView imageView151, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull LinearLayout itemQuestion1, @NonNull LinearLayout itemQuestion2,
      @NonNull LinearLayout itemQuestion3, @NonNull LinearLayout itemQuestion4,
      @NonNull LinearLayout itemQuestion5, @NonNull LinearLayout itemQuestion6,
      @NonNull LinearLayout itemQuestion7, @NonNull LinearLayout itemQuestion8,
      @NonNull LinearLayout itemQuestion9, @NonNull TextView sendEmailClick,
      @NonNull TextView sendEmailClick8, @NonNull TextView textPolice, @NonNull TextView textView10,
      @NonNull TextView textView102, @NonNull TextView textView103, @NonNull TextView textView104,
      @NonNull TextView textView105, @NonNull TextView textView106, @NonNull TextView textView107,
      @NonNull TextView textView108, @NonNull TextView textView17, @NonNull TextView textView170,
      @NonNull TextView textView171, @NonNull TextView textView18, @NonNull TextView textView2001,
      @NonNull TextView textView39, @NonNull View view6) {
    this.rootView = rootView;
    this.clickLink = clickLink;
    this.expandableLayout = expandableLayout;
    this.expandableLayout2 = expandableLayout2;
    this.expandableLayout3 = expandableLayout3;
    this.expandableLayout4 = expandableLayout4;
    this.expandableLayout5 = expandableLayout5;
    this.expandableLayout6 = expandableLayout6;
    this.expandableLayout7 = expandableLayout7;
    this.expandableLayout8 = expandableLayout8;
    this.expandableLayout9 = expandableLayout9;
    this.idContractText = idContractText;
    this.imageBack = imageBack;
    this.imageView15 = imageView15;
    this.imageView150 = imageView150;
    this.imageView151 = imageView151;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.itemQuestion1 = itemQuestion1;
    this.itemQuestion2 = itemQuestion2;
    this.itemQuestion3 = itemQuestion3;
    this.itemQuestion4 = itemQuestion4;
    this.itemQuestion5 = itemQuestion5;
    this.itemQuestion6 = itemQuestion6;
    this.itemQuestion7 = itemQuestion7;
    this.itemQuestion8 = itemQuestion8;
    this.itemQuestion9 = itemQuestion9;
    this.sendEmailClick = sendEmailClick;
    this.sendEmailClick8 = sendEmailClick8;
    this.textPolice = textPolice;
    this.textView10 = textView10;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.textView17 = textView17;
    this.textView170 = textView170;
    this.textView171 = textView171;
    this.textView18 = textView18;
    this.textView2001 = textView2001;
    this.textView39 = textView39;
    this.view6 = view6;
  }

  /**
   * Returns the same root object that was passed to bind, with no lookup and no copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree. It passes a null parent and false, so inflation has no parent
   * from which to build LayoutParams for the layout's root.
   */
  @NonNull
  public static ActivityHoeitworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false and then attaches by hand with addView. Passing true
   * to LayoutInflater.inflate would return the parent instead of the layout root, and bind needs
   * the layout root. A non-null parent still supplies LayoutParams during inflation even when the
   * tree is not attached.
   */
  @NonNull
  public static ActivityHoeitworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hoeitworks, parent, false);
    // When attachToParent is true, parent must not be null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as any other. If the layout is edited
    // to drop a required ID, inflate fails here with that ID's name.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree and searches it and its descendants with findViewById. Each
   * lookup first stores the resource ID in id. A null result breaks out of the labeled block and
   * skips the constructor. Example: if every view exists except R.id.item_question_3, the first
   * twenty lookups succeed. The twenty-first sets id to R.id.item_question_3 and finds null, and
   * the exception names that ID.
   */
  @NonNull
  public static ActivityHoeitworksBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value is still readable after a
    // break.
    int id;
    // The label serves only as a break target. The block either returns a fully built binding or
    // falls through to the throw after it, so a partially filled binding is never returned.
    missingId: {
      id = R.id.click_link;
      // findViewById is generic, so the declared local type decides the cast. A view with this ID
      // but an incompatible class throws ClassCastException at this assignment instead of
      // producing null.
      TextView clickLink = rootView.findViewById(id);
      if (clickLink == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.expandable_layout_2;
      ExpandableLayout expandableLayout2 = rootView.findViewById(id);
      if (expandableLayout2 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_3;
      ExpandableLayout expandableLayout3 = rootView.findViewById(id);
      if (expandableLayout3 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_4;
      ExpandableLayout expandableLayout4 = rootView.findViewById(id);
      if (expandableLayout4 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_5;
      ExpandableLayout expandableLayout5 = rootView.findViewById(id);
      if (expandableLayout5 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_6;
      ExpandableLayout expandableLayout6 = rootView.findViewById(id);
      if (expandableLayout6 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_7;
      ExpandableLayout expandableLayout7 = rootView.findViewById(id);
      if (expandableLayout7 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_8;
      ExpandableLayout expandableLayout8 = rootView.findViewById(id);
      if (expandableLayout8 == null) {
        break missingId;
      }

      id = R.id.expandable_layout_9;
      ExpandableLayout expandableLayout9 = rootView.findViewById(id);
      if (expandableLayout9 == null) {
        break missingId;
      }

      id = R.id.id_contract_text;
      TextView idContractText = rootView.findViewById(id);
      if (idContractText == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView150;
      ImageView imageView150 = rootView.findViewById(id);
      if (imageView150 == null) {
        break missingId;
      }

      id = R.id.imageView151;
      ImageView imageView151 = rootView.findViewById(id);
      if (imageView151 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.item_question_1;
      LinearLayout itemQuestion1 = rootView.findViewById(id);
      if (itemQuestion1 == null) {
        break missingId;
      }

      id = R.id.item_question_2;
      LinearLayout itemQuestion2 = rootView.findViewById(id);
      if (itemQuestion2 == null) {
        break missingId;
      }

      id = R.id.item_question_3;
      LinearLayout itemQuestion3 = rootView.findViewById(id);
      if (itemQuestion3 == null) {
        break missingId;
      }

      id = R.id.item_question_4;
      LinearLayout itemQuestion4 = rootView.findViewById(id);
      if (itemQuestion4 == null) {
        break missingId;
      }

      id = R.id.item_question_5;
      LinearLayout itemQuestion5 = rootView.findViewById(id);
      if (itemQuestion5 == null) {
        break missingId;
      }

      id = R.id.item_question_6;
      LinearLayout itemQuestion6 = rootView.findViewById(id);
      if (itemQuestion6 == null) {
        break missingId;
      }

      id = R.id.item_question_7;
      LinearLayout itemQuestion7 = rootView.findViewById(id);
      if (itemQuestion7 == null) {
        break missingId;
      }

      id = R.id.item_question_8;
      LinearLayout itemQuestion8 = rootView.findViewById(id);
      if (itemQuestion8 == null) {
        break missingId;
      }

      id = R.id.item_question_9;
      LinearLayout itemQuestion9 = rootView.findViewById(id);
      if (itemQuestion9 == null) {
        break missingId;
      }

      id = R.id.send_email_click;
      TextView sendEmailClick = rootView.findViewById(id);
      if (sendEmailClick == null) {
        break missingId;
      }

      id = R.id.send_email_click8;
      TextView sendEmailClick8 = rootView.findViewById(id);
      if (sendEmailClick8 == null) {
        break missingId;
      }

      id = R.id.text_police;
      TextView textPolice = rootView.findViewById(id);
      if (textPolice == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = rootView.findViewById(id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = rootView.findViewById(id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView104;
      TextView textView104 = rootView.findViewById(id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = rootView.findViewById(id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = rootView.findViewById(id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = rootView.findViewById(id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = rootView.findViewById(id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView170;
      TextView textView170 = rootView.findViewById(id);
      if (textView170 == null) {
        break missingId;
      }

      id = R.id.textView171;
      TextView textView171 = rootView.findViewById(id);
      if (textView171 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView2001;
      TextView textView2001 = rootView.findViewById(id);
      if (textView2001 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      // Last of the 45 lookups. Because the local is declared as View, a widget of any type
      // carrying this ID passes the check.
      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only after all 45 lookups returned non-null. The cast to ConstraintLayout happens
      // here, after the searches, so a wrong root type surfaces as ClassCastException rather than
      // as the missing-ID message.
      return new ActivityHoeitworksBinding((ConstraintLayout) rootView, clickLink,
          expandableLayout, expandableLayout2, expandableLayout3, expandableLayout4,
          expandableLayout5, expandableLayout6, expandableLayout7, expandableLayout8,
          expandableLayout9, idContractText, imageBack, imageView15, imageView150, imageView151,
          imageView17, imageView18, imageView19, itemQuestion1, itemQuestion2, itemQuestion3,
          itemQuestion4, itemQuestion5, itemQuestion6, itemQuestion7, itemQuestion8, itemQuestion9,
          sendEmailClick, sendEmailClick8, textPolice, textView10, textView102, textView103,
          textView104, textView105, textView106, textView107, textView108, textView17, textView170,
          textView171, textView18, textView2001, textView39, view6);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.torletor.selfies:id/click_link".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as an inflation error. Callers that
    // catch by type must expect NPE, with the resolved resource name at the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
