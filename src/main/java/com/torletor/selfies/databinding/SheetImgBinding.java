/*
 * Binds the sheet_img layout, whose root is a LinearLayout, to typed references to its two
 * FancyButton views, lyt_email and view2. inflate builds the tree and passes it to bind. bind
 * looks up the four IDs in order and either returns an immutable binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class SheetImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnCardPay;

  @NonNull
  public final FancyButton btnGooglePay;

  @NonNull
  public final LinearLayout lytEmail;

  @NonNull
  public final View view2;

  private SheetImgBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnCardPay,
      @NonNull FancyButton btnGooglePay, @NonNull LinearLayout lytEmail, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCardPay = btnCardPay;
    this.btnGooglePay = btnGooglePay;
    this.lytEmail = lytEmail;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below so that bind receives the
    // sheet's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sheet_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetImgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // If btn_card_pay is present but btn_google_pay is not, id is R.id.btn_google_pay at the
    // break, and that name goes into the message.
    missingId: {
      id = R.id.btn_card_pay;
      FancyButton btnCardPay = rootView.findViewById(id);
      if (btnCardPay == null) {
        break missingId;
      }

      id = R.id.btn_google_pay;
      FancyButton btnGooglePay = rootView.findViewById(id);
      if (btnGooglePay == null) {
        break missingId;
      }

      id = R.id.lyt_email;
      LinearLayout lytEmail = rootView.findViewById(id);
      if (lytEmail == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // after every child was found.
      return new SheetImgBinding((LinearLayout) rootView, btnCardPay, btnGooglePay, lytEmail,
          view2);
    }
    // The ID last stored in id is turned into its resource name, so only the first missing view is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
