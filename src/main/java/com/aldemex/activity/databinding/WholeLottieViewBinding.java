/*
 * Wraps a layout whose root is itself a LottieAnimationView, with no child views to look up.
 * inflate loads the layout and hands the root to bind, and bind casts it and stores it twice.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

/**
 * View Binding 类
 */
public final class WholeLottieViewBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    public WholeLottieViewBinding(@NonNull LottieAnimationView rootView,
            @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public LottieAnimationView getRoot() {
        return rootView;
    }

    @NonNull
    public static WholeLottieViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WholeLottieViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.whole_lottie_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WholeLottieViewBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard on input; a null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LottieAnimationView lottieView = (LottieAnimationView) rootView;

        // rootView and lottieView are the same object, so either field reaches the one animation
        // view. A root of another type fails at the cast above with ClassCastException.
        return new WholeLottieViewBinding(lottieView, lottieView);
    }
}
