/*
 * Hosts a ProjectGroupListFragment in activity_frame and supplies the Callback that decides how
 * each project group row looks and reacts. Rows show name, introduction, member count and avatars,
 * plus a right-hand button whose text, colors and click depend on whether the user has joined.
 * Joined groups open the group chat; other groups are joined through
 * ProjectGroupListFragment.joinGroup2 and then opened. Tapping elsewhere on a row opens
 * GroupDetailAct. Because isUpdateOnChange returns true, group-change events make the fragment
 * refresh matching rows in place.
 */
package com.aldemex.activity.module.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.http.response.GroupInfo;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.module.community.communityHeader.GroupRecommendViewHolder;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.view.RoundedImageView;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

@Route
public class ProjectGroupListAct extends BaseToolbarActivity {

  @Override
  protected void init(Bundle savedInstanceState) {

    // newInstance stores this callback only in a field, so this anonymous class, which holds the
    // activity, is the fragment's only source of row layout, binding and click handling.
    ProjectGroupListFragment fragment = ProjectGroupListFragment.newInstance
      (new ProjectGroupListFragment.Callback<GroupInfo>() {

          @Override
          public int getLayoutId() {
            return R.layout.project_group_item;
          }

          @Override
          public boolean isUpdateOnChange() {
            return true;
          }

          @Override
          public void convert2(BaseViewHolder helper, final GroupInfo item) {
            // The member count is formatted with the default locale into a fixed label; each
            // chained setText returns the same holder.
            helper.setText(R.id.title_tv, item.getGroupName())
              .setText(R.id.introduce_tv, item.getIntroduce())
              .setText(R.id.member_size_tv, String.format(Locale.getDefault(), "成员：%d人",
                item.getTotalAccounts()));

            // The default image is chosen from the group name and the GROUP type, before
            // GroupRecommendViewHolder.showGroupAvatars fills the three avatar views from the
            // group id and name.
            ImageLoaderProxy.getInstance().displayImage(item.getAvatar(), (ImageView) helper.getView(R.id.avatar_iv),
              DefaultImageUtil.getConversationImageRes(item.getGroupName(), Conversation
                .ConversationType.GROUP));
            GroupRecommendViewHolder.showGroupAvatars(
              (RoundedImageView) helper.getView(R.id.avatar_iv),
              (RoundedImageView) helper.getView(R.id.avatar1_iv),
              (RoundedImageView) helper.getView(R.id.avatar2_iv),
              item.getGroupId(), item.getGroupName());


            TextView rightTv = helper.getView(R.id.right_tv);
            // The text, colors, background and listener are set in both branches because rows are
            // recycled; leaving one out would keep the previous group's state on this button.
            if(item.isJoined()) {
              rightTv.setText(R.string.group_to_chatting);
              rightTv.setTextColor(ContextCompat.getColor(ProjectGroupListAct.this, R.color.greyishBrown));
              rightTv.setBackgroundResource(R.drawable.bg_group_chat);

              rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  ConversationAct.start(ProjectGroupListAct.this, Conversation.ConversationType
                    .GROUP.getValue(), item.getGroupId(), item.getGroupName());
                }
              });
            } else {
              rightTv.setText(R.string.group_add);
              rightTv.setTextColor(ContextCompat.getColor(ProjectGroupListAct.this, R.color.theme));
              rightTv.setBackgroundResource(R.drawable.bg_group_join);

              rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Joining uses the activity's mRxManager and this activity as the holder. The
                  // chat opens only from the success callback, with the GroupInfo that joinGroup2
                  // has already marked as joined.
                  ProjectGroupListFragment.joinGroup2(ProjectGroupListAct.this, mRxManager,
                    item, new SimpleCallback<GroupInfo>() {
                    @Override
                    public void onCallback(GroupInfo js) {
                      ConversationAct.start(ProjectGroupListAct.this,
                        Conversation.ConversationType.GROUP.getValue(), js.getGroupId(),
                        js.getGroupName());
                    }
                  });
                }
              });
            }
          }

          @Override
          public void onItemClick2(GroupInfo item) {
            // The trailing 1 is passed through to GroupDetailAct unchanged.
            Intent intent = GroupDetailAct.getStartIntent(ProjectGroupListAct.this,
              item.getGroupId(), 1);
            ProjectGroupListAct.this.startActivity(intent);
          }
      });

    // The list fragment replaces any one restored into the frame (it has no callback) and is
    // committed in this one transaction.
    FragmentTransaction transaction = getSupportFragmentManager().a();
    transaction.replace(R.id.frame_layout, fragment);
    transaction.d();
  }

  @Override
  public CharSequence getToolbarTitle() {
    return getString(R.string.project_group);
  }

  @Override
  protected View getHeaderView() {
    // No header view is supplied to the toolbar base.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_frame;
  }
}
