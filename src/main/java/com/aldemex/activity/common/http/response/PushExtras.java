/*
 * Turns incoming MiPushMessage objects into the app's push models and routes push actions.
 * getExtras copies a message's extra map, title and description into a new PushExtras.
 * getPushMsgFromIM parses the message content as JSON and hands it to transformToRcPushMessage,
 * which builds a Rong PushNotificationMessage. That builder drops the message when its rc.tId does
 * not match the userId saved in the Statistics preferences. toParam bundles the action fields, and
 * getJumpAction resolves an action id and type into a route and dispatches it through
 * RouteDispatch.
 */
package com.aldemex.activity.common.http.response;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.libvanke.util.StrUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.RongPushClient;
import io.rong.push.common.RLog;
import io.rong.push.notification.PushNotificationMessage;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushExtras implements Serializable {

    @SerializedName("action_id")
    public String actionId;

    @SerializedName("action_type")
    public String actionType;

    @SerializedName("param")
    public String param;

    @SerializedName("url")
    public String url;
    /**
     * Only title and message among these are set by getExtras; type and data are filled only by
     * other means.
     */
    public String type;
    public String title;
    public String message;
    public Data data;
    /**
     * Keeps its default 0 when absent; getExtras passes -1 as the fallback to StrUtil.parseInt for
     * a missing or unparsable msg_id.
     */
    @SerializedName("msg_id")
    public int msgId;

    /**
     * Copies only actionId, actionType and param, so url, type, title, message and data are not
     * carried into Param.
     */
    public Param toParam() {
        return new Param(actionId, actionType, param);
    }

    public static boolean isWebUrl(String url) {
        return StrUtil.isWebUrl(url);
    }

    /**
     * Any param or url is ignored; the route comes only from resolveActionRoute for the given id
     * and type, dispatched on the instance from RouteDispatch.getInstance().
     */
    public static void getJumpAction(Context context, String actionId, String actionType) {

        RouteDispatch.getInstance().dispatch(context, RouteDispatch.resolveActionRoute(actionId, actionType));

    }

    /**
     * Returns null for a null message, empty content, content that is not a JSON object, or a
     * payload rejected by the user check in transformToRcPushMessage.
     */
    public static PushNotificationMessage getPushMsgFromIM(Context context, MiPushMessage message) {

        if (message == null) {
            return null;
        }

        if (!StrUtil.isEmpty(message.getContent())) {
            try {
                return transformToRcPushMessage(context, new JSONObject(message.getContent()));
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the method then falls through to return null.
                e.printStackTrace();
            }
        }

        return null;

    }

    /**
     * message and its extra map must be non-null, since getExtra and isEmpty are called before any
     * check.
     */
    public static PushExtras getExtras(MiPushMessage message) {

        Map<String, String> extra = message.getExtra();

        PushExtras extras = new PushExtras();
        // An empty extra map returns a PushExtras with every field unset, so title and message are
        // skipped too and msgId stays 0.
        if (extra.isEmpty()) {
            return extras;
        }

        extras.actionId = extra.get("action_id");
        extras.actionType = extra.get("action_type");
        extras.title = message.getTitle();
        extras.message = message.getDescription();
        // Any exception here is swallowed, which leaves msgId at 0 rather than the -1 fallback.
        try {
            extras.msgId = StrUtil.parseInt(extra.get("msg_id"), -1);
        } catch (Exception e) {

        }

        // param, url, type and data are never filled here.
        return extras;

    }

    private static PushNotificationMessage transformToRcPushMessage(Context context, JSONObject pushContent) {
        if (pushContent == null) {
            return null;
        } else {
            PushNotificationMessage pushNotificationMessage = new PushNotificationMessage();

            // 0 is kept when channelType is missing, empty or not an integer, and that 0 is what
            // ConversationType.setValue receives.
            int type = 0;
            String tempString = pushContent.optString("channelType");
            if (!TextUtils.isEmpty(tempString)) {
                try {
                    type = Integer.parseInt(tempString);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            RongPushClient.ConversationType conversationType = RongPushClient.ConversationType.setValue(type);
            pushNotificationMessage.setConversationType(conversationType);
            String tagId;
            // Discussion, group and chat room pushes target the channel; every other type targets
            // the sender, so targetId and senderId are then both fromUserId.
            if (conversationType.equals(RongPushClient.ConversationType.DISCUSSION) || conversationType.equals(RongPushClient.ConversationType.GROUP) || conversationType.equals(RongPushClient.ConversationType.CHATROOM)) {
                pushNotificationMessage.setTargetId(pushContent.optString("channelId"));
                pushNotificationMessage.setTargetUserName(pushContent.optString("channelName"));
            } else {
                pushNotificationMessage.setTargetId(pushContent.optString("fromUserId"));
                pushNotificationMessage.setTargetUserName(pushContent.optString("fromUserName"));
            }

            // optLong and optString return 0 and an empty string for absent keys, so missing
            // fields never throw here.
            pushNotificationMessage.setReceivedTime(pushContent.optLong("timeStamp"));
            pushNotificationMessage.setObjectName(pushContent.optString("objectName"));
            pushNotificationMessage.setSenderId(pushContent.optString("fromUserId"));
            pushNotificationMessage.setSenderName(pushContent.optString("fromUserName"));
            // An empty or missing fromUserPo leaves the portrait null instead of parsing an empty
            // string into a Uri.
            pushNotificationMessage.setSenderPortrait(TextUtils.isEmpty(pushContent.optString("fromUserPo")) ? null : Uri.parse(pushContent.optString("fromUserPo")));
            pushNotificationMessage.setPushTitle(pushContent.optString("title"));
            pushNotificationMessage.setPushContent(pushContent.optString("content"));
            pushNotificationMessage.setPushData(pushContent.optString("appData"));
            pushNotificationMessage.setPushFlag("true");
            // tagId starts empty, so a payload without rc fails the user match below for every
            // conversation type that is checked.
            tagId = "";

            try {
                // getJSONObject throws when rc is missing or not an object; the catch then leaves
                // pushId and extra unset and tagId empty.
                JSONObject rcObject = pushContent.getJSONObject("rc");
                tagId = rcObject.optString("tId");
                pushNotificationMessage.setPushId(rcObject.optString("id"));
                // ext is copied as its JSON text only when the key is present.
                if (rcObject.has("ext") && rcObject.getJSONObject("ext") != null) {
                    pushNotificationMessage.setExtra(rcObject.getJSONObject("ext").toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A missing userId preference reads as an empty string, which always fails the match
            // below.
            SharedPreferences sharedPref = context.getSharedPreferences("Statistics", Context.MODE_PRIVATE);
            String userId = sharedPref.getString("userId", "");
            // PUSH_SERVICE and SYSTEM pushes are always returned; others only when the stored
            // userId is non-empty and equals tagId. With tId 42 and stored userId 42 the message
            // is returned, while stored 7 or nothing stored returns null.
            if (!conversationType.equals(RongPushClient.ConversationType.PUSH_SERVICE) && !conversationType.equals(RongPushClient.ConversationType.SYSTEM) && (TextUtils.isEmpty(userId) || !userId.equals(tagId))) {
                RLog.e("MsgHandleService", "The userId isn't matched. Return directly!!");
                return null;
            } else {
                return pushNotificationMessage;
            }
        }
    }

    /**
     * Read-only bundle of the three action fields built by toParam; it has no setters.
     */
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
            return this.actionId;
        }

        public String getActionType() {
            return this.actionType;
        }

        public String getParam() {
            return this.param;
        }
    }

    /**
     * Nested payload block; no method in this class reads or fills it.
     */
    public static class Data {

        @SerializedName("content_id")
        public String contentId;

        @SerializedName("action_type")
        public String actionType;

        @SerializedName("action_id")
        public String actionId;
        public String content;

    }

}
