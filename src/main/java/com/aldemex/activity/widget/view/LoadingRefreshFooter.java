/*
 * A load-more footer for SmartRefreshLayout that shows a centered grey Lottie animation. Only
 * onStartAnimator and onFinish do work: the animation starts when loading begins and stops when it
 * ends. The other callbacks are empty, so drag progress and state changes never alter the view.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.aldemex.libvanke.util.DisplayUtil;

public class LoadingRefreshFooter extends LinearLayout implements RefreshFooter {

    protected LoadingViewLottie loadingView;

    public LoadingRefreshFooter(Context context) {
        // Only a Context constructor exists, so this footer is built from code, not inflated from
        // XML.
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        loadingView = new LoadingViewLottie(context, LoadingViewLottie.STYLE_GREY);
        addView(loadingView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(DisplayUtil.dip2px(context, 40));
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        // The footer is its own view, which the refresh layout adds.
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int footerHeight, int maxDragHeight) {
        // Runs when loading starts, not while dragging.
        loadingView.startAnimation();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        loadingView.stopAnimation();
        // The returned milliseconds delay the footer's closing after the animation stops.
        return 500;//延迟0.5秒再回弹
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // false reports that this footer has no no-more-data display.
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {

        return false;
    }
}
