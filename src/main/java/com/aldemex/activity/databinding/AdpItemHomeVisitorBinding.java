/*
 * Binds adp_item_home_visitor: a RelativeLayout root holding three TextViews found by id. inflate
 * builds the tree and passes its root to bind. bind looks up name_tv, time_tv and tvStatus in that
 * order, storing them with the root in final fields, or throws a NullPointerException that names
 * the first one it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdpItemHomeVisitorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tvStatus;

    public AdpItemHomeVisitorBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameTv,
            @NonNull TextView timeTv, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpItemHomeVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpItemHomeVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using the parent only for layout params keeps this layout's root as the view that bind
        // receives; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.adp_item_home_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpItemHomeVisitorBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure branch can report which view was missing.
        int id;
        missingId: {
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only after name_tv and time_tv were both found.
            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast throws ClassCastException, even though
            // all three children were found.
            return new AdpItemHomeVisitorBinding((RelativeLayout) rootView, nameTv, timeTv,
                    tvStatus);
        }
        // Example: name_tv present but time_tv absent gives id equal to R.id.time_tv, so the
        // message names time_tv and tvStatus is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
