/*
 * Shows a full-screen list of neighbour-social entries under a toolbar titled with the
 * neighbor_social string. The RecyclerView is bound from recycler_view and filled by a
 * NeighborSocialAdapter that reads NeighborSocialHelper's shared list. init loads the adapter from
 * the helper's current list and only then calls requestData. onEvent reloads that same list into
 * the adapter whenever a NeighborDataChangedEvent is delivered on the main thread, so the helper
 * singleton is the single source of the rows.
 */
package com.aldemex.activity.module.im;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.community.communityHeader.NeighborSocialAdapter;
import com.aldemex.activity.module.community.communityHeader.NeighborSocialHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route
public class NeighborSocialAct extends BaseCoordinatorLayoutActivity {

    private int lastVisiblePosition;
    private int firstVisiblePosition;
    private NeighborSocialAdapter adapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    public CharSequence getCoordinatorTitle() {
        return getString(R.string.neighbor_social);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter also receives the RecyclerView, so mRecyclerView must already be bound when
        // init runs.
        adapter = new NeighborSocialAdapter(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Positions are read only when the layout manager is a LinearLayoutManager, which
                // init sets just above. Any other manager leaves both fields unchanged.
                if(layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = linearLayoutManager.q();
                    firstVisiblePosition =linearLayoutManager.o();
                }
            }
        });
        mRefreshLayout.c(false);
        mRefreshLayout.b(false);

        adapter.setData(NeighborSocialHelper.getInstance().getDataList());
        NeighborSocialHelper.getInstance().requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.NeighborDataChangedEvent event) {
        adapter.setData(NeighborSocialHelper.getInstance().getDataList());
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.neighbor_social_act;
    }
}
