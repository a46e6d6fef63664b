/*
 * Supplies the pull-down header for a SmartRefreshLayout: one inflated layout whose loading
 * indicator is switched on at creation and never toggled here, so the same spinner shows whenever
 * the header is revealed. Among the layout's callbacks, drag, color, state and init updates are
 * ignored, the release, start and finish callbacks log, and the start and finish callbacks also
 * force the header view visible. The header declares itself fixed behind the content and returns a
 * 100 ms finish delay to the layout.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.aldemex.libvanke.util.Logger;

import io.rong.imkit.R;

public class MessageRefreshHeader implements RefreshHeader {


    /**
     * Root of the inflated header layout; getView hands this same instance to the refresh layout,
     * so it must be set before the layout asks for it, which the constructor guarantees.
     */
    public ViewGroup mRefreshHeader;

    public MessageRefreshHeader(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's own layout_* attributes are not applied; the
        // refresh layout attaches the view and sizes it itself.
        mRefreshHeader =  (ViewGroup) inflater.inflate(R.layout.rc_refresh_list_view, null);
        View loading = mRefreshHeader.findViewById(R.id.refresh_loading_indicator);
        // Shown once here; no callback in this class hides it, so the indicator stays on for every
        // pull.
        loading.setVisibility(View.VISIBLE);
    }


    @NonNull
    @Override
    public View getView() {
        return mRefreshHeader;
    }


    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the header still while the content slides down over it to reveal it.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.log("mRefreshHeader","onReleased");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.log("mRefreshHeader","onStartAnimator");
        // Re-shows the header when the refresh animation begins, in case something outside this
        // class hid it.
        mRefreshHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Logger.log("mRefreshHeader","onFinish");
        mRefreshHeader.setVisibility(View.VISIBLE);
        // SmartRefreshLayout reads this as the delay in milliseconds before it collapses the
        // header after finishRefresh.
        return 100;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, and onHorizontalDrag is left empty to match.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }


}
