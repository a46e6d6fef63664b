/*
 * Copies resultStatus, result and memo from Alipay's pay result map; a null map leaves all three
 * null, and memo is read only by toString.
 */
package com.aldemex.activity.module.pay;

import java.util.Map;

/**
 * 支付宝支付结果：resultStatus、result、memo 三项
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Each value is wrapped in braces, with a null printed as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
