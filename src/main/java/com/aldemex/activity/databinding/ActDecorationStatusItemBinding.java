/*
 * Binds the act_decoration_status_item layout, a LinearLayout root, to eight typed children,
 * including a RelativeLayout, a nested LinearLayout, a RecyclerView and an ImageView. inflate
 * creates the tree and bind looks up every child in alphabetical id order, constructing the
 * binding only after all are found. The first absent id is reported in a NullPointerException.
 * Unlike the apply binding, container here is a real child found by R.id.container, not the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ActDecorationStatusItemBinding implements ViewBinding {
    /**
     * Returned by getRoot and cast from the view given to bind. It is distinct from container and
     * line, which are children.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView againTv;

    /**
     * Must be a RelativeLayout under the root with id container. A different view class with that
     * id makes bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView contentTv;

    /**
     * Found under R.id.line as a LinearLayout, so the layout must declare that id on a
     * LinearLayout, not on a plain View.
     */
    @NonNull
    public final LinearLayout line;

    /**
     * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set by
     * this binding.
     */
    @NonNull
    public final RecyclerView picRv;

    @NonNull
    public final ImageView statusIv;

    @NonNull
    public final TextView statusTitleTv;

    @NonNull
    public final TextView timeTv;

    /**
     * No null checks are done here. Callers that construct directly must pass every view
     * themselves.
     */
    public ActDecorationStatusItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView againTv, @NonNull RelativeLayout container,
            @NonNull TextView contentTv, @NonNull LinearLayout line, @NonNull RecyclerView picRv,
            @NonNull ImageView statusIv, @NonNull TextView statusTitleTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.againTv = againTv;
        this.container = container;
        this.contentTv = contentTv;
        this.line = line;
        this.picRv = picRv;
        this.statusIv = statusIv;
        this.statusTitleTv = statusTitleTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActDecorationStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDecorationStatusItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params. Attachment happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.act_decoration_status_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDecorationStatusItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check jumps past the return to the throw, and id then names the view
        // that was not found.
        missingId: {
            id = R.id.again_tv;
            TextView againTv = ViewBindings.findChildViewById(rootView, id);
            if (againTv == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.pic_rv;
            RecyclerView picRv = ViewBindings.findChildViewById(rootView, id);
            if (picRv == null) {
                break missingId;
            }

            id = R.id.status_iv;
            ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.status_title_tv;
            TextView statusTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTitleTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null.
            return new ActDecorationStatusItemBinding((LinearLayout) rootView, againTv, container,
                    contentTv, line, picRv, statusIv, statusTitleTv, timeTv);
        }
        // For example, if pic_rv is absent but the earlier ids exist, id equals R.id.pic_rv and
        // the message ends with id/pic_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
