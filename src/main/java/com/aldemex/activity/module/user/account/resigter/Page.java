/*
 * Contract that PageHandler drives for each registration step: validation, visibility, whether to
 * advance, and an asynchronous check that reports back through Callback.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.view.View;

public interface Page {
    void recycle();

    boolean checked();

    void clearTips();

    boolean isEnable();

    View getCurrentView();

    void hidden();

    void show();

    boolean isShowProtocol();

    boolean goNext();

    void setCheckCallBack(Page.Callback callBack);

    interface Callback {
        void onResult(String result, int code);
    }
}
