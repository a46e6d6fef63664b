/*
 * Builds analytics event codes and JSON payloads, and sends the structured events to both
 * MobclickAgent and SlsManager. Numeric forms (module, page, element) are zero-padded into a code
 * and sent with a "log" payload from buildLogParams, which holds account, house and code data.
 * String and enum forms go through buildEventParams, which adds session, street and city data, a
 * timestamp and caller extras. Named string codes first get the fixed "0041" module prefix. The
 * onEvent, reportEvent and trackEvent overloads only forward to these log methods, and user and
 * house data are read from ZZEContext and UserStore each time an event is built.
 */
package com.aldemex.activity.common.dataManager;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.six.bean.LogEvent;
import com.aldemex.activity.six.bean.StreetData;
import com.aldemex.activity.six.bean.UserData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.LibApplication;

import java.util.HashMap;
import java.util.Map;

public class UmengManager {

    /**
     * 将数值变成长度定长的字符串：0000X
     */
    public static String padWithZeros(String str, int len) {
        // Left-pads with '0' up to len characters, and returns input that is already len or longer
        // unchanged: ("41", 4) gives "0041" and ("12345", 4) gives "12345". str must be non-null
        // because its length is read first.
        int strLen = str.length();
        if (strLen < len) {
            int numPrepend = len - strLen;
            StringBuilder sb = new StringBuilder(numPrepend);
            for (int i = 0; i < numPrepend; i++) {
                sb.append("0");
            }
            return sb.toString() + str;
        }

        return str;
    }

    public static String buildEventCode(int module, int page, int element) {
        // Packs the parts into one integer, module times 10000 plus page times 10 plus element,
        // then pads it to eight digits. Module 41, page 2, element 3 gives 410023 and then
        // "00410023", the same string logEventWithFullCode builds for those numbers.
        String code = String.valueOf(module * 10000 + page * 10 + element);
        return padWithZeros(code, 8);
    }

    public static Map<String, String> buildLogParams(Context context,
                                              int module, int pos,
                                              int element) {
        // Each key is added only when its source is present, so a missing user or main house just
        // leaves those keys out of the JSON.
        JSONCreateHelper createHelper = JSONCreateHelper.create();
        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();

        if (userInfo != null) {
            createHelper.putInt("accountId", userInfo.id);
        }

        if (userHouse != null) {
            createHelper.putObject("houseCode", userHouse.code);
            createHelper.putObject("projectCode", userHouse.projectCode);
        }

        // pos fills the page part of the code. The whole JSON object is sent as one string under
        // the single key "log".
        createHelper.putObject("data", buildEventCode(module, pos, element));
        Map<String, String> params = new HashMap<>();
        params.put("log", createHelper.toString());

        return params;
    }

