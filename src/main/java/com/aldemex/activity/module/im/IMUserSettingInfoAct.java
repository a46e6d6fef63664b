/*
 * Lets the user set do-not-disturb and blacklist state for one private RongIM conversation,
 * identified by the target id passed in the launching intent. On start it reads both states from
 * RongIM and shows them on two switches. When a switch is clicked, its new checked state is sent
 * back to RongIM, and on failure the switch is flipped back to match the stored state. Adding to
 * the blacklist first asks for confirmation, while removing does not. Results are reported with
 * toasts and with events handed to EventBus.a().d.
 */
package com.aldemex.activity.module.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.module.community.CommunityReportActivity;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class IMUserSettingInfoAct extends BaseToolbarActivity {

    public static final String TAG = "IMUserSettingInfoAct";

    @BindView(R.id.messageNotificationSwitch)
    Switch mMessageNotificationSwitch;
    @BindView(R.id.add_black_list_switch)
    Switch mAddBlackListSwitch;
    /**
     * Id of the other user in the private conversation, read in readArguments and passed to every
     * RongIM call in this class.
     */
    private String targetId;

    /**
     * The extra key must match the one read in readArguments; a null targetId is stored as is.
     */
    public static Intent createIntent(Context context, String targetId) {
        Intent intent = new Intent(context, IMUserSettingInfoAct.class);
        intent.putExtra("target_id", targetId);
        return intent;
    }


    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // If the extra is absent, targetId stays null and is handed to RongIM that way.
        targetId = bundle.getString("target_id");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both reads are asynchronous and independent, so the switches keep their current checked
        // state until each callback arrives.
        loadBlacklistStatus();
        loadNotificationStatus();
    }

    private void loadNotificationStatus() {
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleStatus((Conversation.ConversationNotificationStatus) o);
            }

            public void handleStatus(Conversation.ConversationNotificationStatus status) {
                // The field is null once unbind has cleared the bindings, which can happen if the
                // reply arrives after the views are gone.
                if (mMessageNotificationSwitch != null) {
                    // Checked means do-not-disturb; any other status, including a null result,
                    // unchecks the switch.
                    if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                        mMessageNotificationSwitch.setChecked(true);
                    } else {
                        mMessageNotificationSwitch.setChecked(false);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    private void loadBlacklistStatus() {
        RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                handleBlacklistStatus((RongIMClient.BlacklistStatus) o);
            }

            public void handleBlacklistStatus(RongIMClient.BlacklistStatus blacklistStatus) {
                if (mAddBlackListSwitch == null) {
                    return;
                }
                // Only IN_BLACK_LIST turns the switch on; any other value, including null, turns
                // it off.
                if (blacklistStatus != null && blacklistStatus.equals(RongIMClient.BlacklistStatus.IN_BLACK_LIST)) {
                    mAddBlackListSwitch.setChecked(true);
                } else {
                    mAddBlackListSwitch.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

    }

    private void toggleBlacklist() {
        // This runs from a click after the Switch has already toggled, so checked is the state the
        // user asked for; it is final so the callbacks can restore !checked.
        final boolean checked = mAddBlackListSwitch.isChecked();
        if (checked) {
            // Adding needs confirmation: here checked is true, so both cancel and a failed call
            // set the switch back to false.
            DialogUtil.showConfirmDialog(this, getString(R.string.tips), getString(R.string.im_warning_add_to_black_list), new DialogUtil.Callback() {
                @Override
                public void onConfirm(String phone) {
                    RongIM.getInstance().addToBlacklist(targetId, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            EventBus.a().d(new Event.ConversationBlackListEvent(targetId, Conversation.ConversationType.PRIVATE, RongIMClient.BlacklistStatus.IN_BLACK_LIST));
                            ToastUtils.a().a("设置成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            // Reverting uses the captured value rather than isChecked, so the
                            // switch returns to the state it had before the click.
                            mAddBlackListSwitch.setChecked(!checked);
                            ToastUtils.a().a("设置失败");
                        }
                    });
                }

                @Override
                public void onCancel() {
                    mAddBlackListSwitch.setChecked(!checked);
                }
            });
        } else {
            // Removal happens without a dialog; here checked is false, so on error the switch is
            // set back to true.
            RongIM.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    EventBus.a().d(new Event.ConversationBlackListEvent(targetId, Conversation.ConversationType.PRIVATE, RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST));
                    ToastUtils.a().a("设置成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    mAddBlackListSwitch.setChecked(!checked);
                    ToastUtils.a().a("设置失败");
                }
            });
        }
    }

    private void toggleNotification() {
        Conversation.ConversationNotificationStatus targetStatus;
        // The switch has already toggled, so checked means the user now wants do-not-disturb.
        if (mMessageNotificationSwitch.isChecked()) {
            targetStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            targetStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId, targetStatus, new RongIMClient.ResultCallback() {

            @Override
            public void onSuccess(Object o) {
                // The status RongIM returns, not targetStatus, decides which toast appears.
                handleStatusChanged((Conversation.ConversationNotificationStatus) o);
            }

            public void handleStatusChanged(Conversation.ConversationNotificationStatus status) {
                // The ConversationChanged event is sent for any returned status, even one that
                // matches neither branch and so shows no toast.
                EventBus.a().d(new com.aldemex.activity.model.event.Event.ConversationChanged(Conversation.ConversationType.PRIVATE, targetId));
                if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    ToastUtils.a().a("设置免打扰成功");
                } else if (status == Conversation.ConversationNotificationStatus.NOTIFY) {
                    ToastUtils.a().a("取消免打扰成功");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                ToastUtils.a().a("设置失败");
                // This reverts by inverting the current checked state rather than a captured
                // value; with no click in between, that restores the state from before the click.
                mMessageNotificationSwitch.setChecked(!mMessageNotificationSwitch.isChecked());
            }
        });
    }


    @OnClick({R.id.messageNotificationSwitch, R.id.add_black_list_switch, R.id.report_rl})
    public void onViewClicked(View view) {
        // The three ids are the views wired to this method by IMUserSettingInfoAct_ViewBinding,
        // each through a debouncing listener.
        switch (view.getId()) {
            case R.id.messageNotificationSwitch:
                toggleNotification();
                break;

            case R.id.add_black_list_switch:
                toggleBlacklist();
                break;
            case R.id.report_rl:
                CommunityReportActivity.a(this, 3, targetId);
                break;
        }
    }

    @Override
    public CharSequence getTitleText() {
        return "聊天信息设置";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_im_user_setting_info;
    }

}
