/*
 * Gives typed access to the activity_mix_project layout: its LinearLayout root, a rounded QMUI
 * search container, one RecyclerView and five TextViews. Callers inflate through either inflate
 * method or call bind on an existing root; bind checks the seven children in order and throws on
 * the first missing one, so a returned binding never holds a null view. The fields are final and
 * refer to views inside rootView's tree.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class ActivityMixProjectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by layout_search, the same id name the search-screen binding uses; each lookup
     * searches only under its own root, so the two layouts do not interfere.
     */
    @NonNull
    public final QMUIRoundLinearLayout layoutSearch;

    @NonNull
    public final RecyclerView recyclerAll;

    @NonNull
    public final TextView textAddr;

    @NonNull
    public final TextView textCity;

    @NonNull
    public final TextView textLocate;

    @NonNull
    public final TextView textSearch;

    @NonNull
    public final TextView textTitle;

    public ActivityMixProjectBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRoundLinearLayout layoutSearch, @NonNull RecyclerView recyclerAll,
            @NonNull TextView textAddr, @NonNull TextView textCity, @NonNull TextView textLocate,
            @NonNull TextView textSearch, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.layoutSearch = layoutSearch;
        this.recyclerAll = recyclerAll;
        this.textAddr = textAddr;
        this.textCity = textCity;
        this.textLocate = textLocate;
        this.textSearch = textSearch;
        this.textTitle = textTitle;
    }

    /**
     * Returns the LinearLayout root that bind received, typed concretely instead of as View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root is neither attached nor given layout params from a container.
     */
    @NonNull
    public static ActivityMixProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMixProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mix_project, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMixProjectBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id holding the failed lookup; e.g. if text_city is
        // missing, layout_search, recycler_all and text_addr are found first and the message names
        // text_city.
        missingId: {
            id = R.id.layout_search;
            QMUIRoundLinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.recycler_all;
            RecyclerView recyclerAll = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAll == null) {
                break missingId;
            }

            id = R.id.text_addr;
            TextView textAddr = ViewBindings.findChildViewById(rootView, id);
            if (textAddr == null) {
                break missingId;
            }

            id = R.id.text_city;
            TextView textCity = ViewBindings.findChildViewById(rootView, id);
            if (textCity == null) {
                break missingId;
            }

            id = R.id.text_locate;
            TextView textLocate = ViewBindings.findChildViewById(rootView, id);
            if (textLocate == null) {
                break missingId;
            }

            id = R.id.text_search;
            TextView textSearch = ViewBindings.findChildViewById(rootView, id);
            if (textSearch == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only with all seven views found; the cast assumes a LinearLayout at the top
            // of the layout.
            return new ActivityMixProjectBinding((LinearLayout) rootView, layoutSearch, recyclerAll,
                    textAddr, textCity, textLocate, textSearch, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
