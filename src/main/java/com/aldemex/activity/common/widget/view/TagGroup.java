/*
 * Shows strings as tag views in wrapping rows and gives them a shared look and a checked state.
 * setTags replaces every child with a new TagView. Each TagView's click goes to onTagTapped, which
 * toggles the tag when clickChangeable is on, reports the new state to the checked listener, then
 * asks the click listener whether to clear the other tags. The public colour fields are read by
 * every TagView when it redraws, and onMeasure and onLayout apply the same wrapping rule so that
 * the rows they compute agree.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;
import java.util.List;

/**
 * Tags laid out in rows that wrap. With click-changeable on, a tap checks or unchecks a tag; the
 * click listener then hears of it, and answering true unchecks every other tag (single choice).
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        boolean onTagClick(View view, boolean checked, String tag);
    }

    public interface OnTagIsCheckedListener {
        void onTagChecked(String tag, boolean isChecked);
    }

    /**
     * These colours are read in TagView.refreshLook. Assigning a field directly shows only after
     * refreshTags or a tag's own redraw, and checkedColor has no setter that triggers one.
     */
    public int borderColor = Color.parseColor("#CCCCCC");
    public int textColor = Color.parseColor("#333333");
    public int tagBackgroundColor = Color.TRANSPARENT;
    public int checkedColor = Color.parseColor("#FF6A3C");
    /**
     * Off by default. A tap then leaves the tag's state unchanged, and only the click listener
     * hears of it.
     */
    public boolean clickChangeable;
    /**
     * Spacings are in pixels, 8 dp by default from the constructor, and are read on the next
     * measure and layout pass.
     */
    public int horizontalSpacing;
    public int verticalSpacing;
    public OnTagClickListener onTagClickListener;
    public OnTagIsCheckedListener onTagIsCheckedListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = dp(8);
        verticalSpacing = dp(8);
    }

    public int dp(float value) {
        // Truncated to int; at density 2.0, for example, 8 dp gives 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTags(List<String> tags) {
        // Old tags and their checked states are dropped; a null list leaves the group empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            addView(new TagView(getContext(), tag));
        }
    }

    public void setTags(String... tags) {
        // A null array becomes a null list and so empties the group.
        setTags(tags == null ? null : Arrays.asList(tags));
    }

    public void setClickChangeable(boolean clickChangeable) {
        // Affects only later taps; tags already checked stay checked.
        this.clickChangeable = clickChangeable;
    }

    /**
     * An index outside the tags is ignored.
     */
    public void setTagChecked(int index, boolean checked) {
        View child = getChildAt(index);
        // getChildAt gives null past the end, which fails this test.
        if (child instanceof TagView) {
            ((TagView) child).setChecked(checked);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnTagIsCheckedListener(OnTagIsCheckedListener listener) {
        this.onTagIsCheckedListener = listener;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        refreshTags();
    }

    public void setTextColor(int color) {
        textColor = color;
        refreshTags();
    }

    /**
     * Colours the tags' insides; the group itself stays as it is.
     */
    @Override
    public void setBackgroundColor(int color) {
        tagBackgroundColor = color;
        refreshTags();
    }

    public void refreshTags() {
        // Rebuilds each tag's background and text colour from the current fields and the tag's
        // checked flag.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TagView) {
                ((TagView) child).refreshLook();
            }
        }
    }

    public void onTagTapped(TagView tagView) {
        // Order matters: the toggle happens first, so both listeners get the state after the tap.
        if (clickChangeable) {
            tagView.toggle();
            if (onTagIsCheckedListener != null) {
                onTagIsCheckedListener.onTagChecked(tagView.getText().toString(), tagView.isChecked());
            }
        }
        if (onTagClickListener != null) {
            // The listener's return value requests single choice.
            boolean single = onTagClickListener.onTagClick(tagView, tagView.isChecked(), tagView.getText().toString());
            // Single choice acts only when the tapped tag ends up checked. For example, with A
            // checked, tapping B checks B and, on a true answer, unchecks A. Tags cleared here are
            // not reported to onTagIsCheckedListener.
            if (single && tagView.isChecked()) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (child != tagView && child instanceof TagView) {
                        ((TagView) child).setChecked(false);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 test keeps the first tag of a row on that row even when it is wider than
            // maxWidth, so no row is ever empty.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            // Recorded before the spacing is added, so the trailing gap is not counted. Two tags
            // of 100 px with 16 px spacing give usedWidth 216.
            usedWidth = Math.max(usedWidth, x);
            x += horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight;
        // An exact width is used as given. Otherwise the width is the content width plus padding,
        // capped by an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Same wrap test as onMeasure, shifted by the left padding: x minus the left padding plus
        // w must exceed the width minus both paddings. This way tags land on the rows that were
        // measured.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * One tag: outlined when unchecked, filled with the checked colour when checked.
     */
    public class TagView extends AppCompatTextView {
        public boolean checked;

        public TagView(Context context, String text) {
            super(context);
            setText(text);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // 12 dp of horizontal and 4 dp of vertical padding around the text.
            setPadding(dp(12), dp(4), dp(12), dp(4));
            // Drawn before any tap, so a new tag starts unchecked in the group's current colours.
            refreshLook();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TagView is an inner class, so the tap is handled by the enclosing group.
                    onTagTapped(TagView.this);
                }
            });
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            // Setting the state here notifies no listener; only onTagTapped reports changes.
            this.checked = checked;
            refreshLook();
        }

        public void toggle() {
            setChecked(!checked);
        }

        public void refreshLook() {
            // A new drawable each time, rounded by 14 dp. When checked, the stroke and fill share
            // checkedColor, so the border blends into the fill.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp(14));
            shape.setStroke(dp(1), checked ? checkedColor : borderColor);
            shape.setColor(checked ? checkedColor : tagBackgroundColor);
            setBackground(shape);
            setTextColor(checked ? Color.WHITE : textColor);
        }
    }
}
