/*
 * Requests a mission result for a business type and turns it into on-screen feedback. A request
 * body is built from the type and can be paired with a coupon request, and both results are merged
 * into one MissionResponse. The anonymous subscriber in requestMission then either offers a coupon
 * dialog or acts on the UIData's ui_type with a dialog, toast or route. One instance, created
 * lazily through the holder class, shares its two API services and a single RxManager across every
 * request. The coupon branch stores a fresh ticket through TicketManager before posting the coupon
 * action.
 */
package com.aldemex.activity.common.data;

import com.google.gson.JsonObject;
import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.CouponNewApiService;
import com.aldemex.activity.common.apiservice.MarsApiService;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.response.MallTokenResponse;
import com.aldemex.activity.model.response.MissionResponse;
import com.aldemex.activity.model.response.UIData;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class MissionDataManager {
    private MarsApiService marsApiService = HttpManager.getInstance().create(MarsApiService.class);
    private CouponNewApiService couponNewApiService = HttpManager.getInstance().create(CouponNewApiService.class);

    /**
     * Every request from every caller is subscribed through this one RxManager, because the
     * instance is shared.
     */
    private RxManager rxManager = new RxManager();

    private MissionDataManager() { }

    /**
     * Only failures reach callers; successful responses are handled entirely inside
     * requestMission.
     */
    public interface Callback {

        void onError(Throwable e);
    }

    /**
     * The holder class defers creating the instance, and so its two services, until getInstance is
     * first called.
     */
    private static class MissionDataManagerHolder {
        private static MissionDataManager instance = new MissionDataManager();
    }

    public static MissionDataManager getInstance() {
        return MissionDataManagerHolder.instance;
    }

    public void fetchMission(String mType) {
        // No callback is given and the coupon request is on, so failures are not passed anywhere
        // from here.
        fetchMissionWithCallback(mType, null, true);
    }

    /**
     * Builds a body of the form {"business_type": type, "relevant": {"business_id": ...}} with an
     * empty business_id. The same object is later reused as the coupon action body and for the
     * coupon dialog.
     */
    public void fetchMissionWithCallback(String type, final Callback callback, boolean showCoupon) {
        final JsonObject object = new JsonObject();
        object.addProperty("business_type", type);

        JsonObject relevant = new JsonObject();
        relevant.addProperty("business_id", "");

        object.add("relevant", relevant);

        requestMission(object, callback, showCoupon);
    }

    public void requestMission(final JsonObject object, final Callback callback, boolean showCoupon) {
        // showCoupon picks the combined mission-plus-coupon stream; otherwise only the mission
        // request runs.
        final Observable<MissionResponse> observer = showCoupon ? buildCombinedMissionObservable(object) : buildMissionObservable(object);
        rxManager.subscribe(
                observer,
                new RxSubscriber(){
                    @Override
                    protected void onSuccess(Object o) {
                        handleResponse((MissionResponse)o);
                    }

                    protected void handleResponse(MissionResponse response) {
                        // A coupon is considered only when there is no UIData to show; when UIData
                        // exists, the ui_type switch runs and the coupon is not looked at.
                        if (response == null || response.getUIData() == null) {
                            if (response != null && CouponManager.getInstance().hasCoupon(response.coupon))
                                CouponManager.getInstance().showCouponDialog(object, response.coupon);

                            return;
                        }

                        // 101 and 102 open dialogs built from the UIData. 103 toasts the content
                        // and then makes the EventBus call with a new TaskFinishEvent. 104
                        // dispatches the tips' route when tips exist. Any other value just toasts
                        // the content.
                        switch (response.getUIData().getUi_type()) {
                            case 101:
                                DialogUtil.showNoticeDialog(response.getUIData());
                                break;
                            case 102:
                                DialogUtil.showPointsDialog(response.getUIData());
                                break;
                            case 103:
                                ToastUtils.getInstance().show(response.getUIData().getContent());
                                EventBus.getDefault().d(new Event.TaskFinishEvent());
                                break;
                            case 104:
                                if (response.getUIData() != null && response.getUIData().getTips() != null) {
                                    RouteDispatch.getInstance().dispatch(App.getInstance(), response.getUIData().getTips().getRoute());
                                }
                                break;
                            default:
                                ToastUtils.getInstance().show(response.getUIData().getContent());
                                break;
                        }
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // Errors are passed on only when a callback was given, and fetchMission
                        // gives none.
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }
        );
    }

    private Observable<MissionResponse> buildCombinedMissionObservable(final JsonObject object) {
        // onErrorReturn turns a failed mission request into an empty HttpResultNew item. In the
        // combined stream, a mission failure is therefore handled as a response and does not reach
        // onFail.
        Observable<HttpResultNew<UIData>> missionResult = marsApiService.postMissionVer2(object)
                .onErrorReturn(new Func1<Throwable, HttpResultNew<UIData>>() {
                    @Override
                    public HttpResultNew<UIData> call(Throwable throwable) {
                        return new HttpResultNew<>();
                    }
                });

        // The coupon branch fetches a ticket, stores it, then posts the coupon action with the
        // same body; any error along this chain also becomes an empty result.
        Observable<HttpResultNew<JsonObject>> couponResult =
                couponNewApiService.getTicket()
                        .doOnNext(new Action1<MallTokenResponse>() {
                            @Override
                            public void call(MallTokenResponse response) {
                                // The ticket is stored as token type 7, the CouponNewApiService
                                // type in TicketManager, before the next step builds the coupon
                                // action with HttpUtil.getCouponToken().
                                TicketManager.getInstance().saveToken(response, 7);
                            }
                        })
                        .c(new Func1<MallTokenResponse, Observable<HttpResultNew<JsonObject>>>() {
                            @Override
                            public Observable<HttpResultNew<JsonObject>> call(MallTokenResponse mallTokenResponse) {
                                return couponNewApiService.postCouponAction(HttpUtil.getCouponToken(), object);
                            }
                        })
                        .onErrorReturn(new Func1<Throwable, HttpResultNew<JsonObject>>() {
                            @Override
                            public HttpResultNew<JsonObject> call(Throwable throwable) {
                                return new HttpResultNew<>();
                            }
                        });

        return Observable.b(couponResult, missionResult, new Func2<HttpResultNew<JsonObject>, HttpResultNew<UIData>, MissionResponse>() {
            @Override
            public MissionResponse call(HttpResultNew<JsonObject> couponResult, HttpResultNew<UIData> missionResult) {
                // Coupon data and mission UIData are copied into one MissionResponse; after a
                // failure, either holds whatever an empty result carries.
                MissionResponse missionResponse = new MissionResponse();
                missionResponse.coupon = couponResult.getData();
                missionResponse.setUIData(missionResult.getData());

                return missionResponse;
            }
        });
    }

    private Observable<MissionResponse> buildMissionObservable(JsonObject object) {
        // This stream has no onErrorReturn, so a failed mission request goes to onFail and on to
        // the callback, unlike in the combined stream.
        return marsApiService.postMissionVer2(object)
                .map(new Func1<HttpResultNew<UIData>, MissionResponse>() {
                    @Override
                    public MissionResponse call(HttpResultNew<UIData> uiDataHttpResult) {
                        MissionResponse missionResponse = new MissionResponse();
                        missionResponse.setUIData(uiDataHttpResult.getData());
                        return missionResponse;
                    }
                });
    }
}
