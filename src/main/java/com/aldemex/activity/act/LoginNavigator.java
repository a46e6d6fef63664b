package com.aldemex.activity.act;

import android.app.Activity;

import com.aldemex.libvanke.data.RxManager;

/**
 * The older account screens' next step after a login or registration: the screen and the route
 * (RouteDispatch's) it goes on to. The callers in the tree only build it.
 */
public class LoginNavigator {
    public static class NavigatorParams {
        final Activity activity;
        final String route;

        public NavigatorParams(Activity activity, String route) {
            this.activity = activity;
            this.route = route;
        }
    }

    private final Activity activity;
    private final RxManager rxManager;
    private final NavigatorParams params;

    public LoginNavigator(Activity activity, RxManager rxManager, NavigatorParams params) {
        this.activity = activity;
        this.rxManager = rxManager;
        this.params = params;
    }
}
