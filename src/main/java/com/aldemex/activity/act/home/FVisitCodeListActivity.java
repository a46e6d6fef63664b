/*
 * Lists visitor invitation codes ten per page, with pull-to-refresh, load-more, a bottom entry for
 * creating a code, a tap to open a code's detail screen and a long press to delete. Every resume
 * resets pageNum to 1 and reloads, so the list is up to date after returning from the create or
 * detail screens. loadVisitors passes its result to onVisitorsLoaded, which replaces or appends
 * the adapter data and turns load-more off when a page is short. A confirmed delete calls
 * deleteVisitor, which reloads from page 1 on success. The pageNum field is shared by the refresh
 * listener, the failure rollback and the delete path.
 */
package com.aldemex.activity.act.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.model.oldResponse.VisitorsResponse;
import com.aldemex.activity.model.oldResponse.VisitorsResponse.Visitor;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.HttpResult;

import java.util.Collection;
import java.util.List;

@NBSInstrumented
public class FVisitCodeListActivity extends BaseActivity implements TraceFieldInterface {

    BaseMemberAdapter<Visitor> visitorAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.content_layout)
    android.widget.LinearLayout mContentLayout;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * One-based page of the latest request; the load methods take the page as a parameter and
     * write this field back only on rollback or reset.
     */
    int pageNum=1;

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first, reloads from page 1 and replaces whatever pages were
        // shown.
        pageNum=1;
        loadVisitors(pageNum);
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_home_f_visitor;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return "访客邀请";
    }

    @Override
    protected void initViewsAndEvents() {
        // The adapter is set up before the refresh listeners, so any refresh result finds
        // visitorAdapter assigned.
        setupAdapter();
        initRefreshLayout();
    }

    protected void initRefreshLayout() {
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more requests the next page; loadVisitors rolls the field back if that page
                // fails.
                pageNum++;
                loadVisitors(pageNum);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                loadVisitors(pageNum);
            }
        });
    }

    private void setupAdapter() {

        // Inflated against mContentLayout for its layout params but not attached, then inserted at
        // index 1, right after the content layout's first child.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_add_invite_code, mContentLayout, false);
        view.findViewById(R.id.llInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onNewInvite();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mContentLayout.addView(view, 1);

        visitorAdapter = new BaseMemberAdapter<Visitor>(R.layout.adp_item_home_visitor) {
            @Override
            protected void convert(BaseViewHolder helper, Visitor item) {
                helper.setText(R.id.tvName, item.getVisitor_sex_name());
                // The expiry line shows the localized expire label, a colon, and the expire value
                // formatted by TimeUtil.
                helper.setText(R.id.timeTextView, getString(R.string.str_expire) + "：" + com.aldemex.activity.common.utils.TimeUtil.formatChineseDateTime(item.expire));
                helper.setText(R.id.tvStatus, item.status_name);

                //改变状态颜色

                TextView statusTextView = (TextView) helper.getView(R.id.tvStatus);
                // The status is turned into text and parsed, so it must print as an integer; 0
                // gets colour F6 and any other number gets T3.
                if (Integer.parseInt(String.valueOf(item.status)) == 0) {
                    statusTextView.setTextColor(getResources().getColor(R.color.F6));
                } else {
                    statusTextView.setTextColor(getResources().getColor(R.color.T3));
                }
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped Visitor is passed to the detail screen as the "visitor" extra.
                Intent intent = new Intent(FVisitCodeListActivity.this, com.aldemex.activity.module.home.VisitCodeDetailActivity.class);
                Visitor visitor = (Visitor) adapter.getData().get(position);
                intent.putExtra("visitor", visitor);
                startActivity(intent);
            }
        });

        visitorAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press asks for confirmation before deleting; returning true consumes
                // the event.
                VisitorsResponse.Visitor item = (VisitorsResponse.Visitor) adapter.getItem(position);
                // Only the id is passed on; the dialog's confirm button then deletes by that id.
                confirmDelete(item.getId());
                return true;
            }
        });
    }

    private void loadVisitors(final int pageNum) {

        // A new service proxy is created on each load from the shared ApiClient.
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // Requests the given page with a page size of 10, which matches the short-page test in
        // onVisitorsLoaded.
        mRxManager.add(apiService.getVisitorsHistories(pageNum, 10),
                new ApiCallback() {


                    @Override
                    public void onSuccess(Object o) {
                        HttpResult<List<Visitor>> rsp = (HttpResult<List<Visitor>>) o;
                        handleVisitors(rsp);
                    }

                    @Override
                    public int getLoadType() {
                        return 2;
                    }

                    protected void handleVisitors(HttpResult<List<Visitor>> rsp) {
                        // Nothing is rendered when the response or its data is null.
                        if (rsp != null && rsp.getData() != null) {

                            Log.d("我的访客记录", "访客记录：" + String.valueOf(rsp.getData()));
                            if (rsp.getData() != null) {
                                // The page number passed in, not the field, decides whether to
                                // replace or append.
                                onVisitorsLoaded(pageNum, rsp.getData());
                                restoreContent();
                            }
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The parameter shadows the field, so the rollback writes through
                        // FVisitCodeListActivity.this. A failed page 2 sets the field back to 1; a
                        // failed page 1 leaves it unchanged.
                        if (pageNum > 1) {
                            FVisitCodeListActivity.this.pageNum = pageNum - 1;
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Both indicators are stopped, whichever gesture started this load.
                        super.onEnd();
                        //结束刷新
                        mRefreshLayout.finishRefreshing();
                        mRefreshLayout.finishLoadmore();
                    }
                });
    }

    private void onVisitorsLoaded(int pageNum, List<Visitor> visitors) {

        if (visitors != null) {
            //添加数据
            if (pageNum <= 1) {
                // Page 1 replaces the data and turns load-more back on, since a short earlier page
                // may have turned it off.
                visitorAdapter.setNewData(visitors);
                mRefreshLayout.setEnableLoadmore(true);
            } else {
                visitorAdapter.addData((Collection) visitors);
                mRefreshLayout.setEnableLoadmore(true);
            }
            // A page with fewer than 10 items is the last one. For example, 4 items on page 3 are
            // appended, then load-more is finished and disabled until the next page-1 load.
            if (visitors.size() < 10) {
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.setEnableLoadmore(false);
            }
        }

        //显示空布局
        if (visitorAdapter.getData().isEmpty()) {
            showEmptyView();
        }
    }

    public void onNewInvite() {
        startActivity(new Intent(this, com.aldemex.activity.module.home.VisitCodeCreateActivity.class));
    }

    private void confirmDelete(final int id) {
        // Confirmation dialog: the positive button deletes by id, and the negative button only
        // closes the dialog.
        androidx.appcompat.app.AlertDialog.Builder a_ = new androidx.appcompat.app.AlertDialog.Builder(this);
        a_.setTitle("删除访客邀请码");
        a_.setPositiveButton(getString(R.string.comfirm), new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteVisitor(id);
                    }
                });

        a_.setMessage("删除后,邀请码将无法使用");
        a_.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        a_.show();
    }

    private void deleteVisitor(final int id) {

        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // The callback is built with the activity; success shows a toast and reloads, and failure
        // shows a toast only.
        mRxManager.add(apiService.deleteVisitCode(id), new ApiCallback(this) {
            @Override
            public void onSuccess(Object o) {
                HttpResult rsp = (HttpResult) o;
                handleDeleteResult(rsp);
            }

            protected void handleDeleteResult(HttpResult rsp) {
                showToast("已删除");
                //删除完成后，要刷新一下列表
                FVisitCodeListActivity.this.pageNum = 1;
                loadVisitors(1);
            }

            @Override
            public void onFail(Throwable e) {
                showToast("删除失败");
            }
        });
    }

    private void restoreContent() {
        // Delegates to the base class restore.
        this.restore();
    }

    private void showEmptyView() {
        showEmpty("暂无邀请码", 0, "", null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts after super.onCreate; the hooks below report to the NBS classes before
        // calling the superclass.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
