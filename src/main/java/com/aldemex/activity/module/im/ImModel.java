package com.aldemex.activity.module.im;

import com.aldemex.activity.App;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.http.response.GetButlerResponse;
import com.aldemex.activity.common.itfc.CommonFilter;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.ImTokenResponse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.IData;
import com.aldemex.activity.module.keeper.model.response.KeeperDetailEntity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.varyview.IInteractorView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The IM session of the signed-in user: the token and IM id the backend issues, the connection,
 * the butler (housekeeper) whose IM users make up the butler conversation, and unread counts per
 * conversation.
 */
public class ImModel implements IData, com.aldemex.AppCallback {

    /** Neighbour (community) chats are group conversations. */
    public static final Conversation.ConversationType COMMUNITY_CONVERSATION_TYPE = Conversation.ConversationType.GROUP;

    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTED = 1;
    private static final int STATE_FAILED = 2;

    private String token;
    private String imId;
    private int state = STATE_NONE;
    /** The butler's own IM id and its IM users (the real person and the one messages go to). */
    private String butlerImId;
    private final List<ButlerTarget> butlerTargets = new ArrayList<>();
    private final Map<String, Integer> unreadCounts = new HashMap<>();

    private static class ButlerTarget {
        String id;
        String name;
        String avatar;
        boolean real;
        boolean current;
    }

    private static class Holder {
        private static final ImModel INSTANCE = new ImModel();
    }

