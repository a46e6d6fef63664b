/*
 * Shows one IM group's details and lets the member act on it. setupViews starts two separate
 * loads: group info from the HTTP API, and group members arriving through an EventBus event. The
 * grid and toolbar count are drawn only once both are present. What the screen shows and allows
 * depends on groupType and on whether the current IM id is a group owner. Edits, avatar uploads,
 * dismissing or quitting, and the do-not-disturb switch call the API or the RongIM SDK. Changes
 * are then published on EventBus so other screens stay in step, and a group change event for the
 * same group refreshes or closes this screen.
 */
package com.aldemex.activity.module.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.act.PhotoSelectUtil;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.http.response.GroupDetailResponse;
import com.aldemex.activity.common.http.response.GroupInfo;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.im.rc.GroupInfoEngine;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.module.im.db.Groups;
import com.aldemex.activity.module.im.rc.message.IMMsgUtil;
import com.aldemex.activity.module.im.rc.server.broadcast.BroadcastManager;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.RongGridView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the group id, type and loaded info as screen state; every edit, toggle and exit action
 * reads them after the first load.
 */
public class GroupDetailAct extends BaseToolbarActivity {

    public static final String TAG = "GroupDetailAct";

    @BindView(R.id.groupNameRL)
    RelativeLayout groupNameRL;
    @BindView(R.id.noticeRL)
    RelativeLayout noticeRL;
    @BindView(R.id.introduceLL)
    LinearLayout introduceLL;
    @BindView(R.id.messageNotificationLL)
    LinearLayout noNoticeLL; //免打扰 所在 LinearLayout
    @BindView(R.id.noticeTextView)
    TextView noticeTextView;
    @BindView(R.id.introduceTextView)
    TextView introduceTextView;
    @BindView(R.id.gridView)
    RongGridView gridView;
    @BindView(R.id.buttonTextView)
    TextView buttonTextView;
    @BindView(R.id.groupNameTextView)
    TextView nameTextView;
    @BindView(R.id.messageNotificationSwitch)
    Switch messageNoticeSwitch;
    @BindView(R.id.avatarImageView)
    ImageView avatarImageView;
    @BindView(R.id.bottomButtonTextView)
    TextView bottomButtonTextView;
    @BindView(R.id.nameRightArrowImageView)
    ImageView nameRightArrowImageView;
    @BindView(R.id.noticeRightArrowImageView)
    ImageView noticeRightArrowImageView;
    @BindView(R.id.introduceRightArrowImageView)
    ImageView introduceRightArrowImageView;
    @BindView(R.id.avatarRightArrowImageView)
    ImageView avatarRightArrowImageView;
    @BindView(R.id.toGroupMembersRL)
    RelativeLayout toGroupMembersRL;

    /**
     * Read from the "group_id" extra; every API, RongIM and local-store call on this screen is
     * keyed by it.
     */
    private String groupId;
    /**
     * Created once in setupViews; it must exist before onActivityResult forwards request codes 1
     * to 3 to it.
     */
    private PhotoSelectUtil photoSelector;
    /**
     * Null until the first successful getGroupInfo response; while null, ownership checks return
     * false and clicks are ignored.
     */
    private GroupInfo groupInfo;
    /**
     * Read from the "type" extra with a default of 1. Value 5 shows the notification row and top
     * button, and any other value shows the bottom button.
     */
    private int groupType;
    /**
     * Assigned only in onEvent(OnGroupMembersChanged); while null or empty, refreshMemberGrid
     * draws nothing.
     */
    private List<GroupMember> members;

