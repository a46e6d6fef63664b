/*
 * Resolves each server base URL and page link the app opens for the current server environment. A
 * static table maps host class names to ten shared host instances. getHost2 and getHostUrl look a
 * host up and ask it for its value under getEnv(), and most URL getters append a fixed path to
 * that value. The environment is kept in a static field backed by shared preferences: setApiEnv
 * writes both, and getEnv reloads the stored value in debug builds and forces 2 in release builds.
 * A custom host is loaded when the class initialises and is replaced only through setApiEnv with
 * env 4.
 */
package com.aldemex.activity.common.constant;

import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.host.BaseHost;
import com.aldemex.activity.model.host.CommonH5Host;
import com.aldemex.activity.model.host.CouponHost;
import com.aldemex.activity.model.host.ExpressHost;
import com.aldemex.activity.model.host.FDHost;
import com.aldemex.activity.model.host.FgWebHost;
import com.aldemex.activity.model.host.MallHost;
import com.aldemex.activity.model.host.MarsHost;
import com.aldemex.activity.model.host.RongCloudAppKey;
import com.aldemex.activity.model.host.SecondaryHost;
import com.aldemex.activity.model.host.WebHost;
import com.aldemex.activity.model.host.WeChatHost;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.util.VkSPUtils;
import com.aldemex.libvanke.util.StrUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpApiConfig {

    /**
     * Current server environment; 0 means not resolved yet, and getEnv treats that as the cue to
     * reload it from preferences.
     */
    private static int apiEnv;
    /**
     * Keyed by fully qualified class name. It is filled once in the static block and only read
     * afterwards, so each registered host is a single shared instance.
     */
    private static final Map<String, BaseHost> hostMap = new HashMap<>();
    /**
     * The user-defined host for env 4, restored from preferences when the class loads and kept in
     * step with them by setApiEnv.
     */
    private static String customHost;

    static {
        hostMap.put(CouponHost.class.getName(), new CouponHost());
        hostMap.put(ExpressHost.class.getName(), new ExpressHost());
        hostMap.put(FDHost.class.getName(), new FDHost());
        hostMap.put(FgWebHost.class.getName(), new FgWebHost());
        hostMap.put(MallHost.class.getName(), new MallHost());
        hostMap.put(MarsHost.class.getName(), new MarsHost());
        hostMap.put(RongCloudAppKey.class.getName(), new RongCloudAppKey());
        hostMap.put(SecondaryHost.class.getName(), new SecondaryHost());
        hostMap.put(WebHost.class.getName(), new WebHost());
        hostMap.put(CommonH5Host.class.getName(), new CommonH5Host());

        // Loading it here makes a saved custom host available before any setter runs; the default
        // applies when nothing was stored.
        customHost = VkSPUtils.getInstance().getStringWithDefault("api_self_define_host", "http://10.0.73.92:7070/");
    }


    /**
     * Stores env in memory and, asynchronously, in preferences. Only env 4 with a non-empty
     * customUrl replaces and persists the custom host; any other env, or an empty URL, keeps the
     * previous one. In release builds getEnv overwrites the field with 2, so the stored env has no
     * effect there.
     */
    public static void setApiEnv(int env, String customUrl) {
        apiEnv = env;
        VkSPUtils.getInstance().putIntAsync("apiapi_env", env);
        // 自定义host环境
        if (env == 4 && !StrUtil.isEmpty(customUrl)) {
            customHost = customUrl;
            VkSPUtils.getInstance().putString("api_self_define_host", customHost);
        }
    }

    public static String getCustomHost() {
        return customHost;
    }

    /**
     * 融云AppKey
     */
    public static String getRongCloudHost() {
        return getHost2(RongCloudAppKey.class);
    }

    /**
     * Returns the registered host's value for the current env. A null type means FDHost, and a
     * type missing from the table also falls back to a new FDHost, so unlike getHostUrl it never
     * builds the requested class. For example, getHost2(WeChatHost.class) would return the FDHost
     * value, because WeChatHost is not registered.
     */
    public static String getHost2(Class<? extends BaseHost> responseType) {
        String type = FDHost.class.getName();
        if (responseType != null) {
            type = responseType.getName();
        }

        BaseHost baseHost = hostMap.get(type);
        if (baseHost == null) {
            // 默认的线上的host
            baseHost = new FDHost();
        }
        return baseHost.getHost(getEnv());
    }


    /**
     * Any host class, registered above or not (an unregistered one is made on each call); its value
     * for the current env.
     */
    public static String getHostUrl(Class<? extends BaseHost> hostType) {
        // A null hostType throws NullPointerException here, because getName is called before any
        // check.
        BaseHost baseHost = hostMap.get(hostType.getName());
        if (baseHost == null) {
            try {
                // Reflective creation needs an accessible no-argument constructor; any failure is
                // rethrown as IllegalArgumentException with the class name as its message.
                baseHost = hostType.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(hostType.getName(), e);
            }
        }
        return baseHost.getHost(getEnv());
    }

    /**
     * H5 pages of the app
     */
    public static String getH5BaseUrl() {
        return getHost2(CommonH5Host.class);
    }

    /**
     * 微信授权
     */
    public static String getWeChatUrl() {
        // WeChatHost is not in the table, so this must go through getHostUrl. getHost2 would
        // silently return the FDHost value instead.
        return getHostUrl(WeChatHost.class);
    }

    /***
     *  门票
     */
    public static String getTicketUrl() {
        // Here and in the getters below, the path is appended to the host string as it is, with no
        // separator added.
        return getMallHost() + "ticket";
    }

    private static String getMallHost() {
        return getHost2(MallHost.class);
    }

    /**
     * 获取获取服务器配置接口url
     */
    public static String getInterfacesUrl() {
        return getMallHost() + "interfaces/";
    }

    /**
     * 获取彩蛋列表数据
     */
    public static String getTopStoryUrl() {
        return getHost2(FDHost.class) + "apollo/api/v1/top_story";
    }


    /**
     * 跳转到常用工具
     */
    public static String getCollectionUrl() {
        return getHost2(FgWebHost.class) + "collection";
    }

    /**
     * 跳转到资源交易
     */
    public static String getCrmUrl() {
        // The house code is always appended and the mobile only when user info exists. For
        // example, house code A1 with mobile m1 ends in into?houseCode=A1&mobile=m1, and with no
        // user it ends in into?houseCode=A1.
        StringBuilder url = new StringBuilder("https://crm.service.example/#/into?");
        url.append("houseCode=");
        url.append(ZZEContext.getInstance().getHouseCode());
        UserInfo userInfo = ZZEContext.getInstance().getUserInfo();

        if (userInfo != null) {
            url.append("&mobile=");
            url.append(userInfo.mobile);
        }
        return url.toString();
    }


    /**
     * FD地址
     */
    public static String getFdHost() {
        return getHost2(FDHost.class);
    }

    /**
     * 跳转到租售
     */
    public static String getTransferUrl() {
        return getHost2(FgWebHost.class) + "transfer";
    }


    /**
     * 礼品卡
     */
    public static String getCouponHost() {
        return getHost2(CouponHost.class);
    }

    /**
     * 跳轉跳蚤市場
     */
    public static String getFleaMarketUrl() {
        return getWebHost() + "flea_market";
    }

    /** The second-hand topic page (the community feed's 友两手 row; title and categories in the query). */
    public static String getSinoTopicUrl() {
        // Built on getFleaMarketUrl, so changing that path also moves this one.
        return getFleaMarketUrl() + "/topic";
    }

    /** The community feed (CommunityHomeFragment): posts, goods, topics, events and ads of the estate, paged by link. */
    public static String getCommunityFeedUrl() {
        return getFdHost() + "fd/api/fenvotra/community/feed";
    }

    /**
     * 扫码跳转结果页
     */
    public static String getScanResultUrl(String scanContent) {
        // The scanned text is URL-encoded, so characters such as & or = inside it stay part of the
        // code value and do not split the query.
        return getHost2(CommonH5Host.class) + "app_support/scan_result?code=" + StrUtil.urlEncode(scanContent);
    }

    /**
     * 新手任務
     */
    public static String getNoviceTaskUrl() {
        return getHost2(CommonH5Host.class) + "app_support/novice_task";
    }

    /**
     * 跳转商城
     */
    public static String getMallAppShowUrl() {
        String url;
        // Hard-coded per env rather than taken from a host class: envs 1 and 3 get the test mall,
        // and env 2 or any other value, such as env 4, gets production.
        switch (getEnv()) {
            case 1:
                url = "http://mall-test.giftmall.example/cardwap/appshow.do";
                break;
            case 2:
                url = "https://www.giftmall.example/cardwap/appshow.do";
                break;
            case 3:
                url = "http://mall-test.giftmall.example/cardwap/appshow.do";
                break;
            default:
                url = "https://www.giftmall.example/cardwap/appshow.do";
                break;
        }
        return url;
    }

    /**
     * 返回服务端类型
     */
    public static int getEnv() {
        // A release build reports 2 and rewrites the field on every call. In debug, 0 triggers a
        // preference read with default 1, so a first launch with nothing stored resolves to 1.
        // That result is cached in apiEnv until setApiEnv changes it.
        if (!BuildConfig.DEBUG) {
            apiEnv = 2;
        } else if (apiEnv == 0) {
            apiEnv = VkSPUtils.getInstance().getIntWithDefault("apiapi_env", 1);
        }
        return apiEnv;
    }

    /**
     * 掌上物业支付完成需要回调的地址
     */
    public static String getPayCompleteApi() {
        String url;
        // Every branch yields the same relative path, so the result does not depend on the env.
        switch (getEnv()) {
            case 1:
                url = "api/fenvotra/YuFuPayComplete";
                break;
            case 2:
                url = "api/fenvotra/YuFuPayComplete";
                break;
            case 3:
                url = "api/fenvotra/YuFuPayComplete";
                break;
            default:
                url = "api/fenvotra/YuFuPayComplete";
                break;
        }
        return url;
    }

    /**
     * 二手房
     */
    public static String getSecondaryHost() {
        return getHost2(SecondaryHost.class);
    }

    /**
     * 物流地址
     */
    public static String getExpressHost() {
        return getHost2(ExpressHost.class);
    }

    /**
     * 用h5实现的逻辑
     */
    public static String getWebHost() {
        return getHost2(WebHost.class);
    }

    /**
     * 跳转美好指南
     */
    public static String getCommunityGuideUrl() {
        return getHost2(FgWebHost.class) + "fg_faq/community_guide";
    }

    /**
     * 邀请家人录入人脸的页面（分享出去，带 name、phone 参数）
     */
    public static String getFaceInviteUrl() {
        return getHost2(FgWebHost.class) + "fg_events/face_invite";
    }



    //--------------------------通过WebView开启的链接start----------------------------//

    /**
     * 关闭页面：WebView 打开此地址时关闭自身
     */
    public static String getCloseNewsUrl() {
        return getHost2(WebHost.class) + "close";
    }

    /**
     * 隐藏Topbar
     */
    public static String getWebHideTopBarUrl() {
        // The query string follows the host root directly, giving the WebHost base with
        // hideTopBar=1.
        return getHost2(WebHost.class) + "?hideTopBar=1";
    }

    /**
     * 瑞富物
     */
    public static String getRuifuwuUrl() {
        // Only env 1 gets the test address; envs 2, 3, 4 and any other value get production.
        if (getEnv() == 1) {
            return "http://fd-test.property.example/api/fenvotra/ruifuwu/fm";
        }
        return "https://property.example/api/fenvotra/ruifuwu/fm";
    }

    /**
     * 积分
     */
    public static String getIntegralUrl() {
        return getHost2(FgWebHost.class) + "integral?hideTopBar=1";
    }

    /**
     * 阳光采购
     */
    public static String getSunshineUrl() {
        return getHost2(FgWebHost.class) + "sunshine?hideTopBar=1";
    }

    /**
     * 订单
     */
    public static String getOrderUrl() {
        return getHost2(WebHost.class) + "order?hideTopBar=1";
    }

    /**
     * 下单中转页面
     */
    public static String getAccountUrl() {
        return getHost2(FgWebHost.class) + "account?hideTopBar=1";
    }

    //--------------------------通过WebView开启的链接End----------------------------//

    /**
     * 所有的域名集合
     */
    public static HashMap<String, Integer> getHostMarkMap() {
        // Collects the hostnames of nine registered hosts, leaving out CommonH5Host, and maps each
        // to -1. URLs that share a hostname collapse into one key. A URL that fails to parse adds
        // a null key, which HashMap accepts.
        HashMap<String, Integer> hostlist = new HashMap<>();
        hostlist.put(extractHost(HttpApiConfig.getHost2(CouponHost.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(ExpressHost.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(FDHost.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(FgWebHost.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(MallHost.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(MarsHost.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(RongCloudAppKey.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(SecondaryHost.class)), -1);
        hostlist.put(extractHost(HttpApiConfig.getHost2(WebHost.class)), -1);
        return hostlist;
    }

    private static String extractHost(String url) {
        URL thisUrl = null;
        try {
            thisUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (thisUrl != null) {
            return thisUrl.getHost();
        } else return null;
    }

    /**
     * A fixed deep-link prefix that does not change with the env.
     */
    public static String getAppScheme() {
        return "zze://app.example/";
    }

    public static final class CaptchaBusinessType {
    }

}
