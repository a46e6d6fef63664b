package com.aldemex.activity.act.im;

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

import butterknife.BindView;

import cn.rongcloud.im.ui.fragment.ImConversationFragment;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.router.RouterManager;
import com.aldemex.activity.event.Events;
import com.aldemex.activity.http.response.SecondHandContext;
import com.aldemex.activity.http.response.CommonDictResponse;
import com.aldemex.activity.model.AppModel;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.model.UserModel;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.widget.view.IMContextView;
import com.aldemex.activity.widget.view.TitleLayout;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.TypingMessage.TypingStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * The trace and state calls in the lifecycle overrides at the end of the class report this
 * activity to the networkbench agent.
 */
@NBSInstrumented
public class ConversationAct  extends BaseActivity implements TraceFieldInterface {

    private final static String logTag = ConversationAct.class.getSimpleName();
    @BindView(R.id.title_layout)
    TitleLayout titleLayout;
    @BindView(R.id.imContextView)
    IMContextView imContextView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Title passed in the launch URI; chatroom titles use it as-is, and private and group titles
     * prefer it over the user name or target id when it is not empty.
     */
    private String title;
    /**
     * Set only when the launch URI has isFromPush=true; the first back press the fragment does not
     * consume then clears it and returns without finishing.
     */
    private boolean fromPush = false;
    /**
     * Lets an unforced updateContextView bind the context view only once; it is reset to false on
     * each initViewsAndEvents.
     */
    private boolean contextUpdated;
    private Conversation.ConversationType conversationType;
    private String targetId;
    /**
     * Read from the URI, or looked up by targetId in ImModel when that gives 0; 0 stands for
     * unknown.
     */
    private int targetFalconId;
    /**
     * A value of -1 in the URI means the id is looked up by targetId in ImModel.
     */
    private long goodsId;
    private Handler typingHandler;
    private boolean resumed;
    /**
     * Null until showConversation adds the fragment; the event handlers check it for null before
     * calling showConversation, and onKeyDown handles back only once it exists.
     */
    private ImConversationFragment conversationFragment;

    private final String typingText;
    private final String talkingText;

    /**
     * Passes goodsId 0, so the -1 lookup in initViewsAndEvents does not happen for this entry
     * point.
     */
    public static void startConversation(Context context, int type, String targetId) {
        startConversationByCode(context, "", type, targetId, "", 0);
    }

    /**
     * The numeric type goes through RongPushClient.ConversationType.setValue before
     * launchConversation builds the URI, so for example type 0 becomes setValue(1).
     */
    public static void startConversationByCode(Context context, String targetFalconId,
                                               int type, String targetId,
                                               String title, long goodsId) {
        // A type of 0 falls back to the first conversation type
        launchConversation(context, targetFalconId,
                RongPushClient.ConversationType.setValue(type == 0 ? 1 : type), targetId, title, goodsId);
    }

