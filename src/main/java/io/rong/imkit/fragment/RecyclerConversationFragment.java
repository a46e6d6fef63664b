package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.SoftKeyboardStateHelper;
import com.aldemex.libvanke.util.Logger;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongKitBroadcastReceiver;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.manager.InternalModuleManager;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.SmartRefreshMessageLayout;
import io.rong.imkit.widget.adapter.RecyclerMessageAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecyclerConversationFragment extends UriFragment
        implements IExtensionClickListener, IConversationView {

    private static final String TAG = ConversationFragment.class.getSimpleName();

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    private static final int REQUEST_CS_LEAVE_MESSAGE = 102;

    private static final int DEFAULT_HISTORY_MESSAGE_COUNT = 30;
    private static final int DEFAULT_REMOTE_MESSAGE_COUNT = 10;
    private static final int TIP_DEFAULT_MESSAGE_COUNT = 2;
    private static final String BROADCAST_ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";

    private ConversationStrategy mConversationStrategy;

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private boolean finishing = false;

    public static final int SCROLL_MODE_NORMAL =1;
    public static final int SCROLL_MODE_TOP=2;
    public static final int SCROLL_MODE_BOTTOM=3;

    private String mDraft;
    private int mLastMentionMsgId;
    private boolean mEnableMentionedMessage;
    private boolean mHasMoreLocalMessages;

    private boolean mSyncReadStatus;
    private long mSyncReadStatusMsgTime;

    private View mMsgListView;

    protected RongExtension mRongExtension;
    protected SmartRefreshMessageLayout mRefreshRecyclerView;

    protected RelativeLayout mListViewParentRl;
    private RecyclerMessageAdapter mListAdapter;
    /**
     * 新消息Bar
     */
    private TextView mNewMessageCountTv;
    private ImageButton mNewMessageCountBtn;
    private int mNewMessageCount;
    /**
     * 未读消息Bar
     */
    private Button mUnreadMessageCountBtn;
    private RongKitBroadcastReceiver mRongKitBroadcastReceiver;
    private ConversationFragment.VkListener mVkListener;
    private LinearLayout mNotificationContainer;

    private long mLastSoftKeyboardClosedTime = 0;
    private long mLastSoftKeyboardOpenedTime = 0;

    /**
     * Keyboard open/close callbacks closer together than this are treated as repeats; the value is
     * in nanoseconds because it is compared with System.nanoTime() differences, so 2e6 ns is 2 ms.
     */
    private final long SOFT_KEYBOARD_CHANGE_INTERVAL_TIME = (long) 2e6;

    private TextView topNoticeTextView;
    private ImageView topNoticeRightImageView;
    private View topNoticeView;

    public interface OnTopNoticeListener {
        void onClose();
    }

//------初次使用引导

    private View pluginGuideView;
    private View exitFullScreenGuideView;

    private void disablePluginGuide() {
        // Each flag is kept in the "config" preferences and defaults to true, so each guide shows
        // until it is dismissed once.
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putBoolean("show_plugin_guide_view", false).apply();
    }

    private boolean ablePluginGuide() {
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getBoolean("show_plugin_guide_view", true);
    }

    private void disableExitFullScreenGuide() {
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        sp.edit().putBoolean("show_exit_full_screen_guide_view", false).apply();
    }

    private boolean ableExitFullScreenGuide() {
        SharedPreferences sp = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        return sp.getBoolean("show_exit_full_screen_guide_view", true);
    }

    /**
     * The guides run only when guideEnabled is true and the extension is visible: the plugin guide
     * first, and after that is dismissed, the exit-full-screen guide.
     */
    private void updateGuideViewVisible() {
        if (guideEnabled()) {
            if (mRongExtension != null && mRongExtension.getVisibility() == View.VISIBLE) {
                if (ablePluginGuide()) {
                    pluginGuideView.setVisibility(View.VISIBLE);
                } else {
                    pluginGuideView.setVisibility(View.GONE);
                    if (ableExitFullScreenGuide()) {
                        exitFullScreenGuideView.setVisibility(View.VISIBLE);
                    } else {
                        exitFullScreenGuideView.setVisibility(View.GONE);
                    }
                }
            } else {
                pluginGuideView.setVisibility(View.GONE);
                exitFullScreenGuideView.setVisibility(View.GONE);
            }
        }
    }

//----结束初次使用引导

    public RecyclerConversationFragment() {

    }

    protected boolean guideEnabled() {
        return false;
    }

    @Override
    public String getTargetId() {
        return mTargetId;
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    @Override
    public RongExtension getRongExtension() {
        return mRongExtension;
    }

    @Override
    public RecyclerMessageAdapter getListAdapter() {
        return mListAdapter;
    }


    public LinearLayout getNotificationContainer() {
        return mNotificationContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.log(TAG, "onCreate", new Object[0]);
        InternalModuleManager.getInstance().onLoaded();

        initEnableMentionedMessage();
        initSyncReadStatus();
        initBroadcastReceiver();
    }


    private void initEnableMentionedMessage() {
        try {
            mEnableMentionedMessage = getActivity().getResources().getBoolean(R.bool.rc_enable_mentioned_message);
        } catch (Resources.NotFoundException e) {
            Logger.log(TAG, "rc_enable_mentioned_message not found in rc_config.xml");
        }
    }

    private void initSyncReadStatus() {
        try {
            mSyncReadStatus = getResources().getBoolean(R.bool.rc_enable_sync_read_status);
        } catch (Resources.NotFoundException e) {
            Logger.log(TAG, "rc_enable_sync_read_status not found in rc_config.xml");
            e.printStackTrace();
        }
    }

    private void initBroadcastReceiver() {
        mRongKitBroadcastReceiver = new RongKitBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION_PHONE_STATE);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        try {
            getActivity().registerReceiver(mRongKitBroadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(TAG, "onCreateView", new Object[0]);

        View view = inflater.inflate(R.layout.rc_recycler_conversation, container, false);


        topNoticeView = view.findViewById(R.id.topNoticeView);
        topNoticeRightImageView = (ImageView) view.findViewById(R.id.topNoticeRightImageView);
        topNoticeTextView = (TextView) view.findViewById(R.id.topNoticeTextView);


        pluginGuideView = view.findViewById(R.id.pluginGuideView);
        TextView pluginGuideNextButton = (TextView) view.findViewById(R.id.pluginGuideNextTextViewButton);
        pluginGuideNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pluginGuideView.setVisibility(View.GONE);
                exitFullScreenGuideView.setVisibility(View.VISIBLE);
                // Input status 3 opens the extension so that the exit-full-screen guide has
                // something to point at.
                mRongExtension.enterInputStatus(3);
                disablePluginGuide();
            }
        });
        exitFullScreenGuideView = view.findViewById(R.id.exitFullScreenGuideView);
        TextView exitFullScreenGuideNextButton = (TextView) view.findViewById(R.id.exitFullScreenGuideNextTextViewButton);
        exitFullScreenGuideNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitFullScreenGuideView.setVisibility(View.GONE);
                if (isExtensionExpanded()) {
                    collapseExtension();
                }
                disableExitFullScreenGuide();
            }
        });


        mRongExtension = (RongExtension) view.findViewById(R.id.rc_extension);
        mRongExtension.setFragment(this);

        mMsgListView = findViewById(view, R.id.rc_layout_msg_list);

        mListViewParentRl = (RelativeLayout) view.findViewById(R.id.rc_fr_conversation_rl);
        mRefreshRecyclerView = (SmartRefreshMessageLayout) findViewById(mMsgListView, R.id.rc_message_lv);

        mListAdapter = onResolveAdapter(getActivity());
        mRefreshRecyclerView.setAdapter(mListAdapter);
        if (getBottomView() != null){
            mRefreshRecyclerView.addFooterView(getBottomView());
        }
        mRefreshRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Local history is paged first, 30 at a time; once it is exhausted, each pull asks
                // for 10 remote messages.
                if (mHasMoreLocalMessages) {
                    Logger.log(TAG, "onRefreshFromStart loadHistoryMessage", new Object[0]);
                    loadHistoryMessage(DEFAULT_HISTORY_MESSAGE_COUNT, RecyclerConversationFragment.SCROLL_MODE_NORMAL);
                } else {
                    loadRemoteHistoryMessages(DEFAULT_REMOTE_MESSAGE_COUNT);
                }
            }
        });

        View.OnTouchListener touchListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isExtensionExpanded()) {
                        collapseExtension();
                    }
                    mRefreshRecyclerView.performClick();
                }
                // Returns false so that the list still receives the touch for scrolling and
                // clicks.
                return false;
            }
        };

        mRefreshRecyclerView.setOnTouchListener(touchListener);

        // The new-message button is wired up only when the global setting is on; other code checks
        // it for null before using it.
        if (RongContext.getInstance().getNewMessageState()) {
            mNewMessageCountTv = (TextView) findViewById(view, R.id.rc_new_message_number_tv);
            mNewMessageCountBtn = (ImageButton) findViewById(view, R.id.rc_new_message_count_btn);
            mNewMessageCountBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRefreshRecyclerView.smoothScrollToPosition(mRefreshRecyclerView.getCount() + 1);
                    mNewMessageCountBtn.setVisibility(View.GONE);
                    mNewMessageCountTv.setVisibility(View.GONE);
                    mNewMessageCount = 0;
                }
            });
        }

        if (RongContext.getInstance().getUnreadMessageState())
            mUnreadMessageCountBtn = (Button) findViewById(mMsgListView, R.id.rc_unread_message_count_btn);


        mRefreshRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Logger.log(TAG, "onScroll", new Object[0]);

            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                Logger.log(TAG, "onScrollStateChanged", new Object[0]);

                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (isExtensionExpanded()) {
                        collapseExtension();
                    }
                } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = mRefreshRecyclerView.getLastVisiblePosition();

                    // When the last visible item is more than 2 from the end, the list only sticks
                    // to the bottom if already there; within 2 of the end it snaps to the bottom.
                    if (mRefreshRecyclerView.getCount() - position > TIP_DEFAULT_MESSAGE_COUNT) {
                        mRefreshRecyclerView.scrollToBottomIfLastVisible();
                    } else {
                        mRefreshRecyclerView.scrollToBottom();
                    }

                    if (mNewMessageCountBtn != null) {
                        // The new-message counter resets only when the last item is fully in view.
                        if (position == mRefreshRecyclerView.getCount() - 1) {
                            mNewMessageCount = 0;
                            mNewMessageCountBtn.setVisibility(View.GONE);
                            mNewMessageCountTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        mListAdapter.setOnItemHandlerListener(new RecyclerMessageAdapter.OnItemHandlerListener() {

            @Override
            public void onWarningViewClick(final int position, final Message data, View view) {
                // Subclasses may take over resending by returning true; otherwise the failed
                // message is deleted locally and sent again with id 0 so that it is stored as a
                // new message.
                if (!onResendItemClick(data)) {
                    RongIMClient.getInstance().deleteMessages(new int[]{data.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }

                        @Override
                        public void onSuccess(Boolean bool) {
                            if (bool) {
                                // The row is removed at the position captured at click time, which
                                // assumes the list has not shifted in the meantime.
                                remove(position, mDataChangedCallback);
                                data.setMessageId(0);
                                if (data.getContent() instanceof ImageMessage) {
                                    // 图片消息需要特殊处理
                                    RongIM.getInstance().sendImageMessage(data);
                                } else if (data.getContent() instanceof MediaMessageContent) {
                                    // 媒体消息需要特殊处理
                                    RongIM.getInstance().sendMediaMessage(data);
                                } else {
                                    RongIM.getInstance().sendMessage(data);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onReadReceiptStateClick(Message message) {
                RecyclerConversationFragment.this.onReadReceiptStateClick(message);
            }
        });


        new SoftKeyboardStateHelper(mMsgListView).addListener(
                new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                        RecyclerConversationFragment.this.onSoftKeyboardOpened(keyboardHeightInPx);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {

                        RecyclerConversationFragment.this.onSoftKeyboardClosed();
                    }
                });
        initGuideView();

        return view;
    }

    public void onSoftKeyboardClosed() {
        if (mRongExtension == null) {
            return;
        }
        long now = System.nanoTime();
        Logger.log(TAG, "onSoftKeyboardClosed interval: " + (now - mLastSoftKeyboardClosedTime), new Object[0]);
        // 间隔时间内重复的回调不作处理
        if (mLastSoftKeyboardClosedTime == 0 || now - mLastSoftKeyboardClosedTime > SOFT_KEYBOARD_CHANGE_INTERVAL_TIME) {
            mLastSoftKeyboardClosedTime = now;
            Logger.log(TAG, "onSoftKeyboardClosed: " + mLastSoftKeyboardClosedTime, new Object[0]);
            // Only input statuses 1 and 2 collapse the extension when the keyboard closes; other
            // statuses, such as the 3 set by the plugin guide or the 6 set for silenced
            // conversations, are left alone.
            if (mRongExtension.getInputStatus() == 2 || mRongExtension.getInputStatus() == 1) {
                collapseExtension();
            }
        }
    }

    void onSoftKeyboardOpened(int keyboardHeightInPx) {
        long now = System.nanoTime();
        // Same repeat filter as onSoftKeyboardClosed, but this handler only logs.
        if (mLastSoftKeyboardOpenedTime == 0 || now - mLastSoftKeyboardOpenedTime > SOFT_KEYBOARD_CHANGE_INTERVAL_TIME) {
            mLastSoftKeyboardOpenedTime = now;
            Logger.log(TAG, "onSoftKeyboardOpened keyboardHeightInPx=" + keyboardHeightInPx, new Object[0]);
        }
    }

    protected void onViewReady() {
        mConversationStrategy.onViewReady();
    }

    private void initGuideView() {
        if (mRongExtension != null && mRongExtension.getPluginLl() != null && mRongExtension.getExitFullScreenButton() != null) {
            // Guide visibility is recomputed on every layout pass of the plugin area.
            mRongExtension.getPluginLl().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    updateGuideViewVisible();
                }
            });
        }
    }

    public boolean isExtensionExpanded() {
        return mRongExtension != null && mRongExtension.isExtensionExpanded();
    }

    protected final void baseCollapseExtension() {
        mRongExtension.enterInputStatus(1);
        mRongExtension.collapseExtension();
        updateGuideViewVisible();
    }

    protected void collapseExtension() {
        baseCollapseExtension();
    }

    protected final void baseExpandExtension(int inputStatus) {
        mRongExtension.enterInputStatus(inputStatus);
        mRongExtension.setVisibility(View.VISIBLE);
        updateGuideViewVisible();
    }

    @Override
    public void onResume() {
        Logger.log(TAG, "onResume", new Object[0]);
        RongPushClient.clearAllPushNotifications(getActivity());
        onUserVisible();
        super.onResume();
    }


    public RecyclerMessageAdapter onResolveAdapter(Context context) {
        return new RecyclerMessageAdapter();
    }

    @Override
    protected void initFragment(Uri uri) {
        Logger.log(TAG, "initFragment : " + uri + ",this=" + this, new Object[0]);

        if (uri != null) {
            // The last URI path segment is upper-cased with Locale.US and has to match a
            // ConversationType constant name; an unknown segment makes valueOf throw. When the uri
            // is null, everything below assumes these fields are already set.
            mConversationType = Conversation.ConversationType
                    .valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            mTargetId = uri.getQueryParameter("targetId");
            mConversationStrategy = RongIM.getAppCallback().getConversationFactory().createConversationStrategy(this);
            // The extension receives the conversation before the draft is loaded and before
            // mention tracking is bound to its edit text.
            mRongExtension.setConversation(mConversationType, mTargetId);

            initTextMessageDraft();

            mNotificationContainer = (LinearLayout) mMsgListView.findViewById(R.id.rc_notification_container);
            mConversationStrategy.init();
            if (enableMentionedMessage()) {
                if (mRongExtension != null) {
                    RongMentionManager.getInstance().createInstance(mConversationType, mTargetId, mRongExtension.getInputEditText());
                }
            }
        }
        initConversation();
        loadHistoryMessage(DEFAULT_HISTORY_MESSAGE_COUNT, SCROLL_MODE_BOTTOM);
        // Registers only if not already registered, since initFragment can run more than once for
        // the same instance.
        if (!RongContext.getInstance().getEventBus().isRegistered(this)) {
            RongContext.getInstance().getEventBus().register(this);
        }
        if (RongIM.getAppCallback().getConversationFactory().isSilence(mConversationType, mTargetId)) {
            // Silenced conversations put the extension into input status 6.
            mRongExtension.enterInputStatus(6);
        }
        mRongExtension.setInputEditTextHint(mConversationStrategy.getInputEditTextHint());
        onViewReady();
        mConversationStrategy.onCreated();
    }

    private boolean enableMentionedMessage() {
        return mEnableMentionedMessage && mConversationStrategy != null && mConversationStrategy.enabledMention();
    }

    private boolean enableReadReceipt() {
        return RongIM.getAppCallback().getConversationFactory().enableReadReceipt(mConversationType, getTargetId());
    }

    private boolean enableSyncReadStatus() {
        return mSyncReadStatus && mConversationStrategy != null && mConversationStrategy.enableSyncReadStatus();
    }

    private void initConversation() {
        mConversationStrategy.loadConversation(mConversationType, mTargetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(final Conversation conversation) {
                // The result may arrive after the fragment is detached; without an activity, the
                // resources and views used below are not touched.
                if (conversation != null && getActivity() != null) {
                    if (enableReadReceipt()) {
                        RongIMClient.getInstance().sendReadReceiptMessage(mConversationType, mTargetId, conversation.getSentTime());
                    }
                    if (enableSyncReadStatus()) {
                        RongIMClient.getInstance().syncConversationReadStatus(mConversationType, mTargetId, conversation.getSentTime(), null);
                    }
                    final int unreadMessageCount = RongIM.getAppCallback().getUnreadCountByType(mTargetId, mConversationType);
                    if (conversation.getMentionedCount() > 0) {
                        getLastMentionedMessageId(mConversationType, mTargetId);
                    }
                    // The unread bar appears only when there are more than 10 unread messages
                    // (DEFAULT_REMOTE_MESSAGE_COUNT) and the bar view exists. Counts above 150 are
                    // shown as "150+".
                    if (unreadMessageCount > DEFAULT_REMOTE_MESSAGE_COUNT && (mUnreadMessageCountBtn != null)) {

                        String tips = String.format("%s%s", (unreadMessageCount > 150) ? "150+" : unreadMessageCount,
                                getActivity().getResources().getString(R.string.rc_new_messages));
                        mUnreadMessageCountBtn.setText(tips);
                        mUnreadMessageCountBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Disabled on the first tap so the slide-out animation and the
                                // scroll or load cannot be started twice.
                                mUnreadMessageCountBtn.setClickable(false);

                                TranslateAnimation a = new TranslateAnimation(0, 500, 0, 0);
                                a.setDuration(500);
                                mUnreadMessageCountBtn.startAnimation(a);
                                a.setFillAfter(true);
                                a.setAnimationListener(new Animation.AnimationListener() {

                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        mUnreadMessageCountBtn.setVisibility(View.GONE);
                                        // Up to 30 unread messages are assumed to be in the first
                                        // page loaded (DEFAULT_HISTORY_MESSAGE_COUNT). For
                                        // example, with 30 or more loaded and 12 unread, it
                                        // scrolls to position 18. A shorter list scrolls to count
                                        // minus unread.
                                        if (unreadMessageCount <= 30) {
                                            if (mRefreshRecyclerView.getCount() < DEFAULT_HISTORY_MESSAGE_COUNT) {
                                                mRefreshRecyclerView.smoothScrollToPosition(mRefreshRecyclerView.getCount() - unreadMessageCount);
                                            } else {
                                                mRefreshRecyclerView.smoothScrollToPosition(DEFAULT_HISTORY_MESSAGE_COUNT - unreadMessageCount);
                                            }
                                        } else if (unreadMessageCount > 30) {
                                            // More unread messages than one page loads the extra
                                            // older ones and jumps to the top; for 45 unread that
                                            // loads 45 − 30 − 1 = 14 messages.
                                            loadHistoryMessage(unreadMessageCount - DEFAULT_HISTORY_MESSAGE_COUNT - 1, RecyclerConversationFragment.SCROLL_MODE_TOP);
                                        }
                                    }
                                });
                            }
                        });

                        TranslateAnimation showAnimation = new TranslateAnimation(300, 0, 0, 0);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                        showAnimation.setDuration(1000);
                        alphaAnimation.setDuration(2000);
                        AnimationSet animationSet = new AnimationSet(true);
                        animationSet.addAnimation(showAnimation);
                        animationSet.addAnimation(alphaAnimation);

                        mUnreadMessageCountBtn.setVisibility(View.VISIBLE);
                        mUnreadMessageCountBtn.startAnimation(animationSet);

                        animationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation arg0) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation arg0) {

                            }

                            @Override
                            public void onAnimationEnd(Animation arg0) {
                                // The bar stays for 6 seconds after the entrance animation and
                                // then slides off; fill-after keeps it off-screen although its
                                // visibility stays VISIBLE.
                                getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TranslateAnimation hideAnimation = new TranslateAnimation(0, 700, 0, 0);
                                        hideAnimation.setDuration(700);
                                        hideAnimation.setFillAfter(true);
                                        mUnreadMessageCountBtn.startAnimation(hideAnimation);
                                    }
                                }, 6 * 1000);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void initTextMessageDraft() {
        mConversationStrategy.loadTextMessageDraft(mConversationType, mTargetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(final String draft) {
                mDraft = draft;
                if (mRongExtension != null) {
                    EditText editText = mRongExtension.getInputEditText();
                    editText.setText(draft);
                    editText.setSelection(editText.length());
                    // The click listener is attached only after the draft text is set, on both
                    // success and error, so that the initial setText is not handled as user
                    // typing.
                    mRongExtension.setExtensionClickListener(RecyclerConversationFragment.this);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (mRongExtension != null)
                    mRongExtension.setExtensionClickListener(RecyclerConversationFragment.this);
            }
        });

    }

    @Override
    public void onPause() {
        finishing = getActivity().isFinishing();
        // When the activity is finishing, teardown runs here so the draft and read status are
        // saved early. onDestroy then skips destroy because the flag is already set.
        if (finishing) {
            destroy();
        }
        super.onPause();
    }

    public void onUserVisible() {
        if (mConversationStrategy != null) {
            mConversationStrategy.onUserVisible();
        }
    }

    public void onUserInvisible() {
        if (mConversationStrategy != null) {
            mConversationStrategy.onUserInvisible();
        }
    }

    private void destroy() {
        // Removes every pending runnable, including the delayed unread-bar hide and queued audio
        // events.
        if (getHandler() != null)
            getHandler().removeCallbacksAndMessages(null);

        if (enableMentionedMessage()) {
            RongMentionManager.getInstance().destroyInstance(mConversationType, mTargetId);
        }
        // Read status is synced on exit only if a received message recorded a sent time during
        // this session.
        if (enableSyncReadStatus() && mSyncReadStatusMsgTime > 0L) {
            RongIMClient.getInstance().syncConversationReadStatus(mConversationType, mTargetId, mSyncReadStatusMsgTime, null);
        }
        // Unregisters from the event bus; after this, no onEvent handler of this fragment is
        // called.
        RongContext.getInstance().getEventBus().unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        AudioRecordManager.getInstance().destroyRecord();
        try {
            if (mRongKitBroadcastReceiver != null) {
                getActivity().unregisterReceiver(mRongKitBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        destroyExtension();
    }

    private void destroyExtension() {
        String draft = null;
        if (mRongExtension != null) {
            draft = mRongExtension.getInputEditText().getText().toString();
        }


        // The draft is saved and a DraftEvent is posted only when it changed, including when it
        // was cleared or newly written; an unchanged draft causes no write.
        if ((TextUtils.isEmpty(draft) && !TextUtils.isEmpty(mDraft))
                || (!TextUtils.isEmpty(draft) && TextUtils.isEmpty(mDraft))
                || (!TextUtils.isEmpty(draft) && !TextUtils.isEmpty(mDraft) && !draft.equals(mDraft))) {
            RongIMClient.getInstance().saveTextMessageDraft(mConversationType, mTargetId, draft, null);
            Event.DraftEvent draftEvent = new Event.DraftEvent(mConversationType, mTargetId, draft);
            RongContext.getInstance().getEventBus().post(draftEvent);
        }
        // The extension is released and nulled after the draft has been read from it, so later
        // callbacks that check for null skip it.
        if (mRongExtension != null) {
            mRongExtension.onDestroy();
            mRongExtension = null;
        }
    }

    @Override
    public void onDestroy() {
        // Guards against running destroy twice when onPause already tore down.
        if (!finishing) {
            destroy();
        }
        super.onDestroy();
        // Runs after teardown and after super, and assumes initFragment created the strategy.
        mConversationStrategy.onDestroyed();
    }

    @Override
    public boolean onBackPressed() {
        if (mRongExtension != null && mRongExtension.isExtensionExpanded()) {
            collapseExtension();
            return true;
        }

        return mConversationStrategy.onBackPressed();
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        mConversationStrategy.handleMessage(msg);
        return false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A pure deletion reports count 0. It is rewritten as a negative count starting at the end
        // of the removed span; deleting 3 characters at 5 becomes start 8, count -3.
        if (count == 0) {
            start = start + before;
            count = -before;
        }
        if (enableMentionedMessage()) {
            RongMentionManager.getInstance().onTextEdit(mConversationType, mConversationStrategy.getCurrentTargetId(), start, count, charSequence.toString());
        }
        if (mConversationStrategy.needSendTypingStatus())
            RongIMClient.getInstance().sendTypingStatus(mConversationType, mConversationStrategy.getCurrentTargetId(), "RC:TxtMsg");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            EditText editText = (EditText) view;
            int curPos = editText.getSelectionStart();
            RongMentionManager.getInstance().onDeleteClick(mConversationType, mConversationStrategy.getCurrentTargetId(), editText, curPos);
        }
        return false;
    }

    @Override
    public void onSendButtonClick(View v, String text) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim())) {
            mConversationStrategy.sendTextMessage(mConversationType, mConversationStrategy.getCurrentTargetId(), text);
        } else {
            Logger.log(TAG, "text content must not be null");
        }
    }

    @Override
    public void onImageResult(List<Uri> selectedImages, boolean origin) {
        ConversationUtil.sendImageMessage(mConversationType, mConversationStrategy.getCurrentTargetId(), selectedImages, origin);
        if (mConversationStrategy.needSendTypingStatus())
            RongIMClient.getInstance().sendTypingStatus(mConversationType, mConversationStrategy.getCurrentTargetId(), "RC:ImgMsg");
    }

    @Override
    public void onEditTextClick(EditText editText) {

    }

    @Override
    public void onEmoticonButtonClick(View v, ViewGroup emoticonBoardContent) {

    }

    @Override
    public void onPluginButtonClick(View v, ViewGroup pluginBoardContent) {
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a denial of the first result is handled here; every other result goes to super.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), getResources().getString(R.string.rc_permission_grant_needed), Toast.LENGTH_SHORT).show();
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMenuClick(int groupId, int itemId) {
        mConversationStrategy.onMenuClick(groupId, itemId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the leave-message screen closes the activity; every other result is passed
        // to the extension plugins.
        if (requestCode == REQUEST_CS_LEAVE_MESSAGE) {
            getActivity().finish();
        } else {
            mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    private UIMessage findUIMessage(String messageUId) {
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            if (mListAdapter.getItem(i).getUId().equals(messageUId)) {
                return mListAdapter.getItem(i);
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final Event.ReadReceiptRequestEvent event) {
        Logger.log(TAG, "ReadReceiptRequestEvent", new Object[0]);
        if (!enableReadReceipt() || !mConversationStrategy.sameConversation(event.getConversationType(), event.getTargetId())) {
            return;
        }
        final UIMessage msg = findUIMessage(event.getMessageUId());
        if (msg == null) {
            return;
        }
        ReadReceiptInfo readReceiptInfo = msg.getReadReceiptInfo();
        if (readReceiptInfo == null) {
            readReceiptInfo = new ReadReceiptInfo();
            msg.setReadReceiptInfo(readReceiptInfo);
        }
        // A request that was already answered is not answered again; the flag is set to true only
        // on success, so a failed send can be retried by a later request.
        if (readReceiptInfo.isReadReceiptMessage() && readReceiptInfo.hasRespond()) {
            return;
        }
        readReceiptInfo.setIsReadReceiptMessage(true);
        readReceiptInfo.setHasRespond(false);
        List<Message> messageList = new ArrayList<>();
        messageList.add(msg.getMessage());
        RongIMClient.getInstance().sendReadReceiptResponse(event.getConversationType(), event.getTargetId(), messageList, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                msg.getReadReceiptInfo().setHasRespond(true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.log(TAG, "sendReadReceiptResponse failed, errorCode = " + errorCode);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.ReadReceiptResponseEvent event) {
        Logger.log(TAG, "ReadReceiptResponseEvent", new Object[0]);
        if (!enableReadReceipt() || !mConversationStrategy.sameConversation(event.getConversationType(), event.getTargetId())) {
            return;
        }
        for (int index = 0; index < mListAdapter.getCount(); index++) {
            if (mListAdapter.getItem(index).getUId().equals(event.getMessageUId())) {
                UIMessage msg = mListAdapter.getItem(index);
                ReadReceiptInfo readReceiptInfo = msg.getReadReceiptInfo();
                if (readReceiptInfo == null) {
                    readReceiptInfo = new ReadReceiptInfo();
                    readReceiptInfo.setIsReadReceiptMessage(true);
                    msg.setReadReceiptInfo(readReceiptInfo);
                }
                readReceiptInfo.setRespondUserIdList(event.getResponseUserIdList());
                int left = mRefreshRecyclerView.getFirstVisiblePosition();
                int right = mRefreshRecyclerView.getLastVisiblePosition();
//                  调整 观察位置
                int position = getPositionInListView(index);
                if (position >= left && position <= right) {
                    mListAdapter.notifyItemChanged(position);
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.MessageDeleteEvent event) {
        Logger.log(TAG, "MessageDeleteEvent", new Object[0]);
        if (event.getMessageIds() != null && !event.getMessageIds().isEmpty()) {
            for (Integer deletedId : event.getMessageIds()) {
                // Each id is looked up separately, so a deleted message that is not in the list is
                // ignored.
                long messageId = deletedId.intValue();
                int position = mListAdapter.findPosition(messageId);
                if (position >= 0) {
                    remove(position, mDataChangedCallback);
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.PublicServiceFollowableEvent event) {
        Logger.log(TAG, "PublicServiceFollowableEvent", new Object[0]);
        // Unfollowing a public service closes the conversation.
        if (event != null && !event.isFollow()) {
            getActivity().finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.MessagesClearEvent event) {
        Logger.log(TAG, "MessagesClearEvent", new Object[0]);
        if (mConversationStrategy.sameConversation(event.getType(), event.getTargetId())) {
            mListAdapter.clear();
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.MessageRecallEvent event) {
        Logger.log(TAG, "MessageRecallEvent", new Object[0]);
        if (event.isRecallSuccess()) {
            RecallNotificationMessage recallNotificationMessage = event.getRecallNotificationMessage();
            int index = mListAdapter.findPosition(event.getMessageId());
            if (index != -1) {
                mListAdapter.getItem(index).setContent(recallNotificationMessage);

                int left = mRefreshRecyclerView.getFirstVisiblePosition();
                int right = mRefreshRecyclerView.getLastVisiblePosition();
//                  调整 观察位置
                int position = getPositionInListView(index);
                if (position >= left && position <= right) {
                    // The visibility check uses the list-view position, but the refresh call is
                    // given the raw adapter index. The same holds in the other handlers that call
                    // notifyItemChanged(index).
                    mListAdapter.notifyItemChanged(index);
                    return;
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.rc_recall_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.RemoteMessageRecallEvent event) {
        Logger.log(TAG, "RemoteMessageRecallEvent", new Object[0]);
        int index = mListAdapter.findPosition(event.getMessageId());

        int left = mRefreshRecyclerView.getFirstVisiblePosition();
        int right = mRefreshRecyclerView.getLastVisiblePosition();

        if (index < 0) {
            return;
        }
        UIMessage uiMessage = mListAdapter.getItem(index);
        if (uiMessage.getMessage().getContent() instanceof VoiceMessage) {
            AudioPlayManager.getInstance().stopPlay();
        }
        if (uiMessage.getMessage().getContent() instanceof FileMessage) {
            RongIM.getInstance().cancelDownloadMediaMessage(uiMessage.getMessage(), null);
        }

        uiMessage.setContent(event.getRecallNotificationMessage());

//                  调整 观察位置
        int position = getPositionInListView(index);
        if (position >= left && position <= right) {
            mListAdapter.notifyItemChanged(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Message message) {
        Logger.log(TAG, "Event message : " + message.getMessageId() + ", " + message.getObjectName() + ", " + message.getSentStatus(), new Object[0]);
        // Messages with an id of 0 or below are ignored, since they have not been stored yet.
        if (mConversationStrategy.sameConversation(message.getConversationType(), message.getTargetId()) && message.getMessageId() > 0) {
            if (mVkListener != null) {
                mVkListener.onMessageChanged(message);
            }
            int index = mListAdapter.findPosition(message.getMessageId());
            if (index >= 0) {
                // An update to a message already in the list replaces its data in place; an
                // unknown id is appended as a new row.
                mListAdapter.getItem(index).setMessage(message);

                mListAdapter.notifyItemChanged(index);
            } else {
                add(mConversationStrategy.getUIMessage(message), mDataChangedCallback);
            }

            if (message.getSenderUserId() != null && message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                // After the user sends a message, the list scrolls to the end unless that check
                // already holds.
                if (mRefreshRecyclerView.getLastVisiblePosition() - 1 != mRefreshRecyclerView.getCount()) {
                    mRefreshRecyclerView.smoothScrollToPosition(mRefreshRecyclerView.getCount());
                }
            }
            mConversationStrategy.onEvent(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.FileMessageEvent fileMessageEvent) {
        Message message = fileMessageEvent.getMessage();
        Logger.log(TAG, "FileMessageEvent message : " + message.getMessageId() + ", " + message.getObjectName() + ", " + message.getSentStatus(), new Object[0]);
        if (mConversationStrategy.sameConversation(message.getConversationType(), message.getTargetId()) && message.getMessageId() > 0) {
            int index = mListAdapter.findPosition(message.getMessageId());
            if (index >= 0) {
                UIMessage msg = mListAdapter.getItem(index);
                msg.setMessage(message);
                msg.setProgress(fileMessageEvent.getProgress());

                mListAdapter.getItem(index).setMessage(message);
                mListAdapter.notifyItemChanged(index);
            } else {
                UIMessage uiMessage = UIMessage.obtain(message);
                uiMessage.setProgress(fileMessageEvent.getProgress());
                add(uiMessage, mDataChangedCallback);
            }

            if (message.getSenderUserId() != null && message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId())) {
                if (mRefreshRecyclerView.getLastVisiblePosition() - 1 != mRefreshRecyclerView.getCount()) {
                    mRefreshRecyclerView.smoothScrollToPosition(mRefreshRecyclerView.getCount());
                }
            }
            mConversationStrategy.onEvent(fileMessageEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(GroupUserInfo info) {
        Logger.log(TAG, "GroupUserInfoEvent " + info.getGroupId() + " " + info.getUserId() + " " + info.getNickname(), new Object[0]);
        if (info.getNickname() != null && info.getGroupId() != null) {

            int count = mListAdapter.getCount();

            int left = mRefreshRecyclerView.getFirstVisiblePosition();
            int right = mRefreshRecyclerView.getLastVisiblePosition();

            for (int i = 0; i < count; i++) {
                UIMessage uiMessage = mListAdapter.getItem(i);
                // Group nicknames override user info for every message from that sender;
                // setNickName(true) makes the UserInfo handler skip these rows afterward.
                if (uiMessage.getSenderUserId().equals(info.getUserId())) {
                    uiMessage.setNickName(true);
                    UserInfo userInfo = uiMessage.getUserInfo();
                    if (userInfo != null) {
                        userInfo.setName(info.getNickname());
                    } else {
                        userInfo = new UserInfo(info.getUserId(), info.getNickname(), null);
                    }
                    uiMessage.setUserInfo(userInfo);

                    int position = getPositionInListView(i);
                    if (position >= left && position <= right) {
                        mListAdapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Group group) {
        if (mConversationStrategy.sameConversation(Conversation.ConversationType.GROUP, group.getId())) {
            if (mVkListener != null) {
                mVkListener.onDataChanged(group);

            }
        }
    }

    private View getListViewChildAt(int i) {
        // Child views exist only for visible rows, so the list position is shifted by the first
        // visible position to get a child index.
        return mRefreshRecyclerView.getChildAt(i + mListAdapter.getHeaderLayoutCount() - mRefreshRecyclerView.getFirstVisiblePosition());
    }

    private int getPositionInListView(int i) {
        // Adapter index plus header count gives the list-view position; with one header, item 0
        // sits at position 1. Visibility checks compare against this value, not the raw index.
        return i + mListAdapter.getHeaderLayoutCount();
    }


    private int getPositionInAdapter(int i) {
        int headerLayoutCount = mListAdapter.getHeaderLayoutCount();
        // Converts a list-view position back into an adapter index by subtracting the header
        // count; inputs of zero or below are clamped to 0, so with one header, 0 maps to 0 rather
        // than -1 and 1 maps to 0.
        return i <= 0 ? 0 : i - headerLayoutCount;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.OnMessageSendErrorEvent onMessageSendErrorEvent) {
        onEvent(onMessageSendErrorEvent.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.OnReceiveMessageEvent onReceiveMessageEvent) {
        Message message = onReceiveMessageEvent.getMessage();
        Logger.log(TAG, "OnReceiveMessageEvent, " + message.getMessageId() + ", " + message.getObjectName() + ", " + message.getReceivedStatus().toString(), new Object[0]);

        if (mConversationStrategy.sameConversation(message.getConversationType(), message.getTargetId())) {
            if (shouldUpdateMessage(message, onReceiveMessageEvent.getLeft())) {
                // A left count of 0 marks the last message of a received batch; only then is a
                // read receipt sent, so a burst results in one receipt.
                if (onReceiveMessageEvent.getLeft() == 0) {
                    if (enableReadReceipt()) {
                        RongIMClient.getInstance().sendReadReceiptMessage(message.getConversationType(), message.getTargetId(), message.getSentTime());
                        if (enableSyncReadStatus()) {
                            RongIMClient.getInstance().syncConversationReadStatus(message.getConversationType(), message.getTargetId(), message.getSentTime(), null);
                        }
                    }
                }
                if (enableReadReceipt() && enableSyncReadStatus()) {
                    mSyncReadStatusMsgTime = message.getSentTime();
                }
                // Marks stored received messages as read locally and updates the unread counters
                // while the conversation is open.
                if (message.getMessageId() > 0) {
                    message.getReceivedStatus().setRead();
                    RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), null);
                    if (message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        UnReadMessageManager.getInstance().onMessageReceivedStatusChanged();
                    }
                }

                // Counts incoming messages only while the user is more than 2 items from the end;
                // the label caps at "99+".
                if (mNewMessageCountBtn != null && mRefreshRecyclerView.getCount() - mRefreshRecyclerView.getLastVisiblePosition() > TIP_DEFAULT_MESSAGE_COUNT &&
                        Message.MessageDirection.SEND != message.getMessageDirection() && mConversationStrategy.enableNewMessageTip()) {
                    mNewMessageCount++;
                    if (mNewMessageCount > 0) {
                        mNewMessageCountBtn.setVisibility(View.VISIBLE);
                        mNewMessageCountTv.setVisibility(View.VISIBLE);
                    }
                    if (mNewMessageCount > 99) {
                        mNewMessageCountTv.setText("99+");
                    } else
                        mNewMessageCountTv.setText(String.valueOf(mNewMessageCount));
                }
                mConversationStrategy.onEvent(onReceiveMessageEvent);
                // Passes the message to the common message handler, which inserts or updates its
                // row.
                onEvent(onReceiveMessageEvent.getMessage());
            }
        }
    }

    public boolean shouldUpdateMessage(Message message, int left) {
        return true;
    }

    /**
     * Delivered on a background thread; the work is reposted to the fragment handler because it
     * touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onEvent(final Event.PlayAudioEvent event) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                handleAudioPlayEvent(event);
            }
        });
    }

    private void handleAudioPlayEvent(Event.PlayAudioEvent event) {
        Logger.log(TAG, "Event.PlayAudioEvent ");
        int left = mRefreshRecyclerView.getFirstVisiblePosition();
        int right = mRefreshRecyclerView.getLastVisiblePosition();

        int findPosition = mListAdapter.findPosition(event.messageId);
        if (event.continuously && findPosition >= 0) {
            UIMessage next;
            do {
                // When the visible window is exhausted, no later unheard incoming voice message is
                // flagged and playback does not continue.
                if (left > right)
                    return;
                // Both the candidate index and the remaining-visible counter advance together, so
                // the search stops once it has walked as many items as are visible instead of
                // scanning the whole list.
                ++findPosition;
                ++left;
                next = mListAdapter.getItem(findPosition);
            } while (next == null || !(next.getContent() instanceof VoiceMessage)
                    || !next.getMessageDirection().equals(Message.MessageDirection.RECEIVE)
                    || next.getReceivedStatus().isListened());
            // Flags the next unheard received voice message so that the adapter starts it when the
            // row is rebound.
            next.continuePlayAudio = true;
            mListAdapter.notifyItemChanged(findPosition);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.OnReceiveMessageProgressEvent onReceiveMessageProgressEvent) {
        Logger.log(TAG, "Event.OnReceiveMessageProgressEvent " + onReceiveMessageProgressEvent.getMessage().getMessageId(), new Object[0]);

        if (mRefreshRecyclerView != null) {
            int lastVisiblePosition = mRefreshRecyclerView.getLastVisiblePosition();
            int firstVisiblePosition = mRefreshRecyclerView.getFirstVisiblePosition();
            // Walks only the visible range. An empty slot (null item) ends the scan, which also
            // stops at the first id match.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {

                int adapterPosition = getPositionInAdapter(i);

                UIMessage uiMessage = mListAdapter.getItem(adapterPosition);
                if (uiMessage == null) {
                    return;
                }

                if (uiMessage.getMessageId() == onReceiveMessageProgressEvent.getMessage().getMessageId()) {
                    uiMessage.setProgress(onReceiveMessageProgressEvent.getProgress());
                    if (isResumed())
                        mListAdapter.notifyItemChanged(adapterPosition);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(UserInfo userInfo) {
        Logger.log(TAG, "userInfo " + userInfo.getUserId(), new Object[0]);

        int adapterPosition;

        int left = mRefreshRecyclerView.getFirstVisiblePosition();
        int right = mRefreshRecyclerView.getLastVisiblePosition();

        for (int i = 0; i < mListAdapter.getCount(); i++) {
            UIMessage uiMessage = mListAdapter.getItem(i);
            // Rows already carrying a group nickname are skipped. Customer-service messages prefer
            // the user info embedded in the message content.
            if (userInfo.getUserId().equals(uiMessage.getSenderUserId()) && !uiMessage.isNickName()) {
                if (uiMessage.getConversationType().equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                    if ((uiMessage.getMessage() != null && uiMessage.getMessage().getContent() != null && uiMessage.getMessage().getContent().getUserInfo() != null)) {
                        uiMessage.setUserInfo(uiMessage.getMessage().getContent().getUserInfo());
                    } else {
                        uiMessage.setUserInfo(userInfo);
                    }
                } else {
                    uiMessage.setUserInfo(userInfo);
                }
                adapterPosition = getPositionInListView(i);
                if (adapterPosition >= left && adapterPosition <= right) {
                    mListAdapter.notifyItemChanged(adapterPosition);
                }
            }
        }

        if (mConversationStrategy.sameConversation(mConversationType, userInfo.getUserId())) {
            if (mVkListener != null) {
                mVkListener.onDataChanged(userInfo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(PublicServiceProfile publicServiceProfile) {
        Logger.log(TAG, "publicServiceProfile", new Object[0]);

        int left = mRefreshRecyclerView.getFirstVisiblePosition();
        int right = mRefreshRecyclerView.getLastVisiblePosition();

        // Only visible rows are considered. Messages with an empty target id are refreshed for
        // every profile event.
        for (int i = left; i <= right; i++) {
            int positionInAdapter = getPositionInAdapter(i);
            UIMessage uiMessage = mListAdapter.getItem(positionInAdapter);
            if (uiMessage != null && (TextUtils.isEmpty(uiMessage.getTargetId()) || publicServiceProfile.getTargetId().equals(uiMessage.getTargetId()))) {
                mListAdapter.notifyItemChanged(positionInAdapter);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(Event.ReadReceiptEvent event) {
        Logger.log(TAG, "ReadReceiptEvent", new Object[0]);
        if (!enableReadReceipt()) {
            return;
        }
        // 如果不是当前显示的会话中，则返回。
        if (!mConversationStrategy.sameConversation(event.getMessage().getConversationType(), event.getMessage().getTargetId())) {
            return;
        }
        // 如果不是接收的消息，则返回。
        if (!event.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
            return;
        }
        //发送者发给我已读回执的时间，  < = 该时间的消息，都会被显示为已读
        long lastMessageSendTime = ((ReadReceiptMessage) event.getMessage().getContent()).getLastMessageSendTime();

        // Scans from newest to oldest and marks every sent message whose sent time is at or before
        // the receipt time as READ; messages in any other sent state are left unchanged.
        for (int i = mListAdapter.getCount() - 1; i >= 0; i--) {

            UIMessage uiMessage = mListAdapter.getItem(i);//最后一个消息的sendTime小于回执时间，则表示对方会话窗口已读了所有包括自己发出的消息

            if (uiMessage.getMessageDirection().equals(Message.MessageDirection.SEND)
                    && uiMessage.getSentStatus() == Message.SentStatus.SENT) {

                // The comparison is inclusive, so a message with exactly the receipt time also
                // counts as read.
                if (lastMessageSendTime >= uiMessage.getSentTime()) {
                    uiMessage.setSentStatus(Message.SentStatus.READ);

                    int left = mRefreshRecyclerView.getFirstVisiblePosition();
                    int right = mRefreshRecyclerView.getLastVisiblePosition();

                    // 调整 观察位置
                    int adapterPosition = getPositionInListView(i);

                    if (adapterPosition >= left && adapterPosition <= right) {
                        mListAdapter.notifyItemChanged(adapterPosition);
                    }
                }
            }
        }
    }

    /**
     * Matches on local message id only, so history already in the list is skipped. This is a
     * linear scan per message, which makes toUIMessageList quadratic in list size.
     */
    private boolean containMessage(Message message) {
        boolean containsMessage = false;
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            if (mListAdapter.getItem(i).getMessageId() == message.getMessageId()) {
                containsMessage = true;
            } else {
                containsMessage = false;
            }
            if (containsMessage) {
                break;
            }
        }
        return containsMessage;
    }

    private List<UIMessage> toUIMessageList(List<Message> messages) {
        List<UIMessage> uiMessageList = new ArrayList<>();
        for (Message message : messages) {
            if (!containMessage(message))
                uiMessageList.add(mConversationStrategy.getUIMessage(message));
        }
        return uiMessageList;
    }

    private void addHistoryMessageListToListView(final boolean hasMore, int scrollMode, List<Message> messages) {
        if (messages != null && messages.size() > 0) {
            // Sorts ascending by received time before the messages are prepended, so that the
            // oldest message ends up first. Returning the sign instead of the raw difference
            // avoids int overflow on long timestamps.
            Collections.sort(messages, new Comparator<Message>() {
                @Override
                public int compare(Message o1, Message o2) {
                    long offset = o1.getReceivedTime() - o2.getReceivedTime();
                    return offset > 0 ? 1 : offset == 0 ? 0 : -1;
                }
            });
            final List<UIMessage> uiMessageList = toUIMessageList(messages);
            if (uiMessageList != null && !uiMessageList.isEmpty()) {
                addHistoryMessages(uiMessageList, mDataChangedCallback);

                // In bottom mode the list only follows to the end if it was already there; other
                // modes jump to the end first, and the specific scroll below then repositions it.
                if (SCROLL_MODE_BOTTOM == scrollMode) {
                    mRefreshRecyclerView.scrollToBottomIfLastVisible();
                } else {
                    mRefreshRecyclerView.scrollToBottom();
                }
                mListAdapter.notifyDataSetChanged();

                // A pending mention target from getLastMentionedMessageId takes precedence over
                // the scroll mode, and it is consumed only once.
                if (mLastMentionMsgId > 0) {
                    int position = mListAdapter.findPosition(mLastMentionMsgId);
                    mRefreshRecyclerView.smoothScrollToPosition(position);
                    mLastMentionMsgId = 0;
                } else if (SCROLL_MODE_TOP == scrollMode) {
                    mRefreshRecyclerView.scrollToPosition(0);
                } else if (SCROLL_MODE_BOTTOM == scrollMode) {
                    mRefreshRecyclerView.scrollToPosition(mRefreshRecyclerView.getCount());
                } else {
                    // Normal mode, used for pull-to-refresh, keeps the view near where the old top
                    // was: after inserting 30 older messages it scrolls to position 31.
                    mRefreshRecyclerView.scrollToPosition(messages.size() + 1);
                }
                sendReadReceiptResponseIfNeeded(messages);
            }
        } else {
            // An empty page only ends the refresh animation and leaves the list and scroll
            // unchanged.
            mRefreshRecyclerView.onRefreshComplete(hasMore);
        }
        // Runs whether or not anything was loaded, so an empty conversation can be seeded with the
        // strategy's initial message.
        if (mListAdapter.getCount() == 0) {
            onMessageEmpty();
        }
    }

    protected void scrollToBottom() {
        mRefreshRecyclerView.scrollToBottom();
        mRefreshRecyclerView.smoothScrollToPosition(mRefreshRecyclerView.getCount());
    }


    private void loadHistoryMessage(final int count, final int scrollMode) {
        if (!mConversationStrategy.shouldLoadHistoryMessages()) {
            // Refresh is completed with "no more" so that the pull indicator does not stay
            // spinning.
            mRefreshRecyclerView.onRefreshComplete(false);
            return;
        }

        mConversationStrategy.loadHistoryMessage(count, new IHistoryMessageResultCallback<List<Message>>() {
            @Override
            public void onResult(boolean hasMore, List<Message> messages) {
                Logger.log(TAG, "loadHistoryMessage " + (messages != null ? messages.size() : 0), new Object[0]);
                // Once local history reports no more, the next pull-to-refresh switches to remote
                // history (see onRefresh).
                mHasMoreLocalMessages = hasMore;
                mRefreshRecyclerView.onRefreshComplete(hasMore);
                addHistoryMessageListToListView(hasMore, scrollMode, messages);
            }

            @Override
            public void onError() {
                // On error the refresh completes with "has more" set to true, so the user can pull
                // again.
                mRefreshRecyclerView.onRefreshComplete(true);
            }
        });
    }

    private void loadRemoteHistoryMessages(int count) {
        if (!mConversationStrategy.shouldLoadRemoteHistoryMessages()) {
            mRefreshRecyclerView.onRefreshComplete(false);
            return;
        }

        mConversationStrategy.loadRemoteHistoryMessages(count, new IHistoryMessageResultCallback<List<Message>>() {
            @Override
            public void onResult(boolean hasMore, List<Message> messages) {
                Logger.log(TAG, "loadRemoteHistoryMessages " + (messages == null ? 0 : messages.size()), new Object[0]);
                mRefreshRecyclerView.onRefreshComplete(hasMore);
                addHistoryMessageListToListView(hasMore, SCROLL_MODE_NORMAL, messages);
            }

            @Override
            public void onError() {
                mRefreshRecyclerView.onRefreshComplete(true);
            }
        });
    }

    private void onMessageEmpty() {
        MessageContent messageContent = mConversationStrategy.getInitMessageForEmptyMessage();
        if (messageContent != null) {
            RongIM.getInstance().insertMessage(getConversationType(), getTargetId(), RongIM.getInstance().getCurrentUserId(), messageContent, null);
        }
    }

    private void getLastMentionedMessageId(Conversation.ConversationType conversationType, String targetId) {
        RongIMClient.getInstance().getUnreadMentionedMessages(conversationType, targetId, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && messages.size() > 0) {
                    // Takes the first unread mentioned message. If it is not yet in the adapter,
                    // the id is kept and consumed by addHistoryMessageListToListView once the
                    // message loads.
                    mLastMentionMsgId = messages.get(0).getMessageId();
                    int position = mListAdapter.findPosition(mLastMentionMsgId);
                    Logger.log(TAG, "getLastMentionedMessageId " + mLastMentionMsgId + " " + position, new Object[0]);

                    if (mLastMentionMsgId > 0 && position >= 0) {
                        mRefreshRecyclerView.smoothScrollToPosition(position);
                        mLastMentionMsgId = 0;
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private void sendReadReceiptResponseIfNeeded(List<Message> messages) {
        if (!enableReadReceipt()) {
            return;
        }

        List<Message> messageList = new ArrayList<>();

        for (Message msg : messages) {
            ReadReceiptInfo readReceiptInfo = msg.getReadReceiptInfo();
            // Only messages that request a receipt and have not been answered yet are collected;
            // all of them are answered in one call.
            if (readReceiptInfo != null && readReceiptInfo.isReadReceiptMessage() && !readReceiptInfo.hasRespond()) {
                messageList.add(msg);
            }
        }
        if (messageList.size() > 0) {
            RongIMClient.getInstance().sendReadReceiptResponse(mConversationType, mConversationStrategy.getCurrentTargetId(), messageList, null);
        }
    }

    @Override
    public void onExtensionExpanded(int h) {
        mRefreshRecyclerView.scrollToBottom();
    }

    @Override
    public void onExtensionCollapsed() {

    }

    @Override
    public Handler getAttachHandler() {
        return getHandler();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    protected View getBottomView() {
        return null;
    }

    public void onReadReceiptStateClick(Message message) {

    }

    public boolean onResendItemClick(Message message) {
        return false;
    }

    protected void beforeMessageAdd(int position) {
        Logger.log(TAG, "beforeMessageAdd:" + position, new Object[0]);
    }

    protected void afterMessageAdd(int position) {
        Logger.log(TAG, "afterMessageAdd:" + position, new Object[0]);
    }

    protected void beforeMessageDelete(int position) {
        Logger.log(TAG, "beforeMessageDelete:" + position, new Object[0]);
    }

    protected void afterMessageDelete(int position) {
        Logger.log(TAG, "afterMessageDelete:" + position, new Object[0]);
    }

    protected void add(UIMessage item, MessageChangedListener listener) {
        int position = mListAdapter.getCount();
        beforeMessageAdd(position);
        mListAdapter.addData(item);
        // The hooks are given the count before and after, not the insert position.
        afterMessageAdd(mListAdapter.getCount());
        if (listener != null)
            listener.onMessageChanged();
    }


    protected void addHistoryMessages(List<UIMessage> items, MessageChangedListener listener) {
        int position = mListAdapter.getCount();
        beforeMessageAdd(position);
        // History is inserted at index 0, ahead of the existing rows.
        mListAdapter.addData(0, items);
        afterMessageAdd(mListAdapter.getCount());
        if (listener != null)
            listener.onMessageChanged();
    }


    private void remove(int position, MessageChangedListener listener) {
        // The hooks are given list sizes, not the removed position.
        beforeMessageDelete(mListAdapter.getCount());
        mListAdapter.remove(position);
        afterMessageDelete(mListAdapter.getCount());
        if (listener != null)
            listener.onMessageChanged();
    }

    public void setListener(ConversationFragment.VkListener vkListener) {
        mVkListener = vkListener;
    }

    public void showTopNotice(String content, final OnTopNoticeListener listener) {
        if (topNoticeView != null && topNoticeTextView != null) {
            topNoticeView.setVisibility(View.VISIBLE);
            topNoticeTextView.setText(content);
            // Each call replaces the close listener, so only the most recent listener is told when
            // the notice closes.
            topNoticeRightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideTopNotice();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
        }
    }

    public void hideTopNotice() {
        if (topNoticeView != null) {
            topNoticeView.setVisibility(View.GONE);
        }
    }


    public interface VkListener {
        void onDataChanged(UserInfo info);

        void onDataChanged(Group group);

        void onMessageChanged(Message message);
    }


    private MessageChangedListener mDataChangedCallback = new MessageChangedListener() {
        @Override
        public void onMessageChanged() {

        }
    };

    /**
     * 消息监听改变数据的
     */
    public interface MessageChangedListener {
        void onMessageChanged();
    }
}
