/*
 * Activity, opened with enter and exit animations, that asks to make the house with the passed
 * code the main house and then navigates using the passed route. launch packs the code and route
 * as extras, getBundleExtras reads them back, and initViewsAndEvents finds the house or finishes
 * at once. The switch button calls UserHouseManager.setMainHouse and, on success, starts a
 * RouteCenter flow; the activity finishes only when that flow succeeds. A failure at either stage
 * shows a toast and restores the pre-switch hint and button label.
 */
package com.aldemex.activity.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.BaseCallback;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.common.widget.view.LoadingButton;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.libvanke.util.ToastUtils;

public class HouseSwitchDialogAct extends BaseCommonActivity {

    public TextView hintTextView;
    public TextView projectTextView;
    public LoadingButton loadingButton;
    public ImageButton closeButton;

    public String houseCode;
    public UserHouse house;
    public String route;

    /**
     * Extras keys must match those read in getBundleExtras; a null route is passed through
     * unchanged.
     */
    public static void launch(Context context, String houseCode, String route) {
        Intent intent = new Intent(context, HouseSwitchDialogAct.class);
        intent.putExtra("house_code", houseCode);
        intent.putExtra("route", route);
        context.startActivity(intent);
    }

    @Override
    public boolean canBack() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // Either value is null if its extra is absent; a missing code leads to finish() in
        // initViewsAndEvents.
        this.houseCode = extras.getString("house_code");
        this.route = extras.getString("route");
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_house_switch_dialog;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        this.hintTextView = (TextView) findViewById(R.id.hint_tv);
        this.projectTextView = (TextView) findViewById(R.id.project_tv);
        this.loadingButton = (LoadingButton) findViewById(R.id.loading_btn);
        this.closeButton = (ImageButton) findViewById(R.id.close_image_button);
        this.loadingButton.setOnClickListener(this::onViewClicked);
        this.closeButton.setOnClickListener(this::onViewClicked);
        // An unknown or null code finishes the activity before the name and label are set, so
        // later clicks never see a null house.
        this.house = UserModel.getInstance().findHouseByCode(houseCode);
        if (house == null) {
            finish();
            return;
        }
        this.projectTextView.setText(house.name);
        this.loadingButton.setLabelText(getString(R.string.house_switch_dialog_switch_before_button_text));
    }

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_image_button:
                finish();
                break;
            case R.id.loading_btn:
                // onStart swaps in the switching hint and loading state; onEnd is empty, so the UI
                // is only reset through restoreBeforeSwitchState on a failure.
                UserHouseManager.setMainHouse(self(), null, mRxManager, house, new UserHouseManager.Callback() {
                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.getInstance().showText("切换房屋出错啦，暂时无法查看详情，请稍后重试");
                        restoreBeforeSwitchState();
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onStart() {
                        hintTextView.setText(R.string.house_switch_dialog_switching_hint_text);
                        loadingButton.showLoading();
                    }

                    @Override
                    public void onSuccess() {
                        // The activity serves as the progress view; the route read from the extras
                        // selects the destination.
                        RouteCenter.Builder.create(HouseSwitchDialogAct.this, mRxManager)
                                .withIdentityType(1)
                                .withFlowType(2)
                                .withProgressView(HouseSwitchDialogAct.this)
                                .withRoute(route)
                                .withCallback(new BaseCallback() {
                                    @Override
                                    public void onFail() {
                                        ToastUtils.getInstance().showTextRes(R.string.system_error);
                                        restoreBeforeSwitchState();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        finish();
                                    }
                                })
                                .build().start();
                    }
                });
                break;
        }
    }

    /**
     * Shared by both failure paths so the dialog returns to its initial text and the button can be
     * tapped again.
     */
    public void restoreBeforeSwitchState() {
        hintTextView.setText(R.string.house_switch_dialog_switch_before_hint_text);
        loadingButton.showLabel();
        this.loadingButton.setLabelText(getString(R.string.house_switch_dialog_switch_before_button_text));
    }

    /**
     * Returns the activity as a Context for UserHouseManager.setMainHouse.
     */
    private Context self() {
        return this;
    }
}
