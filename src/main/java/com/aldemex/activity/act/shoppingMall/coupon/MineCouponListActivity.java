/*
 * Shows all of the user's coupons in one scrolling list from CouponApiService.getCouponList, and
 * each coupon's status sets how its row looks. initViews builds the adapter, attaches it to the
 * RecyclerView and starts the first load. The refresh listener set up in setupRefresh reloads
 * through the same loadCoupons. A non-empty result replaces the adapter data and shows the
 * content, while null or empty data shows the empty view. Tapping a coupon with status 1 opens
 * CouponDetailActivity with that coupon passed as a Serializable extra.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import android.content.Intent;
import android.os.Bundle;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CouponApiService;
import com.aldemex.activity.model.oldResponse.GetCouponListResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.widget.view.SmartRefreshLayout;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.List;

/**
 * 我的优惠券
 * 该页面包含未使用，已使用，已过期，共3种优惠券
 */
@Deprecated
@Route(path = "/act/MineCouponListActivity")
public class MineCouponListActivity extends BaseCoordinatorLayoutActivity {

    @BindView(R.id.rvMyCoupons)
    public RecyclerView rvMyCoupons;

    /**
     * Created once in initAdapter; each successful load replaces its whole data set through
     * setNewData rather than appending to it.
     */
    public QuickAdapter<GetCouponListResponse.ResultBean> adapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    public void setupRefresh(SmartRefreshLayout refreshView) {
        // The base setup runs first; the listener installed after it replaces any listener set
        // there.
        super.setupRefresh(refreshView);
        refreshLayout.b(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void a(RefreshLayout refreshLayout) {

            }

            @Override
            public void b(RefreshLayout refreshLayout) {
                // Only this callback reloads the list; the other callback is empty, so it starts
                // no request.
                loadCoupons();
            }
        });
    }

    private void initAdapter() {
        // Each row inflates item_coupon; convert hands the work to bindItem.
        adapter = new QuickAdapter<GetCouponListResponse.ResultBean>(R.layout.item_coupon) {
            @Override
            protected void convert(BaseViewHolder helper, final GetCouponListResponse.ResultBean item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, final GetCouponListResponse.ResultBean item) {
                // A null item returns early, so a recycled row keeps whatever the previous coupon
                // left in its views.
                if (item == null) {
                    return;
                }

                PercentRelativeLayout percentRelativeLayout = helper.getView(R.id.percentRelativeLayout);
                TextView tvCouponPrice = helper.getView(R.id.tvCouponPrice);
                TextView tvCouponContent = helper.getView(R.id.tvCouponContent);
                TextView tvCouponUseTime = helper.getView(R.id.tvCouponUseTime);
                TextView tvUseCoupon = helper.getView(R.id.tvUseCoupon);
                ImageView imgCouponUsed = helper.getView(R.id.imgCouponUsed);
                ImageView imgCouponOverdue = helper.getView(R.id.imgCouponOverdue);

                String tvCouponPriceValue;
                // Type 1 shows a price with a yen sign, for example price 20 gives "¥20"; every
                // other type shows the coupon's name instead.
                if (item.getType() == 1) {
                    tvCouponPriceValue = "¥" + item.getPrice();
                } else {
                    tvCouponPriceValue = item.getName();
                }

                int status = item.getStatus();
                String tvCouponContentValue = item.getTitle();
                item.getCoupon_item_id();
                // Both ends use the pattern yyyy.MM.dd and are joined with " - " to form the
                // validity range.
                String tvCouponUseTimeValue = TimeUtil.formatTime(item.getStart_time(), "yyyy.MM.dd") + " - " +
                        TimeUtil.formatTime(item.getEnd_time(), "yyyy.MM.dd");

                tvCouponPrice.setText(tvCouponPriceValue);
                tvCouponContent.setText(tvCouponContentValue);
                tvCouponUseTime.setText(tvCouponUseTimeValue);

                // Status 1 (unused) shows the full background and the use button. Status 2 (used)
                // shows the used stamp and status 3 (expired) the expired stamp, both on the used
                // background. Any other status leaves the visibility and background from the last
                // coupon bound to this row.
                switch (status) {  //获取当前优惠券的状态
                    case 1:
                        imgCouponUsed.setVisibility(View.INVISIBLE);
                        imgCouponOverdue.setVisibility(View.INVISIBLE);
                        percentRelativeLayout.setBackground(getResources().getDrawable(R.drawable.vector_coupon));
                        tvUseCoupon.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        imgCouponUsed.setVisibility(View.VISIBLE);
                        imgCouponOverdue.setVisibility(View.INVISIBLE);
                        percentRelativeLayout.setBackground(getResources().getDrawable(R.drawable.vector_coupon_used));
                        tvUseCoupon.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        imgCouponUsed.setVisibility(View.INVISIBLE);
                        imgCouponOverdue.setVisibility(View.VISIBLE);
                        percentRelativeLayout.setBackground(getResources().getDrawable(R.drawable.vector_coupon_used));
                        tvUseCoupon.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        };
        rvMyCoupons.setLayoutManager(new LinearLayoutManager(MineCouponListActivity.this));
        rvMyCoupons.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A failing cast or a null item throws here; the catch turns that into a toast
                    // instead of a crash.
                    GetCouponListResponse.ResultBean item = (GetCouponListResponse.ResultBean) adapter.getItem(position);
                    item.getCoupon_item_id();
                    // Only unused coupons open details; taps on used or expired coupons do
                    // nothing.
                    if (item.getStatus() == 1) openCouponDetail(item);
                } catch (Exception ec) {
                    CommonToast.show(MineCouponListActivity.this, "单张优惠券信息有误");
                }
            }
        });
        // The first load starts only after the adapter exists, because handleResult writes into
        // it.
        loadCoupons();
    }

    public void loadCoupons() {
        CouponApiService couponApiService = HttpManager.getInstance().create(CouponApiService.class);
        rxManager.subscribe(couponApiService.getCouponList(), new RxSubscriber(this) {
            @Override
            public void onSuccess(Object result) {
                // The result is cast without a check to a list of coupons wrapped in HttpResult.
                handleResult((HttpResult<List<GetCouponListResponse.ResultBean>>) result);
            }

            protected void handleResult(HttpResult<List<GetCouponListResponse.ResultBean>> result) {
                // Null data and an empty list both lead to the empty view, so the user sees one
                // empty state for both.
                if (result.getData() != null && result.getData().size() > 0) {
                    Log.i("返回数据", result.toString());
                    adapter.setNewData(result.getData());
                    showLoadedList();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onEnd() {
                // The base class's onEnd runs before the refresh layout calls.
                super.onEnd();
                refreshLayout.g();
                refreshLayout.h();
            }

            @Override
            public int getLoadType() {
                return 2;
            }
        });
    }

    @Override
    public CharSequence getPageTitle() {
        return "我的优惠券";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_coupons;
    }


    private void showLoadedList() {
        showContent();
    }

    @Override
    protected View getRefreshView() {
        // Returns the same refreshLayout that setupRefresh configures.
        return refreshLayout;
    }

    private void showEmpty() {
        showEmptyView("暂无优惠券", R.mipmap.icon_empty_contentx, null, null);
    }

    private void openCouponDetail(GetCouponListResponse.ResultBean item) {
        // CouponDetailActivity gets the coupon under the key "coupon"; putSerializable requires
        // ResultBean to be Serializable.
        Intent intent = new Intent(this, CouponDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
