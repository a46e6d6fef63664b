/*
 * Static helpers around the RongIM client. They turn a Task into message content, send messages,
 * insert messages into the local store, map error codes to user-facing text and clean up after a
 * group is dismissed. The keeper helpers read the keeper target id, conversation type and user ids
 * from the ImModel singleton on every call, so they do nothing until that state is set. Two nested
 * classes map JSON extras through Gson field names.
 */
package com.aldemex.activity.module.im.message;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.activity.module.im.db.Groups;
import com.aldemex.activity.module.im.factory.ConversationFactory;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.activity.module.im.server.broadcast.BroadcastManager;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.property.util.TaskUtil;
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
     * The kind of content depends on the service type that TaskUtil derives from the title. Type 3
     * gives a text with a lease label before the task content, type 4 a text with a house-sale
     * label, and any other value a TaskMsg built from the whole task. A null task gives null,
     * which callers treat as "nothing to insert".
     */
    private static MessageContent createMessageContent(Task task) {
        if (task == null) {
            return null;
        }
        int type = TaskUtil.getServiceType(task.title);

        if (type == 3) {
            return TextMessage.obtain("我要租赁：" + task.content);
        } else if (type == 4) {
            return TextMessage.obtain("我要卖房：" + task.content);
        } else {
            return TaskMsg.obtain(task);
        }
    }

    /**
     * The extra goes on the Message, not on its content. The push text is derived by
     * ConversationUtil from that message, and the third argument is null.
     */
    public static void sendMessage(String targetId, Conversation.ConversationType type, MessageContent content, String extra, IRongCallback.ISendMessageCallback callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setExtra(extra);
        RongIM.getInstance().sendMessage(message, ConversationUtil.getPushContent(message), null, callback);
    }

    private static String getKeeperMessageExtra() {
        return ConversationFactory.getInstance().createMessageExtra(ImModel.getInstance().getKeeperExtraParam(), ImModel.getInstance().getKeeperUserId());
    }

    /**
     * Stores the content locally under the current ImModel user id as sender, with no send step;
     * the callback is null, so the outcome is not observed.
     */
    public static void insertMessage(String targetId, Conversation.ConversationType type, MessageContent content) {
        RongIM.getInstance().insertMessage(type, targetId, ImModel.getInstance().getUserId(), content, null);
    }

    public static void insertTextMsgToKeeper(String content) {
        String keeperId = ImModel.getInstance().getKeeperTargetId();
        Conversation.ConversationType type = ImModel.getInstance().getKeeperConversationType();
        MessageContent messageContent = TextMessage.obtain(content);
        // With no keeper target or conversation type this returns silently, and the TextMessage
        // built above is discarded.
        if (StrUtil.isEmpty(keeperId) || type == null) {
            return;
        }
        ((TextMessage) messageContent).setExtra(getKeeperMessageExtra());
        insertMessage(keeperId, type, messageContent);
    }

    public static void insertTaskMsgToKeeper(Task task) {
        String keeperId = ImModel.getInstance().getKeeperTargetId();
        Conversation.ConversationType type = ImModel.getInstance().getKeeperConversationType();
        MessageContent messageContent = createMessageContent(task);
        if (StrUtil.isEmpty(keeperId) || type == null || messageContent == null) {
            return;
        }

        if (messageContent instanceof TextMessage) {
            ((TextMessage) messageContent).setExtra(getKeeperMessageExtra());
        } else if (messageContent instanceof TaskMsg) {
            ((TaskMsg) messageContent).setExtra(getKeeperMessageExtra());
        }

        insertMessage(keeperId, type, messageContent);

        // After the local insert, a CommandMessage is really sent to the keeper conversation. Its
        // URI carries the create_task id, the current RongIM user id and the keeper user id,
        // concatenated without encoding. For example, user "u1" and keeper "k9" give
        // "...&from_user_id=u1&to_user_id=k9". No callback is passed, so a failed send goes
        // unreported.
        String uri = "zze/app.example/notice?id=create_task&from_user_id=" + RongIMClient.getInstance().getCurrentUserId() + "&to_user_id=" + ImModel.getInstance().getKeeperUserId();
        MessageContent commandContent = CommandMessage.obtain(uri, "");
        Message message = Message.obtain(keeperId, type, commandContent);
        RongIM.getInstance().sendMessage(message, ConversationUtil.getPushContent(message), null, null);
    }

    /**
     * A null code uses the localized unknown_error resource. Group codes map to "not in group" and
     * "muted" texts, network codes to a connection text, and connection or server codes to
     * "service unavailable". Any other code gets a generic "cannot send" text, so the context is
     * read only in the null case.
     */
    public static String getErrorMessage(Context context, RongIMClient.ErrorCode errorCode) {
        String message;
        if (errorCode == null) {
            message = context.getString(R.string.unknown_error);
        } else if (RongIMClient.ErrorCode.NOT_IN_GROUP.equals(errorCode)) {
            message = "发送失败，你当前不在该群组";
        } else if (RongIMClient.ErrorCode.FORBIDDEN_IN_GROUP.equals(errorCode)) {
            message = "发送失败，你已被禁言";
        } else if (RongIMClient.ErrorCode.RC_NET_UNAVAILABLE.equals(errorCode) || RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID.equals(errorCode)) {
            message =  "网络连接错误，请检查你的网络连接是否正常";
        } else if (RongIMClient.ErrorCode.IPC_DISCONNECT.equals(errorCode) || RongIMClient.ErrorCode.RC_CONN_ACK_TIMEOUT.equals(errorCode) ||
                RongIMClient.ErrorCode.RC_CONN_REFUSED.equals(errorCode)
                || RongIMClient.ErrorCode.RC_CONN_SERVER_UNAVAILABLE.equals(errorCode)) {
            message = "即时通讯服务暂时不可用，请稍后重试";
        } else {
            message = "未知错误，无法发送消息";
        }
        return message;
    }

    public static void handleGroupDismiss(String groupId) {
        handleGroupDismiss(groupId, null);
    }

    /**
     * Removes the group conversation, then deletes the cached group and its members, then
     * broadcasts GROUP_LIST_UPDATE followed by group_dismiss with the id. The callback only gets
     * the removal result; the later steps run whatever it is. The one-argument overload passes a
     * null callback.
     */
    public static void handleGroupDismiss(String groupId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, callback);
        VkUserInfoManager.getInstance().deleteGroup(new Groups(groupId));
        VkUserInfoManager.getInstance().deleteGroupMembers(groupId);
        BroadcastManager.getInstance(LibApplication.getInstance()).sendBroadcast("GROUP_LIST_UPDATE");
        BroadcastManager.getInstance(LibApplication.getInstance()).sendBroadcast("group_dismiss", groupId);
    }

    /**
     * Gson binds these fields to the snake_case keys named in the annotations; keys missing from
     * the JSON leave 0 or false.
     */
    public static class FleaMarketMsgExtra {
        @SerializedName("from_user_falcon_id")
        public int fromUserFalconId;
        @SerializedName("goods_id")
        public long goodsId;
        @SerializedName("goods_refresh")
        public boolean goodsRefresh;
    }

    /**
     * Keys absent from the JSON leave the two ids null and proxy false.
     */
    public static class ProxyMsgExtra {
        @SerializedName("from_user_id")
        public String fromUserId;
        @SerializedName("to_user_id")
        public String toUserId;
        @SerializedName("proxy")
        public boolean proxy;
    }
}
