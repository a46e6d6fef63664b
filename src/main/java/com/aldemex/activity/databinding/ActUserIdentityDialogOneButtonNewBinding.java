/*
 * Gives typed access to the act_user_identity_dialog_one_button_new layout: a PercentFrameLayout
 * root holding four TextViews and one ImageButton. Inflation goes through one of the inflate
 * overloads, which end in bind. Bind finds the children in order and builds the binding, or throws
 * once a child is absent. The binding only holds the final references set by the constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActUserIdentityDialogOneButtonNewBinding implements ViewBinding {
    /**
     * The object bind was given, returned by getRoot with its PercentFrameLayout type.
     */
    @NonNull
    public final PercentFrameLayout rootView;

    @NonNull
    public final TextView button1Tv;

    @NonNull
    public final ImageButton closeImageButton;

    @NonNull
    public final TextView identityTv;

    @NonNull
    public final TextView linkTv;

    @NonNull
    public final TextView projectTv;

    public ActUserIdentityDialogOneButtonNewBinding(@NonNull PercentFrameLayout rootView,
            @NonNull TextView button1Tv, @NonNull ImageButton closeImageButton,
            @NonNull TextView identityTv, @NonNull TextView linkTv, @NonNull TextView projectTv) {
        this.rootView = rootView;
        this.button1Tv = button1Tv;
        this.closeImageButton = closeImageButton;
        this.identityTv = identityTv;
        this.linkTv = linkTv;
        this.projectTv = projectTv;
    }

    @Override
    @NonNull
    public PercentFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActUserIdentityDialogOneButtonNewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attachment here, so the returned root is not in any hierarchy until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActUserIdentityDialogOneButtonNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false on purpose. Inflate then returns the layout root instead of
        // the parent, and that root is what bind must search and cast.
        View root = inflater.inflate(R.layout.act_user_identity_dialog_one_button_new, parent, false);
        // Calls addView on parent with no null check, so a true flag requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActUserIdentityDialogOneButtonNewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Lookups stop at the first null. If the first four children are found but project_tv is
        // not, the block is left with id set to R.id.project_tv, and the message names project_tv.
        missingId: {
            id = R.id.button1_tv;
            TextView button1Tv = ViewBindings.findChildViewById(rootView, id);
            if (button1Tv == null) {
                break missingId;
            }

            id = R.id.close_image_button;
            ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
            if (closeImageButton == null) {
                break missingId;
            }

            id = R.id.identity_tv;
            TextView identityTv = ViewBindings.findChildViewById(rootView, id);
            if (identityTv == null) {
                break missingId;
            }

            id = R.id.link_tv;
            TextView linkTv = ViewBindings.findChildViewById(rootView, id);
            if (linkTv == null) {
                break missingId;
            }

            id = R.id.project_tv;
            TextView projectTv = ViewBindings.findChildViewById(rootView, id);
            if (projectTv == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. A root that is not a
            // PercentFrameLayout fails here with ClassCastException.
            return new ActUserIdentityDialogOneButtonNewBinding((PercentFrameLayout) rootView,
                    button1Tv, closeImageButton, identityTv, linkTv, projectTv);
        }
        // The resource name replaces the bare int ID in the message, so the absent view can be
        // found in the layout by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
