/*
 * On tap, removes the guide view from its parent frame and then records in shared preferences that
 * the guide has already been shown.
 */
package com.aldemex.activity.common.widget.view;

import android.view.View;

import com.aldemex.libvanke.util.VkSPUtils;

class GuideDismissClickListener implements View.OnClickListener {

    public GuideLayoutHelper helper;

    @Override
    public void onClick(View v) {
        GuideLayoutHelper.parentFrameOf(helper).removeView(GuideLayoutHelper.guideViewOf(helper));
        /**添加已经显示过的状态**/
        VkSPUtils.getInstance().putBoolean("sp_has_show_guide", true);
    }
}
