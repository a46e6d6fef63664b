/*
 * Supplies SmartRefreshLayout's load-more footer as a centred grey Lottie animation at least 40dp
 * tall. The refresh layout calls onStartAnimator when loading begins, which plays the animation.
 * It calls onFinish when loading ends, which stops the animation and returns how long to hold
 * before the footer closes.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * Footer built on a grey Lottie animation. Only onStartAnimator and onFinish act; the other callbacks do nothing.
 */
public class LoadingRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * Built with type 2, which loads the grey animation file.
     */
    public LoadingViewLottie lottieView;

    public LoadingRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        setGravity(Gravity.CENTER);
        lottieView = new LoadingViewLottie(context, 2);
        // Wrap-content size, centred by the gravity set above.
        addView(lottieView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setMinimumHeight(DisplayUtil.dp2px(context, 40));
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
        // The footer is its own view; nothing is wrapped.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style: the footer moves together with the content while dragged.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public boolean autoOpen(int offset, float percent, boolean leftPull) {
        // Never asks the refresh layout to open automatically.
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * 开始刷新
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        lottieView.startAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        lottieView.stopAnimation();
        // Returned as the finish duration in milliseconds, so SmartRefreshLayout keeps the footer
        // open 500 ms before closing it.
        return 500;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer has no separate no-more-data display.
        return false;
    }
}
