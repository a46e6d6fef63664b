/*
 * Shows the user's level task records as a paged list, 20 per request, each row giving the task
 * name, its formatted time and the points earned. initViewsAndEvents sets pull-to-refresh to
 * reload page 1 and load-more to request the current page plus one, then makes the first load.
 * loadTasks takes the page as a parameter and stores it in the page field only after a successful
 * response with items, so a failed load-more simply asks for the same page again next time.
 */
package com.aldemex.activity.module.user.level;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.constant.ErrorCode;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.module.user.model.apiservice.UserLevelApiService;
import com.aldemex.activity.module.user.model.response.UserLevelTask;
import com.aldemex.activity.module.user.model.response.UserLevelTaskResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

/**
 * 任务记录列表
 */
@Route(path = "/user/level/task_record_list")
public class TaskRecordListAct extends BaseCoordinatorLayoutActivity {

    public RecyclerView recyclerView;
    /**
     * Stays 0 until the first successful load, so a load-more before then asks for page 1.
     */
    public int page;
    public QuickAdapter<UserLevelTask> adapter;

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
        return "分数明细";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);

        initRefresh(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always reloads page 1 with load type 2, and the first load below uses
                // load type 0.
                loadTasks(2, 1);
            }
        });

        adapter = new QuickAdapter<UserLevelTask>(R.layout.user_level_task_done_item) {
            @Override
            public void convert(BaseViewHolder helper, UserLevelTask item) {
                helper.setText(R.id.name_tv, item.name);
                helper.setText(R.id.time_tv, TimeUtil.formatBoxedMillis(Long.valueOf(item.time), "yyyy年MM月dd日 HH:mm"));
                helper.setText(R.id.point_tv, "+" + item.point);
            }
        };
        adapter.setLoadMoreListenerFor(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadTasks(2, page + 1);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        loadTasks(0, 1);
    }


    public void loadTasks(final int loadType, final int page) {
        UserLevelApiService service = HttpManager.getInstance().create(UserLevelApiService.class);
        mRxManager.add(service.getTaskRecordList(page, 20),
                new RxSubscriber<HttpResultNew<UserLevelTaskResponse>>(this) {
                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Ends the load-more state and the refresh indicator together, whichever
                        // of the two started this request.
                        adapter.completeLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Only errors that ErrorCode treats as ignorable end load-more. Other
                        // failures leave load-more on and the page field unchanged.
                        if (ErrorCode.isIgnorableError(e)) {
                            adapter.endLoadMore();
                        }
                    }

                    @Override
                    public void onSuccess(HttpResultNew<UserLevelTaskResponse> response) {
                        if (response != null && response.getData() != null
                                && response.getData().items != null) {
                            // The page is stored only here, so it reflects the last page that
                            // actually loaded.
                            TaskRecordListAct.this.page = page;

                            // Page 1 replaces the list, which is how refresh clears old rows;
                            // later pages are appended.
                            if (TaskRecordListAct.this.page == 1) {
                                adapter.setNewData(response.getData().items);
                            } else {
                                adapter.addData(response.getData().items);
                            }
                        }

                        // Paging ends unless exactly 20 items arrive. For example, 7 items ends
                        // load-more, and a missing response, data or items list also ends it.
                        if (response == null || response.getData() == null || response.getData().items == null
                                || response.getData().items.size() != 20) {
                            adapter.endLoadMore();
                        }
                    }
                });
    }
}
