/*
 * Binds the act_reset_pwd layout, exposing only its ConstraintLayout root. No child views are
 * bound, so bind performs no lookups and cannot fail on a missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActResetPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ActResetPwdBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; addView below does so, and it needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.act_reset_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActResetPwdBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is what stops a null root from being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // An unchecked cast: a root of another type throws ClassCastException.
        return new ActResetPwdBinding((ConstraintLayout) rootView);
    }
}
