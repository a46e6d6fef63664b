/*
 * Binds the card_listview layout: a ConstraintLayout root holding a round button, a
 * MaterialCardView content area, a ScrollListView and two TextViews. Both inflate overloads build
 * the view tree from that layout and hand the root to bind. bind resolves the five children by ID
 * in field order and builds a holder of final references. It fails fast with a
 * NullPointerException that names the first ID it cannot find.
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

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class CardListviewBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundButton btn;
    @NonNull
    public final MaterialCardView contentLayout;
    @NonNull
    public final TextView moreTv;
    /**
     * This field is typed ScrollListView and is looked up under the recycler_view ID.
     */
    @NonNull
    public final ScrollListView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleTv;

    public CardListviewBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btn, @NonNull MaterialCardView contentLayout, @NonNull TextView moreTv, @NonNull ScrollListView recyclerView, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.btn = btn;
        this.contentLayout = contentLayout;
        this.moreTv = moreTv;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardListviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Example: inflate(inflater, container, true) inflates the root with container's layout
     * params, adds it as container's last child and then binds it. With false, the root stays
     * detached for the caller to add.
     */
    @NonNull
    public static CardListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_listview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListviewBinding bind(@NonNull View rootView) {
        QMUIRoundButton btn = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, R.id.btn);
        if (btn == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // content_layout is looked up as a child here. In the help card, the root card fills this
        // role instead.
        MaterialCardView contentLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.content_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView moreTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_tv);
        if (moreTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.more_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ScrollListView recyclerView = (ScrollListView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.recycler_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.title_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root cast requires the layout's top element to be a ConstraintLayout. Any other root
        // type raises ClassCastException here, after all the child lookups have passed.
        return new CardListviewBinding((ConstraintLayout) rootView, btn, contentLayout, moreTv, recyclerView, titleTv);
    }
}
