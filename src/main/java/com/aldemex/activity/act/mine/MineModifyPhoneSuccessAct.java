/*
 * Confirms the mobile change by showing the new number read from stored user info. Pressing back
 * runs the default handling and then opens the modify-info screen.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.dao.SharedPreferenceDao;

public class MineModifyPhoneSuccessAct extends BaseActivity {

    private void goToModifyInfo() {
        startActivity(new Intent(this, MineModifyInfoAct.class));
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first and then the info screen is started, so back leads to
        // that screen.
        super.onBackPressed();
        goToModifyInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_phone_num_success);
        setTitle(getString(R.string.mine_modify_new_phone));
        // The right button is colored transparent, so it does not show on this page.
        setRightBtnColor(R.color.transparent);
        TextView youeame = (TextView) findViewById(R.id.tvMineNewPhone);
        String userMobile = SharedPreferenceDao.getInstance(this).getUserInfo().getMobile();
        youeame.setText("下次登录可使用新手机号:" + userMobile);
    }
}
