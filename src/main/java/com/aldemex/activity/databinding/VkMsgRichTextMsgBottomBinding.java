/*
 * Holds typed references to a source row inside a rich-text message: an icon, a name and the
 * LinearLayout around them. Only bind is provided, so the caller supplies a view already inflated.
 * bind finds the three children by ID and either returns the holder or throws naming the first
 * missing ID.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

/**
 * View Binding 类
 */
public final class VkMsgRichTextMsgBottomBinding implements ViewBinding {
    /**
     * The root is kept as a plain View and never cast, so bind accepts whatever view type contains
     * these children.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView sourceIv;

    @NonNull
    public final LinearLayout sourceLl;

    @NonNull
    public final TextView sourceNameTv;

    public VkMsgRichTextMsgBottomBinding(@NonNull View rootView, @NonNull ImageView sourceIv,
            @NonNull LinearLayout sourceLl, @NonNull TextView sourceNameTv) {
        this.rootView = rootView;
        this.sourceIv = sourceIv;
        this.sourceLl = sourceLl;
        this.sourceNameTv = sourceNameTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VkMsgRichTextMsgBottomBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.source_iv;
            ImageView sourceIv = ViewBindings.findChildViewById(rootView, id);
            if (sourceIv == null) {
                break missingId;
            }

            id = R.id.source_ll;
            LinearLayout sourceLl = ViewBindings.findChildViewById(rootView, id);
            if (sourceLl == null) {
                break missingId;
            }

            id = R.id.source_name_tv;
            TextView sourceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (sourceNameTv == null) {
                break missingId;
            }

            return new VkMsgRichTextMsgBottomBinding(rootView, sourceIv, sourceLl, sourceNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
