/*
 * Lists the repair tasks returned by getServiceTasks, with pull-to-refresh and paging.
 * initViewsAndEvents sets up the adapter that renders each task, plus the refresh, load-more and
 * item-click handlers, then loads the first page. Every load goes through requestTasks, which
 * stores the page in currentPage only on success and stops the refresh and load-more indicators in
 * onEnd. Tapping a row opens ServiceTaskDetailActivity with that task's id.
 */
package com.aldemex.activity.module.property.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.response.ServiceHomeResponse;
import com.aldemex.activity.module.property.util.TaskUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

@Route(path = "/property/fwj/list")
public class ServiceTaskListActivity extends BaseCoordinatorLayoutActivity {

    public RecyclerView recyclerView;
    public QuickAdapter<ServiceHomeResponse.ServiceTaskData> adapter;
    /**
     * Last page loaded successfully. Load-more asks for currentPage + 1, so a failed request
     * leaves it unchanged and the next load-more retries the same page.
     */
    public int currentPage = 1;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return "房屋保修任务";
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new QuickAdapter<ServiceHomeResponse.ServiceTaskData>(R.layout.act_task_list_item) {
            @Override
            public void convert(BaseViewHolder helper, ServiceHomeResponse.ServiceTaskData item) {
                // Every row gets the same fixed title and title color; only content, status and
                // time vary. The time is item.time read as milliseconds through parseLongSafe, or
                // the current time when item.time is empty, formatted as month, day, hour and
                // minute.
                helper.setText(R.id.content_tv, item.content)
                        .setText(R.id.title_tv, "房屋保修")
                        .setTextColor(R.id.title_tv,
                                ContextCompat.getColor(ServiceTaskListActivity.this,
                                        TaskUtil.getTitleColor("房屋保修")))
                        .setText(R.id.status_tv, item.status_name)
                        .setTextColor(R.id.status_tv, getStatusColor(item.status))
                        .setText(R.id.time_tv,
                                TimeUtil.formatMillis(TextUtils.isEmpty(item.time) ?
                                        System.currentTimeMillis() :
                                        DigitalUtil.parseLongSafe(item.time), "MM月dd日 HH:mm"));
            }

            // Groups status codes into colors: 5 and 9 share one color, 2, 3, 4 and 6 share
            // another, and 7 has a third. Any other value falls through to grey #aaaaaa. For
            // example, status 4 gives rgb(242, 126, 82).
            public final int getStatusColor(int status) {
                switch (status) {
                    case 5:
                    case 9:
                        return Color.rgb(235, 91, 88);
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                        return Color.rgb(242, 126, 82);
                    case 7:
                        return Color.rgb(128, 182, 146);
                }
                return Color.parseColor("#aaaaaa");
            }

        };

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1; currentPage changes only if that request
                // succeeds.
                requestTasks(2, 1);
            }
        });
        adapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestTasks(2, currentPage + 1);
            }
        }, recyclerView);
        // Load-more is not triggered while the list does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceHomeResponse.ServiceTaskData item = ServiceTaskListActivity.this.adapter.getItem(position);
                // A null item is skipped, so the detail screen never opens without an id.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.id);
                    readyGo(ServiceTaskDetailActivity.class, bundle);
                }
            }
        });

        // The first load passes type 0, while refresh and load-more pass 2; the value is only
        // handed back through getLoadType.
        requestTasks(0,currentPage);
    }

    /**
     * type is returned from getLoadType to RxSubscriber. page is sent as the page parameter and,
     * on success, stored in currentPage before the tasks go to updatePageData with the refresh
     * layout and adapter.
     */
    private void requestTasks(int type, int page) {
        KeeperApiService service = HttpManager.getInstance().createService(KeeperApiService.class);
        mRxManager.add(
                service.getServiceTasks(HttpUtil.buildPageParams(page)),
                new RxSubscriber<HttpResultNew<ServiceHomeResponse.ServiceTaskResponse>>(this) {

                    @Override
                    public void onSuccess(HttpResultNew<ServiceHomeResponse.ServiceTaskResponse> t) {
                        currentPage = page;
                        updatePageData(mRefreshLayout, adapter,
                                t.getData().tasks, 0, 20, page);
                    }

                    @Override
                    public void onFail(Throwable tr) {

                    }

                    // Stops both the refresh and the load-more indicators in one place, after the
                    // base onEnd, whichever of the two started the request.
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        mRefreshLayout.finishRefresh();
                        adapter.completeLoadMore();
                    }

                    @Override
                    public int getLoadType() {
                        return type;
                    }
                }
        );
    }
}
