/*
 * Static helpers over RongIM. They look up user info through the app callback and fetch a
 * conversation's user list with an empty default. They also send a voice message whose extra data
 * and receiver come from the app callback, and read one value out of JSON text.
 */
package io.rong.imkit.utils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.aldemex.AppCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public class MessageUtil {

    public static UserInfo getCurrentTarget(String targetId) {
        return RongIM.getAppCallback().getCurrentTarget(targetId);
    }

    public static UserInfo getRealTarget(String targetId) {
        return RongIM.getAppCallback().getRealTarget(targetId);
    }

    /**
     * Never returns null: a missing list is replaced with a new empty list, so callers can iterate
     * the result without checking.
     */
    public static List<UserInfo> getUserList(String targetId) {
        List<UserInfo> list = RongIM.getInstance().getUserList(targetId);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * With no app callback, the extra is left unchanged and the message goes to targetId. With
     * one, for example targetId "a" whose current target has user id "b", the message is sent to
     * "b".
     */
    public static void sendVoiceMessage(String targetId, Conversation.ConversationType type, VoiceMessage msg) {
        AppCallback appCallback = RongIM.getAppCallback();
        if (appCallback != null) {
            msg.setExtra(appCallback.getExtra(targetId));
        }
        // The current target's id is used when one exists; otherwise the message goes to targetId.
        UserInfo currentTarget = appCallback != null ? appCallback.getCurrentTarget(targetId) : null;
        String receiverId = currentTarget != null ? currentTarget.getUserId() : targetId;
        Message voiceMessage = Message.obtain(receiverId, type, msg);
        // All three callbacks are empty, so the caller learns nothing about whether the send
        // succeeded or failed.
        RongIM.getInstance().sendMessage(voiceMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Returns null when the key is null, the key is absent, or the content cannot be parsed.
     * getString turns non-string values into text, so for {"n":5} and key "n" the result is "5".
     */
    public static String getValue(String content, String key) {
        String value = null;
        try {
            JSONObject jsonObj = NBSJSONObjectInstrumentation.init(content);
            if (key != null && jsonObj.has(key)) {
                value = jsonObj.getString(key);
            }

        } catch (Exception e) {
            // invalid JSON yields null
        }
        return value;

    }
}
