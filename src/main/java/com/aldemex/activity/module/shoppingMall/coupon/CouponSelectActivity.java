/*
 * Lets the user pick one coupon, or no coupon, from a server list and returns the choice to the
 * calling screen as an activity result. getBundleExtras reads the coupon type to query and the id
 * of the coupon already chosen. initViewsAndEvents then builds the list and starts loadData.
 * loadData sorts the fetched coupons inside the Rx stream, hands them to the base class's
 * updatePageData, and adds a "no coupon" header row. selectedCouponId is shared state: it decides
 * which row, coupon or header, shows the checked icon, and both kinds of tap end in
 * finishWithCoupon.
 */
package com.aldemex.activity.module.shoppingMall.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.model.response.CouponData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CouponSelectActivity extends BaseCoordinatorLayoutActivity {
    public String selectedCouponId;
    public RecyclerView recyclerView;
    public int selectCouponType;
    public QuickAdapter<CouponData> couponAdapter;
    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The type defaults to 5 when the "data" extra is missing. The "extra" string may be null,
        // which the header row treats as "no coupon chosen yet".
        selectCouponType = extras.getInt("data", 5);
        selectedCouponId = extras.getString("extra");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    public View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    public CharSequence getTopTitle() {
        return "使用优惠券";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mCommonView.setEmptyText("没有可用优惠券");
        couponAdapter = new QuickAdapter<CouponData>(R.layout.coupon_select_item_layout) {

            @Override
            public void convert(BaseViewHolder helper, CouponData item) {

                // Amounts arrive in cents and are converted to yuan by DigitalUtil before being
                // put into the price_of string resource; the minimum spend on the next line is
                // formatted the same way.
                helper.setText(R.id.price_tv, getString(R.string.price_of, DigitalUtil.intCentsToYuan(item.discountInCents)));
                helper.setText(R.id.info_tv, String.format("满%s可用", getString(R.string.price_of,
                        DigitalUtil.intCentsToYuan(item.conditionInCents))));
                helper.setText(R.id.name_tv, item.title);
                helper.setText(R.id.time_tv, formatValidPeriod(item));
                helper.setText(R.id.type_tv, item.sourceName + "可用");
                // Only the row whose couponId matches selectedCouponId gets the checked icon.
                // TextUtils.equals accepts nulls, so a coupon with a null id would also match a
                // null selection.
                helper.setImageResource(R.id.img, TextUtils.equals(item.couponId, selectedCouponId) ? R
                        .mipmap.multiselect_selected_24 : R.mipmap.multiselect_unselected_24);
            }

            // Both ends of the validity period use the same yyyy.MM.dd pattern and are joined with
            // a double dash.
            public final String formatValidPeriod(CouponData source) {
                String startTime = TimeUtil.formatMillis(source.startTime,"yyyy.MM.dd");
                String endTime = TimeUtil.formatMillis(source.endTime,"yyyy.MM.dd");
                return startTime + "——" + endTime;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(ItemDecorationUtil.createDivider(this, R.color.transparent, 16, true));
        // A 20dp horizontal padding insets the cards from the screen edges; the divider above only
        // adds 16-unit transparent gaps between them.
        int padding= DisplayUtil.dp2px(20);
        recyclerView.setPadding(padding, 0, padding, 0);
        couponAdapter.attachRecyclerView(recyclerView);
        couponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check means a tap only closes the screen when the adapter actually has
                // a coupon at that position.
                CouponData item = couponAdapter.getItem(position);
                if (item != null) {
                    finishWithCoupon(item);
                }
            }
        });
        loadData();
    }

    private void loadData() {
        CouponNewApiService apiService = HttpManager.getInstance().create
                (CouponNewApiService.class);
        String projectId = ZZEContext.getInstance().getProjectCode();
        // The request sends the current project code and the coupon type read from the extras. The
        // map step sorts the list before the subscriber sees it.
        mRxManager.add(apiService.getSelectCoupon(projectId,selectCouponType)
                .map(new Function<HttpResultNew<List<CouponData>>, HttpResultNew<List<CouponData>>>() {
                    @Override
                    public HttpResultNew<List<CouponData>> apply(HttpResultNew<List<CouponData>> httpResult) throws Exception {
                        List<CouponData> couponList = httpResult.getData();
                        if (couponList != null && !couponList.isEmpty()) {
                            // The list is sorted in place, so the same HttpResultNew passed
                            // downstream carries the new order. Example: discounts 500/1000/500
                            // with end times 30/10/20 give the order 1000, then 500 ending at 20,
                            // then 500 ending at 30.
                            Collections.sort(couponList, new Comparator<CouponData>() {
                                @Override
                                public int compare(CouponData o1, CouponData o2) {
                                    //金额相同，按到期早的优惠券排
                                    int result = Integer.compare(o2.discountInCents, o1.discountInCents);
                                    // On an equal discount the tie is broken by ascending end
                                    // time, so the coupon that expires soonest comes first.
                                    if (result == 0) {
                                        return Long.compare(o1.endTime, o2.endTime);
                                    } else
                                        return result;
                                }
                            });
                        }
                        return httpResult;
                    }
                }),new RxSubscriber<HttpResultNew<List<CouponData>>>(this){

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<List<CouponData>> httpResult) {
                // Null data is replaced by an empty list, so the size passed to updatePageData is
                // never read from a null. The fixed 20 and 1 are arguments whose meaning is set by
                // updatePageData in the base class.
                List<CouponData> result = httpResult.getData() != null ? httpResult.getData() : new ArrayList<CouponData>();
                updatePageData(mRefreshLayout, couponAdapter, result,result.size(), 20,1);

                // The header is added only when at least one coupon is shown. An empty result
                // therefore shows only the empty text set in initViewsAndEvents.
                if (!couponAdapter.getData().isEmpty()) {
                    addNoneOptionHeader();
                }
            }
        });
    }

    /**
     * 返回选中的优惠券并关闭页面
     * @param couponData 选中的优惠券，null 表示不使用优惠券
     */
    public final void finishWithCoupon(CouponData couponData) {
        Intent intent = new Intent();
        intent.putExtra("data", couponData);
        // RESULT_OK is set even when the coupon is null, so the caller must tell "no coupon" from
        // a real choice by the extra, not by the result code.
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void addNoneOptionHeader() {
        // Clearing the existing headers first stops a repeated successful load from stacking a
        // second "no coupon" row.
        couponAdapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.coupon_select_head_layout, recyclerView, false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithCoupon(null);
            }
        });
        ImageView img = (ImageView) headerView.findViewById(R.id.img);
        // The header shows as checked when selectedCouponId is null or empty, meaning the caller
        // had no coupon applied.
        img.setImageResource(TextUtils.isEmpty(selectedCouponId) ? R
                .mipmap.multiselect_selected_24 : R.mipmap.multiselect_unselected_24);
        couponAdapter.addHeaderView(headerView);
    }
}
