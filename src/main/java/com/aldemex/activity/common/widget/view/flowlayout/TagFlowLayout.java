/*
 * Turns an adapter's items into checkable tags laid out by FlowLayout. setAdapter wraps each item
 * view in a TagView and attaches a click handler. That handler runs doSelect first and then calls
 * the OnTagClickListener, so the listener sees the tag's new checked state. doSelect counts the
 * checked TagView children to enforce maxSelectCount. It casts every child to TagView, which holds
 * because setAdapter adds only TagViews.
 */
package com.aldemex.activity.common.widget.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A FlowLayout of selectable tags from a TagAdapter. A click checks or unchecks its tag (at most
 * maxSelectCount checked; with a maximum of 1 a new tag replaces the checked one, -1 means no
 * limit) and then tells the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    /**
     * -1, like 0 or any other value below 1, puts no limit on checks; 1 makes a new check replace
     * the old one.
     */
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Dropping the old children also drops their checked states. The adapter must not be null,
        // since getCount is called on it next.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // The wrapper takes the item's own layout params, converted for this layout, or
            // defaults if it has none; the item then fills the wrapper.
            tagView.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tag.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(tag);
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(v -> {
                doSelect(tagView, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, this);
                }
            });
        }
    }

    /** Checks or unchecks the tag at position, keeping within maxSelectCount. */
    public void doSelect(TagView tagView, int position) {
        if (tagView == null) {
            return;
        }
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            return;
        }
        int checked = 0;
        TagView lastChecked = null;
        for (int i = 0; i < getChildCount(); i++) {
            TagView child = (TagView) getChildAt(i);
            if (child.isChecked()) {
                checked++;
                lastChecked = child;
            }
        }
        if (maxSelectCount == 1 && lastChecked != null) {
            lastChecked.setChecked(false);
        } else if (maxSelectCount > 0 && checked >= maxSelectCount) {
            return;
        }
        tagView.setChecked(true);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
