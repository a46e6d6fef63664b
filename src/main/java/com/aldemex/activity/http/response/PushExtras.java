/*
 * Push message helpers for two paths. For a MiPush message, getExtras copies its extra map, title
 * and description into a PushExtras, and toParam narrows that to an action id, action type and
 * param. getPushMsgFromIM parses the message content as JSON, and transformToRcPushMessage builds
 * a RongPushClient notification from it. That notification is returned only if its conversation
 * type is PUSH_SERVICE or SYSTEM, or if the payload's rc.tId equals the userId stored in the
 * "Statistics" preferences; otherwise the result is null.
 */
package com.aldemex.activity.http.response;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.aldemex.activity.common.jump.JumpManager;
import com.aldemex.libvanke.util.StrUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.RongPushClient;
import io.rong.push.common.RLog;
import io.rong.push.notification.PushNotificationMessage;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SerializedName maps JSON keys such as action_id and msg_id onto the camel-case fields when Gson
 * builds the object.
 */
@NBSInstrumented
public class PushExtras implements Serializable {

    @SerializedName("action_id")
    public String actionId;
    @SerializedName("action_type")
    public String actionType;

    public String title;
    public String message;

    @SerializedName("msg_id")
    public int msgId;

    @SerializedName("param")
    public String param;


    public PushData data;


    public String type;

    @SerializedName("url")
    public String url;

    /**
     * Copies only actionId, actionType and param; title, message, msgId, data and url are left
     * out.
     */
    public PushActionParam toParam() {
        return new PushActionParam(actionId, actionType, param);
    }


    public static class PushData {
        @SerializedName("content_id")
        public String contentId;

        @SerializedName("action_id")
        public String actionId;
        @SerializedName("action_type")
        public String actionType;
        public String content;
    }

    public static class PushActionParam {
        private String actionId;
        private String actionType;
        private String param;


        public PushActionParam(String actionId, String actionType, String param) {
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

    public static boolean isWebUrl(String url) {
        return StrUtil.isWebUrl(url);
    }


    /**
     * Builds an action from actionType and url with JumpManager.createAction and starts it at once
     * through the shared JumpManager instance.
     */
    public static void getJumpAction(Context context, String url, String actionType) {
        JumpManager.getInstance().start(context, JumpManager.createAction(actionType, url));
    }


    /**
     * Returns null when message is null or its content is empty, when parsing the content throws
     * JSONException, or when transformToRcPushMessage rejects it; the exception is printed and
     * swallowed, not thrown.
     */
    public static PushNotificationMessage getPushMsgFromIM(Context context, MiPushMessage message) {

        if (null != message && !StrUtil.isEmpty(message.getContent())) {
            PushNotificationMessage pushMsg = null;
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(message.getContent());
                pushMsg = transformToRcPushMessage(context, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return pushMsg;
        }
        return null;
    }

    /**
     * When the extra map is empty, a blank PushExtras with msgId 0 comes back, and title and
     * description are copied only when the map has entries. msg_id goes through StrUtil.parseInt
     * with -1 passed as the default, and any exception there leaves msgId at 0.
     */
    public static PushExtras getExtras(MiPushMessage message) {
        Map<String, String> params = message.getExtra();
        PushExtras extras = new PushExtras();
        if (!params.isEmpty()) {
            extras.actionId = params.get("action_id");
            extras.actionType = params.get("action_type");

            extras.title = message.getTitle();
            extras.message = message.getDescription();

            try {
                extras.msgId = StrUtil.parseInt(params.get("msg_id"), -1);
            } catch (Exception e) {
            }
        }
        return extras;
    }

    /**
     * Fills the notification with opt* lookups, so a missing key gives "" or 0 rather than an
     * exception. Only the nested "rc" lookup can throw; its failure is printed and the build goes
     * on with userId still "", which leaves the message deliverable only for PUSH_SERVICE and
     * SYSTEM types.
     */
    private static PushNotificationMessage transformToRcPushMessage(Context context, JSONObject pushContent) {

        if (pushContent == null) {
            return null;
        }

        PushNotificationMessage pushMessage = new PushNotificationMessage();
        String cType = pushContent.optString("channelType");
        int chatType = 0;
        if (!TextUtils.isEmpty(cType)) {
            try {
                // A missing or non-numeric channelType leaves chatType at 0; for example "abc"
                // throws, the exception is printed, and 0 is passed to setValue.
                chatType = Integer.parseInt(cType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        RongPushClient.ConversationType type = RongPushClient.ConversationType.setValue(chatType);
        pushMessage.setConversationType(type);

        // Group-like conversations target the channel; every other type targets the sender, so in
        // that case fromUserId fills both the target and the sender.
        if (type.equals(RongPushClient.ConversationType.DISCUSSION) || type.equals(RongPushClient.ConversationType.GROUP) || type.equals(RongPushClient.ConversationType.CHATROOM)) {
            pushMessage.setTargetId(pushContent.optString("channelId"));
            pushMessage.setTargetUserName(pushContent.optString("channelName"));
        } else {
            pushMessage.setTargetId(pushContent.optString("fromUserId"));
            pushMessage.setTargetUserName(pushContent.optString("fromUserName"));
        }

        pushMessage.setReceivedTime(pushContent.optLong("timeStamp"));
        pushMessage.setObjectName(pushContent.optString("objectName"));
        pushMessage.setSenderId(pushContent.optString("fromUserId"));
        pushMessage.setSenderName(pushContent.optString("fromUserName"));
        pushMessage.setSenderPortrait(TextUtils.isEmpty(pushContent.optString("fromUserPo")) ? null : Uri.parse(pushContent.optString("fromUserPo")));
        pushMessage.setPushTitle(pushContent.optString("title"));//远程推送标题
        pushMessage.setPushContent(pushContent.optString("content"));//远程推送内容
        pushMessage.setPushData(pushContent.optString("appData"));//自定义推送内容
        pushMessage.setPushFlag("true");


        JSONObject rcObject;
        String userId = "";

        try {
            // getJSONObject throws when "rc" is absent or is not an object, which skips the push
            // id and extra below.
            rcObject = pushContent.getJSONObject("rc");
            userId = rcObject.optString("tId");
            pushMessage.setPushId(rcObject.optString("id"));

            if (rcObject.has("ext")) {
                if (rcObject.getJSONObject("ext") != null) {
                    JSONObject extJsonObj = rcObject.getJSONObject("ext");
                    pushMessage.setExtra(!(extJsonObj instanceof JSONObject) ? extJsonObj.toString() : NBSJSONObjectInstrumentation.toString(extJsonObj));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The stored userId is what the push's tId is compared against.
        SharedPreferences prefs = context.getSharedPreferences("Statistics", Context.MODE_PRIVATE);
        // An empty default means no user is stored, and that fails the match below for every type
        // other than PUSH_SERVICE and SYSTEM.
        String currentId = prefs.getString("userId", "");

        /*系统消息类 id 不相等也需要弹出*/
        if (type.equals(RongPushClient.ConversationType.PUSH_SERVICE)
                || type.equals(RongPushClient.ConversationType.SYSTEM)
                || (!TextUtils.isEmpty(currentId) && currentId.equals(userId))) {
            // Example: for a type other than PUSH_SERVICE or SYSTEM, a stored "42" with tId "42"
            // returns the message, while tId "7" or a stored "" logs and returns null; a SYSTEM
            // push is returned whatever the ids.
            return pushMessage;
        } else {
            RLog.e("MsgHandleService", "The userId isn't matched. Return directly!!");
            return null;
        }
    }
}
