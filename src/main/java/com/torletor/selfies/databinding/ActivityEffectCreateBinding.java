/*
 * Binds the views of the activity_effect_create layout to typed fields, so callers can reach them
 * without doing their own lookups. Callers either use one of the inflate methods, which inflate
 * the layout and pass its root to bind, or call bind directly on a view tree they already have.
 * bind looks up each required view by id in a fixed order and throws on the first one it cannot
 * find. A binding object therefore exists only when all twenty-one views were found. The root is
 * kept separately and handed back through getRoot.
 */
package com.torletor.selfies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torletor.selfies.R;

/**
 * Holds one reference for each required child view, plus the root. All fields are final and set
 * once, so a binding reflects the view tree as it was when bind ran and does not notice views
 * added or replaced later.
 */
public final class ActivityEffectCreateBinding implements ViewBinding {
    /**
     * Private because getRoot exposes it. It is the same object that was passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field below is non-null, because bind builds the object only after every
     * lookup has succeeded.
     */
    public final ConstraintLayout btnCheck;

    public final ConstraintLayout btnTakePhotoBottom;

    public final Button buttonEffect;

    public final CardView cardView;

    public final FrameLayout frameLayout6;

    public final FrameLayout frameLayout7;

    public final ImageView imageAvatar;

    public final ImageView imageBack;

    public final ImageView imageView16;

    public final ImageView imageView27;

    public final ImageView imageView278;

    public final LinearLayout linearLayout7;

    /**
     * Only the reference is stored here; this class sets no adapter or layout manager on the
     * RecyclerView.
     */
    public final RecyclerView listEffect;

    public final TextView textView21;

    public final TextView textView22;

    public final TextView textView23;

    public final TextView textView24;

    public final TextView textView37;

    public final TextView textView38;

    public final View view10;

    public final View view14;

