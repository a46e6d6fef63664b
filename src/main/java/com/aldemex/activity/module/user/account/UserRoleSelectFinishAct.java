/*
 * Offers a way to notify the property owner and a single exit back to the main screen. Tapping the
 * notify text shares an invitation through AuthWarnManager when ShareUtils reports WeChat as
 * installed, and otherwise shows a toast suggesting a phone call or SMS. The title bar's close
 * icon and the back key both leave through closeAndFinish.
 */
package com.aldemex.activity.module.user.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aldemex.activity.R;
import com.aldemex.activity.common.authManager.AuthWarnManager;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.common.widget.view.TitleLayout;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.util.ToastUtils;

/**
 * 用户选择地址后，选择身份完成页面
 */
@Route(path = "/app/UserRoleSelectFinishAct")
public class UserRoleSelectFinishAct extends BaseActivity {

    /**
     * ActUtil.startMainActivity runs before finish, for both the close icon and the back key.
     */
    public final void closeAndFinish(){
        ActUtil.startMainActivity(this);
        finish();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.act_user_role_select_finish;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        TextView notifyTextView = ActUtil.findViewInActivity(this, R.id.notifyTextView);
        notifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ShareUtils.getInstance().isWeChatInstalled()){
                    AuthWarnManager.shareInvitation(view.getContext());
                }else{
                    ToastUtils.getInstance().show("你还未安装微信，可以通过电话或短信等方式通知业主本人");
                }
            }
        });

        TitleLayout titleLayout = ActUtil.findViewInActivity(this, R.id.title_layout);
        // The underline is hidden and the left image is replaced with a close icon, whose click
        // leaves the same way back does.
        titleLayout.setUnderlineViewVisibility(View.GONE);
        titleLayout.setLeftImg(R.mipmap.topbar_close_black);
        titleLayout.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAndFinish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling from running after closeAndFinish; every
        // other key falls through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeAndFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
