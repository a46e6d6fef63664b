/*
 * Binds select_property_order_layout, a ConstraintLayout root with name, time and amount texts,
 * either by inflating the layout or by wrapping an existing root in bind. bind only returns once
 * all three ids are found, so a binding made by bind or inflate has every field set.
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

public final class SelectPropertyOrderLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView amountTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView timeTextView;

    public SelectPropertyOrderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTextView, @NonNull TextView nameTextView, @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.amountTextView = amountTextView;
        this.nameTextView = nameTextView;
        this.timeTextView = timeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SelectPropertyOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is passed, so the root's layout_* attributes are ignored and the caller
        // attaches the view later.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SelectPropertyOrderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the call returns the root; a true attachToParent then adds it
        // to viewGroup, which must be non-null.
        View root = layoutInflater.inflate(R.layout.select_property_order_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPropertyOrderLayoutBinding bind(@NonNull View view) {
        // Lookups go amount_tv, name_tv, time_tv, and i tracks the current one, so the exception
        // names the first absent id; e.g. it names name_tv when both name_tv and time_tv are
        // missing.
        int i = R.id.amount_tv;
        TextView amountTextView = (TextView) ViewBindings.findChildViewById(view, R.id.amount_tv);
        if (amountTextView != null) {
            i = R.id.name_tv;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
            if (nameTextView != null) {
                i = R.id.time_tv;
                TextView timeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.time_tv);
                if (timeTextView != null) {
                    return new SelectPropertyOrderLayoutBinding((ConstraintLayout) view, amountTextView, nameTextView, timeTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
