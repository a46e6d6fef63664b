/*
 * Shows the details screen of one group chat. It fetches the group info from the IM API and the
 * member list from VkUserInfoManager, and redraws the header, edit arrows, bottom buttons and
 * member grid whenever either arrives; refreshMembers draws nothing until both groupInfo and
 * members are set. The conversation type from the launching intent picks which bottom button is
 * shown, and together with ownership decides whether avatar, name, notice and introduction can be
 * edited. Editing happens in other activities, and their results trigger a reload. EventBus events
 * keep members and group info current while the screen is open, and the dismiss, quit and switch
 * actions post events of their own.
 */
package com.aldemex.activity.module.im.ui;

import com.aldemex.activity.module.im.ImModel;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.utils.PhotoSelectUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.model.oldResponse.GroupDetailResponse;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.module.im.message.IMMsgUtil;
import com.aldemex.activity.module.im.rc.GroupInfoEngine;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.RongGridView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 群聊工程群小区群详情
 */

public class GroupDetailAct extends BaseToolbarActivity {
    public static final String TAG = "GroupDetailAct";
    @BindView(R.id.gridView)
    RongGridView gridView;
    @BindView(R.id.avatarImageView)
    ImageView avatarImageView;
    @BindView(R.id.avatarRightArrowImageView)
    ImageView avatarRightArrowImageView;
    @BindView(R.id.bottomButtonTextView)
    TextView bottomButtonTextView;
    @BindView(R.id.toGroupMembersRL)
    RelativeLayout toGroupMembersRL;
    @BindView(R.id.groupNameRL)
    RelativeLayout groupNameRL;
    @BindView(R.id.nameRightArrowImageView)
    ImageView nameRightArrowImageView;
    @BindView(R.id.groupNameTextView)
    TextView nameTextView;
    @BindView(R.id.noticeRL)
    RelativeLayout noticeRL;
    @BindView(R.id.noticeRightArrowImageView)
    ImageView noticeRightArrowImageView;
    @BindView(R.id.noticeTextView)
    TextView noticeTextView;
    @BindView(R.id.introduceLL)
    LinearLayout introduceLL;
    @BindView(R.id.introduceRightArrowImageView)
    ImageView introduceRightArrowImageView;
    @BindView(R.id.introduceTextView)
    TextView introduceTextView;
    @BindView(R.id.messageNotificationLL)
    LinearLayout noNoticeLL;
    @BindView(R.id.messageNotificationSwitch)
    Switch messageNoticeSwitch;
    @BindView(R.id.buttonTextView)
    TextView buttonTextView;
    /**
     * Null until the first successful loadGroupInfo response. Most refreshes and all clicks return
     * early while it is null, and onEvent(OnGroupChanged) ignores events until it is set.
     */
    private GroupInfo groupInfo;
    /**
     * Filled by the initial member request, or by the cache when that request fails. Later it is
     * replaced from the cache on each OnGroupMembersChanged event for this group; it may stay null
     * or empty.
     */
    private List<GroupMember> members;

