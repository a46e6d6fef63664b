/*
 * Drives the prepay recharge screen's network work. Each public method builds an RxJava observable
 * and registers it with rxManager, together with an RxSubscriber bound to the view. On success it
 * passes the response data to a caller-supplied callback or shows a toast. Subclasses choose the
 * endpoints for the unpaid-order query, prepay submission and cancellation, and override
 * getRechargeType to change the type codes sent when loading the payment scheme. loadPaymentScheme
 * merges the payment scheme and billing cycle requests into one result and reads houseCode and
 * projectCode, which must be set through the setters first. fetchUnpaidOrder chains the order list
 * into a detail query.
 */
package com.aldemex.activity.module.property.bills.present;

import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.requestBody.PrepayBody;
import com.aldemex.activity.model.response.BillCycleResponse;
import com.aldemex.activity.module.property.bills.controller.PrepaySelRecharge;
import com.aldemex.activity.module.property.model.apiservice.PropertyApiService;
import com.aldemex.activity.module.property.model.response.PrestoreResponse;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.activity.module.property.model.response.PropertyOrderResponse;
import com.aldemex.activity.module.property.model.response.PropertySubmitOrderResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.mvp.BasePresenter;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePrepaySelRechargePresenter extends BasePresenter<PrepaySelRecharge.View> implements PrepaySelRecharge.Presenter {
    /**
     * Created once in the constructor and used by subclasses to build their request observables;
     * the static queryFirstOrderDetail cannot reach it and creates its own service.
     */
    public PropertyApiService propertyApiService;
    public CouponNewApiService couponApiService;
    //房间code
    public String houseCode;
    //项目code
    public String projectCode;

    public BasePrepaySelRechargePresenter() {
        this.propertyApiService = HttpManager.getInstance().create(PropertyApiService.class);
        this.couponApiService = HttpManager.getInstance().create(CouponNewApiService.class);
    }

    /**
     * Default of 1; subclasses override it, and loadPaymentScheme maps any value other than 1 to 2
     * for the cycle request and to 3 for the payment scheme request.
     */
    public int getRechargeType() {
        return 1;
    }

    //获取未付款的订单详情
    public void fetchUnpaidOrder(final PrepaySelRecharge.Callback<PropertyOrderResponse.OrderPayInfo> callback) {
        // Chains the subclass's unpaid-order query into a detail query for the first order, so the
        // subscriber sees only the detail result, or a result with no data set when no order
        // exists.
        Observable<HttpResultNew<PropertyOrderResponse.OrderPayInfo>> observable = getUnpayOrder().flatMap(new Function<HttpResultNew<PropertyOrderResponse>, ObservableSource<HttpResultNew<PropertyOrderResponse.OrderPayInfo>>>() {
            @Override
            public ObservableSource<HttpResultNew<PropertyOrderResponse.OrderPayInfo>> apply(HttpResultNew<PropertyOrderResponse> hrn) throws Exception {
                return queryFirstOrderDetail(hrn);
            }
        });
        rxManager.add(observable, new RxSubscriber<HttpResultNew<PropertyOrderResponse.OrderPayInfo>>(getView()) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertyOrderResponse.OrderPayInfo> hrn) {
                PropertyOrderResponse.OrderPayInfo orderPayInfo = hrn.getData();
                // The callback is invoked only from onSuccess; onFail has an empty body, so a
                // failed request produces no callback.
                if (callback != null) {
                    callback.onResult(orderPayInfo);
                }
            }

            @Override
            public void onFail(Throwable e) { }
        });
    }

    //生成预缴单
    public void submitPrepay(PrepayBody body, final PrepaySelRecharge.Callback<PropertySubmitOrderResponse> callback) {
        rxManager.add(postPrepay(body), new RxSubscriber<HttpResultNew<PropertySubmitOrderResponse>>(getView()) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<PropertySubmitOrderResponse> hrn) {
                PropertySubmitOrderResponse data = hrn.getData();
                if (callback != null) {
                    callback.onResult(data);
                }
            }

            @Override
            public void onFail(Throwable e) { }
        });
    }

    //取消预缴订单
    public void cancelOrder(Map<String, Object> param) {
        rxManager.add(cancelPrepay(param), new RxSubscriber<HttpResultNew<PrestoreResponse>>(getView()) {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<PrestoreResponse> hrn) {
                // This method takes no callback; success is reported only through this toast.
                ToastUtils.getInstance().showToast("取消订单成功");
            }

            @Override
            public void onFail(Throwable e) { }
        });
    }
    /**
     * 获取收费方案信息(周期等)
     *
     * @param callback 成功回调
     */
    public void loadPaymentScheme(final int loadType, final PrepaySelRecharge.Callback<PropertyBalanceResponse> callback) {
        // The cycle request gets 1 for recharge type 1 and 2 otherwise; onErrorReturn turns its
        // failure into a result with user input enabled and fixed month choices, so the zip below
        // never fails because of the cycle request.
        final Observable<HttpResultNew<BillCycleResponse>> getBillCycleApi = propertyApiService.getBillCycle(houseCode, getRechargeType() == 1 ? 1 : 2)
                .onErrorReturn(new Function<Throwable, HttpResultNew<BillCycleResponse>>() {
                    @Override//周期接口容错
                    public HttpResultNew<BillCycleResponse> apply(Throwable e) throws Exception {
                        BillCycleResponse data = new BillCycleResponse();
                        data.setUserInput(true);
                        data.setMonths(Arrays.asList(12, 9, 6, 3, 1));
                        HttpResultNew<BillCycleResponse> result = new HttpResultNew<>();
                        result.setData(data);
                        Logger.debug("获取周期失败");
                        return result;
                    }
                });
        // Example: the carport presenter returns 2, so the cycle request above uses 2 and this
        // scheme request uses 3; recharge type 1 sends 1 to both.
        int rechargeType = getRechargeType() != 1 ? 3 : 1;
        Observable<HttpResultNew<PropertyBalanceResponse>> obPayment
                = propertyApiService.getPaymentSchemeV3(projectCode, houseCode, rechargeType);
        //合并接口请求 获取收费方案及周期
        Observable<HttpResultNew<PropertyBalanceResponse>> observable = Observable.zip(obPayment, getBillCycleApi, new BiFunction<HttpResultNew<PropertyBalanceResponse>, HttpResultNew<BillCycleResponse>, HttpResultNew<PropertyBalanceResponse>>() {
            @Override
            public HttpResultNew<PropertyBalanceResponse> apply(HttpResultNew<PropertyBalanceResponse> hrn, HttpResultNew<BillCycleResponse> billCycleResponseHttpResultNew) throws Exception {
                if (hrn != null) {
                    PropertyBalanceResponse propertyBalanceResponse = hrn.getData();
                    if (propertyBalanceResponse != null) {
                        // Sorting happens before the cycle is attached; when the scheme result or
                        // its data is null, the cycle result is dropped and hrn is passed through
                        // unchanged.
                        propertyBalanceResponse.sortByBalanceType();
                        BillCycleResponse billCycleResponse = billCycleResponseHttpResultNew.getData();

                        propertyBalanceResponse.setCycleResponse(billCycleResponse);
                    }
                }
                return hrn;
            }
        });
        rxManager.add(observable, new RxSubscriber<HttpResultNew<PropertyBalanceResponse>>(getView()) {
            @Override
            public void onSuccess(HttpResultNew<PropertyBalanceResponse> hrn) {
                PropertyBalanceResponse result = hrn.getData();
                if (result != null && callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public int getLoadType() {
                // The other requests in this class fix the load type at 1; here the caller chooses
                // it.
                return loadType;
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }
    /** 订单列表 执行的订单查询 **/
    public static ObservableSource<HttpResultNew<PropertyOrderResponse.OrderPayInfo>> queryFirstOrderDetail(HttpResultNew<PropertyOrderResponse> parent) throws Exception {
        // Only the first entry of orderList is queried, keyed by its mainOrderNo under order_id; a
        // null data object or a null or empty list yields a result with no data set instead of a
        // second request.
        PropertyOrderResponse result = parent.getData();
        List<PropertyOrderResponse.OrderPayInfo> orders = result == null ? null : result.orderList;
        if (orders != null && !orders.isEmpty()) {
            PropertyOrderResponse.OrderPayInfo data = result.orderList.get(0);
            PropertyApiService service = HttpManager.getInstance().create(PropertyApiService.class);
            Map<String, Object> param = new HashMap<>(2);
            param.put("order_id", data.mainOrderNo);
            return service.queryOrderDetail(param);
        }
        return Observable.just(new HttpResultNew<PropertyOrderResponse.OrderPayInfo>());
    }

    /**
     * Subclasses supply the concrete endpoints for these three operations; the public methods
     * above only subscribe to them.
     */
    public abstract Observable<HttpResultNew<PropertyOrderResponse>> getUnpayOrder();

    public abstract Observable<HttpResultNew<PropertySubmitOrderResponse>> postPrepay(PrepayBody body);

    //预缴取消订单
    public abstract Observable<HttpResultNew<PrestoreResponse>> cancelPrepay(Map<String, Object> params);

    public void setHouseCode(String houseCode) { this.houseCode = houseCode; }

    public void setProjectCode(String code) { this.projectCode = code; }
}
