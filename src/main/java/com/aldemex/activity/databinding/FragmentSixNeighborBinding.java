/*
 * Wraps the fragment_six_neighbor layout in a typed holder: inflate builds the view tree, and bind
 * finds the two required children by id and keeps them, with the root, in final fields. A missing
 * child makes bind throw, so any holder it returns has every field set.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class FragmentSixNeighborBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShakeSmartRefreshLayout refreshLayout;

    public FragmentSixNeighborBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull ShakeSmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSixNeighborBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSixNeighborBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left false here and done by hand below. The inflater then returns the
        // inflated root, not the parent, and still takes layout params from the parent when one is
        // given.
        View root = inflater.inflate(R.layout.fragment_six_neighbor, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null, despite
            // the Nullable annotation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSixNeighborBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup, so when a lookup fails and breaks out of the block, id
            // still names that view. Only the first missing view is reported: with both children
            // absent, the error names contentLayout.
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentSixNeighborBinding((LinearLayout) rootView, contentLayout,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
