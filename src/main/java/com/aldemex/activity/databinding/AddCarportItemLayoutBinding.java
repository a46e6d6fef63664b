/*
 * Binds add_carport_item_layout: a ConstraintLayout root with two TextViews located by id. The
 * inflate factories create the tree and delegate to bind, which finds name_tv and then project_tv
 * and stores them with the root in final fields. A missing child ends binding with a
 * NullPointerException that names the resource, so a layout change that drops one of these ids
 * fails when the item is bound.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AddCarportItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView projectTv;

    public AddCarportItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView nameTv, @NonNull TextView projectTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
        this.projectTv = projectTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCarportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCarportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false gives correct layout params without
        // attaching; the following step attaches and needs a non-null parent.
        View root = inflater.inflate(R.layout.add_carport_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCarportItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // name_tv is checked first; if it is missing, project_tv is never looked up and the
            // message names name_tv.
            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.project_tv;
            TextView projectTv = ViewBindings.findChildViewById(rootView, id);
            if (projectTv == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed; a non-ConstraintLayout root
            // throws ClassCastException.
            return new AddCarportItemLayoutBinding((ConstraintLayout) rootView, nameTv, projectTv);
        }
        // id holds whichever of the two ids was being looked up when the break happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
