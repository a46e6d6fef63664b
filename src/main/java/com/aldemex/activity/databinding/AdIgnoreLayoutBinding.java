/*
 * Wraps the ad_ignore_layout view tree, whose root is itself a single TextView, so rootView and
 * textView end up referring to the same object. Callers get an instance either from the inflate
 * factories, which build the tree and then call bind, or by passing an already inflated view
 * straight to bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class AdIgnoreLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textView;

    public AdIgnoreLayoutBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdIgnoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdIgnoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it;
        // attaching is left to the next step, which keeps bind working on the layout's own root.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.ad_ignore_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdIgnoreLayoutBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass through the casts below and produce a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as textView; a root that is not a TextView throws ClassCastException
        // here.
        TextView textView = (TextView) rootView;

        return new AdIgnoreLayoutBinding((TextView) rootView, textView);
    }
}
