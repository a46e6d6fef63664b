/*
 * Gives typed access to the activity_mix_prj_search layout: its ConstraintLayout root, a
 * ClearableEditText, a rounded QMUI container, two RecyclerViews and two TextViews. Both inflate
 * methods end in bind, which resolves the six children by id in declaration order and returns a
 * binding only when all are present; otherwise it throws with the name of the first id not found.
 * Fields are final, so a binding always points at the same views for its lifetime.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;

public final class ActivityMixPrjSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the project's ClearableEditText, so the view under et_search must be that class or
     * a subclass for bind to succeed.
     */
    @NonNull
    public final ClearableEditText etSearch;

    @NonNull
    public final QMUIRoundLinearLayout layoutSearch;

    /**
     * Two lists bound separately through recycler_near and recycler_result; this class sets no
     * adapter on either.
     */
    @NonNull
    public final RecyclerView recyclerNear;

    @NonNull
    public final RecyclerView recyclerResult;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textResultTag;

    public ActivityMixPrjSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClearableEditText etSearch, @NonNull QMUIRoundLinearLayout layoutSearch,
            @NonNull RecyclerView recyclerNear, @NonNull RecyclerView recyclerResult,
            @NonNull TextView textCancel, @NonNull TextView textResultTag) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.layoutSearch = layoutSearch;
        this.recyclerNear = recyclerNear;
        this.recyclerResult = recyclerResult;
        this.textCancel = textCancel;
        this.textResultTag = textResultTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMixPrjSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMixPrjSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater derive layout params from
        // it without adding the view yet.
        View root = inflater.inflate(R.layout.activity_mix_prj_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMixPrjSearchBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it identifies the missing view.
        int id;
        // Lookups run in the order listed; if both et_search and text_cancel were absent, the
        // exception would name et_search because the break happens at the first failure.
        missingId: {
            id = R.id.et_search;
            ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.layout_search;
            QMUIRoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.recycler_near;
            RecyclerView recyclerNear = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNear == null) {
                break missingId;
            }

            id = R.id.recycler_result;
            RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
            if (recyclerResult == null) {
                break missingId;
            }

            id = R.id.text_cancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.text_result_tag;
            TextView textResultTag = ViewBindings.findChildViewById(rootView, id);
            if (textResultTag == null) {
                break missingId;
            }

            // Every lookup succeeded; the root is cast to ConstraintLayout, so a layout with
            // another top-level type fails here.
            return new ActivityMixPrjSearchBinding((ConstraintLayout) rootView, etSearch,
                    layoutSearch, recyclerNear, recyclerResult, textCancel, textResultTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
