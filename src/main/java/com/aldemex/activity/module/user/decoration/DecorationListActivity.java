/*
 * Shows the user's decoration registrations as a paged list of twenty per request, with
 * pull-to-refresh and load-more. initViewsAndEvents wires the list, the add menu and item taps.
 * onResume and the refresh listener call requestList, whose success path stores the page number
 * and passes the response to updateList. updateList appends or replaces adapter data and switches
 * load-more and the empty state. The page field is the only paging state and changes only in
 * onSuccess, so a failed load-more asks for the same next page again.
 */
package com.aldemex.activity.module.user.decoration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.component.LottieInteractorView;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.model.oldResponse.DecorationResponse;
import com.aldemex.activity.module.user.decoration.adapter.DecorationListAdapter;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.varyview.IInteractorView;

@Route(path = "/app/DecorationListActivity")
public class DecorationListActivity extends BaseCoordinatorLayoutActivity {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public DecorationListAdapter adapter;
    /**
     * Last page number that loaded successfully; starts at 1 and is used by onLoadMore to pick the
     * next page.
     */
    public int page = 1;

    /**
     * False until the first onResume finishes, which lets onResume tell the initial load apart
     * from later reloads.
     */
    public boolean hasResumed = false;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return "装修登记";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);

        // Opens the apply screen; when the user comes back, the later-resume branch of onResume
        // reloads page 1.
        showRightTvMenu("添加装修登记", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(DecorationApplyActivity.class);
            }
        });

        adapter = new DecorationListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.V4_F5, 10.0F, true));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.V4_F5));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestList(1, 2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last successful one: with page 2 loaded this
                // requests 3, and the field only becomes 3 if that reply succeeds.
                requestList(page + 1, 2);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is read from the callback's adapter by position; a null item is
                // ignored rather than opening an empty detail screen.
                DecorationResponse.ItemsBean itemsBean = (DecorationResponse.ItemsBean) adapter.getData().get(position);
                if (itemsBean == null) {
                    return;
                }
                int id = itemsBean.getId();
                Bundle bundle = new Bundle();
                // The detail screen receives only the registration id, under the key "id".
                bundle.putInt("id", id);
                readyGo(DecorationApplyDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public IInteractorView getInteractorView(View contentView) {
        // Replaces the default empty state so the icon, message, sub-message and retry button are
        // shown or hidden per call.
        return new LottieInteractorView(this, contentView) {
            @Override
            public void showEmpty(String message, int resId, String subMessage, View.OnClickListener retryListener) {
                View emptyView = layoutManager.getEmptyView();
                if (null != emptyView) {
                    if (emptyView instanceof LinearLayout) {
                        LinearLayout linearLayout = (LinearLayout) emptyView;
                        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    }

                    ImageView iconImg = emptyView.findViewById(R.id.message_icon);
                    // A resId of 0 or below hides the icon instead of showing a blank image.
                    if (resId > 0) {
                        iconImg.setVisibility(View.VISIBLE);
                        iconImg.setImageResource(resId);
                    } else {
                        iconImg.setVisibility(View.GONE);
                    }

                    TextView messageTv = emptyView.findViewById(R.id.message_tv);
                    if (!TextUtils.isEmpty(message)) {
                        messageTv.setVisibility(View.VISIBLE);
                        messageTv.setText(message);
                        // Size and colour are set each time a message is shown, overriding the
                        // layout's defaults for this screen.
                        messageTv.setTextSize(28);
                        messageTv.setTextColor(ContextCompat.getColor(DecorationListActivity.this, R.color.V4_F1));
                    } else {
                        messageTv.setVisibility(View.GONE);
                    }

                    TextView scheduleInfo = emptyView.findViewById(R.id.schedule_info_tv);
                    if (!TextUtils.isEmpty(subMessage)) {
                        scheduleInfo.setVisibility(View.VISIBLE);
                        scheduleInfo.setText(subMessage);
                    } else {
                        scheduleInfo.setVisibility(View.GONE);
                    }

                    View retryBtn = emptyView.findViewById(R.id.refresh_btn);
                    // The retry button is hidden on every call, so any retryListener passed in
                    // never appears here.
                    retryBtn.setVisibility(View.GONE);
                }

                // Runs even when no empty view exists, so the empty state still switches in
                // without the custom styling.
                layoutManager.showEmpty();
            }
        };
    }

    @Override
    public View getLoadingTargetView() {
        // asked for before initViewsAndEvents sets the field
        return findViewById(R.id.refresh_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads the stored page, which is still 1, with load type 0.
        if (!hasResumed) {
            // Runs on every resume, so returning from the add or detail screens reloads the
            // first page and shows any change.
            requestList(page, 0);
        } else {
            // Every later resume reloads page 1 with load type 2; because page 1 replaces the data
            // in updateList, items from further pages are dropped.
            requestList(1, 2);
        }
        hasResumed = true;
    }

    /**
     * The page parameter shadows the field, which is overwritten only in onSuccess. loadType is
     * passed to RxSubscriber through getLoadType.
     */
    private void requestList(final int page, final int loadType) {
        UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
        // Asks for 20 items per page; updateList uses the same 20 to decide whether more pages may
        // exist.
        mRxManager.add(userApiService.getDecorationList(page, 20),
                new RxSubscriber<HttpResultNew<DecorationResponse>>(this) {
                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Both the refresh and load-more indicators are stopped, whichever one
                        // started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Marks load-more as failed, then as ended, and stops the refresh
                        // indicator; page is left unchanged.
                        adapter.loadMoreFail();
                        adapter.loadMoreEnd();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(HttpResultNew<DecorationResponse> value) {
                        // A null result shows the empty record. A result whose data is null
                        // reaches updateList, which returns and leaves the list as it was.
                        if (null != value) {
                            DecorationResponse response = value.getData();

                            DecorationListActivity.this.page = page;

                            updateList(DecorationListActivity.this.page, response);
                        } else {
                            showEmptyRecord();
                        }
                    }
                });
    }

    public final void showEmptyRecord() {
        showEmpty("暂无装修登记", R.mipmap.decoration_norecord, "立即点击右上角“添加装修登记”按钮添加吧", null);
    }

    public final void updateList(int page, DecorationResponse response) {
        // Returns if the views are not set up yet.
        if (refreshLayout == null) {
            return;
        }
        if (response == null) {
            return;
        }
        // Pages after the first are appended; page 1, from a refresh or resume, replaces the whole
        // list.
        if (page > 1) {
            adapter.addData(response.getItems());
        } else {
            adapter.setNewData(response.getItems());
        }
        // A short page ends paging. For example, 7 items disables load-more, while exactly 20
        // keeps it on even if the server has no more.
        if (response.getItems().size() < 20) {
            refreshLayout.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        // Checks all adapter data, not only this page, so an empty later page does not hide rows
        // that are already loaded.
        if (adapter.getData().isEmpty()) {
            showEmptyRecord();
            mCollapsingToolbarLayout.setTitle("");
        } else {
            mCollapsingToolbarLayout.setTitle("装修登记");
            restore();
        }
    }
}
