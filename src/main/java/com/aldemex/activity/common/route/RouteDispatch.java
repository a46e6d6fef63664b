package com.aldemex.activity.common.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.ui.GlobalLifecycleCallback;
import com.aldemex.activity.module.im.ui.ConversationAct;
import com.aldemex.activity.module.im.ui.ProjectGroupListAct;
import io.rong.imlib.model.Conversation;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.common.utils.VKUnreadCountManager;
import com.aldemex.activity.common.widget.commonview.CommonToast;
import com.aldemex.activity.model.event.MessageNotifyEvent;
import com.aldemex.activity.model.host.IHost;
import com.aldemex.activity.model.oldResponse.ShareInfo;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.AppNoticeHelper;
import com.aldemex.activity.module.common.EnviManager;
import com.aldemex.activity.module.common.VersionCheckIntentService;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.common.qr.QrParseNewAct;
import com.aldemex.activity.module.community.BaseCommunityListActivity;
import com.aldemex.activity.module.community.CommunityActListActivity;
import com.aldemex.activity.module.community.CommunityCommonPostActivity;
import com.aldemex.activity.module.community.CommunityMyPostActivity;
import com.aldemex.activity.module.community.CommunityNewPostActivity;
import com.aldemex.activity.module.community.CommunityPostDetailActivity;
import com.aldemex.activity.module.community.ComuActionDetailAct;
import com.aldemex.activity.module.home.ExpressDetailActivity;
import com.aldemex.activity.module.home.ExpressListActivity;
import com.aldemex.activity.module.home.VisitCodeDetailActivity;
import com.aldemex.activity.module.main.home.msg.newmsg.MsgCenterTypeActivity;
import com.aldemex.activity.module.property.access.AccessControlActivity;
import com.aldemex.activity.module.property.bills.PropertyBillsActivity;
import com.aldemex.activity.module.property.servicemember.ServiceMemberListActivity;
import com.aldemex.activity.module.property.task.FwjTaskCreateActivity;
import com.aldemex.activity.module.property.task.ServiceTaskDetailActivity;
import com.aldemex.activity.module.property.task.ServiceTaskListActivity;
import com.aldemex.activity.module.property.task.TaskCreateAct;
import com.aldemex.activity.module.property.task.TaskDetailAct;
import com.aldemex.activity.module.property.task.TaskListAct;
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.module.shoppingMall.coupon.CouponDetailActivity;
import com.aldemex.activity.module.shoppingMall.coupon.CouponListActivity;
import com.aldemex.activity.module.shoppingMall.coupon.MineCouponListActivity;
import com.aldemex.activity.module.shoppingMall.payLogic.UnitCardActivity;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.account.ProjectFollowSuccessDialogAct;
import com.aldemex.activity.module.user.account.UserRoleSelectFinishAct;
import com.aldemex.activity.module.user.message.MessageDetailActivity;
import com.aldemex.activity.module.user.mine.CarActivity;
import com.aldemex.activity.module.user.mine.HousesActivity;
import com.aldemex.activity.module.user.mine.MainHouseSetAct;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;
import com.aldemex.activity.module.user.mine.NoticeSettingAct;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.libvanke.base.BaseAppManager;
import com.aldemex.libvanke.router.Router;
import com.aldemex.libvanke.router.RouterCallback;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.sylanor.pusher.Utils.RomUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the route lists as static state filled once at class load. Dispatch state lives on the
 * singleton from getInstance, whose only mutable field is loginUrl.
 */
public class RouteDispatch {
    /**
     * Fixed routes and web documents listed together; the same entries also seed extendedRoutes.
     */
    public static final ArrayList<String> routeWhitelist = new ArrayList<>();
    /**
     * A copy of every routeWhitelist entry plus four more routes, so it is always a superset of
     * routeWhitelist as built here.
     */
    public static final ArrayList<String> extendedRoutes = new ArrayList<>();
    /**
     * Routes that openRouteUrl sends on even when no user is logged in. The check is an exact
     * string match against the whole route, query included, so an entry with a different query
     * string does not match.
     */
    public static final ArrayList<String> noLoginRoutes = new ArrayList<>();

    /**
     * The whitelist stores this value when the class loads, so assigning a new mainRoute later
     * does not change the whitelist entry.
     */
    public static String mainRoute = "zze://app.example/main/main";

    /**
     * Filled from the login_url query parameter on every openRouteUrl call, and null when that
     * parameter is absent. The LoginRouteCallback built in the same call receives it, so each new
     * call replaces the previous value on the shared singleton.
     */
    public String loginUrl = null;

