/*
 * Holds the adapter_common_item row: a LinearLayout root and one TextView found by id. container
 * is not a separate child; it is the root itself, so container and rootView are the same object.
 * inflate builds the tree and calls bind, where content_tv is the only view whose absence makes
 * binding fail.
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

public final class AdapterCommonItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    /**
     * Same object as rootView, since bind takes it from the root rather than from a child lookup.
     */
    @NonNull
    public final LinearLayout container;

    public AdapterCommonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterCommonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToParent stays false here; a true flag
        // with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.adapter_common_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterCommonItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // Taken from the root, so this step cannot fail; changes made through container affect
            // the whole row.
            LinearLayout container = (LinearLayout) rootView;

            return new AdapterCommonItemBinding((LinearLayout) rootView, contentTv, container);
        }
        // Only the content_tv lookup can break out of the block, so id equals R.id.content_tv
        // whenever this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
