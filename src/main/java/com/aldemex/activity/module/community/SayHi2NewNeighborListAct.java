/*
 * Reuses SayHiListAct's refresh layout and adapter to show the neighbor list for the say-hi record
 * mId. loadData sets up pull-to-refresh and issues a first load. Both paths call loadNewNeighbors,
 * which swaps the adapter's data on success and always ends the refresh spinner.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.common.apiservice.CommunityApiService;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.module.community.model.response.NeighborSayHiLogEntity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

@Route(path = "/app/SayHi2NewNeighborListAct")
public class SayHi2NewNeighborListAct extends SayHiListAct {
    /**
     * Filled by ARouter injection from the "id" extra and sent as the parameter of getSayHiList.
     */
    @Autowired(name = "id")
    public int mId;

    @Override
    protected void loadData(){
        // The listener is set after initRefresh so pulling down reloads with load type 2, while
        // the first load below uses 0.
        initRefresh(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNewNeighbors(2);
            }
        });
        loadNewNeighbors(0);
    }

    private void loadNewNeighbors(final int loadType){
        CommunityApiService service = HttpManager.getInstance().create(CommunityApiService.class);
        mRxManager.add(service.getSayHiList(mId), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object o) {
                handleResult((HttpResultNew<NeighborSayHiLogEntity>) o);
            }

            @Override
            protected void onFail(Throwable e) {
                // The result of isIgnorableError is discarded, so a failure leaves the current
                // list unchanged.
                ErrorCode.isIgnorableError(e);
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            // finishRefresh runs on every completion, so the pull-to-refresh spinner stops whether
            // the load succeeded or failed.
            @Override
            public void onEnd() {
                super.onEnd();
                mRefreshLayout.finishRefresh();
            }

            protected void handleResult(HttpResultNew<NeighborSayHiLogEntity> hrn) {
                if (hrn != null && hrn.getData() != null) {
                    // setNewData replaces the whole list, so a refresh never duplicates rows.
                    adapter.setNewData(hrn.getData().mNeighborList);
                }
            }
        });
    }

    @Override
    public CharSequence getTopTitle() {
        return "认识邻居";
    }

    @Override
    protected boolean isARouterParamInjectHere() {
        return true;
    }
}
