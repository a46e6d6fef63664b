/*
 * Sends mission requests and turns the server's UI data into a popup, toast, event or route, or,
 * when there is no UI data, into a coupon dialog. On the coupon path the mission and coupon
 * endpoints are requested together and combined by zip into one MissionResponse. The trigger
 * methods build the request body from a business type and id, and all subscriptions go through the
 * singleton's single RxManager.
 */
package com.aldemex.activity.common.dataManager;

import com.google.gson.JsonObject;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.apiservice.MarsApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.response.MissionResponse;
import com.aldemex.activity.model.response.UIData;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class MissionDataManager {
    /**
     * Created once in the constructor; every subscription made by subscribeMission is registered
     * with it.
     */
    public RxManager rxManager;
    public MarsApiService marsApi = HttpManager.getInstance().createService(MarsApiService.class);
    public CouponNewApiService couponApi = HttpManager.getInstance().createService(CouponNewApiService.class);

    /**
     * Only failures are reported to callers; successful results are shown to the user directly.
     */
    public interface Callback {
        void onError(Throwable e);
    }

    public MissionDataManager() {
        rxManager = new RxManager();
    }

    public static class MissionDataManagerHolder {
        /**
         * Created eagerly when the holder class is first loaded.
         */
        public static MissionDataManager instance = new MissionDataManager();

        public static MissionDataManager getInstance() {
            return instance;
        }
    }

    public static MissionDataManager getInstance() {
        return MissionDataManagerHolder.getInstance();
    }

    public final Observable<MissionResponse> requestMissionData(JsonObject requestBody) {
        // Only the mission UI data is carried; the coupon field is left unset.
        return marsApi.postMissionVer2(requestBody).map(new Function<HttpResultNew<UIData>, MissionResponse>() {
            @Override
            public MissionResponse apply(HttpResultNew<UIData> configModuleHttpResultNew) {
                MissionResponse missionResponse = new MissionResponse();
                missionResponse.setUIData(configModuleHttpResultNew.getData());
                return missionResponse;
            }
        });
    }

    public final Observable<MissionResponse> requestMissionWithCoupon(JsonObject requestBody, boolean catchError) {
        // Mission errors are always replaced by an empty result, so a failed mission request never
        // fails the zip.
        Observable<HttpResultNew<UIData>> flowableMission = marsApi.postMissionVer2(requestBody)
                .onErrorReturn(new Function<Throwable, HttpResultNew<UIData>>() {
                    @Override
                    public HttpResultNew<UIData> apply(Throwable throwable) throws Exception {
                        return new HttpResultNew();
                    }
                });
        Observable<HttpResultNew<JsonObject>> coupon = couponApi.postCouponAction(requestBody);
        // Coupon errors are absorbed only when catchError is set; otherwise a coupon failure fails
        // the combined observable and reaches onFail.
        if (catchError) {
            coupon = coupon.onErrorReturn(new Function<Throwable, HttpResultNew<JsonObject>>() {
                @Override
                public HttpResultNew<JsonObject> apply(Throwable throwable) throws Exception {
                    return new HttpResultNew();
                }
            });
        }
        // zip emits once, after both requests have produced a result, and pairs the coupon data
        // with the mission UI data.
        return Observable.zip(
                coupon,
                flowableMission, new BiFunction<HttpResultNew<JsonObject>, HttpResultNew<UIData>, MissionResponse>() {
                    @Override
                    public MissionResponse apply(HttpResultNew<JsonObject> couponResult, HttpResultNew<UIData> missionResult) {
                        MissionResponse missionResponse = new MissionResponse();
                        missionResponse.coupon = couponResult.getData();
                        missionResponse.setUIData(missionResult.getData());
                        return missionResponse;
                    }
                });
    }

    public void handleMission(JsonObject requestBody, Callback callback, boolean isCoupon) {
        // This entry point always absorbs coupon errors.
        subscribeMission(requestBody, callback, isCoupon, true);
    }

    public void subscribeMission(JsonObject requestBody, Callback callback, boolean isCoupon, boolean catchCouponError) {
        Observable<MissionResponse> observable;
        if (isCoupon) {
            observable = requestMissionWithCoupon(requestBody, catchCouponError);
        } else {
            observable = requestMissionData(requestBody);
        }
        rxManager.subscribe(observable, new RxSubscriber<MissionResponse>() {
            @Override
            public void onSuccess(MissionResponse missionResponse) {
                // UI data takes precedence; the coupon dialog is considered only when there is no
                // UI data.
                if (missionResponse != null && missionResponse.getUIData() != null) {
                    switch (missionResponse.getUIData().getUi_type()) {
                        case 101://普通通知类 Pop
                            DialogUtil.showNoticePopup(missionResponse.getUIData(), null);
                            break;
                        case 102://积分通知类 Pop
                            DialogUtil.showPointsPopup(missionResponse.getUIData(), null);
                            break;
                        case 103://轻提示类
                            ToastUtils.getInstance().showText(missionResponse.getUIData().getContent());
                            EventBus.getDefault().post(new Event.TaskFinishEvent());
                            break;
                        case 104://任务完成类
                            EventBus.getDefault().post(new Event.TaskFinishEvent());
                            if (missionResponse.getUIData() != null && missionResponse.getUIData().getTips() != null) {
                                // Routes with the application context, and only when tips is
                                // present.
                                RouteManager.routeTo(App.getInstance(), missionResponse.getUIData().getTips().getRoute());
                            }
                            break;
                        // Any ui_type other than 101 to 104 shows the content as a toast.
                        default:
                            ToastUtils.getInstance().showText(missionResponse.getUIData().getContent());
                            break;
                    }
                } else if (missionResponse != null && CouponManager.getInstance().hasCoupon(missionResponse.coupon)) {
                    CouponManager.getInstance().showCouponDialog(requestBody, missionResponse.coupon);
                }
            }

            @Override
            public void onFail(Throwable e) {
                // Without a callback, nothing here handles the failure.
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }


    public void triggerMission(String busiType) {
        // Uses the coupon path with an empty business id and no callback.
        triggerMissionWithCallback(busiType, null, true);
    }

    public void triggerMissionWithCallback(String busiType, Callback callback, boolean isCoupon) {
        JsonObject object = new JsonObject();
        // Builds a body of the form {"business_type": busiType, "relevant": {"business_id": ""}}.
        object.addProperty("business_type", busiType);
        JsonObject reJsonObject = new JsonObject();
        reJsonObject.addProperty("business_id", "");
        object.add("relevant", reJsonObject);
        handleMission(object, callback, isCoupon);
    }

    public void triggerBusinessMission(String busiType, String businessId, Callback callback, boolean isCoupon, boolean catchError) {
        JsonObject object = new JsonObject();
        object.addProperty("business_type", busiType);
        JsonObject reJsonObject = new JsonObject();
        reJsonObject.addProperty("business_id", businessId);
        object.add("relevant", reJsonObject);
        // Unlike the other triggers, this passes catchError through, so with isCoupon true and
        // catchError false a coupon failure reaches the callback.
        subscribeMission(object, callback, isCoupon, catchError);
    }
}
