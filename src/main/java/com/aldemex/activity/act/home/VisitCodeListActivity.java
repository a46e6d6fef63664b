/*
 * Shows visitor invitations as a paged list, 20 per request, with pull-to-refresh, load-more, tap
 * to open details and long-press to delete. The field page holds the 1-based page index shared by
 * onResume, the two refresh callbacks and the delete path. Each of these sets or advances page and
 * then calls loadVisitors, whose subscriber replaces the list for page 1 and appends to it
 * otherwise. handleLoadResult then chooses between the empty view and the content, and turns
 * load-more off once a short page arrives. loadVisitors writes into visitorAdapter, so
 * setupAdapter must have run before the first load.
 */
package com.aldemex.activity.act.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.http.response.UserHouse;
import com.aldemex.activity.common.http.response.VisitorsResponse;
import com.aldemex.activity.common.http.response.VisitorsResponse.Visitor;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.utils.EmptyErrorViewHelper;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.List;

@Route(path = "/act/VisitCodeListActivity")
public class VisitCodeListActivity extends BaseCoordinatorLayoutActivity {

    /**
     * Filled by the generated binding class; it stays null until the binding has run.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    QuickAdapter<Visitor> visitorAdapter;

    /**
     * Next page index, starting at 1: a reload sets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets to page 1 and reloads with load type 0. After returning from the
        // create or detail screen, the list is fetched afresh and any earlier paging is dropped.
        page = 1;
        loadVisitors(page, 0);
    }

    @Override
    protected View getContentView() {
        return mRecyclerView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupAdapter();
    }


    @Override
    public void setupRefreshLayout(SmartRefreshLayout refreshLayout) {
        super.setupRefreshLayout(refreshLayout);

        refreshLayout.b(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request and is rolled back in onFail, so a
                // failed load-more retries that page on the next attempt.
                page++;
                loadVisitors(page, 2);
            }

            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                // The other callback restarts paging at page 1; both callbacks pass load type 2.
                page = 1;
                loadVisitors(page, 2);
            }
        });
    }

    /**
     * Builds the bottom invite bar, the header and the list adapter. With no current house the
     * adapter is attached without the house header.
     */
    private void setupAdapter() {

        // Inflated against mRootLayout without attaching, then inserted at child index 1, so it
        // sits right after the root layout's first child.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_add_invite_code, mRootLayout, false);
        // Both the invite row and the add button open the same create screen.
        bottomView.findViewById(R.id.llInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCreateActivity();
            }
        });

        bottomView.findViewById(R.id.imageBtnAddHouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCreateActivity();
            }
        });
        mRootLayout.addView(bottomView, 1);

        visitorAdapter = new QuickAdapter<Visitor>(R.layout.adp_item_home_visitor) {
            @Override
            protected void convert(BaseViewHolder helper, Visitor item) {
                bindVisitor(helper, item);
            }

            protected void bindVisitor(BaseViewHolder helper, Visitor item) {
                helper.setText(R.id.name_tv, item.getVisitor_sex_name());
                // The label and the formatted expire time are joined with a full-width colon.
                helper.setText(R.id.time_tv, getString(R.string.appointment_to_visit_time) + "：" + TimeUtil.formatDateTime(item.expire));
                helper.setText(R.id.tvStatus, item.status_name);
                TextView tvStatus = helper.getView(R.id.tvStatus);
                // The status is turned into a string and parsed back, so its string form must be
                // an integer or parseInt throws. A status of 0 gets colour F6 and any other value
                // gets T3.
                if (Integer.parseInt(String.valueOf(item.status)) == 0) {
                    tvStatus.setTextColor(getResources().getColor(R.color.F6));
                } else {
                    tvStatus.setTextColor(getResources().getColor(R.color.T3));
                }
            }


        };


        UserHouse userHouse = ZZEContext.getInstance().getCurrentHouse();
        if (userHouse != null) {
            String headerTips = "邀请访客到" + userHouse.projectName + " " + userHouse.name;
            visitorAdapter.addHeaderView(createHeaderView(headerTips));
        }
        // Keeps the header shown together with the empty view when there are no rows.
        visitorAdapter.setHeaderAndEmpty(true);


        mRecyclerView.a(ItemDecorationUtil.createSpacingDecoration(this, 16));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VisitCodeListActivity.this, VisitCodeDetailActivity.class);
                // The whole Visitor at the clicked position is handed to the detail screen under
                // the key visitor.
                intent.putExtra("visitor", (Visitor) adapter.getData().get(position));
                startActivity(intent);
            }
        });

        visitorAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the id leaves this listener; the confirmation dialog decides whether the
                // delete request is sent.
                Visitor visitor = (Visitor) adapter.getItem(position);
                //删除访客邀请码
                confirmDelete(visitor.getId());
                // Returning true consumes the event, so a normal click does not fire after the
                // long press.
                return true;
            }
        });

    }

    /**
     * Builds the header in code: full width, 16dp side margins, an 8dp bottom margin and 12sp
     * text, with dp converted to pixels for the device density.
     */
    private TextView createHeaderView(String headerTips) {
        TextView visitorHeaderTv = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.dip2px(this, 16);
        layoutParams.setMargins(margin, 0, margin, DisplayUtil.dip2px(this, 8));
        visitorHeaderTv.setLayoutParams(layoutParams);
        visitorHeaderTv.setText(headerTips);
        visitorHeaderTv.setTextColor(getResources().getColor(R.color.V4_F1));
        visitorHeaderTv.setTextSize(12);
        return visitorHeaderTv;
    }

    /**
     * The parameters shadow the field, so the callbacks below see the page that was requested,
     * while VisitCodeListActivity.this.page is the live counter that onFail compares against.
     * Every request asks for 20 rows, and handleLoadResult relies on that number for its
     * end-of-list test.
     */
    private void loadVisitors(final int page,final int loadType) {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        SubscribeHelper.subscribe(userApiService.getVisitorsHistories(page, 20), new RxSubscriber(this) {

            @Override
            public void onSuccess(Object res) {
                HttpResult<List<VisitorsResponse.Visitor>> result = (HttpResult) res;
                handleResult(result);
            }

            @Override
            public int getLoadType() {
                return loadType;
            }

            protected void handleResult(HttpResult<List<VisitorsResponse.Visitor>> result) {
                // A null result or null data leaves the adapter and the empty/content views as
                // they were.
                if (result == null || result.getData() == null)
                    return;
                Log.d("我的访客记录", "访客记录：" + String.valueOf(result.getData()));
                List<Visitor> visitorList = result.getData();
                // Page 1 or lower replaces the whole list, and later pages are appended. Load-more
                // is re-enabled in both branches, and handleLoadResult may switch it off again.
                if (page <= 1) {
                    visitorAdapter.setNewData(visitorList);
                    setLoadMoreEnabled(visitorAdapter, true);
                } else {
                    visitorAdapter.addData(visitorList);
                    setLoadMoreEnabled(visitorAdapter, true);
                }

                handleLoadResult(visitorList);

            }



            @Override
            public void onEnd() {
                super.onEnd();
                mRefreshLayout.g();
                mRefreshLayout.h();
            }

            @Override
            public void onFail(Throwable e) {
                // Rolls back only a failed load-more, and only if no newer load has changed the
                // counter. If load-more to page 3 fails while the field is still 3, it becomes 2
                // and the next load-more asks for 3 again. If a refresh has reset the field to 1
                // in the meantime, 1 is kept. A failed page-1 load changes nothing.
                if (page > 1 && VisitCodeListActivity.this.page == page) {
                    VisitCodeListActivity.this.page = page - 1;
                }
            }

        });


    }


    /**
     * Emptiness is judged on the whole adapter, but the end-of-list test looks only at the latest
     * page. With 45 invites, pages 1 and 2 bring 20 each and page 3 brings 5; since 5 < 20,
     * load-more is switched off and the content stays shown. An empty page appended after earlier
     * rows also stops load-more.
     */
    private void handleLoadResult(List<VisitorsResponse.Visitor> visitorList) {
        if (visitorAdapter.getData().isEmpty()) {
            showEmptyView();
        } else {
            // fewer items than a full page: nothing more to load
            if (visitorList.size() < 20) {
                mRefreshLayout.h();
                setLoadMoreEnabled(visitorAdapter, false);
            }
            showContentView();
        }
    }


    /**
     * Public, and shared by both buttons of the bottom bar.
     */
    public void startCreateActivity() {
        Intent intent = new Intent(VisitCodeListActivity.this, VisitCodeCreateActivity.class);
        startActivity(intent);
    }

    /**
     * Only the confirm button triggers the delete; the cancel listener is empty.
     */
    private void confirmDelete(int visitorId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a("删除访客邀请码");
        builder.a(getString(R.string.comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteVisitCode(visitorId);
            }
        });
        builder.b("删除后,邀请码将无法使用");
        builder.b(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.c();
    }

    private void deleteVisitCode(int visitorId) {

        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        // Sent with load type 1, unlike the 0 and 2 used for listing.
        SubscribeHelper.subscribe(userApiService.deleteVisitCode(visitorId), new RxSubscriber(this) {
            @Override
            public void onSuccess(Object res) {
                HttpResult result = (HttpResult) res;
                handleResult(result);
            }

            protected void handleResult(HttpResult result) {
                showToast("已删除");
                // After a delete, the field page is reset to 1 and page 1 is loaded, so a later
                // load-more continues from the first page.
                page = 1;
                loadVisitors(page, 2);

            }

            @Override
            public void onFail(Throwable e) {
                // On failure only a toast appears; the list and the page counter are left
                // untouched.
                showToast("删除失败");

            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    private void showEmptyView() {

        // A new helper with the empty-state text and icon is built on every empty result and set
        // as the adapter's empty view.
        EmptyErrorViewHelper emptyErrorViewHelper = new EmptyErrorViewHelper(this, "暂无邀请记录", null, R.mipmap.icon_empty_contentx
                , null, "");
        visitorAdapter.setEmptyView(emptyErrorViewHelper);

    }

    @Override
    public CharSequence getToolbarTitle() {
        return "邀请访客";
    }
}
