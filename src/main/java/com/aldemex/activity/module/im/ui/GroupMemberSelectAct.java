/*
 * Lets the user pick group members to delete or, in mode 2, to add, as chosen by the "type" extra.
 * Members come from VkUserInfoManager, minus the current user, and each is wrapped with a selected
 * flag in the shared items list that the adapter also shows. Tapping a row flips its flag and
 * moves selectedCount by one, and updateButton enables the action button only while that count is
 * above zero. Confirming a delete calls kickGroupMembers, drops the ids from the manager's cache
 * and posts OnGroupMembersChanged. The onEvent handler here reloads the list when that event names
 * this group.
 */
package com.aldemex.activity.module.im.ui;

import com.aldemex.activity.module.im.ImModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.IMApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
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

    /**
     * Pairs a member with its checkbox state for this screen only; the flag is not stored on the
     * GroupMember.
     */
    private static class GroupMemberItem {

        public GroupMemberItem(GroupMember member, boolean selected) {
            this.member = member;
            this.selected = selected;
        }

        private GroupMember member;
        private boolean selected;
    }


    public static Intent createIntent(Context context, String groupId, int type) {
        Intent intent = new Intent(context, GroupMemberSelectAct.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Type 1 titles the screen for deleting, 2 for adding, and any other value for viewing all
     * members.
     */
    @Override
    public CharSequence getTopTitle() {
        int type = getType();
        switch (type) {
            case 1:
                return getString(R.string.group_members_delete);
            case 2:
                return getString(R.string.group_members_add);
            default:
                return getString(R.string.group_members_all);
        }
    }

    private int getType() {
        // Defaults to 2 (add) when the extra is missing.
        return getIntent().getIntExtra("type", 2);
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.group_members_select_act;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.buttonTextView)
    TextView mButtonTextView;

    QuickAdapter<GroupMemberItem> adapter;

    private String groupId;
    private int type;
    /**
     * Number of items whose flag is set. Row taps move it by one and loadMembers resets it to 0,
     * so it stays equal to the set flags in items.
     */
    private int selectedCount;


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        groupId = getIntent().getStringExtra("group_id");
        type = getType();
        // Must be created before setupAdapter, which builds the adapter over this same list.
        items = new ArrayList<>();
        selectedCount = 0;
        setupAdapter();
        // Runs before loadMembers so the button's mode is set before the first updateButton from
        // the load.
        setupButton();
        loadMembers();
    }


    private void setupAdapter() {
        adapter = new QuickAdapter<GroupMemberItem>(R.layout.member_lv_item,
                items) {

            @Override
            protected void convert(BaseViewHolder helper, GroupMemberItem item) {
                bindItem(helper, item);
            }

            protected void bindItem(BaseViewHolder helper, GroupMemberItem item) {
                // Rows show name, avatar and a status icon whose image follows the item's selected
                // flag.
                helper.setText(R.id.name_tv, item.member.getName());
                String url = item.member.getPortraitUri() != null ? item.member.getPortraitUri().toString() : "";
                ImageLoaderProxy.getInstance().loadImage(url,
                        (ImageView)helper.getView(R.id.avatar_iv),
                        DefaultImageUtil.getDefaultAvatar(item.member.getName(), Conversation.ConversationType.PRIVATE));

                ImageView statusIV = (ImageView) helper.getView(R.id.status_iv);
                statusIV.setVisibility(View.VISIBLE);
                statusIV.setImageResource(item.selected ? R.mipmap.multiselect_selected_24 : R.mipmap.multiselect_disable);
            }
        };
        
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupMemberItem item = GroupMemberSelectAct.this.adapter.getItem(position);
                // Flipping in place changes the shared items entry. For example, tapping two rows
                // brings the count from 0 to 2, and tapping one of them again brings it back to 1.
                item.selected = !item.selected;
                // Redraws every row so the toggled status icon shows.
                GroupMemberSelectAct.this.adapter.notifyDataSetChanged();
                onSelectionChanged(item.selected);
            }
        });
        
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }


    private void onSelectionChanged(boolean selected) {
        // Tracks the count instead of rescanning items on each tap.
        selectedCount += selected ? 1 : -1;
        updateButton();
    }

    private void updateButton() {
        // With nothing selected the button is made unclickable and greyed, so delete cannot start
        // with an empty selection.
        if (selectedCount == 0) {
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
        int type = getType();
        switch (type) {
            case 1:
                mButtonTextView.setVisibility(View.VISIBLE);
                mButtonTextView.setText(R.string.delete);
                mButtonTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDeleteDialog();
                    }
                });
                break;
            case 2:
                mButtonTextView.setVisibility(View.VISIBLE);
                mButtonTextView.setText(R.string.add);
                mButtonTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onAddClicked();
                    }
                });
                break;
            default:
                mButtonTextView.setVisibility(View.GONE);
                break;
        }
        // Needed after the listeners above because View.setOnClickListener makes the view
        // clickable. This call turns clicking back off while nothing is selected.
        updateButton();
    }


    /**
     * Rebuilds the list only for events about this group. The delete below posts such an event.
     */
    @Subscribe
    public void onEvent(Event.OnGroupMembersChanged event) {
        if (event.getGroupID().equals(groupId))
            loadMembers();
    }


    private List<GroupMemberItem> items;

    private void loadMembers() {
        // Clearing the selection with the list keeps selectedCount in step with items.
        items.clear();
        selectedCount = 0;
        updateButton();

        List<GroupMember> members =  VkUserInfoManager.getInstance().getGroupMembers(groupId);
        String currentUserId = ImModel.getInstance().getCurrentUserId();
        for (GroupMember member : members) {
            // Skips the current user, so they can never select themselves.
            if (member.getUserId().equals(currentUserId)) continue;
            items.add(new GroupMemberItem(member, false));
        }
        // Passes the same list the adapter was built with, so items and the adapter's data stay
        // one list.
        adapter.setNewData(items);
    }


    private void showDeleteDialog() {
        DialogUtil.Param param = new DialogUtil.Param(this, new DialogUtil.Callback() {
            @Override
            public void onConfirm(String value) {
                final IMApiService service = HttpManager.getInstance().create(IMApiService.class);
                // Collects the ids when the user confirms, so they match the selection at that
                // moment.
                final List<String> userIds = toUserIds(getSelectedMembers());
                Map<String, Object> params = new HashMap<>();
                // The selected ids go in the body under "im_ids", and the group id is a separate
                // argument.
                params.put("im_ids", userIds);
                mRxManager.add(service.kickGroupMembers(groupId, params), new RxSubscriber(GroupMemberSelectAct.this) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleDeleteResult((HttpResultNew) data);
                    }

                    protected void handleDeleteResult(HttpResultNew data) {
                        ToastUtils.getInstance().show(getString(R.string.group_members_delete_success));
                        // The ids are dropped from the local cache before the change event is
                        // posted, so listeners that reload from the manager see the smaller list.
                        VkUserInfoManager.getInstance().removeGroupMembers(groupId, userIds);
                        EventBus.getDefault().post(new Event.OnGroupMembersChanged(groupId));
                        if (selectedCount == items.size()) {
                            finish();
                        }
                    }

                    @Override
                    protected void onFail(Throwable e) {

                    }

                    @Override
                    public int getLoadType() {
                        return 1;
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });

        param.withTitle("删除成员");
        param.withConfirmText(getString(R.string.ensure));
        param.withCancelText(getString(R.string.cancel));

        // Builds the prompt from the current selection.
        List<GroupMember> selectedMembers = getSelectedMembers();
        String names = "";
        // Joins the names with the separator after every name but the last. For example, A, B and
        // C give "A、B、C".
        for (int i = 0; i < selectedMembers.size(); i++) {
            names += selectedMembers.get(i).getName();
            if (i != selectedMembers.size() - 1) {
                names += "、";
            }
        }
        String message;
        // One member uses the short message. More than one uses the form that also shows the
        // count, e.g. 3 for A, B and C.
        if (selectedMembers.size() == 1)
            message = String.format(Locale.getDefault(), "确定删除 %s 成员吗？", names);
        else
            message = String.format(Locale.getDefault(), "确定删除%s等%d位成员吗？", names, selectedMembers.size());

        param.withMessage(message);
        DialogUtil.showParamDialog(param);

    }

    /**
     * Walks items in list order and returns the members whose flag is set. The result is empty if
     * nothing is selected.
     */
    private List<GroupMember> getSelectedMembers() {
        List<GroupMember> ms = new ArrayList<>();
        for (GroupMemberItem item : items) {
            if (item.selected) {
                ms.add(item.member);
            }
        }
        return ms;
    }

    private List<String> toUserIds(List<GroupMember> members) {
        List<String> ids = new ArrayList<>();
        for (GroupMember member : members) {
            ids.add(member.getUserId());
        }
        return ids;
    }


    private void onAddClicked() {

    }
}
