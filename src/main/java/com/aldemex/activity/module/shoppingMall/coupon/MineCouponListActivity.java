/*
 * Shows the user's coupons in one pull-to-refresh list with loading more turned off, and opens a
 * detail screen for coupons that are still unused. initRefresh wires pull-to-refresh to
 * loadCouponList, and initViewsAndEvents runs initView, which builds the adapter and makes the
 * first request. On success a non-empty list replaces the adapter data and the content view is
 * restored; otherwise the empty state is shown. Each row is styled from the coupon's status code:
 * 1 unused, 2 used, 3 expired. Tapping a row opens CouponDetailActivity with the whole coupon bean
 * attached, but only for status 1.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CouponApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.commonview.CommonToast;
import com.aldemex.activity.model.oldResponse.GetCouponListResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.List;

/**
 * 用途 我的优惠券
 */
@Deprecated
@Route(path = "/app/MineCouponListActivity")
public class MineCouponListActivity extends BaseCoordinatorLayoutActivity {
    public QuickAdapter<GetCouponListResponse.ResultBean> couponAdapter;
    public RecyclerView recyclerView;

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_mine_coupons;
    }

    @Override
    public View getLoadingTargetView() {
        // Loading, empty and error overlays cover the refresh layout rather than only the
        // RecyclerView.
        return mRefreshLayout;
    }

    @Override
    public CharSequence getTopTitle() {
        return "我的优惠券";
    }

    @Override
    public void initRefresh(SmartRefreshLayout refreshLayout) {
        super.initRefresh(refreshLayout);
        // With loading more disabled, only the refresh callback below ever starts a request;
        // onLoadMore has no body.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCouponList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.rvMyCoupons);
        initView();
    }

    private void showEmptyView() {
        // The empty state uses this text and icon, and passes null for the two remaining
        // arguments.
        showEmpty("暂无优惠券", R.mipmap.icon_empty_contentx, null, null);
    }

    private void initView() {
        couponAdapter = new QuickAdapter<GetCouponListResponse.ResultBean>(R.layout.item_coupon) {
            @Override
            public void convert(BaseViewHolder helper, GetCouponListResponse.ResultBean couponResp) {

                // A null item returns before any view is touched.
                if (couponResp == null) {
                    return;
                }
                PercentRelativeLayout percentRelativeLayout = helper.getView(R.id.percentRelativeLayout);
                TextView tvCouponPrice = helper.getView(R.id.tvCouponPrice);
                TextView tvCouponContent = helper.getView(R.id.tvCouponContent);
                TextView tvCouponUseTime = helper.getView(R.id.tvCouponUseTime);
                TextView tvUseCoupon = helper.getView(R.id.tvUseCoupon);
                ImageView imgCouponUsed = helper.getView(R.id.imgCouponUsed);
                ImageView imgCouponOverdue = helper.getView(R.id.imgCouponOverdue);

                //优惠券价格
                String price = couponResp.getType() == 1 ? "¥" + couponResp.getPrice() : couponResp.getName
                        ();
                //优惠券状态（1未使用，2已使用，3已过期）
                int status = couponResp.getStatus();
                //优惠券名称内容
                String couponContent = couponResp.getTitle();
                //表id
                String couponItemId = couponResp.getCoupon_item_id();
                //时间段
                String time = TimeUtil.formatDate(couponResp.getStart_time(), "yyyy.MM.dd") + " - " + TimeUtil.formatDate
                        (couponResp.getEnd_time(), "yyyy.MM.dd");
                tvCouponPrice.setText(price);
                tvCouponContent.setText(couponContent);
                tvCouponUseTime.setText(time);
                // Each case sets both stamp images, the background and the use button explicitly,
                // because rows are recycled. A status outside 1–3 matches no case and leaves these
                // views as the previous binding set them.
                switch (status) {
                    case 1:
                        imgCouponUsed.setVisibility(View.INVISIBLE);
                        imgCouponOverdue.setVisibility(View.INVISIBLE);
                        // Only unused coupons get the normal background and a visible use button.
                        // Used and expired coupons share the grey background and differ only in
                        // which stamp image is visible.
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception while reading the tapped item, such as a failed cast or a null
                // item, shows a toast instead of ending the app.
                try {
                    GetCouponListResponse.ResultBean mResult = (GetCouponListResponse.ResultBean) adapter.getItem
                            (position);
                    //表id
                    String couponItemId = mResult.getCoupon_item_id();
                    //当状态为未使用时 跳转至detail页面
                    if (mResult.getStatus() == 1) {
                        openCouponDetail(mResult);
                    }
                } catch (Exception e) {
                    CommonToast.show(MineCouponListActivity.this, "单张优惠券信息有误");
                }
            }
        });
        loadCouponList();
    }

    public void loadCouponList() {
        CouponApiService apiService = HttpManager.getInstance().create(CouponApiService.class);
        mRxManager.add(apiService.getCouponList(), new RxSubscriber<HttpResult<List<GetCouponListResponse
                .ResultBean>>>(this) {
            @Override
            public int getLoadType() {
                return 2;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both the refresh and the load-more indicators are stopped in onEnd, so a
                // pull-to-refresh stops spinning whichever callback ran.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(HttpResult<List<GetCouponListResponse.ResultBean>> httpResult) {
                // The list must be non-null and hold at least one item to be shown. Otherwise the
                // empty state appears and the adapter keeps whatever rows it already had.
                if (httpResult.getData() != null && httpResult.getData().size() > 0) {
                    Log.i("返回数据", httpResult.toString());
                    // setNewData replaces the whole list, so a refresh shows the latest server
                    // list instead of adding to the old rows.
                    couponAdapter.setNewData(httpResult.getData());
                    restoreLayout();
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public final void openCouponDetail(GetCouponListResponse.ResultBean mIdentity) {
        Intent intent = new Intent(MineCouponListActivity.this, CouponDetailActivity.class);
        Bundle bundle = new Bundle();
        // The bean is passed as a Serializable extra under the key "coupon", so ResultBean must
        // implement Serializable for this call to compile.
        bundle.putSerializable("coupon", mIdentity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void restoreLayout() {
        // restore comes from the base activity and switches the screen from the loading or empty
        // state back to the list content.
        restore();
    }
}
