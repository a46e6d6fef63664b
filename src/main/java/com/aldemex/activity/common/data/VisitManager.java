/*
 * Sends user visit records to Umeng analytics and to the server, and reports Alipay payment
 * results. The Umeng methods read the signed-in user and the main house from ZZEContext. They skip
 * logging when either is missing or the house identity is -1, and they put a JSON string under a
 * single "log" key. Numeric visits encode module, page and click into an eight-digit code through
 * formatVisitData and padLeft. reportVisitLog and reportAlipayPayment post maps through
 * CommonApiService and do not act on the reply.
 */
package com.aldemex.activity.common.data;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.model.response.PayResponse;
import com.aldemex.activity.utils.CommonUtil;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.BaseSubscriber;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.HashMap;
import java.util.Map;

public class VisitManager {

    /**
     * Only non-empty from/to values are added, so absent ones are left out of the JSON rather than
     * sent empty.
     */
    public static void logVisitEvent(Context ctx, String fname, String fId, String tName, String tId) {

        JSONCreateHelper creator = JSONCreateHelper.create();
        //用户默认房子
        UserHouse defaultUserHouse = ZZEContext.getInstance().getMainHouse();
        UserInfo userInfoDetail = ZZEContext.getInstance().getUserInfo();

        // 一个空验证
        if (userInfoDetail == null
                || defaultUserHouse == null
                || -1 == defaultUserHouse.identity) {
            return;
        }

        // 用户中心Id
        creator.put("accountId", userInfoDetail.id);
        // 房产Code
        creator.put("houseCode", defaultUserHouse.code);
        // 项目Code
        creator.put("projectCode", defaultUserHouse.projectCode);

        if (!StrUtil.isEmpty(fname)) {
            creator.put("fromType", fname);
        }
        if (!StrUtil.isEmpty(fId)) {
            creator.put("fromId", fId);
        }
        if (!StrUtil.isEmpty(tName)) {
            creator.put("toType", tName);
        }
        if (!StrUtil.isEmpty(tId)) {
            creator.put("toId", tId);
        }

        Map<String,String> logMap = new HashMap<>();
        logMap.put("log", creator.toString());

        // Debug builds use index 1, "dev_visit_log"; other builds use index 0, "visit_log".
        MobclickAgent.onEvent(ctx, UMEventType.visitEventNames[LibApplication.isDebug() ? 1 : 0], logMap);
    }

    public static void logVisitData(Context ctx, int module, int page, int click) {
        Map<String, String> logMap = buildVisitLogMap(ctx, module, page, click);

        if (logMap == null) {
            return;
        }

        // In debug builds the event id is the test name. In release builds it is the module padded
        // to four digits, e.g. module 12 gives "0012", so each module is a separate event.
        MobclickAgent.onEvent(ctx, LibApplication.isDebug() ? UMEventType.fenvoTraEventNames[0] : padLeft(String.valueOf(module), 4), logMap);

    }

    public static void logVisitEventData(Context ctx, int module, int page, int click) {
        Map<String, String> logMap = buildVisitLogMap(ctx, module, page, click);

        if (logMap == null) {
            return;
        }

        // Here the event id is the full eight-digit code, e.g. "00120031" for module 12, page 3,
        // click 1.
        MobclickAgent.onEvent(ctx, formatVisitData(module, page, click), logMap);
    }

    /**
     * Returns null when the user or main house is missing or the house identity is -1, so callers
     * must check for null. The JSON carries the eight-digit code as its "data" field.
     */
    public static Map<String, String> buildVisitLogMap(Context ctx, int module, int page, int click) {
        JSONCreateHelper creator = JSONCreateHelper.create();
        //用户默认房子
        UserHouse defaultUserHouse = ZZEContext.getInstance().getMainHouse();
        UserInfo userInfoDetail = ZZEContext.getInstance().getUserInfo();

        // 一个空验证
        if (userInfoDetail == null
                || defaultUserHouse == null
                || -1 == defaultUserHouse.identity) {
            return null;
        }

        // 用户中心Id
        creator.put("accountId", userInfoDetail.id);
        // 房产Code
        creator.put("houseCode", defaultUserHouse.code);
        // 项目Code
        creator.put("projectCode", defaultUserHouse.projectCode);
        // 数据部分
        creator.put("data", formatVisitData(module, page, click));

        Map<String, String> logMap = new HashMap<>();
        logMap.put("log", creator.toString());
        return logMap;
    }

    public static void logVisit(int module, int page) {
        // Uses the application context and click 0.
        logVisitData(LibApplication.getInstance(), module, page, 0);
    }

