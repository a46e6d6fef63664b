/*
 * Supplies SmartRefreshLayout's pull-to-refresh header: a colourful Lottie animation, optionally
 * followed by a bold title, in a padded, centred row. The title must be set before initView runs,
 * because initView decides from it whether to add the title view. The two-argument constructor
 * does this, and the one-argument constructor leaves it null. onStartAnimator plays the animation,
 * and onFinish stops it and returns the hold time.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

public class LoadingSmartRefreshHead extends LinearLayout implements RefreshHeader {

    public LoadingViewLottie lottieView;
    /**
     * Read only in initView, so changing it later neither adds nor updates a title view.
     */
    public String title;

    public LoadingSmartRefreshHead(Context context) {
        super(context);
        initView(context);
    }

    public LoadingSmartRefreshHead(Context context, String title) {
        super(context);
        // Assigned before initView so the title check sees it.
        this.title = title;

        initView(context);
    }

    private void initView(Context context) {
        // 15dp of padding on every side of the whole row.
        int padding = DisplayUtil.dp2px(getContext(), 15);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        // Type 1 selects the colourful animation file.
        lottieView = new LoadingViewLottie(context, 1);
        addView(lottieView);

        // A null or empty title adds no text view, leaving only the animation.
        if (!TextUtils.isEmpty(title)) {
            addView(createTitleView(title));
        }

        setMinimumHeight(DisplayUtil.dp2px(context, 40));

    }

    /**
     * Bold 12sp text in V4_F2, with 15dp horizontal padding to separate it from the animation.
     */
    public final TextView createTitleView(String title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F2));
        view.setTextSize(12f);
        int padding = DisplayUtil.dp2px(getContext(), 15);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style: the header moves together with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public boolean autoOpen(int offset, float percent, boolean leftPull) {
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        lottieView.startAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        lottieView.stopAnimation();
        // Returned as the finish duration, so the refresh layout holds the header 100 ms before
        // closing it.
        return 100;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }
}