    /**
     * @param conversationType           建议从枚举类拿值，保证参数合法
     */
    public static void launchConversation(Context context, String targetFalconId,
                                           RongPushClient.ConversationType conversationType, String targetId,
                                           String title, long goodsId) {
        // An invalid target shows a toast and starts nothing.
        if (!isValidTarget(conversationType, targetId)) {
            ToastUtils.getInstance().show("聊天信息有误，无法进入聊天界面");
        } else {
            Intent it = new Intent();
            Uri.Builder uriBuilder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
            uriBuilder.appendPath("conversation").appendPath(conversationType.getName())
                    .appendQueryParameter("targetFalconId", targetFalconId)
                    .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title)
                    .appendQueryParameter("goodsId", String.valueOf(goodsId));
            it.setData(uriBuilder.build());
            // NEW_TASK lets this start work from a Context that is not an Activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }

    /**
     * These two hints are what handler codes 1 and 2 put into the title.
     */
    public ConversationAct() {
        typingText = "对方正在输入...";
        talkingText = "对方正在讲话...";
    }

    /**
     * Only the target id is checked: it must be non-empty and must not be the literal text null.
     */
    private static boolean isValidTarget(RongPushClient.ConversationType conversationType,
                                         String targetId) {
        return !(StrUtil.isEmpty((CharSequence) targetId) || targetId.equals("null"));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Everything here depends on the launch intent having a data URI; without one the fields keep
     * their defaults and no title, fragment or typing listener is set up.
     */
    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();


        if (intent != null) {
            if (intent.getData() != null) {
                // StrUtil.toInt is given 0 as the fallback for this parameter.
                targetFalconId = StrUtil.toInt(intent.getData().getQueryParameter("targetFalconId"), 0);
                targetId = intent.getData().getQueryParameter("targetId");
                goodsId = StrUtil.toLong(intent.getData().getQueryParameter("goodsId"), 0L);
                // For example, goodsId=-1 in the URI is replaced by the id ImModel stored for this
                // targetId.
                if (goodsId == -1) {
                    goodsId = ImModel.getInstance().getGoodsId(targetId);
                }

                // A known falcon id is stored against the current user and target so that later
                // launches without it can recover it; otherwise the stored mapping is read back,
                // giving 0 when ImModel has none.
                if (targetFalconId != 0) {
                    ImModel.getInstance().updateUserIdTargetId(UserModel.getInstance().getMeDetail().getId(), targetFalconId, targetId, goodsId);
                } else {
                    ImModel.GoodsContextInfo goodsContextInfo = ImModel.getInstance().getUserIdByTargetId(targetId);
                    targetFalconId = goodsContextInfo != null ? goodsContextInfo.targetFalconId : 0;
                }

                // The last path segment is the type name, for example private upper-cased to
                // PRIVATE; valueOf throws IllegalArgumentException for a name that is no enum
                // constant, and Locale.US keeps the case mapping the same on every device locale.
                conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
                title = intent.getData().getQueryParameter("title");

                // Reset so the first updateContextView call of this launch binds the view even
                // when not forced.
                contextUpdated = false;

                refreshTitle(conversationType, targetId);

                // Must run after conversationType and targetId are set, because it may call
                // showConversation at once, which reads both.
                handleLaunchIntent(intent);

                // The handler uses the looper of the thread running initViewsAndEvents, so typing
                // callbacks reach the title through it; code 0 restores the normal title, 1 shows
                // the typing hint, 2 the talking hint, and other codes are ignored.
                typingHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        switch (message.what) {
                            case 0:
                                refreshTitle(conversationType, targetId);
                                break;
                            case 1:
                                setTitleText(typingText);
                                break;
                            case 2:
                                setTitleText(talkingText);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });

                // The listener is set on RongIMClient itself rather than on this activity, so
                // callbacks are filtered to this conversation's type and target and the listener
                // is set to null in onDestroy.
                RongIMClient.setTypingStatusListener((Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet) -> {
                    if (type.equals(conversationType) && targetId.equals(ConversationAct.this.targetId)) {
                        int count = typingStatusSet.size();
                        if (count > 0) {
                            // Only the first status in the set is read; its content type is
                            // compared with the object names in the @MessageTag of TextMessage and
                            // VoiceMessage, and any other type leaves the title unchanged.
                            Iterator iterator = typingStatusSet.iterator();
                            TypingStatus status = (TypingStatus) iterator.next();
                            String objectName = status.getTypingContentType();
                            MessageTag textTag = TextMessage.class.getAnnotation(MessageTag.class);
                            MessageTag voiceTag = VoiceMessage.class.getAnnotation(MessageTag.class);
                            if (objectName.equals(textTag.value())) {
                                typingHandler.sendEmptyMessage(1);
                            } else if (objectName.equals(voiceTag.value())) {
                                typingHandler.sendEmptyMessage(2);
                            }
                        } else {
                            // An empty status set means the other side stopped, so the normal
                            // title comes back.
                            typingHandler.sendEmptyMessage(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on every resume, the first included: the context for this target is marked for refresh
     * and loaded again with force, and its unread count is set to 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        ImModel.getInstance().needRefreshContext(targetId, true);
        ImModel.getInstance().loadIMContext(mRxManager, targetId, goodsId, true);
        ImModel.getInstance().updateUnreadMessageCount(targetId, 0);

    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_conversation;
    }

    /**
     * With the rong scheme and an isFromPush parameter, true connects and sets fromPush; any other
     * value connects when disconnected or shows the conversation when connected, both skipped for
     * paths containing conversation/system. Without that parameter, as in URIs from
     * launchConversation, a disconnected client connects after 300 ms and a connected one shows
     * the conversation at once.
     */
    private void handleLaunchIntent(Intent mIntent) {
        if (mIntent != null && mIntent.getData() != null) {
            if (mIntent.getData().getScheme().equals("rong")
                    && mIntent.getData().getQueryParameter("isFromPush") != null) {
                if (mIntent.getData().getQueryParameter("isFromPush").equals("true")) {
                    fromPush = true;
                    connectIm();
                } else {
                    if (RongIM.getInstance().getCurrentConnectionStatus()
                            .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                        if (!mIntent.getData().getPath().contains("conversation/system")) {
                            connectIm();
                        }
                    } else {
                        if (!mIntent.getData().getPath().contains("conversation/system")) {
                            showConversation(conversationType, targetId);
                        }
                    }
                }
            } else {
                if (RongIM.getInstance().getCurrentConnectionStatus()
                        .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {

                    // This path never adds the fragment itself; onEvent(ImConnectEvent) adds it on
                    // a connected event while conversationFragment is still null.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            connectIm();
                        }
                    }, 300);
                } else {
                    showConversation(conversationType, targetId);
                }

            }
        }
    }

    private void connectIm() {
        ImModel.getInstance().connect2Rc();
    }

    /**
     * The fragment is added only when ImModel already holds user info with a non-empty user id for
     * the target; otherwise loadImUserInfo is requested and onEvent(UserInfo) calls back here once
     * info for this target arrives.
     */
    private void showConversation(Conversation.ConversationType conversationType, String targetId) {
        UserInfo toUserInfo = ImModel.getInstance().getUserInfo(targetId);
        if (toUserInfo != null && !StrUtil.isEmpty((CharSequence) toUserInfo.getUserId())) {

            // Forced, so the context view is rebound even if an earlier call had already set
            // contextUpdated.
            updateContextView(true);

            conversationFragment = new ImConversationFragment();
            conversationFragment.setOnIMListener(new ConversationFragment.OnIMListener() {
                @Override
                public void onMessageChanged(final io.rong.imlib.model.Message message) {
                    // The context is marked for refresh only for a message whose direction is not
                    // RECEIVE and whose status is SENT.
                    boolean isSend = message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.RECEIVE;
                    if (!isSend && message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.SENT) {
                        ImModel.getInstance().needRefreshContext(message.getTargetId(), false);
                    }
                }
            });
            // Unlike the launch URI, this one holds the lower-cased type name and only the
            // targetId parameter.
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation")
                    .appendPath(conversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId).build();

            conversationFragment.setUri(uri);

            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.frameLayout, conversationFragment);
            transaction.commit();
        } else {
            ImModel.getInstance().loadImUserInfo(ConversationAct.this, true, targetId);
        }
    }


    /**
     * Adds the fragment on the first connected event after a launch that had to connect first;
     * later connected events do nothing once the fragment exists.
     */
    @Subscribe
    public void onEvent(Events.ImConnectEvent event) {
        Logger.log(logTag, "OnIMConnectionStatusChangedEvent");
        if (event.isConnected() && conversationFragment == null) {
            showConversation(conversationType, targetId);
        }
    }

    /**
     * The title is refreshed even when the fragment already exists, since a private title can now
     * use the name that just arrived.
     */
    @Subscribe
    public void onEvent(UserInfo userInfo) {
        Logger.log(logTag, "UserInfo");
        if (userInfo != null && targetId.equals(userInfo.getUserId())) {
            refreshTitle(conversationType, targetId);
            if (conversationFragment == null) {
                showConversation(conversationType, targetId);
            }
        }
    }

    /**
     * Events for other targets are ignored; the event's force flag decides whether an already
     * bound context view is bound again.
     */
    @Subscribe
    public void onEvent(Events.IMContextEvent event) {
        Logger.log(logTag, "Event.IMUserContextChanged");
        if (event != null && targetId.equals(event.getTargetId())) {
            updateContextView(event.isForceUpdate());
        }
    }

    /**
     * Forced calls always rebind, while unforced calls bind only while contextUpdated is false; a
     * null context from ImModel hides the view instead of binding it.
     */
    private void updateContextView(boolean forUpdate) {
        if (forUpdate || !contextUpdated) {
            Logger.log(logTag, "update context view");
            contextUpdated = true;

            SecondHandContext context = ImModel.getInstance().getIMContext(targetId);
            if (context == null) {
                imContextView.setVisibility(View.GONE);
            } else {
                imContextView.setVisibility(View.VISIBLE);
                imContextView.bindContext(context, new IMContextView.ContextListener() {
                    @Override
                    public void onContextClick() {

                    }

                    @Override
                    public void onActionClick() {

                    }
                });
            }
        }
    }

    /**
     * Chooses the title source by conversation type; a null type leaves the title unchanged, and
     * types not listed get the default subtitle resource.
     */
    private void refreshTitle(Conversation.ConversationType conversationType, String targetId) {
        if (conversationType != null) {
            if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                setPrivateTitle(targetId);
            } else if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                setTitleFromName(targetId);
            } else if (conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
                setDiscussionTitle(targetId);
            } else if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
                setTitleText(title);
            } else if (conversationType.equals(Conversation.ConversationType.SYSTEM)) {
                setTitle(R.string.de_actionbar_system);
            } else if (conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {
                setAppPublicServiceTitle(targetId);
            } else if (conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
                setPublicServiceTitle(targetId);
            } else if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                setTitle(R.string.main_customer);
            } else {
                setTitle(R.string.de_actionbar_sub_defult);
            }
        }
    }

    /**
     * Falls back to the raw target id when no title was passed in the URI.
     */
    private void setTitleFromName(String targetId) {
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        } else {
            setTitleText(targetId);
        }
    }


