/*
 * Binds the act_qr_parse layout. Its RelativeLayout root holds a frame container, a photo Button,
 * title and result TextViews, a result container, a title bar reached through its own binding
 * class, and two scanner views, ZBarView and ScanZXingView. The inflate overloads create the tree
 * and pass its root to bind. bind finds each required child in a fixed order, wraps the title view
 * in LayoutTitleCommonBinding, and constructs the instance only after every lookup succeeds. A
 * missing id ends binding with a NullPointerException naming that id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ScanZXingView;

public final class ActQrParseBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Button photoButton;

    @NonNull
    public final TextView qrTitleTextView;

    @NonNull
    public final LinearLayout resultLinearLayout;

    @NonNull
    public final TextView resultTextView;

    /**
     * Kept as a nested binding rather than a raw View, so the title bar's own children are reached
     * through titleBinding's fields.
     */
    @NonNull
    public final LayoutTitleCommonBinding titleBinding;

    /**
     * Both scanner views are required by bind: the layout must declare zbarview and zxingView, or
     * binding throws.
     */
    @NonNull
    public final ZBarView zbarView;

    @NonNull
    public final ScanZXingView zxingView;

    /**
     * Assigns the views as given; only bind checks that they are present.
     */
    public ActQrParseBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frameLayout,
                              @NonNull Button photoButton,
                              @NonNull TextView qrTitleTextView, @NonNull LinearLayout resultLinearLayout,
                              @NonNull TextView resultTextView, @NonNull LayoutTitleCommonBinding titleBinding,
                              @NonNull ZBarView zbarView,@NonNull ScanZXingView zxingView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.photoButton = photoButton;
        this.qrTitleTextView = qrTitleTextView;
        this.resultLinearLayout = resultLinearLayout;
        this.resultTextView = resultTextView;
        this.titleBinding = titleBinding;
        this.zbarView = zbarView;
        this.zxingView = zxingView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActQrParseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActQrParseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach fixed to false so that attaching happens once, through addView
        // below; attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.act_qr_parse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActQrParseBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that returns null sets id and breaks to the throw after the block; only the
        // final return leaves the block normally.
        missingId:
        {
            // The generic lookup is cast to the local's type on assignment, so a view of another
            // class under this id throws ClassCastException here.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
            if (frameLayout == null) {
                id = R.id.frameLayout;
                break missingId;
            }

            Button photoButton = ViewBindings.findChildViewById(rootView, R.id.photoButton);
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

            // The title view is fetched as a plain View first, so an absent titleView is reported
            // by this method's own message before the nested bind is reached.
            View titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
            if (titleView == null) {
                id = R.id.titleView;
                break missingId;
            }
            // Delegates the title bar's children to LayoutTitleCommonBinding.bind; whatever checks
            // apply to them are done there.
            LayoutTitleCommonBinding titleBinding = LayoutTitleCommonBinding.bind(titleView);

            // The id is R.id.zbarview, in lower case, while the field is zbarView; the layout must
            // use that exact id.
            ZBarView zbarView = ViewBindings.findChildViewById(rootView, R.id.zbarview);
            if (zbarView == null) {
                id = R.id.zbarview;
                break missingId;
            }

            ScanZXingView zxingView = ViewBindings.findChildViewById(rootView, R.id.zxingView);
            if (zxingView == null) {
                id = R.id.zxingView;
                break missingId;
            }

            // The root is cast unchecked to RelativeLayout, so a layout with a different root type
            // throws ClassCastException here.
            return new ActQrParseBinding((RelativeLayout) rootView, frameLayout, photoButton, qrTitleTextView,
                    resultLinearLayout, resultTextView, titleBinding, zbarView,zxingView);
        }
        // Reached only after a break. Only the first missing id in lookup order is reported, even
        // if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
