/*
 * Binds the act_decoration_detail_header layout, whose root is a LinearLayout, to six typed child
 * views. The inflate overloads create the tree and bind resolves every child by id before
 * constructing the object. bind fails fast on the first absent id. Two text views are kept apart,
 * status as a plain TextView and statusTv as an EllipsizeTextView, so callers must use the field
 * matching the type they need.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;
import com.aldemex.activity.common.widget.view.EllipsizeTextView;

public final class ActDecorationDetailHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the only field that bind takes from the root instead of from a
     * child lookup.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView houseTv;

    @NonNull
    public final CommonMenuItem moreItem;

    @NonNull
    public final TextView projectTv;

    @NonNull
    public final TextView status;

    /**
     * Found under R.id.status_tv, not R.id.status. A view with this id that is not an
     * EllipsizeTextView makes bind fail with a ClassCastException.
     */
    @NonNull
    public final EllipsizeTextView statusTv;

    @NonNull
    public final TextView tipsTv;

    public ActDecorationDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView houseTv, @NonNull CommonMenuItem moreItem,
            @NonNull TextView projectTv, @NonNull TextView status,
            @NonNull EllipsizeTextView statusTv, @NonNull TextView tipsTv) {
        this.rootView = rootView;
        this.houseTv = houseTv;
        this.moreItem = moreItem;
        this.projectTv = projectTv;
        this.status = status;
        this.statusTv = statusTv;
        this.tipsTv = tipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDecorationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDecorationDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but the root is added to the parent
        // only if attachToParent is true.
        View root = inflater.inflate(R.layout.act_decoration_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDecorationDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw after this block, and id then holds the id that
        // failed. Views checked later are not looked up at all.
        missingId: {
            id = R.id.house_tv;
            TextView houseTv = ViewBindings.findChildViewById(rootView, id);
            if (houseTv == null) {
                break missingId;
            }

            id = R.id.more_item;
            CommonMenuItem moreItem = ViewBindings.findChildViewById(rootView, id);
            if (moreItem == null) {
                break missingId;
            }

            id = R.id.project_tv;
            TextView projectTv = ViewBindings.findChildViewById(rootView, id);
            if (projectTv == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_tv;
            EllipsizeTextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a LinearLayout fails only after all six
            // children were found.
            return new ActDecorationDetailHeaderBinding((LinearLayout) rootView, houseTv, moreItem,
                    projectTv, status, statusTv, tipsTv);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