    static {
        // These entries are plain string literals. Two entries further down are built from
        // HttpApiConfig and EnviManager, and those are computed only once, when the class is first
        // loaded, so a later environment switch does not change them.
        routeWhitelist.add("zze://app.example/user/login/welcome");
        routeWhitelist.add("zze://app.example/user/house/select");
        routeWhitelist.add("zze://app.example/user/house/list");
        routeWhitelist.add("zze://app.example/user/select_house");
        routeWhitelist.add(RouteDispatch.mainRoute);
        routeWhitelist.add("zze://app.example/common/app_about");
        routeWhitelist.add("zze://app.example/common/privacy");
        routeWhitelist.add("https://i.portal.example/docs/privacyProtocol.html");
        routeWhitelist.add("https://enterprise.portal.example/protocol/privacyAbstract.html");
        routeWhitelist.add("https://i.portal.example/docs/privacyShareManifest.html");
        routeWhitelist.add("https://i.portal.example/docs/privacyManifest.html");
        routeWhitelist.add("https://i.portal.example/docs/serviceProtocol.html");
        routeWhitelist.add("https://maxim.portal.example/fg_events/agreement/coupon");//优惠券
        routeWhitelist.add("https://maxim.portal.example/fg_events/agreement/delivery");//配送
        routeWhitelist.add("zze://app.example/common/test");

        // 扩展路由
        extendedRoutes.addAll(routeWhitelist);
        extendedRoutes.add("zze://app.example/user/postal/list");
        extendedRoutes.add("zze://app.example/user/postal/detail");
        extendedRoutes.add("zze://app.example/user/message/list");
        extendedRoutes.add(HttpApiConfig.getH5BaseUrl() + "marketing-pages/year2023");
        // 不需要登录即可访问
        noLoginRoutes.add(EnviManager.INSTANCE.getHostEnviValue(IHost.class)+"pequod/streetPicker");

    }

    /**
     * Returns the one shared instance; there is no other factory in the class.
     */
    public static RouteDispatch getInstance() {
        return RouteDispatchHolder.getInstance();
    }


    /**
     * Initialization-on-demand holder: instance is created when this nested class is first
     * touched, which the JVM does only once and thread-safely.
     */
    public static class RouteDispatchHolder {
        public static final RouteDispatch instance = new RouteDispatch();

        public static RouteDispatch getInstance() {
            return instance;
        }
    }


    /**
     * Shortcut for resolving an action that has no id; see resolveActionRoute.
     */
    public static String resolveRoute(String action) {
        return resolveActionRoute(null, action);
    }

    public static String resolveActionRoute(String id, String action) {
        Logger.log("actionId:" + id + " actionType: " + action);

        // 已是完整路由或网址时直接返回
        if (StrUtil.isAppRoute(action)) {
            return action;
        }

        if (StrUtil.isAppRoute(id)) {
            return id;
        }

        if (StrUtil.isWebUrl(action)) {
            return action;
        }

        if (StrUtil.isWebUrl(id)) {
            return id;
        }

        if (StrUtil.isEmpty(action)) {
            return "";
        }
        // The id is added as a query only when present, so action "task" with no id becomes base +
        // "/task".
        String extra = (StrUtil.isEmpty(id)) ? "" : ("?id=" + id);
        // Only one leading slash is removed, so the join below does not produce a double slash;
        // "//a" would still keep one.
        if (action.charAt(0) == '/') {
            action = action.replaceFirst("/", "");
        }
        // 相对路径拼上路由前缀
        return RouteUtil.getBaseUrl() +
                "/" + action + extra;
    }

    /**
     * Reads the share fields from query parameters platform, imgUrl, title, desc, link and type,
     * turning each missing one into "". It passes them to ShareUtils with no extra payload
     * argument, so one uri shares to a single named platform.
     */
    public final void shareOnePlatform(final Context context, Uri uri) {
        String platform = StrUtil.nullToEmpty(uri.getQueryParameter("platform"));
        String imgUrl = StrUtil.nullToEmpty(uri.getQueryParameter("imgUrl"));
        String title = StrUtil.nullToEmpty(uri.getQueryParameter("title"));
        String desc = StrUtil.nullToEmpty(uri.getQueryParameter("desc"));
        String webpageUrl = StrUtil.nullToEmpty(uri.getQueryParameter("link"));
        String urlTypeStr = StrUtil.nullToEmpty(uri.getQueryParameter("type"));

        ShareInfo shareInfo = ShareInfo.create(title, desc, imgUrl, webpageUrl, null);
        ShareUtils.getInstance().share(context, shareInfo, platform, urlTypeStr);
    }

