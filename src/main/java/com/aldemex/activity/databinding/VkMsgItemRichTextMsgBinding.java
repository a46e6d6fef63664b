/*
 * Holds typed references to the six child views of a rich-text message item whose root is a
 * ConstraintLayout: a title, content, a rounded image, a line, and a source icon and name. inflate
 * loads the layout and passes its root to bind, and bind may also be called on an existing view.
 * bind looks the children up by ID in a fixed order and either returns the holder or throws for
 * the first ID it cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

/**
 * View Binding 类
 */
public final class VkMsgItemRichTextMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * 内容
     */
    @NonNull
    public final TextView contentTv;

    /**
     * image
     */
    @NonNull
    public final QMUIRadiusImageView2 image;

    @NonNull
    public final View line;

    @NonNull
    public final ImageView sourceIv;

    @NonNull
    public final TextView sourceNameTv;

    /**
     * title
     */
    @NonNull
    public final TextView titleTv;

    public VkMsgItemRichTextMsgBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView contentTv, @NonNull QMUIRadiusImageView2 image, @NonNull View line,
            @NonNull ImageView sourceIv, @NonNull TextView sourceNameTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.image = image;
        this.line = line;
        this.sourceIv = sourceIv;
        this.sourceNameTv = sourceNameTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VkMsgItemRichTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VkMsgItemRichTextMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters, and the root is attached by addView
        // afterwards. So parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vk_msg_item_rich_text_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VkMsgItemRichTextMsgBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break out of this block leaves id naming the
        // missing view. For example, if content_tv is found but iv is not, id stays R.id.iv and
        // the exception reports that name.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.iv;
            // The image field is looked up under R.id.iv, not under an ID matching its field name.
            QMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.source_iv;
            ImageView sourceIv = ViewBindings.findChildViewById(rootView, id);
            if (sourceIv == null) {
                break missingId;
            }

            id = R.id.source_name_tv;
            TextView sourceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceNameTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new VkMsgItemRichTextMsgBinding((ConstraintLayout) rootView, contentTv, image,
                    line, sourceIv, sourceNameTv, titleTv);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
