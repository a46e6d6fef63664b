/*
 * Shows who sent an invitation and the role offered, read from a
 * GetRegInvitedCodeResponse.ResultEntity passed as the serializable extra "invitedCodeDetail", and
 * saves the invited house name, the detail's code and the role in shared preferences. The next
 * button branches on that role: 0 opens owner verification, while 1 and 2 send request 914 to the
 * invite-verify endpoint with an invite code saved earlier under "inviteCode". A 914 reply with a
 * null result and code 0 opens the phone-only verification screen.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.InviteVerifyParams;
import com.aldemex.activity.http.response.GetRegInvitedCodeResponse;
import com.aldemex.activity.http.response.PostUsersMeVerifyResponse;
import com.aldemex.activity.utils.IdentityUtils;
import com.aldemex.activity.utils.LogUtils;

/**
 * 注册时被邀请弹出的邀请码界面
 */

public class RegInvitedHaveRoleAct extends BaseActivity {
    private CircleImageView avatarImage;
    private TextView nameText, houseNameText, roleText;
    /**
     * Null when the screen is opened without the extra; in that case only a toast is shown, and
     * nothing is displayed or saved.
     */
    private GetRegInvitedCodeResponse.ResultEntity invitedCodeDetail;
    /**
     * Role number from the invitation; it drives onConfirm and is saved as text under
     * "INVITED_USER_ROLE".
     */
    private int identityType;

    private void initViews() {
        setTitle(R.string.title_regist_have_identity_infor);
        setRightBtnText(getString(R.string.common_nextStep));
        avatarImage = (CircleImageView) findViewById(R.id.userIcon);
        nameText = (TextView) findViewById(R.id.tvName);
        houseNameText = (TextView) findViewById(R.id.tvHouseName);
        roleText = (TextView) findViewById(R.id.tvRole);

        invitedCodeDetail = (GetRegInvitedCodeResponse.ResultEntity) getIntent().getSerializableExtra("invitedCodeDetail");
        if (invitedCodeDetail != null) {
            LogUtils.debug("邀请码详细信息为", invitedCodeDetail.toString());
            showInvitation();
        } else {
            ToastUtils.show(this, "邀请码详情为空");
        }
    }

    private void showInvitation() {
        String iconUrl = invitedCodeDetail.getAvatar_url();
        String nameString = invitedCodeDetail.getNickname();
        String projectString = invitedCodeDetail.getProject_name();
        String houseString = invitedCodeDetail.getHouse_name();
        String codeString=invitedCodeDetail.getCode();
        // The house name, the detail's code and the role are saved as strings; the role is turned
        // into text with identityType + "" because putString takes a string.
        sharedPreferenceDao.putString("INVITED_HOUSE_NAME",houseString);
        sharedPreferenceDao.putString("INVITED_HOUSE_CODE",codeString);
        identityType = invitedCodeDetail.getInvitee_identity();
        sharedPreferenceDao.putString("INVITED_USER_ROLE", identityType + "");
        // IdentityUtils maps the role number, passed as text, to the label shown in roleText.
        String roleString = IdentityUtils.getIdentityName(identityType + "");
        ImageLoader.getInstance().displayImage(iconUrl, avatarImage, ImageOptions.getInstance().getDisplayOptions());
        nameText.setText(nameString);
        // The project name and house name are joined with no separator after the fixed invitation
        // phrase.
        houseNameText.setText("邀请你入住" + projectString + houseString);
        roleText.setText(roleString);
    }

    /**
     * A role other than 0, 1 or 2 makes the button do nothing.
     */
    private void onConfirm() {
        if (identityType == 0) {// 如果是业主 先去产调
            gotoVeriOwner();
        }
        if (identityType == 1 || identityType == 2) {
            verifyInvite();
        }
    }

    private void verifyInvite() {
        loadingView.show();
        LogUtils.info("url", "api/fenvotra/invite/verify");
        InviteVerifyParams params = new InviteVerifyParams();
        // The invite code is read from shared preferences rather than from invitedCodeDetail, so
        // it must have been saved under "inviteCode" before this screen opens.
        params.setInviteCode(sharedPreferenceDao.getString("inviteCode"));
        params.setUserIdentityType(identityType);
        // USER_ROLE is set to 0 before the request is sent, whatever identityType holds.
        sharedPreferenceDao.putInt("USER_ROLE", 0);
        params.setRequestId(914);
        // The callback parses the reply as PostUsersMeVerifyResponse, which onHttpSuc casts back
        // for id 914.
        HttpCallback httpCallback = new HttpCallback<>(this, PostUsersMeVerifyResponse.class);
        HttpManager.getInstance().request(this, "api/fenvotra/invite/verify", params, httpCallback);

    }

    private void gotoVeriOwner() {
        Intent intent = new Intent(this, RegVeriOwnerAct.class);
        intent.putExtra("activityFlag", "RegInvitedHaveRoleAct");
        startActivity(intent);
    }

    /**
     * Started without extras and without finishing, so this screen stays underneath it.
     */
    private void gotoOnlyVeriPhone() {
        Intent intent = new Intent(this, RegOnlyVeriPhoneNumAct.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_show_invitation_info);
        setTitle(getString(R.string.title_regist_have_identity_infor));
        setRightBtnText(getString(R.string.common_nextStep));
        initViews();
    }

    @Override
    public void onHttpSuc(int httpType, int requestId, Object result) {
        super.onHttpSuc(httpType, requestId, result);
        switch (requestId) {
            case 914:
                PostUsersMeVerifyResponse response = (PostUsersMeVerifyResponse) result;
                // Success here means a null result with code 0; any other reply shows the result
                // text, or the code when the result is null.
                if (response.getResult() == null && response.getCode() == 0) {
                    gotoOnlyVeriPhone();
                } else {
                    ToastUtils.show(this, response.getResult() != null ? response.getResult().toString() : String.valueOf(response.getCode()));
                }
                break;
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        onConfirm();
    }
}
