/*
 * Shows all members of a group in a grid, with optional delete and add entries. setupViews reads
 * the group id and the two feature flags, then asks VkUserInfoManager to load the members. The
 * grid is built only when an OnGroupMembersChanged event for this group arrives, using the
 * manager's cached list. Delete and add open GroupMemberSelectAct in mode 1 or 2, member taps open
 * the avatar action, and the search row opens GroupMemberSearchAct in its avatar mode.
 */
package com.aldemex.activity.module.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.activity.module.im.db.GroupMember;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GroupMembersAct extends BaseToolbarActivity {
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.search_tv)
    TextView mSearchTv;


    private String groupId;
    /**
     * Stays null until the first matching change event, and is replaced on each event after that.
     */
    private List<GroupMember> members;
    /**
     * These flags are passed unchanged to GroupMemberGridAdapter.
     */
    private boolean hasDeleteFunction;
    private boolean hasAddFunction;

    public static Intent createIntent(Context context, String groupID, boolean hasDeleteFunction, boolean hasAddFunction) {
        Intent intent = new Intent(context, GroupMembersAct.class);
        intent.putExtra("group_id", groupID);
        intent.putExtra("has_delete_function", hasDeleteFunction);
        intent.putExtra("has_add_function", hasAddFunction);
        return intent;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.group_members_all);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.group_members_act;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void setupViews(Bundle data) {
        mSearchTv.setText(R.string.conversation_member_search_hint);
        groupId = getIntent().getStringExtra("group_id");
        hasDeleteFunction = getIntent().getBooleanExtra("has_delete_function", false);
        hasAddFunction = getIntent().getBooleanExtra("has_add_function", false);

        // the member list arrives through OnGroupMembersChanged
        VkUserInfoManager.getInstance().loadGroupMembers(groupId);
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, and members must already
     * be set when it runs.
     */
    private void setupGridAdapter() {
        mGridView.setAdapter(new GroupMemberGridAdapter(this, members, hasDeleteFunction, hasAddFunction, new GroupMemberGridAdapter.Callback() {
            @Override
            public void onDeleteClick() {
                Intent intent = GroupMemberSelectAct.createIntent(GroupMembersAct.this, groupId, 1);
                // Request code 101 with type 1 opens delete mode. GroupMemberSelectAct posts
                // OnGroupMembersChanged for this group after a deletion, and onEvent handles that
                // event.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onAddClick() {
                // This opens type 2, the add mode, under the same request code 101.
                Intent intent = GroupMemberSelectAct.createIntent(GroupMembersAct.this, groupId, 2);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onMemberClick(GroupMember member) {
                AvatarHelper.onAvatarClick(mGridView, member.getUserId());
            }
        }));
    }

    @Subscribe
    public void onEvent(Event.OnGroupMembersChanged event){
        if (event.getGroupID().equals(groupId)) {
            // The cache is read only after the event arrives, so the list includes the load
            // started in setupViews and any later change.
            members = VkUserInfoManager.getInstance().getGroupMembers(groupId);
            setupGridAdapter();
        }
    }

    @OnClick(R.id.search_ll)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_ll) {
            // Mode 1 makes taps in the search results open the avatar action instead of adding a
            // mention.
            GroupMemberSearchAct.start(GroupMembersAct.this, groupId, 1);
        }
    }
}
