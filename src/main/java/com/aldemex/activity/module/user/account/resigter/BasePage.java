/*
 * Default Page for the registration steps: it is never enabled and never passes checked, but
 * goNext allows moving on and setCheckCallBack answers at once, so PageHandler.navigateTo pushes
 * the next page without waiting.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.view.View;

public class BasePage implements Page {
    protected View mView;

    public BasePage(View view) {
        this.mView = view;
    }

    @Override
    public boolean isEnable() {
        return false;
    }

    @Override
    public void recycle() {
        // After recycle, show and hidden do nothing because they skip a null view.
        this.mView = null;
    }

    @Override
    public boolean checked() {
        return false;
    }

    @Override
    public void clearTips() {

    }

    @Override
    public View getCurrentView() {
        return mView;
    }

    @Override
    public void hidden() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isShowProtocol() {
        return false;
    }

    @Override
    public boolean goNext() {
        return true;
    }

    @Override
    public void setCheckCallBack(Callback callBack) {
        if (callBack != null) {
            callBack.onResult("checked", 200);
        }
    }
}
