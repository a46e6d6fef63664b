package com.aldemex.activity.common.route;

import android.net.Uri;
import android.text.TextUtils;

import com.aldemex.libvanke.util.StrUtil;

import java.util.Iterator;
import java.util.Map;

public class RouteUtil {

    public static String buildRoute(String route) {
        return buildRouteWithParam(route, null, null);
    }

    public static String buildRouteWithParam(String route, String paramKey, String paramValue) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("zze")
                .authority("app.example")
                .path(route);
        // The parameter is added only when both the route and the key are non-empty.
        if (!TextUtils.isEmpty(route) && !TextUtils.isEmpty(paramKey)) {
            builder.appendQueryParameter(paramKey, paramValue);
        }
        return builder.build().toString();
    }

    /** The task form of a type (1 water, 2 repair, 5 complaint, 6 help, ...). */
    public static String buildRoute(int taskType) {
        return buildRouteWithParam("/property/task/create", "type", String.valueOf(taskType));
    }

    /** A task's detail screen, by its number. */
    public static String buildTaskRoute(String taskNo) {
        return buildRouteWithParam("/property/task/detail", "id", taskNo);
    }

    /** A chat's screen: its target, conversation type (1 private, 3 group) and title. */
    public static String buildConversationRoute(String targetId, int type, String title) {
        // LinkedHashMap keeps insertion order, so the query reads target_id, type, title.
        Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("target_id", targetId);
        params.put("type", String.valueOf(type));
        params.put("title", title);
        return buildRouteWithParams("/conversation", params);
    }

    public static String buildRouteWithParams(String route, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("zze")
                .authority("app.example")
                .path(route);
        // A null map or an empty route gives the bare route with no query.
        if (!TextUtils.isEmpty(route) && params != null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                String key = p.getKey();
                String value = p.getValue();
                builder.appendQueryParameter(key, value);
            }
        }
        return builder.build().toString();
    }

    public static String buildRouteWithId(String route, String id) {
        return buildRouteWithQuery(route, "id", id);
    }

    public static String buildSimpleRoute(String route) {
        return buildRouteWithId(route, null);
    }

    public static String buildRouteWithQuery(String route, String query, String param) {
        String routeWithId = "";
        if (route.charAt(0) == '/') {
            routeWithId = getBaseUrl() + route + "?";
        } else {
            routeWithId = getBaseUrl() + "/" + route + "?";
        }
        if (!StrUtil.isEmpty(param)) {
            routeWithId = StrUtil.appendParam(routeWithId, query, param);
        }
        return routeWithId;
    }

    public static String buildRouteWithQueryMap(String route, Map<String, String> queryParmas) {
        String routeWithParam = "";
        if (route.charAt(0) == '/') {
            routeWithParam = getBaseUrl() + route + "?";
        } else {
            routeWithParam = getBaseUrl() + "/" + route + "?";
        }
        // Entries with an empty key are skipped, and values are passed as they are.
        Iterator iterator=queryParmas.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry ent= (Map.Entry) iterator.next();
            if (!StrUtil.isEmpty((String) ent.getKey())) {
               routeWithParam = StrUtil.appendParam(routeWithParam,  (String) ent.getKey(),  (String) ent.getValue());
            }
        }
        return routeWithParam;
    }

    public static String getBaseUrl() {
        return "zze://app.example";
    }

    public static String getMainRoute() {
        return buildMainRoute(0, null, true);
    }

    /**
     * The route opened after login when the caller names none: the main screen.
     */
    public static String getDefaultRoute() {
        return getMainRoute();
    }

    /**
     * The route a launch opens: the one given, or the default route when none is given.
     */
    public static String normalizeRoute(String route) {
        return StrUtil.isEmpty(route) ? getDefaultRoute() : route;
    }

    /**
     * A path ("/common/scan_qr") becomes an app route; a bare name ("UnitCardRoute") is a React
     * Native page route.
     */
    public static String getRouteUrl(String route) {
        return route.startsWith("/") ? buildRouteFromPath(route) : buildReactNativeRoute(route);
    }

    public static String buildMainRoute(int tab, String targetViaMain, boolean shouldCheckPermission) {
        StringBuilder sb = new StringBuilder();
        sb.append(buildSimpleRoute("/main/main"));
        if (tab >= 0) {
            sb.append("tab=" + tab);
        }
        if (!StrUtil.isEmpty(targetViaMain)) {
            if (targetViaMain.startsWith(buildSimpleRoute("/main/main"))) {
                return targetViaMain;
            }
            if (tab >= 0) {
                sb.append("&url=" + StrUtil.encode(targetViaMain));
            } else {
                sb.append("url=" + StrUtil.encode(targetViaMain));
            }
            return sb.append("&checkPermission=" + shouldCheckPermission).toString();
        }
        return sb.toString();
    }

    public static String buildMainRouteWithUrl(String targetViaMain) {
        return buildMainRoute(-1, targetViaMain, true);
    }

    public static String buildActivityRoute(String activityId) {
        return buildRouteWithId("activity", activityId);
    }

    public static String buildReactNativeRoute(String flag){
        return buildRouteWithParam("/common/reactnative/"+flag, null,null );

    }
    /**
     * 从 /path 前替换掉多余的 /
     *
     * @param route 例如 /main/service
     * @return 结果为 zze://host/main/service
     */
    public static String buildRouteFromPath(String route) {
        String path = route.startsWith("/") ? route.replaceFirst("/", "") : route;
        return "zze://app.example/" + path;
    }

    public final class ViewId {

    }

    public final class NoticeId {

    }

    public class Code {

    }
}
