/*
 * Lists project groups by placing ProjectGroupListFragment in the activity's frame, with a
 * callback that decides how each GroupInfo row looks and what its taps do. Start-up first checks
 * sign-in state and either sends the user to login and closes, or builds the fragment. Rows show
 * name, introduction, member count and avatars, plus one button that opens the group chat when
 * already joined, or joins and then opens it; tapping the row itself opens the group detail
 * screen.
 */
package com.aldemex.activity.module.im.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.GroupInfo;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.communityHeader.GroupRecommendViewHolder;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * 功能描述： 项目群列表
 */
@Route(path = "/im/group/list")
public class ProjectGroupListAct extends BaseToolbarActivity {

    @Override
    protected int getChildContentViewLayoutID() {
        // activity_frame supplies frame_layout, the container the fragment is placed into.
        return R.layout.activity_frame;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.project_group);
    }

    @Override
    protected View getLoadingTargetView() {
        // Gives the base class no view for its loading display.
        return null;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // True when the stored user id equals the string "-1"; getUserId() must not return null,
        // or equals throws.
        boolean isLogin = ZZEContext.getInstance().getUserId().equals
                (String.valueOf(-1));

        // Login is shown only when isLoggedIn() is false and the user id is not "-1"; if either
        // holds, the fragment is built instead.
        if (!ZZEContext.getInstance().isLoggedIn() && !isLogin) {
            //未登录先登录
            ActUtil.navigateToLoginPage(this);
            // Finishes right after starting login, so no fragment is created and this screen does
            // not stay beneath the login page.
            finish();
        } else {
            setupGroupFragment();
        }
    }

    /**
     * Builds the fragment with an anonymous Callback whose methods run per row and per click, then
     * swaps it into the frame; the callback captures this activity, so its color lookups, launches
     * and join calls all use ProjectGroupListAct.this.
     */
    private void setupGroupFragment() {
        ProjectGroupListFragment fragment =
                ProjectGroupListFragment.newInstance
                        (new ProjectGroupListFragment.Callback<GroupInfo>() {
                            @Override
                            public void bindItem(BaseViewHolder helper, final
                            GroupInfo group) {

                                // A group with 12 total accounts shows "成员：12人", formatted with
                                // the device's default locale; below, avatar_iv first gets the
                                // group avatar with a name-based default and is then passed again
                                // to loadAvatars together with the two member slots.
                                helper
                                        .setText(R.id.title_tv, group
                                                .getGroupName())
                                        .setText(R.id.introduce_tv,
                                                group.getIntroduce())
                                        .setText(R.id.member_size_tv,
                                                String.format
                                                        (Locale.getDefault(),
                                                                "成员：%d人",
                                                                group
                                                                        .getTotalAccounts
                                                                                ()));
                                //群头像
                                ImageLoaderProxy.getInstance()
                                        .load(group.getAvatar(),
                                                (ImageView) helper
                                                        .getView(R.id
                                                                .avatar_iv),
                                                DefaultImageUtil
                                                        .getDefaultAvatar(group
                                                                .getGroupName(),
                                                                Conversation.ConversationType
                                                                        .GROUP));

                                //加载群成员
                                GroupRecommendViewHolder.loadAvatars
                                        (((QMUIRadiusImageView2) helper
                                                        .getView(R.id
                                                                .avatar_iv))
                                                , ((QMUIRadiusImageView2)
                                                        helper
                                                                .getView(R
                                                                        .id.avatar1_iv)),
                                                ((QMUIRadiusImageView2)
                                                        helper
                                                                .getView(R.id.avatar2_iv))
                                                , group.getGroupId(),
                                                group.getGroupName());

                                // Each branch sets text, color, background and click listener, so
                                // a recycled row never keeps the previous group's button look or
                                // action.
                                TextView rightTv = (TextView) helper.getView
                                        (R.id.right_tv);
                                if (group.isJoined()) {
                                    //已加入
                                    rightTv.setText(R.string
                                            .group_to_chatting);
                                    // Colors resolve against the activity; greyishBrown with
                                    // bg_group_chat marks the joined state, theme with
                                    // bg_group_join the other.
                                    rightTv.setTextColor(ContextCompat
                                            .getColor
                                                    (ProjectGroupListAct
                                                                    .this,
                                                            R.color.greyishBrown));
                                    rightTv.setBackgroundResource(R.drawable
                                            .bg_group_chat);
                                    // Opens the conversation with the GROUP type's int value, the
                                    // row's group id and its name as title; no join step is taken.
                                    rightTv.setOnClickListener(new View
                                            .OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //开始聊天
                                            ConversationAct.launchByTypeWithTitle
                                                            (ProjectGroupListAct
                                                                            .this,
                                                                    Conversation.ConversationType
                                                                            .GROUP
                                                                            .getValue(),
                                                                    group
                                                                            .getGroupId
                                                                                    (),
                                                                    group
                                                                            .getGroupName
                                                                                    ());
                                        }
                                    });
                                } else {
                                    //未加入
                                    rightTv.setText(R.string.group_add);
                                    rightTv.setTextColor(ContextCompat
                                            .getColor
                                                    (ProjectGroupListAct
                                                                    .this,
                                                            R.color.theme));
                                    rightTv.setBackgroundResource(R.drawable
                                            .bg_group_join);
                                    // Joins through the static helper with this activity and the
                                    // base class's mRxManager; the chat opens from onCallback,
                                    // using the GroupInfo passed there rather than the bound row's
                                    // object.
                                    rightTv.setOnClickListener(new View
                                            .OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //加入群聊
                                            ProjectGroupListFragment.joinGroup(ProjectGroupListAct.this, mRxManager,
                                                    group, new SimpleCallback<GroupInfo>() {
                                                        @Override
                                                        public void onCallback(GroupInfo groupInfo) {
                                                            //跳转到群聊
                                                            ConversationAct.launchByTypeWithTitle(
                                                                            ProjectGroupListAct
                                                                                    .this,
                                                                            Conversation.ConversationType
                                                                                    .GROUP
                                                                                    .getValue(),
                                                                            groupInfo
                                                                                    .getGroupId
                                                                                            (),
                                                                            groupInfo
                                                                                    .getGroupName
                                                                                            ());
                                                        }
                                                    });
                                        }
                                    });
                                }
                            }

                            @Override
                            public int getItemLayoutId() {
                                // Row layout that must hold title_tv, introduce_tv,
                                // member_size_tv, avatar_iv, avatar1_iv, avatar2_iv and right_tv,
                                // all looked up in bindItem.
                                return R.layout.project_group_item;
                            }

                            // A tap on the row, not its button, opens GroupDetailAct for that
                            // group id, with 1 passed through as the third argument.
                            @Override
                            public void onGroupClick(GroupInfo data) {
                                //进入群详情
                                Intent intentCreateGroup = GroupDetailAct
                                        .createIntent
                                                (ProjectGroupListAct.this,
                                                        data.getGroupId(),
                                                        1);
                                startActivity(intentCreateGroup);
                            }

                            @Override
                            public boolean isEnabled() {
                                return true;
                            }
                        });

        // The fragment goes into frame_layout from activity_frame, in place of one restored there
        // without its callback; this runs only on the signed-in path.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        // commit() only schedules the transaction; the fragment is attached on a later main-thread
        // pass, not before this method returns.
        transaction.commit();
    }
}
