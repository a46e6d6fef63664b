/*
 * Shows the chat settings screen for one private conversation partner, named by the target id
 * passed through createIntent. On start it asks the RongIM client for the current blacklist and
 * notification status and mirrors them into two switches. Tapping a switch sends the switch's new
 * checked state back to RongIM. Adding to the blacklist first needs a confirm dialog, and a failed
 * call or a cancelled dialog flips the switch back. A successful change posts an EventBus event
 * naming the conversation, and the report row opens the report screen for the same target.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.module.community.CommunityReportActivity;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class IMUserSettingInfoAct extends BaseToolbarActivity {
    public static final String TAG = "IMUserSettingInfoAct";

    /**
     * Builds the launch intent; the "target_id" key must match the one read in getBundleExtras,
     * because every RongIM call on this screen uses that id.
     */
    public static Intent createIntent(Context context, String targetId) {
        Intent intent = new Intent(context, IMUserSettingInfoAct.class);
        intent.putExtra("target_id", targetId);
        return intent;
    }

    /**
     * Id of the other user, read from the launch extras and used by both status lookups, both
     * update paths and the report action.
     */
    private String targetId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        targetId = extras.getString("target_id");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding comes first because the status callbacks below write into the two switch fields,
        // which are null until ButterKnife assigns them.
        ButterKnife.bind(this);
        loadBlacklistStatus();
        loadNotificationStatus();
    }

    private void loadNotificationStatus() {
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        onNotificationStatusLoaded(conversationNotificationStatus);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }

                    // Checked means do-not-disturb, and every other status shows notifications on.
                    // The null check stops a late callback from touching a switch that unbind has
                    // already cleared.
                    public void onNotificationStatusLoaded(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (mMessageNotificationSwitch != null) {
                            if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                                mMessageNotificationSwitch.setChecked(true);
                            } else {
                                mMessageNotificationSwitch.setChecked(false);
                            }
                        }
                    }
                });
    }

    private void loadBlacklistStatus() {
        RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                onBlacklistStatusLoaded(blacklistStatus);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            // A null status is treated like not blacklisted, so the switch ends up checked only
            // for IN_BLACK_LIST.
            public void onBlacklistStatusLoaded(RongIMClient.BlacklistStatus blacklistStatus) {
                if (blacklistStatus != null && blacklistStatus.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST)) {
                    if (mAddBlackListSwitch != null) {
                        mAddBlackListSwitch.setChecked(true);
                    }
                } else {
                    if (mAddBlackListSwitch != null) {
                        mAddBlackListSwitch.setChecked(false);
                    }
                }
            }
        });
    }

    @BindView(R.id.messageNotificationSwitch)
    Switch mMessageNotificationSwitch;

    @BindView(R.id.add_black_list_switch)
    Switch mAddBlackListSwitch;

    private void updateBlacklist() {
        // A Switch toggles itself before its click listener runs, so this is the state the user
        // just asked for. It is captured as final so the callbacks can restore the opposite value.
        final boolean isBlacklisted = mAddBlackListSwitch.isChecked();
        if (isBlacklisted) {
            // Blocking waits for the user to confirm; nothing reaches RongIM until onConfirm.
            DialogUtil.showConfirmDialog(this, getString(R.string.tips), getString(R.string.im_warning_add_to_black_list), new DialogUtil.Callback() {

                @Override
                public void onConfirm(String content) {
                    RongIM.getInstance().addToBlacklist(targetId, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            // The event carries the new IN_BLACK_LIST status for this private
                            // conversation, then a success toast is shown.
                            EventBus.getDefault().post(new Event.ConversationBlackListEvent(targetId, Conversation.ConversationType.PRIVATE, RongIMClient.BlacklistStatus.IN_BLACK_LIST));
                            ToastUtils.getInstance().showToast("设置成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // Rolls the tap back: a failed block turns the just-checked switch off
                            // again.
                            mAddBlackListSwitch.setChecked(!isBlacklisted);
                            ToastUtils.getInstance().showToast("设置失败");
                        }
                    });
                }

                @Override
                public void onCancel() {
                    // Cancelling leaves the blacklist unchanged, so the switch goes back to
                    // unchecked.
                    mAddBlackListSwitch.setChecked(!isBlacklisted);
                }
            });
        } else {
            // Unblocking needs no confirmation and is sent straight away.
            RongIM.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    EventBus.getDefault().post(new Event.ConversationBlackListEvent(targetId, Conversation.ConversationType.PRIVATE, RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST));
                    ToastUtils.getInstance().showToast("设置成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    mAddBlackListSwitch.setChecked(!isBlacklisted);
                    ToastUtils.getInstance().showToast("设置失败");
                }
            });
        }

    }

    private void updateNotificationStatus() {
        Conversation.ConversationNotificationStatus status;
        // Checked maps to DO_NOT_DISTURB and unchecked to NOTIFY, the same mapping
        // loadNotificationStatus applies in reverse.
        if (mMessageNotificationSwitch.isChecked()) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            status = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
                status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        onNotificationStatusUpdated(conversationNotificationStatus);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.getInstance().showToast("设置失败");
                        // Inverts whatever the switch shows when the error arrives. For example, a
                        // failed mute turns the checked switch back to unchecked.
                        mMessageNotificationSwitch.setChecked(!mMessageNotificationSwitch.isChecked());
                    }

                    public void onNotificationStatusUpdated(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // Posts the app's own ConversationChanged event, not the RongIM Event type
                        // imported above, before any toast.
                        EventBus.getDefault().post(new com.aldemex.activity.model.event.Event.ConversationChanged(Conversation.ConversationType.PRIVATE, targetId));
                        // The toast follows the status RongIM returns rather than the switch. A
                        // status other than these two gets no toast.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            ToastUtils.getInstance().showToast("设置免打扰成功");
                        } else if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY) {
                            ToastUtils.getInstance().showToast("取消免打扰成功");
                        }
                    }
                });
    }

    /**
     * One handler serves all three clickable views and routes each by its view id.
     */
    @OnClick({2131297443, 2131296345, 2131298041})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.messageNotificationSwitch:
                updateNotificationStatus();
                break;
            case R.id.add_black_list_switch:
                updateBlacklist();
                break;
            case R.id.report_rl:
                // Passes 3 and this user's id to startReport for the report screen.
                CommunityReportActivity.startReport(this, 3, targetId);
                break;
        }
    }

    @Override
    public CharSequence getTopTitle() {
        return "聊天信息设置";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_im_user_setting_info;
    }
}
