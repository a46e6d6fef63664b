package com.aldemex.activity.common.jump;

import android.content.Context;

import com.aldemex.activity.common.route.RouteDispatch;

/** Starts a push's jump action: its type and target made into a route that RouteDispatch opens. */
public class JumpManager {
    private static final JumpManager INSTANCE = new JumpManager();

    public static JumpManager getInstance() {
        return INSTANCE;
    }

    public static String createAction(String actionType, String target) {
        return RouteDispatch.resolveActionRoute(target, actionType);
    }

    public void start(Context context, String action) {
        RouteDispatch.getInstance().dispatch(context, action);
    }
}
