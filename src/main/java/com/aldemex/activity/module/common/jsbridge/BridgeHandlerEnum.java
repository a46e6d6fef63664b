/*
 * Lists the JavaScript bridge handlers. Each constant holds the string name a web page uses to
 * call it, read through value or getValue. allHandlers returns a new array of every constant in
 * declaration order, deprecated ones included.
 */
package com.aldemex.activity.module.common.jsbridge;

public enum BridgeHandlerEnum {
    /**
     * Only the string argument is the name the page sees; the Java constant name is never exposed
     * to it.
     */
    ROUTE("route"),
    SHARE("share"),
    GET_PROJECT("getProject"),
    WEBVIEW_NEED_USE_STATUSBAR("webviewNeedUseStatusBar"),
    CLOSE_WEBVIEW("closeWebView"),
    GET_USER_TOKEN("getUserToken"),
    GET_USER_BASIC("getUserBasic"),
    /**
     * This value is all lowercase, unlike the camelCase of most values; keep it exactly as
     * written.
     */
    WV_CONTROL("wvcontrol"),
    SELECT_IMG("selectImg"),
    CAPTURE("capture"),
    // 订单支付前，支付宝代扣协议签署
    ALIPAY_SIGNING("alipaySigning"),
    /**
     * Deprecated entries above and below are still listed in allHandlers, so marking an entry
     * deprecated does not remove it from that list.
     */
    SHOW_AUTH_GUIDE("showAuthGuide"),
    GET_APP_FEATURES("getAppFeatures"),
    /**
     * // 废弃该方法
     */
    @Deprecated
    REFRESH_MODULE("refreshModule"),
    /**
     * The identifier keeps its mixed case and differs from its value, isiPhoneX; other code has to
     * use this exact identifier.
     */
    @Deprecated
    is_iPhoneX("isiPhoneX"),
    LOAD_COUPON_ACTION("loadCouponAction"),
    QUICKPAY_STATUS_ACTION("quickPayStatusAction"),
    // 废弃
    @Deprecated
    CALLBACK_WEBPAGE("callbackWebPage"),
    // 废弃
    @Deprecated
    SHOW_USERINFO("showUserInfo"),
    GET_MAIN_HOUSE("getMainHouse"),
    SHARE_BY_APP_DIALOG("shareByAppDialog"),
    OPEN_MINI_PROGRAM("openMiniProgram"),
    NAVIGATION("navigation"),
    /**
     * 声明h5 需要显示native的右上角按钮，仅用于分享H5 动作
     */
    SHOW_NATIVE_SHARE_BUTTON("showNativeShareButton"),
    /**
     * This value ends in uppercase APP, while shareByAppDialog above uses App; the two are
     * separate names.
     */
    START_SHARE_BY_APP("startShareByAPP"),
    // 废弃
    @Deprecated
    GET_USER_LEVEL_TIP("getUserLevelTip"),
    SHOW_PASSWORD_KEYBOARD("showPasswordKeyboard"),
    PUBLISH_SECONDARY("publishSecondary"),
    GOBACK_HOME("gobackHome"),
    UPDATE_USER_AUTH_INFO("updateUserAuthInfo"),
    UPDATE_USER_AGREEMENTS("updateUserAgreements"),
    /**
     * newPay, webPayResult, newChannelPay and fxPay are four different names; each is a separate
     * entry.
     */
    NEW_PAY("newPay"),
    WEB_PAY_RESULT("webPayResult"),
    /**
     * webLocate is separate from getLocation, which is declared further down.
     */
    WEB_LOCATE("webLocate"),
    WECHAT_BIND("wechatBind"),
    RESUME("resume"),
    POST_URL("postUrl"),
    LOG_EVENT("logEvent"),
    SAVE_IMG("saveImg"),
    SHAKE("shake"),
    SHAKE_ACTION("shakeAction"),
    GET_DEVICE_FEATURE("getDeviceFeature"),
    NEW_CHANNEL_PAY("newChannelPay"),
    /**
     * tokenChanged is separate from getUserToken and getToken, which are also separate from each
     * other.
     */
    TOKEN_CHANGED("tokenChanged"),
    SCAN("scan"),
    // 微信代扣协议签署
    ENTRUST_BY_WECHAT("entrustByWechat"),
    // 调用手机中的相册
    CHOOSE_FILE("chooseFile"),
    // 上传文件给H5
    UPLOAD_FILE("uploadFile"),
    // 是否允许app发送通知给系统
    GET_NOTIFICATION_AUTHORIZATION_STATUS("getNotificationAuthorizationStatus"),
    // 添加事件到系统日历提醒列表
    SAVE_CALENDAR("saveCalendar"),
    // 是否使用沉浸式状态栏
    USE_IMMERSION("useImmersion"),
    // 展示App五星好评弹窗
    SHOW_RATE_DIALOG("showRateDialog"),
    FX_PAY("fxPay"),
    // 调用native的切换房屋方法
    CHANGE_HOUSE("changeHouse"),
    // 微信订阅消息
    SUBSCRIBE_WX_MSG("subscribeWxMsg"),
    // 调起地图导航
    MAP_NAVIGATION("mapNavigation"),
    // 是否安装某个app
    IS_APP_INSTALL("isAppInstall"),
    // 动态申请权限
    APPLY_PERMISSION("applyPermission"),
    // 打开微信客服对话框
    OPEN_WX_CUSTOMER_SERVICE("openWXCustomerService"),
    /**
     * 获取定位信息
     */
    GET_LOCATION("getLocation"),
    // 获取token
    GET_TOKEN("getToken"),
    // 获取当前选择的街区
    GET_STREET("getStreet"),
    // 选择地址切换
    CHANGE_STREET("changeStreet"),
    // 添加退出方法
    LOGOUT("logout"),
    // 显示隐藏左上角返回键
    SHOW_LEFT_MENU("showLeftMenu"),
    // 返回登录状态
    IS_LOGIN("isLogin"),
    // TEST
    TEST("test")
    ;