    // 服务通知页的网址改写为公告详情路由
    public final String rewriteServiceUrl(String route) {
        if (StrUtil.isWebUrl(route)) {
            Uri uri1 = Uri.parse(route);

            // Log.e on a null path would throw; web URLs parsed here are expected to have a path.
            Log.e("path", uri1.getPath());
            if ("/fg_events/service".equals(uri1.getPath())) {
                // If the web link has no id, getQueryParameter returns null and the route ends
                // with "id=null".
                route = "zze://app.example/property/notice/detail?id=" + uri1.getQueryParameter("id");
            }
        }

        return route;
    }

    public final void dispatchUri(Context context, Uri uri) {
        String type = uri.getLastPathSegment();
        if (StrUtil.isEmpty(type)) {
            goToMain(context);
            return;
        }
        switch (type) {

            case "view":
                // Sub-dispatch on the id parameter. Only "main", "user_role_select_finish" and
                // "scan_qr" lead anywhere; any other id is only logged.
                String id = uri.getQueryParameter("id");
                if ("main".equals(id)) {
                    String tab = uri.getQueryParameter("tab");
                    // Example: tab=2 selects index 2; a missing or non-numeric tab falls back to
                    // the 0 passed to toInt.
                    int selectedIdx = StrUtil.toInt(tab, 0);
                    String notice = uri.getQueryParameter("url");
                    notice = StrUtil.nullToEmpty(notice);

                    // The url parameter is handed on as "" when absent, so the main activity never
                    // receives null here.
                    ActUtil.startMainActivityWithRoute(context, selectedIdx, notice);
                } else if ("user_role_select_finish".equals(id)) { //用户角色选择完毕
                    ActUtil.startActivityByClass(context, UserRoleSelectFinishAct.class);
                } else if ("scan_qr".equals(id)) { //扫描二维码
                    ActUtil.startActivityByClass(context, QrParseNewAct.class);
                } else {
                    Logger.error(String.format("%s uri=%s 未知的页面跳转", "RouteDispatch", uri));
                }

                break;

            case "main_act":
                ActUtil.startMainActivity(context);
                break;

            case "main_house_set":
                MainHouseSetAct.startForCommon(context);
                break;

            // Shows the "developing" string instead of opening a page.
            case "ZFC1027":
                ToastUtils.getInstance().show(context.getString(R.string.developing));
                break;

            case "ZFC1003":
                ActUtil.startActivityByClass(context, ExpressListActivity.class);
                break;
            case "message":
                String msgId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(msgId)) {
                    ActUtil.startActivityByClass(context, MsgCenterTypeActivity.class);
                } else {
                    MessageDetailActivity.start(context, msgId, 0);
                }
                break;
            // Both segment names share one handler: with an id it opens that delivery's detail,
            // otherwise the delivery list.
            case "delivery":
            case "delivery_detail":
                String deliveryId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(deliveryId)) {
                    ActUtil.startActivityByClass(context, ExpressListActivity.class);
                } else {
                    ExpressDetailActivity.startAct(context, deliveryId);
                }
                break;

