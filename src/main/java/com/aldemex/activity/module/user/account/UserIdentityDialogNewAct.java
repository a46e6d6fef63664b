/*
 * Simplified one-button version of the identity dialog. It shows the main house's project name and
 * the identity text for the current code. The "开始体验" button and the close button both just finish
 * the screen, and the link text is cleared. Without a main house it toasts and finishes instead.
 */
package com.aldemex.activity.module.user.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.Identity;
import com.aldemex.activity.common.ui.BaseCommonActivity;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.util.ToastUtils;

public class UserIdentityDialogNewAct extends BaseCommonActivity {

    public TextView projectTv;
    public TextView identityTv;
    public TextView button1Tv;
    public TextView linkTv;
    public ImageButton closeButton;

    @Override
    public boolean isStatusBarCustom() {
        return false;
    }

    @Override
    public boolean isUseAnimEnterAndExitXml() {
        return true;
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_user_identity_dialog_one_button_new;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        projectTv = findViewById(R.id.project_tv);
        identityTv = findViewById(R.id.identity_tv);
        button1Tv = findViewById(R.id.button1_tv);
        linkTv = findViewById(R.id.link_tv);
        closeButton = findViewById(R.id.close_image_button);

        // The else branch keeps the setup from running on a null house after finish is called.
        UserHouse house = ZZEContext.getInstance().getMainHouse();
        if (house == null) {
            ToastUtils.getInstance().showText("主房屋信息不能为空");
            finish();
        } else {

            projectTv.setText(house.projectName);
            int identity = ZZEContext.getInstance().getIdentity();
            identityTv.setText(Identity.getIdentityDialogText(this, identity));
            button1Tv.setText("开始体验");
            button1Tv.setOnClickListener(v -> finish());
            // The link gets empty text and no click handler in this version.
            linkTv.setText("");
            closeButton.setOnClickListener(this::onCloseClicked);
        }

    }

    /**
     * Bound as a method reference to the close button; it does the same as the main button.
     */
    private void onCloseClicked(View view) {
        finish();
    }


}
