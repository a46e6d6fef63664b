/*
 * Binds service_comment_item: a RelativeLayout root holding a nested RelativeLayout container,
 * name, time, content and more text views, and a RatingBar. inflate produces the root from the
 * layout and passes it to bind. bind resolves the six ids in order and builds the binding only if
 * all are present. The root must itself be a RelativeLayout, because bind casts it. Callers then
 * read and fill the views through the typed fields.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ServiceCommentItemBinding implements ViewBinding {
    /**
     * A RelativeLayout found by content_layout under the root; it is distinct from rootView even
     * though both have the same type.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final TextView moreTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView timeTextView;

    public ServiceCommentItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout, @NonNull TextView contentTextView, @NonNull TextView moreTextView, @NonNull TextView nameTextView, @NonNull RatingBar ratingBar, @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.contentTextView = contentTextView;
        this.moreTextView = moreTextView;
        this.nameTextView = nameTextView;
        this.ratingBar = ratingBar;
        this.timeTextView = timeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ServiceCommentItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attach, so the root's layout_* attributes from the
        // XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ServiceCommentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root; attaching is done afterwards by
        // addView, which needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.service_comment_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceCommentItemBinding bind(@NonNull View view) {
        // i is reset before every lookup, so a null result falls through to the throw with that
        // id; e.g. if content_layout and content_tv are found but more_tv is absent, the message
        // reports more_tv.
        int i = R.id.content_layout;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
        if (contentLayout != null) {
            i = R.id.content_tv;
            TextView contentTextView = (TextView) ViewBindings.findChildViewById(view, R.id.content_tv);
            if (contentTextView != null) {
                i = R.id.more_tv;
                TextView moreTextView = (TextView) ViewBindings.findChildViewById(view, R.id.more_tv);
                if (moreTextView != null) {
                    i = R.id.name_tv;
                    TextView nameTextView = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                    if (nameTextView != null) {
                        i = R.id.rating_bar;
                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar);
                        if (ratingBar != null) {
                            i = R.id.time_tv;
                            TextView timeTextView = (TextView) ViewBindings.findChildViewById(view, R.id.time_tv);
                            if (timeTextView != null) {
                                // Reached only when all six lookups return views; the
                                // RelativeLayout cast of the root comes last, so a wrong root type
                                // fails here with ClassCastException.
                                return new ServiceCommentItemBinding((RelativeLayout) view, contentLayout, contentTextView, moreTextView, nameTextView, ratingBar, timeTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
