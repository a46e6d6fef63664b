/*
 * Shows a chat with the keeper inside content_frameLayout, or an error panel that explains why no
 * chat can be shown and offers a matching action. When the view is set up, the fragment asks
 * KeeperManager to refresh the keeper cache and ImModel to load, and later reacts to EventBus
 * events. A KeeperCacheUpdatedEvent with a changed IM list drives refreshView. refreshView first
 * checks the user's identity code, then the IM connection, butler and target id, and otherwise
 * binds the header and opens a KeeperConversationFragment when the target or conversation type
 * changed. The visible/invisible callbacks register the keeper conversations as visible with
 * RongContext, reset their unread counts and forward to the child fragment, while three flags
 * coordinate markConversationReady.
 */
package com.aldemex.activity.module.keeper;

import android.net.Uri;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.ui.PageTipUtil;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.home.MainActivity;
import com.aldemex.activity.module.im.ImModel;
import com.aldemex.activity.module.keeper.model.KeeperModel;
import com.aldemex.activity.module.keeper.model.apiservice.KeeperApiService;
import com.aldemex.activity.module.property.task.TaskListAct;
import com.aldemex.activity.module.user.mine.BuildingSelectAct;
import com.aldemex.activity.module.user.register.IntegrateRegisterActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.util.VkSPUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainActivity.IMainTab. The overrides setSelected, onVisibilityChanged and onKeyDown2
 * feed tab-level signals into the same visible/invisible and back-key handling.
 */
public class KeeperFragment extends BaseCommonFragment implements MainActivity.IMainTab {

    /**
     * The view fields below are assigned by ButterKnife.bind in initViewsAndEvents, through
     * KeeperFragment_ViewBinding, and are cleared again on unbind. Handlers that touch them assume
     * the view is bound.
     */
    @BindView(R.id.top_rl)
    RelativeLayout mTopRl;
    @BindView(R.id.tip_view)
    View mTipView;
    @BindView(R.id.content_frameLayout)
    FrameLayout mContentFrameLayout;
    @BindView(R.id.title_view)
    LinearLayout mTitleView;
    @BindView(R.id.keeper_name_tv)
    TextView mKeeperNameTv;
    @BindView(R.id.readable_house_name_tv)
    TextView mReadableHouseNameTv;
    @BindView(R.id.keeper_list_rl)
    RelativeLayout mKeeperListRl;
    @BindView(R.id.keeper_unread_message_icon_iv)
    ImageView mKeeperUnreadMessageIconIv;
    @BindView(R.id.task_list_iv)
    ImageView mTaskListIv;
    @BindView(R.id.error_desc_tv)
    TextView mErrorDescTv;
    @BindView(R.id.error_btn_tv)
    TextView errorBtnTv;
    @BindView(R.id.error_ll)
    LinearLayout errorLl;
    @BindView(R.id.no_keeper_title_ll)
    LinearLayout mNoKeeperLayout;
    @BindView(R.id.error_iv)
    ImageView mErrorIv;

    /**
     * Error text that refreshView receives when the IM connection status changes before any
     * conversation fragment exists. It starts as null.
     */
    private String lastErrorMessage = null;

    public static KeeperFragment newInstance() {
        KeeperFragment fragment = new KeeperFragment();
        return fragment;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.keeper_im;
    }

    /**
     * conversationLoaded is set once in markConversationReady. visible follows onUserVisible and
     * onUserInvisible. visibilityHandled makes markConversationReady act at most once until
     * initViewsAndEvents resets it.
     */
    private boolean conversationLoaded = false;
    private boolean visible = false;
    private boolean visibilityHandled = false;

    @Override
    public void initViewsAndEvents() {
        // Views are bound before any loading starts, because the event handlers that react to the
        // load write straight into these views.
        ButterKnife.bind(this, getView());
        // The flags are reset on each view setup, so a rebuilt view gets a fresh
        // markConversationReady pass.
        conversationLoaded = false;
        visible = false;
        visibilityHandled = false;

        loadKeeperData();
    }

    private void loadKeeperData() {
        // No listener is passed here, unlike the event handlers, which pass this fragment. The
        // true flag matches every other refresh call in this class.
        KeeperManager.getInstance().refreshKeeperCache(null, true);
        ImModel.getInstance().load(this, false);
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }


