/*
 * Binds the item_bank_card layout, a RelativeLayout root with two TextView children, bottom_tv and
 * top_tv. Each inflate overload creates the tree and delegates to bind. bind looks up each child
 * in a fixed order and throws on the first one it cannot find.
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

public final class ItemBankCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView bottomTv;

    @NonNull
    public final TextView topTv;

    public ItemBankCardBinding(@NonNull RelativeLayout root, @NonNull TextView bottomTv,
                                @NonNull TextView topTv) {
        this.root = root;
        this.bottomTv = bottomTv;
        this.topTv = topTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankCardBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply layout params; the view is only added to
        // parent when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankCardBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so leaving the labeled block through break
        // leaves it naming the missing view. Lookups run bottom_tv then top_tv, so if both are
        // missing the message names bottom_tv.
        int id;
        missingId:
        {
            id = R.id.bottom_tv;
            TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
            if (bottomTv == null) {
                break missingId;
            }

            id = R.id.top_tv;
            TextView topTv = ViewBindings.findChildViewById(rootView, id);
            if (topTv == null) {
                break missingId;
            }

            // This is reached only when both children were found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ItemBankCardBinding((RelativeLayout) rootView, bottomTv, topTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
