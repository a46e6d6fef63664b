/*
 * Offers three options for the user's main house, shown as the living, follow and visitor rows.
 * initViewsAndEvents loads the main house from ZZEContext and finishes at once if there is none.
 * It then fills in the message and picks which rows show, from the type extra and the house's
 * projectStage. Clicks go to onViewClicked: living runs openBuildingSelect, follow calls
 * UserHouseManager.followProject, and visitor closes the screen.
 */
package com.aldemex.activity.module.user.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.widget.commonview.CommonToast;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserHouseManager;
import com.aldemex.activity.module.user.mine.BuildingSelectAct;
import com.aldemex.libvanke.util.StrUtil;

public class IdentifySelectAct extends BaseCoordinatorLayoutActivity {

    public TextView msgTextView;
    public RelativeLayout livingLayout;
    public RelativeLayout followLayout;
    public RelativeLayout visitorLayout;

    public UserHouse house;
    public int type; // value of the "type" extra

    /**
     * A logged-out user is sent to login. A missing main house, or one with an empty project code
     * or name, gets a toast. Only a complete house opens BuildingSelectAct with its city, project
     * name and project code.
     */
    public static void openBuildingSelect(Activity activity) {
        if (!ZZEContext.getInstance().isLoggedIn()) {
            ActUtil.startLogin(activity);
        } else {
            UserHouse house = ZZEContext.getInstance().getMainHouse();
            if (house != null) {
                if (StrUtil.isEmpty(house.projectCode) || StrUtil.isEmpty(house.projectName)) {
                    CommonToast.show(activity,"\u5f53\u524d\u9879\u76ee\u4fe1\u606f\u6709\u7a7a\u503c");
                } else {
                    BuildingSelectAct.launch(activity,house.cityName, house.projectName, house.projectCode);
                }

            } else {
                CommonToast.show(activity,"\u5f53\u524d\u9879\u76ee\u7f16\u53f7\u4e3a\u7a7a");
            }
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, IdentifySelectAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_identify_select;
    }

    /**
     * Stages 3 to 8 show the living row; 1, 2 and any other value hide it. For example, stage 2
     * hides it and stage 5 shows it.
     */
    public final void updateLivingVisibility() {
        switch (house.projectStage) {
            case 1:
            case 2:
                livingLayout.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                livingLayout.setVisibility(View.VISIBLE);
                break;
            default:
                livingLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stages 1 to 8 show the follow row; any other value, such as 0, hides it.
     */
    public final void updateFollowVisibility() {
        switch (house.projectStage) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                followLayout.setVisibility(View.VISIBLE);
                break;
            default:
                followLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The visitor row appears only while the user is logged out.
     */
    public final void updateVisitorVisibility() {
        if (ZZEContext.getInstance().isLoggedIn()) {
            visitorLayout.setVisibility(View.GONE);
        } else {
            visitorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.act_identify_select_title);
    }

    @Override
    public void initViewsAndEvents(Bundle state) {
        msgTextView = (TextView) findViewById(R.id.msgTextView);
        livingLayout = (RelativeLayout) findViewById(R.id.livingRelativeLayout);
        followLayout = (RelativeLayout) findViewById(R.id.followRelativeLayout);
        visitorLayout = (RelativeLayout) findViewById(R.id.visitorRelativeLayout);
        livingLayout.setOnClickListener(this::onViewClicked);
        followLayout.setOnClickListener(this::onViewClicked);
        visitorLayout.setOnClickListener(this::onViewClicked);

        // A missing extra reads as 0, which falls to the last branch below and applies all three
        // visibility rules.
        type = getIntent().getIntExtra("type", 0);

        // Every later step reads house, so the screen closes when there is no main house, and the
        // return stops the rest of setup from running.
        house = ZZEContext.getInstance().getMainHouse();
        if (house == null) {
            finish();
            return;
        }

        msgTextView.setText(String.format(getString(R.string.act_identify_select_msg), house.getReadableHouseName()));
        if (type == 1) { // only the follow option
            // Even in the single-option branches, the remaining row still follows projectStage, so
            // the screen can show no rows at all; type 2 with stage 1 is one such case.
            livingLayout.setVisibility(View.GONE);
            updateFollowVisibility();
            visitorLayout.setVisibility(View.GONE);
        } else if (type == 2) { // only the living option
            updateLivingVisibility();
            followLayout.setVisibility(View.GONE);
            visitorLayout.setVisibility(View.GONE);
        } else {
            updateLivingVisibility();
            updateFollowVisibility();
            updateVisitorVisibility();
        }
    }

    /**
     * The living row re-checks login and the main house through openBuildingSelect instead of
     * using the house field. The follow row passes the project code, the number 2 and the route
     * resolved from "main_act" straight to followProject.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.livingRelativeLayout:
                openBuildingSelect(this);
                break;
            case R.id.followRelativeLayout:
                UserHouseManager.followProject(this, this, mRxManager, house.projectCode, 2, RouteDispatch.resolveRoute("main_act"));
                break;
            case R.id.visitorRelativeLayout:
                finish();
                break;
        }
    }
}
