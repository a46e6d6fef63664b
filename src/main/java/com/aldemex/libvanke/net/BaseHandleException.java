/*
 * Turns request failures into user feedback. handleException maps the throwable to a text, handle
 * offers it to interceptException, and showError then toasts it and, in loading-page mode, shows
 * an error page with a retry button. The IExceptionAction supplies the load mode, whether toasts
 * are shown and the retry action.
 */
package com.aldemex.libvanke.net;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonParseException;
import com.aldemex.activity.R;
import com.aldemex.libvanke.util.AppUtils;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class BaseHandleException implements OnHandleException {

    public IExceptionAction exceptionAction;

    public BaseHandleException(IExceptionAction exceptionAction) {
        this.exceptionAction = exceptionAction;
    }

    @Override
    public void handleException(Throwable e) {
        // Every branch passes code 0 and puts the text in data. The page therefore always gets the
        // fixed network-failure text and network icon, while the toast shows this text; for
        // example, a SocketTimeoutException toasts network_error.
        if ((e instanceof UnknownHostException) || (e instanceof SocketTimeoutException)) {
            handle(0, 0, null, AppUtils.getContext().getString(R.string.network_error));
        }else if (e instanceof JsonParseException){
            handle(0, 0, null, AppUtils.getContext().getString(R.string.data_parse_error));
        } else {
            handle(0, 0, null, e.getMessage());
        }
    }

    /**
     * Code 0 maps to the fixed network-failure text; any other code shows the given message.
     */
    public final String getErrorMessage(int code, String message) {
        if (code == 0) {
            return "网络连接失败，请检查网络设置后重试";
        } else {
            return message;
        }
    }

    public void showError(int code, int type, String message, String data) {
        if (exceptionAction == null) {
            return;
        }
        // The toast comes before the page check, so it appears in every load mode whenever the
        // action allows toasts.
        showToast(data);
        // 0：加载页模式
        if (exceptionAction.getLoadType() == 0) {
            IInteractorView iInteractorView = exceptionAction.getIInteractorView();
            if (iInteractorView != null) {
                iInteractorView.showError(
                        getErrorMessage(code, data),
                        code == 0 ? R.drawable.ic_network_error : R.drawable.ic_load_error,
                        "刷新重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exceptionAction.onRetry();
                            }
                        }
                );
            }
        }
    }

    public void handle(int code, int type, String message, String data) {
        if (!interceptException(code, type, message, data)) {
            showError(code, type, message, data);
        }
    }

    /**
     * Hook for subclasses: returning true consumes the error, and showError never runs.
     */
    public boolean interceptException(int code, int type, String message, String data) {
        return false;
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (exceptionAction == null) {
            return;
        }
        if (exceptionAction.isShowToast()) {
            ToastUtils.getInstance().showText(msg);
        }
    }
}
