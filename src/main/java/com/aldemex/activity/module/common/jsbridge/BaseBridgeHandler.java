package com.aldemex.activity.module.common.jsbridge;

import android.content.Intent;

import com.aldemex.activity.common.jsbridge.BridgeHandler;
import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.model.jsbridge.WebViewResult;

/**
 * 接口统一封装,统一错误处理及各接口实现只要解析URL
 */
public abstract class BaseBridgeHandler<T> implements BridgeHandler {

    /**
     * Subclasses must answer the page themselves on every normal path. This class only answers
     * when handle throws.
     */
    public abstract void handle(String params, WebViewResult<T> result, CallBackFunction function);

    @Override
    public void handler(String data, CallBackFunction function) {
        WebViewResult<T> result = new WebViewResult<>(0);
        try {
            handle(data, result, function);
        } catch (Exception e) {
            e.printStackTrace();
            // The same result object passed to handle is reused, so any data it already set goes
            // out alongside code -1.
            result.setCode(-1);
            function.onCallBack(result.getResult());
        }
    }

    /**
     * @return true if you consumed this activity result
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

}
