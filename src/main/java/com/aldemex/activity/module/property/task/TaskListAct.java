/*
 * Shows a paged task list with pull-to-refresh and load-more. The first page zips two requests,
 * the task list and a service-task summary, and each falls back to an empty result on error so one
 * failing call does not cancel the other. A non-empty service-task list adds a header that opens
 * ServiceTaskListActivity, and tapping a row opens TaskDetailAct with that task's number. The page
 * field holds the next page to request and is shared by loadFirstPage, loadPage and the load-more
 * listener. addNoMoreFooter turns load-more off once an empty, short or not-found page marks the
 * end.
 */
package com.aldemex.activity.module.property.task;

import androidx.annotation.NonNull;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.activity.model.response.ServiceHomeResponse;
import com.aldemex.activity.module.property.util.TaskUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

@Route(path = "/property/task/list")
public class TaskListAct extends BaseCoordinatorLayoutActivity {

    public RecyclerView recyclerView;
    public QuickAdapter<Task> adapter;
    /**
     * Next page to fetch. It stays 1 until a load returns items.
     */
    public int page = 1;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_recycler_view;
    }

    @Override
    public View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.task_list);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setBackgroundResource(R.color.bg_window_grey);
        // Starts with no data. Each row shows content, status name and created time, plus the
        // title coloured by TaskUtil.getTitleColor.
        adapter = new QuickAdapter<Task>(R.layout.act_task_list_item, null) {
            @Override
            public void convert(BaseViewHolder helper, Task item) {
                helper.setText(R.id.content_tv, item.content)
                        .setText(R.id.title_tv, item.title)
                        .setTextColor(R.id.title_tv, getResources().getColor(TaskUtil.getTitleColor(item.title)))
                        .setText(R.id.status_tv, item.status_name)
                        .setText(R.id.time_tv, item.created);
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's task_no is the only value passed to the detail screen.
                Task task = (Task) adapter.getItem(position);
                TaskDetailAct.launch(TaskListAct.this, task.task_no);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh rebuilds the list from page 1 instead of reloading the current
                // page.
                loadFirstPage(2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more requests page, which the last successful load left pointing at the
                // next page.
                loadPage(page, 2);
            }
        });
        loadFirstPage(0);
    }


    /**
     * 加载首页服务数据，需要同时获取物业报修和服务任务信息
     */
    public final void loadFirstPage(int loadType) {

        // page is reset to 1 here and moves past page 1 once the first page loads with items.
        page = 1;
        KeeperApiService apiService = HttpManager.getInstance().create(KeeperApiService.class);

        // Always requests page 1 of the task list here; later pages come through loadPage.
        Observable<HttpResult<List<Task>>> taskObservable = apiService.getTaskList(1)
                .onErrorReturn(new Function<Throwable, HttpResult<List<Task>>>() {
                    @Override
                    public HttpResult<List<Task>> apply(Throwable throwable) throws Exception {
                        // Returning an empty HttpResult on error keeps zip alive. Its null data
                        // later leaves the task list as it was.
                        return new HttpResult<>();
                    }
                });
        Observable<HttpResultNew<ServiceHomeResponse.ServiceTaskResponse>> serviceTaskObservable;

        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("per_page", 20);

        serviceTaskObservable = apiService.getServiceTasks(params)
                .onErrorReturn(new Function<Throwable, HttpResultNew<ServiceHomeResponse.ServiceTaskResponse>>() {
                    @Override
                    public HttpResultNew<ServiceHomeResponse.ServiceTaskResponse> apply(Throwable throwable) throws Exception {
                        return new HttpResultNew<>();
                    }
                });

        // zip waits until both requests have emitted, then pairs the results into one TaskZipData.
        // serviceTasks stays unset when the service response has no data.
        Observable<ServiceHomeResponse.TaskZipData> zipObservable = Observable.zip(taskObservable, serviceTaskObservable, new BiFunction<HttpResult<List<Task>>, HttpResultNew<ServiceHomeResponse.ServiceTaskResponse>, ServiceHomeResponse.TaskZipData>() {
            @Override
            public ServiceHomeResponse.TaskZipData apply(HttpResult<List<Task>> taskHttpResult, HttpResultNew<ServiceHomeResponse.ServiceTaskResponse> listHttpResultNew) throws Exception {
                ServiceHomeResponse.TaskZipData taskZipData = new ServiceHomeResponse.TaskZipData();
                taskZipData.tasks = taskHttpResult.getData();
                if (listHttpResultNew.getData() != null) {
                    taskZipData.serviceTasks = listHttpResultNew.getData().tasks;
                }
                return taskZipData;
            }
        });

        mRxManager.add(zipObservable, new RxSubscriber<ServiceHomeResponse.TaskZipData>(TaskListAct.this) {
            @Override
            public void onSuccess(ServiceHomeResponse.TaskZipData data) {
                List<Task> taskList = data.tasks;
                List<ServiceHomeResponse.ServiceTaskData> serviceTaskList = data.serviceTasks;
                if (taskList != null) {
                    adapter.setNewData(taskList);
                    // For example, a first page of 20 tasks sets page to 2, so load-more asks for
                    // page 2; an empty list keeps page at 1.
                    page = taskList.isEmpty() ? 1 : 2;
                    adapter.removeAllFooterView();
                    mRefreshLayout.setEnableLoadMore(true);
                }

                // The header is cleared on every first-page load and added back only when service
                // tasks exist, so repeated refreshes do not stack headers.
                adapter.removeAllHeaderView();
                if (serviceTaskList != null && !serviceTaskList.isEmpty()) {
                    View headView = LayoutInflater.from(TaskListAct.this)
                            .inflate(R.layout.task_head_layout, recyclerView, false);

                    headView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            readyGo(ServiceTaskListActivity.class);
                        }
                    });
                    adapter.addHeaderView(headView);
                }

                // A first page with 1 to 19 tasks counts as the last page. An empty list does not
                // add the footer here.
                if (taskList != null && taskList.size() < 20 && taskList.size() > 0) {
                    addNoMoreFooter();
                }

                // The empty state appears only when there are no tasks and no service-task header.
                if (adapter.getData().isEmpty() && adapter.getHeaderLayoutCount() == 0) {
                    showEmpty(getString(R.string.no_task_msg), R.mipmap.icon_empty_contentx, null, null);
                }

            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onFail(Throwable e) {
            }

            // Stops the refresh indicator from onEnd rather than from onSuccess.
            @Override
            public void onEnd() {
                super.onEnd();
                mRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Fetches one page and either appends it or, when page is 1, replaces the list; page then
     * moves up by one. For example, loadPage(2, 2) returning 20 items appends them and sets page
     * to 3. A null or empty page adds the no-more footer and leaves page unchanged.
     */
    public final void loadPage(int page, int loadType) {
        this.page = page;
        KeeperApiService apiService = HttpManager.getInstance().create(KeeperApiService.class);
        mRxManager.add(apiService.getTaskList(page), new RxSubscriber<HttpResult<List<Task>>>(TaskListAct.this) {

            @Override
            public void onSuccess(HttpResult<List<Task>> taskList) {

                // Load-more is turned back on and the footer removed before the result is checked,
                // so a non-empty page clears an earlier end marker.
                mRefreshLayout.setEnableLoadMore(true);
                adapter.removeAllFooterView();

                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                if (taskList.getData() == null || taskList.getData().size() == 0) {
                    addNoMoreFooter();
                } else {

                    if (TaskListAct.this.page == 1) {
                        adapter.setNewData(taskList.getData());
                    } else {
                        adapter.addData(taskList.getData());
                    }
                    TaskListAct.this.page++;

                    if (adapter.getData().isEmpty()) {
                        showEmpty(getString(R.string.no_task_msg), 0, null, null);
                    } else {
                        restore();
                    }
                }
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            @Override
            public void onFail(Throwable e) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // An HTTP 404 or an ApiException with code 2 is treated as going past the last
                // page. Any other failure only stops the indicators.
                if (e instanceof HttpException) {
                    int resultCode = ((HttpException) e).code();
                    if (resultCode == 404) {
                        addNoMoreFooter();
                    }
                } else if ((e instanceof ApiException) && ((ApiException) e).getCode() == 2) {
                    addNoMoreFooter();
                }
            }
        });
    }

    /**
     * Adds the footer at most once, using the footer count as the check, and disables load-more.
     * Later pages are not requested until a successful load turns load-more back on.
     */
    public final void addNoMoreFooter() {

        if (adapter.getFooterLayoutCount() == 0) {
            adapter.addFooterView(createNoMoreFooterView());
        }
        mRefreshLayout.setEnableLoadMore(false);
    }

    private View createNoMoreFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.list_footer_no_more_data, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
