// Stand-in for RongCloud IM kit's RongIM (io.rong.imkit; RongCloud repository only), in the shape
// this app's kit build has (an app callback, the extension board height, conversation members).
// Messages go to the in-memory RongIMClient stand-in; there is no IM cloud.
package io.rong.imkit;

import com.aldemex.AppCallback;
import com.aldemex.keyboardutil.keyboard.KeyboardUtil;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static AppCallback appCallback;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** The app's message providers, by the message type their ProviderTag names. */
    private static final java.util.Map<Class<?>, io.rong.imkit.widget.provider.IContainerItemProvider.MessageProvider> templates = new java.util.HashMap<>();

    public static void registerMessageTemplate(io.rong.imkit.widget.provider.IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(io.rong.imkit.model.ProviderTag.class).messageContent(), provider);
    }

    /** The provider drawing that message type, or null when the app registered none. */
    public static io.rong.imkit.widget.provider.IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> type) {
        return templates.get(type);
    }

    public static AppCallback getAppCallback() {
        return appCallback;
    }

    public static void setAppCallback(AppCallback callback) {
        appCallback = callback;
    }

    /** The extension board is as tall as the keyboard panel last measured. */
    public int getRongExtensionBoardHeight() {
        return KeyboardUtil.getPanelHeight(RongContext.getInstance());
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    /** Sends through the client and hands the sent message to the kit's conversation views, then reports it sent, as the kit does. */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
        org.greenrobot.eventbus.EventBus.getDefault().post(new io.rong.imkit.model.Event.MessageSendSuccessEvent(message));
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMediaMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
        org.greenrobot.eventbus.EventBus.getDefault().post(new io.rong.imkit.model.Event.MessageSendSuccessEvent(message));
    }

    /** Sends a message again (a failed one). */
    public void sendMessage(Message message) {
        sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
    }

    /** Pictures need no upload here: they are kept as they are, like any message. */
    public void sendImageMessage(Message message) {
        sendMessage(message);
    }

    public void sendMediaMessage(Message message) {
        sendMessage(message);
    }

    /** Nothing downloads: there is no media server. */
    public void cancelDownloadMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    /** Members of a conversation: none are known without the IM cloud. */
    public List<UserInfo> getUserList(String targetId) {
        return new ArrayList<>();
    }

    /** Opens the chat screen the app registers for rong://<package>/conversation/<type>. */
    public void startConversation(android.content.Context context, Conversation.ConversationType type, String targetId, String title) {
        android.net.Uri uri = android.net.Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    /** Also tells the kit's listeners, as the SDK does. */
    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongContext.getInstance().setConversationNotifyStatusToCache(io.rong.imkit.model.ConversationKey.obtain(targetId, type), status);
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
        org.greenrobot.eventbus.EventBus.getDefault().post(new io.rong.imkit.model.Event.ConversationNotificationUpdatedEvent(targetId, type));
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongContext.getInstance().setBlackListStatusToCache(io.rong.imkit.model.ConversationKey.obtain(userId, Conversation.ConversationType.PRIVATE), RongIMClient.BlacklistStatus.IN_BLACK_LIST);
        RongIMClient.getInstance().addToBlacklist(userId, callback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback callback) {
        RongContext.getInstance().setBlackListStatusToCache(io.rong.imkit.model.ConversationKey.obtain(userId, Conversation.ConversationType.PRIVATE), RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST);
        RongIMClient.getInstance().removeFromBlacklist(userId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    /** The app's source of users' names and portraits, asked by the kit for one it lacks. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        io.rong.imlib.model.Group getGroupInfo(String groupId);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance().setUserInfoProvider(provider);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance().setGroupInfoProvider(provider);
    }

    /** Also tells the kit's views and the app's lists, as the kit does. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance().setUserInfo(userInfo);
        org.greenrobot.eventbus.EventBus.getDefault().post(userInfo);
    }

    public void refreshGroupInfoCache(io.rong.imlib.model.Group group) {
        io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance().setGroupInfo(group);
        org.greenrobot.eventbus.EventBus.getDefault().post(group);
    }

    /** Public services live only in the IM cloud. */
    public void getPublicServiceProfile(Conversation.PublicServiceType type, String targetId, RongIMClient.ResultCallback callback) {
        callback.onError(RongIMClient.ErrorCode.UNKNOWN);
    }

    /** Discussions live only in the IM cloud. */
    public void getDiscussion(String targetId, RongIMClient.ResultCallback callback) {
        callback.onError(RongIMClient.ErrorCode.NOT_IN_DISCUSSION);
    }

    /** Also hands the message to the kit's conversation views, as the SDK does, so an open chat shows it at once. */
    public void insertMessage(Conversation.ConversationType type, String targetId, String senderId,
                              io.rong.imlib.model.MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        Message message = RongIMClient.getInstance().insertMessage(type, targetId, senderId, content, callback);
        org.greenrobot.eventbus.EventBus.getDefault().post(message);
    }
}
