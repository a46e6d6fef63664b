package com.aldemex.activity.module.im.ui;

import com.aldemex.activity.module.im.ImModel;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.IMContextView;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.model.oldResponse.IMContext;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ConversationKey;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话界面
 */
public class ConversationAct extends BaseActivity {
    private static final String logTag = "ConversationAct";

    /**
     * The bound views are filled by ButterKnife.bind in initViewsAndEvents. conversationLl is
     * invalidated after the context view above the chat changes.
     */
    @BindView(R.id.act_conversation_ll)
    LinearLayout conversationLl;
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.imContextView)
    IMContextView imContextView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * The embedded chat fragment. Null means it has not been opened yet, and openFragment uses
     * that as its guard against adding a second one.
     */
    private ConversationFragment conversationFragment;
    /**
     * Recreated on each handleIntent. Message 0 restores the normal title, 1 shows the typing hint
     * and 2 the talking hint. Because it is built on the main thread, the title changes posted
     * from the SDK typing listener run there.
     */
    private Handler typingHandler;
    /**
     * Set by readIntentParams and compared by every event handler. Stays null until a data intent
     * has been read.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * The title passed in the URI. It may be empty or the literal text "null", and it is
     * overwritten by group or user info updates coming from the fragment.
     */
    private String title;
    /**
     * True only when the data URI carries isFromPush=true. onKeyDown uses it to absorb one back
     * press before finishing.
     */
    private boolean fromPush = false; // 是否从推送进入
    private final String typingHint = "对方正在输入...";
    private final String talkingHint = "对方正在讲话...";

    /**
     * Each launch helper funnels into openConversation; the helpers without context pass itemId 0,
     * contextType 0 and an empty contextId.
     */
    public static void launch(Context context, Conversation.ConversationType conversationType, String targetId) {
        launchByTypeWithTitle(context, conversationType.getValue(), targetId, "");
    }

    public static void launchByType(Context context, int conversationType, String targetId) {
        launchByTypeWithTitle(context, conversationType, targetId, "");
    }

    /**
     * A type value of 0 is mapped to PRIVATE, so launchByType(ctx, 0, "42") opens a private chat
     * with target 42. Other values go through ConversationType.setValue.
     */
    public static void launchByTypeWithTitle(Context context, int conversationType, String targetId, String titleName) {
        if (conversationType == 0)
            conversationType = Conversation.ConversationType.PRIVATE.getValue();

        launchWithTitle(context, Conversation.ConversationType.setValue(conversationType), targetId, titleName);
    }

    public static void launchWithTitle(Context context, Conversation.ConversationType conversationType, String targetId, String titleName) {
        openConversation(context, conversationType, targetId, titleName, 0, 0, "");
    }

    /**
     * 带context的session会话
     *
     * @param context
     * @param conversationType
     * @param targetId
     * @param titleName
     * @param itemId
     * @param contextType
     * @param contextId
     */
    public static void launchWithContext(Context context, int conversationType, String targetId, String titleName, int itemId, int contextType, String contextId) {
        Conversation.ConversationType type = Conversation.ConversationType.setValue(conversationType);
        // itemId travels as the falconId query parameter; contextType and contextId are passed
        // through as given.
        openConversation(context, type, targetId, titleName, itemId, contextType, contextId);
    }

    /**
     * 带浮标context的session会话,无浮标,只有context
     *
     * @param context
     * @param conversationType
     * @param targetId
     * @param titleName
     */
    public static void launchWithContextFlag(Context context, Conversation.ConversationType conversationType, String targetId, String titleName) {
        // Passes contextType 1, with itemId 0 and an empty contextId.
        openConversation(context, conversationType, targetId, titleName, 0, 1, "");
    }

    public static void openConversation(Context context, Conversation.ConversationType conversationType, String targetId, String titleName, int itemId, int contextType, String contextId) {
        if (!isValidTarget(targetId, conversationType))
            return;

        Logger.log(logTag, String.format("targetId=%s type=%s", targetId, conversationType.getName().toString()));
        Intent intent = new Intent();

        Uri.Builder uriBuilder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        // A null title is sent as an empty string. readIntentParams reads these same five
        // parameter names back.
        uriBuilder.appendPath("conversation").appendPath(conversationType.getName())//"private"
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", titleName == null ? "" : titleName)
                .appendQueryParameter("falconId", String.valueOf(itemId))
                .appendQueryParameter("contextType", String.valueOf(contextType))
                .appendQueryParameter("contextId", contextId);

        intent.setData(uriBuilder.build());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Drops the current fragment before handling the new URI. Without this, openFragment would
        // see a non-null fragment and keep showing the old conversation.
        if (intent != null && intent.getData() != null && conversationFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(conversationFragment).commit();
            conversationFragment = null;
        }
        handleIntent(intent);
    }

    /**
     * 判断是否能进入会话目标页面，如果不能则但显示错误
     *
     * @param targetId
     * @param type
     * @return
     */
    private static boolean isValidTarget(String targetId, Conversation.ConversationType type) {
        // The literal text "null" is treated like an empty id. A null type is also rejected, so
        // callers never reach getName() with null.
        if (StrUtil.isEmpty(targetId) || targetId.equals("null") || type == null) {
            ToastUtils.getInstance().show("聊天信息有误，无法进入聊天界面");
            return false;
        }

        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Views must be bound before handleIntent, because refreshTitle writes to titleLayout.
        ButterKnife.bind(this);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Without a data URI nothing is read, so targetId and conversationType keep their previous
        // values.
        if (intent == null || intent.getData() == null)
            return;

        readIntentParams(intent);

        // Parameters are read before validation so the check sees this intent's values. An invalid
        // target closes the screen after the toast.
        if (!isValidTarget(targetId, conversationType)) {
            finish();
            return;
        }

        ImModel.getInstance().load((IInteractorView)null, false);

        // The title is set before the connection decision, so the header shows the best known name
        // even while a reconnect is pending.
        refreshTitle();
        handleConnectionIntent(intent); //根据网络状态打开不同的界面

        typingHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        refreshTitle();
                        break;
                    case 1:
                        setTitleText(typingHint);
                        break;
                    case 2:
                        setTitleText(talkingHint);
                        break;
                }
                return true;
            }
        });

        // The listener is set on the SDK client as a whole and is replaced on each handleIntent.
        // Events for other conversations are ignored by the type and target check below.
        RongIMClient.setTypingStatusListener(new RongIMClient.TypingStatusListener() {
            @Override
            public void onTypingStatusChanged(Conversation.ConversationType type, String typingId, Collection<TypingStatus> collection) {
                if (type.equals(conversationType) && typingId.equals(targetId)) {
                    if (collection.size() > 0) {
                        TypingStatus[] typingStatusArray = new TypingStatus[collection.size()];
                        Iterator<TypingStatus> iterator = collection.iterator();

                        for (int i = 0; iterator.hasNext(); ++i) {
                            typingStatusArray[i] = iterator.next();
                        }

                        // Only the first status entry decides the hint. Its content type is
                        // compared with the MessageTag value of TextMessage or VoiceMessage, and
                        // any other content type leaves the title unchanged.
                        String typingContentType = typingStatusArray[0].getTypingContentType();
                        MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                        MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);

                        if (typingContentType.equals(textTag.value())) {
                            typingHandler.sendEmptyMessage(1);
                        } else if (typingContentType.equals(voiceTag.value())) {
                            typingHandler.sendEmptyMessage(2);
                        }
                    } else {
                        // An empty status collection means the peer stopped, so the normal title
                        // is restored.
                        typingHandler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }

    private void readIntentParams(Intent intent) {
        targetId = intent.getData().getQueryParameter("targetId");
        // The last path segment is uppercased with Locale.US so that "private" maps to the PRIVATE
        // constant. A segment that matches no constant makes valueOf throw
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        title = intent.getData().getQueryParameter("title");
        // The numeric context fields are read with a default of 0 when the parameter is absent.
        int itemId = StrUtil.parseInt(intent.getData().getQueryParameter("falconId"), 0);
        int contextType = StrUtil.parseInt(intent.getData().getQueryParameter("contextType"), 0);
        String contextId = intent.getData().getQueryParameter("contextId");

        //更新context
        FleaMarketModel.getInstance().updateContextWithGoods(targetId, conversationType.getValue(), itemId, contextType, contextId, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //更新会话上下文
        FleaMarketModel.getInstance().updateContext(targetId, conversationType.getValue(), 1, 4);

        //更新会话会话隐藏标记
        RongContext.getInstance().unregisterAllVisibleConversation();
        // All visible registrations are cleared first, so only this conversation is marked visible
        // while the screen is in front. onPause removes it again.
        RongContext.getInstance().registerVisibleConversation(targetId, conversationType);

        //更新会话提醒
        ImModel.getInstance().updateConversationRemind(targetId, conversationType, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The fragment may not exist yet if the connection is still pending.
        if (conversationFragment != null)
            conversationFragment.onUserInvisible();

        RongContext.getInstance().unregisterVisibleConversation(targetId, conversationType);
    }

    private void handleConnectionIntent(Intent intent) {
        if (intent == null || intent.getData() == null)
            return;

        // URIs built by openConversation carry no isFromPush parameter, so they take the else
        // branch. There, a connected client opens the fragment at once and a disconnected one
        // reconnects after 300 ms. With isFromPush=true, the screen always reconnects first. With
        // any other value, a path containing conversation/system returns without opening anything;
        // otherwise the connection state chooses between reconnecting and calling openFragment.
        if (intent.getData().getScheme().equals("rong") && intent.getData().getQueryParameter("isFromPush") != null) {
            if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                fromPush = true;
                reconnectIm();
            } else {
                RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIM.getInstance().getCurrentConnectionStatus();
                if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                    if (intent.getData().getPath().contains("conversation/system"))
                        return;
                    reconnectIm();
                } else {
                    if (intent.getData().getPath().contains("conversation/system"))
                        return;
                    openFragment(conversationType, targetId);
                }
            }
        } else {
            RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIM.getInstance().getCurrentConnectionStatus();
            if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                // After reconnectIm, the fragment is not opened here; the
                // OnIMConnectionStatusChangedEvent handler opens it once the status leaves
                // DISCONNECTED.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnectIm();
                    }
                }, 300);
            } else {
                openFragment(conversationType, targetId);
            }
        }
    }

    /**
     * 重新建立融云链接
     */
    private void reconnectIm() {
        //尝试重新连接
        ImModel.getInstance().reconnect();
    }

    /**
     * Adds the chat fragment at most once. The null check makes repeated calls from the
     * connection, user-info and intent paths harmless. The context view is refreshed first, and
     * the fragment URI carries only the type and targetId, without the title or context fields.
     */
    private void openFragment(Conversation.ConversationType conversationType, final String targetId) {
        if (this.conversationFragment != null)
            return;

        updateContextView(true);

        conversationFragment = new ConversationFragment();
        conversationFragment.setListener(new ConversationFragment.VkListener() {
            @Override
            public void onMessageChanged(io.rong.imlib.model.Message message) {
                // Only outgoing messages that have reached SENT status are reported to ImModel,
                // together with the sender's user id.
                boolean receive = message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.RECEIVE;
                if (receive == false && message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT)
                    ImModel.getInstance().notifyMessageSent(message.getSenderUserId(), false);
            }

            @Override
            public void onDataChanged(Group groupInfo) {
                // Name updates from the fragment replace the title only when they describe this
                // conversation's own group or private peer.
                if (targetId.equals(groupInfo.getId()) && conversationType.equals(Conversation.ConversationType.GROUP)) {
                    title = groupInfo.getName();
                    refreshTitle();
                }
            }

            @Override
            public void onDataChanged(UserInfo userInfo) {
                if (targetId.equals(userInfo.getUserId()) && conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    title = userInfo.getName();
                    refreshTitle();
                }
            }
        });

        Uri uri = Uri.parse("rong://" + this.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase()) //"private"
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // frameLayout is the same container returned by getLoadingTargetView.
        transaction.add(R.id.frameLayout, conversationFragment);
        transaction.commit();
    }

    /**
     * 设置标题栏的感叹号和禁言图标
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.ConversationBlackListEvent event) {
        // Blacklist and notification-setting events trigger only an icon refresh, and only for the
        // matching type and target.
        if (targetId.equals(event.getTargetId()) && conversationType.equals(event.getConversationType())) {
            refreshTitleIcons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.ConversationNotificationUpdatedEvent event) {
        if (targetId.equals(event.getTargetId()) && conversationType.equals(event.getConversationType())) {
            refreshTitleIcons();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.aldemex.activity.model.event.Event.OnIMConnectionStatusChangedEvent event) {
        // Any status other than DISCONNECTED, including intermediate ones, is enough to try
        // openFragment. The fragment guard keeps repeated events from adding duplicates.
        Logger.log(logTag, "OnIMConnectionStatusChangedEvent");

        //已经建立连接了，加载界面
        if (RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
            return;
        }

        //加载聊天会话界面
        openFragment(conversationType, targetId);
    }

    /**
     * 用户信息改变后重新刷新界面
     *
     * @param userInfo
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        Logger.log(logTag, "UserInfo");

        if (userInfo == null)
            return;

        // Matches on user id alone, without checking the conversation type. It then refreshes the
        // title and opens the fragment if it is still missing.
        if (targetId.equals(userInfo.getUserId())) {
            refreshTitle();
            openFragment(conversationType, targetId);
        }
    }

    /**
     * 用户某个会话上下文改变
     *
     * @param imUserContextChanged
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.aldemex.activity.model.event.Event.IMUserContextChanged imUserContextChanged) {
        Logger.log(logTag, "EventObject.IMUserContextChanged");
        if (imUserContextChanged == null)
            return;

        // The event carries the type as an int, so it is compared with getValue(). The result of
        // changed() decides whether the context view is rebuilt.
        if (targetId.equals(imUserContextChanged.getTargetId()) && conversationType.getValue() == imUserContextChanged.getConversationType()) {
            updateContextView(imUserContextChanged.changed());
        }
    }

    /**
     * 更新某个会话的上下文view
     *
     * @param scrollToBottom
     */
    private void updateContextView(boolean scrollToBottom) {
        // A false flag leaves the context view as it is. True reloads the IMContext from
        // FleaMarketModel and shows it, or hides the view when none exists. Both click callbacks
        // do nothing.
        if (!scrollToBottom)
            return;

        IMContext context = FleaMarketModel.getInstance().getContext(targetId, conversationType.getValue());
        if (context == null) {
            imContextView.setVisibility(View.GONE);
        } else {
            Logger.log(logTag, "update context view");
            imContextView.setVisibility(View.VISIBLE);
            imContextView.bind(context, new IMContextView.Callback() {
                @Override
                public void onContextClick() {

                }

                @Override
                public void onActionClick() {

                }
            });
        }

        conversationLl.invalidate();
    }

    private void refreshTitle() {
        // Nothing is known before readIntentParams has run. Icons are refreshed on every call,
        // before the text.
        if (conversationType == null)
            return;

        refreshTitleIcons();

        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            setPrivateTitle();
        } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            setGroupTitle();
        } else if (conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            setDiscussionTitle();
        } else if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
            setChatRoomTitle();
        } else if (conversationType.equals(Conversation.ConversationType.SYSTEM)) {
            setSystemTitle();
        } else if (conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {
            setAppPublicServiceTitle();
        } else if (conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
            setPublicServiceTitle();
        } else if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
            setCustomerServiceTitle();
        } else {
            // Types without a branch use setTitle with a string resource instead of setTitleText,
            // as the system and customer-service titles do.
            setTitle(R.string.de_actionbar_sub_defult);
        }
    }

    /**
     * 对应标题栏感叹号等状态图标
     */
    private void refreshTitleIcons() {
        if (RongContext.getInstance() == null)
            return;

        ConversationKey key = ConversationKey.obtain(targetId, conversationType);
        RongIMClient.BlacklistStatus blackListStatusFromCache = RongContext.getInstance().getBlackListStatusFromCache(key);
        // Blacklist status takes priority over do-not-disturb. With neither, or with no cached
        // entry, setCenterIv(0) clears the icon. Both statuses come from RongContext caches, not
        // from a server query.
        if (blackListStatusFromCache != null && blackListStatusFromCache.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST)) {
            //感叹号优先级高于禁言
            titleLayout.setCenterIv(R.drawable.chat_blacklist);
        } else {
            Conversation.ConversationNotificationStatus conversationNotifyStatusFromCache = RongContext.getInstance().getConversationNotifyStatusFromCache(key);
            if (conversationNotifyStatusFromCache != null && conversationNotifyStatusFromCache == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                titleLayout.setCenterIv(R.drawable.chat_disturb);
            } else {
                titleLayout.setCenterIv(0);
            }
        }
    }

    private void setCustomerServiceTitle() {
        setTitle(R.string.main_customer);
    }

    private void setSystemTitle() {
        setTitle(R.string.de_actionbar_system);
    }

    private void setChatRoomTitle() {
        setTitleText(title);
    }

    private void setPrivateTitle() {
        // Name order is the intent title, then the cached user name, then the raw targetId. An
        // empty title or the text "null" counts as missing.
        if (StrUtil.isEmpty(title) || title.equals("null")) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null && !StrUtil.isEmpty(userInfo.getName()))
                setTitleText(userInfo.getName());
            else
                setTitleText(targetId);
        } else {
            setTitleText(title);
        }

        // The right icon opens the user settings screen for the current targetId.
        titleLayout.setRightIcon(R.mipmap.icon_people, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createIntent = IMUserSettingInfoAct.createIntent(ConversationAct.this, targetId);
                startActivity(createIntent);
            }
        });
    }

    private void setGroupTitle() {
        // Uses the intent title when it is non-empty, else the cached group name, else the raw
        // targetId.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        } else {
            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (groupInfo != null && !StrUtil.isEmpty(groupInfo.getName())) {
                setTitleText(groupInfo.getName());
            } else {
                setTitleText(targetId);
            }
        }

        titleLayout.setRightIcon(R.mipmap.icon_im_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createIntent = GroupDetailAct.createIntent(ConversationAct.this, targetId, 5);
                startActivityForResult(createIntent, 500);
            }
        });
    }

    private void setAppPublicServiceTitle() {
        if (targetId == null)
            return;

        // The name arrives asynchronously. On error the title stays as it was.
        RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.APP_PUBLIC_SERVICE, targetId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                applyProfile((PublicServiceProfile) object);
            }

            private void applyProfile(PublicServiceProfile profile) {
                setTitleText(profile.getName());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void setPublicServiceTitle() {
        if (targetId == null)
            return;

        RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.PUBLIC_SERVICE, targetId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                applyProfile((PublicServiceProfile) object);
            }

            private void applyProfile(PublicServiceProfile profile) {
                setTitleText(profile.getName());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void setDiscussionTitle() {
        if (targetId != null) {
            RongIM.getInstance().getDiscussion(targetId, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object object) {
                    applyDiscussion((Discussion) object);
                }

                private void applyDiscussion(Discussion discussion) {
                    setTitleText(discussion.getName());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Only NOT_IN_DISCUSSION changes the title and redraws the menu; other errors
                    // are ignored.
                    if (errorCode.equals(RongIMClient.ErrorCode.NOT_IN_DISCUSSION)) {
                        setTitleText("不在讨论组中");
                        supportInvalidateOptionsMenu();//重新绘制
                    }
                }
            });
        } else {
            setTitleText("讨论组");
        }
    }

    /**
     * 设置标题栏文字
     *
     * @param title
     */
    private void setTitleText(String title) {
        titleLayout.setTitle(title);
    }

    @Override
    protected void onDestroy() {
        // The typing listener is set statically on the client, so it is cleared here. Otherwise it
        // would keep posting to this activity's handler after destroy.
        RongIMClient.setTypingStatusListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on back while a fragment exists, and the fragment handles the key first. If
        // the fragment does not consume it, a push-opened screen only clears fromPush, so the next
        // unconsumed back press finishes. The method returns false in every case.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && conversationFragment != null) {
            boolean backet = conversationFragment.onBackPressed();

            if (backet == false) {
                if (fromPush)//直接点击推送进入的界面
                {
                    fromPush = false;
                } else
                {
                    if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
                    } else if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                    }

                    finish();
                }
            }
        }

        return false;
    }

    @Subscribe
    public void onEvent(com.aldemex.activity.model.event.Event.OnGroupChanged pEvent) {
        if (pEvent == null || pEvent.getGroupInfo() == null)
            return;

        // Group change types 2 and 3 close this screen when it shows that same group; other types
        // are ignored. No threadMode is given, so the handler runs on the posting thread.
        if (pEvent.getType() == 2 || pEvent.getType() == 3) {
            GroupInfo groupInfo = pEvent.getGroupInfo();
            if (conversationType.equals(Conversation.ConversationType.GROUP) && targetId.equals(groupInfo.getGroupId())) {
                finish();
            }
        }
    }

    @Override
    public View getLoadingTargetView() {
        // The fragment container is offered as the loading target view.
        return frameLayout;
    }

    public boolean isAutoHiddenEditText() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_conversation;
    }
}