    private ImModel() {
        AppModel.getInstance().addData(this);
        // the app's own message types, each drawn in a conversation by its provider
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.TaskMsgItemProvider());
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.MenuMessageProvider());
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.NoticeActionMsgProvider());
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.RichTextMessageProvider());
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.SystemRichTextMessageProvider());
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.ShareWXMiniProgramMessageProvider());
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.EmotionMessageProvider());
        RongIM.registerMessageTemplate(new com.aldemex.activity.module.im.provider.TradeNoticeMsgProvider());
        // the input bar's plugin board (task forms, call, complaint) and emotion tabs
        io.rong.imkit.RongExtensionManager.getInstance().registerExtensionModule(new com.aldemex.activity.module.im.module.VKExtensionModule());
        // the kit's conversation pages ask the app (its AppCallback) for unread counts, targets and strategies
        RongIM.setAppCallback(this);
    }

    // ---- the kit's AppCallback ----

    @Override
    public int getTotalUnreadCount() {
        return getUnreadCount(info -> true);
    }

    /** A private chat's unread count. */
    @Override
    public int getUnreadCount(String conversationId) {
        return getUnreadCount(conversationId, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public int getUnreadCountByType(String id, Conversation.ConversationType conversationType) {
        return getUnreadCount(id, conversationType);
    }

    /** No one is picked for mention here (RongMentionManager), so no chat has mentions. */
    @Override
    public int getMentionCount(String id, Conversation.ConversationType conversationType) {
        return 0;
    }

    /** A user's name as the kit knows it; a group by its id. */
    @Override
    public String getDisplayName(boolean isGroup, String id) {
        UserInfo user = isGroup ? null : io.rong.imkit.userInfoCache.RongUserInfoManager.getInstance().getUserInfo(id);
        return user == null ? id : user.getName();
    }

    @Override
    public boolean isLoggedIn() {
        return com.aldemex.activity.module.ZZEContext.getInstance().isLoggedIn();
    }

    /** The IM stand-in needs no app key (no IM cloud). */
    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public io.rong.imkit.fragment.IConversationFactory getConversationFactory() {
        return com.aldemex.activity.module.im.factory.ConversationFactory.getInstance();
    }

    @Override
    public com.aldemex.libvanke.imageloader.IImageLoader getImageLoader() {
        return new com.aldemex.activity.common.utils.ImageLoader.GlideImageLoader();
    }

    @Override
    public UserInfo getCurrentTarget(String targetId) {
        return getCurrentUser(targetId);
    }

    @Override
    public UserInfo getRealTarget(String targetId) {
        return getRealUser(targetId);
    }

    @Override
    public String getExtra(String targetId) {
        return getConversationFactory().createMessageExtra(Conversation.ConversationType.PRIVATE, targetId);
    }

    public static ImModel getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void clearCache() {
        unreadCounts.clear();
    }

    @Override
    public void logout() {
        RongIM.getInstance().disconnect();
        com.aldemex.activity.module.im.rc.VkUserInfoManager.getInstance().closeDB();
        token = null;
        imId = null;
        state = STATE_NONE;
        unreadCounts.clear();
    }

    // ---- session and connection ----

    public String getImId() {
        return imId;
    }

    /** The signed-in user's IM id (as FleaMarketModel and the group screens name it). */
    public String getImUserId() {
        return imId;
    }

    public String getUserImId() {
        return imId;
    }

    public String getToken() {
        return token;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    public boolean isConnectFailed() {
        return state == STATE_FAILED;
    }

    public boolean isDisconnected() {
        return state != STATE_CONNECTED;
    }

    /** Connects with the token held, fetching one first when none is; the view shows the loading. */
    public void connect(IInteractorView view) {
        if (TextUtils.isEmpty(token)) {
            refreshImToken(view, false);
        } else {
            connectWithToken();
        }
    }

    /** Makes sure the session is up: connects (fetching a token when none is held, or a new one on refresh). */
    public void load(IInteractorView view, boolean refresh) {
        if (refresh) {
            refreshImToken(view, true);
        } else if (isDisconnected()) {
            connect(view);
        }
    }

    public void reconnect(IInteractorView view) {
        connect(view);
    }

    public void reconnect() {
        connect(null);
    }

    /**
     * Asks the backend for the IM token (a new one when refresh is set), keeps it with the IM id
     * and connects; OnImTokenUpdateEvent tells the outcome.
     */
    public void refreshImToken(IInteractorView view, boolean refresh) {
        UserApiService api = HttpManager.getInstance().create(UserApiService.class);
        App.getInstance().getRxManager().add(api.getImToken(refresh ? 1 : 0),
                new RxSubscriber<HttpResultNew<ImTokenResponse.Result>>(view) {
                    @Override
                    public void onSuccess(HttpResultNew<ImTokenResponse.Result> result) {
                        ImTokenResponse.Result data = result.getData();
                        if (data != null) {
                            token = data.token;
                            imId = data.imId;
                        }
                        connectWithToken();
                        EventBus.getDefault().post(new Event.OnImTokenUpdateEvent(result.getCode(), result.getMessage()));
                    }

                    @Override
                    public void onFail(Throwable e) {
                        state = STATE_FAILED;
                        EventBus.getDefault().post(new Event.OnImTokenUpdateEvent(-1, e.getMessage()));
                    }
                });
    }

    private void connectWithToken() {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                imId = userId;
                state = STATE_CONNECTED;
                // the IM user and group store of this IM user (module.im.db)
                com.aldemex.activity.module.im.rc.VkUserInfoManager.getInstance().openDB();
                EventBus.getDefault().post(new Event.OnIMConnectionStatusChangedEvent(RongIMClient.getInstance().getCurrentConnectionStatus()));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                state = STATE_FAILED;
            }

            @Override
            public void onTokenIncorrect() {
                state = STATE_FAILED;
            }
        });
    }

    // ---- the butler conversation ----

    /** Takes the butler from ButlerModel; false when no IM token is held yet. */
    public boolean isValidToken(GetButlerResponse.Result butler) {
        butlerTargets.clear();
        butlerImId = butler == null ? null : butler.imId;
        if (butler != null && butler.imUserList != null) {
            for (com.aldemex.activity.common.http.response.ImUserInfo user : butler.imUserList) {
                addTarget(user.id, user.name, user.avatar, user.is_real_target, user.is_current_target);
            }
        }
        return !TextUtils.isEmpty(token);
    }

    /** Takes the keeper (the newer name of the butler) from KeeperModel. */
    public void updateKeeper(KeeperDetailEntity keeper) {
        butlerTargets.clear();
        butlerImId = keeper == null ? null : keeper.imId;
        if (keeper != null && keeper.imUserList != null) {
            for (com.aldemex.activity.model.oldResponse.ImUserInfo user : keeper.imUserList) {
                addTarget(user.id, user.name, user.avatar, user.is_real_target, user.is_current_target);
            }
        }
    }

    private void addTarget(String id, String name, String avatar, boolean real, boolean current) {
        ButlerTarget target = new ButlerTarget();
        target.id = id;
        target.name = name;
        target.avatar = avatar;
        target.real = real;
        target.current = current;
        butlerTargets.add(target);
    }

    public String getButlerImId() {
        return butlerImId;
    }

    /** The butler person; with no IM user marked real, the butler's own IM id. */
    public String getRealButlerId() {
        for (ButlerTarget target : butlerTargets) {
            if (target.real) {
                return target.id;
            }
        }
        return butlerImId;
    }

    /** The IM user messages go to; with none marked current, the real butler. */
    public String getCurrentButlerId() {
        for (ButlerTarget target : butlerTargets) {
            if (target.current) {
                return target.id;
            }
        }
        return getRealButlerId();
    }

    /** The keeper is the newer name of the butler: its chat, its real person and the chat's type. */
    public String getKeeperTargetId() {
        return getCurrentButlerId();
    }

    public String getKeeperUserId() {
        return getRealButlerId();
    }

    public Conversation.ConversationType getKeeperConversationType() {
        return getConversationType();
    }

    public Conversation.ConversationType getKeeperExtraParam() {
        return getConversationType();
    }

    /** The keeper chat's target: the IM user messages go to; the proxy is the real person behind it. */
    public String getTargetId() {
        return getCurrentButlerId();
    }

    public String getProxyTargetId() {
        return getRealButlerId();
    }

    /** Keeper chats remind with counts even when set not to disturb. */
    public boolean isForceRemind(String targetId, Conversation.ConversationType type) {
        return isButlerConversation(targetId, type);
    }

    /** The task, call and complaint plugins show only in the butler's chats. */
    public boolean isPluginEnabled(String targetId, Conversation.ConversationType type) {
        return isButlerConversation(targetId, type);
    }

    public boolean isKeeperConversation(String targetId, Conversation.ConversationType type) {
        return isButlerConversation(targetId, type);
    }

    public String getUserId() {
        return imId;
    }

    public String getCurrentUserId() {
        return imId;
    }

    public Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.PRIVATE;
    }

    public Conversation.ConversationType getDefaultConversationType() {
        return Conversation.ConversationType.PRIVATE;
    }

    /** One private conversation per butler IM user (or the butler's own id when it has none). */
    public List<ConversationInfo> getConversationInfos() {
        List<ConversationInfo> infos = new ArrayList<>();
        for (ButlerTarget target : butlerTargets) {
            infos.add(ConversationInfo.obtain(Conversation.ConversationType.PRIVATE, target.id));
        }
        if (infos.isEmpty() && !TextUtils.isEmpty(butlerImId)) {
            infos.add(ConversationInfo.obtain(Conversation.ConversationType.PRIVATE, butlerImId));
        }
        return infos;
    }

    public ConversationInfo getConversationInfo(String targetId, Conversation.ConversationType type) {
        for (ConversationInfo info : getConversationInfos()) {
            if (info.getConversationType() == type && info.getTargetId().equals(targetId)) {
                return info;
            }
        }
        return null;
    }

    public boolean isButlerConversation(String targetId, Conversation.ConversationType type) {
        return getConversationInfo(targetId, type) != null;
    }

    /** A chat with neighbours (NeighborSocialHelper's list): a private or group chat that is not the butler's. */
    public boolean isNeighborConversation(String targetId, Conversation.ConversationType type) {
        return (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.GROUP)
                && !isButlerConversation(targetId, type);
    }

    /** Every other chat (the butler's, system and service ones). */
    public boolean isOtherConversation(String targetId, Conversation.ConversationType type) {
        return !isNeighborConversation(targetId, type);
    }

    private UserInfo targetUser(boolean real) {
        for (ButlerTarget target : butlerTargets) {
            if (real ? target.real : target.current) {
                return new UserInfo(target.id, target.name, Uri.parse(target.avatar == null ? "" : target.avatar));
            }
        }
        return null;
    }

    /** The butler person behind the chat with this target. */
    public UserInfo getRealUser(String targetId) {
        return isButlerConversation(targetId, Conversation.ConversationType.PRIVATE) ? targetUser(true) : null;
    }

    /** The butler IM user that messages to this target are addressed to. */
    public UserInfo getCurrentUser(String targetId) {
        return isButlerConversation(targetId, Conversation.ConversationType.PRIVATE) ? targetUser(false) : null;
    }

    /** The butler chat, or a conversation the IM holds messages in. */
    public boolean hasConversation(String targetId, int typeValue) {
        Conversation.ConversationType type = Conversation.ConversationType.setValue(typeValue);
        Conversation[] found = new Conversation[1];
        RongIMClient.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                found[0] = conversation;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        return isButlerConversation(targetId, type) || found[0] != null;
    }

    /** Pushes of conversations that are no chat (system, push service) carry the route they open. */
    public boolean usesPushRoute(String targetId, int typeValue) {
        Conversation.ConversationType type = Conversation.ConversationType.setValue(typeValue);
        return type != Conversation.ConversationType.PRIVATE && type != Conversation.ConversationType.GROUP
                && type != Conversation.ConversationType.DISCUSSION;
    }

    // ---- unread counts ----

    private static String key(String targetId, Conversation.ConversationType type) {
        return type.getValue() + "/" + targetId;
    }

    public void setUnreadCount(String targetId, Conversation.ConversationType type, int count) {
        unreadCounts.put(key(targetId, type), count);
    }

    public void addUnreadCount(String targetId, int typeValue, int count) {
        String k = key(targetId, Conversation.ConversationType.setValue(typeValue));
        Integer old = unreadCounts.get(k);
        unreadCounts.put(k, (old == null ? 0 : old) + count);
    }

    public int getUnreadCount(String targetId, Conversation.ConversationType type) {
        Integer count = unreadCounts.get(key(targetId, type));
        return count == null ? 0 : count;
    }

    /** The sum over the conversations the filter accepts. */
    public int getUnreadCount(CommonFilter<ConversationInfo> filter) {
        int count = 0;
        for (Map.Entry<String, Integer> entry : unreadCounts.entrySet()) {
            String[] parts = entry.getKey().split("/", 2);
            ConversationInfo info = ConversationInfo.obtain(
                    Conversation.ConversationType.setValue(Integer.parseInt(parts[0])), parts[1]);
            if (filter.accept(info)) {
                count += entry.getValue();
            }
        }
        return count;
    }

    /** A conversation on screen: its unread count is set (0 when it is read there). */
    public void updateConversationRemind(String targetId, Conversation.ConversationType type, int count) {
        setUnreadCount(targetId, type, count);
        EventBus.getDefault().post(new Event.ConversationListChanged(true));
    }

    /** A message went out to this target: conversation lists show it. */
    public void notifyMessageSent(String targetId, boolean changed) {
        EventBus.getDefault().post(new Event.ConversationListChanged(true));
    }

    public int getButlerUnreadCount() {
        return getUnreadCount(info -> isButlerConversation(info.getTargetId(), info.getConversationType()));
    }

    public int getPrivateConversationUnreadMessageCount() {
        return getUnreadCount(info -> info.getConversationType() == Conversation.ConversationType.PRIVATE);
    }
}
