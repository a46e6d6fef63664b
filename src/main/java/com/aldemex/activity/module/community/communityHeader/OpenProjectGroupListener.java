/*
 * Starts the project group list activity on tap, using the Context held by the referenced
 * GroupRecommendViewHolder; both must be set first.
 */
package com.aldemex.activity.module.community.communityHeader;

import android.view.View;

import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.module.im.ui.ProjectGroupListAct;

class OpenProjectGroupListener implements View.OnClickListener {
    GroupRecommendViewHolder viewHolder;

    @Override
    public void onClick(View v) {
        ActUtil.startActivityByClass(viewHolder.context, ProjectGroupListAct.class);
    }
}
