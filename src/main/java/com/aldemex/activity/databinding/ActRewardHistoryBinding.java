/*
 * Binds the act_reward_history layout: a LinearLayout root and one required RecyclerView child.
 * The inflate overloads create the tree and call bind, which looks up the RecyclerView by id. It
 * returns a binding only if that view is found and otherwise throws a NullPointerException naming
 * the id.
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

public final class ActRewardHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public ActRewardHistoryBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActRewardHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false here; addView below performs the attach and requires a non-null
        // parent when asked to.
        View root = inflater.inflate(R.layout.act_reward_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRewardHistoryBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the break skips the return and falls through to the throw after the
        // block.
        missingId:
        {
            // The result is cast to RecyclerView on assignment, so another view class under
            // recycler_view throws ClassCastException.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            // The root is cast unchecked to LinearLayout.
            return new ActRewardHistoryBinding((LinearLayout) rootView, recyclerView);
        }
        // getResourceName makes the message show the id's resource name rather than its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
