/*
 * Fills the service team card with one column per staff member returned. Each column shows a name,
 * the first job title, and an avatar with a border colour and rank icon chosen by position.
 * Tapping a column passes a User built from that member to AvatarHelper, and then records an
 * analytics event carrying the column's position. bindItem rebuilds every column on each bind, and
 * createTeamItemView inflates and wires each one.
 */
package com.aldemex.activity.module.home.module;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.model.oldResponse.User;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.community.AvatarHelper;

import java.util.List;

public class TeamBinder extends BaseBinder<TeamModule, List<GetServiceTeamResponse.Result>> {

    @Override
    protected void bindItem(BaseViewHolder holder, List<GetServiceTeamResponse.Result> results) {
        // A null list returns early and leaves whatever columns were bound before. An empty list
        // clears the layout and adds nothing.
        if (results == null) {
            return;
        }

        LinearLayout linearLayout = holder.getView(R.id.linear_layout);
        // Old columns are removed first, so binding again replaces the members instead of
        // appending to them.
        linearLayout.removeAllViews();
        for (int i = 0; i < results.size(); i++) {
            View item = createTeamItemView(i, linearLayout, results.get(i));
            // Width 0 with weight 1 splits the row equally, so each column's width depends on how
            // many members there are.
            linearLayout.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private View createTeamItemView(final int pos, LinearLayout parent, final GetServiceTeamResponse.Result s) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_team_item, parent, false);

        TextView nameTv = item.findViewById(R.id.name_tv);
        nameTv.setText(s.getNickname());

        TextView jobTv = item.findViewById(R.id.job_tv);
        // Only the first job is shown. A null or empty jobs array shows the placeholder "未知"
        // instead.
        if (s.getJobs() != null && s.getJobs().length > 0) {
            jobTv.setText(s.getJobs()[0]);
        } else {
            jobTv.setText("未知");
        }

        QMUIRadiusImageView2 imageView = item.findViewById(R.id.head_img);
        imageView.setBorderWidth(18);
        // Positions 0, 1 and 2 each get their own border colour and rank icon; any later position
        // reuses position 0's colour and icon.
        imageView.setBorderColor(getRankColor(pos));
        ImageLoaderProxy.getInstance().displayImage(s.getAvatar_url(), imageView, R.mipmap.icon_homepage_team_default);

        ImageView rankImg = item.findViewById(R.id.label_img);
        rankImg.setImageResource(getRankIcon(pos));

        // The User handed to AvatarHelper is built once per column and captured by the click
        // listener. It is always marked as staff with identity -1.
        final User user = new User();
        user.id = s.getId();
        user.avatar = s.getAvatar_url();
        user.name = s.getNickname();
        user.userType = "staff";
        user.identity = -1;
        // The keeper flag picks one of two fixed role codes.
        if (s.is_keeper())
            user.roleCode = "LB10010"; //管家
        else
            user.roleCode = "LB00000"; //非管家
        if (s.getJobs() != null && s.getJobs().length > 0) {
            user.roleName = s.getJobs()[0];
        } else {
            user.roleName = "";
        }
        // The project name is copied only when a project code is set.
        if (ZZEContext.getInstance().getProjectCode() != null) {
            user.projectName = ZZEContext.getInstance().getProjectName();
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User clickedUser = new User();
                clickedUser.id = s.getId();
                clickedUser.avatar = s.getAvatar_url();
                clickedUser.name = s.getNickname();
                AvatarHelper.onAvatarClick(v, user);
                // The column's position is logged with the event, so the analytics record shows
                // which rank was tapped.
                UmengManager.onEvent(v.getContext(), 27, pos);
            }
        });
        return item;
    }

    /**
     * Any position from 3 onward falls to the default, which uses the same colour as position 0.
     */
    private int getRankColor(int pos) {
        int color;
        switch (pos) {
            case 0:
                color = Color.argb(255, 244, 200, 62);
                break;
            case 1:
                color = Color.argb(255, 167, 177, 192);
                break;
            case 2:
                color = Color.argb(255, 221, 166, 114);
                break;
            default:
                color = Color.argb(255, 244, 200, 62);
                break;
        }
        return color;
    }

    private int getRankIcon(int pos) {
        int res;
        switch (pos) {
            case 0:
                res = R.mipmap.homepage_team_no_1;
                break;
            case 1:
                res = R.mipmap.homepage_team_no_2;
                break;
            case 2:
                res = R.mipmap.homepage_team_no_3;
                break;
            default:
                res = R.mipmap.homepage_team_no_1;
                break;
        }
        return res;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_team;
    }

    @Override
    protected int getPreferredHeight() {
        return 158;
    }
}
