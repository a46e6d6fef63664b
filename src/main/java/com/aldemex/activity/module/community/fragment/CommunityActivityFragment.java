/*
 * Shows a paged list of community activities for one category taken from the "data" argument.
 * "my_join" lists joined activities; any other value lists the user's own posted activities. Pages
 * of 20 are requested through ModuleApiService, and showActivities replaces the data for page 1
 * and appends later pages, also setting load-more state and the empty view. Pull-to-refresh and
 * onResume reload page 1, while the adapter's load-more listener asks for the page after the last
 * one that succeeded.
 */
package com.aldemex.activity.module.community.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.model.oldResponse.GetComuActivitiesResponse;
import com.aldemex.activity.module.common.CheckLevelUtils;
import com.aldemex.activity.module.community.CommunityActListActivity;
import com.aldemex.activity.module.community.CommunityMyActDetailActivity;
import com.aldemex.activity.module.community.ComuActionDetailAct;
import com.aldemex.activity.module.community.adapter.CommunityMyActAdapter;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

public class CommunityActivityFragment extends BaseCommonFragment {

    public RecyclerView recyclerView;
    public ShakeSmartRefreshLayout refreshLayout;
    public ModuleApiService apiService;
    public QuickAdapter<GetComuActivitiesResponse.Result.Item> adapter;
    public String category;
    /**
     * Last page that loaded successfully; starts at 1 and only changes in onSuccess.
     */
    public int page = 1;
    /**
     * Becomes true after the first successful load, so onResume reloads only once data has been
     * shown and not on the first resume.
     */
    public boolean needReload = false;

    /**
     * The category travels as the "data" argument and is read back in onCreate.
     */
    public static CommunityActivityFragment newInstance(String type) {
        CommunityActivityFragment communityActivityFragment = new CommunityActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", type);
        communityActivityFragment.setArguments(bundle);
        return communityActivityFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getArguments().getString("data");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    public View getLoadingTargetView() {
        return refreshLayout;
    }

    @Override
    public void initViewsAndEvents() {
        View view = getView();
        if (view == null) {
            return;
        }
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        apiService = HttpManager.getInstance().createService(ModuleApiService.class);
        setupRefresh();
        boolean post_button = false;
        // Only "my_post" turns on the post button in each row; a null category leaves it off.
        if (category != null && category.equals("my_post")) {
            post_button = true;
        }
        adapter = new CommunityMyActAdapter(post_button);

        recyclerView.setBackgroundResource(R.color.bg_window_grey);
        recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(getContext(), R.color.transparent, 10.0F));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        //item点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetComuActivitiesResponse.Result.Item item = CommunityActivityFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                bundle.putInt("type", item.getType());
                // Creators of an activity open ComuActionDetailAct and everyone else opens
                // CommunityMyActDetailActivity; both receive the activity id and type.
                if (item.is_creator) {
                    readyGo(ComuActionDetailAct.class, bundle);
                } else {
                    readyGo(CommunityMyActDetailActivity.class, bundle);
                }
            }
        });
        adapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after the last successful one. If that request fails, page
                // stays unchanged, so the next attempt asks for the same page again.
                loadActivities(page + 1, 2);
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // The first load uses load type 0; refreshes, load-more and resume reloads use 2.
        loadActivities(page, 0);
    }

    /**
     * Shared by the first load, pull-to-refresh, load-more and resume; the subscriber is tied to
     * this fragment and registered through mRxManager.
     */
    private void loadActivities(final int page, final int loadType) {
        Observable<HttpResult<GetComuActivitiesResponse.Result>> observable = fetchActivities(page);
        mRxManager.subscribe(observable, new RxSubscriber<HttpResult<GetComuActivitiesResponse.Result>>(this) {
            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onSuccess(HttpResult<GetComuActivitiesResponse.Result> result) {
                showActivities(page, result.getData());
                // page is updated after showing results, so later loads continue from the last page
                // that succeeded.
                CommunityActivityFragment.this.page = page;
                needReload = true;
            }

            @Override
            public void onFail(Throwable e) {
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both finish calls run after success and failure alike, so whichever gesture
                // started the load stops its indicator.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public final Observable<HttpResult<GetComuActivitiesResponse.Result>> fetchActivities(int page) {
        // Any category other than "my_join", including "my_post", falls through to the
        // posted-activities request.
        if (category.equals("my_join")) {
            return apiService.getJoinActivities(page, 20);
        }
        return apiService.getMyPostActivity(page, 20);
    }

    private void showActivities(int page, GetComuActivitiesResponse.Result result) {
        if (page == 1) {
            // Page 1 replaces the list so a refresh drops stale rows; every other page appends.
            adapter.setNewData(result.items);
        } else {
            adapter.addData(result.items);
        }

        int count = adapter.getItemCount();
        // Load-more on the refresh layout turns off once the list is non-empty and holds at least
        // the reported count. For a count of 45, 40 items keep it on and 45 turn it off.
        refreshLayout.setEnableLoadMore(count > 0 && count >= result.count ? false : true);
        // A reported count below 20, the page size, also ends the adapter's own load-more.
        if (result.count < 20) {
            adapter.endLoadMore();
        }
        // The empty view depends on the category. Joined lists get a button that opens the
        // activity list; posted lists get a handler that runs the create-community level check.
        if (count == 0) {
            if (category.equals("my_join")) {
                showEmpty(getString(R.string.no_join), R.mipmap.icon_empty_contentx, getString(R.string.join_activity),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //去加入的活动列表
                                readyGo(CommunityActListActivity.class);
                            }
                        });
            } else {
                showEmpty(getString(R.string.no_post_activity), R.mipmap.icon_empty_contentx, "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckLevelUtils.getInstance().checkCreateCommunity(getContext());
                    }
                });
            }
        } else {
            // restore() undoes the empty view once items exist.
            restore();
        }
    }

    public void setupRefresh() {
        initRefresh(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // 设置下拉刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always asks for page 1 with load type 2; page returns to 1 only
                // when that request succeeds.
                loadActivities(1, 2);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            // Every resume after data has been shown reloads page 1, so changes made on other
            // screens appear when the user comes back.
            loadActivities(1, 2);
        }
    }
}