    /**
     * The profile is fetched asynchronously and its name becomes the title on success; on error,
     * or with a null target id, the title stays as it was.
     */
    private void setAppPublicServiceTitle(String targetId) {
        if (targetId != null) {
            RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.APP_PUBLIC_SERVICE,
                    targetId, new RongIMClient.ResultCallback<PublicServiceProfile>() {

                        @Override
                        public void onSuccess(PublicServiceProfile mProfile) {
                            updateTitle(mProfile);
                        }

                        public void updateTitle(PublicServiceProfile mProfile) {
                            setTitleText(mProfile.getName());
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode arg0) {

                        }
                    });
        }

    }

    /**
     * Same flow as the app public service title, but for the PUBLIC_SERVICE profile type.
     */
    private void setPublicServiceTitle(String targetId) {
        if (targetId != null) {
            RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.PUBLIC_SERVICE, targetId,
                    new RongIMClient.ResultCallback<PublicServiceProfile>() {

                        @Override
                        public void onSuccess(PublicServiceProfile mProfile) {
                            updateTitle(mProfile);
                        }

                        public void updateTitle(PublicServiceProfile mProfile) {
                            setTitleText(mProfile.getName());
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode arg0) {

                        }
                    });
        }

    }

    /**
     * The discussion name becomes the title on success; NOT_IN_DISCUSSION sets a fixed title and
     * rebuilds the options menu, any other error leaves the title, and a null target id gets a
     * fixed generic title.
     */
    private void setDiscussionTitle(String targetId) {
        if (targetId != null) {
            RongIM.getInstance().getDiscussion(targetId, new RongIMClient.ResultCallback<Discussion>() {
                @Override
                public void onSuccess(Discussion discussion) {
                    updateTitle(discussion);
                }

                public void updateTitle(Discussion discussion) {
                    setTitleText(discussion.getName());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    if (errorCode.equals(RongIMClient.ErrorCode.NOT_IN_DISCUSSION)) {
                        setTitleText("不在讨论组中");
                        supportInvalidateOptionsMenu();
                    }
                }
            });
        } else {
            setTitleText("讨论组");
        }
    }

    private void setTitleText(String text) {
        titleLayout.setTitle(text);
    }

    /**
     * Title preference is the passed title, then the cached user's name, then the raw target id; a
     * title that is empty or the literal text null counts as absent.
     */
    private void setPrivateTitle(String targetId) {
        if (StrUtil.isEmpty((CharSequence) title) || title.equals("null")) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null) {
                setTitleText(userInfo.getName());
            } else {
                setTitleText(targetId);
            }
        } else {
            setTitleText(title);
        }

        // The left button closes the screen directly, without going through onKeyDown.
        titleLayout.setLeftButton(R.mipmap.topbar_close_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The report button appears only when the dictionary result exists and has a non-empty
        // reportUrl, which RouterManager then opens.
        CommonDictResponse.Dict dictResult = AppModel.getInstance().getDictResult();

        if (dictResult != null && !StrUtil.isEmpty((CharSequence) dictResult.reportUrl)) {
            titleLayout.setRightButton(getString(R.string.second_hand_im_title_right_report), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The enter and exit calls bracket the click so the tracing agent can record
                    // it.
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    RouterManager.getInstance().openUrl(ConversationAct.this, dictResult.reportUrl);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    /**
     * Clearing the listener first stops later typing callbacks from reaching this activity's
     * handler after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        RongIMClient.setTypingStatusListener(null);
        super.onDestroy();
    }

    /**
     * Returns true only when the location-sharing quit dialog is shown. When the fragment does not
     * handle back, a push launch only clears fromPush, active location sharing shows that dialog,
     * and otherwise the activity finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (conversationFragment != null) {
                if (!conversationFragment.onBackPressed()) {
                    if (fromPush) {
                        fromPush = false;
                        return false;
                    } else if (conversationFragment.isLocationSharing()) {
                        conversationFragment.showQuitLocationSharingDialog(this);
                        return true;
                    } else {
                        if (!conversationType.equals(Conversation.ConversationType.CHATROOM)) {
                            if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                            }
                        }

                        finish();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tracing starts after super.onCreate, so it begins once the base activity setup has run.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    /**
     * Each of these overrides reports to the tracing agent before calling super.
     */
    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    /**
     * Pairs with activityStarted in onStart so the agent can tell when the app leaves the
     * foreground.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
