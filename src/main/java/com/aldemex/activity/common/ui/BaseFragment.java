package com.aldemex.activity.common.ui;

import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.base.BaseLazyFragment;

import java.util.List;

/**
 * Fragment base that hands refresh handling to a shared CommonViewImpl.
 */
public abstract class BaseFragment extends BaseLazyFragment implements ICommonView {


    protected CommonViewImpl commonView = new CommonViewImpl();

  @Override
  protected void onFragmentVisible(boolean isFirstVisible) {

  }

  @Override
  protected void onFragmentInvisible(boolean isFirstInvisible) {

  }

  @Override
  protected void init() {
    super.init();
    // Attach after super.init() so the view helper binds to an initialized fragment.
    commonView.attach(this);
  }

  public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
    if (commonView != null) {
      commonView.bindRefreshLayout(refreshLayout);
    }
  }

  /**
   * Forwards the paging values unchanged; offset, count and size keep the meaning CommonViewImpl
   * gives them.
   */
  public <T> void setupRefresh(SmartRefreshLayout mRefreshLayout, QuickAdapter<T> adapter, List<T> result, int offset, int count, int size) {
    if (commonView != null) {
      commonView.setupRefresh(mRefreshLayout, adapter, result, offset, count, size);
    }
  }
}
