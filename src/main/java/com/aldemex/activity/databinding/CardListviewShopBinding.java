/*
 * Binds the card_listview_shop layout. It adds a ShopCardAdView to the button, content card,
 * ScrollListView and two TextViews of the plain list card. inflate builds the tree from the layout
 * resource and passes it to bind. bind resolves six children by ID, throwing a
 * NullPointerException that names the first missing ID, and wraps them with the ConstraintLayout
 * root in one final holder. Nothing is cached: each bind call does fresh lookups and returns a new
 * holder.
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
import com.aldemex.activity.six.activity.home.card.ShopCardAdView;

public final class CardListviewShopBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundButton btn;
    @NonNull
    public final MaterialCardView contentLayout;
    @NonNull
    public final ScrollListView listView;
    @NonNull
    public final TextView moreTv;
    /**
     * bind casts this view directly, so a layout that puts a different view class under
     * shop_card_ad fails with ClassCastException instead of the null check.
     */
    @NonNull
    public final ShopCardAdView shopCardAd;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleTv;

    /**
     * The argument order is rootView, btn, contentLayout, listView, moreTv, shopCardAd, titleTv.
     * moreTv and titleTv share a type, so swapping them would still compile.
     */
    public CardListviewShopBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btn, @NonNull MaterialCardView contentLayout, @NonNull ScrollListView listView, @NonNull TextView moreTv, @NonNull ShopCardAdView shopCardAd, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.btn = btn;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.moreTv = moreTv;
        this.shopCardAd = shopCardAd;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardListviewShopBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root, so the layout_width
        // and layout_height of its top element are not applied until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListviewShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_listview_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListviewShopBinding bind(@NonNull View rootView) {
        // Lookups run in field order. If both btn and title_tv are absent, only btn is reported.
        QMUIRoundButton btn = (QMUIRoundButton) ViewBindings.findChildViewById(rootView, R.id.btn);
        if (btn == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        MaterialCardView contentLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.content_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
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
        // getResourceName gives the package-qualified name, in the form package:id/shop_card_ad,
        // and it is called only on the failure path.
        ShopCardAdView shopCardAd = (ShopCardAdView) ViewBindings.findChildViewById(rootView, R.id.shop_card_ad);
        if (shopCardAd == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.shop_card_ad);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.title_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new CardListviewShopBinding((ConstraintLayout) rootView, btn, contentLayout, listView, moreTv, shopCardAd, titleTv);
    }
}
