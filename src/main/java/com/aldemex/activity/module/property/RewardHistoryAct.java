/*
 * Shows the user's reward records as a paged list of 10 per request, with pull-to-refresh and
 * load-more. initViewsAndEvents builds the adapter, the empty view and the listeners, then loads
 * the first page. loadRewardHistory is the single request path for the first load, refresh and
 * load-more. pageIndex is shared by all these paths and counts the pages already shown, so each
 * request asks for page pageIndex + 1 and each success advances it. A refresh resets pageIndex to
 * 0 and keeps the old value in shownPages, which a failure puts back.
 */
package com.aldemex.activity.module.property;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.model.oldResponse.RewardResponse;
import com.aldemex.activity.utils.ImageLoadUtils;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.utils.TimeFormatUtils;
import com.aldemex.activity.widget.itemdecoration.DividerDecoration;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResult;

import java.util.Collection;
import java.util.List;

@NBSInstrumented
public class RewardHistoryAct extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BaseMemberAdapter<RewardResponse.Reward> adapter;

    //第1页
    private int pageIndex = 0;
    // Pages shown before a refresh, put back if the refresh fails.
    private int shownPages = 0;

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.reward_history);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reward_history;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new BaseMemberAdapter<RewardResponse.Reward>(R.layout.act_reward_history_item) {
            @Override
            protected void a(c_2 helper, RewardResponse.Reward item) {
                // A reward without staff data shows an empty avatar URL and an empty name; a staff
                // record with a null nickname also shows an empty name.
                String name = item.staff != null?item.staff.avatar:"";
                String nickName = item.staff != null && item.staff.nickname != null?item.staff.nickname:"";
                ImageLoadUtils.load(name, (ImageView) helper.d(R.id.avatarImageView));
                helper.a(R.id.nameTextView, nickName)
                        .a(R.id.moneyTextView, MoneyUtils.format(item.amount))
                        .a(R.id.remarkTextView, item.remark)
                        .a(R.id.statusTextView, item.status_str)
                        .d(R.id.statusTextView, getStatusColor(item.status))
                        .a(R.id.timeTextView, TimeFormatUtils.format(Long.valueOf(item.created), "yyyy/MM/dd HH:mm:ss"))
                        .a(R.id.payMethodTextView, getPayMethodName(item.pay_method));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.a(DividerDecoration.create(this, R.color.white_four, R.dimen.margin_10));
        recyclerView.setAdapter(adapter);
        // Item clicks are accepted but do nothing.
        adapter.a(new b_2.a_2() {
            @Override
            public void a(b_2 adapter, View view, int position) {
            }
        });
        // Load-more runs through the adapter with the list attached. It requests the next page
        // using the same load type, 2, as a refresh.
        adapter.a(new b_2.d() {
            @Override
            public void a() {
                loadRewardHistory(2);
            }
        }, recyclerView);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty_view, null);
        ((ImageView)emptyView.findViewById(R.id.ivMineEmptyPoster)).setImageResource(R.mipmap.icon_empty_currency);
        ((TextView)emptyView.findViewById(R.id.tvEmptyHint)).setText("还没有赞赏记录");
        adapter.d(emptyView);
        // Load-more on the refresh layout is off because paging goes through the adapter listener
        // above.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                // Example: with three pages shown, shownPages becomes 3 and pageIndex becomes 0,
                // so the request asks for page 1.
                shownPages = pageIndex;
                pageIndex = 0;
                loadRewardHistory(2);
            }
        });
        // Only this first load uses load type 0, which getLoadType returns to ApiCallback.
        loadRewardHistory(0);
    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }


    private void loadRewardHistory(final int loadType) {
        final PropertyApiService propertyApiService = ApiClient.getInstance().create(PropertyApiService.class);
        // Page numbers sent start at 1, and 10 is both the page size and the threshold used in
        // onSuccess.
        mRxManager.add(propertyApiService.getRewardHistory("", "", pageIndex + 1, 10), new ApiCallback<ApiResult<RewardResponse>>() {
            @Override
            protected int getLoadType() {
                return loadType;
            }

            @Override
            protected void onSuccess(ApiResult<RewardResponse> data) {
                // Advancing first lets pageIndex == 1 mark the first page, whether it came from
                // the initial load or from a refresh.
                pageIndex ++;
                List<RewardResponse.Reward> list = data.getData().rewards;
                if(pageIndex == 1) {
                    adapter.a(list);
                }else{
                    // The cast makes the compiler choose the adapter's Collection overload, unlike
                    // the List call used for page 1.
                    adapter.a((Collection<RewardResponse.Reward>) list);
                }

                // A page of 7 items calls adapter.i, and a full page of 10 calls adapter.j, so the
                // size of the latest reply picks the branch.
                if(list.size() < 10){
                    adapter.i();
                } else {
                    adapter.j();
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // Only a failed refresh, with pageIndex reset to 0, restores the count. In the
                // three-page example a failure sets it back to 3, so the next load-more asks for
                // page 4. A failed first load leaves it at 0 because shownPages is still 0, and a
                // failed load-more leaves pageIndex unchanged.
                if (pageIndex == 0) pageIndex = shownPages;
                adapter.k();
            }

            // Runs after success or failure; it clears the pull-to-refresh spinner.
            @Override
            public void onEnd() {
                super.onEnd();
                mRefreshLayout.f();
            }
        });
    }

    /**
     * Statuses 20 and 30 get the greyish brown colour; every other value gets the error text
     * colour.
     */
    private int getStatusColor(int status) {
        int color;
        switch (status) {
            case 20:
            case 30:
                color = ContextCompat.c(this, R.color.greyishBrown);
                break;
            default:
                color = ContextCompat.c(this, R.color.reward_history_status_error_text_color);
        }
        return color;
    }

    private String getPayMethodName(String payMethod) {
        // Calling equals on the literal means a null payMethod falls through to 未知 instead of
        // throwing.
        if ("hsbank".equals(payMethod)) {
            return "余额";
        } else if ("wechat".equals(payMethod)) {
            return "微信";
        } else {
            return "未知";
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This and the lifecycle overrides below report each stage to the NBS trace engine or
        // state monitor around the matching super call.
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
