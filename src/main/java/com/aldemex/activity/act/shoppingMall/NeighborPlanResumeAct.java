/*
 * Shows the fixed content of the act_yl_plan_resume layout under a plan title, with a feedback
 * button in the top bar that opens MineFeedbackAct. Refresh is turned off, and the click handler
 * it implements takes no action.
 */
package com.aldemex.activity.act.shoppingMall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;

public class NeighborPlanResumeAct extends BaseCoordinatorLayoutActivity implements View.OnClickListener {


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The feedback screen gets the "mine_feedback" title and null for its other three
        // arguments.
        this.setRightButton(R.mipmap.topbar_feedback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = MineFeedbackAct.buildIntent(NeighborPlanResumeAct.this, getString(R.string.mine_feedback), null, null, null);
                startActivity(intent);
            }
        });
        // Refresh is disabled so the fixed content cannot be pulled to reload.
        setRefreshLayoutEnable(false);

    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.nbor_plan_yl_title_text);
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_yl_plan_resume;
    }
}
