/*
 * Wraps an already inflated card view and exposes eleven of its child views as typed, final
 * fields, so callers skip repeated id lookups and casts. bind is the only way to create it from a
 * view tree. It looks up each required id under the given view in a fixed order. It either builds
 * the binding from all eleven views or throws, naming the first id it could not find. There is no
 * inflate method here, so the caller must inflate the layout itself and pass its root to bind.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;
import com.aldemex.activity.common.widget.view.ScrollListView;
import com.aldemex.activity.module.community.widget.EditorExtension.EditorExtension;

public final class SecondCardLayoutBinding implements ViewBinding {
    /**
     * The view handed to bind and returned by getRoot; unlike the other fields it is not looked up
     * by id and is kept as a plain View, so no cast is applied to it.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView addressTextView;
    @NonNull
    public final ScrollListView commentListView;
    @NonNull
    public final TextView commentTextView;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final EditorExtension editorExtension;
    @NonNull
    public final QMUIRadiusImageView2 headImageView;
    @NonNull
    public final ImagesViewGroup imagesLayout;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView priceTextView;
    @NonNull
    public final TextView timeTextView;

    /**
     * Stores every argument as given without checking it; only bind guarantees each view was
     * actually found, so a direct caller must supply non-null views itself.
     */
    public SecondCardLayoutBinding(@NonNull View rootView, @NonNull TextView addressTextView, @NonNull ScrollListView commentListView, @NonNull TextView commentTextView, @NonNull TextView contentTextView, @NonNull EditorExtension editorExtension, @NonNull QMUIRadiusImageView2 headImageView, @NonNull ImagesViewGroup imagesLayout, @NonNull TextView labelTextView, @NonNull TextView nameTextView, @NonNull TextView priceTextView, @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.commentListView = commentListView;
        this.commentTextView = commentTextView;
        this.contentTextView = contentTextView;
        this.editorExtension = editorExtension;
        this.headImageView = headImageView;
        this.imagesLayout = imagesLayout;
        this.labelTextView = labelTextView;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
        this.timeTextView = timeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SecondCardLayoutBinding bind(@NonNull View view) {
        // i always holds the id being looked up at that moment, so a null result falls through to
        // the throw with that id; e.g. if address_tv is found but comment_list is not, i is
        // R.id.comment_list and the message names that resource.
        int i = R.id.address_tv;
        // findChildViewById searches the descendants of view, so the root itself cannot satisfy an
        // id; if a view with this id has another type, the cast throws ClassCastException rather
        // than the NullPointerException below.
        TextView addressTextView = (TextView) ViewBindings.findChildViewById(view, R.id.address_tv);
        if (addressTextView != null) {
            i = R.id.comment_list;
            ScrollListView commentListView = (ScrollListView) ViewBindings.findChildViewById(view, R.id.comment_list);
            if (commentListView != null) {
                i = R.id.comment_tv;
                TextView commentTextView = (TextView) ViewBindings.findChildViewById(view, R.id.comment_tv);
                if (commentTextView != null) {
                    i = R.id.content_tv;
                    TextView contentTextView = (TextView) ViewBindings.findChildViewById(view, R.id.content_tv);
                    if (contentTextView != null) {
                        i = R.id.edit_extension;
                        EditorExtension editorExtension = (EditorExtension) ViewBindings.findChildViewById(view, R.id.edit_extension);
                        if (editorExtension != null) {
                            i = R.id.head_img;
                            QMUIRadiusImageView2 headImageView = (QMUIRadiusImageView2) ViewBindings.findChildViewById(view, R.id.head_img);
                            if (headImageView != null) {
                                i = R.id.images_layout;
                                ImagesViewGroup imagesLayout = (ImagesViewGroup) ViewBindings.findChildViewById(view, R.id.images_layout);
                                if (imagesLayout != null) {
                                    i = R.id.label_tv;
                                    TextView labelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.label_tv);
                                    if (labelTextView != null) {
                                        i = R.id.name_tv;
                                        TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                                        if (nameTextView != null) {
                                            i = R.id.price_tv;
                                            TextView priceTextView = (TextView) ViewBindings.findChildViewById(view, R.id.price_tv);
                                            if (priceTextView != null) {
                                                i = R.id.time_tv;
                                                TextView timeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.time_tv);
                                                if (timeTextView != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // views; the root is passed uncast because its field
                                                    // is a plain View.
                                                    return new SecondCardLayoutBinding(view, addressTextView, commentListView, commentTextView, contentTextView, editorExtension, headImageView, imagesLayout, labelTextView, nameTextView, priceTextView, timeTextView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first null lookup leads here, so a layout missing several ids reports just the
        // earliest one in the order above; getResourceName turns the int id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
