/*
 * Bridge handler that starts Alipay deduction-agreement signing for a page and passes the SDK's
 * result back. The handler checks for sign_params, saves the page callback in a field, and starts
 * OpenAuthTask with this object as the SDK callback. onResult later builds the answer from the
 * result code, the status and the extra bundle. Because the callback is one field, a second
 * request before the first returns replaces it.
 */
package com.aldemex.activity.module.common.jsbridge;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.OpenAuthTask;
import com.aldemex.activity.common.jsbridge.BridgeHandler;
import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.common.utils.JSONUtils;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.libvanke.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝协议签署
 */

public class AlipaySigningHandler implements BridgeHandler, OpenAuthTask.Callback {
    public final Activity activity;
    /**
     * Set only after sign_params passes the check; onResult reads it.
     */
    public CallBackFunction callback;

    public AlipaySigningHandler(Activity context) {
        activity = context;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        String signParams = JSONUtils.getStringFromString(data, "sign_params", "");
        // If sign_params is missing or empty, the page gets code -1 at once; the SDK is never
        // started and the saved callback is not touched.
        if (TextUtils.isEmpty(signParams)) {
            WebViewResult result = new WebViewResult(-1);
            function.onCallBack(result.getResult());
            return;
        }
        this.callback = function;
        //开启代扣签约Task
        OpenAuthTask openAuthTask = new OpenAuthTask(activity);
        Map<String, String> params = new HashMap<>();
        params.put("sign_params", signParams);
        openAuthTask.execute("zze", OpenAuthTask.BizType.Deduct, params, this, true);
    }

    @Override
    public void onResult(int resultCode, String resultStatus, Bundle result) {
        // The code is 0 whenever the SDK answers. Success is carried in signingResult, which is
        // true only for result code 9000, so 6001 gives code 0 with signingResult false.
        WebViewResult webViewResult = new WebViewResult(0);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("signingResult", resultCode == 9000);
        paramMap.put("signingResultMsg", resultStatus);
        paramMap.put("extra", bundleToJson(result));
        webViewResult.setData(paramMap);
        // If no request ever saved a callback, the result is built but thrown away.
        if (callback != null) {
            Logger.logDebug("alipaySigningResult = " + webViewResult.getResult());
            callback.onCallBack(webViewResult.getResult());
        }
    }

    /**
     * bundle对象转化为json字符串
     */
    public final String bundleToJson(Bundle bundle) {
        // A null bundle gives an empty string, not "{}".
        if (bundle != null) {
            JSONObject json = new JSONObject();
            Set<String> keys = bundle.keySet();
            for (String key : keys) {
                try {
                    // JSONObject.wrap turns nested values into JSON form. A key that fails to
                    // insert is logged and skipped, and the other keys are kept.
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return json.toString();
        }
        return "";
    }
}
