/*
 * Binds adp_item_cancel_account_error: a RelativeLayout root holding two TextViews and an
 * ImageView found by id. inflate builds the tree and hands its root to bind. bind looks up
 * content_tv, more_iv and title_tv in that order, returning a holder whose final fields expose
 * each view, or throwing a NullPointerException naming the first absent id. Each found view is
 * stored as returned by the lookup, so the layout's own types must match the declared field types.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdpItemCancelAccountErrorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView moreIv;

    @NonNull
    public final TextView titleTv;

    public AdpItemCancelAccountErrorBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView contentTv, @NonNull ImageView moreIv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.moreIv = moreIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdpItemCancelAccountErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdpItemCancelAccountErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params while attachToParent stays false; a true flag with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.adp_item_cancel_account_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdpItemCancelAccountErrorBinding bind(@NonNull View rootView) {
        // Set before every lookup so the failure branch below knows which view was missing.
        int id;
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Reached only if content_tv was found; a missing more_iv stops here before title_tv
            // is searched.
            id = R.id.more_iv;
            ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // All three children exist at this point; the root must be a RelativeLayout or the
            // cast throws ClassCastException.
            return new AdpItemCancelAccountErrorBinding((RelativeLayout) rootView, contentTv,
                    moreIv, titleTv);
        }
        // Example: with content_tv and more_iv present but title_tv absent, id is R.id.title_tv
        // and the message names title_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
