/*
 * Gives typed access to the act_user_role_select layout: a NestedScrollView root, two TextViews,
 * three RadioButtons and a RadioGroup. The inflate overloads create the tree and hand its root to
 * bind. Bind looks up the six children in order and returns the binding, or throws for the first
 * absent one. No state exists besides the final references set in the constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActUserRoleSelectBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final RadioButton rbOwner;

    @NonNull
    public final RadioButton rbRelatives;

    @NonNull
    public final RadioButton rbRenter;

    @NonNull
    public final RadioGroup rgUserRole;

    /**
     * rbOwner, rbRelatives and rbRenter share a type. Passing them out of order would compile but
     * attach each field to another button. Bind supplies them in field order.
     */
    public ActUserRoleSelectBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView confirmBtn, @NonNull TextView hintTextView,
            @NonNull RadioButton rbOwner, @NonNull RadioButton rbRelatives,
            @NonNull RadioButton rbRenter, @NonNull RadioGroup rgUserRole) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.hintTextView = hintTextView;
        this.rbOwner = rbOwner;
        this.rbRelatives = rbRelatives;
        this.rbRenter = rbRenter;
        this.rgUserRole = rgUserRole;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActUserRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no parent-derived layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActUserRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the call returns the layout root rather than the parent. The
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.act_user_role_select, parent, false);
        // A true flag with a null parent fails here, because addView is called directly on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActUserRoleSelectBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Lookups run in field order and leave the block at the first null. If the three radio
        // buttons are found but rgUserRole is not, id still holds R.id.rgUserRole and the message
        // names it.
        missingId: {
            id = R.id.confirmBtn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.hintTextView;
            TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.rbOwner;
            RadioButton rbOwner = ViewBindings.findChildViewById(rootView, id);
            if (rbOwner == null) {
                break missingId;
            }

            id = R.id.rbRelatives;
            RadioButton rbRelatives = ViewBindings.findChildViewById(rootView, id);
            if (rbRelatives == null) {
                break missingId;
            }

            id = R.id.rbRenter;
            RadioButton rbRenter = ViewBindings.findChildViewById(rootView, id);
            if (rbRenter == null) {
                break missingId;
            }

            id = R.id.rgUserRole;
            RadioGroup rgUserRole = ViewBindings.findChildViewById(rootView, id);
            if (rgUserRole == null) {
                break missingId;
            }

            // The cast runs once all six children are found. A root of another type fails with
            // ClassCastException rather than the missing-view message.
            return new ActUserRoleSelectBinding((NestedScrollView) rootView, confirmBtn,
                    hintTextView, rbOwner, rbRelatives, rbRenter, rgUserRole);
        }
        // getResourceName gives the ID's package:type/entry name, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
