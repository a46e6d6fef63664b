/*
 * Supplies the V3 endpoints for the prepay recharge flow: the bill, cancel and submit hooks
 * forward straight to the inherited mBillApi, while the coupon hook makes no request at all.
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

public class PrepaySelRechargePresenterV3 extends BasePrepaySelRechargePresenter {

    @Override
    public Observable<HttpResultNew<BillOrderResponse>> getUnpaidBillList() {
        // Unlike the V2 call, this one takes a second argument, which is passed here as null.
        return mBillApi.getUnpaidBillListV3(1, null);
    }

    @Override
    public Observable<HttpResultNew<PrestoreResponse>> cancelPrepay(Map<String, Object> bodyMap) {
        return mBillApi.cancelPrepayV3(bodyMap);
    }

    @Override
    public Observable<HttpResultNew<PrepayResponse>> postPrepay(PrepayBody prepayBody) {
        return mBillApi.postPrepayV3(prepayBody);
    }

    @Override
    public Observable<HttpResultNew<List<CouponData>>> getSelectCoupon() {
        // Returns null instead of an Observable, so any code that subscribes to this result must
        // check for null first.
        return null;
    }
}
