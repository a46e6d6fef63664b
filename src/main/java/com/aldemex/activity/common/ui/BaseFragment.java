/*
 * Base for lazily loaded fragments that hands shared view behaviour to a CommonViewImpl. The
 * helper is bound to the fragment in onBeforeInitView, and the refresh methods forward their work
 * to it.
 */
package com.aldemex.activity.common.ui;

import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.base.BaseLazyFragment;

import java.util.List;

public abstract class BaseFragment extends BaseLazyFragment implements ICommonView {


    protected CommonViewImpl commonView = new CommonViewImpl();

  /**
   * No-op by default; subclasses override only the hooks they need.
   */
  protected void onFragmentVisible(boolean isFirstVisible) {

  }

  protected void onFragmentInvisible(boolean isFirstInvisible) {

  }

  @Override
  public void onBeforeInitView() {
    super.onBeforeInitView();
    // Attach after super.onBeforeInitView() so the view helper binds to an initialized fragment.
    commonView.setInteractorView(this);
  }

  public void bindRefreshLayout(SmartRefreshLayout refreshLayout) {
    // The field is set when the fragment is constructed, so this check only matters if a subclass
    // clears it.
    if (commonView != null) {
      commonView.initRefreshLayout(refreshLayout);
    }
  }

  /**
   * Forwards to updateListPage with offset moved to the last argument, so this method takes
   * (offset, count, size) while the helper takes (count, size, offset).
   */
  public <T> void setupRefresh(SmartRefreshLayout mRefreshLayout, QuickAdapter<T> adapter, List<T> result, int offset, int count, int size) {
    if (commonView != null) {
      commonView.updateListPage(mRefreshLayout, adapter, result, count, size, offset);
    }
  }
}
