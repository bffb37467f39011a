/*
 * Binds the views of the activity_wallet layout to typed final fields so callers need no id
 * lookups of their own. Either inflate overload builds the layout's view tree and hands its root
 * to bind. bind finds each required child by id in a fixed order, stops at the first one that is
 * absent and throws with that view's resource name; otherwise it builds the instance through the
 * private constructor. Nothing is reassigned after construction, so one binding stays tied to one
 * view tree.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

import dev.pinkroom.walletconnectkit.WalletConnectButton;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Holds one reference per required view, each set once in the constructor; the class is final and
 * its constructor private, so instances come only from inflate or bind.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The exact view bind received, kept private and returned by getRoot, which narrows
   * ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton btnCopy;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button buttonDisonnect;

  @NonNull
  public final EditText connectedAddressView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ImageView imageF;

  @NonNull
  public final ImageView imageM;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Typed as WalletConnectButton from the walletconnectkit library rather than a platform widget,
   * so the view the layout declares under this id must be of that class or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final WalletConnectButton loginView;

  @NonNull
  public final RadioButton radioC;

  @NonNull
  public final RadioButton radioF;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioM;

  @NonNull
  public final RadioButton radioW;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View view5;

  /**
   * Private so that no instance can skip the lookups in bind; bind passes the views in this
   * parameter order, which matches the field order.
   */
  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull FancyButton btnCopy,
      @NonNull Button button3, @NonNull Button buttonDisonnect, @NonNull EditText connectedAddressView,
      @NonNull ImageView imageBack, @NonNull ImageView imageC, @NonNull ImageView imageF,
      @NonNull ImageView imageM, @NonNull LinearLayout linearLayout3,
      @NonNull WalletConnectButton loginView, @NonNull RadioButton radioC,
      @NonNull RadioButton radioF, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioM,
      @NonNull RadioButton radioW, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.button3 = button3;
    this.buttonDisonnect = buttonDisonnect;
    this.connectedAddressView = connectedAddressView;
    this.imageBack = imageBack;
    this.imageC = imageC;
    this.imageF = imageF;
    this.imageM = imageM;
    this.linearLayout3 = linearLayout3;
    this.loginView = loginView;
    this.radioC = radioC;
    this.radioF = radioF;
    this.radioGroup = radioGroup;
    this.radioM = radioM;
    this.radioW = radioW;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call, the root given to bind and already cast to
    // ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies layout parameters to that root without adding it.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on parent directly.
      parent.addView(root);
    }
    // bind runs after any attaching, so when a required view is missing the root may already sit
    // inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves the block with id naming
    // exactly the absent view, and no later view is searched. For example, if radio_c is absent,
    // the break follows its lookup with id equal to R.id.radio_c, and radio_f through view5 are
    // never looked up. findViewById also matches rootView itself, not only its descendants.
    missingId: {
      id = R.id.btn_copy;
      FancyButton btnCopy = rootView.findViewById(id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_disonnect;
      Button buttonDisonnect = rootView.findViewById(id);
      if (buttonDisonnect == null) {
        break missingId;
      }

      id = R.id.connectedAddressView;
      EditText connectedAddressView = rootView.findViewById(id);
      if (connectedAddressView == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_c;
      ImageView imageC = rootView.findViewById(id);
      if (imageC == null) {
        break missingId;
      }

      id = R.id.image_f;
      ImageView imageF = rootView.findViewById(id);
      if (imageF == null) {
        break missingId;
      }

      id = R.id.image_m;
      ImageView imageM = rootView.findViewById(id);
      if (imageM == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loginView;
      WalletConnectButton loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.radio_c;
      RadioButton radioC = rootView.findViewById(id);
      if (radioC == null) {
        break missingId;
      }

      id = R.id.radio_f;
      RadioButton radioF = rootView.findViewById(id);
      if (radioF == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_m;
      RadioButton radioM = rootView.findViewById(id);
      if (radioM == null) {
        break missingId;
      }

      id = R.id.radio_w;
      RadioButton radioW = rootView.findViewById(id);
      if (radioW == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the cast runs after them, so a root
      // that is not a ConstraintLayout fails here with ClassCastException rather than with the
      // missing-view error.
      return new ActivityWalletBinding((ConstraintLayout) rootView, btnCopy, button3,
          buttonDisonnect, connectedAddressView, imageBack, imageC, imageF, imageM, linearLayout3,
          loginView, radioC, radioF, radioGroup, radioM, radioW, textView12, textView13, view5);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a bare number; it throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller catching this NullPointerException can read the absent view's name from the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
