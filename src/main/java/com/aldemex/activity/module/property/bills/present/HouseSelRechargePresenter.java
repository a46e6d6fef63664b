/*
 * Binds the prepay presenter to the house variant. It uses the same V3 submit and cancel endpoints
 * and the same coupon request as the carport presenter, but queries unpaid orders with "1" instead
 * of "2" as the last argument.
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

public class HouseSelRechargePresenter extends BasePrepaySelRechargePresenter {
    public HouseSelRechargePresenter() {
        super();
    }

    @Override
    public Observable<HttpResultNew<PropertySubmitOrderResponse>> postPrepay(PrepayBody body) {
        return propertyApiService.postPrepayV3(body);
    }

    //预缴取消订单
    @Override
    public Observable<HttpResultNew<PrestoreResponse>> cancelPrepay(Map<String, Object> params) {
        return propertyApiService.cancelPrepayV3(params);
    }

    /**
     * Same as the base default, so loadPaymentScheme sends 1 to both the billing cycle and the
     * payment scheme requests.
     */
    @Override public int getRechargeType() {
        return 1;
    }

    /**
     * Coupons are looked up by projectCode, which stays null until setProjectCode is called.
     */
    @Override public Observable<HttpResultNew<List<CouponData>>> getCoupons() {
        return couponApiService.getSelectCoupon(projectCode, 5);
    }

    @Override public Observable<HttpResultNew<PropertyOrderResponse>> getUnpayOrder() {
        return propertyApiService.getUserUnpayOrder(String.valueOf(1), null, String.valueOf(1));
    }

}
