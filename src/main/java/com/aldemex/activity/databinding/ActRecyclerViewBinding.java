/*
 * Binds the act_recycler_view layout, whose root view is itself the RecyclerView. No child lookup
 * takes place, and both fields hold the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class ActRecyclerViewBinding implements ViewBinding{
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView recyclerView;

    public ActRecyclerViewBinding(@NonNull RecyclerView root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot(){
        return root;
    }

    @NonNull
    public static ActRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRecyclerViewBinding bind(@NonNull View rootView) {
        // This explicit check is the only null guard here: casting null succeeds in Java, so
        // without it a null root would be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly; a layout whose root is any other type throws
        // ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        // root and recyclerView receive the same instance, so callers may use either one.
        return new ActRecyclerViewBinding((RecyclerView) rootView, recyclerView);
    }
}
