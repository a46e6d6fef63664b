// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout; jcenter only): a layout around
// one scrolling child. Pulling the child down past its top starts a refresh, pulling up past its
// end starts a load-more; either calls the listener, and finishRefreshing/finishLoadmore end it.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float headerHeight;
    private float bottomHeight;
    private final int touchSlop;
    private float downY;
    private float pulled;
    private boolean dragging;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = 80 * density;
        bottomHeight = 60 * density;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) removeView(headerView.getView());
        headerView = header;
        if (header != null && header.getView() != null) {
            addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) removeView(bottomView.getView());
        bottomView = bottom;
        if (bottom != null && bottom.getView() != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = android.view.Gravity.BOTTOM;
            addView(bottom.getView(), 0, lp);
        }
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Over-scroll bounce is not drawn by the stand-in. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void startRefresh() {
        if (!enableRefresh || refreshing || loadingMore) return;
        refreshing = true;
        if (headerView != null) headerView.startAnim(headerHeight * 2, headerHeight);
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (!enableLoadmore || refreshing || loadingMore) return;
        loadingMore = true;
        if (bottomView != null) bottomView.startAnim(bottomHeight * 2, bottomHeight);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        if (!refreshing) return;
        refreshing = false;
        // The pulled content jumps back at once in this stub, where the library animates it back
        // to its rest position.
        settle();
        if (headerView != null) headerView.onFinish(() -> headerView.reset());
        if (listener != null) listener.onFinishRefresh();
    }

    public void finishLoadmore() {
        if (!loadingMore) return;
        loadingMore = false;
        settle();
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.reset();
        }
        if (listener != null) listener.onFinishLoadMore();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    private void settle() {
        View content = content();
        if (content != null) content.setTranslationY(0);
        pulled = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loadingMore) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) dragging = true;
                if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) dragging = true;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || !dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pulled = (ev.getY() - downY) / 2;
                content.setTranslationY(pulled);
                if (pulled > 0) {
                    float fraction = pulled / headerHeight;
                    if (headerView != null) headerView.onPullingDown(fraction, headerHeight * 2, headerHeight);
                    if (listener != null) listener.onPullingDown(this, fraction);
                } else {
                    float fraction = -pulled / bottomHeight;
                    if (bottomView != null) bottomView.onPullingUp(fraction, bottomHeight * 2, bottomHeight);
                    if (listener != null) listener.onPullingUp(this, fraction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float amount = pulled;
                // The content snaps back before the refresh starts, unlike the library, which
                // keeps it pulled down by the header height until finishRefreshing is called.
                settle();
                if (amount >= headerHeight) startRefresh();
                else if (-amount >= bottomHeight) startLoadMore();
                else if (amount > 0 && listener != null) listener.onRefreshCanceled();
                else if (amount < 0 && listener != null) listener.onLoadmoreCanceled();
                return true;
            default:
                return true;
        }
    }
}
