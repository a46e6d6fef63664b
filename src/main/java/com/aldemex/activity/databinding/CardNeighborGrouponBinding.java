/*
 * Binds the card_neighbor_groupon layout, a MaterialCardView root holding a main product block,
 * several price views, a buyers row, a review block, a sub-product container and header text
 * views. The two inflate overloads create the tree from the layout and pass its root to bind. bind
 * fetches twenty-four children by ID in a fixed order and aborts with a NullPointerException
 * naming the first one missing. The root card fills two fields, rootView and rootViewRef, so both
 * point at the same object. Every field is final, so a holder stays tied to the one tree it was
 * bound from.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class CardNeighborGrouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout btnLook;
    @NonNull
    public final TextView buyersCountTv;
    /**
     * bind requires buyersRow and buyersCountTv, like every other view here. A layout variant that
     * leaves out either one cannot be bound at all, even if a caller never touches that field.
     */
    @NonNull
    public final LinearLayout buyersRow;
    /**
     * The three price groups (legacyPriceLayout, memberPriceLayout and memberCurrentPriceGroup)
     * are all required by bind. Every layout variant must therefore keep all of them, including
     * any that a caller leaves unused.
     */
    @NonNull
    public final LinearLayout legacyPriceLayout;
    /**
     * The cast in bind is unchecked, so the layout must declare QMUIRadiusImageView2, or a
     * subclass, at main_product_image.
     */
    @NonNull
    public final QMUIRadiusImageView2 mainProductImage;
    @NonNull
    public final ConstraintLayout mainProductLayout;
    @NonNull
    public final LinearLayout memberCurrentPriceGroup;
    /**
     * memberCurrentPriceTv and memberPriceTv are typed AppCompatTextView rather than TextView. The
     * layout must use that class, or a subclass, at these IDs, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView memberCurrentPriceTv;
    @NonNull
    public final LinearLayout memberPriceBadge;
    @NonNull
    public final LinearLayout memberPriceLayout;
    @NonNull
    public final AppCompatTextView memberPriceTv;
    @NonNull
    public final TextView moreTv;
    @NonNull
    public final TextView originalPriceTv;
    /**
     * This is the only FrameLayout in the binding. Its cast in bind fails if the layout changes
     * the container's type.
     */
    @NonNull
    public final FrameLayout priceContainer;
    @NonNull
    public final TextView priceDecTv;
    @NonNull
    public final TextView priceIntTv;
    @NonNull
    public final TextView priceSymbolTv;
    @NonNull
    public final TextView productDescTv;
    @NonNull
    public final TextView productTitleTv;
    @NonNull
    public final QMUIRadiusImageView2 reviewAvatar;
    @NonNull
    public final TextView reviewCommentTv;
    @NonNull
    public final LinearLayout reviewLayout;
    @NonNull
    public final MaterialCardView rootView;
    /**
     * This holds the same object as rootView. It comes fifth in the constructor, after buyersRow,
     * not next to rootView.
     */
    @NonNull
    public final MaterialCardView rootViewRef;
    /**
     * The container is only found by ID here. The binding adds no children to it, so anything
     * shown inside is placed there by other code.
     */
    @NonNull
    public final LinearLayout subProductsContainer;
    @NonNull
    public final TextView titleTv;

    /**
     * Takes twenty-six views, including ten TextViews and eight LinearLayouts. Because many share
     * a type, the compiler cannot catch two of them passed in swapped order, so callers must
     * follow this exact sequence. No argument is checked for null.
     */
    public CardNeighborGrouponBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout btnLook, @NonNull TextView buyersCountTv, @NonNull LinearLayout buyersRow, @NonNull MaterialCardView rootViewRef, @NonNull LinearLayout legacyPriceLayout, @NonNull QMUIRadiusImageView2 mainProductImage, @NonNull ConstraintLayout mainProductLayout, @NonNull LinearLayout memberCurrentPriceGroup, @NonNull AppCompatTextView memberCurrentPriceTv, @NonNull LinearLayout memberPriceBadge, @NonNull LinearLayout memberPriceLayout, @NonNull AppCompatTextView memberPriceTv, @NonNull TextView moreTv, @NonNull TextView originalPriceTv, @NonNull FrameLayout priceContainer, @NonNull TextView priceDecTv, @NonNull TextView priceIntTv, @NonNull TextView priceSymbolTv, @NonNull TextView productDescTv, @NonNull TextView productTitleTv, @NonNull QMUIRadiusImageView2 reviewAvatar, @NonNull TextView reviewCommentTv, @NonNull LinearLayout reviewLayout, @NonNull LinearLayout subProductsContainer, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.btnLook = btnLook;
        this.buyersCountTv = buyersCountTv;
        this.buyersRow = buyersRow;
        this.rootViewRef = rootViewRef;
        this.legacyPriceLayout = legacyPriceLayout;
        this.mainProductImage = mainProductImage;
        this.mainProductLayout = mainProductLayout;
        this.memberCurrentPriceGroup = memberCurrentPriceGroup;
        this.memberCurrentPriceTv = memberCurrentPriceTv;
        this.memberPriceBadge = memberPriceBadge;
        this.memberPriceLayout = memberPriceLayout;
        this.memberPriceTv = memberPriceTv;
        this.moreTv = moreTv;
        this.originalPriceTv = originalPriceTv;
        this.priceContainer = priceContainer;
        this.priceDecTv = priceDecTv;
        this.priceIntTv = priceIntTv;
        this.priceSymbolTv = priceSymbolTv;
        this.productDescTv = productDescTv;
        this.productTitleTv = productTitleTv;
        this.reviewAvatar = reviewAvatar;
        this.reviewCommentTv = reviewCommentTv;
        this.reviewLayout = reviewLayout;
        this.subProductsContainer = subProductsContainer;
        this.titleTv = titleTv;
    }

    /**
     * Returns the same card that rootViewRef holds.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardNeighborGrouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardNeighborGrouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own. The parent only supplies layout params, and the
        // explicit addView below does the attaching, so a null parent combined with attachToParent
        // set to true throws a NullPointerException.
        View root = inflater.inflate(R.layout.card_neighbor_groupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardNeighborGrouponBinding bind(@NonNull View rootView) {
        // The cast requires btn_look to be a LinearLayout in the layout. A Button or any other
        // widget under that ID is rejected with ClassCastException.
        LinearLayout btnLook = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_look);
        if (btnLook == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.btn_look);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The buyer views are checked one after another. If buyers_count_tv is missing, buyers_row
        // is never looked up, and the error names only buyers_count_tv.
        TextView buyersCountTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.buyers_count_tv);
        if (buyersCountTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.buyers_count_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout buyersRow = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buyers_row);
        if (buyersRow == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.buyers_row);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root card is bound both as the root and as its own field
        MaterialCardView cardView = (MaterialCardView) rootView;
        // Each remaining lookup follows the same pattern: it searches the root's descendants and,
        // on null, resolves the ID's resource name just for the error text. Resource names are
        // therefore never read when binding succeeds.
        LinearLayout legacyPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.legacy_price_layout);
        if (legacyPriceLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.legacy_price_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        QMUIRadiusImageView2 mainProductImage = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, R.id.main_product_image);
        if (mainProductImage == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.main_product_image);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout mainProductLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.main_product_layout);
        if (mainProductLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.main_product_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout memberCurrentPriceGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.member_current_price_group);
        if (memberCurrentPriceGroup == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.member_current_price_group);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This AppCompatTextView cast throws ClassCastException, not NullPointerException, when
        // the view exists but has a plain TextView type.
        AppCompatTextView memberCurrentPriceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.member_current_price_tv);
        if (memberCurrentPriceTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.member_current_price_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The badge and the member price layout are both LinearLayouts. Giving them the same ID in
        // the layout would bind one view into both fields without any error here.
        LinearLayout memberPriceBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.member_price_badge);
        if (memberPriceBadge == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.member_price_badge);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout memberPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.member_price_layout);
        if (memberPriceLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.member_price_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        AppCompatTextView memberPriceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.member_price_tv);
        if (memberPriceTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.member_price_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView moreTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_tv);
        if (moreTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.more_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView originalPriceTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.original_price_tv);
        if (originalPriceTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.original_price_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The FrameLayout cast rejects other container types placed under price_container.
        FrameLayout priceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.price_container);
        if (priceContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.price_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // These three price text views are fetched in name order. Their order on screen comes from
        // the layout, not from this sequence.
        TextView priceDecTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_dec_tv);
        if (priceDecTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.price_dec_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView priceIntTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_int_tv);
        if (priceIntTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.price_int_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView priceSymbolTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_symbol_tv);
        if (priceSymbolTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.price_symbol_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView productDescTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_desc_tv);
        if (productDescTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.product_desc_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView productTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_title_tv);
        if (productTitleTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.product_title_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // reviewAvatar is the second QMUIRadiusImageView2 and is cast the same unchecked way as
        // mainProductImage.
        QMUIRadiusImageView2 reviewAvatar = (QMUIRadiusImageView2) ViewBindings.findChildViewById(rootView, R.id.review_avatar);
        if (reviewAvatar == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.review_avatar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView reviewCommentTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.review_comment_tv);
        if (reviewCommentTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.review_comment_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout reviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.review_layout);
        if (reviewLayout == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.review_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The lookup finds the container even when it is nested deep inside the card, because the
        // search covers all descendants of the root's children.
        LinearLayout subProductsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.sub_products_container);
        if (subProductsContainer == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.sub_products_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (titleTv == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.title_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // cardView fills the first and the fifth argument. The other arguments follow the field
        // declaration order, so adding a field means inserting its argument at the matching place
        // in both the constructor and this call.
        return new CardNeighborGrouponBinding(cardView, btnLook, buyersCountTv, buyersRow, cardView, legacyPriceLayout, mainProductImage, mainProductLayout, memberCurrentPriceGroup, memberCurrentPriceTv, memberPriceBadge, memberPriceLayout, memberPriceTv, moreTv, originalPriceTv, priceContainer, priceDecTv, priceIntTv, priceSymbolTv, productDescTv, productTitleTv, reviewAvatar, reviewCommentTv, reviewLayout, subProductsContainer, titleTv);
    }
}
