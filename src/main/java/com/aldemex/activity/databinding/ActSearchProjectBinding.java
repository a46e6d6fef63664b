/*
 * Binds the act_search_project layout: a LinearLayout root, a RecyclerView, and an included header
 * that gets a binding of its own. bind finds recycler_view and then tip_tv, in that order, and
 * throws naming the first one that is absent. It then wraps the tip_tv view with
 * HeaderActSearchProjectBinding.bind before building the instance.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * Bind方法会实例化出 Binding实例，此类实现ViewBinding接口
 */
public final class ActSearchProjectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the binding made for the view found under tip_tv, not the view itself; the header's
     * inner views are reached through it.
     */
    @NonNull
    public final HeaderActSearchProjectBinding tipTv;

    public ActSearchProjectBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull HeaderActSearchProjectBinding tipTv) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSearchProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSearchProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_search_project, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSearchProjectBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            // Typed as a plain View because it is only handed on to the nested binding below.
            View tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }
            // An exception thrown by the nested bind is not caught here, so it passes straight to
            // the caller instead of becoming this class's missing-id message.
            HeaderActSearchProjectBinding binding_tipTv = HeaderActSearchProjectBinding.bind(tipTv);

            return new ActSearchProjectBinding((LinearLayout) rootView, recyclerView,
                    binding_tipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
