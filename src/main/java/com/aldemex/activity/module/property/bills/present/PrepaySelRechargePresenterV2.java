/*
 * Supplies the V2 endpoints for the prepay recharge flow by overriding four hooks of
 * BasePrepaySelRechargePresenter. Each hook only forwards to the inherited mBillApi or mCouponApi
 * and returns that Observable unchanged, so subscription, threading and result handling stay with
 * the base class or its callers.
 */
package com.aldemex.activity.module.property.bills.present;

import com.aldemex.activity.model.requestBody.PrepayBody;
import com.aldemex.activity.model.response.BillOrderResponse;
import com.aldemex.activity.model.response.CouponData;
import com.aldemex.activity.module.property.model.response.PrepayResponse;
import com.aldemex.activity.module.property.model.response.PrestoreResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PrepaySelRechargePresenterV2 extends BasePrepaySelRechargePresenter {

    @Override
    public Observable<HttpResultNew<BillOrderResponse>> getUnpaidBillList() {
        return mBillApi.getUnpaidBillListV2(1);
    }

    @Override
    public Observable<HttpResultNew<PrestoreResponse>> cancelPrepay(Map<String, Object> bodyMap) {
        return mBillApi.cancelPrepayV2(bodyMap);
    }

    @Override
    public Observable<HttpResultNew<PrepayResponse>> postPrepay(PrepayBody prepayBody) {
        return mBillApi.postPrepayV2(prepayBody);
    }

    @Override
    public Observable<HttpResultNew<List<CouponData>>> getSelectCoupon() {
        // Passes the inherited mCouponParam along with the literal 5 to the coupon service.
        return mCouponApi.getSelectCoupon(mCouponParam, 5);
    }
}
