/*
 * Builds chat messages for the user's butler, routes them through the Rong IM SDK, and handles
 * group dismissal. The butler helpers read the current butler id and conversation type from
 * ImModel and return silently when either is missing. They attach an extra string that
 * ConversationFactory builds from the default conversation type and the real butler id, then
 * either send the message or insert it into the local conversation. Inserting a task also sends a
 * command message that announces the created task. getErrorMessage turns SDK error codes into
 * Chinese text for the user.
 */
package com.aldemex.activity.module.im.rc.message;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.R;
import com.aldemex.activity.common.http.response.Task;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.im.factory.ConversationFactory;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.activity.module.im.db.Groups;
import com.aldemex.activity.module.im.rc.server.broadcast.BroadcastManager;
import com.aldemex.activity.module.property.task.ButlerModel;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.StrUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

public class IMMsgUtil {

    /**
     * The service type comes from the task title. Type 3 becomes a rent text and type 4 a sell
     * text, each prefixed to task.content. For example, type 3 with content "两室" gives "我要租赁：两室".
     * Every other type becomes a TaskMsg card. A null task returns null, which callers must check.
     */
    private static MessageContent createMessageContent(Task task) {
        if (task == null) {
            return null;
        }
        int type = ButlerModel.getServiceType(task.title);
        MessageContent content;
        if (type == 3) {
            content = TextMessage.obtain("我要租赁：" + task.content);
        } else if (type == 4) {
            content = TextMessage.obtain("我要卖房：" + task.content);
        } else {
            content = TaskMsg.obtain(task);
        }
        return content;
    }

    public static void sendMessage(String targetId, Conversation.ConversationType type, MessageContent content, String extra) {
        sendMessage(targetId, type, content, extra, null);
    }

    /**
     * The extra is set on the Message wrapper, and push content is derived from that message. The
     * push data argument is null. The callback may be null, which the four-argument overload
     * always passes.
     */
    public static void sendMessage(String targetId, Conversation.ConversationType type, MessageContent content, String extra, IRongCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setExtra(extra);
        RongIM.getInstance().sendMessage(message, ConversationUtil.getPushContent(message), null, callback);
    }

    private static String getButlerMessageExtra() {
        ConversationFactory factory = ConversationFactory.getInstance();
        return factory.createMessageExtra(ImModel.getInstance().getDefaultConversationType(), ImModel.getInstance().getRealButlerId());
    }


    /**
     * The content and extra are built before the guard, but nothing is sent when the butler id is
     * empty or the conversation type is null. The extra is stored both in the TextMessage and on
     * the Message.
     */
    public static void sendTextMsgToButler(String text) {
        String originalSenderId = ImModel.getInstance().getCurrentButlerId();
        Conversation.ConversationType conversationType = ImModel.getInstance().getConversationType();
        MessageContent messageContent = TextMessage.obtain(text);
        String extra = getButlerMessageExtra();

        if (StrUtil.isEmpty(originalSenderId) || conversationType == null) {
            return;
        }
        ((TextMessage) messageContent).setExtra(extra);
        sendMessage(originalSenderId, conversationType, messageContent, extra);
    }

    /**
     * Unlike sendTextMsgToButler, this only records the text in the local conversation. It uses
     * the current user's IM id as sender and passes no callback, so nothing reaches the server.
     */
    public static void insertTextMsgToButler(String text) {
        String originalSenderId = ImModel.getInstance().getCurrentButlerId();
        Conversation.ConversationType conversationType = ImModel.getInstance().getConversationType();
        TextMessage messageContent = TextMessage.obtain(text);
        String extra = getButlerMessageExtra();

        if (StrUtil.isEmpty(originalSenderId) || conversationType == null) {
            return;
        }
        messageContent.setExtra(getButlerMessageExtra());
        RongIM.getInstance().insertMessage(conversationType, originalSenderId, ImModel.getInstance().getImId(), messageContent, null);
    }

