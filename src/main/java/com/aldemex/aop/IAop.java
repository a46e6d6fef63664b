package com.aldemex.aop;

import android.app.Activity;

/**
 * A handler registered in AopManager under an int type; dispatch hands it the activity and the
 * filter parameters, and it reports through the callback.
 */
public interface IAop {

    void handle(Activity activity, String[] filterParameters, CallBack callback);

    /**
     * Result hook with separate success and fail paths.
     */
    interface CallBack {
        void success();

        void fail();
    }
}
