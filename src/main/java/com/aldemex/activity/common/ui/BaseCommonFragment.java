/*
 * Lazy-loading fragment base that supplies a LottieInteractorView over its content view and hands
 * list paging and refresh setup to a shared CommonViewImpl. The helper is bound to this fragment
 * in onBeforeInitView, so initRefresh and updatePageData should only be called after that hook has
 * run. The two visibility hooks do nothing here and are left for subclasses to override.
 */
package com.aldemex.activity.common.ui;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.adapter.QuickMultiAdapter;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.List;

public abstract class BaseCommonFragment extends BaseLazyFragment implements ICommonView {

    protected CommonViewImpl mCommonView = new CommonViewImpl();

    @Override
    public void onBeforeInitView() {
        super.onBeforeInitView();
        // Runs after the superclass hook and registers this fragment with the helper before any
        // refresh or page update is delegated to it.
        mCommonView.setInteractorView(this);
    }

    @Override
    public void onUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserInvisible(boolean isFirstInvisible) {

    }

    @Override
    public IInteractorView getInteractorView(View contentView) {
        // getActivity() is the context here, so this only gets a context while the fragment is
        // attached to an activity.
        return new LottieInteractorView(getActivity(), contentView);
    }



    public void initRefresh(SmartRefreshLayout refreshLayout) {
        if (mCommonView != null) {
            mCommonView.initRefreshLayout(refreshLayout);
        }
    }

    /**
     * The overload is chosen by adapter type: QuickMultiAdapter goes to updateMultiListPage and
     * QuickAdapter to updateListPage, with page, pageSize and totalCount passed through unchanged.
     */
    public <T> void updatePageData(SmartRefreshLayout refreshLayout, QuickMultiAdapter<T> adapter, List<T> dataList, int page,
                                   int pageSize, int totalCount) {
        if (mCommonView != null) {
            mCommonView.updateMultiListPage(refreshLayout, adapter, dataList, page, pageSize, totalCount);
        }
    }

    public <T> void updatePageData(SmartRefreshLayout refreshLayout, QuickAdapter<T> adapter, List<T> dataList, int page,
                                   int pageSize, int totalCount) {
        if (mCommonView != null) {
            mCommonView.updateListPage(refreshLayout, adapter, dataList, page, pageSize, totalCount);
        }
    }
}