            case "visit_code":
                // A detail page opens only when an id is present.
                String visitCode = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(visitCode)) {

                } else {
                    VisitCodeDetailActivity.startAct(context, visitCode);
                }
                break;
            case "reactnative":
            {
                // The two prefixes are checked separately, not as else-if. A route can start with
                // only one of them, so at most one WebView opens; any other route value opens
                // nothing.
                String route = uri.getQueryParameter("route");
                if (!TextUtils.isEmpty(route)) {
                    if (route.startsWith("DeliveryRoute")) {
                        WebViewActivity.startAct(context,
                                HttpApiConfig.getH5BaseUrl() + "mix/newAssets?hideNavBar=true");
                    }
                    if (route.startsWith("UnitCardRoute")) {
                        WebViewActivity.startAct(context,
                                HttpApiConfig.getH5BaseUrl() + "mix/oneCard?hideNavBar=true");
                    }
                }
                break;
            }
            case "fwj_task":  // 服务待办
                // Same pattern as delivery: a list when no id is given, the detail page when one
                // is.
                String taskId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(taskId)) {
                    ActUtil.startActivityByClass(context, ServiceTaskListActivity.class);
                } else {
                    ServiceTaskDetailActivity.start(context, taskId);
                }
                break;
            case "fwj_task_create": // 服务待办创建
                ActUtil.startActivityByClass(context, FwjTaskCreateActivity.class);
                break;
            case "project_group":
            case "ZFC1002":
                // 小区群组（VersionOneUriFilter 把 project_group 指向 /im/group/list）
                ActUtil.startActivityByClass(context, ProjectGroupListAct.class);
                break;
            case "project_follow_success":
                ActUtil.startActivityByClass(context, ProjectFollowSuccessDialogAct.class);
                break;

            case "web":
                String webUrl = StrUtil.nullToEmpty(uri.getQueryParameter("url"));
                String title = uri.getQueryParameter("title");
                WebViewActivity.startWithTitle(context, title, webUrl);

                break;
            // With showCloseButton=true the login screen is shown over the current session without
            // logging out. Any other value logs out first, then opens login and finishes the
            // calling Activity. A non-Activity context only gets the login screen.
            case "login":
                String showClose = uri.getQueryParameter("showCloseButton");
                if ("true".equals(showClose)) {
                    ActUtil.startLoginWithFlag(context, true);
                    break;
                } else {
                    AppModel.getInstance().logout();
                    ActUtil.startLogin(context);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
                break;
            case "customer":
                HousesActivity.start(context, true);
                break;
            // Two segment names lead to the same bills screen; the other paired cases below work
            // the same way.
            case "ZFC1029":
            case "bill":
                ActUtil.startActivityByClass(context, PropertyBillsActivity.class);
                break;
            case "101":
                ActUtil.startActivityByClass(context, MineFeedbackAct.class);
                break;

            case "car":
                ActUtil.startActivityByClass(context, CarActivity.class);
                break;
            // Shows the "developing" text as a CommonToast, while ZFC1027 above uses ToastUtils
            // for the same string.
            case "ZFC1001":
                CommonToast.show(context, context.getString(R.string.developing));
                break;
            case "setting":
                // 通知设置
                ActUtil.startActivityByClass(context, NoticeSettingAct.class);
                break;

            case "scan_qr":
                // 扫一扫
                ActUtil.startActivityByClass(context, QrParseNewAct.class);
                break;

            case "task":
                // A task list when no id is given, otherwise TaskDetailAct for that id.
                String taskDetailId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(taskDetailId)) {
                    ActUtil.startActivityByClass(context, TaskListAct.class);
                } else {
                    TaskDetailAct.launch(context, taskDetailId);
                }
                break;

            case "create_task":
                // The type query selects the creation mode, with 1 as the fallback when it is
                // missing or not a number.
                int actionType = StrUtil.toInt(uri.getQueryParameter("type"), 1);
                TaskCreateAct.startCreate(context, actionType);
                break;

            case "coupon":
                // The test is the reverse of the other cases: a non-empty id opens the coupon
                // detail, otherwise the user's own coupon list opens.
                String couponId = uri.getQueryParameter("id");
                if (!StrUtil.isEmpty(couponId)) {
                    CouponDetailActivity.startAct(context, couponId);
                } else {
                    ActUtil.startActivityByClass(context, MineCouponListActivity.class);
                }
                break;

            case "my_join_activity":

                // The argument 1 is handed to BaseCommunityListActivity.launch unchanged.
                BaseCommunityListActivity.launch(context, 1);
                break;

            case "ZFC1006":
            case "ZFC1028":
                ActUtil.startActivityByClass(context, UnitCardActivity.class);
                break;
            case "ZFC1004":
            case "ZFC1005":
                ActUtil.startActivityByClass(context, AccessControlActivity.class);
                break;
            case "ZFC1030":
                ActUtil.startActivityByClass(context, NeighborPlanAct.class);
                break;
            case "coupon_new":
                ActUtil.startActivityByClass(context, CouponListActivity.class);
                break;
            // ZFC1018 and ZFC1019 build the same TaskCreateAct intent with modes 4 and 3, instead
            // of going through startCreate as create_task does.
            case "ZFC1018":
                context.startActivity(TaskCreateAct.newTaskIntent(context, 4));
                break;
            case "ZFC1019":
                context.startActivity(TaskCreateAct.newTaskIntent(context, 3));
                break;
            case "activity":
                // 活动
                String actionId = uri.getQueryParameter("id");
                // The event list when no id is given, otherwise that event's detail.
                if (StrUtil.isEmpty(actionId)) {
                    ActUtil.startActivityByClass(context, CommunityActListActivity.class);
                } else {
                    ComuActionDetailAct.startAct(context, actionId);
                }
                break;

            case "reward_refund":
                // Nothing opens without an id. With one, the message detail opens in mode 1, where
                // plain messages use mode 0.
                String refundId = uri.getQueryParameter("id");
                // 红包退款
                if (!TextUtils.isEmpty(refundId)) {
                    MessageDetailActivity.start(context, refundId, 1);
                }
                break;
            case "service_members":
                ActUtil.startActivityByClass(context, ServiceMemberListActivity.class);
                break;
            case "new_post":
            case "newPost":
                //新建帖子
                String postId = uri.getQueryParameter("id");
                String postType = uri.getQueryParameter("type");

                CommunityNewPostActivity.launch(context,
                        (!StrUtil.isEmpty(postId))
                                ? DigitalUtil.parseIntSafe(postId)
                                : ((!StrUtil.isEmpty(postType)) ? DigitalUtil.parseIntSafe(postType) : 6));
                break;
            case "post":
                // Without an id it opens a common post list of the given type (default 6). With
                // one it opens the post detail, parsing comment_id the same way even when that
                // parameter is absent.
                String postIdd = uri.getQueryParameter("id");
                String commentId = uri.getQueryParameter("comment_id");

                if (StrUtil.isEmpty(postIdd)) {
                    CommunityCommonPostActivity.launchCommonPost(context,
                            StrUtil.toInt(uri.getQueryParameter("type"), 6),
                            "", 2, "", null);
                } else {
                    CommunityPostDetailActivity.startPostDetail(context, DigitalUtil.parseIntSafe(postIdd), DigitalUtil.parseIntSafe(commentId));
                }
                break;
            case "my_topic":
                ActUtil.startActivityByClass(context, CommunityMyPostActivity.class);
                break;
            case "feedback":
                // All four texts go through as read, so absent ones reach startFeedback as null.
                String feedbackTitle = uri.getQueryParameter("title");
                String content = uri.getQueryParameter("content");
                String hint = uri.getQueryParameter("hint");
                String category = uri.getQueryParameter("category");

                MineFeedbackAct.startFeedback(context, feedbackTitle, hint, content, category);
                break;
            case "house":
                // house_code is preferred, and id is the fallback. When neither is present the
                // house list opens.
                String houseCode = uri.getQueryParameter("house_code");
                if (StrUtil.isEmpty(houseCode)) {
                    houseCode = uri.getQueryParameter("id");
                }
                if (!StrUtil.isEmpty(houseCode)) {
                } else {
                    ActUtil.startActivityByClass(context, HousesActivity.class);
                }

                break;
            case "conversation":
                //会话
                handleConversation(context, uri);
                break;
            case "share_one_platform":
                shareOnePlatform(context, uri);
                break;
            // Unknown segments land here. If version_name is present, compareVersion(current,
            // required) < 0 means the app is too old and an update toast shows; otherwise a
            // server-error toast shows. Either way the main screen opens and the uri is logged.
            default:
                if (!TextUtils.isEmpty(uri.getQueryParameter("version_name"))) {
                    if (compareVersion(AppUtils.getAppVersionName(), uri.getQueryParameter("version_name")) < 0) {
                        ToastUtils.getInstance().show("当前版本过低，请更新到最新版后重试。");
                    } else {
                        ToastUtils.getInstance().show("服务器开小差了。");
                    }
                }

                goToMain(context);
                Logger.error(String.format("%s uri=%s", "RouteDispatch", uri));
        }
    }

    /**
     * Navigates through the library Router and relays every callback to routerCallback when it is
     * non-null. On onLost it picks a fallback by the kind of uri reported as lost: app routes go
     * to dispatchUri, web URLs open a WebView titled with title, and anything else shows a toast.
     * code is passed to navigate as given; openRouteUrl uses -1.
     */
    public final void routeWithCallback(Context context, Uri uri, String title, int code, final RouterCallback routerCallback) {
        LogUtils.d("RouteDispatch", "route:" + uri.toString());
        // ARouter hands a lost route back as RouterTransformer rewrote it; dispatchUri reads the names it came with
        final Uri sourceUri = uri;
        // When the app is not visible, the version-check service is started first and navigation
        // then goes ahead in the same way as the visible branch.
        if (!GlobalLifecycleCallback.isAppVisible()) {
            //app不在前台时，主动启动一次版本检查服务
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Starting a foreground service can throw on newer Android releases; the exception
                // is only printed, so navigation still goes ahead.
                try {
                    context.startForegroundService(new Intent(context, VersionCheckIntentService.class));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            Router.getInstance()
                    .withUri(uri)
                    .navigate(context, code, new RouterCallback() {
                        @Override
                        public void onLost(Uri uri) {
                            LogUtils.d("RouteDispatch", "error lost:" + uri);
                            // The caller hears about the miss before the local fallback runs, so
                            // its onLost sees the lost uri even though a page may still open.
                            if (routerCallback != null) {
                                routerCallback.onLost(uri);
                            }
                            //没有找到路由
                            if (StrUtil.isAppRoute(uri.toString())) {

                                dispatchUri(context, sourceUri);
                            } else if (StrUtil.isWebUrl(uri.toString())) {
                                LogUtils.d("RouteDispatch", " WebViewActivity.startAct:" + uri);
                                WebViewActivity.startWithTitle(context, title, uri.toString());
                            }else{
                                ToastUtils.getInstance().show("服务器开小差了。");
                            }
                        }

                        @Override
                        public void onFound() {
                            if (routerCallback != null) {
                                routerCallback.onFound();
                            }
                        }

                        @Override
                        public void onArrival() {
                            if (routerCallback != null) {
                                routerCallback.onArrival();
                            }
                        }

                        @Override
                        public void onInterrupt() {
                            if (routerCallback != null) {
                                routerCallback.onInterrupt();
                            }
                        }
                    });
        } else {
            Router.getInstance()
                    .withUri(uri)
                    .navigate(context, code, new RouterCallback() {
                        @Override
                        public void onLost(Uri uri) {
                            LogUtils.d("RouteDispatch", "error lost:" + uri);
                            // The visible-app path runs the same relay and fallback order as
                            // above, without the version check.
                            if (routerCallback != null) {
                                routerCallback.onLost(uri);
                            }
                            //没有找到路由
                            if (StrUtil.isAppRoute(uri.toString())) {

                                dispatchUri(context, sourceUri);
                            } else if (StrUtil.isWebUrl(uri.toString())) {

                                WebViewActivity.startWithTitle(context, title, uri.toString());
                            }else{
                                ToastUtils.getInstance().show("服务器开小差了。");
                            }
                        }

                        @Override
                        public void onFound() {
                            if (routerCallback != null) {
                                routerCallback.onFound();
                            }
                        }

                        @Override
                        public void onArrival() {
                            if (routerCallback != null) {
                                routerCallback.onArrival();
                            }
                        }

                        @Override
                        public void onInterrupt() {
                            if (routerCallback != null) {
                                routerCallback.onInterrupt();
                            }
                        }
                    });
        }
    }

    /**
     * Main entry for opening a route string. A null or empty route becomes
     * RouteUtil.buildRoute(""). isCheckLogin is only logged here; the login gate below applies in
     * every case. Failures in parsing, analytics or routing are caught and printed, so the caller
     * never sees an exception.
     */
    public void openRouteUrl(Context context, String originRoute, String title, RouterCallback routerCallback, boolean isCheckLogin) {
        String msg = String.valueOf(context);
        LogUtils.d("RouteDispatch", "context:" + msg + " route=" + originRoute);

        if (TextUtils.isEmpty(originRoute)) {
            originRoute = RouteUtil.buildRoute("");
        }
        // No live activities means a cold start: the route is wrapped rather than opened directly,
        // so the app launches first and receives the target.
        boolean isLive = GlobalLifecycleCallback.hasActivities();
        String stack = BaseAppManager.getInstance().getActivityStack().toString();
        LogUtils.d("RouteDispatch", " isAppAlive=" + isLive + " stack =" + stack);
        if (!isLive) {
            //app没有启动，冷启动再进入业务页面
            LogUtils.d("RouteDispatch", "冷启动: " + originRoute);
            Intent intent = new Intent();
            Uri.Builder builder = Uri.parse("zze://app.example").buildUpon();
            builder.appendPath("launchApp").appendQueryParameter("route", originRoute);
            Uri uriBack = builder.build();
            intent.setData(uriBack);
            LogUtils.d("RouteDispatch", "uri: " + uriBack);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is needed because the context may be a non-Activity, such as a service or
            // receiver, when the app has no activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        try {
            LogUtils.d("RouteDispatch", "isCheck:" + isCheckLogin + " route parse: " + originRoute);
            // The service-notice rewrite runs before the scheme check, so a matching web link is
            // treated as an app route from here on.
            String rewriteRoute = this.rewriteServiceUrl(originRoute);
            Uri uri = Uri.parse(rewriteRoute);

            String fixScheme = StrUtil.fixScheme(rewriteRoute);
            if (!StrUtil.isAppRoute(fixScheme) && !StrUtil.isWebUrl(fixScheme) && !fixScheme.contains("file:///")) {
                Logger.error(String.format("%s %s uri=%s", "RouteDispatch", "不可识别的路由事件", uri));
            } else {
                if (uri != null) {
                    String handleType = uri.getQueryParameter("VKAnalyticTypeKey");
                    String handleKey = uri.getQueryParameter("VKAnalyticHandleKey");
                    // The analytics event is sent only when both keys are present. Non-numeric
                    // values make Integer.valueOf throw, which the outer catch takes, so the route
                    // is then not opened.
                    if (!TextUtils.isEmpty(handleType) && !TextUtils.isEmpty(handleKey)) {
                        UmengManager.logEventWithAppContext(Integer.valueOf(handleType), Integer.valueOf(handleKey));
                    }
                }
                // 替换参数中的房屋编码占位符
                try {
                    // The replacement works on the encoded query, so the house code is encoded
                    // before it goes in. Example: a=1&h=${houseCode} with code "A 1" becomes
                    // a=1&h=A%201. Any exception here is printed and leaves uri as it was.
                    String query = uri.getEncodedQuery();
                    if (!TextUtils.isEmpty(query) && query.contains("${houseCode}")) {
                        query = query.replace("${houseCode}", Uri.encode(ZZEContext.getInstance().getMainHouse().code));
                        uri = uri.buildUpon().encodedQuery(query).build();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //登录url
                loginUrl = uri.getQueryParameter("login_url");
                try {
                    //打开的目标的url
                    String route = uri.toString();
                    String scheme = uri.getScheme();
                    String host = uri.getAuthority();
                    String path = uri.getPath();
                    // Opening the door list records the from source with the analytics manager
                    // before navigation.
                    if (uri.getPath().contains("/property/opendoor/list")) {
                        String from = uri.getQueryParameter("from");
                        if (!TextUtils.isEmpty(from)) {
                            UmengManager.onOpenDoorFrom(context, from);
                        }
                    }
                    // A logged-in user, or a route matching noLoginRoutes exactly, goes through
                    // routeWithCallback with request code -1 and a LoginRouteCallback wrapping the
                    // caller's callback. Otherwise only the login screen opens, and the target
                    // route is not passed to it.
                    if (ZZEContext.getInstance().isLoggedIn() || noLoginRoutes.contains(route)){
                            routeWithCallback(context, Uri.parse(route), title, -1, new LoginRouteCallback(context, routerCallback, loginUrl));
                    } else {
                        LogUtils.d("RouteDispatch", "goto Login token = " + UserStore.instance.getTokenData());
                        ActUtil.startLogin(context);
                    }

                } catch (Exception e) {
                    // If routing throws, a web URL still opens in a WebView; any other route is
                    // logged and handed to RouterExcCollector.
                    Logger.log("error want to open web:" + fixScheme);
                    if (StrUtil.isWebUrl(fixScheme)) {
                        WebViewActivity.startWithTitle(context, title, fixScheme);
                    } else {
                        e.printStackTrace();
                        Logger.error(String.format("%s %s uri=%s", "RouteDispatch", "不可识别的路由事件", uri));
                        RouterExcCollector.INSTANCE.collect(fixScheme);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void onReceive(Context context, String route) {
        Logger.debug("asd", "RouteDispatch onReceive " + route);
        // 非 MIUI / EMUI 时未读数加一
        boolean isMiui = "miui".equals(RomUtils.Companion.getInstance().getRom());
        // On ROMs reported as miui or emui no event is posted; everywhere else an unread count of
        // the current value plus one is posted with second value 0.
        if (!isMiui && !"emui".equals(RomUtils.Companion.getInstance().getRom())) {
            EventBus.getDefault().post(new MessageNotifyEvent(VKUnreadCountManager.getUnreadCount() + 1, 0));
        }
        if (TextUtils.isEmpty(route)) {
            return;
        }
        try {
            Uri uri = Uri.parse(route);
            if (TextUtils.equals(uri.getScheme(), "zze") && TextUtils.equals(uri.getHost(), "app.example")) {
                String type = uri.getLastPathSegment();
                if (StrUtil.isEmpty(type)) {
                    return;
                }
                switch (type) {
                    case "notice":
                        String noticeId = uri.getQueryParameter("id");
                        if (!StrUtil.isEmpty(noticeId)) {
                            handleNotice(noticeId, uri);
                        }
                        break;
                    case "house":
                    case "customer":
                        // Both segments trigger an asynchronous house refresh with true; no page
                        // opens.
                        UserModel.getInstance().refreshHousesAsync(true);
                        break;
                    case "score":
                        String message = uri.getQueryParameter("message");
                        String url = uri.getQueryParameter("url");
                        String extra = uri.getQueryParameter("extra");
                        String task = uri.getQueryParameter("task");
                        String score = uri.getQueryParameter("score");
                        String days = uri.getQueryParameter("days");
                        // Without a message nothing is shown. With one, a clickable notification
                        // is posted and a reward dialog is queued from the url, task, score and
                        // days parameters, any of which may be null.
                        if (!StrUtil.isEmpty(message)) {
                            AppNoticeHelper helper = AppNoticeHelper.INSTANCE;
                            helper.showClickableNotification(message, url, extra);
                            helper.enqueueRewardDialog(url, task, score, days);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thin delegate: every opener from here on passes straight to RouteManager and adds no logic
     * of its own.
     */
    public void openRouteWithCheck(Context context, String route, boolean shouldCheckPermission) {
        RouteManager.open(context, route, shouldCheckPermission);
    }

    @Deprecated
    public void openRouteLegacyTitled(Context context, String route, String title) {
        // Passes title through as RouteManager's route parameter.
        RouteManager.routeWithParam(context, route, title);
    }

    @Deprecated
    public void openRouteLegacy(Context context, String route) {
        RouteManager.open(context, route);
    }

    // Opens a route string (zze:// uri or web address) through RouteManager.
    public void dispatch(Context context, String route) {
        RouteManager.open(context, route);
    }

    // 会话：type 为会话类型的数值（1 单聊，3 群聊），缺省为单聊
    public final void handleConversation(Context context, Uri uri) {
        // Numeric parameters fall back to 0 when missing or invalid.
        int falconId = StrUtil.toInt(uri.getQueryParameter("falcon_id"), 0);
        String targetId = uri.getQueryParameter("target_id");
        String type = StrUtil.normalize(uri.getQueryParameter("type"));
        int contextType = StrUtil.toInt(uri.getQueryParameter("context_type"), 0);
        String contextId = uri.getQueryParameter("context_id");
        long goodsId = StrUtil.toLong(uri.getQueryParameter("goods_id"), 0);
        String goods_id = "";
        if (goodsId > 0) {
            goods_id = String.valueOf(goodsId);
        }
        String title = uri.getQueryParameter("title");
        // type is normalized, then read as a number, with the IM library's private conversation
        // value as the fallback. Example: type=3 passes 3, and no type passes the private value.
        ConversationAct.launchWithContext(context, StrUtil.toInt(type, Conversation.ConversationType.PRIVATE.getValue()),
                targetId, title, falconId, contextType, contextId);
    }

    /**
     * Only the id "splash_changed" has an action: it requests the splash ad again through the
     * app's RxManager with true. Other ids are logged and ignored.
     */
    public final void handleNotice(String id, Uri uri) {
        if (StrUtil.isEmpty(id))
            return;
        LogUtils.d("RouteDispatch", "!!!!!! notice=" + id);
        switch (id) {
            case "splash_changed":
                AppModel.getInstance().requestSplashAd(App.getInstance().getRxManager(), true);
                break;
        }
    }

    /**
     * Compares dotted versions part by part and returns -1, 0 or 1. Each part keeps only its
     * leading digits, and missing parts count as 0. Examples: "2.10.1" vs "2.9" gives 1 because 10
     * > 9; "1.2" vs "1.2.0" gives 0; "3.0-beta" reads its second part as 0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // replaceAll("\\D.*", "") cuts from the first non-digit, so "5rc1" becomes 5 and "rc1"
            // becomes "", which toInt turns into 0.
            int p = i < x.length ? StrUtil.toInt(x[i].replaceAll("\\D.*", ""), 0) : 0;
            int q = i < y.length ? StrUtil.toInt(y[i].replaceAll("\\D.*", ""), 0) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Shared exit for empty and unknown routes in dispatchUri; it opens the main activity without
     * a tab or url.
     */
    public final void goToMain(Context context) {
        ActUtil.startMainActivity(context);
    }
}
