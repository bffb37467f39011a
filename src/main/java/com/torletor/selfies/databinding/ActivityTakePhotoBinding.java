/*
 * Wraps a tree built from the activity_take_photo layout and holds direct references to 34 of its
 * descendant views, so callers read fields instead of repeating findViewById. Instances come from
 * inflate, which builds the tree and hands its root to bind, or from bind alone for a tree that
 * already exists. bind looks up every id in a fixed order, stops at the first one that is absent
 * and throws with that id's resource name. Only when all are found does it call the private
 * constructor, so every public field is non-null for the life of the object. getRoot returns the
 * same root view that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the exact view passed to bind, cast to ConstraintLayout,
   * so it is the top of the tree in which every public field below was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor. Because bind refuses to construct when
   * any lookup fails, none of these fields can be null, and each points at a live view inside
   * rootView's tree.
   */
  @NonNull
  public final ConstraintLayout btnTakePhotoBottom;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageBack2;

  @NonNull
  public final ImageView imageSetPhoto1;

  @NonNull
  public final ImageView imageSetPhoto2;

  @NonNull
  public final ImageView imageSetPhoto3;

  @NonNull
  public final ImageView imageSetPhoto4;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView2207;

  @NonNull
  public final ImageView imageView2208;

  @NonNull
  public final ImageView imageView2209;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageViewPhotoDel1;

  @NonNull
  public final ImageView imageViewPhotoDel2;

  @NonNull
  public final ImageView imageViewPhotoDel3;

  @NonNull
  public final ImageView imageViewPhotoDel4;

  @NonNull
  public final LinearLayout itemPhoto1;

  @NonNull
  public final LinearLayout itemPhoto2;

  @NonNull
  public final LinearLayout itemPhoto3;

  @NonNull
  public final LinearLayout itemPhoto4;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView4007;

  @NonNull
  public final TextView textView4008;

  @NonNull
  public final TextView textView4009;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textViewBack;

  /**
   * Declared as plain View, so bind accepts any view class for this id; callers must cast it
   * themselves to use subclass methods.
   */
  @NonNull
  public final View view15;

  /**
   * Private so that bind is the only way to create an instance, which guarantees that the null
   * checks have run. Each parameter is stored unchanged in the field of the same name.
   */
  private ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnTakePhotoBottom, @NonNull Guideline guideline2,
      @NonNull ImageView imageBack2, @NonNull ImageView imageSetPhoto1,
      @NonNull ImageView imageSetPhoto2, @NonNull ImageView imageSetPhoto3,
      @NonNull ImageView imageSetPhoto4, @NonNull ImageView imageView16,
      @NonNull ImageView imageView22, @NonNull ImageView imageView2207,
      @NonNull ImageView imageView2208, @NonNull ImageView imageView2209,
      @NonNull ImageView imageView27, @NonNull ImageView imageViewPhotoDel1,
      @NonNull ImageView imageViewPhotoDel2, @NonNull ImageView imageViewPhotoDel3,
      @NonNull ImageView imageViewPhotoDel4, @NonNull LinearLayout itemPhoto1,
      @NonNull LinearLayout itemPhoto2, @NonNull LinearLayout itemPhoto3,
      @NonNull LinearLayout itemPhoto4, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView37, @NonNull TextView textView38,
      @NonNull TextView textView40, @NonNull TextView textView4007, @NonNull TextView textView4008,
      @NonNull TextView textView4009, @NonNull TextView textView45, @NonNull TextView textViewBack,
      @NonNull View view15) {
    this.rootView = rootView;
    this.btnTakePhotoBottom = btnTakePhotoBottom;
    this.guideline2 = guideline2;
    this.imageBack2 = imageBack2;
    this.imageSetPhoto1 = imageSetPhoto1;
    this.imageSetPhoto2 = imageSetPhoto2;
    this.imageSetPhoto3 = imageSetPhoto3;
    this.imageSetPhoto4 = imageSetPhoto4;
    this.imageView16 = imageView16;
    this.imageView22 = imageView22;
    this.imageView2207 = imageView2207;
    this.imageView2208 = imageView2208;
    this.imageView2209 = imageView2209;
    this.imageView27 = imageView27;
    this.imageViewPhotoDel1 = imageViewPhotoDel1;
    this.imageViewPhotoDel2 = imageViewPhotoDel2;
    this.imageViewPhotoDel3 = imageViewPhotoDel3;
    this.imageViewPhotoDel4 = imageViewPhotoDel4;
    this.itemPhoto1 = itemPhoto1;
    this.itemPhoto2 = itemPhoto2;
    this.itemPhoto3 = itemPhoto3;
    this.itemPhoto4 = itemPhoto4;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView4007 = textView4007;
    this.textView4008 = textView4008;
    this.textView4009 = textView4009;
    this.textView45 = textView45;
    this.textViewBack = textViewBack;
    this.view15 = view15;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers get the concrete layout
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not attached
   * anywhere and the caller decides where it goes.
   */
  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. This makes
    // LayoutInflater return the inflated root itself rather than the parent, and bind needs that
    // root. A non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all 34 ids, whether it came from
   * inflate or elsewhere. A root of another type passes every lookup and then fails the final cast
   * with ClassCastException.
   */
  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block gives failure a single exit: every break jumps past the return straight to
    // the throw below, with id still holding the id that failed. For example, if image_set_photo_3
    // is absent, the first five lookups succeed and id is left as R.id.image_set_photo_3. The
    // remaining 28 lookups are never attempted, and the message names that id.
    missingId: {
      id = R.id.btn_take_photo_bottom;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // matches. Assigning the result to a typed local is a runtime cast, so a view of the wrong
      // class with this id throws ClassCastException instead of breaking out.
      ConstraintLayout btnTakePhotoBottom = rootView.findViewById(id);
      if (btnTakePhotoBottom == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_back2;
      ImageView imageBack2 = rootView.findViewById(id);
      if (imageBack2 == null) {
        break missingId;
      }

      id = R.id.image_set_photo_1;
      ImageView imageSetPhoto1 = rootView.findViewById(id);
      if (imageSetPhoto1 == null) {
        break missingId;
      }

      id = R.id.image_set_photo_2;
      ImageView imageSetPhoto2 = rootView.findViewById(id);
      if (imageSetPhoto2 == null) {
        break missingId;
      }

      id = R.id.image_set_photo_3;
      ImageView imageSetPhoto3 = rootView.findViewById(id);
      if (imageSetPhoto3 == null) {
        break missingId;
      }

      id = R.id.image_set_photo_4;
      ImageView imageSetPhoto4 = rootView.findViewById(id);
      if (imageSetPhoto4 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView2207;
      ImageView imageView2207 = rootView.findViewById(id);
      if (imageView2207 == null) {
        break missingId;
      }

      id = R.id.imageView2208;
      ImageView imageView2208 = rootView.findViewById(id);
      if (imageView2208 == null) {
        break missingId;
      }

      id = R.id.imageView2209;
      ImageView imageView2209 = rootView.findViewById(id);
      if (imageView2209 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = rootView.findViewById(id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageViewPhotoDel1;
      ImageView imageViewPhotoDel1 = rootView.findViewById(id);
      if (imageViewPhotoDel1 == null) {
        break missingId;
      }

      id = R.id.imageViewPhotoDel2;
      ImageView imageViewPhotoDel2 = rootView.findViewById(id);
      if (imageViewPhotoDel2 == null) {
        break missingId;
      }

      id = R.id.imageViewPhotoDel3;
      ImageView imageViewPhotoDel3 = rootView.findViewById(id);
      if (imageViewPhotoDel3 == null) {
        break missingId;
      }

      id = R.id.imageViewPhotoDel4;
      ImageView imageViewPhotoDel4 = rootView.findViewById(id);
      if (imageViewPhotoDel4 == null) {
        break missingId;
      }

      id = R.id.item_photo_1;
      LinearLayout itemPhoto1 = rootView.findViewById(id);
      if (itemPhoto1 == null) {
        break missingId;
      }

      id = R.id.item_photo_2;
      LinearLayout itemPhoto2 = rootView.findViewById(id);
      if (itemPhoto2 == null) {
        break missingId;
      }

      id = R.id.item_photo_3;
      LinearLayout itemPhoto3 = rootView.findViewById(id);
      if (itemPhoto3 == null) {
        break missingId;
      }

      id = R.id.item_photo_4;
      LinearLayout itemPhoto4 = rootView.findViewById(id);
      if (itemPhoto4 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView4007;
      TextView textView4007 = rootView.findViewById(id);
      if (textView4007 == null) {
        break missingId;
      }

      id = R.id.textView4008;
      TextView textView4008 = rootView.findViewById(id);
      if (textView4008 == null) {
        break missingId;
      }

      id = R.id.textView4009;
      TextView textView4009 = rootView.findViewById(id);
      if (textView4009 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = rootView.findViewById(id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textViewBack;
      TextView textViewBack = rootView.findViewById(id);
      if (textViewBack == null) {
        break missingId;
      }

      // Looked up last, so a missing view15 is reported only when every other id was found.
      id = R.id.view15;
      View view15 = rootView.findViewById(id);
      if (view15 == null) {
        break missingId;
      }

      // Reached only when none of the 34 lookups broke out. Argument order must match the
      // constructor's parameter order exactly, because many neighbours share a type and a swap
      // would compile but bind fields to the wrong views.
      return new ActivityTakePhotoBinding((ConstraintLayout) rootView, btnTakePhotoBottom,
          guideline2, imageBack2, imageSetPhoto1, imageSetPhoto2, imageSetPhoto3, imageSetPhoto4,
          imageView16, imageView22, imageView2207, imageView2208, imageView2209, imageView27,
          imageViewPhotoDel1, imageViewPhotoDel2, imageViewPhotoDel3, imageViewPhotoDel4,
          itemPhoto1, itemPhoto2, itemPhoto3, itemPhoto4, linearLayout7, linearLayout8, textView22,
          textView23, textView37, textView38, textView40, textView4007, textView4008, textView4009,
          textView45, textViewBack, view15);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise, so a layout mismatch
    // fails at bind time rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
