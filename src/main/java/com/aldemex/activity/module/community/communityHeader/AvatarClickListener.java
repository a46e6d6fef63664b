/*
 * Sends an avatar tap to AvatarHelper with the tapped view and this neighbor's user.
 */
package com.aldemex.activity.module.community.communityHeader;

import android.view.View;

import com.aldemex.activity.module.community.AvatarHelper;
import com.aldemex.activity.module.community.model.response.Neighbor;

class AvatarClickListener implements View.OnClickListener {
    /**
     * Assign before any click; onClick reads its user.
     */
    Neighbor neighbor;

    @Override
    public void onClick(View v) {
        AvatarHelper.onAvatarClick(v, neighbor.user);
    }
}
