/*
 * Inflates the act_conversation layout and exposes its root, a FrameLayout and an IMContextView as
 * typed final fields. The inflate overloads delegate to bind, which checks that the root is a
 * LinearLayout, looks up the two children in order, and throws a NullPointerException naming the
 * first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.IMContextView;

public final class ActConversationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Same object as root; bind casts rootView to LinearLayout for both fields.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final IMContextView imContextView;

    public ActConversationBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout,
                                   @NonNull FrameLayout frameLayout, @NonNull IMContextView imContextView) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.imContextView = imContextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActConversationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives parent to the inflater only for LayoutParams and attaches by hand below;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.act_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActConversationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        missingId:
        {
            // Cast first, before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before the children are searched.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.imContextView;
            // The assignment casts to IMContextView, so the view at this id must be that class or
            // a subclass of it.
            IMContextView imContextView = ViewBindings.findChildViewById(rootView, id);
            if (imContextView == null) {
                break missingId;
            }

            return new ActConversationBinding((LinearLayout) rootView, rootLayout, frameLayout,
                    imContextView);
        }
        // Turns the id left by the break into its resource name, so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
