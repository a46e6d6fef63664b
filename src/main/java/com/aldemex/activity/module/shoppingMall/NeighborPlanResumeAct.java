/*
 * Shows the plan description text received under the "data" extra, with a toolbar button that
 * opens the feedback screen. Pull-to-refresh is turned off after setup because the text comes only
 * from the intent.
 */
package com.aldemex.activity.module.shoppingMall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.module.user.mine.MineFeedbackAct;

public class NeighborPlanResumeAct extends BaseCoordinatorLayoutActivity implements View.OnClickListener {
    public TextView descTv;
    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_yl_plan_resume;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.nbor_plan_yl_title_text);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        descTv = findViewById(R.id.desc_tv);
        setRightButton(R.mipmap.topbar_feedback, new View.OnClickListener() {
            /**
             * 意见反馈
             */
            @Override
            public void onClick(View v) {
                Intent xi = MineFeedbackAct.buildIntent(NeighborPlanResumeAct.this, getString(R.string.mine_feedback), null, null, null);
                startActivity(xi);
            }
        }) ;
        // A missing extra passes null, which leaves the text view empty.
        descTv.setText(getIntent().getStringExtra("data"));
        setRefreshLayoutEnable(false);
    }

    @Override
    public void onClick(View view) {

    }
}
