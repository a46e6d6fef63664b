/*
 * Shows the invitation entry screen with two tap targets wired in initViews: the text link opens
 * the invited-role screen with no extras, and the scan image calls onScanClick.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 * 扫描是否有邀请码
 */

public class RegInviteScannCodeAct extends AppCompatActivity implements View.OnClickListener {
private TextView  inputInviteCodeText;
    private ImageView scanCodeImage;
    /**
     * Called from onCreate after setContentView, because findViewById needs the inflated layout.
     */
    private void initViews() {
        //输入邀请码
        inputInviteCodeText=(TextView)findViewById(R.id.tvInputInviteCode);
        inputInviteCodeText.setOnClickListener(this);
 //扫描邀请码
        scanCodeImage=(ImageView)findViewById(R.id.gotoScannTest);
        scanCodeImage.setOnClickListener(this);

    }

    private void onScanClick() {

    }
    private void gotoInvitedHaveRole(){
        Intent intent =new Intent(this,RegInvitedHaveRoleAct.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; any other id does nothing.
        switch (view.getId()){
            case R.id.gotoScannTest:
                onScanClick();
                break;
            case R.id.tvInputInviteCode:
                gotoInvitedHaveRole();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_invite_scann_reg_code);
        initViews();
    }
}
