/*
 * Shows a group's members as a checkable list, leaving out the current user, and acts on the
 * checked ones. The intent's "type" (default 2) picks the toolbar title and the action button: 1
 * gives a delete button, 2 an add button, and any other value hides the button. items is both the
 * selection store and the adapter's data, and selectedCount tracks how many rows are checked so
 * the button can be enabled or disabled. Deleting asks for confirmation in a dialog, calls the
 * kick API, updates VkUserInfoManager and posts OnGroupMembersChanged, an event this screen also
 * handles by reloading.
 */
package com.aldemex.activity.module.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GroupMemberSelectAct extends BaseToolbarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.buttonTextView)
    TextView mButtonTextView;

    private String groupId;
    private int memberType;
    /**
     * The adapter uses this same list as its data, so clearing or filling it here changes what the
     * adapter shows.
     */
    private List<GroupMemberItem> items;
    /**
     * Must equal the number of items whose selected flag is true. Each toggle adjusts it by one
     * and each reload resets it to 0.
     */
    private int selectedCount;

    QuickAdapter<GroupMemberItem> memberAdapter;

    /**
     * Type 1 is delete mode and 2 is add mode. Other values show the list with no action button.
     */
    public static Intent createIntent(Context context, String groupID, int type) {
        Intent intent = new Intent(context, GroupMemberSelectAct.class);
        intent.putExtra("group_id", groupID);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.group_members_select_act;
    }

    @Override
    public CharSequence getToolbarTitle() {
        // Uses the same default of 2 as setupViews, so a missing type gives the add title.
        int type = getMemberType();
        switch (type) {
            case 1:
                return getString(R.string.group_members_delete);
            case 2:
                return getString(R.string.group_members_add);
            default:
                return getString(R.string.group_members_all);
        }
    }

    private int getMemberType() {
        // Reads the intent directly rather than the memberType field, so it does not depend on
        // setupViews having already stored that field.
        return getIntent().getIntExtra("type", 2);
    }

    @Override
    protected void setupViews(Bundle data) {
        groupId = getIntent().getStringExtra("group_id");
        memberType = getMemberType();

        // items must exist before setupAdapter passes it to the adapter. loadMembers runs last
        // because it fills items and hands them to memberAdapter.
        items = new ArrayList<>();
        selectedCount = 0;
        setupAdapter();
        setupButton();
        loadMembers();

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    private void setupAdapter() {
        memberAdapter = new QuickAdapter<GroupMemberItem>(R.layout.member_lv_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, GroupMemberItem item) {
                helper.setText(R.id.name_tv, item.member.getName());
                String url = item.member.getPortraitUri() != null ? item.member.getPortraitUri().toString() : "";
                ImageLoaderProxy.getInstance().displayImage(url, (ImageView) helper.getView(R.id.avatar_iv), DefaultImageUtil.getDefaultAvatar(item.member.getName(), Conversation.ConversationType.PRIVATE));
                ImageView statusIconIV = (ImageView) helper.getView(R.id.status_iv);
                statusIconIV.setVisibility(View.VISIBLE);
                statusIconIV.setImageResource(item.selected ? R.mipmap.multiselect_selected_24 : R.mipmap.multiselect_disable);
            }
        };

        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberItem item = memberAdapter.getItem(position);
                // The flag is flipped first, and its new value then decides the direction of the
                // count. For example, tapping an unchecked row sets selected to true and moves the
                // count from 0 to 1, which enables the button; tapping the row again brings the
                // count back to 0 and disables it.
                item.selected = !item.selected;
                memberAdapter.notifyDataSetChanged();
                updateSelectedCount(item.selected);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(memberAdapter);

    }

    private void updateSelectedCount(boolean selected) {
        this.selectedCount += (selected ? 1 : -1);
        updateButtonState();
    }

    /**
     * A count of zero makes the button unclickable and greyed out. Any positive count makes it
     * clickable, with the theme background and white text.
     */
    private void updateButtonState() {
        if (this.selectedCount == 0) {
            mButtonTextView.setClickable(false);
            mButtonTextView.setBackgroundResource(R.drawable.bg_theme_theme_small_disable);
            mButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.pinkishGrey));
        } else {
            mButtonTextView.setClickable(true);
            mButtonTextView.setBackgroundResource(R.drawable.bg_theme_theme_small);
            mButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    private void setupButton() {
        int type = getMemberType();
        switch (type) {
            case 1:
                mButtonTextView.setVisibility(View.VISIBLE);
                mButtonTextView.setText(R.string.delete);
                mButtonTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteMembers();
                    }
                });
                break;

            case 2:
                mButtonTextView.setVisibility(View.VISIBLE);
                mButtonTextView.setText(R.string.add);
                mButtonTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAddClick();
                    }
                });
                break;

            default:
                mButtonTextView.setVisibility(View.GONE);
                break;
        }

        // setOnClickListener makes a view clickable, so this call must come after the listener is
        // set; otherwise the button would be active while nothing is selected.
        updateButtonState();
    }

    @Subscribe
    public void onEvent(Event.OnGroupMembersChanged event){
        // Only events for this group trigger a reload; events for other groups are ignored.
        if (event.getGroupID().equals(groupId)) {
            loadMembers();
        }
    }

    private void loadMembers() {
        // A reload drops every check, so the count is reset to 0 and the button disabled before
        // the list is rebuilt.
        items.clear();
        selectedCount = 0;
        updateButtonState();

        List<GroupMember> orignalItems = VkUserInfoManager.getInstance().getGroupMembers(groupId);

        // The current user's IM id is compared against each member's user id to leave that member
        // out.
        String iId = ImModel.getInstance().getImId();

        // the current user is not listed
        for (GroupMember m : orignalItems) {
            if (m.getUserId().equals(iId)) continue;
            items.add(new GroupMemberItem(m, false));
        }
        // Passes the same list the adapter already holds, so the adapter redraws with the rebuilt
        // contents.
        memberAdapter.setNewData(items);
    }

    private void onAddClick() {

    }

    private void deleteMembers() {
        // All network work runs only inside onConfirm, and onCancel does nothing.
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String password) {
                IMApiService imApi = HttpManager.getInstance().create(IMApiService.class);
                // The selected ids are taken once, at confirmation, and kept final so the success
                // handler removes exactly the ids that were sent.
                final List<String> userIds = toUserIds(getSelectedMembers());
                Map<String, Object> map = new HashMap<>();
                // The request body maps "im_ids" to the list of selected user ids.
                map.put("im_ids", userIds);
                mRxManager.subscribe(
                        imApi.kickGroupMembers(groupId, map),
                        new RxSubscriber(GroupMemberSelectAct.this) {
                            @Override
                            protected void onSuccess(Object data) {
                                handleResult((HttpResultNew) data);
                            }

                            protected void handleResult(HttpResultNew result) {
                                ToastUtils.getInstance().show(getString(R.string.group_members_delete_success));
                                // The local cache is updated only after the server succeeds. The
                                // event posted next lets screens that handle OnGroupMembersChanged
                                // for this group reload from that cache.
                                VkUserInfoManager.getInstance().removeGroupMembers(groupId, userIds);
                                EventBus.getDefault().post(new Event.OnGroupMembersChanged(groupId));
                                if(selectedCount == GroupMemberSelectAct.this.items.size()){
                                    finish();
                                }
                            }

                            @Override
                            public int getLoadType() {
                                return 1;
                            }

                            @Override
                            protected void onFail(Throwable e) {

                            }
                        }
                );
            }

            @Override
            public void onCancel() {

            }
        });
        param.setTitle("删除成员");
        param.setPositiveText(getString(R.string.ensure));
        param.setNegativeText(getString(R.string.cancel));
        List<GroupMember> members = getSelectedMembers();
        // Names are joined with the "、" separator, with none after the last name; for example,
        // three members A, B and C give "A、B、C".
        String memberNames = "";
        for (int i = 0; i < members.size(); i++) {
            memberNames += members.get(i).getName();
            if (i != members.size() - 1) {
                memberNames += "、";
            }
        }
        // Exactly one selected member uses the single-name message. Any other count uses the
        // message that also inserts the number of members through %d.
        param.setMessage(members.size() == 1 ?
                String.format(Locale.getDefault(), "确定删除 %s 成员吗？", memberNames) :
                String.format(Locale.getDefault(), "确定删除%s等%d位成员吗？", memberNames, members.size()));
        DialogUtil.showParamDialog(param);
    }

    /**
     * Collects the checked members in list order. Both the dialog text and the delete request are
     * built from this list.
     */
    private List<GroupMember> getSelectedMembers() {
        List<GroupMember> members = new ArrayList<>();
        for (GroupMemberItem item : items) {
            if (item.selected) {
                members.add(item.member);
            }
        }
        return members;
    }

    private List<String> toUserIds(List<GroupMember> members) {
        List<String> ids = new ArrayList<>();
        for (GroupMember m : members) {
            ids.add(m.getUserId());
        }
        return ids;
    }

    /**
     * Pairs a member with its checked state, which the adapter draws as the status icon.
     */
    private static class GroupMemberItem {
        private GroupMember member;
        private boolean selected;

        public GroupMemberItem(GroupMember member, boolean selected) {
            this.member = member;
            this.selected = selected;
        }
    }
}
