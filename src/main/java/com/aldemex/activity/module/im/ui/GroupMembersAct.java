/*
 * Shows a group's members in a grid, with optional remove and add cells chosen by launch extras,
 * and opens the search screen from the search bar. On start it asks VkUserInfoManager to fetch the
 * group's members. The grid is built only when an OnGroupMembersChanged event names this group,
 * using the manager's current list. Remove and add open GroupMemberSelectAct in mode 1 or 2, and
 * tapping a member opens their profile.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GroupMembersAct extends BaseToolbarActivity {

    @BindView(R.id.gridView)
    GridView mGridView;

    @BindView(R.id.search_tv)
    TextView mSearchTv;

    /**
     * The two flags decide whether the grid offers the remove and add cells.
     */
    public static Intent createIntent(Context context, String groupId, boolean deleteFunction, boolean addFunction) {
        Intent intent = new Intent(context, GroupMembersAct.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("has_delete_function", deleteFunction);
        intent.putExtra("has_add_function", addFunction);
        return intent;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.group_members_all);
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.group_members_act;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private String groupId;
    /**
     * Stays null until the first matching event, since only onEvent assigns it before setupGrid.
     */
    private List<GroupMember> members;
    private boolean hasDeleteFunction, hasAddFunction;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mSearchTv.setText(R.string.conversation_member_search_hint);
        groupId = getIntent().getStringExtra("group_id");

        // Both flags default to false, so the grid shows members only unless the caller enables
        // them.
        hasDeleteFunction = getIntent().getBooleanExtra("has_delete_function", false);
        hasAddFunction = getIntent().getBooleanExtra("has_add_function", false);

        // No callback is passed; the grid waits for the change event instead.
        VkUserInfoManager.getInstance().fetchGroupMembers(groupId, null);
    }

    private void setupGrid() {
        // A new adapter is built on each call, so every member change rebuilds the grid from the
        // fresh list.
        GroupMemberGridAdapter adapter = new GroupMemberGridAdapter(this, members,
                hasDeleteFunction, hasAddFunction, new GroupMemberGridAdapter.Callback() {
            @Override
            public void onRemoveClicked() {
                // Mode 1 opens the selection screen for deleting.
                Intent deleteFriendIntent = GroupMemberSelectAct.createIntent(GroupMembersAct.this, groupId, 1);
                startActivityForResult(deleteFriendIntent, 101);
            }

            @Override
            public void onAddClicked() {
                // The add cell opens the selection screen with type 2, the add mode.
                Intent addFriendIntent = GroupMemberSelectAct.createIntent(GroupMembersAct.this, groupId, 2);
                startActivityForResult(addFriendIntent, 101);
            }

            @Override
            public void onMemberClicked(GroupMember member) {
                AvatarHelper.openUserProfile(mGridView, member.getUserId());
            }
        });
        mGridView.setAdapter(adapter);
    }

    @Subscribe
    public void onEvent(Event.OnGroupMembersChanged event) {
        if (event.getGroupID().equals(groupId)) {
            members =  VkUserInfoManager.getInstance().getGroupMembers(groupId);
            setupGrid();
        }
    }

    @OnClick({R.id.search_ll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_ll) {
            // Mode 1 makes a tap in the search results open the member's profile.
            GroupMemberSearchAct.start(this, groupId, 1);
        }
    }
}