    /**
     * A null task gives null content, which the guard below treats like a missing butler id or
     * conversation type.
     */
    public static void insertTaskMsgToButler(Task task) {
        String targetId = ImModel.getInstance().getCurrentButlerId();
        Conversation.ConversationType conversationType = ImModel.getInstance().getConversationType();
        MessageContent messageContent = createMessageContent(task);

        if (StrUtil.isEmpty(targetId) || conversationType == null || messageContent == null) {
            return;
        }
        if (messageContent instanceof TextMessage) {
            ((TextMessage) messageContent).setExtra(getButlerMessageExtra());
        } else if (messageContent instanceof TaskMsg) {
            ((TaskMsg) messageContent).setExtra(getButlerMessageExtra());
        }

        RongIM.getInstance().insertMessage(conversationType, targetId, ImModel.getInstance().getImId(), messageContent, null);

        //发送命令类型的
        String uri = "zze/aldemex.com/notice?id=create_task&from_user_id=" + RongIMClient.getInstance().getCurrentUserId() + "&to_user_id=" + ImModel.getInstance().getRealButlerId();
        // The command goes to the same target conversation as the inserted message. Its URI
        // carries the current Rong user id as from_user_id and the real butler id as to_user_id,
        // and the command data is empty.
        Message msg = Message.obtain(targetId, conversationType, CommandMessage.obtain(uri, ""));

        // The cast selects the media-callback overload of sendMessage for the null callback, so
        // the send result is not observed.
        RongIM.getInstance().sendMessage(msg, ConversationUtil.getPushContent(msg), null, (IRongCallback.ISendMediaMessageCallback) null);
    }

    /**
     * Field names map to snake_case JSON keys through Gson's SerializedName when this extra is
     * serialized or parsed.
     */
    public static class FleaMarketMsgExtra {
        @SerializedName("from_user_falcon_id")
        public int fromUserFalconId;//	发送方的猎鹰ID
        @SerializedName("goods_refresh")
        public boolean goodsRefresh;//	商品刷新
        @SerializedName("goods_id")
        public long goodsId;//	商品ID
    }

    /**
     * Gson maps this extra the same way. A missing "proxy" key leaves proxy false.
     */
    public static class ProxyMsgExtra {
        @SerializedName("proxy")
        public boolean proxy;//	是否代理：true：代理，false或无效时：非代理
        @SerializedName("from_user_id")
        public String fromUserId;//	发送方的融云ID
        @SerializedName("to_user_id")
        public String toUserId;//	接收方的融云ID
    }

    /**
     * context is used only for the null case. For example, RC_CONN_REFUSED maps to the "service
     * temporarily unavailable" text, and any unlisted code falls through to the generic failure
     * text.
     */
    public static String getErrorMessage(Context context, RongIMClient.ErrorCode errorCode) {
        if (errorCode == null) {
            return context.getString(R.string.unknown_error);
        }
        String errorMessage;
        if (RongIMClient.ErrorCode.NOT_IN_GROUP.equals(errorCode)) {
            errorMessage = "发送失败，你当前不在该群组";
        } else if (RongIMClient.ErrorCode.FORBIDDEN_IN_GROUP.equals(errorCode)) {
            errorMessage = "发送失败，你已被禁言";
        } else if (RongIMClient.ErrorCode.RC_NET_UNAVAILABLE.equals(errorCode)
                || RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID.equals(errorCode)) {
            errorMessage = "网络连接错误，请检查你的网络连接是否正常";
        } else if (RongIMClient.ErrorCode.IPC_DISCONNECT.equals(errorCode)
                || RongIMClient.ErrorCode.RC_CONN_ACK_TIMEOUT.equals(errorCode)
                || RongIMClient.ErrorCode.RC_CONN_REFUSED.equals(errorCode)
                || RongIMClient.ErrorCode.RC_CONN_SERVER_UNAVAILABLE.equals(errorCode)) {
            errorMessage = "即时通讯服务暂时不可用，请稍后重试";
        } else {
            errorMessage = "未知错误，无法发送消息";
        }
        return errorMessage;
    }

    /**
     * @param groupId 群聊ID
     *                调用RongIM.getInstance().removeConversation移除其会话及相关数据
     *                调用VkUserInfoManager.getInstance().removeGroup更新状态，视为该群已解散，不能再与之聊天
     */
    public static void handleGroupDismiss(String groupId) {
        handleGroupDismiss(groupId, null);
    }

    /**
     * The callback reports only the conversation removal. Before the two broadcasts go out, the
     * group is saved as a bare Groups record and then removed through VkUserInfoManager.
     * GROUP_LIST_UPDATE goes first, then group_dismiss carrying the id.
     */
    public static void handleGroupDismiss(String groupId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, callback);
        VkUserInfoManager.getInstance().saveGroup(new Groups(groupId));
        VkUserInfoManager.getInstance().removeGroup(groupId);
        BroadcastManager.getInstance(LibApplication.getInstance()).send("GROUP_LIST_UPDATE");
        BroadcastManager.getInstance(LibApplication.getInstance()).send("group_dismiss", groupId);
    }
}
