/*
 * Holds typed references to a menu row: a content ConstraintLayout, a divider, an EditText and
 * left and right TextViews. Only bind is offered, so callers supply an inflated view. bind finds
 * the five children by ID in order and either returns the holder or throws with the first missing
 * ID's resource name.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * View Binding 类
 */
public final class WidgetCommonMenuItemBinding implements ViewBinding {
    /**
     * The root is a plain View and is never cast; contentLayout is a child found by ID, not the
     * root.
     */
    @NonNull
    public final View rootView;

    /**
     * 布局
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * 分割线
     */
    @NonNull
    public final View divideView;

    /**
     * 输入框
     */
    @NonNull
    public final EditText editText;

    /**
     * 左侧文字
     */
    @NonNull
    public final TextView leftTv;

    /**
     * 右侧文字
     */
    @NonNull
    public final TextView rightTv;

    public WidgetCommonMenuItemBinding(@NonNull View rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull View divideView,
            @NonNull EditText editText, @NonNull TextView leftTv, @NonNull TextView rightTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divideView = divideView;
        this.editText = editText;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCommonMenuItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search so that a break leaves the missing ID in it. If
        // left_tv is absent, content_layout, divide_view and edit_text were already found and the
        // exception names left_tv.
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divide_view;
            View divideView = ViewBindings.findChildViewById(rootView, id);
            if (divideView == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.left_tv;
            TextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }

            return new WidgetCommonMenuItemBinding(
                    rootView, contentLayout, divideView, editText, leftTv, rightTv);
        }
        // Only reached by a break; the resource name of id is joined to a fixed prefix to form the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
