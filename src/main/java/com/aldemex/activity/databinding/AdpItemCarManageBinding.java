/*
 * Binds adp_item_car_manage: a RelativeLayout root holding an ImageView, two TextViews, an
 * ImageButton and a nested LinearLayout, each found by id. inflate builds the tree and passes its
 * root to bind. bind walks the five required children in the order arrow_img, car_number_tv,
 * delete_btn, right_layout_ll, status_tv and stops at the first that cannot be found. Once all are
 * present it builds the holder, whose final fields let adapter code set text and click handling
 * without searching again.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdpItemCarManageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImg;

    @NonNull
    public final TextView carNumberTv;

    @NonNull
    public final ImageButton deleteBtn;

    @NonNull
    public final LinearLayout rightLayoutLl;

    @NonNull
    public final TextView statusTv;

    public AdpItemCarManageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImg,
            @NonNull TextView carNumberTv, @NonNull ImageButton deleteBtn,
            @NonNull LinearLayout rightLayoutLl, @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.carNumberTv = carNumberTv;
        this.deleteBtn = deleteBtn;
        this.rightLayoutLl = rightLayoutLl;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpItemCarManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpItemCarManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned root as this layout's own view while
        // still using the parent for layout params; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.adp_item_car_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpItemCarManageBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so a break out of the labelled block reports that exact view.
        int id;
        missingId: {
            id = R.id.arrow_img;
            ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            id = R.id.car_number_tv;
            TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (carNumberTv == null) {
                break missingId;
            }

            // delete_btn must be an ImageButton in the layout; the lookup result is stored
            // straight into a variable of that type.
            id = R.id.delete_btn;
            ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteBtn == null) {
                break missingId;
            }

            // right_layout_ll is a container inside the row, not the root, so it is searched for
            // like the other children.
            id = R.id.right_layout_ll;
            LinearLayout rightLayoutLl = ViewBindings.findChildViewById(rootView, id);
            if (rightLayoutLl == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; a root of a type other than
            // RelativeLayout throws ClassCastException.
            return new AdpItemCarManageBinding((RelativeLayout) rootView, arrowImg, carNumberTv,
                    deleteBtn, rightLayoutLl, statusTv);
        }
        // Example: arrow_img and car_number_tv present, delete_btn absent sets id to
        // R.id.delete_btn, so the message names delete_btn and the last two views are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
