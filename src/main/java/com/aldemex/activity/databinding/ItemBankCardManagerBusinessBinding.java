/*
 * Binds the item_bank_card_manager_business layout, a RelativeLayout root holding a single
 * CommonMenuItem with id item_cmi. Each inflate overload builds the tree and passes it to bind.
 * bind checks that the menu item exists and then returns the holder.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.CommonMenuItem;

public final class ItemBankCardManagerBusinessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CommonMenuItem itemCmi;

    public ItemBankCardManagerBusinessBinding(@NonNull RelativeLayout root,
            @NonNull CommonMenuItem itemCmi) {
        this.root = root;
        this.itemCmi = itemCmi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemBankCardManagerBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBankCardManagerBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false gives the view parent-derived layout params without attaching it;
        // attachment happens only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bank_card_manager_business, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBankCardManagerBusinessBinding bind(@NonNull View rootView) {
        // With only one lookup, id is always item_cmi when the block is left early, so the
        // exception message names that resource.
        int id;
        missingId:
        {
            id = R.id.item_cmi;
            CommonMenuItem itemCmi = ViewBindings.findChildViewById(rootView, id);
            if (itemCmi == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after the child lookup succeeds; any other root
            // type throws ClassCastException.
            return new ItemBankCardManagerBusinessBinding((RelativeLayout) rootView, itemCmi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
