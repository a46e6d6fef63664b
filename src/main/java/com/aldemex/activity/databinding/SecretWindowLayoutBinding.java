/*
 * Binds secret_window_layout, whose ConstraintLayout root holds an agree button and two text
 * views, through inflate or bind. Each inflate path ends in bind, so a binding is only built once
 * all three ids resolve to views of the expected types.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class SecretWindowLayoutBinding implements ViewBinding {
    /**
     * Looked up by the id agree_tv but held as a QMUIRoundButton, so the view under that id must
     * be of that type or bind fails with ClassCastException.
     */
    @NonNull
    public final QMUIRoundButton agreeButton;
    @NonNull
    public final TextView disagreeTextView;
    @NonNull
    public final TextView noticeContentTextView;
    @NonNull
    public final ConstraintLayout rootView;

    public SecretWindowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton agreeButton, @NonNull TextView disagreeTextView, @NonNull TextView noticeContentTextView) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.disagreeTextView = disagreeTextView;
        this.noticeContentTextView = noticeContentTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SecretWindowLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, LayoutInflater drops the root's layout_* attributes, so sizing falls to
        // whoever later adds the view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SecretWindowLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // If attachToParent is true, viewGroup must be non-null, since addView is called on it
        // directly.
        View root = layoutInflater.inflate(R.layout.secret_window_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecretWindowLayoutBinding bind(@NonNull View view) {
        // i follows each lookup so the exception names the id that returned null; e.g. if agree_tv
        // is found and disagree_tv is missing, the message reports disagree_tv.
        int i = R.id.agree_tv;
        QMUIRoundButton agreeButton = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.agree_tv);
        if (agreeButton != null) {
            i = R.id.disagree_tv;
            TextView disagreeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.disagree_tv);
            if (disagreeTextView != null) {
                i = R.id.notice_content_tv;
                TextView noticeContentTextView = (TextView) ViewBindings.findChildViewById(view, R.id.notice_content_tv);
                if (noticeContentTextView != null) {
                    return new SecretWindowLayoutBinding((ConstraintLayout) view, agreeButton, disagreeTextView, noticeContentTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
