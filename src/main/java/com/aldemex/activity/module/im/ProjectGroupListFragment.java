/*
 * Shows a paged, pull-to-refresh list of groups from IMApiService.getGroupList, twenty per page.
 * The owning screen's Callback supplies the row layout, binding and item clicks, and says whether
 * changes refresh rows. loadGroups records the requested page. A successful response replaces the
 * data for page 1 or appends it otherwise, then either ends load-more or advances page so the next
 * load-more fetches the following page. Group-change events update or remove the matching row, and
 * joinGroup2 is a shared helper that joins a group and announces it as such an event.
 */
package com.aldemex.activity.module.im;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.http.response.GroupInfo;
import com.aldemex.activity.common.http.response.GroupListResponse;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ListUtil;
import com.aldemex.activity.widget.view.LoadingRefreshFooter;
import com.aldemex.activity.widget.view.LoadingSmartRefreshHead;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectGroupListFragment extends BaseLazyFragment {

  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mRefreshLayout;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  QuickAdapter<GroupInfo> adapter;

  private int page;
  private String headerHint;
  /**
   * Held only in a field, not in fragment arguments, so a fragment created other than through the
   * two factories has none.
   */
  private Callback<GroupInfo> callback;

  public static ProjectGroupListFragment newInstance(@NonNull Callback<GroupInfo> callback) {
    ProjectGroupListFragment fragment = new ProjectGroupListFragment();
    fragment.setCallback(callback);
    return fragment;
  }

  public static ProjectGroupListFragment newInstanceWithHint(String headerHint, @NonNull
    Callback<GroupInfo> callback) {
    ProjectGroupListFragment fragment = new ProjectGroupListFragment();
    fragment.setCallback(callback);
    fragment.setHeaderHint(headerHint);
    return fragment;
  }

  private void setHeaderHint(String headerHint) {
    this.headerHint = headerHint;
  }

  private void setCallback(Callback<GroupInfo> callback) {
    this.callback = callback;
  }

  @Override
  protected void initData() {
    // Without a callback nothing is set up and adapter stays null, which onEvent also checks.
    if(callback == null) return;

    setupRefreshLayout(mRefreshLayout);
    mRefreshLayout.a(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 with load type 2, the same type load-more uses; the first
        // load below uses 0.
        loadGroups(1, 2);
      }
    });

    adapter = new QuickAdapter<GroupInfo>(callback.getLayoutId(), null) {
      @Override
      protected void convert(BaseViewHolder helper, GroupInfo item) {
        callback.convert2(helper, item);
      }
    };
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupInfo item = ProjectGroupListFragment.this.adapter.getItem(position);
        callback.onItemClick2(item);
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // page already holds the next page to fetch, since each successful load that is not the
        // last increments it.
        loadGroups(page, 2);
      }
    }, mRecyclerView);

    loadGroups(1, 0);
  }

  protected void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
    refreshLayout.b(false);
    refreshLayout.a(new LoadingSmartRefreshHead(refreshLayout.getContext()));
    refreshLayout.a(new LoadingRefreshFooter(refreshLayout.getContext()));
  }

  @Override
  protected View getLoadingView() {
    return mRecyclerView;
  }

  private void loadGroups(final int page, final int loadType) {
    // Set before the request so that a response for an older page can be recognised and dropped.
    this.page = page;
    IMApiService imApi = HttpManager.getInstance().create(IMApiService.class);
    mRxManager.subscribe(imApi.getGroupList(this.page, 20), new RxSubscriber<HttpResultNew<GroupListResponse>>(this) {
      @Override
      protected void onSuccess(HttpResultNew<GroupListResponse> hrn) {
        adapter.removeAllFooterView();

        // Stale responses are skipped. If a refresh sets page to 1 while page 3 is loading, the
        // page-3 result finds page is 1 and changes nothing. Footers are removed even then.
        if(hrn.getData() == null || page != ProjectGroupListFragment.this.page) return;
        if(ProjectGroupListFragment.this.page == 1) {
          // The hint header is added at most once, on the first page-1 load that has a non-empty
          // hint.
          if(!StrUtil.isEmpty(headerHint) && adapter.getHeaderLayoutCount() == 0) {
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.project_group_header, null);
            TextView hint = ActUtil.findViewInView(headerView, R.id.hint_tv);
            hint.setText(headerHint);
            adapter.addHeaderView(headerView);
          }
          adapter.setNewData(hrn.getData().groupList);
        } else {
          adapter.addData(hrn.getData().groupList);
        }

        // Example with 3 total pages: loading page 1 moves page to 2, and loading page 2 moves it
        // to 3. Loading page 3 reaches the last page, so load-more ends and page stays 3.
        if(isLastPage(hrn)) {
          adapter.loadMoreEnd();
        } else {
          ProjectGroupListFragment.this.page++;
        }
      }

      @Override
      public int getLoadType() {
        return loadType;
      }

      @Override
      protected void onFail(Throwable e) {
        // Only ignorable errors end load-more; other failures do not end it here.
        if(ErrorCode.isIgnorableError(e)) {
          adapter.loadMoreEnd();
        }
      }

      @Override
      public void onEnd() {
        super.onEnd();
        // loadMoreComplete clears the adapter's in-progress state so another load-more can fire.
        adapter.loadMoreComplete();
        mRefreshLayout.g();
      }
    });
  }


  private boolean isLastPage(HttpResultNew<GroupListResponse> hrn) {
    // Last page means the current page reaches the total page count; with 0 total pages page 1 is
    // last too.
    return hrn.getData().pagination.getPage() >= hrn.getData().pagination.getTotalPages();
  }

  /**
   * Static so that any screen can join a group with its own holder and RxManager. On success, the
   * same GroupInfo is marked joined before the callback sees it, then an OnGroupChanged of type 4
   * is built, which onEvent treats like types 1 and 3. A failure shows the server message only for
   * code 403 with a non-empty message; any other error shows nothing here.
   */
  public static void joinGroup2(IInteractorView holder, RxManager rxManager, final GroupInfo info, final SimpleCallback<GroupInfo> callback) {
    rxManager.subscribe(HttpManager.getInstance().create(IMApiService.class)
        .joinGroup(info.getGroupId()), new RxSubscriber<HttpResultNew>(holder) {
      @Override
      protected void onSuccess(HttpResultNew hrn) {
        info.setJoined(true);
        callback.onCallback(info);
        EventBus.getDefault().d(new Event.OnGroupChanged(info, 4));
      }

      @Override
      protected void onFail(Throwable e) {
        int code = RxHandleException.getErrorCode(e);
        if(code == 403) {
          String msg = RxHandleException.getErrorMessage(e);
          if(!StrUtil.isEmpty(msg)) {
            ToastUtils.getInstance().showToast(msg);
          }
        }
      }

      @Override
      public int getLoadType() {
        return 1;
      }
    });
  }

  @Subscribe
  public void onEvent(Event.OnGroupChanged event) {
    // adapter is null until initData has run, so events that arrive before that are dropped.
    if(event == null || event.getGroupInfo() == null || callback == null || adapter == null) return;
    if(event.getType() == 1 ||
      event.getType() == 4 ||
      event.getType() == 3
      ) {
      // Updates depend on the callback's choice, but removal for type 2 happens regardless.
      if(callback.isUpdateOnChange()) {
        updateGroup(event.getGroupInfo());
      }
    } else if(event.getType() == 2) {
      int index = indexOfGroup(event.getGroupInfo());
      if(index >= 0) {
        adapter.remove(index);
      }
    }
  }

  private void updateGroup(GroupInfo groupInfo) {
    int index = indexOfGroup(groupInfo);
    if(index >= 0) {
      // The existing row object is updated in place, so the adapter keeps the same item and only
      // that position is redrawn.
      adapter.getItem(index).update(groupInfo);
      adapter.notifyItemChanged(index);
    }
  }

  private int indexOfGroup(GroupInfo info) {
    // Matches on group id alone; both callers act only on an index of 0 or more.
    return ListUtil.indexOf(adapter.getData(), info, new Comparator<GroupInfo>() {
      @Override
      public int compare(GroupInfo o1, GroupInfo o2) {
        if(o1.getGroupId().equals(o2.getGroupId())) {
          return 0;
        } else {
          return -1;
        }
      }
    });
  }


  @Override
  protected void onUserVisible(boolean isFirstVisible) {

  }

  @Override
  protected void onUserInvisible(boolean isFirstInvisible) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_project_group_list;
  }

  @Override
  protected boolean needsLazyLoad() {
    return true;
  }

  /**
   * T is the item type passed to onItemClick2, while convert2 always takes a GroupInfo.
   */
  public interface Callback<T> {
    @LayoutRes
    int getLayoutId();
    boolean isUpdateOnChange();
    void convert2(BaseViewHolder helper, GroupInfo item);
    void onItemClick2(T item);
  }
}
