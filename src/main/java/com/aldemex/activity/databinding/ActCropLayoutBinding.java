/*
 * Inflates the act_crop_layout layout and exposes two TextViews and a FrameLayout from it as typed
 * final fields. Both inflate overloads end in bind, which looks up cancel, image_container and
 * sure in that order, then casts the root to LinearLayout. The first missing id stops the lookups
 * and is named in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActCropLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final TextView sure;

    /**
     * Stores the references unchecked; bind is the path here that confirms each one exists before
     * calling this.
     */
    public ActCropLayoutBinding(@NonNull LinearLayout root, @NonNull TextView cancel,
                                 @NonNull FrameLayout imageContainer, @NonNull TextView sure) {
        this.root = root;
        this.cancel = cancel;
        this.imageContainer = imageContainer;
        this.sure = sure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActCropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCropLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives parent to the inflater for LayoutParams only and attaches by hand on the next
        // lines; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.act_crop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCropLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that could not be found.
        int id;
        missingId:
        {
            // Lookups run in the order cancel, image_container, sure. If both cancel and sure are
            // missing, the message names cancel, because the break at the first failure skips the
            // rest.
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.image_container;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.sure;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            // The root cast comes after all three lookups, so a wrong root type shows up as
            // ClassCastException only once every child has been found.
            return new ActCropLayoutBinding((LinearLayout) rootView, cancel, imageContainer, sure);
        }
        // Reached only through a break, with id set to the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
