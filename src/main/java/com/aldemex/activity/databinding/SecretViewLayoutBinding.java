/*
 * Binds secret_view_layout, a LinearLayout root holding a CheckBox and a TextView, either by
 * inflating it or by wrapping an existing root through bind, which fails unless both ids are
 * found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class SecretViewLayoutBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView serviceProtocolTextView;

    public SecretViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView serviceProtocolTextView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.serviceProtocolTextView = serviceProtocolTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SecretViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SecretViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attachToRoot false keeps the parent's layout params
        // while returning the new root; attachToParent then adds it, and in that case viewGroup
        // must not be null.
        View root = layoutInflater.inflate(R.layout.secret_view_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecretViewLayoutBinding bind(@NonNull View view) {
        // check_box is looked up first, so when both ids are absent the exception names check_box;
        // i is reassigned before each lookup to keep the message in step.
        int i = R.id.check_box;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_box);
        if (checkBox != null) {
            i = R.id.service_protocol_tv;
            TextView serviceProtocolTextView = (TextView) ViewBindings.findChildViewById(view, R.id.service_protocol_tv);
            if (serviceProtocolTextView != null) {
                // The cast needs the root itself to be a LinearLayout; otherwise
                // ClassCastException is thrown after both children have been found.
                return new SecretViewLayoutBinding((LinearLayout) view, checkBox, serviceProtocolTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
