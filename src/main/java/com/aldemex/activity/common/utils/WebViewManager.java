package com.aldemex.activity.common.utils;

import android.net.Uri;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class WebViewManager {
    public static boolean isUrlInWhiteList(String url, String regex) {
        // Debug builds accept every URL, even empty ones, before any parsing.
        if (BuildConfig.debug) {
            return true;
        }

        if (StrUtil.isEmpty(url)) {
            return false;
        }

        //解析域名
        final Uri uri = Uri.parse(url);
        // A URL with no host, such as a relative path, is rejected.
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        // The fixed domains and all their subdomains pass without consulting the server list.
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

        UserStore userStore = UserStore.INSTANCE;
        if (userStore.getAppInfo() != null) {
            whiteList = userStore.getAppInfo().getWebWhiteList();
        }

        LogUtils.i("host=" + host + "--web white list = " + GsonUtils.toJson(whiteList));
        // The server list needs an exact host match, so subdomains are not covered. Missing app
        // info or a null list means rejection.
        if (whiteList != null && whiteList.contains(host)) {
            return true;
        }

        return false;

    }

    /**
     * JS bridge calls are served to pages whose URL passes the white list or whose host has an
     * entry in the host permission map (the app's own hosts by default).
     */
    public static boolean isBridgeAllowed(String url, String bridgeId) {
        if (isUrlInWhiteList(url, null)) {
            return true;
        }
        String host = StrUtil.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && AppModel.getInstance().getHostPermissionMap().containsKey(host);
    }

    // 域名本身或其子域名
    private static boolean matchesDomain(String host, String domain) {
        // The leading dot makes "a.portal.example" match while "myportal.example" does not.
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