    /**
     * Read from the "type" extra and defaulting to 1. Only the values 5 and 1 change behaviour in
     * this class; any other value gets the layout of the non-5 branch and no bottom-button text.
     */
    private int conversationType;
    private String groupId;
    private PhotoSelectUtil photoSelectUtil;
    /**
     * Becomes true once the initial member request has finished, whether it succeeded or failed.
     */
    private boolean membersLoaded = false;

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_group_detail;
    }

    /**
     * The extra keys "group_id" and "type" must match the ones read back in getBundleExtras.
     */
    public static Intent createIntent(Context context, String projectGroupId, int type) {
        Intent intent = new Intent(context, GroupDetailAct.class);
        intent.putExtra("group_id", projectGroupId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "type" extra gives 1, which selects the join / open-chat bottom button.
        conversationType = extras.getInt("type", 1);
        groupId = extras.getString("group_id");
    }

    @Override
    public CharSequence getTopTitle() {
        return "群详情";
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initPhotoSelect();
        // The group info request and the member request below run independently, and either may
        // finish first. Each one calls refreshMembers, so the grid is drawn by whichever finishes
        // last, once both values are present.
        loadGroupInfo();

        VkUserInfoManager.getInstance().getGroupMembers(groupId, new VsCallback<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                members = groupMembers;
                refreshMembers();
                // Set only after the first refreshMembers, so onEvent(OnGroupMembersChanged)
                // ignores member changes until the initial request has finished and never replaces
                // its list with the cache first.
                membersLoaded = true;
            }

            @Override
            public void onFail(Exception e) {
                // The cache fallback may also be null or empty; refreshMembers then returns
                // without drawing, and the screen stays without a grid.
                members = VkUserInfoManager.getInstance().getCachedGroupMembers(groupId);
                refreshMembers();
                membersLoaded = true;
            }
        });

        loadNotificationStatus();
    }

    private void loadNotificationStatus() {
        // Reads the current do-not-disturb state of this group from RongIM to set the switch; an
        // error leaves the switch in its layout default.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                handleStatus((Conversation.ConversationNotificationStatus) o);
            }

            public void handleStatus(Conversation.ConversationNotificationStatus status) {
                if (messageNoticeSwitch != null) {
                    // The switch is checked only for DO_NOT_DISTURB; every other status unchecks
                    // it.
                    if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                        messageNoticeSwitch.setChecked(true);
                    } else {
                        messageNoticeSwitch.setChecked(false);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * False before groupInfo is loaded or when the owner id list is null. Otherwise it is true
     * when the current IM user id is in that list, so a group can have several owners.
     */
    private boolean isOwner() {
        return groupInfo != null && groupInfo.getOwnerIMIds() != null &&
                groupInfo.getOwnerIMIds().contains(ImModel.getInstance().getImUserId());
    }

    /**
     * Shared by loadGroupInfo and by OnGroupChanged events of type 1 or 4. The info is passed to
     * GroupInfoEngine before the views are redrawn. The member grid is rebuilt as well, because
     * the invite slot depends on isOwner.
     */
    private void applyGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        GroupInfoEngine.getInstance().notifyGroupInfo(this.groupInfo);
        refreshInfoViews();
        refreshMembers();
    }

    private void loadGroupInfo() {
        IMApiService service = HttpManager.getInstance().create(IMApiService.class);
        // The subscription is held by mRxManager. A null response or null data is ignored, which
        // keeps the previous groupInfo.
        mRxManager.add(service.getGroupInfo(groupId), new RxSubscriber() {
            @Override
            protected void onSuccess(Object response) {
                handleResult((HttpResultNew<GroupDetailResponse>) response);
            }

            protected void handleResult(HttpResultNew<GroupDetailResponse> response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                applyGroupInfo(response.getData().getGroup());
            }

            @Override
            protected void onFail(Throwable e) {
                // 404: the group no longer exists
                if (RxHandleException.getApiErrorCode(e) == 404) {
                    // Drops the local traces of the group, shows the server's message and closes
                    // the screen. Errors other than 404 are ignored, and the screen keeps whatever
                    // it last showed.
                    IMMsgUtil.handleGroupDismiss(groupId);
                    ToastUtils.getInstance().show(RxHandleException.getErrorMessage(e));
                    finish();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(Event.OnGroupMembersChanged event) {
        if (event.getGroupID().equals(groupId) && membersLoaded) {
            // Re-reads the cached list instead of making a new request, so this handler relies on
            // the cache already holding the changed members.
            members = VkUserInfoManager.getInstance().getCachedGroupMembers(groupId);
            refreshMembers();
        }
    }

    /**
     * Does nothing until groupInfo is loaded. After that it is safe to call repeatedly, because
     * every visibility is set in both branches.
     */
    private void refreshInfoViews() {
        if (groupInfo == null) {
            return;
        }
        // The placeholder avatar is built from the group name, so the view is not left empty while
        // the image loads or when the URL is missing.
        ImageLoaderProxy.getInstance().displayImage(groupInfo.getAvatar(), avatarImageView,
                DefaultImageUtil.getDefaultAvatar(groupInfo.getGroupName(), Conversation.ConversationType.GROUP));

        nameTextView.setText(groupInfo.getGroupName());
        introduceTextView.setText(groupInfo.getIntroduce());

        // Type 5 shows the notification row and the quit/dismiss button and hides the bottom
        // button; every other type does the reverse.
        if (conversationType == 5) {
            noNoticeLL.setVisibility(View.VISIBLE);
            buttonTextView.setVisibility(View.VISIBLE);
            bottomButtonTextView.setVisibility(View.GONE);
        } else {
            noNoticeLL.setVisibility(View.GONE);
            buttonTextView.setVisibility(View.GONE);
            bottomButtonTextView.setVisibility(View.VISIBLE);
        }
        // The notice row is hidden as a whole for non-editors, while the avatar, name and
        // introduction rows stay visible with only their arrows hidden. onViewClicked therefore
        // checks canEditGroup again before opening an editor.
        if (canEditGroup()) {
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
        if (conversationType == 5) {
            // An owner gets the dismiss-and-quit label and any other member gets the
            // delete-and-quit label. For type 1 the bottom button reads "start chat" when already
            // joined and "join" otherwise.
            buttonTextView.setText(isOwner() ? "解散并退出" : "删除并退出");
        } else if (conversationType == 1) {
            bottomButtonTextView.setText(groupInfo.isJoined() ? "开聊" : "加入");
        }
    }

    /**
     * Requires both type 5 and ownership, so an owner viewing the group with type 1 cannot edit
     * it.
     */
    private boolean canEditGroup() {
        return conversationType == 5 && isOwner();
    }

    /**
     * Gates every click in onViewClicked. It is false until groupInfo has loaded or when no group
     * id was passed.
     */
    private boolean isGroupReady() {
        return !StrUtil.isEmpty(groupId) && groupInfo != null;
    }

    private void refreshMembers() {
        // An empty list returns here as well, so the title keeps its plain text and the grid stays
        // unchanged.
        if (groupInfo == null || members == null || members.size() <= 0) {
            return;
        }
        // With 12 members the title becomes the group_info string followed by "(12)".
        mToolbar.setTitle(getString(R.string.group_info) + "(" + members.size() + ")");

        // countToAdd counts the extra grid cells for the invite and remove entries.
        // canRemoveMembers returns false, so the count is 0 or 1.
        int countToAdd = 0;
        if (canRemoveMembers()) {
            countToAdd++;
        }
        if (canInviteMembers()) {
            countToAdd++;
        }

        // The link to the full member list appears when members plus extra cells exceed the grid
        // limit of 20. An owner with 20 members gets 20 + 1 = 21, so the link shows; with 19
        // members the total is 20 and the link is hidden.
        if (members.size() + countToAdd > 20) {
            toGroupMembersRL.setVisibility(View.VISIBLE);
        } else {
            toGroupMembersRL.setVisibility(View.GONE);
        }

        // A new adapter is built on every refresh using the same limit of 20 and the current
        // flags. Invite and remove both open GroupMemberSelectAct with modes 1 and 2 under request
        // code 101. onActivityResult does not handle 101, so coming back from that screen causes
        // no reload here.
        gridView.setAdapter(new GroupMemberGridAdapter(this, members, 20, canInviteMembers(), canRemoveMembers(), new GroupMemberGridAdapter.Callback() {

            @Override
            public void onAddClicked() {
                Intent intent = GroupMemberSelectAct.createIntent(GroupDetailAct.this, groupId, 1);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onRemoveClicked() {
                Intent intent = GroupMemberSelectAct.createIntent(GroupDetailAct.this, groupId, 2);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onMemberClicked(GroupMember member) {
                AvatarHelper.showUserInfo(GroupDetailAct.this, member.getUserId());
            }
        }));
    }

    private boolean canRemoveMembers() {
        return false;
    }

    private boolean canInviteMembers() {
        // Inviting needs ownership and more than one member; an owner alone in the group gets no
        // invite cell.
        return isOwner() && hasMultipleMembers();
    }

    private boolean hasMultipleMembers() {
        return members != null && members.size() > 1;
    }


    @OnClick({2131296476, 2131297122, 2131298418, 2131296415, 2131296416, 2131297501, 2131296985, 2131297543,
            2131297542, 2131297443, 2131296551})
    public void onViewClicked(View view) {
        // Clicks before groupInfo arrives, or without a group id, are dropped, so the branches
        // below can dereference groupInfo.
        if (!isGroupReady()) {
            return;
        }

        switch (view.getId()) {
            case R.id.avatarRL:
                if (canEditGroup()) {
                    photoSelectUtil.select(true);
                }
                break;
            case R.id.bottomButtonTextView:
                // Only type 1 reacts. A joined user goes straight to the conversation; otherwise
                // the user joins first and the conversation opens in the join callback.
                if (conversationType == 1) {
                    if (groupInfo.isJoined()) {
                        openConversation();
                    } else {
                        forwardToProjectGroup();
                    }
                }
                break;
            case R.id.buttonTextView:
                if (conversationType == 5) {
                    // Only type 5 reacts. Owners are offered dismissal, other members are offered
                    // quitting.
                    if (isOwner()) {
                        showDismissDialog();
                    } else {
                        showQuitDialog();
                    }
                }
                break;
            case R.id.toGroupMembersRL:
                // The full member list screen gets the same invite and remove flags as the grid.
                startActivity(GroupMembersAct.createIntent(this, groupId, canInviteMembers(), canRemoveMembers()));
                break;
            case R.id.groupNameRL:
                if (canEditGroup()) {
                    openNameEdit();
                }
                break;
            case R.id.noticeRL:
                if (canEditGroup()) {
                    openNoticeEdit();
                }
                break;
            case R.id.introduceLL:
                if (canEditGroup()) {
                    openIntroduceEdit();
                }
                break;
            case R.id.messageNotificationSwitch:
                // A Switch flips its checked state before the click listener runs, so
                // toggleNotification reads the state the user just chose.
                toggleNotification();
                break;
        }
    }

    /**
     * Maps the switch's new state to a RongIM status: checked becomes DO_NOT_DISTURB, unchecked
     * becomes NOTIFY. On failure it shows a toast and flips the switch back, so the switch again
     * matches the stored status.
     */
    private void toggleNotification() {
        Conversation.ConversationNotificationStatus notificationStatus;
        if (messageNoticeSwitch.isChecked()) {
            notificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            notificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                groupId, notificationStatus, new RongIMClient.ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleStatus((Conversation.ConversationNotificationStatus) o);
                    }

                    public void handleStatus(Conversation.ConversationNotificationStatus status) {
                        // The toast is chosen from the status the callback returns, not from the
                        // switch. The ConversationChanged event is posted for either status.
                        if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            ToastUtils.getInstance().show("设置免打扰成功");
                        } else if (status == Conversation.ConversationNotificationStatus.NOTIFY) {
                            ToastUtils.getInstance().show("取消免打扰成功");
                        }
                        EventBus.getDefault().post(new Event.ConversationChanged(Conversation.ConversationType.GROUP, groupId));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.getInstance().show("设置失败");
                        messageNoticeSwitch.setChecked(!messageNoticeSwitch.isChecked());
                    }
                });
    }

    /**
     * Creates the picker once. A picked photo is uploaded through the same PhotoSelectUtil, and
     * the uploaded URL becomes the new group avatar.
     */
    private void initPhotoSelect() {
        if (photoSelectUtil == null) {
            photoSelectUtil = new PhotoSelectUtil(this, null, true, new VsCallback<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    try {
                        photoSelectUtil.uploadPhotoList(new VsCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                // Exactly one uploaded URL is expected. Null, zero or several URLs
                                // all show the same error toast and leave the avatar unchanged.
                                if (urls == null || urls.size() != 1) {
                                    ToastUtils.getInstance().show("头选选择出错");
                                } else {
                                    uploadAvatar(urls.get(0));
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                ToastUtils.getInstance().show("头选选择出错");
                            }
                        });
                    } catch (Exception e) {
                        // The upload call itself can throw, and that case shows the same toast as
                        // a failed upload.
                        ToastUtils.getInstance().show("头选选择出错");
                        Logger.logDebug(e.getMessage(), new Object[0]);
                    }
                }

                @Override
                public void onFail(Exception e) {

                }
            });
        }
    }

    private void openNameEdit() {
        // Mode 1 edits the name and is seeded with the current name. Request code 501 makes
        // onActivityResult reload the group on RESULT_OK.
        startActivityForResult(GroupInfoUpdateAct.newIntent(this, groupId, 1,
                groupInfo.getGroupName()), 501);
    }

    private void openNoticeEdit() {
        // Mode 2 edits the notice and starts with no initial text, under request code 503.
        startActivityForResult(GroupInfoUpdateAct.newIntent(this, groupId, 2,
                null), 503);
    }

    private void openIntroduceEdit() {
        // Mode 3 edits the introduction and is seeded with the current text, under request code
        // 504.
        startActivityForResult(GroupInfoUpdateAct.newIntent(this, groupId, 3,
                groupInfo.getIntroduce()), 504);
    }

    /**
     * Sends only the avatar_url field. On success the whole group is reloaded instead of setting
     * the avatar locally, so the views show what the server stored.
     */
    private void uploadAvatar(final String avatarUrl) {
        IMApiService service = HttpManager.getInstance().create(IMApiService.class);

        Map<String, Object> data = new HashMap<>();
        data.put("avatar_url", avatarUrl);
        mRxManager.add(service.updateGroupInfo(groupId, data), new RxSubscriber(this) {
            @Override
            protected void onSuccess(Object response) {
                handleResult((HttpResultNew<Object>) response);
            }

            protected void handleResult(HttpResultNew<Object> response) {
                loadGroupInfo();
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            protected void onFail(Throwable e) {

            }
        });
    }

    /**
     * Opens the group conversation with the group name as its title.
     */
    private void openConversation() {
        ConversationAct.launchByTypeWithTitle(this, Conversation.ConversationType.GROUP.getValue(),
                groupId, groupInfo.getGroupName());
    }

    private void forwardToProjectGroup() {
        // Joins through ProjectGroupListFragment.joinGroup, which is handed this screen's
        // mRxManager, and opens the conversation in the callback.
        ProjectGroupListFragment.joinGroup(this, mRxManager, groupInfo,
                new SimpleCallback<GroupInfo>() {
                    @Override
                    public void onCallback(GroupInfo groupInfo) {
                        openConversation();
                    }
                });
    }

    @Subscribe
    public void onEvent(Event.OnGroupChanged event) {
        // Events that arrive before groupInfo has loaded are dropped, and so are events for other
        // groups, because groupInfo's id is compared with the event's.
        if (event == null || event.getGroupInfo() == null || groupInfo == null) {
            return;
        }

        if (!groupInfo.getGroupId().equals(event.getGroupInfo().getGroupId())) {
            return;
        }

        // Types 1 and 4 replace the shown info with the event's copy, and type 2 closes the
        // screen. Other types are ignored here, including type 3, which showQuitDialog posts.
        if (event.getType() == 1 || event.getType() == 4) {
            applyGroupInfo(event.getGroupInfo());
        } else if (event.getType() == 2) {
            finish();
        }
    }

    /**
     * Confirming calls dismissGroup. Only after the server succeeds is the group cleared locally,
     * a toast shown and the events posted; the result of the local clearing is not waited for.
     */
    private void showDismissDialog() {
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String content) {
                IMApiService service = HttpManager.getInstance().create(IMApiService.class);
                mRxManager.add(service.dismissGroup(groupId), new RxSubscriber(GroupDetailAct.this) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleResult((HttpResultNew<Object>) response);
                    }

                    protected void handleResult(HttpResultNew<Object> response) {
                        IMMsgUtil.handleGroupDismiss(groupInfo.getGroupId(), new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                handleDismissed((Boolean) o);
                            }

                            public void handleDismissed(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                        ToastUtils.getInstance().show(getString(R.string.dismiss_success));
                        // type 2 closes this screen through onEvent(Event.OnGroupChanged)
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

        param.withTitle("解散群组").withMessage("解散后该群在所有成员的聊天列表中消失，确认解散？").withConfirmText(getString(R.string.ensure)).withCancelText(getString(R.string.cancel));

        DialogUtil.showParamDialog(param);
    }

    /**
     * Confirming calls quitGroup. After the server succeeds, the local conversation is looked up,
     * its messages cleared and the conversation removed, each step starting in the previous step's
     * success callback. Meanwhile this screen posts its events and finishes without waiting for
     * that chain.
     */
    private void showQuitDialog() {
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String content) {
                IMApiService service = HttpManager.getInstance().create(IMApiService.class);
                mRxManager.add(service.quitGroup(groupId), new RxSubscriber(GroupDetailAct.this) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleResult((HttpResultNew<Object>) response);
                    }

                    protected void handleResult(HttpResultNew<Object> response) {
                        // Marks the shared groupInfo as not joined before it is sent in the type 3
                        // event, so subscribers receive the updated flag.
                        groupInfo.setJoined(false);
                        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                handleConversation((io.rong.imlib.model.Conversation) o);
                            }

                            public void handleConversation(io.rong.imlib.model.Conversation conversation) {
                                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        handleCleared((Boolean) o);
                                    }

                                    public void handleCleared(Boolean aBoolean) {
                                        // Removing the conversation only after its messages are
                                        // cleared keeps a failed clear from leaving an empty
                                        // conversation entry behind.
                                        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                    }
                                });
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                        EventBus.getDefault().post(new Event.OnGroupChanged(groupInfo, 3));
                        EventBus.getDefault().post(new Event.ConversationChanged(Conversation.ConversationType.GROUP, groupId));
                        ToastUtils.getInstance().show(getString(R.string.quit_success));
                        // Finishes right away; the RongIM calls above continue in their callbacks
                        // after the screen has closed.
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

        param.withTitle("退出群组").withMessage("退出该群在聊天列表中消失，且不再接收群聊信息，确认退出？").withConfirmText(getString(R.string.ensure)).withCancelText(getString(R.string.cancel));

        DialogUtil.showParamDialog(param);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes 1, 2 and 3 belong to the photo selection
        if (requestCode == 2 || requestCode == 1 || requestCode == 3) {
            photoSelectUtil.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 501:
                case 503:
                case 504:
                    loadGroupInfo();
                    break;
            }
        }
    }
}
