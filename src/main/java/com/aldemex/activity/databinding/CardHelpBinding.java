/*
 * Wraps the card_help layout, whose MaterialCardView root holds a round button, a ScrollListView
 * and two TextViews. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an already inflated root to bind. Both routes end in bind, which fetches each child by ID
 * in turn and stops at the first one that is absent. The rootView and contentLayout fields refer
 * to one card object, so a change made through one field is seen through the other.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class CardHelpBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundButton btn;
    @NonNull
    public final MaterialCardView contentLayout;
    @NonNull
    public final ScrollListView listView;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextView titleTv;

    /**
     * The parameter order differs from the field order. moreTv and titleTv are both TextView, so
     * swapping them in a call still compiles.
     */
    public CardHelpBinding(@NonNull MaterialCardView rootView, @NonNull QMUIRoundButton btn, @NonNull MaterialCardView contentLayout, @NonNull ScrollListView listView, @NonNull TextView moreTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.btn = btn;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.moreTv = moreTv;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, the parent lends its layout params to the new root. Adding the root to the
        // parent is a separate step, so attachToParent set to true with a null parent ends in a
        // NullPointerException.
        View root = inflater.inflate(R.layout.card_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardHelpBinding bind(@NonNull View rootView) {
        // Each lookup searches below the root, not the root itself. The first failed lookup
        // throws, so the message names only that one ID even when several are missing.
        QMUIRoundButton btn = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, R.id.btn);
        if (btn == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root card doubles as the content layout
        MaterialCardView contentLayout = (MaterialCardView) rootView;
        ScrollListView listView = (ScrollListView) ViewBindings.findChildViewById(rootView, R.id.list_view);
        if (listView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.list_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView moreTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_tv);
        if (moreTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.more_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.title_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // contentLayout is passed twice, filling both the rootView slot and the contentLayout
        // slot.
        return new CardHelpBinding(contentLayout, btn, contentLayout, listView, moreTv, titleTv);
    }
}
