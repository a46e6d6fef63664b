/*
 * Decides which pages may use the JS bridge. isUrlInWhiteList passes debug builds, then hosts
 * under a fixed set of domains, then hosts listed exactly in UserStore's app info. isActionAllowed
 * reads a per-host bit mask from AppModel, in which each action name maps to one bit through a
 * lazily built table. isBridgeAllowed accepts a URL when either check passes.
 */
package com.aldemex.activity.common.utils;

import android.net.Uri;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewManager {
    public static boolean isUrlInWhiteList(String url, String regex) {
        // Debug builds skip every check below, so any URL, even an empty one, passes.
        if (BuildConfig.debug) {
            return true;
        }

        if (StrUtil.isEmpty(url)) {
            return false;
        }

        //解析域名
        final Uri uri = Uri.parse(url);
        // URLs without a host, such as relative or mailto ones, are refused.
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        // The fixed domains are checked before the per-user list and work without any app info.
        if (matchesDomain(host, "portal.example")) {
            return true;
        }

        if (matchesDomain(host, "hotline.example")) {
            return true;
        }
        if (matchesDomain(host, "community.example")) {
            return true;
        }
        if (matchesDomain(host, "fuxunpay.com")) {
            return true;
        }

        AppModel.getInstance().getHostPermissionMap();
        List<String> whiteList = new ArrayList<>();

        // whiteList stays an empty list when there is no app info; the check below also covers a
        // null list returned by getWebWhiteList.
        UserStore userStore = UserStore.INSTANCE;
        if (userStore.getAppInfo() != null) {
            whiteList = userStore.getAppInfo().getWebWhiteList();
        }

        LogUtils.i("host=" + host + "--web white list = " + GsonUtils.toJson(whiteList));
        // This is an exact, case-sensitive host match: unlike the fixed domains above, a listed
        // host does not admit its subdomains.
        if (whiteList != null && whiteList.contains(host)) {
            return true;
        }

        return false;

    }

    /**
     * JS bridge calls are served to pages whose URL passes the white list, or whose host's
     * permission value allows that action (the app's own hosts: -1, every action).
     */
    public static boolean isBridgeAllowed(String url, String bridgeId) {
        return isUrlInWhiteList(url, null) || isActionAllowed(url, bridgeId);
    }

    /**
     * Maps an action name to its bit position; it stays null until the first getActionIndex call
     * fills it.
     */
    private static Map<String, Integer> actionIndexes;

    public static boolean isActionAllowed(String url, String action) {
        if (BuildConfig.ALLOW_ALL_JS_ACTIONS) return true;


        if (StrUtil.isEmpty(url)) return false;

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        HashMap<String, Integer> actionMaps = AppModel.getInstance().getHostPermissionMap();
        // A host with no entry is refused, and this check also keeps the unboxing below from
        // failing on null.
        if (actionMaps.get(host) == null) return false;

        int actions = actionMaps.get(host);
        // -1 has every bit set and allows all actions, even names missing from the index table.
        if (actions == -1) return true;
        int actionIndex = getActionIndex(action);
        if (actionIndex == -1) return false;
        // Mask 5 (binary 101) allows route (bit 0) and getProject (bit 2) but not share (bit 1);
        // indexes stop at 22, which fits in an int.
        return (actions & (1 << actionIndex)) != 0;
    }

    /**
     * 获取对应动作的序号，未知动作返回-1
     */
    private static int getActionIndex(String action) {
        if (actionIndexes == null) {
            actionIndexes = new HashMap<>();
            actionIndexes.put("route", 0);
            actionIndexes.put("share", 1);
            actionIndexes.put("getProject", 2);
            actionIndexes.put("webviewNeedUseStatusBar", 3);
            actionIndexes.put("getUserToken", 4);
            actionIndexes.put("getUserBasic", 5);
            actionIndexes.put("wvcontrol", 6);
            actionIndexes.put("topay", 7);
            actionIndexes.put("selectImg", 8);
            actionIndexes.put("chat", 9);
            actionIndexes.put("showAuthGuide", 10);
            actionIndexes.put("getAppFeatures", 11);
            actionIndexes.put("refreshModule", 12);
            actionIndexes.put("isiPhoneX", 13);
            actionIndexes.put("loadCouponAction", 14);
            actionIndexes.put("quickPayStatusAction", 15);
            actionIndexes.put("callbackWebPage", 16);
            actionIndexes.put("showUserInfo", 17);
            actionIndexes.put("getMainHouse", 18);
            actionIndexes.put("shareByAppDialog", 19);
            actionIndexes.put("navigation", 20);
            actionIndexes.put("showNativeShareButton", 21);
            actionIndexes.put("startShareByAPP", 22);
        }
        Integer index = actionIndexes.get(action);
        if (index == null) return -1;
        return index.intValue();
    }

    // 域名本身或其子域名
    private static boolean matchesDomain(String host, String domain) {
        // The dot keeps lookalike hosts out: for portal.example, m.portal.example matches but
        // xportal.example does not; the comparison is case-sensitive.
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
