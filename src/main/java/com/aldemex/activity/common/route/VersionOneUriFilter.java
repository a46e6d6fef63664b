/*
 * Translates old-style route uris into current router paths. The last path segment of an incoming
 * uri is the key into routeTable, whose arrays list candidate target paths. appendParams picks one
 * of those paths for the key, often by whether an id query parameter is present, and writes it and
 * any rewritten query parameters into the supplied builder. Paths under /common/reactnative skip
 * the table: they are folded into a route query parameter on the fixed /common/reactnative path.
 * matches, getRules and shouldFilter give the parent BaseUriFilter the accept-all rule, the table
 * and the react-native test, while the pick methods only index the candidate arrays.
 */
package com.aldemex.activity.common.route;

import android.net.Uri;
import android.text.TextUtils;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.libvanke.router.transform.BaseUriFilter;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 1.0版本协议适配
 */

public class VersionOneUriFilter extends BaseUriFilter {
    /**
     * Tag for the log line written when a key falls through to the default case of appendParams.
     */
    public final static String logTag = "VersionOneUriFilter";
    /**
     * Key is the last path segment of an old uri; the value is the candidate paths in the order
     * appendParams indexes them. post needs four entries and view three. Every key read at index 1
     * needs at least two entries, or the indexing throws ArrayIndexOutOfBoundsException. The map
     * is public, static and mutable, so keys added from elsewhere also reach appendParams.
     */
    public static HashMap<String, String[]> routeTable = new HashMap<>();

    static {
        // Filled once when the class loads; several keys carry identical arrays so appendParams
        // can treat them alike.
        routeTable.put("main_act", new String[]{"/main/main"});

        //开门
        routeTable.put("ZFC1004", new String[]{"/property/opendoor/list"});
        routeTable.put("ZFC1005", new String[]{"/property/opendoor/list"});

        //我的任务
        routeTable.put("create_task", new String[]{"/property/task/create"});
        // Index 0 is the list and index 1 the detail; appendParams chooses between them by whether
        // id is present.
        routeTable.put("visit_code", new String[]{"/property/invite/list", "/property/invite/detail"});
        routeTable.put("ZFC1002", new String[]{"/property/invite/list"});
        routeTable.put("task", new String[]{"/property/task/list", "/property/task/detail"});

        //服务人员
        routeTable.put("service_members", new String[]{"/property/service_members/list"});

        //缴费通知
        routeTable.put("bill", new String[]{"/property/bill/list"});
        routeTable.put("ZFC1029", new String[]{"/property/bill/list"});

        //左邻计划
        routeTable.put("ZFC1030", new String[]{"/property/neighbor_plan/list"});

        //访客邀请/提交报修
        routeTable.put("ZFC1019", new String[]{"/property/task/create"});
        routeTable.put("ZFC1018", new String[]{"/property/task/create"});

        //非物业任务
        routeTable.put("fwj_task", new String[]{"/property/fwj/list", "/property/fwj/detail"});

        //创建服务螺丝、创建增值服务
        routeTable.put("fwj_task_create", new String[]{"/property/fwj/create"});

        //活动列表、活动详情
        routeTable.put("my_join_activity", new String[]{"/community/activity/my_join"});
        routeTable.put("activity", new String[]{"/community/activity/list", "/community/activity/detail"});

        //发布捷径/求助
        routeTable.put("new_post", new String[]{"/community/post/create"});
        routeTable.put("newPost", new String[]{"/community/post/create"});

        //我的话题、帖子列表、帖子详情
        routeTable.put("post", new String[]{"/community/post/detail",
                "/community/post/list/chamber",
                "/community/post/list/topic_or_seek",
                "/community/post/list/secondary"});
        routeTable.put("my_topic", new String[]{"/community/post/my_topic"});

        //消息列表、消息详情
        routeTable.put("message", new String[]{"/user/message/list", "/user/message/detail"});
        // reward_refund has only the message detail page, so its case takes index 0, whereas
        // message reaches the same page at index 1.
        routeTable.put("reward_refund", new String[]{"/user/message/detail"});

        //我的卡券
        routeTable.put("ZFC1028", new String[]{"/user/card/list"});
        routeTable.put("ZFC1006", new String[]{"/user/card/list"});

        //我的房产列表、房产成员列表
        routeTable.put("house", new String[]{"/user/house/list", "/user/house/members_list"});

        //快递列表、快递详情
        routeTable.put("delivery", new String[]{"/user/postal/list", "/user/postal/detail"});
        // delivery_detail carries the same pair as delivery and shares its case, so a detail key
        // without an id still opens the list.
        routeTable.put("delivery_detail", new String[]{"/user/postal/list", "/user/postal/detail"});
        routeTable.put("ZFC1003", new String[]{"/user/postal/list"});

        //旧优惠券列表、旧优惠券详情
        routeTable.put("coupon", new String[]{"/user/coupon/old_list", "/user/coupon/detail"});

        //新优惠券列表
        routeTable.put("coupon_new", new String[]{"/user/coupon/list"});

        //反馈
        routeTable.put("feedback", new String[]{"/user/feedback/create"});

        //设置
        routeTable.put("setting", new String[]{"/user/setting/list"});

        //车位列表
        routeTable.put("car", new String[]{"/user/car/list"});

        //登录页面
        routeTable.put("login", new String[]{"/user/login/welcome"});

        //切房产
        routeTable.put("main_house_set", new String[]{"/user/house/set"});

        //反馈
        routeTable.put("101", new String[]{"/user/feedback/create"});

        //切房产
        routeTable.put("customer", new String[]{"/user/house/list"});

        //项目跟进成功
        routeTable.put("project_follow_success", new String[]{"/user/follow_success"});

        //项目
        routeTable.put("project_group", new String[]{"/im/group/list"});

        //分享
        routeTable.put("share_one_platform", new String[]{"/common/service/share_one_platform"});

        //web
        routeTable.put("web", new String[]{"/common/webview/create"});

        //页面
        routeTable.put("view", new String[]{"/main/main", "/common/mainview/select_role_finish", "/common/scan_qr"});

        //扫一扫
        routeTable.put("scan_qr", new String[]{"/common/scan_qr"});
    }

