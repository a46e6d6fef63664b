/*
 * Shows the verification status of one car, read from the car_data extra, and offers a button to
 * verify again. readCarFromIntent stores the car, its status, its status name and the sender tag.
 * updateStatusUi then picks the icon, title and tip from the status, and hides the button for
 * statuses 1, 2 and 4. onNewIntent repeats the same read and refresh, so a running instance can
 * show a new result. The button leads either to CarCheckAgainLogic's mobile confirmation or back
 * to CarCheckActivity.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.model.response.Car;
import com.aldemex.libvanke.util.StrUtil;

public class CarCheckResultAct extends BaseToolbarActivity {
    public QMUIRoundButton actionButton;
    public ImageView infoImage;
    public TextView bigTitleText;
    public TextView contentText;
    public Car car;
    /**
     * Starts as the car's status name. updateStatusUi replaces it for statuses 1 to 4 and
     * otherwise shows it as is.
     */
    public String statusText = "";
    public int status = 0;
    /**
     * Null when the from_which_activity extra is absent, which keeps this screen open when the
     * button goes back to CarCheckActivity. It stays empty if there were no extras at all, which
     * finishes the screen.
     */
    public String fromActivity = "";

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        readCarFromIntent(getIntent());
    }

    @Override
    public CharSequence getTopTitle() {
        return " ";
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.act_check_status_layout;
    }

    @Override
    public void initViewsAndEvents(Bundle saveInstanceState) {
        infoImage = (ImageView) findViewById(R.id.info_iv);
        bigTitleText = (TextView) findViewById(R.id.big_title_tv);
        contentText = (TextView) findViewById(R.id.content_tv);
        actionButton = (QMUIRoundButton) findViewById(R.id.btn);
        actionButton.setOnClickListener(v -> onActionButtonClick());

        refreshUi();
    }

    /**
     * A non-empty verified_by_mobile means another number holds the car, so the user must confirm
     * that number first. Otherwise CarCheckActivity opens with the car, and this screen finishes
     * unless fromActivity is null.
     */
    public void onActionButtonClick() {
        if (car == null) {
            return;
        }
        String phone = car.getVerified_by_mobile();
        boolean isVerifiedOtherPhone = !(phone == null || StrUtil.isEmpty(phone));
        if (isVerifiedOtherPhone) {
            CarCheckAgainLogic logic = CarCheckAgainLogic.create(this, mRxManager);
            logic.showChangeVerifyDialog(car);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("car_data", car);
            if (fromActivity == null) {
                readyGo(CarCheckActivity.class, bundle);
            } else {
                readyGoThenKill(CarCheckActivity.class, bundle);
            }
        }
    }

    /**
     * Returns early when there are no extras or no car, which leaves earlier values in place. The
     * button is re-enabled and shown only when the views exist. This matters in onNewIntent: a
     * button hidden for a previous status comes back before updateStatusUi decides again.
     */
    public final void readCarFromIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        car = bundle.getParcelable("car_data");
        fromActivity = bundle.getString("from_which_activity");
        if (car == null) {
            return;
        }
        status = car.getStatus();
        statusText = car.getStatus_name();
        if (actionButton != null) {
            actionButton.setEnabled(true);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    private void refreshUi() {
        updateStatusUi();
    }

    /**
     * For example, status 3 shows the error icon and the reject text with an empty tip, and keeps
     * the button. A status outside 1 to 4 leaves the icon unchanged, shows the car's status name
     * and shows no tip.
     */
    public final void updateStatusUi() {
        String tip = "";
        switch (status) {
            case 2:
                infoImage.setImageResource(R.drawable.ic_blue_info);
                statusText = getString(R.string.car_verifying);
                tip = getString(R.string.car_verifying_tips);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_topbar_back_normal);
                }
                hideActionButton();
                break;
            case 3:
                infoImage.setImageResource(R.drawable.ic_red_error);
                statusText = getString(R.string.car_reject);
                break;
            case 4:
                infoImage.setImageResource(R.drawable.ic_blue_info);
                statusText = "审核已通过";
                tip = "认证信息已通过";
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_topbar_back_normal);
                }
                hideActionButton();
                break;
            case 1:
                infoImage.setImageResource(R.drawable.ic_blue_info);
                statusText = "认证信息已提交";
                tip = "我们已收到你的认证信息";
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_topbar_back_normal);
                }
                hideActionButton();
                break;
        }
        bigTitleText.setText(statusText);
        contentText.setText(tip);
    }

    public final void hideActionButton() {
        actionButton.setVisibility(View.GONE);
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readCarFromIntent(intent);
        refreshUi();
    }
}
