/*
 * Routes taps on the child views of a member row to the matching action. The row's bean is read
 * from memberAdapter, which must be assigned before the first tap, and a null bean ends the call.
 * An avatar tap builds a User from the bean and passes it to AvatarHelper.a. An up or down tap
 * opens EvaluateMemberActivity.a with type 0 or 1, or opens EvaluateMemberOnceTipActivity.a with
 * the same type when that action is already flagged on the bean. A reward tap starts
 * RewardMemberActivity with the bean in the bundle.
 */
package com.aldemex.activity.module.property.servicemember;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.ServiceTeamAndCommentBean;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.AvatarHelper;

class ServiceMemberItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    ServiceMemberListTestActivity.ServiceMemberNewAdapter memberAdapter;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ServiceTeamAndCommentBean item = (ServiceTeamAndCommentBean) memberAdapter.getItem(position);
        if (item == null) {
            return;
        }
        Context context = view.getContext();
        Bundle bundle = new Bundle();
        // The bean goes in under "data", and only the reward case uses the bundle.
        bundle.putSerializable("data", item);
        switch (view.getId()) {
            case R.id.head_riv:
                User user = new User();
                user.id = item.getId();
                user.avatar = item.getAvatar_url();
                user.name = item.getNickname();
                user.userType = "staff";
                user.identity = -1;
                // The role code depends only on is_keeper. roleName is the first job, or empty
                // when the bean has no jobs.
                user.roleCode = item.isIs_keeper() ? "LB10010" : "LB00000";
                if (item.getJobs().size() > 0) {
                    user.roleName = item.getJobs().get(0);
                } else {
                    user.roleName = "";
                }
                // projectName stays unset when ZZEContext.a().j() is null.
                if (ZZEContext.a().j() != null) {
                    user.projectName = ZZEContext.a().m();
                }
                AvatarHelper.a(view, user);
                UmengManager.a(view.getContext(), 7, 6, 0);
                break;
            case R.id.down_rl:
            case R.id.down_img:
            case R.id.down_tv:
                if (!item.isHas_down()) {
                    // Type 1 matches event type 1 in the activity's onEvent, which sets has_down
                    // on the row.
                    EvaluateMemberActivity.a(view.getContext(), String.valueOf(item.getId()), 1, item.getAvatar_url(), item.getNickname());
                } else {
                    EvaluateMemberOnceTipActivity.a(memberAdapter.activity, 1);
                }
                break;
            case R.id.up_rl:
            case R.id.up_img:
            case R.id.up_tv:
                if (!item.isHas_up()) {
                    // Type 0 matches event type 0 in onEvent, which sets has_up.
                    EvaluateMemberActivity.a(view.getContext(), String.valueOf(item.getId()), 0, item.getAvatar_url(), item.getNickname());
                } else {
                    EvaluateMemberOnceTipActivity.a(memberAdapter.activity, 0);
                }
                break;
            case R.id.reward_rl:
            case R.id.reward_img:
            case R.id.reward_tv:
                ActUtil.a(context, RewardMemberActivity.class, bundle);
                break;

        }
    }
}
