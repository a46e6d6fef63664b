/*
 * Shows a single coupon: its value, validity range, title, usage rules and a QR code with the item
 * id printed beneath it. initData picks the source from the launching intent: a ready list bean
 * under "coupon" is shown at once, while a "coupon_id" starts a postCouponDetail request whose
 * result is shown when it arrives. showCoupon accepts either of the two response bean types and
 * sends both through the same view updates. The views are bound by ButterKnife at the start of
 * initData, so that binding must happen before either path writes to them.
 */
package com.aldemex.activity.act.shoppingMall.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CouponApiService;
import com.aldemex.activity.model.oldResponse.GetCouponListResponse;
import com.aldemex.activity.model.oldResponse.PostCouponDetailResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.QRCodeUtil;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/act/CouponDetailActivity")
public class CouponDetailActivity extends BaseToolbarActivity {

    @Autowired
    public String couponID;

    /**
     * Launches by id only, so initData takes the network branch; the extra key must stay
     * "coupon_id" to match initData and the ARouter injector.
     */
    public static void start(Context mContext, String couponID) {
        Intent intent = new Intent(mContext, CouponDetailActivity.class);
        intent.putExtra("coupon_id", couponID);
        mContext.startActivity(intent);
    }

    @BindView(R.id.tvCouponContent)
    TextView tvCouponContent;
    @BindView(R.id.tvCouponValue)
    TextView tvCouponValue;
    @BindView(R.id.tvCouponUseTime)
    TextView tvCouponUseTime;
    @BindView(R.id.imageQR)
    ImageView imageQR;
    @BindView(R.id.tvQRCode)
    TextView tvQRCode;
    @BindView(R.id.tvCouponUseTips)
    TextView tvCouponUseTips;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding comes first because both branches below write to the bound views.
        ButterKnife.bind(this);
        // A serialized list bean wins over an id when both extras are present, so no request is
        // made in that case.
        if (getIntent().hasExtra("coupon")) {
            showCoupon((GetCouponListResponse.ResultBean) getIntent().getSerializableExtra("coupon"));
        } else if (getIntent().hasExtra("coupon_id")) {
            couponID = getIntent().getStringExtra("coupon_id");
            loadCouponDetail(couponID);
        } else {
            // With neither extra present, only a toast appears and the views keep their layout
            // defaults.
            showToast("优惠券信息有误");
        }
    }

    /**
     * 显示优惠券
     *
     * @param couponObject
     */
    private void showCoupon(Object couponObject) {
        // Every value starts empty, so an argument of any other type, or null (instanceof is false
        // for null), still clears the texts and builds a QR code from an empty string.
        String content = "";
        String useTime = "";
        String couponID = "";
        String rules = "";
        String value = "";
        String qr = "";
        if (couponObject instanceof GetCouponListResponse.ResultBean) {
            GetCouponListResponse.ResultBean coupon = (GetCouponListResponse.ResultBean) couponObject;
            // Appending "" turns the item id into text whatever its declared type.
            couponID = coupon.getCoupon_item_id() + "";
            qr = coupon.getQr_code();
            // Type 1 shows a yen amount, e.g. price 20 gives "¥20"; any other type shows the
            // coupon name instead.
            value = (coupon.getType() == 1) ? "¥" + coupon.getPrice() : coupon.getName();
            // Both ends are formatted as yyyy.MM.dd and joined with " - " between them.
            useTime = DateUtils.format(coupon.getStart_time(), "yyyy.MM.dd") + " - " + DateUtils.format(coupon.getEnd_time(), "yyyy.MM.dd");
            content = coupon.getTitle();
            rules = coupon.getRule();
        } else if (couponObject instanceof PostCouponDetailResponse.ResultBean) {
            PostCouponDetailResponse.ResultBean coupon = (PostCouponDetailResponse.ResultBean) couponObject;
            couponID = coupon.getCoupon_item_id() + "";
            qr = coupon.getQr_code();
            value = (coupon.getType() == 1) ? "¥" + coupon.getPrice() : coupon.getName();
            useTime = DateUtils.format(coupon.getStart_time(), "yyyy.MM.dd") + " - " + DateUtils.format(coupon.getEnd_time(), "yyyy.MM.dd");
            content = coupon.getTitle();
            rules = coupon.getRule();
        }
        showQRCode(qr);
        tvCouponValue.setText(value);
        tvCouponUseTime.setText(useTime);
        tvCouponContent.setText(content);
        tvQRCode.setText(couponID);
        // An empty or null rule keeps whatever tip text the layout already holds.
        if (rules != null && !rules.equals("")) {
            tvCouponUseTips.setText(rules);
        }
    }

    /**
     * 查看优惠券细节
     *
     * @param coupon_item_id
     */
    private void loadCouponDetail(String coupon_item_id) {
        // A null id sends no request and leaves the screen as laid out.
        if (coupon_item_id == null) {
            return;
        }
        CouponApiService apiService = HttpManager.getInstance().createService(CouponApiService.class);
        Map<String, String> params = new HashMap<>();
        params.put("coupon_item_id", coupon_item_id);

        // The request is subscribed through mRxManager from BaseToolbarActivity, with load type 1
        // reported through getLoadType.
        mRxManager.subscribe(apiService.postCouponDetail(params), new RxSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // The success object is cast to HttpResult and its data goes to showCoupon; data
                // of any other type, or null, falls through there to empty texts.
                handleResult((HttpResult) o);
            }

            protected void handleResult(HttpResult<PostCouponDetailResponse.ResultBean> result) {
                showCoupon(result.getData());
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable ex) {

            }
        });
    }

    private void showQRCode(String qr) {
        // The size argument is integer arithmetic: 300 * 300 / 180 = 90000 / 180 = 500.
        Bitmap qrBitmap = QRCodeUtil.createQRCode(qr, 300 * 300 / 180);
        imageQR.setImageBitmap(qrBitmap);
    }
}
