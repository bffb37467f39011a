/*
 * Binds the sheet_pay layout to typed references to three FancyButton views, lyt_email and view2
 * under a LinearLayout root. It looks up the same IDs as the sheet_img binding, plus
 * coin_bais_pay, which is checked third. inflate creates the tree, and bind either returns the
 * immutable binding or throws a NullPointerException naming the first ID it did not find.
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

public final class SheetPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton btnCardPay;

  @NonNull
  public final FancyButton btnGooglePay;

  @NonNull
  public final FancyButton coinBaisPay;

  @NonNull
  public final LinearLayout lytEmail;

  @NonNull
  public final View view2;

  private SheetPayBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnCardPay,
      @NonNull FancyButton btnGooglePay, @NonNull FancyButton coinBaisPay,
      @NonNull LinearLayout lytEmail, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCardPay = btnCardPay;
    this.btnGooglePay = btnGooglePay;
    this.coinBaisPay = coinBaisPay;
    this.lytEmail = lytEmail;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the sheet's root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // If btn_card_pay and btn_google_pay exist but coin_bais_pay does not, the message names
    // coin_bais_pay even if lyt_email is also absent.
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

      id = R.id.coin_bais_pay;
      FancyButton coinBaisPay = rootView.findViewById(id);
      if (coinBaisPay == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new SheetPayBinding((LinearLayout) rootView, btnCardPay, btnGooglePay, coinBaisPay,
          lytEmail, view2);
    }
    // The name comes from the ID stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
