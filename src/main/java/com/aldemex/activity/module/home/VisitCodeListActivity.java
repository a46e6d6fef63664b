/*
 * Shows a paged list of visitor invite codes and lets the user create, open or delete them.
 * loadVisitors is the only fetch path, and every load asks for 20 rows. Resume and pull-to-refresh
 * ask for page 1, and pulling up asks for the page after pageIndex. pageIndex is the shared
 * cursor, and it changes only when a page arrives. Page 1 replaces the adapter data and later
 * pages are appended; a non-empty list whose latest batch is shorter than 20 rows turns load-more
 * off. A long press asks for confirmation, deletes the code through the API and then reloads page
 * 1.
 */
package com.aldemex.activity.module.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.utils.EmptyErrorViewHelper;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.baseui.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.VisitorsResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;

import java.util.List;

/**
 * 邀请码列表
 */
@Route(path = "/property/invite/list")
public class VisitCodeListActivity extends BaseCoordinatorLayoutActivity {

    /**
     * ButterKnife fills this in initViewsAndEvents and it is null before then; it is also the view
     * that the base class's loading state covers.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built once in setupContent; the loadVisitors callbacks replace or extend its data and
     * handleLoadResult reads the whole list from it.
     */
    QuickAdapter<VisitorsResponse.Visitor> visitorAdapter;
    /**
     * Number of the last page that loaded; it starts at 1 and is reset to 1 before each full
     * reload.
     */
    int pageIndex = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the front, for example after creating a code, rebuilds the list from page
        // 1 with load type 0.
        pageIndex = 1;
        loadVisitors(pageIndex, 0);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupContent();
    }

    @Override
    public CharSequence getTopTitle() {
        return "访客邀请";
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    public void initRefresh(SmartRefreshLayout v) {
        super.initRefresh(v);
        // Allows the pull-up gesture; handleLoadResult turns it off again once a short page shows
        // the end of the data.
        v.setEnableLoadMore(true);
        v.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is only advanced once the page has loaded, so a failed load-more asks
                // for the same page on the next pull.
                loadVisitors(pageIndex + 1, 2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down discards the cursor and refetches the first page with load type 2.
                pageIndex = 1;
                loadVisitors(pageIndex, 2);
            }
        });
    }

    /**
     * Adds the bottom invite bar, builds the adapter with its house header, and wires item clicks.
     * With no current house the adapter is attached without the house header.
     */
    private void setupContent() {
        // The view is inflated without attaching (false) so that it can be inserted at a chosen
        // index below.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_add_invite_code, mContentLayout, false);
        // This view and the add button below both open the same create screen.
        bottomView.findViewById(R.id.llInvite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateVisitCode();
            }
        });
        bottomView.findViewById(R.id.imageBtnAddHouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateVisitCode();
            }
        });
        // Index 1 puts the bar right after the first child of the content layout.
        mContentLayout.addView(bottomView, 1);

        visitorAdapter = new QuickAdapter<VisitorsResponse.Visitor>(R.layout.adp_item_home_visitor) {
            @Override
            protected void convert(BaseViewHolder helper, VisitorsResponse.Visitor item) {
                bindVisitor(helper, item);
            }

            protected void bindVisitor(BaseViewHolder holder, VisitorsResponse.Visitor item) {
                holder.setText(R.id.name_tv, item.getVisitor_sex_name());
                // The expire value is formatted as a Chinese date-time and shown after the
                // localized label and a full-width colon.
                holder.setText(R.id.time_tv, getString(R.string.appointment_to_visit_time) + "：" + TimeUtil.formatChineseDateTime(item.expire));
                holder.setText(R.id.tvStatus, item.status_name);
                TextView tv = holder.getView(R.id.tvStatus);
                // The status is compared through its text form: a status of 0 gets the visited
                // color, and any other integer gets the V4_F3 color.
                if (Integer.parseInt(String.valueOf(item.status)) == 0) {
                    tv.setTextColor(getResources().getColor(R.color.color_visited));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.V4_F3));
                }
            }
        };
        // With a main house, a header shows its project name and house name joined by a space;
        // without one, no header is added.
        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        String headerText = "";
        if (userHouse != null) {
            headerText = userHouse.projectName + " " + userHouse.name;
            visitorAdapter.addHeaderView(createHeaderView(headerText));
        }
        // Keeps the house header on screen when the empty view is shown instead of rows.
        visitorAdapter.setHeaderAndEmpty(true);

        // Dividers are inset 16dp on the left and 0 on the right, and one is also drawn after the
        // last row.
        HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration
                .Builder(this)
                .color(ContextCompat.getColor(this, R.color.divide_color))
                .sizeResId(R.dimen.divide_height)
                .margin(DisplayUtil.dip2px(this, 16), 0)
                .showLastDivider()
                .build();
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(visitorAdapter);
        visitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VisitCodeListActivity.this, VisitCodeDetailActivity.class);
                // The whole Visitor object goes to the detail screen under the "visitor" key, so
                // it must be storable as an intent extra.
                intent.putExtra("visitor", (VisitorsResponse.Visitor) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        visitorAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                VisitorsResponse.Visitor visitor = (VisitorsResponse.Visitor) adapter.getItem(position);
                // Only the visitor's id goes to the dialog; nothing is removed until the user
                // confirms.
                showDeleteConfirm(visitor.getId());
                // Returning true consumes the event, so a normal click does not also fire
                // after the long press.
                return true;
            }
        });
    }

    /**
     * Builds the house header: full width, 16dp side margins, an 8dp bottom margin and 12sp text.
     */
    private TextView createHeaderView(String headerTexT) {
        TextView headerText = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int x16 = DisplayUtil.dip2px(this, 16);
        int x8 = DisplayUtil.dip2px(this, 8);
        layoutParams.setMargins(x16, 0, x16, x8);
        headerText.setLayoutParams(layoutParams);
        headerText.setText(headerTexT);
        headerText.setTextColor(getResources().getColor(R.color.V4_F1));
        headerText.setTextSize(12);
        return headerText;
    }

    /*****************************业务实现区域*****************************/

    private void loadVisitors(int page, int loadType) {
        // Requests page number page with a page size of 20; the subscription is added to
        // mRxManager together with a subscriber that carries the caller's loadType.
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(userApiService.getVisitorsHistories(page, 20),
                new RxSubscriber<HttpResult<List<VisitorsResponse.Visitor>>>(this) {
                    @Override
                    protected void onSuccess(HttpResult<List<VisitorsResponse.Visitor>> result) {
                        // A null result or null data returns early, so neither pageIndex nor the
                        // list changes.
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        List<VisitorsResponse.Visitor> visitorsInfos = result.getData();
                        // The cursor moves only here. For example, with pageIndex 2 a load-more
                        // asks for page 3; on success pageIndex becomes 3 and the third batch is
                        // appended.
                        pageIndex = page;
                        // Page 1, or anything below it, replaces the rows. Higher pages are added
                        // to the end.
                        if (page <= 1) {
                            visitorAdapter.setNewData(visitorsInfos);
                            setEnableLoadMore(visitorAdapter, true);
                        } else {
                            visitorAdapter.addData(visitorsInfos);
                            setEnableLoadMore(visitorAdapter, true);
                        }
                        handleLoadResult(visitorsInfos);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // On failure the error view offers a retry that requests the same page
                        // again, this time with load type 0.
                        showError("信息加载出错", R.mipmap.icon_error_nointernet, "重新连接",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadVisitors(page, 0);
                                    }
                                });
                    }

                    @Override
                    public void onEnd() {
                        // Both indicators are stopped because this path serves refresh, load-more
                        // and plain loads alike.
                        super.onEnd();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public int getLoadType() {
                        return loadType;
                    }
                });
    }

    /**
     * 处理加载结果
     */
    private void handleLoadResult(List<VisitorsResponse.Visitor> visitorsInfos) {
        // This checks the whole adapter rather than the new batch, so an empty later page does not
        // hide rows that are already loaded.
        if (visitorAdapter.getData().isEmpty()) {
            //show empty view
            showEmptyView();
        } else {
            // A batch under 20 rows marks the last page. For example, 13 rows on page 3 end
            // load-more and turn off the pull-up gesture.
            if (visitorsInfos.size() < 20) {
                visitorAdapter.loadMoreEnd();
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setEnableLoadMore(false);
            }
            restore();
        }
    }

    /**
     * Opens the create screen. onResume reloads page 1 when the user comes back, so a new code
     * shows up in the list.
     */
    public void openCreateVisitCode() {
        Intent intent = new Intent(this, VisitCodeCreateActivity.class);
        startActivity(intent);
    }

    /**
     * The delete runs only from the positive button; cancelling does nothing.
     */
    private void showDeleteConfirm(int id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除访客邀请码");
        builder.setPositiveButton(getString(R.string.comfirm)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteVisitCode(id);
                    }
                });

        builder.setMessage("删除后,邀请码将无法使用");
        // The negative button's handler is empty, so cancelling only dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Deletes the code by id with load type 1.
     */
    private void deleteVisitCode(int id) {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(userApiService.deleteVisitCode(id),
                new RxSubscriber<HttpResult>(this) {
                    @Override
                    protected void onSuccess(HttpResult result) {
                        showToast("已删除");
                        // Reloads from page 1; pageIndex is set back to 1 once that page loads, so
                        // the next load-more continues from page 2.
                        loadVisitors(1, 2);
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // A failed delete only shows a toast; the list stays as it was.
                        showToast("删除失败");
                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }
                });
    }

    /**
     * Shows the empty-list view with the visitor icon; with setHeaderAndEmpty set, the house
     * header stays above it.
     */
    private void showEmptyView() {
        EmptyErrorViewHelper emptyView = new EmptyErrorViewHelper(VisitCodeListActivity.this,
                "暂无邀请记录",
                null,
                R.mipmap.icon_empty_vistor, null, "");
        visitorAdapter.setEmptyView(emptyView);
    }
}
