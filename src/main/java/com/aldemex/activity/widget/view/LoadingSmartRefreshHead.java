/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a colorful Lottie animation and, when
 * given, a bold caption beside it. The caption is decided at construction, because initView adds
 * it only for non-empty labelText. The animation starts in onStartAnimator and stops in onFinish;
 * the other callbacks are empty.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

public class LoadingSmartRefreshHead extends LinearLayout implements RefreshHeader{

    private LoadingViewLottie loadingView;
    private String labelText;

    public LoadingSmartRefreshHead(Context context) {
        super(context);
        initView(context);
    }

    public LoadingSmartRefreshHead(Context context,String labelText) {
        super(context);
        // Must be assigned before initView, which reads it.
        this.labelText = labelText;
        initView(context);
    }

    private void initView(Context context) {
        // Adds 15dp of padding on every side around the animation and label.
        int p = DisplayUtil.dip2px(getContext(), 15);
        this.setPadding(p, p, p, p);
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.HORIZONTAL);

        loadingView = new LoadingViewLottie(context, LoadingViewLottie.STYLE_COLORFUL);
        this.addView(loadingView);
        // A null or empty label leaves only the animation.
        if(!TextUtils.isEmpty(labelText)) this.addView(createLabel(labelText));

        setMinimumHeight(DisplayUtil.dip2px(context, 40));
    }

    private TextView createLabel(String labelText){
        TextView textView = new TextView(getContext());
        textView.setText(labelText);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F2));
        textView.setTextSize(12);
        int p = DisplayUtil.dip2px(getContext(), 15);
        // Horizontal padding only, which spaces the caption from the animation.
        textView.setPadding(p, 0, p, 0);
        return textView;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headHeight, int maxDragHeight) {
        // Runs when refreshing starts, not while dragging.
        loadingView.startAnimation();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headHeight, int maxDragHeight) {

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
        // The header waits this many milliseconds after the animation stops before closing.
        return 100;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {

        // The header ignores horizontal drag.
        return false;
    }
}