    /**
     * Returns true for every uri, so this filter does not narrow by scheme, host or path here.
     */
    @Override
    public boolean matches(Uri uri) {
        return true;
    }

    /**
     * Returns the shared static map itself, so changes made through it affect later lookups in
     * appendParams.
     */
    @Override
    public Map<String, String[]> getRules() {
        return routeTable;
    }

    /**
     * True only for a non-null path beginning with /common/reactnative, the same test that opens
     * the early branch of appendParams.
     */
    @Override
    public boolean shouldFilter(Uri uri) {
        return uri.getPath() != null && uri.getPath().startsWith("/common/reactnative");
    }

    @Override
    public Uri.Builder appendParams(Uri uri, Uri.Builder urlBuilder) {
        // For a path such as /x/task the key is task; this is the last segment, not the uri's
        // authority.
        String host = uri.getLastPathSegment();

        // React-native paths return before any table lookup, so their last segment never needs an
        // entry in routeTable.
        if (uri.getPath() != null && uri.getPath().startsWith("/common/reactnative")) {
            urlBuilder.path("/common/reactnative");
            // Strips the prefix once: /common/reactnative/home/list becomes /home/list.
            String url = uri.getPath().replaceFirst("/common/reactnative", "");
            // Rebuilds the remaining path with the original encoded query and drops the first
            // slash. /home/list with query a=1 becomes route=home/list?a=1, which
            // appendQueryParameter then encodes as one value.
            urlBuilder.appendQueryParameter("route", new Uri.Builder().path(url).encodedQuery(uri.getEncodedQuery()).toString().replaceFirst("/", ""));
            // params is also copied out as its own parameter when non-empty, even though it is
            // still inside route as part of the copied query.
            String params = uri.getQueryParameter("params");
            if (!TextUtils.isEmpty(params)) {
                urlBuilder.appendQueryParameter("params", params);
            }
            return urlBuilder;
        }


        // A key with no table entry leaves the builder untouched and returns at once.
        final String[] paths = routeTable.get(host);
        if (paths == null) {
            return urlBuilder;
        }
        // Every key put in the static block has its own case below.
        switch (host) {
            case "main_act":
            case "main_house_set":
            case "customer":
            case "ZFC1002":
            case "ZFC1003":
            case "ZFC1004":
            case "ZFC1006":
            case "ZFC1028":
            case "101":
                // Single-target keys take index 0 and append nothing.
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "ZFC1030":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "ZFC1005":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "bill":
            case "ZFC1029":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "my_join_activity":
                // The joined-activity page always gets id=1, whatever the incoming query holds.
                urlBuilder.path(paths[0]);
                urlBuilder.appendQueryParameter("id", "1");
                break;
            case "activity":
                // With an id, the detail page at index 1 is used and the id is forwarded; without
                // one, the activity list is used.
                String activityId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(activityId)) {
                    urlBuilder.path(paths[0]);
                } else {
                    urlBuilder.path(paths[1]);
                    urlBuilder.appendQueryParameter("id", activityId);
                }
                break;
            case "post":
                String postId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(postId)) {
                    // Without an id, the list variant comes from type, with 6 passed as the
                    // fallback argument. type=9 gives the chamber list; 6, 8 or any other number
                    // gives the topic-or-seek list; 7 gives the secondary list.
                    switch (StrUtil.parseInt(uri.getQueryParameter("type"), 6)) {
                        case 9:
                            urlBuilder.path(paths[1]);
                            break;
                        case 6:
                        case 8:
                            urlBuilder.path(paths[2]);
                            break;
                        case 7:
                            urlBuilder.path(paths[3]);
                            break;
                        default:
                            urlBuilder.path(paths[2]);
                            break;
                    }

                } else {
                    // Any non-empty id wins over type and opens the post detail.
                    urlBuilder.path(paths[0]);
                }
                break;
            case "my_topic":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "new_post":
            case "newPost":
                String id = uri.getQueryParameter("id");
                String type = uri.getQueryParameter("type");
                int postType;
                // id takes precedence over type as the source of the post type: id=7&type=9 yields
                // type=7. With neither present, the type is 6.
                if (!StrUtil.isEmpty(id)) {
                    postType = DigitalUtil.parseIntSafe(id);
                } else if (!StrUtil.isEmpty(type)) {
                    postType = DigitalUtil.parseIntSafe(type);
                } else {
                    postType = 6;
                }