    /**
     * This field is public and final, so callers can read it directly as well as through getValue.
     */
    public final String value;

    BridgeHandlerEnum(String value) {
        this.value = value;
    }

    /**
     * Builds a new array on every call, so a caller may change it without affecting later calls.
     * The list is written out by hand, so a constant added above must also be added here, or this
     * method will leave it out even though values() includes it.
     */
    public static BridgeHandlerEnum[] allHandlers() {
        return new BridgeHandlerEnum[] {
                ROUTE,
                SHARE,
                GET_PROJECT,
                WEBVIEW_NEED_USE_STATUSBAR,
                CLOSE_WEBVIEW,
                GET_USER_TOKEN,
                GET_USER_BASIC,
                WV_CONTROL,
                SELECT_IMG,
                CAPTURE,
                ALIPAY_SIGNING,
                SHOW_AUTH_GUIDE,
                GET_APP_FEATURES,
                REFRESH_MODULE,
                is_iPhoneX,
                LOAD_COUPON_ACTION,
                QUICKPAY_STATUS_ACTION,
                CALLBACK_WEBPAGE,
                SHOW_USERINFO,
                GET_MAIN_HOUSE,
                SHARE_BY_APP_DIALOG,
                OPEN_MINI_PROGRAM,
                NAVIGATION,
                SHOW_NATIVE_SHARE_BUTTON,
                START_SHARE_BY_APP,
                GET_USER_LEVEL_TIP,
                SHOW_PASSWORD_KEYBOARD,
                PUBLISH_SECONDARY,
                GOBACK_HOME,
                UPDATE_USER_AUTH_INFO,
                UPDATE_USER_AGREEMENTS,
                NEW_PAY,
                WEB_PAY_RESULT,
                WEB_LOCATE,
                WECHAT_BIND,
                RESUME,
                POST_URL,
                LOG_EVENT,
                SAVE_IMG,
                SHAKE,
                SHAKE_ACTION,
                GET_DEVICE_FEATURE,
                NEW_CHANNEL_PAY,
                TOKEN_CHANGED,
                SCAN,
                ENTRUST_BY_WECHAT,
                CHOOSE_FILE,
                UPLOAD_FILE,
                GET_NOTIFICATION_AUTHORIZATION_STATUS,
                SAVE_CALENDAR,
                USE_IMMERSION,
                SHOW_RATE_DIALOG,
                FX_PAY,
                CHANGE_HOUSE,
                SUBSCRIBE_WX_MSG,
                MAP_NAVIGATION,
                IS_APP_INSTALL,
                APPLY_PERMISSION,
                OPEN_WX_CUSTOMER_SERVICE,
                GET_LOCATION,
                GET_TOKEN,
                GET_STREET,
                CHANGE_STREET,
                LOGOUT,
                SHOW_LEFT_MENU,
                IS_LOGIN,
                TEST
        };
    }

    /**
     * Returns the same string as the value field.
     */
    public String getValue() {
        return value;
    }
}
