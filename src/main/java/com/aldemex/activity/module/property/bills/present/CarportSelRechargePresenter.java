/*
 * Binds the prepay presenter to the carport variant. Submission and cancellation go to the V3
 * prepay endpoints, coupons are requested for projectCode with the code 5, and unpaid orders are
 * queried with "1", null and "2".
 */
package com.aldemex.activity.module.property.bills.present;

import com.aldemex.activity.model.requestBody.PrepayBody;
import com.aldemex.activity.model.response.CouponData;
import com.aldemex.activity.module.property.model.response.PrestoreResponse;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderResponse;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CarportSelRechargePresenter extends BasePrepaySelRechargePresenter {
    public CarportSelRechargePresenter() {
        super();
    }

    @Override
    public Observable<HttpResultNew<PropertySubmitOrderResponse>> postPrepay(PrepayBody body) {
        return propertyApiService.postPrepayV3(body);
    }

    @Override
    public Observable<HttpResultNew<PrestoreResponse>> cancelPrepay(Map<String, Object> params) {
        return propertyApiService.cancelPrepayV3(params);
    }

    /**
     * Returning 2 makes the base loadPaymentScheme request the billing cycle with 2 and the
     * payment scheme with 3.
     */
    @Override public int getRechargeType() {
        return 2;
    }

    @Override public Observable<HttpResultNew<List<CouponData>>> getCoupons() {
        return couponApiService.getSelectCoupon(projectCode, 5);
    }

    @Override public Observable<HttpResultNew<PropertyOrderResponse>> getUnpayOrder() {
        // This last argument is the only request parameter in this class that differs from the
        // house presenter's.
        return propertyApiService.getUserUnpayOrder(String.valueOf(1), null, String.valueOf(2));
    }

}
