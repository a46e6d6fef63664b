/*
 * Shows the coupons usable for one coupon type and hands the user's choice back to the calling
 * screen. The launch extras give the type and any coupon already chosen. The list is then fetched,
 * sorted and bound to a quick adapter. Once data exists, a "don't use" header row is added above
 * it. Tapping a coupon returns it as the "data" extra with RESULT_OK. Tapping the header returns a
 * null coupon, meaning no coupon is used.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.CouponData;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <dd> 用于选择优惠券并返回
 */
public class CouponSelectActivity extends BaseCoordinatorLayoutActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built in initViewsAndEvents and read later by the load callback and the click handler, so
     * loadCoupons must run only after it exists.
     */
    QuickAdapter<CouponData> adapter;
    private String selectedCouponId;//已经选择的券id，为空时头部"不使用"为选中状态
    int couponType;//优惠券类别
    /**
     * 读取传入参数
     *
     * @param bundle data 优惠券类别，默认5
     *               extra 已经选择的券id，已选的券显示选中状态
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Falls back to 5 when the caller put no "data" int. A missing "extra" leaves
        // selectedCouponId null, which marks the header row as selected.
        couponType = bundle.getInt("data",5);
        selectedCouponId = bundle.getString("extra");

    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        // Binding must come first because mRecyclerView is used right below.
        ButterKnife.bind(this);
        mCommonView.setEmptyText("没有可用优惠券");
        adapter = new QuickAdapter<CouponData>(R.layout.coupon_select_item_layout) {
            @Override
            protected void convert(BaseViewHolder helper, CouponData item) {
                bindCoupon(helper, item);
            }

            protected void bindCoupon(BaseViewHolder holder, CouponData couponData) {
                // Amounts arrive in cents and are converted to yuan before going into the price
                // string. The minimum-spend line uses the same conversion.
                holder.setText(R.id.price_tv, getString(R.string.price_of, DigitalUtil.intCentsToYuan(couponData.discountInCents)));
                holder.setText(R.id.info_tv, String.format("满%s可用", getString(R.string.price_of, DigitalUtil.intCentsToYuan(couponData.conditionInCents))));
                holder.setText(R.id.name_tv, couponData.title);
                holder.setText(R.id.time_tv, formatValidity(couponData));
                holder.setText(R.id.type_tv, couponData.sourceName + "可用");
                // The check icon is filled only when this coupon's id equals the id passed in at
                // launch.
                holder.setImageResource(R.id.img, TextUtils.equals(couponData.couponId,selectedCouponId) ? R.mipmap.multiselect_selected_24 : R.mipmap.multiselect_unselected_24);
            }

            private String formatValidity(CouponData couponData) {
                // Shows the start and end times as yyyy.MM.dd, joined by a long dash.
                return TimeUtil.formatMillis(couponData.startTime, "yyyy.MM.dd") +"——"+
                        TimeUtil.formatMillis(couponData.endTime, "yyyy.MM.dd");
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(ItemDecorationUtil.createDivider(CouponSelectActivity.this, R.color.transparent, 16.0F, true));
        // 20dp converted to pixels and applied to the left and right edges only, so cards are
        // inset from the screen sides.
        int padding= DisplayUtil.dp2px(20.0F);
        mRecyclerView.setPadding(padding,0,padding,0);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the outer adapter field because the listener's own parameter has the same
                // name. When no item is found at the position, no result is returned.
                CouponData itemData = CouponSelectActivity.this.adapter.getItem(position);
                if(itemData!=null){
                    returnResult(itemData);
                }
            }
        });
        loadCoupons();
    }

    private void loadCoupons() {
        CouponNewApiService apiService = HttpManager.getInstance().create(CouponNewApiService.class);
        // The project code from ZZEContext is sent as the request's token argument.
        String token = ZZEContext.getInstance().getProjectCode();
        // The subscription is registered with mRxManager. The list is sorted in map, before the
        // subscriber ever sees it.
        mRxManager.subscribe(apiService.getSelectCoupon(token,couponType)
                .map(new Function<HttpResultNew<List<CouponData>>, HttpResultNew<List<CouponData>>>() {
                    @Override
                    public HttpResultNew<List<CouponData>> apply(HttpResultNew<List<CouponData>> result) throws Exception {
                        List<CouponData> list = result.getData();
                        if(list!=null && !list.isEmpty()){
                            // 按优惠金额从大到小，金额相同时按结束时间从早到晚
                            Collections.sort(list, new Comparator<CouponData>() {
                                @Override
                                public int compare(CouponData o1, CouponData o2) {
                                    // The arguments are swapped so that discounts sort largest
                                    // first; a tie falls back to endTime, earliest first. Example:
                                    // A at 500 cents ending at 200, B at 500 ending at 100 and C
                                    // at 1000 sort as C, B, A.
                                    int value1 = Integer.compare(o2.discountInCents, o1.discountInCents);
                                    if(value1==0){
                                        long t1 = o1.endTime;
                                        long t2 = o2.endTime;
                                        // Coupons equal on both keys return 0. Collections.sort is
                                        // stable, so such coupons keep the order the server sent.
                                        return t1<t2 ? -1 :(t1==t2 ? 0 :1);
                                    }
                                    return value1;
                                }
                            });
                        }
                        return result;
                    }
                })
        ,new RxSubscriber<HttpResultNew<List<CouponData>>>(this) {
                    @Override
                    public void onSuccess(HttpResultNew<List<CouponData>> result) {
                        // This is the list sorted in map above, passed on unchanged to
                        // updatePageData.
                        List<CouponData> list = result.getData();
                        // A null data field counts as an empty list.
                        updatePageData(mRefreshLayout, adapter, list, list == null ? 0 : list.size(), 20, 1);
                        //如果已经执行了"updatePageData"之后，adapter中才有数据
                        if(!adapter.getData().isEmpty()){
                            // The header is added only when at least one coupon is shown, so an
                            // empty result shows just the empty text.
                            addSelectHeader();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    private void addSelectHeader(){
        // Clears earlier headers first, so a repeated successful load does not stack several
        // "don't use" rows.
        adapter.removeAllHeaderView();
        View headView = LayoutInflater.from(this).inflate(R.layout.coupon_select_head_layout, mRecyclerView,false);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回空，表示不使用优惠券
                returnResult(null);
            }
        });
        ImageView imageView = (ImageView) headView.findViewById(R.id.img);
        // Checked when no coupon id came in, whether it was null or empty.
        imageView.setImageResource(TextUtils.isEmpty(selectedCouponId) ? R.mipmap.multiselect_selected_24 : R.mipmap.multiselect_unselected_24);
        adapter.addHeaderView(headView);
    }

    @Override
    public CharSequence getTopTitle() {
        return "使用优惠券";
    }

    private void returnResult(CouponData couponData){
        Intent intent = new Intent();
        intent.putExtra("data",couponData);
        setResult(Activity.RESULT_OK,intent);
        // Finishing right after setResult hands this intent to the caller as the result.
        finish();
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }
}
