/*
 * Shows the neighbor social list: a vertical RecyclerView whose ZZEBaseAdapter is refilled from
 * the NeighborSocialHelper singleton each time a NeighborDataChangedEvent is delivered on the main
 * thread. Setup binds the views, installs the adapter, turns off the refresh layout's gestures and
 * only then asks the helper to refresh, so rows reach the screen through that event.
 */
package com.aldemex.activity.module.im.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.community.CardTest.ZZEBaseAdapter;
import com.aldemex.activity.module.community.communityHeader.NeighborSocialHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：
 * 邻里社交功能
 */
@Route(path = "/community/neighbor_social/list")
public class NeighborSocialAct extends BaseCoordinatorLayoutActivity {

    /**
     * Assigned before refresh() is requested, so an event that answers that request finds the
     * adapter already set.
     */
    private ZZEBaseAdapter adapter;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    /**
     * Updated only when the scroll state changes, and only while the layout manager is a
     * LinearLayoutManager; each holds an adapter position, which is RecyclerView.NO_POSITION (-1)
     * when no row is visible.
     */
    private int lastVisiblePosition;
    private int firstVisiblePosition;

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.neighbor_social);
    }

    @Override protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        adapter = new ZZEBaseAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.white, 24.0F));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager =
                            (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
            }
        });
        // With both gestures off, the list changes only through onEvent.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        // Called last, after the adapter is attached, so the change event it leads to can be shown
        // at once.
        NeighborSocialHelper.getInstance().refresh();
    }


    @Override public int getChildContentViewLayoutId() {
        return R.layout.neighbor_social_act;
    }

    /**
     * Returns true so the base activity binds this instance to EventBus; onEvent below is reached
     * only through that registration.
     */
    @Override protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.NeighborDataChangedEvent event) {
        // Replaces the whole adapter content with the helper's current items; the event object
        // itself carries nothing that is read here.
        adapter.setData(NeighborSocialHelper.getInstance().getItems());
    }


}
