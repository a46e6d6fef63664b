/*
 * Sends a greeting to a neighbor on tap through SayHiManager, handing it the holder's animation
 * and text views. It then reports the outcome with a toast and records it in NeighborSocialHelper.
 */
package com.aldemex.activity.module.community.communityHeader;

import android.view.View;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.module.community.SayHiManager;
import com.aldemex.activity.module.community.model.response.Neighbor;
import com.aldemex.libvanke.util.ToastUtils;

class SayHiClickListener implements View.OnClickListener {
    Neighbor neighbor;
    SayHiViewHolder holder;


    @Override
    public void onClick(View v) {
        // The manager is built and started in one chain. Both callbacks update the neighbor's
        // reply state, keyed by user id: true on success and false on failure.
        SayHiManager.create(App.getInstance().getRxManager(), neighbor.user.id, neighbor.relation, holder.animationView, holder.sayHiText, new SayHiManager.Callback() {
            @Override
            public void onSuccess2() {
                ToastUtils.getInstance().showToast(R.string.say_hi_success);
                NeighborSocialHelper.getInstance().updateNeighborReply(neighbor.user.id, true);
            }

            @Override
            public void onFail2() {
                ToastUtils.getInstance().showToast(R.string.say_hi_fail);
                NeighborSocialHelper.getInstance().updateNeighborReply(neighbor.user.id, false);
            }
        }).start();
    }
}
