/*
 * Shows the chat with the user's assigned butler as a main-screen tab, or an error panel when the
 * user's auth status, the IM connection or the butler lookup does not allow chatting. When the
 * views are built, butler data and bot preferences are requested, and the EventBus handlers for
 * butler updates, main-house changes and IM connection changes all feed updateView. updateView
 * picks an error panel or, on success, fills the header and embeds a ButlerConversationFragment
 * for the butler's target id. The tab visibility callbacks register the known conversations as
 * visible and clear their unread counts. checkConversationReady ties the two paths together, so
 * the one-time bot prompt runs once both a conversation fragment exists and the tab is visible,
 * whichever happens second.
 */
package com.aldemex.activity.module.im;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.common.apiservice.ButlerApiService;
import com.aldemex.activity.common.http.response.BotPref;
import com.aldemex.activity.common.http.response.UserHouse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.PageTipUtil;
import com.aldemex.activity.data.manager.AuthWarnManager;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.property.task.ButlerModel;
import com.aldemex.activity.module.property.task.TaskListAct;
import com.aldemex.activity.module.user.mine.BuildingSelectAct;
import com.aldemex.activity.module.user.register.IntegrateRegisterActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.activity.utils.VkSPUtils;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.base.BaseLazyFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ConversationInfo;
import io.rong.imlib.model.Conversation;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ButlerFragment extends BaseLazyFragment implements MainActivity.IMainTab {

    /**
     * Anchor view for the page tip shown the first time the tab becomes visible.
     */
    @BindView(R.id.top_rl)
    RelativeLayout mTopRl;

    /**
     * Container that the conversation fragment replaces into; it is hidden whenever the error
     * panel is shown.
     */
    @BindView(R.id.contentFrameLayout)
    FrameLayout contentFrameLayout;

    /**
     * Title bar holding the butler name, the project name and the task-list icon; it is hidden
     * together with the content on every error path.
     */
    @BindView(R.id.titleView)
    LinearLayout titleView;
    /**
     * Text comes from updateHeader; its size switches to 18 while the input extension is open and
     * back to 28 when it closes.
     */
    @BindView(R.id.butlerNameTextView)
    TextView butlerNameTextView;
    /**
     * Shows the main house's whole name; it is gone when there is no house, when the name is
     * empty, or while the extension panel is open.
     */
    @BindView(R.id.projectTextView)
    TextView projectTextView;
    /**
     * Its click listener opens the task list and is set again on every updateHeader call.
     */
    @BindView(R.id.titleRightImageView)
    ImageView titleRightImageView;

    /**
     * 错误视图
     */

    @BindView(R.id.errorDetailTextView)
    TextView errorDetailTextView;
    /**
     * Text, visibility and listener are rewritten by each error branch of updateView, so a stale
     * action never survives a switch between error states.
     */
    @BindView(R.id.errorButtonTextView)
    TextView errorButtonTextView;
    /**
     * Shown in place of the title bar and content on every error path.
     */
    @BindView(R.id.errorLinearLayout)
    LinearLayout errorLinearLayout;

    /**
     * Stays null until openConversation succeeds; while null, needsConversationReload forces a
     * load and the IM connection handler keeps re-running updateView.
     */
    ButlerConversationFragment conversationFragment;

    /**
     * Target and type of the conversation last opened, compared by needsConversationReload to
     * detect a butler change.
     */
    private String targetId;
    private Conversation.ConversationType conversationType;

    /**
     * Set true on the first onResume and not reset anywhere in this class.
     */
    private boolean resumed = false;

    /**
     * Not assigned anywhere in this class; updateView's parameters share these names and shadow
     * them, so the connection-status handler passes 0 and null.
     */
    private int errorCode = 0;
    private String errorMessage = null;

    /**
     * Guard flags for checkConversationReady; all three are reset when the views are rebuilt.
     */
    private boolean botNoticeShown;
    private boolean userVisible;
    private boolean initialized;

    public static ButlerFragment newInstance() {
        return new ButlerFragment();
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.butler_im;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Resetting the flags lets the bot prompt be evaluated again for a freshly built view.
        botNoticeShown = false;
        userVisible = false;
        initialized = false;
        loadButlerData();
    }

    private void loadButlerData() {
        // No interactor view is passed, so this call does not redraw the screen itself; the
        // first-visible call and the EventBus handlers drive updateView.
        ButlerModel.getInstance().fetchButler((IInteractorView) null, true);
        // Loading the bot preference early gives showBotEnableDialog a value to read; if it has
        // not arrived yet getBotPref2 may be null and the dialog is shown anyway.
        ButlerModel.getInstance().fetchBotPref(null, mRxManager);
    }

    @Override
    protected void onUserVisible(boolean isFirstVisible) {
        Logger.log("ButlerFragment", "onUserVisible isFirstVisible=" + isFirstVisible);
        userVisible = true;
        if (isFirstVisible) {
            // First display draws the screen with changed=true, error code 0 and no message, so
            // until a butler event arrives any butler error falls to the generic refresh branch.
            PageTipUtil.showPageTip(getClass(), mTopRl);
            updateView(true, 0, null);
        }
        // Runs the bot prompt now if the conversation fragment was opened before the tab became
        // visible.
        checkConversationReady();
        // Each known conversation is marked visible and has its unread count set to zero while the
        // tab is shown.
        for (ConversationInfo info : ImModel.getInstance().getConversationInfos()) {
            RongContext.getInstance().registerVisibleConversation(info.getTargetId(), info.getConversationType());
            // 将当前的会话设置已读
            ImModel.getInstance().setUnreadCount(info.getTargetId(), info
                    .getConversationType(), 0);
        }
        // Null until a conversation has been opened; the flag is forwarded so the child can tell
        // the first show from later ones.
        if (conversationFragment != null) {
            conversationFragment.enableLayoutListening(isFirstVisible);
        }
    }

    @Override
    protected void onUserInvisible(boolean isFirstInvisible) {
        Logger.log("ButlerFragment", "onUserInvisible isFirstInvisible=" + isFirstInvisible);
        userVisible = false;
        // Reverses the registrations made in onUserVisible; only this loop checks RongContext for
        // null.
        for (ConversationInfo info : ImModel.getInstance().getConversationInfos()) {
            if (RongContext.getInstance() != null) {
                RongContext.getInstance().unregisterVisibleConversation(info.getTargetId(), info
                        .getConversationType());
            }
        }
        if (conversationFragment != null) {
            conversationFragment.disableLayoutListening(isFirstInvisible);
        }
    }

    @Override
    public void onTabVisible() {
        Logger.log("ButlerFragment", "onResumeWhenCurrent");
        if (resumed) {
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // A first back press collapses an open input extension and is consumed by returning true;
        // any other key, a repeated press or a closed extension returns false so the caller
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (conversationFragment != null && conversationFragment.isExtensionExpanded()) {
                conversationFragment.collapseExtension();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("ButlerFragment", "onResume");
        resumed = true;
    }

    /**
     * Called from onUserVisible and from openConversation, so the bot prompt runs once both
     * conditions hold, in either order; initialized keeps it to one run until the views are
     * rebuilt.
     */
    private void checkConversationReady() {
        if (conversationFragment != null && userVisible && !initialized) {
            initialized = true;
            initBotNotice();
            if (!botNoticeShown) {
                botNoticeShown = true;
            }
        }
    }

    /**
     * True when the notice has never been closed today or the status flag is still set. With the
     * defaults (time -1, status true) it is shown. After a close at 10:00, status is false and the
     * time is today, so it is hidden for the rest of that day; the next day isSameDay fails and it
     * is shown again.
     */
    private boolean shouldShowTopNotice() {
        long timeInMillis = VkSPUtils.getInstance().getLong("key_show_top_notice_time", -1L);
        boolean shownTopNotice = VkSPUtils.getInstance().getBoolean("key_show_top_notice_status", true);
        return (!TimeUtil.isSameDay(timeInMillis, System.currentTimeMillis()) || shownTopNotice);
    }

    private void initBotNotice() {
        showBotEnableDialog();
    }

    /**
     * The stored key defaults to true, so on the first run the dialog appears when the bot
     * preference is missing or disabled. Confirming sends an update that enables the bot;
     * cancelling does nothing.
     */
    private void showBotEnableDialog() {
        Boolean showBotNotice = VkSPUtils.getInstance()
                .getBoolean("key_show_bot_notice", true);
        if (showBotNotice) {
            BotPref pref = ButlerModel.getInstance().getBotPref2();
            if (pref == null || !pref.bot_enabled) {
                DialogUtil.showTwoButtonDialog(getContext(), getString(R.string.dialog_bot_enable_title), getString(R.string.dialog_bot_enable_message), getString(R.string.dialog_bot_enable_button_positive), getString(R.string.dialog_bot_enable_button_negative), new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String s) {
                        ButlerModel.getInstance().updateBotPref(ButlerFragment.this, mRxManager, true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            // Written false even when no dialog was needed, so the prompt is decided at most once
            // for the stored preferences.
            VkSPUtils.getInstance().putBoolean("key_show_bot_notice", false);
        }
    }

    private void updateHeader() {
        // With an empty nickname the title is just the butler label; otherwise it is label, dot,
        // nickname, e.g. nickname "Li" gives the label, the dot string, then "Li".
        String butlerName = ButlerModel.getInstance().getNickname();
        if (StrUtil.isEmpty((CharSequence) butlerName)) {
            butlerNameTextView.setText(R.string.butler);
        } else {
            butlerNameTextView.setText(String.format("%s%s%s",
                    getString(R.string.butler),
                    getString(R.string.dot),
                    butlerName
            ));
        }

        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
        // Same visibility rule the extension-hidden callback uses when it restores the project
        // name.
        if (userHouse != null && !StrUtil.isEmpty((CharSequence) userHouse.getWholeName())) {
            projectTextView.setVisibility(View.VISIBLE);
            projectTextView.setText(userHouse.getWholeName());
        } else {
            projectTextView.setVisibility(View.GONE);
        }

        titleRightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActUtil.startActivityOf(getContext(), TaskListAct.class);
            }
        });
    }

    @Subscribe
    public void onEvent(Event.OnMainHouseChangedEvent event) {
        if (ZZEContext.getInstance().isLoggedIn()) {
            if (event.isMainHouseChanged() && ZZEContext.getInstance().hasHouse()) {
                // reload required
                ButlerModel.getInstance().fetchButler(this, true);
            }
        }
    }

    @Subscribe
    public void onEvent(Event.OnButlerUpdatedEvent event) {
        Logger.log("ButlerFragment", "OnButlerUpdatedEvent");
        // Events with isChanged false are dropped here, and updateView would ignore them anyway.
        if (event.isChanged()) {
            updateView(event.isChanged(), event.getErrorCode(), event.getErrorMessage());
        }
    }

    /**
     * Delivered on the main thread because updateView touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.OnIMConnectionStatusChangedEvent event) {
        Logger.log("ButlerFragment", "OnIMConnectionStatusChangedEvent "
                + "connectionStatus: " + event.getConnectionStatus());
        // Once a conversation is open, connection changes no longer redraw this screen.
        if (conversationFragment == null) {
            updateView(true, errorCode, errorMessage);
        }
    }

    /**
     * The current conversation reference and target are kept, so on the success path a new
     * conversation fragment is added only when needsConversationReload finds the target changed.
     */
    private void updateView(boolean changed, int errorCode, String errorMessage) {
        Logger.log("ButlerFragment", "updateView");
        // Nothing is redrawn when the caller reports no change.
        if (!changed) return;
        // Statuses -1, 99, 91, 90, 92 and 93 each get their own error text; any other status goes
        // on to the IM and butler checks.
        int userAuthStatus = ZZEContext.getInstance().getUserAuthStatus();
        // 认证失败，显示错误页面
        if (userAuthStatus == -1
                || userAuthStatus == 99
                || userAuthStatus == 91
                || userAuthStatus == 90
                || userAuthStatus == 92
                || userAuthStatus == 93) {
            titleView.setVisibility(View.GONE);
            contentFrameLayout.setVisibility(View.GONE);
            errorLinearLayout.setVisibility(View.VISIBLE);

            String buttonText = null;
            String error = null;
            View.OnClickListener clickListener = null;

            // Made visible first and hidden again below when a branch supplies no action.
            errorButtonTextView.setVisibility(View.VISIBLE);
            if (userAuthStatus == -1) {
                error = getString(R.string.auth_warn_no_register_butler_info);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActUtil.startWelcomeScreenDefault(getContext());
                    }
                };
                buttonText = getString(R.string.auth_warn_no_register_buterl_button);
            } else if (userAuthStatus == 99) {
                error = getString(R.string.auth_warn_visitor_register_butler_info);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The house is read at click time, not when the panel is built, so a later
                        // main-house change is picked up.
                        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
                        if (userHouse == null) {
                            ToastUtils.getInstance().showToast(R.string.unknown_error);
                            return;
                        }
                        BuildingSelectAct.start(getActivity(), userHouse.cityName, userHouse.projectName, userHouse.projectCode);
                    }
                };
                buttonText = getString(R.string.auth_warn_visitor_register_butler_button);
            } else if (userAuthStatus == 91) {
                error = getString(R.string.auth_warn_follower_register_butler_info);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
                        if (userHouse == null) {
                            ToastUtils.getInstance().showToast(R.string.unknown_error);
                            return;
                        }
                        BuildingSelectAct.start(getActivity(), userHouse.cityName, userHouse.projectName, userHouse.projectCode);
                    }
                };
                buttonText = getString(R.string.auth_warn_follower_register_butler_button);

            } else if (userAuthStatus == 90) {
                error = getString(R.string.auth_warn_authing_register_info);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuthWarnManager.shareToInvite(getActivity());
                    }
                };
                buttonText = getString(R.string.auth_warn_authing_register_button);
            } else if (userAuthStatus == 93) {
                error = getString(R.string.auth_warn_butler_household_no_auth);
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActUtil.startActivityOf(getContext(), IntegrateRegisterActivity.class);
                    }
                };
                buttonText = getString(R.string.goto_confirm);
            } else if (userAuthStatus == 92) {
                error = getString(R.string.auth_warn_butler_household_authing);
                // Status 92 has no action, so the empty text and null listener hide the button
                // below.
                clickListener = null;
                buttonText = "";
            }

            errorDetailTextView.setText(error);
            // The button shows only when a branch supplied both a listener and non-empty text.
            if (clickListener == null || StrUtil.isEmpty((CharSequence) buttonText)) {
                errorButtonTextView.setVisibility(View.GONE);
            } else {
                errorButtonTextView.setVisibility(View.VISIBLE);
                errorButtonTextView.setText(buttonText);
                errorButtonTextView.setOnClickListener(clickListener);
            }
        }
        // 认证成功，检查管家状态
        else {
            // Errors when the IM is disconnected, no butler exists, or the real butler id is
            // empty.
            if (ImModel.getInstance().isDisconnected()
                    || !ButlerModel.getInstance().hasButler()
                    || StrUtil.isEmpty((CharSequence) ImModel.getInstance().getRealButlerId())) {
                titleView.setVisibility(View.GONE);
                contentFrameLayout.setVisibility(View.GONE);
                errorLinearLayout.setVisibility(View.VISIBLE);

                // Disconnection is checked first, so it wins over any error code passed in.
                if (ImModel.getInstance().isDisconnected()) {
                    errorButtonTextView.setVisibility(View.VISIBLE);
                    errorButtonTextView.setText(R.string.warn_im_connect_error_button);
                    errorDetailTextView.setText(R.string.warn_im_connect_error_info);
                    errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fragment is passed along as the view for the reconnect attempt.
                            ImModel.getInstance().connectRongIm(ButlerFragment.this);
                        }
                    });
                } else if (errorCode == 285) {
                    errorButtonTextView.setVisibility(View.GONE);
                    errorDetailTextView.setText(errorMessage);
                } else if (errorCode == 281) {
                    errorButtonTextView.setVisibility(View.VISIBLE);
                    errorButtonTextView.setText(R.string.auth_warn_no_butler_to_apply);
                    errorDetailTextView.setText(errorMessage);
                    errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyForButler();
                        }
                    });
                } else if (errorCode == 286) {
                    errorButtonTextView.setVisibility(View.GONE);
                    errorDetailTextView.setText(errorMessage);
                } else {
                    errorDetailTextView.setText(R.string.butler_no_butler_im);
                    errorButtonTextView.setVisibility(View.VISIBLE);
                    errorButtonTextView.setText(R.string.refresh);
                    errorButtonTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ButlerModel.getInstance().fetchButler(ButlerFragment.this, true);
                        }
                    });
                }
            } else {
                titleView.setVisibility(View.VISIBLE);
                contentFrameLayout.setVisibility(View.VISIBLE);
                errorLinearLayout.setVisibility(View.GONE);

                // The header is refreshed on every successful update, even when the conversation
                // is kept.
                updateHeader();

                // Type and target are re-read each time so a butler switch is noticed by
                // needsConversationReload.
                Conversation.ConversationType newConversationType = ImModel.getInstance().getDefaultConversationType();
                String newTargetId = ImModel.getInstance().getRealButlerId();
                if (needsConversationReload(newConversationType, newTargetId))
                    openConversation(newConversationType, newTargetId);
            }
        }
    }

    /**
     * True on the first load, when the new target is non-empty and differs, or when the new type
     * is non-null and differs. With target "A" open, "B" reloads; an empty new target changes
     * nothing unless the type changed.
     */
    private boolean needsConversationReload(Conversation.ConversationType newConversationType,
                                            String newTargetId) {
        return (conversationFragment == null) || // first time initialization
                (!StrUtil.isEmpty((CharSequence) newTargetId) && !newTargetId.equals(targetId)) || // butler changed
                (newConversationType != null && !newConversationType.equals(conversationType));
    }

    private void openConversation(Conversation.ConversationType conversationType, String targetId) {
        // Stored before the id check, so a failed open still records the target; the fragment
        // stays null, so the next updateView tries again.
        this.targetId = targetId;
        this.conversationType = conversationType;

        String realButlerId = ImModel.getInstance().getRealButlerId();
        String currentButlerId = ImModel.getInstance().getCurrentButlerId();

        // Either id missing shows an error toast and creates no fragment.
        if (realButlerId == null || currentButlerId == null) {
            ToastUtils.getInstance().showToast("与管家聊天发生错误，请关闭app重试");
        } else {
            // A new fragment is built for each open; the replace below removes the previous one
            // from the container.
            conversationFragment = new ButlerConversationFragment();
            conversationFragment.setCallback(new ButlerConversationFragment.Callback() {
                @Override
                public void onExtensionShown() {
                    projectTextView.setVisibility(View.GONE);
                    butlerNameTextView.setTextSize(18);
                }

                @Override
                public void onExtensionHidden() {
                    UserHouse userHouse = ZZEContext.getInstance().getMainHouse();
                    projectTextView.setVisibility(userHouse != null && !StrUtil.isEmpty((CharSequence) userHouse.getWholeName()) ? View.VISIBLE : View.GONE);
                    butlerNameTextView.setTextSize(28);
                }

                @Override
                public void onViewReady2() {
                    // The fragment field is checked again because this callback runs later, after
                    // the view is ready.
                    if (shouldShowTopNotice() && conversationFragment != null) {
                        conversationFragment.showTopNotice("\u7ba1\u5bb6\u4f60\u597d\u662f\u4e00\u4e2a\u5177\u5907\u670d\u52a1\u76d1\u7763\u673a\u5236\u7684\u6c9f\u901a\u6e20\u9053\uff0c\u4e3a\u4e86\u4fdd\u969c\u4f60\u7684\u5229\u76ca\uff0c\u8fd9\u4e9b\u4fe1\u606f\u5c06\u88ab\u8bb0\u5f55", new ConversationFragment.OnTopNoticeListener() {
                            @Override
                            public void onClose() {
                                // Closing stores the time and clears the status, which hides the
                                // notice until another day per shouldShowTopNotice.
                                VkSPUtils.getInstance().putLong("key_show_top_notice_time", System.currentTimeMillis());
                                VkSPUtils.getInstance().putBoolean("key_show_top_notice_status", false);
                            }
                        });
                    }
                }
            });
            Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId).build();
            conversationFragment.setUri(uri);

            // Goes through the hosting activity's fragment manager into the container inside this
            // fragment's layout; commit runs asynchronously, so the child view attaches after this
            // method returns.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.contentFrameLayout, conversationFragment);
            transaction.commit();
            // Lets the bot prompt run right away if the tab is already visible.
            checkConversationReady();
        }
    }

    /**
     * Submits a butler application. On success a one-button confirmation dialog is shown. A
     * failure shows the subscriber's error toast.
     */
    private void applyForButler() {
        // The service is created per call, and the subscription is added to mRxManager.
        ButlerApiService service = HttpManager.getInstance().create(ButlerApiService.class);
        mRxManager.add(service.applyButler(), new RxSubscriber<HttpResult< Map<String, String> >>() {
            @Override
            protected void onSuccess(HttpResult< Map<String, String> > mapHttpResult) {
                showApplySuccess(mapHttpResult);
            }

            // The response body is not read; a dialog with one positive button and a no-op
            // callback confirms the submission.
            private void showApplySuccess(HttpResult<Map<String, String>> mapHttpResult) {
                DialogUtil.Param param = new DialogUtil.Param(getContext(), new DialogUtil.NullCallback());
                param.setTitle("提交成功");
                param.setMessage("管家会尽快与你取得联系");
                param.setPositiveText("知道了");
                DialogUtil.showParamDialog(param);
            }

            @Override
            protected void onFail(Throwable e) {
            }
        });
    }
}
