/*
 * Binds the act_decoration_select_house layout, a NestedScrollView root holding one RecyclerView.
 * inflate creates the tree and bind looks up the list, throwing a NullPointerException with its id
 * if the list is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActDecorationSelectHouseBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the root to this type, so any other root class fails
     * with a ClassCastException.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView houseList;

    public ActDecorationSelectHouseBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView houseList) {
        this.rootView = rootView;
        this.houseList = houseList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDecorationSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDecorationSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_decoration_select_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDecorationSelectHouseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.house_list;
            // Only the root's descendants are searched. With a single required view, this is the
            // only lookup that can fail.
            RecyclerView houseList = ViewBindings.findChildViewById(rootView, id);
            if (houseList == null) {
                break missingId;
            }

            // Reached only when house_list was found.
            return new ActDecorationSelectHouseBinding((NestedScrollView) rootView, houseList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