    /**
     * The extra keys written here must match the ones initIntentExtras reads.
     */
    public static Intent getStartIntent(Context context, String groupId, int groupType) {
        Intent intent = new Intent(context, GroupDetailAct.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("type", groupType);
        return intent;
    }

    /**
     * A missing "type" extra falls back to 1, so the bottom join or chat button is shown.
     */
    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        groupType = extras.getInt("type", 1);
        groupId = extras.getString("group_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Runs first so that photoSelector is non-null before any avatar click or activity result
        // can reach it.
        initPhotoSelector();

        loadGroupInfo();

        // The members list is filled only by the OnGroupMembersChanged handler below, not by this
        // call's return value.
        VkUserInfoManager.getInstance().syncGroupMembers(groupId);

        loadNotificationStatus();
    }

    /**
     * Reads the group's RongIM notification status so that the switch starts checked only for
     * DO_NOT_DISTURB; on error the switch keeps its layout state.
     */
    private void loadNotificationStatus() {
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleNotificationStatus((Conversation.ConversationNotificationStatus) o);
            }

            private void handleNotificationStatus(Conversation.ConversationNotificationStatus status) {
                // Skips the update when the bound switch is gone, for example when the callback
                // arrives after the views were released.
                if (messageNoticeSwitch == null)
                    return;

                if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    messageNoticeSwitch.setChecked(true);
                } else {
                    messageNoticeSwitch.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * True only when group info has loaded, it has an owner IM id list, and that list contains the
     * current user's IM id. Before the load it is false, so nothing is editable.
     */
    private boolean isGroupOwner() {
        return null != groupInfo && groupInfo.getOwnerIMIds() != null && groupInfo.getOwnerIMIds().contains(ImModel.getInstance().getImId());
    }

    /**
     * Single entry point for new group info, used by the API load and by OnGroupChanged events; it
     * caches the info, rebinds the views and redraws the grid.
     */
    private void updateGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        // Saves the info through GroupInfoEngine before rebinding, so that other users of that
        // engine see the same data this screen shows.
        GroupInfoEngine.getInstance().saveGroupInfo(this.groupInfo);
        bindGroupInfo();
        refreshMemberGrid();
    }

    /**
     * Fetches the group from the server. Success replaces groupInfo through updateGroupInfo, and
     * the same call is reused after edits and after an avatar upload.
     */
    private void loadGroupInfo() {
        IMApiService groupAPI = HttpManager.getInstance().create(IMApiService.class);
        rxRequestHelper.execute(groupAPI.getGroupInfo(groupId),
                new RxSubscriber() {

                    @Override
                    protected void onSuccess(Object t) {
                        handleGroupInfo((HttpResultNew<GroupDetailResponse>) t);
                    }

                    private void handleGroupInfo(HttpResultNew<GroupDetailResponse> result) {
                        // An empty response or missing data leaves the current groupInfo and views
                        // unchanged.
                        if (null == result || result.getData() == null)
                            return;
                        updateGroupInfo(result.getData().getGroup());
                    }

                    @Override
                    protected void onFail(Throwable e) {
                        // Only HTTP 404 is handled: the group is treated as dismissed, its local
                        // state is cleared through IMMsgUtil, the server message is shown, and the
                        // screen closes. Other failures change nothing.
                        if (RxHandleException.getErrorCode(e) == HttpURLConnection.HTTP_NOT_FOUND) {
                            IMMsgUtil.handleGroupDismiss(groupId);
                            ToastUtils.getInstance().showToast(RxHandleException.getErrorMessage(e));

                            finish();
                        }
                    }
                });
    }

    /**
     * Reloads members from VkUserInfoManager for this group only. Since both this path and
     * updateGroupInfo call refreshMemberGrid, whichever finishes second draws the grid.
     */
    @Subscribe
    public void onEvent(Event.OnGroupMembersChanged event) {
        // Events for other groups are ignored; equals is called on the event's id, so that id must
        // be non-null.
        if (event.getGroupID().equals(groupId)) {
            members = VkUserInfoManager.getInstance().getGroupMembers(groupId);
            refreshMemberGrid();
        }
    }

    /**
     * Fills the header rows from groupInfo and sets row visibility and button texts from
     * groupType, ownership and joined state.
     */
    private void bindGroupInfo() {
        if (null == groupInfo)
            return;

        // The fallback image is chosen from the group name for the GROUP conversation type and
        // shows when the avatar URL cannot be loaded.
        int defaultRes = DefaultImageUtil.getConversationImageRes(groupInfo.getGroupName(), Conversation.ConversationType.GROUP);
        ImageLoaderProxy.getInstance().displayImage(groupInfo.getAvatar(), avatarImageView, defaultRes);
        nameTextView.setText(groupInfo.getGroupName());
        introduceTextView.setText(groupInfo.getIntroduce());

        // Type 5 shows the do-not-disturb row and the top button; every other type hides both and
        // shows the bottom button instead.
        if (groupType == 5) {
            noNoticeLL.setVisibility(View.VISIBLE);
            buttonTextView.setVisibility(View.VISIBLE); //显示解散并退出按钮
            bottomButtonTextView.setVisibility(View.GONE);
        } else {
            noNoticeLL.setVisibility(View.GONE);
            buttonTextView.setVisibility(View.GONE); //隐藏解散并退出按钮
            bottomButtonTextView.setVisibility(View.VISIBLE);
        }
        // The edit arrows and the notice row appear only for an owner of a type-5 group, matching
        // the checks in onViewClicked.
        if (isEditable()) {
            avatarRightArrowImageView.setVisibility(View.VISIBLE);
            nameRightArrowImageView.setVisibility(View.VISIBLE);
            noticeRightArrowImageView.setVisibility(View.VISIBLE);
            noticeRL.setVisibility(View.VISIBLE);
            introduceRightArrowImageView.setVisibility(View.VISIBLE);

        } else {
            avatarRightArrowImageView.setVisibility(View.GONE);
            nameRightArrowImageView.setVisibility(View.GONE);
            noticeRightArrowImageView.setVisibility(View.GONE);
            noticeRL.setVisibility(View.GONE);
            introduceRightArrowImageView.setVisibility(View.GONE);
        }

        // For type 5 the top button reads dismiss for owners and delete-and-quit for others. For
        // type 1 the bottom button reads chat when joined and join otherwise; for other types its
        // text is left as in the layout.
        if (groupType == 5) {
            buttonTextView.setText(isGroupOwner() ? "解散并退出" : "删除并退出");
        } else if (groupType == 1) {
            bottomButtonTextView.setText(groupInfo.isJoined() ? "开聊" : "加入");
        }

    }

    /**
     * Combines the type check with ownership; the name, notice, introduction and avatar rows are
     * editable only when this is true.
     */
    private boolean isEditable() {
        return groupType == 5 && isGroupOwner();
    }

    /**
     * Guards every click: a non-empty group id and loaded group info are both required.
     */
    private boolean hasValidGroup() {
        return !StrUtil.isEmpty(groupId) && groupInfo != null;
    }

    private void refreshMemberGrid() {
        // Needs both group info and at least one member, so the grid is not drawn until both loads
        // have finished.
        if (null == groupInfo || null == members || members.size() <= 0) {
            return;
        }
        // The toolbar title shows the member count, for example the group info label followed by
        // "(12)" for twelve members.
        toolbar.setTitle(getString(R.string.group_info) + "(" + members.size() + ")");

        // Counts the extra grid cells beyond the members. With isSpecialGroup returning false,
        // only the invite cell counts, which exists for an owner when there are at least two
        // members.
        int plusExtraItemCount = (isSpecialGroup() ? 1 : 0) + (canInviteMembers() ? 1 : 0);
        // The grid holds 20 cells, so the "all members" row is shown when members plus extra cells
        // exceed 20. For example, an owner with 20 members gives 20 + 1 = 21 and the row is shown,
        // while a non-owner with 20 members gives 20 and it is hidden.
        if (members.size() + plusExtraItemCount > 20) {
            toGroupMembersRL.setVisibility(View.VISIBLE);
        } else {
            toGroupMembersRL.setVisibility(View.GONE);
        }

        //显示成员图标
        GroupMemberGridAdapter adapter =
                new GroupMemberGridAdapter(this, members, 20, canInviteMembers(), isSpecialGroup(), new GroupMemberGridAdapter.Callback() {

                    @Override
                    public void onAddClick() {
                        // Opens the member picker in mode 1 for the add cell; mode 2 below is used
                        // for the delete cell.
                        Intent intent = GroupMemberSelectAct.createIntent(GroupDetailAct.this, groupId, 1);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onDeleteClick() {
                        // Request code 101 is not matched by either switch in onActivityResult, so
                        // returning from the picker triggers no reload here.
                        Intent intent = GroupMemberSelectAct.createIntent(GroupDetailAct.this, groupId, 2);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void onMemberClick(GroupMember member) {
                        AvatarHelper.openUserProfile(GroupDetailAct.this, member.getUserId());
                    }
                });
        gridView.setAdapter(adapter);
    }

    /**
     * Always false, so the grid, the all-members screen and the extra-cell count never include a
     * special-group cell.
     */
    private boolean isSpecialGroup() {
        return false;
    }

    /**
     * Inviting needs ownership and more than one loaded member.
     */
    private boolean canInviteMembers() {
        return isGroupOwner() && hasMultipleMembers();
    }

    private boolean hasMultipleMembers() {
        return members != null && members.size() > 1;
    }

    /**
     * Handles every tappable row and button. Each action is gated again by isEditable, groupType
     * or ownership, so a hidden view's action cannot run even if it is reached.
     */
    @OnClick({R.id.avatarRL, R.id.messageNotificationSwitch, R.id.buttonTextView, R.id.bottomButtonTextView,
            R.id.toGroupMembersRL, R.id.groupNameRL, R.id.noticeRL, R.id.introduceLL})
    public void onViewClicked(View view) {
        // Before group info has loaded, all clicks return here, including taps on the notification
        // switch.
        if (!hasValidGroup())
            return;

        switch (view.getId()) {

            case R.id.groupNameRL:
                if (isEditable())
                    editGroupName();
                break;

            case R.id.noticeRL:
                if (isEditable())
                    editNotice();
                break;

            case R.id.introduceLL:
                if (isEditable())
                    editIntroduce();
                break;

            case R.id.avatarRL:
                if (isEditable()) {
                    photoSelector.showSelectDialog(true);
                }
                break;

            case R.id.messageNotificationSwitch:
                toggleNotification();
                break;

            // Passes the same invite and special-group flags that the grid uses, so the full
            // member list offers the same actions.
            case R.id.toGroupMembersRL:
                startActivity(GroupMembersAct.createIntent(this, groupId, canInviteMembers(), isSpecialGroup()));
                break;

            // For type 5, owners get the dismiss dialog and other members get the quit dialog; for
            // other types this button does nothing.
            case R.id.buttonTextView:
                if (groupType == 5) {
                    if (isGroupOwner())
                        showDismissDialog();
                    else
                        showQuitDialog();
                }
                break;

            // For type 1, a joined user opens the chat directly and a non-joined user goes through
            // the join flow, which opens the chat on success.
            case R.id.bottomButtonTextView:
                if (groupType == 1) {
                    if (groupInfo.isJoined()) {
                        openConversation();
                    } else {
                        forwardToProjectGroup();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Maps the switch state after the tap to a RongIM status: checked means DO_NOT_DISTURB and
     * unchecked means NOTIFY. The new state is then sent for this group's conversation.
     */
    private void toggleNotification() {

        Conversation.ConversationNotificationStatus status;
        // A Switch flips its checked state before click listeners run, so this reads the state the
        // user just chose.
        if (messageNoticeSwitch.isChecked()) {
            status = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            status = Conversation.ConversationNotificationStatus.NOTIFY;
        }

        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                groupId, status,
                new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleToggleResult((Conversation.ConversationNotificationStatus) o);
                    }

                    // The toast is picked from the status RongIM returns, not from the switch.
                    private void handleToggleResult(Conversation.ConversationNotificationStatus status) {
                        if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            ToastUtils.getInstance().showToast("设置免打扰成功");
                        } else if (status == Conversation.ConversationNotificationStatus.NOTIFY) {
                            ToastUtils.getInstance().showToast("取消免打扰成功");
                        }

                        // Posts ConversationChanged so that conversation lists can refresh this
                        // group's entry.
                        EventBus.getDefault().post(new Event.ConversationChanged(Conversation.ConversationType.GROUP, groupId));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        ToastUtils.getInstance().showToast("设置失败");
                        // Puts the switch back to its state before the tap, so the UI does not
                        // show a status that was not saved.
                        messageNoticeSwitch.setChecked(!messageNoticeSwitch.isChecked());
                    }
                });
    }

    /**
     * Builds the selector only once. The flow is: a picked image, then uploadSelected, then a list
     * of uploaded URLs, then updateGroupAvatar with the single URL.
     */
    private void initPhotoSelector() {
        if (photoSelector == null) {
            photoSelector = new PhotoSelectUtil(this, null, true, new VsCallback<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    try {
                        // The upload result must contain exactly one URL; an empty list, several
                        // URLs or null all show the error toast instead of updating.
                        photoSelector.uploadSelected(new VsCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> result) {
                                if (result != null && result.size() == 1) { //头像只上传一张 这里也取第一个
                                    updateGroupAvatar(result.get(0));
                                } else {
                                    ToastUtils.getInstance().showToast("头选选择出错");
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                ToastUtils.getInstance().showToast("头选选择出错");
                            }
                        });
                    } catch (Exception e) {
                        ToastUtils.getInstance().showToast("头选选择出错");
                        Logger.log(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }
    }

    /**
     * Request codes 1 to 3 always go to the photo selector, whatever the result code. Only a
     * RESULT_OK return from an edit screen, with code 501, 503 or 504, triggers a fresh group
     * load.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                photoSelector.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 501:
                case 503:
                case 504:
                    loadGroupInfo();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Edit type 1 pre-fills the current name, and request code 501 reloads the group info when it
     * returns OK.
     */
    private void editGroupName() {
        startActivityForResult(GroupInfoUpdateAct.createIntent(this, groupId, 1,
                groupInfo.getGroupName()), 501);
    }

    /**
     * Edit type 2 passes no initial text, unlike the name and introduction edits; it uses request
     * code 503.
     */
    private void editNotice() {
        startActivityForResult(GroupInfoUpdateAct.createIntent(this, groupId, 2,
                null), 503);
    }

    /**
     * Edit type 3 pre-fills the current introduction and uses request code 504.
     */
    private void editIntroduce() {
        startActivityForResult(GroupInfoUpdateAct.createIntent(this, groupId, 3,
                groupInfo.getIntroduce()), 504);
    }

    /**
     * Sends only the "avatar_url" field to updateGroupInfo, then reloads the whole group so that
     * the avatar view shows the server's copy; failures are silent.
     */
    private void updateGroupAvatar(String url) {
        IMApiService api = HttpManager.getInstance().create(IMApiService.class);

        Map<String, Object> data = new HashMap<>();
        data.put("avatar_url", url);
        rxRequestHelper.execute(api.updateGroupInfo(groupId, data), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object t) {
                handleUpdateResult((HttpResultNew) t);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            // The response body is not read; success only triggers loadGroupInfo.
            private void handleUpdateResult(HttpResultNew result) {
                loadGroupInfo();
            }

            @Override
            protected void onFail(Throwable e) {
            }
        });
    }

    /**
     * Opens the group chat using the GROUP type's numeric value and the loaded group name as the
     * title.
     */
    private void openConversation() {
        ConversationAct.start(GroupDetailAct.this, Conversation.ConversationType.GROUP.getValue(), groupId,
                groupInfo.getGroupName());
    }

    /**
     * Joins through ProjectGroupListFragment.joinGroup2 with this screen's request helper, and
     * opens the chat when the callback fires.
     */
    private void forwardToProjectGroup() {
        ProjectGroupListFragment.joinGroup2(GroupDetailAct.this, rxRequestHelper, groupInfo, new SimpleCallback<GroupInfo>() {
            @Override
            public void onCallback(GroupInfo groupInfo) {
                openConversation();
            }
        });
    }

    /**
     * Reacts only to events about the group already loaded here: types 1, 3 and 4 replace
     * groupInfo and redraw, and type 2 closes the screen.
     */
    @Subscribe
    public void onEvent(Event.OnGroupChanged event) {
        if (event == null || event.getGroupInfo() == null)
            return;
        // Events that arrive before this screen's group info has loaded are ignored.
        if (groupInfo != null && groupInfo.getGroupId().equals(event.getGroupInfo().getGroupId())) {
            if (event.getType() == 1 ||
                    event.getType() == 4 ||
                    event.getType() == 3)
                updateGroupInfo(event.getGroupInfo());
            //解散群  关闭当前页面
            else if (event.getType() == 2) {
                finish();
            }
        }
    }

    /**
     * Asks for confirmation, then calls dismissGroup. On success it clears local RongIM state for
     * the group, shows a toast, and posts OnGroupChanged type 2 and ConversationChanged so that
     * listening screens, this one included, close or refresh.
     */
    private void showDismissDialog() {
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String reason) {
                IMApiService api = HttpManager.getInstance().create(IMApiService.class);
                rxRequestHelper.execute(api.dismissGroup(groupId), new RxSubscriber(GroupDetailAct.this) {

                    @Override
                    protected void onSuccess(Object t) {
                        handleDismissResult((HttpResultNew) t);
                    }

                    // The IMMsgUtil callback is not awaited: the toast and events below are posted
                    // right away, whatever that call returns.
                    private void handleDismissResult(HttpResultNew result) {
                        IMMsgUtil.handleGroupDismiss(groupInfo.getGroupId(), new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                handleDismissMessages((Boolean) o);
                            }

                            private void handleDismissMessages(Boolean aBoolean) {
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                            }
                        });
                        ToastUtils.getInstance().showToast(getString(R.string.dismiss_success));
                        // Type 2 is the value that onEvent(OnGroupChanged) treats as a close
                        // signal for a screen showing this group.
                        EventBus.getDefault().post(new Event.OnGroupChanged(groupInfo, 2));
                        EventBus.getDefault().post(new Event.ConversationChanged(Conversation.ConversationType.GROUP, groupId));
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        param.setTitle("解散群组");
        param.setMessage("解散后该群在所有成员的聊天列表中消失，确认解散？");
        param.setPositiveText(getString(R.string.ensure));
        param.setNegativeText(getString(R.string.cancel));
        DialogUtil.showParamDialog(param);
    }

    /**
     * Asks for confirmation, then calls quitGroup. On success it removes the group from RongIM and
     * from the local store, notifies other screens, and closes.
     */
    private void showQuitDialog() {
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String reason) {
                IMApiService api = HttpManager.getInstance().create(IMApiService.class);
                rxRequestHelper.execute(api.quitGroup(groupId), new RxSubscriber(GroupDetailAct.this) {

                    @Override
                    protected void onSuccess(Object t) {
                        handleQuitResult((HttpResultNew) t);
                    }

                    private void handleQuitResult(HttpResultNew result) {
                        // Marks the cached info as not joined before it is posted, so that
                        // subscribers receiving the type-3 event see the user as no longer a
                        // member.
                        groupInfo.setJoined(false);
                        // Chained RongIM calls: first the conversation is looked up, then its
                        // messages are cleared, and only after the clear succeeds is the
                        // conversation removed. Any error stops the chain silently.
                        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId,
                                new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        handleConversation((Conversation) o);
                                    }

                                    private void handleConversation(Conversation conversation) {
                                        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP,
                                                groupId,
                                                new RongIMClient.ResultCallback() {
                                                    @Override
                                                    public void onSuccess(Object o) {
                                                        handleClearResult((Boolean) o);
                                                    }

                                                    private void handleClearResult(Boolean aBoolean) {
                                                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                                                    }

                                                    @Override
                                                    public void onError(RongIMClient.ErrorCode e) {

                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }
                                });
                        // Deletes the group and its members from the local store, independently of
                        // the RongIM chain above.
                        VkUserInfoManager.getInstance().deleteGroup(new Groups(groupId));
                        VkUserInfoManager.getInstance().deleteGroupMembers(groupId);
                        //通知主页刷新
                        BroadcastManager.getInstance(GroupDetailAct.this).sendBroadcast("GROUP_LIST_UPDATE");
                        // The success toast and both events are posted before finish, and they do
                        // not wait for the asynchronous RongIM cleanup.
                        ToastUtils.getInstance().showToast(getString(R.string.quit_success));
                        // Type 3 makes other screens showing this group replace their group info
                        // with this copy, which has joined set to false.
                        EventBus.getDefault().post(new Event.OnGroupChanged(groupInfo, 3));
                        EventBus.getDefault().post(new Event.ConversationChanged(Conversation.ConversationType.GROUP, groupId));
                        finish();
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        param.setTitle("退出群组");
        param.setMessage("退出该群在聊天列表中消失，且不再接收群聊信息，确认退出？");
        param.setPositiveText(getString(R.string.ensure));
        param.setNegativeText(getString(R.string.cancel));
        DialogUtil.showParamDialog(param);
    }

    /**
     * Fixed toolbar title; refreshMemberGrid replaces it with the member-count title once members
     * and group info are both loaded.
     */
    @Override
    public CharSequence getToolbarTitle() {
        return "群详情";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_detail;
    }
}