    public static void logVisitSimple(Context ctx, int module, int page) {
        logVisitData(ctx, module, page, 0);
    }

    public static final class UMEventType {
        public static final String[] visitEventNames = {"visit_log", "dev_visit_log"};
        public static final String[] fenvoTraEventNames = {"FenvoTra_V2_Test", "FenvoTra_V2"};
    }

    /**
     * Packs the values as module*10000 + page*10 + click. Module 12, page 3, click 1 gives 120031,
     * which is padded to "00120031". The fields stay apart only while page is 0–999 and click is
     * 0–9. A result longer than eight digits is left unpadded.
     */
    static String formatVisitData(int module, int page, int click) {
        int increment = module * 10000 + page * 10 + click;
        return padLeft(String.valueOf(increment), 8);
    }

    /**
     * Prepends zeros up to totalLen, so ("7", 4) gives "0007". A value already that long or longer
     * is returned unchanged.
     */
    static String padLeft(String value, int totalLen) {
        int currentLen = value.length();
        if (currentLen < totalLen) {
            int differLen = totalLen - currentLen;
            StringBuffer padding = new StringBuffer(differLen);
            for (int i = 0; i < differLen; i++) {
                padding.append("0");
            }
            value = padding + value;
        }

        return value;
    }

    public static void reportVisitLog(String fType, String fId, String tType, String toId) {

        UserHouse defaultUserHouse = ZZEContext.getInstance().getMainHouse();
        // Only the house is required here; missing user info just leaves account_id out of the
        // request.
        if (defaultUserHouse == null
                || -1 == defaultUserHouse.identity) {
            return;
        }

        CommonApiService commonApiService = HttpManager.getInstance().create(CommonApiService.class);
        RxManager rxManager = new RxManager();

        Map<String, Object> authMap = new HashMap<>();
        // 用户中心Id
        UserInfo userInfoDetail = ZZEContext.getInstance().getUserInfo();
        if (userInfoDetail != null) {
            authMap.put("account_id", userInfoDetail.id);
        }
        authMap.put("house_code", defaultUserHouse.code);
        authMap.put("project_code", defaultUserHouse.projectCode);
        authMap.put("f_type", fType);
        authMap.put("f_id", fId);
        authMap.put("t_type", tType);
        // Only the target id goes through CommonUtil.encodeUrl; the other values are sent as
        // given.
        authMap.put("t_id", CommonUtil.encodeUrl(toId));

        rxManager.subscribe(
                commonApiService.visitLog(authMap), new BaseSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((HttpResult)o);
                    }

                    protected void handleResult(HttpResult result) {
                    }

                    @Override
                    public boolean isHandleError(Throwable throwable) {
                        return false;
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                }
        );
    }

    public static void reportAlipayPayment(Intent data) {
        // Expects the PayResponse under "extra" and the result code under "data". A missing code
        // reads as 0, which putPayStatus records as success.
        PayResponse payResponse = (PayResponse) data.getSerializableExtra("extra");
        if (null == payResponse) {
            return;
        }
       String paMethod = payResponse.getPayMethod();
        int resultStatus = data.getIntExtra("data", 0);

        //非支付宝支付
        if (!TextUtils.equals(paMethod, "alipay")) {
            return;
        }

        CommonApiService commonApiService = HttpManager.getInstance().create(CommonApiService.class);
        RxManager rxManager = new RxManager();

        Map<String, Object> authMap = new HashMap<>();

        authMap.put("out_trade_no", payResponse.getWater_num());
        putPayStatus(resultStatus, authMap);

        rxManager.subscribe(
                commonApiService.reportPayment(authMap), new BaseSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((HttpResult)o);
                    }

                    protected void handleResult(HttpResult result) {
                    }

                    @Override
                    public boolean isHandleError(Throwable throwable) {
                        return false;
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }

                }
        );
    }

    /**
     * Maps -2 to status 13 (cancelled), -1 to 12 (failed) and 0 to 11 (succeeded), each with its
     * description. Any other code adds nothing, so only out_trade_no is sent.
     */
    private static void putPayStatus(int resultStatus, Map<String, Object> authMap) {
        switch (resultStatus) {
            case -2://支付取消
                authMap.put("order_status", 13);
                authMap.put("operate_desc", "支付取消");
                break;
            case -1://支付失败
                authMap.put("order_status", 12);
                authMap.put("operate_desc", "支付失败");
                break;
            case 0://支付成功
                authMap.put("order_status", 11);
                authMap.put("operate_desc", "支付成功");
                break;
        }
    }
}
