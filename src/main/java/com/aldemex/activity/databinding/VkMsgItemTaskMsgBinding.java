/*
 * Holds typed references to a task message item: a ConstraintLayout root and five TextViews for
 * bucket, content, title, time label and time. inflate loads the layout and hands the root to
 * bind, or bind is used on a view the caller already holds. bind finds each child by ID in order,
 * stopping at the first one absent and throwing with its resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * View Binding 类
 */
public final class VkMsgItemTaskMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bucketTv;

    @NonNull
    public final TextView contentTv;

    /**
     * 布局
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView timeTitleTv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    public VkMsgItemTaskMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bucketTv,
            @NonNull TextView contentTv, @NonNull ConstraintLayout layout,
            @NonNull TextView timeTitleTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bucketTv = bucketTv;
        this.contentTv = contentTv;
        this.layout = layout;
        this.timeTitleTv = timeTitleTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkMsgItemTaskMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkMsgItemTaskMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the inflated root rather than the
        // parent, so bind gets the layout's own root. An attachToParent of true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.vk_msg_item_task_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkMsgItemTaskMsgBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, so breaking out of this labeled block carries the missing
        // view's ID to the error. If time_tv is absent, the lookups for bucket_tv, content_tv and
        // time_title have already passed and id holds R.id.time_tv.
        missingId: {
            id = R.id.bucket_tv;
            TextView bucketTv = ViewBindings.findChildViewById(rootView, id);
            if (bucketTv == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            // layout is the root cast to ConstraintLayout, the same object as rootView, not a
            // child looked up by ID.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.time_title;
            // timeTitleTv comes from R.id.time_title, whose name lacks the _tv suffix the other
            // IDs here use.
            TextView timeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTitleTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new VkMsgItemTaskMsgBinding(
                    (ConstraintLayout) rootView, bucketTv, contentTv, layout, timeTitleTv, timeTv,
                    titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
