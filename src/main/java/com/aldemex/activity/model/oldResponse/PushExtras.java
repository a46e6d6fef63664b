/*
 * Holds the extras of a push notification, filled by Gson from its snake_case keys or built by
 * getExtras from a ReceiverInfo and its string map. The action fields then move on in one of two
 * ways. toParam packs actionId, actionType and param into a read-only Param. getJumpAction
 * resolves an action type and params into a route through RouteDispatch and opens it.
 */
package com.aldemex.activity.model.oldResponse;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.libvanke.util.StrUtil;
import com.sylanor.pusher.model.ReceiverInfo;

import java.io.Serializable;
import java.util.Map;

public class PushExtras implements Serializable {

    public String message;
    @SerializedName("url")
    public String url;
    @SerializedName("action_id")
    public String actionId;
    @SerializedName("action_type")
    public String actionType;
    @SerializedName("bus_id")
    public String busId;
    public String title;
    @SerializedName("msg_id")
    public String msgId;
    @SerializedName("param")
    public String param;
    @SerializedName("business_type")
    public String businessType;
    @SerializedName("remove_ads")
    public String remove_ads;
    public String type;

    public static class Param {
        private String actionId;
        private String actionType;
        private String param;

        public Param(String actionId, String actionType, String param) {
            this.actionId = actionId;
            this.actionType = actionType;
            this.param = param;
        }

        public String getActionId() {
            return actionId;
        }

        public String getActionType() {
            return actionType;
        }

        public String getParam() {
            return param;
        }
    }

    public Data data;

    public static class Data {
        public String content;
        @SerializedName("action_id")
        public String actionId;
        @SerializedName("action_type")
        public String actionType;
        @SerializedName("business_type")
        public String businessType;
        @SerializedName("content_id")
        public String contentId;
    }

    /**
     * Requires a non-null map. Only action_id, action_type, msg_id, business_type and remove_ads
     * come from the map, and title and message come from push. That leaves url, param, busId, type
     * and data null, and a key missing from the map also leaves its field null.
     */
    public static PushExtras getExtras(ReceiverInfo push, Map<String, String> map) {
        PushExtras pushExtras = new PushExtras();
        // With an empty map every field stays null, including title and message, even when push
        // carries them.
        if (map.isEmpty()) return pushExtras;
        pushExtras.actionId = map.get("action_id");
        pushExtras.actionType = map.get("action_type");
        pushExtras.title = push.title;
        pushExtras.message = push.content;
        try {
            pushExtras.msgId = map.get("msg_id");
            pushExtras.businessType = map.get("business_type");
            pushExtras.remove_ads = map.get("remove_ads");
        } catch (Exception e) {
            // optional fields; ignore failures
        }
        return pushExtras;
    }

    public static void getJumpAction(Context context, String actionType, String params) {
        // Builds the route from params and actionType, in that argument order, and opens it on the
        // shared RouteDispatch instance with the given context.
        String url = RouteDispatch.resolveActionRoute(params,actionType);
        RouteDispatch.getInstance().openRouteLegacy(context,url);
    }

    public static boolean isWebUrl(String text) {
        return StrUtil.isUrl(text);
    }

    public Param toParam() {
        return new Param(actionId, actionType, param);
    }

    @Override
    public String toString() {
        // msgId is the only string printed without quotes. data prints through Object's default
        // toString, since Data defines none.
        return "PushExtras{" +
                "message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", actionId='" + actionId + '\'' +
                ", actionType='" + actionType + '\'' +
                ", title='" + title + '\'' +
                ", msgId=" + msgId +
                ", param='" + param + '\'' +
                ", businessType='" + businessType + '\'' +
                ", remove_ads='" + remove_ads + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
