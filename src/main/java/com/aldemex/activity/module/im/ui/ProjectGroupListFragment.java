/*
 * Shows a paged, pull-to-refresh list of IM groups whose row layout, row binding, click handling
 * and event-driven updates come from a Callback given to newInstance. initViewsAndEvents wires the
 * refresh layout, the adapter and load-more, then requests page 1. loadGroups fetches 20 groups
 * per page, and its subscriber either replaces or appends the adapter data while tracking the next
 * page in mPage. OnGroupChanged events from the EventBus, including the one posted by the static
 * joinGroup, are matched to rows by group id and either merged into that row or remove it. The
 * callback must be set before the view is initialized; without it no list is built.
 */
package com.aldemex.activity.module.im.ui;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ListUtil;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.model.oldResponse.GroupListResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectGroupListFragment extends BaseCommonFragment {
    /**
     * Supplies the row layout id and the binder for each GroupInfo row. onGroupClick receives the
     * tapped item, and isEnabled decides whether change events of types 1, 3 and 4 update rows.
     */
    public interface Callback<T> {
        void onGroupClick(T item);

        boolean isEnabled();

        @LayoutRes
        int getItemLayoutId();

        void bindItem(BaseViewHolder baseViewHolder, GroupInfo groupInfo);
    }

    /**
     * Only the callback is stored here, so mHint stays null and no header view is ever added.
     */
    public static ProjectGroupListFragment newInstance(@NonNull Callback<GroupInfo> callback) {
        ProjectGroupListFragment fragment = new ProjectGroupListFragment();
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * A non-empty hint is shown as a header above the list when page 1 arrives.
     */
    public static ProjectGroupListFragment newInstance(String hint, @NonNull Callback<GroupInfo> callback) {
        ProjectGroupListFragment fragment = new ProjectGroupListFragment();
        fragment.setCallback(callback);
        fragment.setHint(hint);
        return fragment;
    }

    private String mHint;

    private void setHint(String hint) {
        mHint = hint;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    QuickAdapter<GroupInfo> mAdapter;
    /**
     * Holds the page of the request in flight. After a successful page that is not the last, it
     * holds the next page to ask for, and load-more reads it.
     */
    private int mPage;

    private Callback<GroupInfo> mCallback;

    private void setCallback(Callback<GroupInfo> callback) {
        mCallback = callback;
    }
    @Override
    public void initViewsAndEvents() {
        ButterKnife.bind(this, getView());
        // Without a callback there is no row layout or binder, so nothing is set up and mAdapter
        // stays null; onEvent checks for that case.
        if (mCallback == null) {
            return;
        }
        initRefresh(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which resets mPage, and the result replaces
                // the list through setNewData.
                loadGroups(1, 2);
            }
        });
        mAdapter = new QuickAdapter<GroupInfo>(mCallback.getItemLayoutId(), null) {
            @Override protected void convert(BaseViewHolder baseViewHolder, GroupInfo groupInfo) {
                mCallback.bindItem(baseViewHolder, groupInfo);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupInfo groupInfo = mAdapter.getItem(position);
                mCallback.onGroupClick(groupInfo);
            }
        });

        mAdapter.setLoadMoreListenerFor(new com.chad.library.adapter.base.listener.OnLoadMoreListener() {
            @Override public void onLoadMore() {
                // Requests mPage, which the last successful page has already advanced.
                loadGroups(mPage, 2);
            }
        }, mRecyclerView);
        // The first load uses load type 0, while refresh and load-more use 2; RxSubscriber decides
        // what each type shows.
        loadGroups(1, 0);
    }

    @Override public int getContentViewLayoutID() {
        return R.layout.fragment_project_group_list;
    }

    @Override public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override public boolean isBindEventBusHere() {
        return true;
    }

    @Override public void onUserInvisible(boolean isFirstInvisible) {

    }

    @Override public void onUserVisible(boolean isFirstVisible) {

    }

    private void loadGroups(final int page, final int loadType) {
        // mPage is set before the request so that a later call can supersede it: only a response
        // whose page still equals mPage is applied.
        mPage = page;
        IMApiService imApiService = HttpManager.getInstance().create(IMApiService.class);
        mRxManager.add(imApiService.getGroupList(mPage, 20),
                new RxSubscriber<HttpResultNew<GroupListResponse>>(this) {

                    @Override protected void onSuccess(HttpResultNew<GroupListResponse> t) {
                        handleResult(t);
                    }

                    @Override public int getLoadType() {
                        return loadType;
                    }

                    protected void handleResult(HttpResultNew<GroupListResponse> t) {
                        mAdapter.removeAllFooterView();
                        // Example: load-more for page 3 is in flight when the user refreshes.
                        // mPage becomes 1, so the page-3 response fails page == mPage and is
                        // dropped.
                        if (t.getData() != null && page == mPage) {
                            if (page == 1) {
                                // The header-count check stops repeated page-1 loads, such as
                                // refreshes, from stacking a second header.
                                if (!StrUtil.isEmpty(mHint) && mAdapter.getHeaderLayoutCount() == 0) {
                                    View headerView = LayoutInflater.from(mContext).inflate(R.layout.project_group_header, null);
                                    ((TextView)ActUtil.findViewInView(headerView, R.id.hint_tv)).setText(mHint);
                                    mAdapter.addHeaderView(headerView);
                                }
                                mAdapter.setNewData(t.getData().groupList);
                            } else {
                                mAdapter.addData(t.getData().groupList);
                            }
                            // Example with totalPages 3: pages 1 and 2 each bump mPage to the next
                            // page. Page 3 reaches the total, so load-more is ended and mPage
                            // stays at 3.
                            if (isLastPage(t)) {
                                mAdapter.endLoadMore();
                            } else {
                                mPage++;
                            }
                        }
                    }

                    @Override protected void onFail(Throwable e) {
                        // Only errors that ErrorCode treats as ignorable stop further load-more;
                        // other failures leave it enabled so it can be tried again.
                        if (ErrorCode.isIgnorableError(e)) {
                            mAdapter.endLoadMore();
                        }
                    }

                    @Override public void onEnd() {
                        super.onEnd();
                        // Stops both the load-more indicator and the refresh spinner when the
                        // request ends, whichever of the two started it.
                        mAdapter.completeLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * The list counts as finished when the page number reaches or passes totalPages, so a page
     * past the end also stops paging.
     */
    private boolean isLastPage(HttpResultNew<GroupListResponse> t) {
        return t.getData().pagination.getPage() >= t.getData().pagination.getTotalPages();
    }

    /**
     * Static so another screen can join a group with its own view and RxManager. On success the
     * given GroupInfo is marked joined in place and handed to the callback. It is then posted as a
     * type-4 OnGroupChanged event, which onEvent here treats as a row update.
     */
    public static void joinGroup(IInteractorView view, RxManager rxManager, final GroupInfo groupInfo, final SimpleCallback<GroupInfo> callback) {
        IMApiService imApiService = HttpManager.getInstance().create(IMApiService.class);
        rxManager.add(imApiService.joinGroup(groupInfo.getGroupId()),
                new RxSubscriber<HttpResultNew>(view) {

                    @Override protected void onSuccess(HttpResultNew t) {
                        onJoined(t);
                    }

                    protected void onJoined(HttpResultNew t) {
                        groupInfo.setJoined(true);
                        callback.onCallback(groupInfo);
                        EventBus.getDefault().post(new Event.OnGroupChanged(groupInfo, 4));
                    }

                    @Override protected void onFail(Throwable e) {
                        int code = RxHandleException.getApiErrorCode(e);
                        // Only a 403 shows the server's error message, and only when that message
                        // is non-empty; other failures show nothing from here.
                        if (code == 403) {
                            String json = RxHandleException.getErrorMessage(e);
                            if (!StrUtil.isEmpty(json)) {
                                ToastUtils.getInstance().show(json);
                            }
                        }
                    }

                    @Override public int getLoadType() {
                        return 1;
                    }
                }
        );
    }

    @Subscribe public void onEvent(Event.OnGroupChanged event) {
        if (event == null || event.getGroupInfo() == null || mCallback == null || mAdapter == null) {
            return;
        }
        // Types 1, 3 and 4 merge the new data into the matching row, and type 2 removes that row;
        // any other type is ignored.
        if (event.getType() == 1 || event.getType() == 4 || event.getType() == 3) {
            if (mCallback.isEnabled()) {
                updateGroup(event.getGroupInfo());
            }
        } else if (event.getType() == 2) {
            int position = indexOf(event.getGroupInfo());
            if (position >= 0) {
                mAdapter.remove(position);
            }
        }
    }

    private void updateGroup(GroupInfo groupInfo) {
        int pos = indexOf(groupInfo);
        if (pos >= 0) {
            // Updates the adapter's own item in place instead of replacing it, then redraws just
            // that row.
            mAdapter.getItem(pos).update(groupInfo);
            mAdapter.notifyItemChanged(pos);
        }
    }

    private int indexOf(GroupInfo groupInfo) {
        // Rows match by group id only, not by object identity, so an event may carry a different
        // GroupInfo instance. Callers treat a negative result as not found.
        return ListUtil.indexOf(mAdapter.getData(), groupInfo, new Comparator() {
            @Override public int compare(Object last, Object current) {
                return isSameGroup((GroupInfo)last, (GroupInfo) current);
            }

            public int isSameGroup(GroupInfo last, GroupInfo current) {
                return last.getGroupId().equals(current.getGroupId()) ? 0 : -1;
            }
        });
    }
}