    /**
     * Private, so bind is the only way to build an instance, and that is what guarantees the
     * non-null fields. Arguments are stored in the order given, with no checks.
     */
    private ActivityEffectCreateBinding(ConstraintLayout rootView, ConstraintLayout btnCheck, ConstraintLayout btnTakePhotoBottom, Button buttonEffect, CardView cardView, FrameLayout frameLayout6, FrameLayout frameLayout7, ImageView imageAvatar, ImageView imageBack, ImageView imageView16, ImageView imageView27, ImageView imageView278, LinearLayout linearLayout7, RecyclerView listEffect, TextView textView21, TextView textView22, TextView textView23, TextView textView24, TextView textView37, TextView textView38, View view10, View view14) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnTakePhotoBottom = btnTakePhotoBottom;
        this.buttonEffect = buttonEffect;
        this.cardView = cardView;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.imageAvatar = imageAvatar;
        this.imageBack = imageBack;
        this.imageView16 = imageView16;
        this.imageView27 = imageView27;
        this.imageView278 = imageView278;
        this.linearLayout7 = linearLayout7;
        this.listEffect = listEffect;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.view10 = view10;
        this.view14 = view14;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
     * ConstraintLayout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * own layout_ attributes from the XML are not turned into layout params.
     */
    public static ActivityEffectCreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent; otherwise addView at the next step throws
     * a NullPointerException.
     */
    public static ActivityEffectCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching is wanted. The parent is used
        // only to build layout params, and inflate then returns the layout's top view rather than
        // the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_effect_create, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's top view while
        // still adding it to parent with the params built above.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands off to bind, so an inflated layout that lacks any required view fails here with
        // the same exception.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids. findViewById searches the root and
     * all its descendants, so a matching id anywhere in the tree is accepted. A view of the wrong
     * class under a required id fails with a ClassCastException at its assignment, not with the
     * missing-view message.
     */
    public static ActivityEffectCreateBinding bind(View rootView) {
        // id tracks the view being looked up so a missing view can be reported by name
        int id = R.id.btn_Check;
        // Lookups run in the fixed order below and stop at the first null. When several views are
        // absent, only the first one in this order is reported.
        ConstraintLayout btnCheck = rootView.findViewById(R.id.btn_Check);
        if (btnCheck != null) {
            // Each step reassigns id before its lookup. That ordering is what lets the throw at
            // the end name the right view.
            id = R.id.btn_take_photo_bottom;
            ConstraintLayout btnTakePhotoBottom = rootView.findViewById(R.id.btn_take_photo_bottom);
            if (btnTakePhotoBottom != null) {
                id = R.id.button_effect;
                Button buttonEffect = rootView.findViewById(R.id.button_effect);
                if (buttonEffect != null) {
                    id = R.id.cardView;
                    CardView cardView = rootView.findViewById(R.id.cardView);
                    if (cardView != null) {
                        id = R.id.frameLayout6;
                        FrameLayout frameLayout6 = rootView.findViewById(R.id.frameLayout6);
                        if (frameLayout6 != null) {
                            id = R.id.frameLayout7;
                            FrameLayout frameLayout7 = rootView.findViewById(R.id.frameLayout7);
                            if (frameLayout7 != null) {
                                id = R.id.image_avatar;
                                ImageView imageAvatar = rootView.findViewById(R.id.image_avatar);
                                if (imageAvatar != null) {
                                    // Example: if every view up to imageAvatar is found but
                                    // image_back is not, id holds R.id.image_back when this lookup
                                    // returns null. Control then falls past all the closing
                                    // braces, and the message ends with the resource name of
                                    // image_back.
                                    id = R.id.image_back;
                                    ImageView imageBack = rootView.findViewById(R.id.image_back);
                                    if (imageBack != null) {
                                        id = R.id.imageView16;
                                        ImageView imageView16 = rootView.findViewById(R.id.imageView16);
                                        if (imageView16 != null) {
                                            id = R.id.imageView27;
                                            ImageView imageView27 = rootView.findViewById(R.id.imageView27);
                                            if (imageView27 != null) {
                                                id = R.id.imageView278;
                                                ImageView imageView278 = rootView.findViewById(R.id.imageView278);
                                                if (imageView278 != null) {
                                                    id = R.id.linearLayout7;
                                                    LinearLayout linearLayout7 = rootView.findViewById(R.id.linearLayout7);
                                                    if (linearLayout7 != null) {
                                                        id = R.id.list_effect;
                                                        RecyclerView listEffect = rootView.findViewById(R.id.list_effect);
                                                        if (listEffect != null) {
                                                            id = R.id.textView21;
                                                            TextView textView21 = rootView.findViewById(R.id.textView21);
                                                            if (textView21 != null) {
                                                                id = R.id.textView22;
                                                                TextView textView22 = rootView.findViewById(R.id.textView22);
                                                                if (textView22 != null) {
                                                                    id = R.id.textView23;
                                                                    TextView textView23 = rootView.findViewById(R.id.textView23);
                                                                    if (textView23 != null) {
                                                                        id = R.id.textView24;
                                                                        TextView textView24 = rootView.findViewById(R.id.textView24);
                                                                        if (textView24 != null) {
                                                                            id = R.id.textView37;
                                                                            TextView textView37 = rootView.findViewById(R.id.textView37);
                                                                            if (textView37 != null) {
                                                                                id = R.id.textView38;
                                                                                TextView textView38 = rootView.findViewById(R.id.textView38);
                                                                                if (textView38 != null) {
                                                                                    id = R.id.view10;
                                                                                    View view10 = rootView.findViewById(R.id.view10);
                                                                                    if (view10 != null) {
                                                                                        id = R.id.view14;
                                                                                        View view14 = rootView.findViewById(R.id.view14);
                                                                                        if (view14 != null) {
                                                                                            // The cast requires the root itself to be a
                                                                                            // ConstraintLayout. Any other root type passes all
                                                                                            // the lookups and then fails here with a
                                                                                            // ClassCastException.
                                                                                            return new ActivityEffectCreateBinding((ConstraintLayout) rootView, btnCheck, btnTakePhotoBottom, buttonEffect, cardView, frameLayout6, frameLayout7, imageAvatar, imageBack, imageView16, imageView27, imageView278, linearLayout7, listEffect, textView21, textView22, textView23, textView24, textView37, textView38, view10, view14);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to this line. The message names the last id assigned to
        // id, which is the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
