/*
 * Rx subscriber base that drives the loading UI and error handling around one request. onStart
 * shows a loading page or a progress dialog according to getLoadType, and onNext and onError undo
 * it through onEnd. Errors are logged, optionally converted and passed to a BaseHandleException
 * built around this subscriber, which reads its load type, toast setting and retry action.
 */
package com.aldemex.libvanke.net;

import com.aldemex.libvanke.data.ReUseSubscriber;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.varyview.IInteractorView;

public abstract class BaseSubscriber<T> extends ReUseSubscriber<T> implements IExceptionAction {

    protected OnHandleException mHandleException;
    protected IInteractorView mInteractorView;

    public BaseSubscriber() {
        this(null);
    }

    public BaseSubscriber(IInteractorView iInteractorView) {
        mInteractorView = iInteractorView;
        // Passing this lets the handler read this subscriber's overrides of getLoadType,
        // isShowToast and onRetry.
        mHandleException = new BaseHandleException(this);
    }

    public Throwable convertException(Throwable e) {
        return e;
    }

    public boolean isHandleError(Throwable e) {
        return true;
    }

    @Override
    public IInteractorView getIInteractorView() {
        return mInteractorView;
    }

    @Override
    public void onNext(T t) {
        // Runs for each item, so onEnd repeats if more than one item arrives.
        onEnd();
        onSuccess(t);
        onPostSuccess(t);
    }

    public void onEnd() {
        switch (getLoadType()) {
            case 0:
                if(mInteractorView != null) {
                    mInteractorView.restore();
                }
                break;
            case 1:
                if(mInteractorView != null) {
                    mInteractorView.dismissProgressDialog();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        switch (getLoadType()) {
            case 0:
                if (mInteractorView != null) {
                    mInteractorView.showLoading("");
                }
                break;
            case 1:
                if (mInteractorView != null) {
                    mInteractorView.showProgressDialog();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        onEnd();
        Logger.logThrowable(e.getMessage(), e);
        // onFail always receives the converted throwable, whether or not isHandleError let the
        // handler show it.
        e = convertException(e);
        if (isHandleError(e)){
            mHandleException.handleException(e);
        }
        onFail(e);
    }

    protected abstract void onSuccess(T t);

    public void onPostSuccess(T t){}

    protected abstract void onFail(Throwable e);

    @Override
    public void onComplete() {

    }

    @Override
    public void onRetry() {

    }

    // 0：加载页，1：等待对话框，2：不显示
    @Override
    public int getLoadType() {
        // The default of 2 shows no loading UI; the handler then toasts errors but shows no error
        // page.
        return 2;
    }

    @Override
    public boolean isShowToast() {
        return true;
    }
}