    /**
     * 构建新的 umeng 统计参数，log 参数包含 streetCode 属性
     *
     * @param data 自定义数据
     */
    public static Map<String, Object> buildEventParams(String data, Map<String, String> extra) {
        JSONCreateHelper createHelper = JSONCreateHelper.create();
        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();

        UserStore userStore = UserStore.INSTANCE;
        // LiveData.getValue() returns the current value, which is null until something has been
        // set; then accountId or the street keys are skipped.
        UserData userData = userStore.getViewModel().getUserLiveData().getValue();
        StreetData streetData = userStore.getViewModel().getStreetLiveData().getValue();

        // sessionId is always written. Here the account id comes from the UserStore user LiveData,
        // not from ZZEContext as in buildLogParams.
        createHelper.putObject("sessionId", userStore.getImpressionId());

        if (userData != null) {
            createHelper.putObject("accountId", userData.getId());
        }

        if (userHouse != null) {
            createHelper.putObject("houseCode", userHouse.code);
            createHelper.putObject("projectCode", userHouse.projectCode);
        }

        if (streetData != null) {
            // 街道码
            createHelper.putObject("streetCode", streetData.getStreetCode());
            // 街道名称
            createHelper.putObject("street", streetData.getStreetName());
            // 城市码
            createHelper.putObject("cityCode", streetData.getCityCode());
            // 城市名称
            createHelper.putObject("city", streetData.getCityName());
        }

        // 自定义的数据
        createHelper.putObject("data", data);

        // 时间戳
        createHelper.putObject("timeStamp", System.currentTimeMillis());

        // Caller extras are written after all the fixed keys, and each value is put as a string.
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                createHelper.putObject(entry.getKey(), entry.getValue());
            }
        }

        Map<String, Object> params = new HashMap<>();
        // The regex \\ matches one backslash, so every backslash character is stripped from the
        // serialized JSON, including those inside escaped values, before it is stored under "log".
        params.put("log", createHelper.toString().replaceAll("\\\\", ""));
        return params;
    }

    public static void logJsApiEvent(Context context, String url) {
        logUmengEvent(context, "JSAPI", url);
    }

    /**
     * Where the open-door list was opened from (the route's "from" parameter).
     */
    public static void onOpenDoorFrom(Context context, String from) {
        logUmengEvent(context, "OPEN_DOOR_FROM", from);
    }

    /**
     * Sends a plain event with one string label through MobclickAgent only. Unlike the other log
     * methods, it does not go to SlsManager.
     */
    public static void logUmengEvent(Context context, String eventType, String message) {
        MobclickAgent.onEvent(context, eventType, message);
    }

    public static void logEventWithAppContext(int module, int element) {
        // Uses the application instance as the context, so callers without an Activity can still
        // log.
        Context context = LibApplication.getInstance();
        logEventWithFullCode(context, module, element, 0);
    }

    public static void logEventWithCodes(Context context, int module, int element) {
        // element goes into the page slot and 0 into the element slot. Module 41 with element 5
        // gives "0041" + "005" + "0" = "00410050".
        logEventWithFullCode(context, module, element, 0);
    }

    public static void logEventWithFullCode(Context context, int module, int page, int element) {
        // The code is assembled from a four-digit module, a three-digit page and the element as
        // plain digits. Module 41, page 12, element 3 gives "00410123".
        String moduleCode = padWithZeros(String.valueOf(module), 4);
        String pageCode = padWithZeros(String.valueOf(page), 3);
        String elementCode = String.valueOf(element);
        String eventCode = moduleCode + pageCode + elementCode;

        Map<String, String> params = buildLogParams(context, module, page, element);
        // The same code and params map go to both MobclickAgent and SlsManager.
        MobclickAgent.onEvent(context, eventCode, params);
        SlsManager.INSTANCE.logEvent(eventCode, params);
    }

    public static void logEventByName(Context context, String eventCode) {
        logEventNameWithParams(context, eventCode, null);
    }

    public static void logEventNameWithParams(Context context, String eventCode, Map<String, String> extra) {
        // Named events always go under module "0041", and padding it again leaves it as is.
        // eventCode "192" gives "0041192", "5" gives "0041005", and a code longer than three
        // characters is kept whole.
        String moduleCode = "0041";
        String moduleCodeFix = padWithZeros(moduleCode, 4);
        String eventCodeFix = padWithZeros(eventCode, 3);
        String allEventCode = moduleCodeFix + eventCodeFix;

        // The full code is also the "data" value inside the log payload.
        Map<String, Object> events = buildEventParams(allEventCode, extra);
        MobclickAgent.onEventObject(context, allEventCode, events);
        SlsManager.INSTANCE.logEvent(allEventCode, events);
    }

    public static void logEventEnum(Context context, UmengEventEnum umengCode) {
        logEventObject(context, umengCode.getEventCode(), null);
    }

    public static void logEventEnumWithParams(
            Context context,
            UmengEventEnum umengCode,
            Map<String, String> extra) {
        logEventObject(context, umengCode.getEventCode(), extra);
    }

    public static void logEventObject(Context context, String eventCode, Map<String, String> extra) {
        // Enum codes and complete codes are sent unchanged, with no "0041" prefix or padding.
        Map<String, Object> events = buildEventParams(eventCode, extra);
        MobclickAgent.onEventObject(context, eventCode, events);
        SlsManager.INSTANCE.logEvent(eventCode, events);
    }

    // The onEvent / onEventWithMap / reportEvent forms the callers use, each handed to the log
    // method of the same arguments.
    public static void onEvent(Context context, String eventCode) {
        logEventByName(context, eventCode);
    }

    public static void onEvent(Context context, String eventCode, Map<String, String> extra) {
        logEventNameWithParams(context, eventCode, extra);
    }

    public static void onEvent(Context context, int module, int page, int element) {
        logEventWithFullCode(context, module, page, element);
    }

    public static void onEvent(Context context, int module, int element) {
        logEventWithCodes(context, module, element);
    }

    public static void onEvent(Context context, UmengEventEnum umengCode) {
        logEventEnum(context, umengCode);
    }

    public static void onEventWithMap(Context context, String eventCode, Map<String, String> extra) {
        logEventNameWithParams(context, eventCode, extra);
    }

    public static void onEventWithMap(Context context, UmengEventEnum umengCode, Map<String, String> extra) {
        logEventEnumWithParams(context, umengCode, extra);
    }

    public static void reportEvent(Context context, String eventCode, Map<String, String> extra) {
        logEventNameWithParams(context, eventCode, extra);
    }

    public static void reportEvent(Context context, int module, int page, int element) {
        logEventWithFullCode(context, module, page, element);
    }

    public static void reportEvent(Context context, int module, int element) {
        logEventWithCodes(context, module, element);
    }

    // The trackEvent / onEventWithParams / trackEventWithParams forms, likewise.
    public static void trackEvent(Context context, String eventCode) {
        logEventByName(context, eventCode);
    }

    public static void trackEvent(Context context, String eventCode, Map<String, String> extra) {
        logEventNameWithParams(context, eventCode, extra);
    }

    public static void trackEvent(Context context, UmengEventEnum umengCode, Map<String, String> extra) {
        logEventEnumWithParams(context, umengCode, extra);
    }

    public static void trackEvent(Context context, int module, int page, int element) {
        logEventWithFullCode(context, module, page, element);
    }

    public static void trackEvent(int module, int element) {
        logEventWithAppContext(module, element);
    }

    public static void onEventWithParams(Context context, String eventCode, Map<String, String> extra) {
        logEventNameWithParams(context, eventCode, extra);
    }

    public static void trackEventWithParams(Context context, String eventCode, Map<String, String> extra) {
        logEventNameWithParams(context, eventCode, extra);
    }

    public static void logLogEvent(Context context, LogEvent event) {
        logLogEventWithParams(context, event, null);
    }

    public static void logLogEventWithParams(Context context, LogEvent event, Map<String, String> extra) {
        // Unlike logEventNameWithParams, the event value is appended as is, without padding to
        // three characters.
        String eventCode = "0041" + event.getValue();
        logEventObject(context, eventCode, extra);
    }

    public static void onIntentReceived(Intent intent) {

    }

    public static final class UMEventType {
        /**
         * 访问页面日志
         */
        public static final String[] VISIT_LOG_TYPES = {"visit_log", "dev_visit_log"};
    }
}
