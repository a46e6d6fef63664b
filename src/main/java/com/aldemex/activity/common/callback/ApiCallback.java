/*
 * Base subscriber for requests: onStart puts up the loading state that getLoadType picks, and
 * onNext or onError first take it down again through onEnd. After that, a result goes to
 * onSuccess. An error is logged, passed to mHandleException when isHandleError allows it, and then
 * given to onFail. Subclasses supply onSuccess and onFail and may override getLoadType and
 * isHandleError. With no view, no loading UI is shown or removed.
 */
package com.aldemex.activity.common.callback;

import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.libvanke.data.ReUseSubscriber;
import com.aldemex.libvanke.net.IExceptionAction;
import com.aldemex.libvanke.net.OnHandleException;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * Callback of the older request helpers (RxManager.add/subscribe, ApiRequestManager.request):
 * shows loading on the view by getLoadType, routes errors through the app's exception handler
 * (toast, login expiry) and then onFail.
 */
public abstract class ApiCallback<T> extends ReUseSubscriber<T> {

    protected IInteractorView mInteractorView;
    protected OnHandleException mHandleException;

    public ApiCallback() {
        this(null);
    }

    public ApiCallback(IInteractorView view) {
        mInteractorView = view;
        // The action is asked for the load type and the view on each call, so a subclass's
        // getLoadType override and a later change to mInteractorView are both seen by the handler.
        mHandleException = new RxHandleException(new IExceptionAction() {
            @Override
            public int getLoadType() {
                return ApiCallback.this.getLoadType();
            }

            @Override
            public IInteractorView getIInteractorView() {
                return mInteractorView;
            }

            @Override
            public boolean isShowToast() {
                return true;
            }

            @Override
            public void onRetry() {
            }
        }, null);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(Throwable e);

    // 0：加载页，1：等待对话框，2：不显示
    protected int getLoadType() {
        // The default of 2 matches neither branch, so onStart and onEnd change nothing unless a
        // subclass overrides this.
        return 2;
    }

    protected boolean isHandleError(Throwable e) {
        // The default of true sends every error to the handler; returning false skips it, but
        // onFail still runs.
        return true;
    }

    @Override
    protected void onStart() {
        if (mInteractorView == null) {
            return;
        }
        // onEnd reads getLoadType again to choose what to undo, so it must return the same value
        // here and there.
        if (getLoadType() == 0) {
            mInteractorView.showLoading("");
        } else if (getLoadType() == 1) {
            mInteractorView.showProgressDialog();
        }
    }

    public void onEnd() {
        if (mInteractorView == null) {
            return;
        }
        if (getLoadType() == 0) {
            mInteractorView.restore();
        } else if (getLoadType() == 1) {
            mInteractorView.dismissProgressDialog();
        }
    }

    @Override
    public void onNext(T t) {
        // Called on each item, so the loading UI is taken down before the first result is handled.
        onEnd();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onEnd();
        Logger.logThrowable(e.getMessage(), e);
        if (isHandleError(e)) {
            mHandleException.handleException(e);
        }
        onFail(e);
    }
}