                urlBuilder.path(pickDefaultPath(paths));
                urlBuilder.appendQueryParameter("type", String.valueOf(postType));
                break;
            case "create_task":
                String taskType = uri.getQueryParameter("type");
                urlBuilder.path(pickDefaultPath(paths));
                // The incoming type is forwarded unchanged.
                urlBuilder.appendQueryParameter("type", taskType);
                break;
            case "ZFC1018":
                urlBuilder.path(pickDefaultPath(paths));
                // ZFC1018 and ZFC1019 share the task-create page and differ only in the fixed type
                // they append: 4 and 3.
                urlBuilder.appendQueryParameter("type", String.valueOf(4));
                break;
            case "ZFC1019":
                urlBuilder.path(pickDefaultPath(paths));
                urlBuilder.appendQueryParameter("type", String.valueOf(3));
                break;
            case "fwj_task":
                String fwjId = uri.getQueryParameter("id");
                // Only the page choice depends on id; this case appends no parameter.
                if (StrUtil.isEmpty(fwjId)) {
                    urlBuilder.path(paths[0]);
                } else {
                    urlBuilder.path(paths[1]);
                }
                break;
            case "fwj_task_create":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "coupon_new":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "coupon":
                String couponId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(couponId)) {
                    urlBuilder.path(paths[0]);
                } else {
                    urlBuilder.path(paths[1]);
                    // The detail page receives the id under the name coupon_id rather than id.
                    urlBuilder.appendQueryParameter("coupon_id", couponId);
                }
                break;
            case "visit_code":
                String code = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(code)) {
                    urlBuilder.path(paths[0]);
                } else {
                    urlBuilder.path(paths[1]);
                }
                break;
            case "task":
                String taskId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(taskId)) {
                    urlBuilder.path(paths[0]);
                } else {
                    urlBuilder.path(paths[1]);
                    // With an id, only view_status=0 is appended alongside the detail path.
                    urlBuilder.appendQueryParameter("view_status", "0");
                }
                break;
            case "house":
                // house_code is preferred and id is only the fallback, so house_code=A&id=B opens
                // the member list with id=A.
                String houseId = uri.getQueryParameter("house_code");
                if (StrUtil.isEmpty(houseId)) {
                    houseId = uri.getQueryParameter("id");
                }
                if (StrUtil.isEmpty(houseId)) {
                    urlBuilder.path(paths[0]);
                } else {
                    urlBuilder.path(paths[1]);
                    urlBuilder.appendQueryParameter("id", houseId);
                }
                break;
            case "service_members":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "reward_refund":
                String rewardRefundId = uri.getQueryParameter("id");
                // type=1 is appended only when id is non-empty. id and an empty url are appended
                // either way, so the query order is type, id, url.
                if (!TextUtils.isEmpty(rewardRefundId)) {
                    //退款
                    urlBuilder.appendQueryParameter("type", "1");
                }
                urlBuilder.path(pickDefaultPath(paths));
                urlBuilder.appendQueryParameter("id", rewardRefundId);
                urlBuilder.appendQueryParameter("url", "");
                break;
            case "message":
                String messageId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(messageId)) {
                    // message and delivery use pickAltPath, which relies on their two-entry
                    // arrays: no id opens the list at index 0, and an id opens the detail at index
                    // 1.
                    urlBuilder.path(pickFirstPath(paths));
                } else {
                    urlBuilder.path(pickAltPath(paths));
                    // The detail gets id, an empty url and type=0, the same names reward_refund
                    // appends, but with type 0 where reward_refund sends 1.
                    urlBuilder.appendQueryParameter("id", messageId);
                    urlBuilder.appendQueryParameter("url", "");
                    urlBuilder.appendQueryParameter("type", "0");
                }
                break;
            case "delivery_detail":
            case "delivery":
                String deliveryId = uri.getQueryParameter("id");
                if (StrUtil.isEmpty(deliveryId)) {
                    urlBuilder.path(pickFirstPath(paths));
                } else {
                    urlBuilder.path(pickAltPath(paths));
                }
                break;
            case "car":
                // Each fixed-target key in this run takes index 0 directly.
                urlBuilder.path(paths[0]);
                break;
            case "login":
                urlBuilder.path(paths[0]);
                break;
            case "setting":
                urlBuilder.path(paths[0]);
                break;
            case "feedback":
                urlBuilder.path(paths[0]);
                break;
            case "project_follow_success":
                urlBuilder.path(paths[0]);
                break;
            case "project_group":
                urlBuilder.path(paths[0]);
                break;
            case "share_one_platform":
                urlBuilder.path(paths[0]);
                break;
            case "web":
                urlBuilder.path(paths[0]);
                break;
            case "view":
                // Here id names a screen rather than a record. main, user_role_select_finish and
                // scan_qr pick index 0, 1 and 2. Any other value sets no path and leaves the
                // builder as passed in.
                String views = uri.getQueryParameter("id");
                if ("main".equals(views)) {
                    urlBuilder.path(paths[0]);
                    // tab is re-parsed with 0 as the fallback argument, and url is copied across
                    // from the incoming query.
                    urlBuilder.appendQueryParameter("tab", String.valueOf(StrUtil.parseInt(uri.getQueryParameter("tab"), 0)));
                    urlBuilder.appendQueryParameter("url", uri.getQueryParameter("url"));
                } else if ("user_role_select_finish".equals(views)) {
                    urlBuilder.path(paths[1]);
                } else if ("scan_qr".equals(views)) {
                    urlBuilder.path(paths[2]);
                }
                break;
            case "scan_qr":
                urlBuilder.path(pickDefaultPath(paths));
                break;
            case "ZFC1001":
                ToastUtils.getInstance().showToast(App.getInstance().getString(R.string.developing));
                break;
            case "ZFC1027":
                ToastUtils.getInstance().showToast(App.getInstance().getString(R.string.developing));
                break;
            default:
                // Reached only by keys added to the table outside the static block, since each
                // static key has its own case; index 0 is used and the uri is logged.
                urlBuilder.path(pickDefaultPath(paths));
                Logger.logMessage(logTag, String.format("%s uri=%s", logTag, uri));
                break;
        }
        // Returns the same builder that came in, after changing it in place.
        return urlBuilder;
    }

    /**
     * Returns index 0 and throws ArrayIndexOutOfBoundsException on an empty array; no static entry
     * is empty.
     */
    public final String pickDefaultPath(String[] paths) {
        return paths[0];
    }


    /**
     * Returns index 1, so callers must pass arrays with at least two entries.
     */
    public final String pickAltPath(String[] paths) {
        return paths[1];
    }

    /**
     * Gives the same result as pickDefaultPath; used by the list branches of message and delivery.
     */
    public final String pickFirstPath(String[] paths) {
        return paths[0];
    }
}
