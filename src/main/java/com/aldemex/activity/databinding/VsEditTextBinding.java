/*
 * Holds typed references to an input-field layout with a ConstraintLayout root: an EditText,
 * area-code, hint and button labels, clear and eye image buttons, and a Lottie loading animation.
 * inflate loads the layout and passes its root to bind, and bind can also wrap an existing view.
 * bind resolves seven child IDs in a fixed order and either builds the holder or throws with the
 * name of the first ID it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

/**
 * View Binding 类
 */
public final class VsEditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 区号
     */
    @NonNull
    public final TextView areaCodeTv;

    /**
     * 按钮文字
     */
    @NonNull
    public final TextView buttonTv;

    /**
     * 清除按钮
     */
    @NonNull
    public final ImageView clearButton;

    /**
     * 输入文本框
     */
    @NonNull
    public final EditText contentEditText;

    @NonNull
    public final ImageView eyeButton;

    /**
     * 提示文字
     */
    @NonNull
    public final TextView hintTv;

    /**
     * loading view
     */
    @NonNull
    public final LottieAnimationView loadingView;

    public VsEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaCodeTv,
            @NonNull TextView buttonTv, @NonNull ImageView clearButton,
            @NonNull EditText contentEditText, @NonNull ImageView eyeButton,
            @NonNull TextView hintTv, @NonNull LottieAnimationView loadingView) {
        this.rootView = rootView;
        this.areaCodeTv = areaCodeTv;
        this.buttonTv = buttonTv;
        this.clearButton = clearButton;
        this.contentEditText = contentEditText;
        this.eyeButton = eyeButton;
        this.hintTv = hintTv;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VsEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VsEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root receives fitting layout parameters. Attaching
        // happens through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vs_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VsEditTextBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves the missing ID there. For
        // example, if contentEditText is absent, area_code_tv, buttonTextView and
        // clearButtonImageView were already found and the exception names contentEditText.
        missingId: {
            id = R.id.area_code_tv;
            TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeTv == null) {
                break missingId;
            }

            // Several fields differ from their IDs: buttonTv, clearButton, eyeButton and hintTv
            // are found under buttonTextView, clearButtonImageView, eyeButtonImageView and
            // hintTextView. Searching the layout by field name will not find them.
            id = R.id.buttonTextView;
            TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
            if (buttonTv == null) {
                break missingId;
            }

            id = R.id.clearButtonImageView;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.contentEditText;
            EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
            if (contentEditText == null) {
                break missingId;
            }

            id = R.id.eyeButtonImageView;
            ImageView eyeButton = ViewBindings.findChildViewById(rootView, id);
            if (eyeButton == null) {
                break missingId;
            }

            id = R.id.hintTextView;
            TextView hintTv = ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // loadingView must be a LottieAnimationView; a view of another type under loading_view
            // makes this assignment throw ClassCastException.
            LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root cast happens last, after all seven children are found.
            return new VsEditTextBinding(
                    (ConstraintLayout) rootView, areaCodeTv, buttonTv, clearButton, contentEditText,
                    eyeButton, hintTv, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
