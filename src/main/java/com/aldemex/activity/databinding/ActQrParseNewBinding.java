/*
 * Binds the act_qr_parse_new layout. Its RelativeLayout root holds a ConstraintLayout container,
 * an ImageView used as the photo control, a scan-line ImageView, tips, title and result TextViews,
 * a result container, a title bar bound through LayoutTitleCommonNewBinding, and one ZBarView.
 * Both inflate overloads funnel into bind. bind looks up all nine children in a fixed order, wraps
 * the title view in its nested binding, and only then constructs the instance, so no field is ever
 * null. The first id it cannot find is named in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.aldemex.activity.R;

public final class ActQrParseNewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Typed as ConstraintLayout: bind assigns the view under R.id.frameLayout to this type, so any
     * other widget class under that id fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout frameLayout;

    /**
     * Typed as ImageView, so whatever the layout places under R.id.photoButton must be an
     * ImageView or a subclass.
     */
    @NonNull
    public final ImageView photoButton;

    @NonNull
    public final TextView qrTitleTextView;

    @NonNull
    public final LinearLayout resultLinearLayout;

    @NonNull
    public final TextView resultTextView;

    @NonNull
    public final ImageView scanLineImg;

    @NonNull
    public final TextView tipsTv;

    /**
     * Nested binding for the title bar; its inner views are reached through this object rather
     * than looked up here.
     */
    @NonNull
    public final LayoutTitleCommonNewBinding titleBinding;

    @NonNull
    public final ZBarView zbarView;

    /**
     * Assigns all ten references unchanged; presence and type are established by bind before this
     * runs.
     */
    public ActQrParseNewBinding(@NonNull RelativeLayout root, @NonNull ConstraintLayout frameLayout,
                                 @NonNull ImageView photoButton,
                                 @NonNull TextView qrTitleTextView, @NonNull LinearLayout resultLinearLayout,
                                 @NonNull TextView resultTextView, @NonNull ImageView scanLineImg,
                                 @NonNull TextView tipsTv, @NonNull LayoutTitleCommonNewBinding titleBinding,
                                 @NonNull ZBarView zbarView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.photoButton = photoButton;
        this.qrTitleTextView = qrTitleTextView;
        this.resultLinearLayout = resultLinearLayout;
        this.resultTextView = resultTextView;
        this.scanLineImg = scanLineImg;
        this.tipsTv = tipsTv;
        this.titleBinding = titleBinding;
        this.zbarView = zbarView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActQrParseNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams generated from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActQrParseNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachment is done by addView below, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_qr_parse_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActQrParseNewBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a null lookup records its id and jumps to the throw after the block,
        // while success returns from within it.
        missingId:
        {
            ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
            if (frameLayout == null) {
                id = R.id.frameLayout;
                break missingId;
            }

            // Lookup order fixes which id is reported. For example, with both photoButton and
            // tips_tv missing, the message names photoButton, because it is checked first.
            ImageView photoButton = ViewBindings.findChildViewById(rootView, R.id.photoButton);
            if (photoButton == null) {
                id = R.id.photoButton;
                break missingId;
            }

            TextView qrTitleTextView = ViewBindings.findChildViewById(rootView, R.id.qrTitleTextView);
            if (qrTitleTextView == null) {
                id = R.id.qrTitleTextView;
                break missingId;
            }

            LinearLayout resultLinearLayout = ViewBindings.findChildViewById(rootView, R.id.resultLinearLayout);
            if (resultLinearLayout == null) {
                id = R.id.resultLinearLayout;
                break missingId;
            }

            TextView resultTextView = ViewBindings.findChildViewById(rootView, R.id.resultTextView);
            if (resultTextView == null) {
                id = R.id.resultTextView;
                break missingId;
            }

            ImageView scanLineImg = ViewBindings.findChildViewById(rootView, R.id.scan_line_img);
            if (scanLineImg == null) {
                id = R.id.scan_line_img;
                break missingId;
            }

            TextView tipsTv = ViewBindings.findChildViewById(rootView, R.id.tips_tv);
            if (tipsTv == null) {
                id = R.id.tips_tv;
                break missingId;
            }

            // The title view is checked as a plain View first, so its absence is reported here
            // before LayoutTitleCommonNewBinding.bind runs.
            View titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
            if (titleView == null) {
                id = R.id.titleView;
                break missingId;
            }
            // The title bar's children are resolved by LayoutTitleCommonNewBinding.bind; any
            // failure there comes from that class.
            LayoutTitleCommonNewBinding titleBinding = LayoutTitleCommonNewBinding.bind(titleView);

            // The id is R.id.zbarview, in lower case, which the layout must match exactly.
            ZBarView zbarView = ViewBindings.findChildViewById(rootView, R.id.zbarview);
            if (zbarView == null) {
                id = R.id.zbarview;
                break missingId;
            }

            // The root is cast unchecked, so the layout's root must be a RelativeLayout or this
            // throws ClassCastException.
            return new ActQrParseNewBinding((RelativeLayout) rootView, frameLayout, photoButton, qrTitleTextView,
                    resultLinearLayout, resultTextView, scanLineImg, tipsTv,
                    titleBinding, zbarView);
        }
        // getResourceName converts the integer id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
