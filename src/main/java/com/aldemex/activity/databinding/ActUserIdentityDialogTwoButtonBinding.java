/*
 * Wraps the act_user_identity_dialog_two_button layout in final, typed references: a
 * PercentFrameLayout root, five TextViews and one ImageButton. The inflate overloads build the
 * tree, then call bind. Bind looks up the six children in a fixed order and returns the binding,
 * or throws a NullPointerException naming the first absent ID.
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

public final class ActUserIdentityDialogTwoButtonBinding implements ViewBinding {
    @NonNull
    public final PercentFrameLayout rootView;

    @NonNull
    public final TextView button1Tv;

    @NonNull
    public final TextView button2Tv;

    @NonNull
    public final ImageButton closeImageButton;

    @NonNull
    public final TextView identityTv;

    @NonNull
    public final TextView linkTv;

    @NonNull
    public final TextView projectTv;

    /**
     * The two button TextViews share a type, so swapping button1Tv and button2Tv in a call would
     * compile but bind each field to the other view. Bind passes them in field order.
     */
    public ActUserIdentityDialogTwoButtonBinding(@NonNull PercentFrameLayout rootView,
            @NonNull TextView button1Tv, @NonNull TextView button2Tv,
            @NonNull ImageButton closeImageButton, @NonNull TextView identityTv,
            @NonNull TextView linkTv, @NonNull TextView projectTv) {
        this.rootView = rootView;
        this.button1Tv = button1Tv;
        this.button2Tv = button2Tv;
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
    public static ActUserIdentityDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActUserIdentityDialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value as the layout root, so bind gets the
        // right view. The parent, when given, only shapes the layout params.
        View root = inflater.inflate(R.layout.act_user_identity_dialog_two_button, parent, false);
        // With attachToParent true, the parent must be non-null, since addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActUserIdentityDialogTwoButtonBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each null lookup breaks to the throw with id left at the failed ID. If button1_tv is
        // found but button2_tv is not, the message names button2_tv, and close_image_button and
        // the later IDs are never checked.
        missingId: {
            id = R.id.button1_tv;
            TextView button1Tv = ViewBindings.findChildViewById(rootView, id);
            if (button1Tv == null) {
                break missingId;
            }

            id = R.id.button2_tv;
            TextView button2Tv = ViewBindings.findChildViewById(rootView, id);
            if (button2Tv == null) {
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

            // The cast follows all six lookups, so a root of another type fails here with
            // ClassCastException instead of the missing-view message.
            return new ActUserIdentityDialogTwoButtonBinding((PercentFrameLayout) rootView,
                    button1Tv, button2Tv, closeImageButton, identityTv, linkTv, projectTv);
        }
        // getResourceName turns the int ID into its full package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
