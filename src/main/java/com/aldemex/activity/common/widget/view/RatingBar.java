package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars. setStar shows a score; while the bar is clickable a tap on a star lights
 * the stars up to it and reports its zero-based position.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private onRatingClickListener onRatingClickListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int position = i;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> {
                if (!isClickable()) {
                    return;
                }
                setStar(position + 1);
                if (onRatingClickListener != null) {
                    onRatingClickListener.onRatingClick(position);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setStar(0.0f);
    }

    /** Lights the first round(star) stars. */
    public void setStar(float star) {
        int lit = Math.round(star);
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(
                    i < lit ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    public void setOnRatingClickListener(onRatingClickListener listener) {
        this.onRatingClickListener = listener;
    }

    public interface onRatingClickListener {
        void onRatingClick(int position);
    }
}
