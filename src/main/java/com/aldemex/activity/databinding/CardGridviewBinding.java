/*
 * Inflates or binds the card_gridview layout and exposes its ConstraintLayout root and its
 * ScrollGridView as final fields. Both inflate overloads end in bind, which looks up the grid
 * child and throws a NullPointerException naming the ID if the layout lacks it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollGridView;

public final class CardGridviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ScrollGridView gridView;

    public CardGridviewBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollGridView gridView) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CardGridviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardGridviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, so a non-null parent only
        // supplies layout params. Attaching happens below through addView, which means parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.card_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardGridviewBinding bind(@NonNull View rootView) {
        ScrollGridView gridView = (ScrollGridView) ViewBindings.findChildViewById(rootView, R.id.grid_view);
        if (gridView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.grid_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException if the given view is not a ConstraintLayout.
        return new CardGridviewBinding((ConstraintLayout) rootView, gridView);
    }
}
