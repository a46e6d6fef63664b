/*
 * A text-only header: the refresh layout passes the pull fraction to onPullingDown and
 * onPullReleasing, calls startAnim when refreshing starts, then onFinish and reset, and getView
 * hands the layout this view itself.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

/**
 * The pull-to-refresh header of the lists on TwinklingRefreshLayout: a line telling the pull's state.
 */
public class RefreshHeaderView extends TextView implements IHeaderView {

    public RefreshHeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Shows the pull prompt before any pull begins.
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Below a fraction of 1 the pull prompt shows; at 1 or more the release prompt shows.
        setText(fraction < 1f ? "下拉刷新" : "释放立即刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // While the header returns, the same threshold applies, so the text switches back once
        // fraction drops below 1.
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        setText("正在刷新...");
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        // There is no closing animation, so the end is reported straight away and the layout can
        // carry on.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }
}
