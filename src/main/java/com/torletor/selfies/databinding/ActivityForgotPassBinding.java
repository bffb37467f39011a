/*
 * Binds the twelve required child views of the activity_forgot_pass layout, together with its
 * ConstraintLayout root, to final fields. The two inflate methods inflate that layout and pass the
 * result to bind, and bind can also be called on an existing tree. bind checks each id in turn. It
 * either returns a fully populated binding or throws, naming the first view it could not find.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Instances come only from bind, so every field here refers to a view that was present when
 * binding ran. Nothing is refreshed afterwards.
 */
public final class ActivityForgotPassBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button buttonSaveProfile;

    /**
     * The three EditText fields give callers the views themselves. This class reads, clears and
     * checks none of their text.
     */
    public final EditText editTextCode;

    public final EditText editTextEmailSetting;

    public final EditText editTextPasswordSetting;

    public final ImageView imageBack;

    public final LinearLayout linearLayout3;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView29;

    public final TextView textView34;

    public final View view5;

    /**
     * Stores the references without checks, relying on bind having already confirmed that each one
     * is non-null.
     */
    private ActivityForgotPassBinding(ConstraintLayout rootView, Button buttonSaveProfile, EditText editTextCode, EditText editTextEmailSetting, EditText editTextPasswordSetting, ImageView imageBack, LinearLayout linearLayout3, TextView textView12, TextView textView13, TextView textView14, TextView textView29, TextView textView34, View view5) {
        this.rootView = rootView;
        this.buttonSaveProfile = buttonSaveProfile;
        this.editTextCode = editTextCode;
        this.editTextEmailSetting = editTextEmailSetting;
        this.editTextPasswordSetting = editTextPasswordSetting;
        this.imageBack = imageBack;
        this.linearLayout3 = linearLayout3;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView29 = textView29;
        this.textView34 = textView34;
        this.view5 = view5;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than plain View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with no parent, so the root's layout_ attributes from the
     * XML are not applied as layout params.
     */
    public static ActivityForgotPassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws a NullPointerException at addView.
     */
    public static ActivityForgotPassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so that layout params can be built. Attaching happens
        // separately below, so root is the layout's own top view, not the parent.
        View root = inflater.inflate(R.layout.activity_forgot_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the root to be a ConstraintLayout for the final cast, and every listed id to
     * resolve to a view of the expected class. A view of the wrong class throws a
     * ClassCastException at that assignment instead of the missing-view message.
     */
    public static ActivityForgotPassBinding bind(View rootView) {
        // id tracks the view being looked up so a missing view can be reported by name
        int id = R.id.button_save_profile;
        Button buttonSaveProfile = rootView.findViewById(R.id.button_save_profile);
        if (buttonSaveProfile != null) {
            id = R.id.editTextCode;
            // Example: with editTextCode absent, the button_save_profile lookup succeeds, id
            // becomes R.id.editTextCode, this lookup returns null, and the exception names
            // editTextCode. The views after it are never searched for.
            EditText editTextCode = rootView.findViewById(R.id.editTextCode);
            if (editTextCode != null) {
                id = R.id.editTextEmailSetting;
                EditText editTextEmailSetting = rootView.findViewById(R.id.editTextEmailSetting);
                if (editTextEmailSetting != null) {
                    id = R.id.editTextPasswordSetting;
                    EditText editTextPasswordSetting = rootView.findViewById(R.id.editTextPasswordSetting);
                    if (editTextPasswordSetting != null) {
                        id = R.id.image_back;
                        ImageView imageBack = rootView.findViewById(R.id.image_back);
                        if (imageBack != null) {
                            id = R.id.linearLayout3;
                            LinearLayout linearLayout3 = rootView.findViewById(R.id.linearLayout3);
                            if (linearLayout3 != null) {
                                id = R.id.textView12;
                                TextView textView12 = rootView.findViewById(R.id.textView12);
                                if (textView12 != null) {
                                    id = R.id.textView13;
                                    TextView textView13 = rootView.findViewById(R.id.textView13);
                                    if (textView13 != null) {
                                        id = R.id.textView14;
                                        TextView textView14 = rootView.findViewById(R.id.textView14);
                                        if (textView14 != null) {
                                            id = R.id.textView29;
                                            TextView textView29 = rootView.findViewById(R.id.textView29);
                                            if (textView29 != null) {
                                                id = R.id.textView34;
                                                TextView textView34 = rootView.findViewById(R.id.textView34);
                                                if (textView34 != null) {
                                                    id = R.id.view5;
                                                    View view5 = rootView.findViewById(R.id.view5);
                                                    if (view5 != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null, so the constructor always receives
                                                        // complete arguments.
                                                        return new ActivityForgotPassBinding((ConstraintLayout) rootView, buttonSaveProfile, editTextCode, editTextEmailSetting, editTextPasswordSetting, imageBack, linearLayout3, textView12, textView13, textView14, textView29, textView34, view5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. id still holds that view's id, so the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
