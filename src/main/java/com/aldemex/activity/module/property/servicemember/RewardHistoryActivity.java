/*
 * Shows the user's reward history as a paged pull-to-refresh list, requesting 20 rewards at a
 * time. The page field is shared by the first load, the refresh and load-more listeners, and the
 * failure rollback. Refresh resets it to 1, load-more raises it before the request is sent, and a
 * failed request moves it back. Each response goes through handleRewards, which replaces the rows
 * for page 1 and appends later pages. The subscriber's onEnd then settles the refresh layout's
 * spinners and the load-more state.
 */
package com.aldemex.activity.module.property.servicemember;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.utils.EmptyErrorViewHelper;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.oldResponse.RewardResponse;
import com.aldemex.activity.model.oldResponse.Staff;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;

import java.util.List;

public class RewardHistoryActivity extends BaseCoordinatorLayoutActivity {
    public RecyclerView recyclerView;
    public QuickAdapter<RewardResponse.Reward> adapter;
    /**
     * Next page to request, 1-based; it is changed before the request is sent, so onFail has to
     * undo that change through this field.
     */
    public int page = 1;

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.reward_history);

    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_reward_history;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public void initRefresh(final SmartRefreshLayout refresh) {

        super.initRefresh(refresh);
        // Load-more starts enabled; onEnd switches it off after a short last page, and
        // showEmptyView switches it off when the list is empty.
        refresh.setEnableLoadMore(true);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes handleRewards replace the adapter data instead of
                // appending to it.
                page = 1;
                loadRewardHistory(page, 2);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With pages 1 and 2 shown, page becomes 3 here, and a failed request sets it back
                // to 2.
                page++;
                loadRewardHistory(page, 2);
            }
        });
    }

    @Override
    public void initViewsAndEvents(Bundle bundle) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        setRightButton(R.string.help, R.color.V4_F1, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().dispatch(RewardHistoryActivity.this, "https://support.example/app_support/admire_help");
            }
        });
        adapter = new QuickAdapter<RewardResponse.Reward>(R.layout.act_reward_history_item) {

            @Override
            public void convert(BaseViewHolder helper, RewardResponse.Reward item) {


                // staff may be null, and then the avatar and both names are empty strings. preName
                // keeps a null nickname as null for choosing the default image, while nickName
                // turns it into an empty string for the name text.
                Staff staff = item.staff;
                String avatar = staff != null ? staff.avatar : "";
                String preName = staff != null ? staff.nickname : "";
                String nickName = staff != null ? (staff.nickname != null ? staff.nickname : "") : "";
                ImageLoaderProxy.getInstance().loadImage(avatar, (ImageView) helper.getView(R.id.avatar_iv), DefaultImageUtil.getDefaultImageRes(preName));
                // The amount goes through intCentsToYuan, and the status colour and payment label
                // come from the two helpers below, so new status or payment codes must be handled
                // there.
                helper.setText(R.id.name_tv, nickName)
                        .setText(R.id.money_tv, DigitalUtil.intCentsToYuan(item.amount))
                        .setText(R.id.remark_tv, item.remark)
                        .setText(R.id.status_tv, item.status_str)
                        .setTextColor(R.id.status_tv, getStatusColor(item.status))
                        .setText(R.id.time_tv, TimeUtil.formatBoxedMillis(Long.valueOf(item.created), "yyyy/MM/dd HH:mm:ss"))
                        .setText(R.id.pay_method_tv, getPayMethodName(item.pay_method));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.V4_F5, R.dimen.margin_10));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The first load uses the field's initial value 1 and load type 0, while the refresh and
        // load-more paths pass 2.
        loadRewardHistory(page, 0);
    }

    /**
     * Gives a label for each of the two known codes. Any other value, null included, gets the
     * fallback label, because equals is called on the constants.
     */
    public final String getPayMethodName(String payMethod) {
        if ("hsbank".equals(payMethod)) {
            return "余额";
        } else if ("wechat".equals(payMethod)) {
            return "微信";
        } else {
            return "未知";
        }
    }

    /**
     * Statuses 20 and 30 use the normal text colour; every other value uses the error colour.
     */
    public final int getStatusColor(int status) {
        if (status == 20 || status == 30) {
            return ContextCompat.getColor(this, R.color.greyishBrown);
        } else {
            return ContextCompat.getColor(this, R.color.reward_history_status_error_text_color);
        }
    }

    private void loadRewardHistory(final int page, final int loadType) {
        PropertyApiService apiService = HttpManager.getInstance().create(PropertyApiService.class);
        // The page size of 20 is also assumed by onSuccess, handleRewards and onFail, so all of
        // them must change together.
        mRxManager.add(apiService.getRewardHistory("", "", page, 20),
                new RxSubscriber<HttpResultNew<RewardResponse>>(this) {
                    // Set only in onSuccess; it stays false for a response without data, so onEnd
                    // then leaves load-more enabled.
                    private boolean noMore;

                    @Override
                    public int getLoadType() {
                        return loadType;
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Both spinners are finished because this subscriber serves the first
                        // load, refresh and load-more alike.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        if (noMore) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The page parameter is a copy taken at call time, so the rollback has to
                        // go through the field. A failed page 1 puts back the pages already shown.
                        if (RewardHistoryActivity.this.page > 1) {
                            RewardHistoryActivity.this.page--;
                        } else {
                            // With 45 rows shown, integer division gives 45 / 20 = 2, so the next
                            // load-more asks for page 3.
                            RewardHistoryActivity.this.page = adapter.getData().size() / 20;
                        }
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onSuccess(HttpResultNew<RewardResponse> rewardResponseHttpResultNew) {
                        // True only when the data and its list exist and hold fewer than 20 items.
                        // For example, 7 items on page 3 mark the end, while exactly 20 items keep
                        // load-more on even if no later page has rows.
                        noMore = rewardResponseHttpResultNew.getData() != null && rewardResponseHttpResultNew.getData().rewards != null && rewardResponseHttpResultNew.getData().rewards.size() < 20;
                        if (rewardResponseHttpResultNew.getData() != null) handleRewards(page, rewardResponseHttpResultNew.getData().rewards);
                    }
                });
    }


    private void handleRewards(int page, List<RewardResponse.Reward> rewards) {
        if (rewards != null) {
            // Page 1 or lower replaces the rows so a refresh drops stale data; later pages are
            // appended.
            if (page <= 1) {
                adapter.setNewData(rewards);
            } else {
                adapter.addData(rewards);
            }
            if (rewards.size() < 20) {
                adapter.loadMoreEnd();
            }

        }
        // Also checked when rewards is null, so a first page without a list still shows the empty
        // view, while an empty later page keeps the rows already shown.
        if (adapter.getData().isEmpty()) {
            showEmptyView();
        }
    }

    /**
     * 显示空数据视图
     */
    public final void showEmptyView() {
        EmptyErrorViewHelper emptyErrorViewHelper = new EmptyErrorViewHelper(this,
                getString(R.string.no_data),
                null,
                R.mipmap.icon_empty_contentx,
                null,
                "");
        adapter.setEmptyView(emptyErrorViewHelper);
        // Load-more is switched off on both the adapter and the refresh layout, so pulling up no
        // longer requests more pages.
        setEnableLoadMore(adapter, false);
        mRefreshLayout.setEnableLoadMore(false);
    }
}
