/*
 * Binds the item_car_month_card_type layout: a RelativeLayout root with two TextViews, money_tv
 * and type_tv. The root is also exposed a second time as layout. Each inflate overload creates the
 * tree and delegates to bind, which resolves the children in order and throws naming the first one
 * missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemCarMonthCardTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView moneyTv;

    /**
     * This is the same object as root, because bind casts rootView for this field as well.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView typeTv;

    public ItemCarMonthCardTypeBinding(@NonNull RelativeLayout root, @NonNull TextView moneyTv,
                                        @NonNull RelativeLayout layout, @NonNull TextView typeTv) {
        this.root = root;
        this.moneyTv = moneyTv;
        this.layout = layout;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCarMonthCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarMonthCardTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false applies parent's layout params without attaching; attaching happens only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_car_month_card_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarMonthCardTypeBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so a break reports that view. Because money_tv is
        // checked first, it is the one reported when both children are missing.
        int id;
        missingId:
        {
            id = R.id.money_tv;
            TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
            if (moneyTv == null) {
                break missingId;
            }

            // This cast runs between the two lookups. A root of the wrong type therefore throws
            // ClassCastException here even when type_tv is also missing, while a missing money_tv
            // is still reported first.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.type_tv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            return new ItemCarMonthCardTypeBinding((RelativeLayout) rootView, moneyTv, layout, typeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
