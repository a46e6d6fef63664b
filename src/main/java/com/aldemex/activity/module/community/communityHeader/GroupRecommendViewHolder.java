/*
 * Renders recommended group cards. GroupAdapter binds each GroupInfo row, and the static
 * loadAvatars chooses between one avatar view and a pair of member avatars, based on the group's
 * member list from VkUserInfoManager. Each card's action button depends on join state: joined
 * groups open the group chat directly, while others first go through
 * ProjectGroupListFragment.joinGroup and open the chat from the GroupInfo handed to its callback.
 * Tapping the card body opens GroupDetailAct. The outer holder itself only carries a Context,
 * which OpenProjectGroupListener reads.
 */
package com.aldemex.activity.module.community.communityHeader;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.module.im.db.GroupMember;
import com.aldemex.activity.module.im.rc.VkUserInfoManager;
import com.aldemex.activity.module.im.ui.ConversationAct;
import com.aldemex.activity.module.im.ui.GroupDetailAct;
import com.aldemex.activity.module.im.ui.ProjectGroupListFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class GroupRecommendViewHolder extends RecyclerView.ViewHolder {
    /**
     * Context read by OpenProjectGroupListener to start the project group list screen.
     */
    Context context;

    /**
     * Shows either the single avatar view or the avatar1/avatar2 pair, never both. With two or
     * more members, the first two members' portraits fill the pair, so a group of 5 shows members
     * 0 and 1 only. Otherwise the single view gets the lone member's portrait. With a null or
     * empty list, it gets a default picked from the group name and the GROUP type.
     */
    public static void loadAvatars(ImageView avatar, ImageView avatar1, ImageView avatar2, String groupId, String groupName) {
        List<GroupMember> members = VkUserInfoManager.getInstance().getGroupMembers(groupId);
        String avatarUrl;
        String avatarUrl1;
        String avatarUrl2;
        // Each fallback drawable stays 0 unless set below, and is passed to displayImage next to a
        // URL that may still be null.
        @DrawableRes int defPortrait;
        @DrawableRes int defPortrait1;
        @DrawableRes int defPortrait2;

        // True when fewer than two members are known, including when the list is null.
        boolean isSingle;
        if(members != null && members.size() >= 2){
            isSingle = false;
            avatarUrl = null;
            avatarUrl1 = null;
            defPortrait = 0;
            defPortrait1 = 0;
            avatarUrl2 = null;
            defPortrait2 = 0;
            // A null member entry leaves its URL null and its default 0. A member with no portrait
            // URI still gets a name-based default.
            if (members.get(0) != null) {
                if (members.get(0).getPortraitUri() != null) {
                    avatarUrl1 = members.get(0).getPortraitUri().toString();
                }
                defPortrait1 = DefaultImageUtil.getDefaultAvatar(members.get(0).getName());
            }
            if (members.size() >= 2 && members.get(1) != null) {
                if (members.get(1).getPortraitUri() != null) {
                    avatarUrl2 = members.get(1).getPortraitUri().toString();
                }
                defPortrait2 = DefaultImageUtil.getDefaultAvatar(members.get(1).getName());
            }
        }else{
            defPortrait2 = 0;
            isSingle = true;
            avatarUrl = null;
            avatarUrl2 = null;
            defPortrait1 = 0;
            avatarUrl1 = null;
            defPortrait = 0;
            // Group-level default first; it is replaced below when exactly one non-null member is
            // known.
            defPortrait = DefaultImageUtil.getDefaultAvatar(groupName, Conversation.ConversationType.GROUP);
            if (members != null && members.size() == 1 && members.get(0) != null) {
                if (members.get(0).getPortraitUri() != null) {
                    avatarUrl = members.get(0).getPortraitUri().toString();
                }
                defPortrait = DefaultImageUtil.getDefaultAvatar(members.get(0).getName());
            }
        }

        // Visibility is set on every call, so a reused row that switches between one and two
        // members shows the right views.
        if(isSingle){
            ImageLoaderProxy.getInstance().displayImage(avatarUrl, avatar, defPortrait);
            avatar.setVisibility(View.VISIBLE);
            avatar1.setVisibility(View.GONE);
            avatar2.setVisibility(View.GONE);
        }else{
            ImageLoaderProxy.getInstance().displayImage(avatarUrl1, avatar1, defPortrait1);
            ImageLoaderProxy.getInstance().displayImage(avatarUrl2, avatar2, defPortrait2);
            avatar.setVisibility(View.GONE);
            avatar1.setVisibility(View.VISIBLE);
            avatar2.setVisibility(View.VISIBLE);
        }
    }

    protected GroupRecommendViewHolder() {
        super(null);
    }

    /**
     * Adapter over GroupInfo rows using the group item layout; convert delegates to bindGroupInfo,
     * so binding can be overridden in one place.
     */
    public static class GroupAdapter extends QuickAdapter<GroupInfo>{

        @Override
        protected void convert(BaseViewHolder helper, GroupInfo item) {
            bindGroupInfo(helper, item);
        }

        public GroupAdapter(List<GroupInfo> data) {
            super(R.layout.neighbor_social_group_recommend_item_group_item, data);
        }

        protected void bindGroupInfo(BaseViewHolder helper, final GroupInfo item){
            QMUIRadiusImageView2 avatar = (QMUIRadiusImageView2) helper.getView(R.id.avatar_iv);
            QMUIRadiusImageView2 avatar1 = (QMUIRadiusImageView2) helper.getView(R.id.avatar1_iv);
            QMUIRadiusImageView2 avatar2 = (QMUIRadiusImageView2) helper.getView(R.id.avatar2_iv);
            GroupRecommendViewHolder.loadAvatars(avatar, avatar1, avatar2, item.getGroupId(), item.getGroupName());
            helper.setText(R.id.name_tv, item.getGroupName());
            // Total account count with a fixed suffix appended, e.g. 12 becomes "12成员".
            helper.setText(R.id.count_tv, "" +item.getTotalAccounts()+"成员");
            helper.setText(R.id.introduce_tv, item.getIntroduce());
            TextView btn = helper.getView(R.id.join_chat_btn_tv);
            // Text, color, background and listener are all reset in both branches because rows are
            // reused; a stale listener would otherwise join or open the wrong group.
            if(item.isJoined()){
                btn.setText(R.string.group_to_chatting);
                btn.setTextColor(ContextCompat.getColor(getContext(), R.color.greyishBrown));
                btn.setBackgroundResource(R.drawable.bg_group_chat);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConversationAct.launchByTypeWithTitle(getContext(), Conversation.ConversationType.GROUP.getValue(), item.getGroupId(), item.getGroupName());
                    }
                });
            }else{
                btn.setText(R.string.group_add);
                btn.setTextColor(ContextCompat.getColor(getContext(), R.color.theme));
                btn.setBackgroundResource(R.drawable.bg_group_join);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The join request runs on the app-wide RxManager. The chat is opened from
                        // the callback using the id and name in the GroupInfo it receives, not the
                        // bound item.
                        ProjectGroupListFragment.joinGroup(null, App.getInstance().getRxManager(), item, new SimpleCallback<GroupInfo>() {
                            @Override
                            public void onCallback(GroupInfo data) {
                                ConversationAct.launchByTypeWithTitle(getContext(), Conversation.ConversationType.GROUP.getValue(), data.getGroupId(), data.getGroupName());
                            }
                        });
                    }
                });
            }
            // A tap on the card body opens the detail screen for this row's group id.
            helper.getView(R.id.linearLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = GroupDetailAct.createIntent(getContext(), item.getGroupId(), 1);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
