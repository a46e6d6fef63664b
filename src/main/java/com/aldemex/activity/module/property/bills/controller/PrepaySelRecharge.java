/*
 * Groups the contracts for the prepayment recharge flow: a generic result callback, an empty view
 * interface extending BaseView, and a presenter whose getCoupons returns an Observable of coupon
 * lists.
 */
package com.aldemex.activity.module.property.bills.controller;

import com.aldemex.activity.model.response.CouponData;
import com.aldemex.libvanke.mvp.BaseView;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;

import java.util.List;

/**
 * 物业缴费
 */

public class PrepaySelRecharge {
    public interface Callback<T> {
        void onResult(T data);
    }

    public interface View extends BaseView {

    }

    public interface Presenter {
        Observable<HttpResultNew<List<CouponData>>> getCoupons();
    }
}
