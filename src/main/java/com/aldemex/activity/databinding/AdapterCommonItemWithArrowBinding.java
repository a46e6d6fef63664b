/*
 * Binds adapter_common_item_with_arrow: a ConstraintLayout root with two ImageViews and two
 * TextViews found by id, plus container, which is the root itself. inflate creates the tree and
 * passes its root to bind. bind checks the children in the order arrow, content_tv, status_iv,
 * subtitle_tv and stops at the first one missing, so the thrown message names only that first gap.
 * Fields are final and set once in the constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class AdapterCommonItemWithArrowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView contentTv;

    /**
     * Refers to the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView statusIv;

    @NonNull
    public final TextView subtitleTv;

    public AdapterCommonItemWithArrowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrow, @NonNull TextView contentTv,
            @NonNull ConstraintLayout container, @NonNull ImageView statusIv,
            @NonNull TextView subtitleTv) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.contentTv = contentTv;
        this.container = container;
        this.statusIv = statusIv;
        this.subtitleTv = subtitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCommonItemWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCommonItemWithArrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params at inflation; attaching happens afterwards,
        // and a null parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.adapter_common_item_with_arrow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCommonItemWithArrowBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each step overwrites it before searching, so
        // after a break it names the view that failed.
        int id;
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // container comes from the root between two lookups and leaves id untouched; that does
            // not matter, since this step cannot break out.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.status_iv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.subtitle_tv;
            TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break missingId;
            }

            // The root cast runs only after all four children were found; a root of another type
            // throws ClassCastException rather than the missing-id error.
            return new AdapterCommonItemWithArrowBinding((ConstraintLayout) rootView, arrow,
                    contentTv, container, statusIv, subtitleTv);
        }
        // Example: when arrow and content_tv exist but status_iv does not, id is R.id.status_iv at
        // the break, so the message names status_iv and subtitle_tv is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
