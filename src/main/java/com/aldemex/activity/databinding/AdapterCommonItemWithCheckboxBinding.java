/*
 * Binds adapter_common_item_with_checkbox: a LinearLayout root holding one TextView and two
 * ImageViews found by id, with container standing for the root itself. inflate builds the view
 * tree and calls bind. bind looks up content_tv, more_iv and status_iv in that order and either
 * returns the filled holder or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdapterCommonItemWithCheckboxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    /**
     * Same object as rootView; bind takes it from the root, so it is never missing.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final ImageView statusIv;

    public AdapterCommonItemWithCheckboxBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentTv, @NonNull LinearLayout container, @NonNull ImageView moreIv,
            @NonNull ImageView statusIv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.container = container;
        this.moreIv = moreIv;
        this.statusIv = statusIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCommonItemWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCommonItemWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params during inflation; when attachToParent is true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.adapter_common_item_with_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCommonItemWithCheckboxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Taking container from the root leaves id at R.id.content_tv, which is harmless
            // because no break follows until id is reassigned.
            LinearLayout container = (LinearLayout) rootView;

            // id is set before each lookup so that a break right after it reports this view.
            id = R.id.more_iv;
            ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.status_iv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            // Reached only with all three children present; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new AdapterCommonItemWithCheckboxBinding((LinearLayout) rootView, contentTv,
                    container, moreIv, statusIv);
        }
        // Example: content_tv present, more_iv absent gives a break with id equal to R.id.more_iv,
        // so the message names more_iv and status_iv is not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