    /**
     * A first visible call with a bound tip view shows the page tip and forces refreshView(true,
     * 0, null), so the layout is chosen even before any cache event arrives. With code 0 this ends
     * in the identity panel, the refresh panel or the chat.
     */
    @Override
    public void onUserVisible(boolean isFirstVisible) {
        Logger.log("KeeperFragment", "onUserVisible isFirstVisible=" + isFirstVisible);
        visible = true;
        if (isFirstVisible && mTipView != null) {
            PageTipUtil.showPageTip(getClass(), mTipView);
            refreshView(true, 0, null);
        }

        markConversationReady();

        // All visible conversations are cleared first, so only the conversations ImModel currently
        // holds stay registered. Their unread counts are set to 0 while the tab is on screen.
        RongContext.getInstance().unregisterAllVisibleConversation();
        for (ConversationInfo conversationInfo: ImModel.getInstance().getConversationInfos()) {
            RongContext.getInstance().registerVisibleConversation(conversationInfo.getTargetId(), conversationInfo.getConversationType());
            ImModel.getInstance().setUnreadCount(conversationInfo.getTargetId(), conversationInfo.getConversationType(), 0);
        }

        if (conversationFragment != null) {
            conversationFragment.onUserVisible(isFirstVisible);
        }
    }

    @Override
    public void onUserInvisible(boolean isFirstInvisible) {
        // Each conversation is unregistered and its unread count is zeroed once more as the tab is
        // hidden. The child fragment then gets the same call.
        Logger.log("KeeperFragment", "onUserInvisible onUserInvisible=" + isFirstInvisible);
        visible = false;

        for (ConversationInfo conversationInfo: ImModel.getInstance().getConversationInfos()) {
            if(RongContext.getInstance() != null){
                RongContext.getInstance().unregisterVisibleConversation(conversationInfo.getTargetId(), conversationInfo.getConversationType());
            }
            ImModel.getInstance().setUnreadCount(conversationInfo.getTargetId(), conversationInfo.getConversationType(), 0);
        }

        if (conversationFragment != null) {
            conversationFragment.onUserInvisible(isFirstInvisible);
        }
    }

    @Override
    public void onReselect() {
    }

    /**
     * Only selection acts, and it is treated as a first visible call. Each setSelected(true)
     * therefore shows the tip and reruns refreshView when mTipView is bound.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            onUserVisible(true);
        }
    }

    /**
     * This forwards to onUserInvisible when visibleToUser is false, and to onUserVisible when it
     * turns true again.
     */
    @Override
    public void onVisibilityChanged(boolean visibleToUser) {
        // Showing again passes isFirstVisible as false, so onUserVisible skips the tip and the
        // forced refreshView and only re-registers conversations and forwards the call.
        if (!visibleToUser) {
            onUserInvisible(true);
        } else {
            onUserVisible(false);
        }
    }

