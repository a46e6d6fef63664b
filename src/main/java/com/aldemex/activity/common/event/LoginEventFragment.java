/*
 * Handles token-update events after login. Any message is shown as a toast, and a code of 0 starts
 * a RouteCenter flow to the route built from the Activity's "landing_route" extra. When that flow
 * ends, progress is hidden and an Event.LoginStatus DISMISS carrying the success flag is posted on
 * EventBus; LoginStatusEventFragment is the fragment that processes that event type. Any other
 * code only hides progress. The RxManager taken from the pool in the constructor is returned in
 * onDestroy.
 */
package com.aldemex.activity.common.event;

import android.app.Activity;
import android.content.Context;

import com.aldemex.activity.common.itfc.BaseCallback;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.data.RxManagerPool;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.sylanor.fragmentevent.lifemanager.Lifecycle;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于处理登录成功以后token的更新
 */

public class LoginEventFragment extends VkBaseEventFragment<Event.OnTokenUpdateEvent> {

    public String route;//路由跳转
    public String landingRoute;
    public RxManager rxManager;

    /**
     * The cast throws unless context is an Activity. A missing "landing_route" extra gives null here.
     */
    public LoginEventFragment(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
        landingRoute = ((Activity) context).getIntent().getStringExtra("landing_route");
        route = RouteUtil.buildMainRouteWithUrl(landingRoute);
        rxManager = RxManagerPool.getInstance().obtainManager();
    }

    @Override
    public boolean isHandled(Event.OnTokenUpdateEvent event) {
        // Returns isStopped(), so whether the event counts as handled follows the fragment's
        // stopped state.
        return isStopped();
    }

    @Override
    public void process(Event.OnTokenUpdateEvent onTokenUpdateEvent) {
        if (!StrUtil.isEmpty(onTokenUpdateEvent.getMsg())) {
            ToastUtils.getInstance().showText(onTokenUpdateEvent.getMsg());
        }
        if(onTokenUpdateEvent.getCode() == 0){
            // Both callbacks hide progress before posting, so the progress dialog is closed
            // whether the route flow fails or succeeds.
            RouteCenter.Builder.create(context, rxManager)
                    .withFlowType(1)
                    .withIdentityType(3)
                    .withRoute(route)
                    .withCallback(new BaseCallback() {
                        @Override
                        public void onFail() {
                            hideProgress();
                            EventBus.getDefault().post(new Event.LoginStatus(Event.LoginStatus.DISMISS,false));
                        }

                        @Override
                        public void onSuccess() {
                            hideProgress();
                            EventBus.getDefault().post(new Event.LoginStatus(Event.LoginStatus.DISMISS,true));

                        }
                    })
                    .build()
                    .start();
        }else {
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns the manager obtained in the constructor to the pool.
        RxManagerPool.getInstance().recycleManager(rxManager);
    }
}
