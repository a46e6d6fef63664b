/*
 * Binds adp_item_carport_manager: a LinearLayout root with an ImageButton and a TextView found by
 * id. inflate creates the tree and hands its root to bind, which looks up delete_btn and then
 * name_tv and stores both with the root in final fields. If either child is absent, bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdpItemCarportManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton deleteBtn;

    @NonNull
    public final TextView nameTv;

    public AdpItemCarportManagerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton deleteBtn, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpItemCarportManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpItemCarportManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets layout params here; when attachToParent is true, addView below
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.adp_item_carport_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpItemCarportManagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // delete_btn is looked up first, so when both children are absent the message names
            // delete_btn.
            id = R.id.delete_btn;
            ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new AdpItemCarportManagerBinding((LinearLayout) rootView, deleteBtn, nameTv);
        }
        // id is R.id.delete_btn or R.id.name_tv, whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
