/*
 * Lets the user choose an identity for someone they invite to a house. The house code and name
 * come from the extras "house_code_select" and "house_name_select". The right button posts an
 * invite request (id 970) carrying the house code and the chosen identity. A success with a
 * non-null result opens MineInviteCodeAct with that result; a null result shows a no-permission
 * toast, and a failure is only logged.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.InviteResidentParams;
import com.aldemex.activity.http.response.PostMineInviteResidentResponse;
import com.aldemex.activity.utils.LogUtils;

public class MineInviteResidentAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private InviteResidentParams mParam;
    private TextView tvMineInviteHouseName;

    private String house_code_select;
    private String house_name_select;
    /**
     * Static, so the value is shared by every instance of this activity; onCreate resets it to 3
     * (unselected) so each new screen starts without a choice.
     */
    private static int identity;
    //0. 业主（产权人）1. 家属（亲友）2：租户（租客）3.未选择


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_invite_resident);
        identity = 3;
        init();
    }

    private void init() {
        setTitle(getString(R.string.mine_invite_resident));
        setRightBtnText(getString(R.string.common_nextStep));
        tvMineInviteHouseName = (TextView) findViewById(R.id.tvMineInviteHouseName);
        house_code_select = getIntent().getStringExtra("house_code_select");
        house_name_select = getIntent().getStringExtra("house_name_select");
        tvMineInviteHouseName.setText(house_name_select);
        RadioGroup rgUserRole = (RadioGroup) findViewById(R.id.rgUserRole);
        rgUserRole.setOnCheckedChangeListener(this);
    }

    private void toInviteCode(PostMineInviteResidentResponse response) {
        Intent it = new Intent(this, MineInviteCodeAct.class);
        Bundle bundle = new Bundle();
        // The key "InviteCodeResource" must match the key MineInviteCodeAct reads in init.
        bundle.putSerializable("InviteCodeResource", response.getResult());
        it.putExtras(bundle);
        startActivity(it);
    }

    private void requestInviteCode() {
        mParam = new InviteResidentParams();
        mParam.setHouseCode(house_code_select);
        // Sends whatever identity is current; if no radio button was chosen, 3 is sent.
        mParam.setInviteeIdentity(identity);
        mParam.addHeader("Authorization", getHeaderToken());
        mParam.setRequestId(970);
        LogUtils.debug("MineInviteResidentAct", mParam.toString());
        HttpCallback<PostMineInviteResidentResponse> callback = new HttpCallback<PostMineInviteResidentResponse>(this, PostMineInviteResidentResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/invite/codes", mParam, callback);
    }


    @Override
    public void onRightBtnClick(View v) {
        // No selection check happens here; the request goes out on every tap.
        requestInviteCode();
    }

    @Override
    public void onHttpSuc(int baseId, int secondId, Object data) {
        super.onHttpSuc(baseId, secondId, data);
        switch (secondId) {
            case 970:
                LogUtils.info("邀请住户成功返回", data.toString());
                PostMineInviteResidentResponse inviteResponse = (PostMineInviteResidentResponse) data;
                // A response without a result is treated as lacking invite permission.
                boolean isEmpty_inviteResponseResult = (inviteResponse.getResult() == null);
                if (!isEmpty_inviteResponseResult) {
                    toInviteCode(inviteResponse);
                } else {
                    ToastUtils.show(this, "您没有邀请注册的权利");
                }
                break;
        }
    }

    @Override
    public void onHttpFail(int baseId, int secondId, String errorMsg) {
        super.onHttpFail(baseId, secondId, errorMsg);
        switch (secondId) {
            case 970:
                LogUtils.debug("邀请住户返回错误信息", errorMsg);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each known radio id sets its code (owner 0, relatives 1, renter 2); any other id leaves
        // identity unchanged.
        if (checkedId == R.id.rbOwner) {
            identity = 0;
        }
        if (checkedId == R.id.rbRelatives) {
            identity = 1;
        }
        if (checkedId == R.id.rbRenter) {
            identity = 2;
        }
        LogUtils.info("选择身份", "" + identity);
    }
}