    @Override
    public boolean onKeyDown2(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is checked. It collapses an expanded input
        // extension and consumes the key; otherwise false leaves back handling to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (conversationFragment != null && conversationFragment.isExtensionExpanded()) {
                conversationFragment.collapseExtension();
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a conversation fragment, a visible tab and no earlier pass. It is called from both
     * onUserVisible and openConversation, so whichever of the two comes last completes it.
     */
    private void markConversationReady() {
        if (conversationFragment == null || !visible || visibilityHandled) {
            return;
        }
        visibilityHandled = true;
        if (!conversationLoaded) {
            conversationLoaded = true;
        }
    }

    // The notice shows again on a new day, or while it has not been closed
    private boolean shouldShowTopNotice() {
        // With nothing stored, the status defaults to true and the notice shows. If it was closed
        // at 09:00 and is checked at 18:00 the same day, false || false hides it. The next day the
        // first operand turns true and it shows again.
        long closeTime = VkSPUtils.getInstance().getLongWithDefault("key_show_top_notice_time", -1L);
        boolean showStatus = VkSPUtils.getInstance().getBooleanWithDefault("key_show_top_notice_status", true);
        return !TimeUtil.isSameDay(closeTime, System.currentTimeMillis()) || showStatus;
    }

    /**
     * Fills the title with the keeper label and the main house name. It re-sets both click
     * listeners on each call, each one replacing the last.
     */
    private void bindHeader() {
        String nickname = KeeperModel.getInstance().getNickname();
        if (StrUtil.isEmpty(nickname)) {
            mKeeperNameTv.setText(R.string.keeper);
        } else {
            // An empty nickname leaves the keeper label alone. Otherwise the label, the dot string
            // and the nickname are joined, for example label K, dot · and nickname N give K·N.
            mKeeperNameTv.setText(String.format("%s%s%s", getString(R.string.keeper), getString(R.string.dot), nickname));
        }
        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        mReadableHouseNameTv.setText(userHouse.getReadableHouseName());

        mTaskListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActUtil.startActivityByClass(getContext(), TaskListAct.class);
            }
        });
        mKeeperListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteDispatch.getInstance().dispatch(getContext(), "zze://aldemex.com/keeper/list");
            }
        });
    }

    @Subscribe
    public void onEvent(Event.OnMainHouseChangedEvent event) {
        // Refreshes only when the user is logged in, the event reports a real main-house change,
        // and a main house exists.
        if (ZZEContext.getInstance().isLoggedIn() && event.isMainHouseChanged() && ZZEContext.getInstance().hasMainHouse()) {
            KeeperManager.getInstance().refreshKeeperCache(KeeperFragment.this, true);
        }
    }

    @Subscribe
    public void onEvent(Event.KeeperServerUpdatedEvent event) {
        String keeperImId = event.getKeeperImId();
        // Events for other keepers' IM ids are ignored.
        if (KeeperModel.getInstance().isCurrentKeeper(keeperImId)) {
            KeeperManager.getInstance().refreshKeeperCache(KeeperFragment.this, true);
        }
    }

    @Subscribe
    public void onEvent(Event.KeeperCacheUpdatedEvent event) {
        Logger.log("KeeperFragment", "KeeperCacheUpdatedEvent");
        // Refreshes only when the event reports a changed IM list, passing along the event's error
        // code and message.
        if (event.isIMListChanged()) {
            refreshView(event.isIMListChanged(), event.getErrorCode(), event.getErrorMessage());
        }
        event.getErrorCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnIMConnectionStatusChangedEvent event) {
        Logger.log("KeeperFragment", "OnIMConnectionStatusChangedEvent connectionStatus: " + event.getConnectionStatus());
        // Redraws with error code 0 only while no conversation fragment exists yet, so a failed IM
        // connection or the generic refresh panel can replace the error panel.
        if (conversationFragment == null) {
            refreshView(true, 0, lastErrorMessage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<KeeperModel.KeeperConversation> event) {
        // The list payload is not read. The keeper list entry is shown from KeeperModel's own
        // check for other keeper conversations.
        if (KeeperModel.getInstance().hasOtherKeeperConversation()) {
            mKeeperListRl.setVisibility(View.VISIBLE);
        } else {
            mKeeperListRl.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(io.rong.imkit.model.Event.ConversationUnreadEvent event) {
        // Only unread changes on keeper conversations matter. The dot hides when the keeper unread
        // total is 0 and shows for any other count.
        if (KeeperModel.isKeeper(event.getTargetId(), event.getType())) {
            int unreadCount = KeeperModel.getInstance().getKeeperUnreadCount();
            mKeeperUnreadMessageIconIv.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void refreshView(boolean imListChanged, int errorCode, String errorMessage) {
        Logger.log("KeeperFragment", "updateView");
        // Nothing is redrawn unless the caller reports a changed IM list. Every caller inside this
        // class passes true.
        if (!imListChanged) {
            return;
        }

        // Identity values -1, 99, 91, 90, 93 and 92 each show the no-keeper panel with their own
        // message and action. Any other value falls through to the IM checks below.
        int visitorButlerErrorCode = ZZEContext.getInstance().getIdentity();
        if (visitorButlerErrorCode == -1 || 
                visitorButlerErrorCode == 99 || 
                visitorButlerErrorCode == 91 || 
                visitorButlerErrorCode == 90 || 
                visitorButlerErrorCode == 93 || 
                visitorButlerErrorCode == 92) {
            mContentFrameLayout.setVisibility(View.GONE);
            mNoKeeperLayout.setVisibility(View.VISIBLE);

            errorLl.setVisibility(View.VISIBLE);
            mErrorIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_empty_dialogue));
            // Shown here and possibly hidden again further down, when no button text or listener
            // is chosen.
            errorBtnTv.setVisibility(View.VISIBLE);

            String errorMsg = null;
            String buttonText = null;
            View.OnClickListener clickListener = null;
            if (visitorButlerErrorCode == -1) {
                errorMsg = getString(R.string.auth_warn_no_register_butler_info);
                buttonText = getString(R.string.auth_warn_no_register_buterl_button);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActUtil.startLogin(getContext());
                    }
                };
            } else if (visitorButlerErrorCode == 99) {
                errorMsg = getString(R.string.auth_warn_visitor_register_butler_info);
                buttonText = getString(R.string.auth_warn_visitor_register_butler_button);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
                        if (userHouse != null) {
                            BuildingSelectAct.launch(getActivity(), userHouse.cityName, userHouse.projectName, userHouse.projectCode);
                        } else {
                            ToastUtils.getInstance().show(R.string.unknown_error);
                        }
                    }
                };
            } else if (visitorButlerErrorCode == 91) {
                errorMsg = getString(R.string.auth_warn_follower_register_butler_info);
                buttonText = getString(R.string.auth_warn_follower_register_butler_button);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
                        if (userHouse != null) {
                            BuildingSelectAct.launch(getActivity(), userHouse.cityName, userHouse.projectName, userHouse.projectCode);
                        } else {
                            ToastUtils.getInstance().show(R.string.unknown_error);
                        }
                    }
                };
            } else if (visitorButlerErrorCode == 90) {
                errorMsg = getString(R.string.auth_warn_authing_register_info);
                buttonText = getString(R.string.auth_warn_authing_register_button);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthWarnManager.showAuthWarn(getActivity());
                    }
                };
            } else if (visitorButlerErrorCode == 93) {
                errorMsg = getString(R.string.auth_warn_butler_household_no_auth);
                buttonText = getString(R.string.goto_confirm);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActUtil.startActivityByClass(getContext(), IntegrateRegisterActivity.class);
                    }
                };
            } else if (visitorButlerErrorCode == 92) {
                // Value 92 sets only a message. With no listener, the button is hidden below.
                errorMsg = getString(R.string.auth_warn_butler_household_authing);
            }
            mErrorDescTv.setText(errorMsg);
            // The button appears only when both a listener and non-empty text were chosen.
            if (clickListener != null && !StrUtil.isEmpty(buttonText)) {
                errorBtnTv.setVisibility(View.VISIBLE);
                errorBtnTv.setText(buttonText);
                errorBtnTv.setOnClickListener(clickListener);
            } else {
                errorBtnTv.setVisibility(View.GONE);
            }
            return;
        }

        // Second tier: a failed IM connection, no butler, or an empty target id each keep the chat
        // hidden.
        if (ImModel.getInstance().isConnectFailed() || !KeeperModel.getInstance().hasButler() || StrUtil.isEmpty(ImModel.getInstance().getTargetId())) {
            mContentFrameLayout.setVisibility(View.GONE);
            mNoKeeperLayout.setVisibility(View.VISIBLE);

            errorLl.setVisibility(View.VISIBLE);
            mErrorIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_empty_dialogue));

            // A connection failure takes precedence over the error code. Codes 285 and 286 show
            // the server message with no button, and 281 offers to apply. Any other code,
            // including the 0 sent by onUserVisible, shows a refresh button with the no-internet
            // icon.
            if (ImModel.getInstance().isConnectFailed()) {
                errorBtnTv.setVisibility(View.VISIBLE);
                errorBtnTv.setText(R.string.warn_im_connect_error_button);
                mErrorDescTv.setText(R.string.warn_im_connect_error_info);
                errorBtnTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImModel.getInstance().reconnect(KeeperFragment.this);
                    }
                });
            } else if (errorCode == 285) {
                errorBtnTv.setVisibility(View.GONE);
                mErrorDescTv.setText(errorMessage);
            } else if (errorCode == 281) {
                errorBtnTv.setVisibility(View.VISIBLE);
                errorBtnTv.setText(R.string.auth_warn_no_butler_to_apply);
                mErrorDescTv.setText(errorMessage);
                errorBtnTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyForButler();
                    }
                });
            } else if (errorCode == 286) {
                errorBtnTv.setVisibility(View.GONE);
                mErrorDescTv.setText(errorMessage);
            } else {
                mErrorDescTv.setText(R.string.butler_no_butler_im);
                errorBtnTv.setVisibility(View.VISIBLE);
                errorBtnTv.setText(R.string.refresh);
                mErrorIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_error_nointernet));
                errorBtnTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeeperManager.getInstance().refreshKeeperCache(KeeperFragment.this, true);
                    }
                });
            }
        } else {
            // Success path: the chat container is shown and the header is rebound on every redraw.
            // The conversation is reopened only when needsReload finds a change.
            mContentFrameLayout.setVisibility(View.VISIBLE);
            mNoKeeperLayout.setVisibility(View.GONE);
            errorLl.setVisibility(View.GONE);
            mErrorIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_empty_dialogue));
            bindHeader();
            Conversation.ConversationType conversationType = ImModel.getInstance().getConversationType();
            String targetId = ImModel.getInstance().getTargetId();
            if (!needsReload(conversationType, targetId)) return;
            openConversation(conversationType, targetId);
        }
    }

    /**
     * Remember what is currently open, so needsReload can compare against it.
     */
    private KeeperConversationFragment conversationFragment;
    private String targetId;
    private Conversation.ConversationType conversationType;

    /**
     * Returns true when no fragment exists, when a non-empty target id differs, or when a non-null
     * type differs. Say "a" is open; "b" reloads, while "" or null checks only the type.
     */
    private boolean needsReload(Conversation.ConversationType conversationType, String targetId) {
        if (conversationFragment == null) {
            return true;
        }
        if (!StrUtil.isEmpty(targetId) && !targetId.equals(this.targetId)) {
            return true;
        }
        if (conversationType != null && !conversationType.equals(this.conversationType)) {
            return true;
        }
        return false;
    }

    private void openConversation(Conversation.ConversationType conversationType, String targetId) {
        this.targetId = targetId;
        this.conversationType = conversationType;

        // Both the target id and the token come from ImModel. If either is null, a toast is shown
        // and no fragment is created.
        String uid = ImModel.getInstance().getTargetId();
        String token = ImModel.getInstance().getToken();
        if (uid == null || token == null) {
            ToastUtils.getInstance().show("与管家聊天发生错误，请关闭app重试");
            return;
        }

        // A new child fragment is built on each open. Once its view is ready, the callback shows
        // the top notice if shouldShowTopNotice allows it.
        conversationFragment = new KeeperConversationFragment();
        conversationFragment.setCallback(new KeeperConversationFragment.Callback() {
            @Override
            public void onViewReady2() {
                if (shouldShowTopNotice() && conversationFragment != null) {
                    conversationFragment.showTopNotice("管家你好是一个具备服务监督机制的沟通渠道，为了保障你的利益，这些信息将被记录", new KeeperConversationFragment.OnTopNoticeListener() {
                        @Override
                        public void onClose() {
                            // The close time and a false status are stored together, so
                            // shouldShowTopNotice keeps the notice hidden for the rest of that
                            // day.
                            VkSPUtils.getInstance().putLong("key_show_top_notice_time", System.currentTimeMillis());
                            VkSPUtils.getInstance().putBoolean("key_show_top_notice_status", false);
                        }
                    });
                }
            }

            @Override
            public void onExtensionShown() { }

            @Override
            public void onExtensionHidden() { }
        });
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        // The activity's support fragment manager is used, with this fragment's
        // content_frameLayout as the container.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The fragment replaces whatever the container holds and is committed, so a reopen leaves
        // only the new instance.
        transaction.replace(R.id.content_frameLayout, conversationFragment);
        // commit schedules the transaction. markConversationReady then runs because
        // conversationFragment is already assigned, so it waits only on visibility.
        transaction.commit();
        markConversationReady();
    }

    /**
     * Sends the apply request through mRxManager. On success the result is cast to
     * HttpResult<Object> and a confirmation dialog is shown. onFail has an empty body, so a failed
     * request shows nothing.
     */
    private void applyForButler() {
        KeeperApiService aplicationService = HttpManager.getInstance().create(KeeperApiService.class);
        mRxManager.add(aplicationService.applyButler(), new RxSubscriber() {

            @Override
            protected void onSuccess(Object objectHttpResult) {
                HttpResult<Object> result = (HttpResult<Object>) objectHttpResult;
                showApplySuccessDialog(result);
            }

            @Override
            protected void onFail(Throwable e) {

            }

            protected void showApplySuccessDialog(HttpResult<Object> body) {
                // The dialog uses a NullCallback with only a confirm text, and the HttpResult body
                // is not read.
                DialogUtil.Param param = new DialogUtil.Param(getContext(), new DialogUtil.NullCallback());
                param.withTitle("提交成功");
                param.withMessage("管家会尽快与你取得联系");
                param.withConfirmText("知道了");
                DialogUtil.showParamDialog(param);

            }
        });
    }
}
