/*
 * Reads Alipay's auth result map: resultStatus is copied, and the result string is split on & into
 * key=value pairs, of which only result_code and alipay_open_id are kept.
 */
package com.aldemex.activity.module.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus，以及 result 串（k=v&k=v）里的 result_code、alipay_open_id
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String alipayOpenId;

    /**
     * removeBrackets 为 true 时去掉取值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or an empty result string, leaves the unset fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // The split is at the first =, so k=a=b gives the value a=b; a pair without = is
            // skipped, and a repeated key keeps its last value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets, a value written as 200 inside double quotes becomes 200; a lone
            // quote is shorter than 2 characters and stays.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
