/*
 * Shows who sent a registration invite, lets the invitee pick a role, then routes by that role.
 * The invite detail arrives as a serializable intent extra. showInvitedInfo fills the header and
 * writes the house name, code and identity to sharedPreferenceDao. The static userRole is the
 * state shared by the radio-group listener, the next-step button and submitRole. Role 0 opens
 * owner verification, while 1 or 2 posts an invite verification (request 914); onHttpSuc opens
 * phone-number registration when that succeeds.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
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
import com.aldemex.activity.utils.LogUtils;

public class RegInvitedUserChooseRoleAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * Static, so one value is shared by every instance of this activity class; it holds 0, 1 or 2
     * for a role, or 3 for no choice yet.
     */
    private static int userRole;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView houseNameView;
    /**
     * Null when the launching intent lacks the "invitedCodeDetail" extra; the header is then left
     * unfilled.
     */
    private GetRegInvitedCodeResponse.ResultEntity invitedCode = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_invited_user_choose_role);
        setTitle(getString(R.string.title_regist));
        setRightBtnText(getString(R.string.common_nextStep));
        // Runs before the reset to 3 below, so the identity that showInvitedInfo copied into
        // userRole is replaced, and the role used afterwards comes only from the radio group.
        initViews();
        // 3 表示尚未选择注册身份
        userRole = 3;
    }

    private void initViews() {
        avatarView = (CircleImageView) findViewById(R.id.userIcon);
        nameView = (TextView) findViewById(R.id.tvName);
        houseNameView = (TextView) findViewById(R.id.tvHouseName);
        ((RadioGroup) findViewById(R.id.rgUserRole)).setOnCheckedChangeListener(this);

        invitedCode = (GetRegInvitedCodeResponse.ResultEntity) getIntent().getSerializableExtra("invitedCodeDetail");
        if(invitedCode != null){
            LogUtils.d("邀请码详细信息为", invitedCode.toString());
            showInvitedInfo();
        }
        else{
            ToastUtils.show(this, "邀请码详情为空");
        }
    }


    private void showInvitedInfo() {
        String avatar_url = invitedCode.getAvatar_url();
        String nickname = invitedCode.getNickname();
        String project_name = invitedCode.getProject_name();
        String house_name = invitedCode.getHouse_name();
        String inviteCode = invitedCode.getCode();
        // Written whenever an invite is shown, replacing values saved for an earlier invite.
        sharedPreferenceDao.putString("INVITED_HOUSE_NAME", house_name);
        sharedPreferenceDao.putString("INVITED_HOUSE_CODE", inviteCode);
        userRole = invitedCode.getInvitee_identity();
        // Stored as text, so identity 2 is saved as "2".
        sharedPreferenceDao.putString("INVITED_USER_ROLE", ""+userRole); //0-业主 1-亲友 2-租客
        ImageLoader.getInstance().displayImage(avatar_url, avatarView, ImageOptions.getInstance().getDisplayOptions());
        nameView.setText(nickname);
        houseNameView.setText("邀请你入住" + project_name + house_name);

    }

    @Override
    public void onRightBtnClick(View view) {
        // 3 means no radio button has been checked since onCreate.
        if(userRole == 3){
            ToastUtils.show(this, "请选择注册身份");
        }else {
            submitRole();
        }
    }

    private void submitRole() {
        // Role 0 opens RegVeriOwnerAct without calling the server; roles 1 and 2 go to the server
        // check; any other value does nothing.
        if(userRole == 0){
            goToOwnerVerify();
        }
        if(userRole == 1 || userRole == 2){
            verifyInvite();
        }
    }

    private void goToRegPhone(){
        startActivity(new Intent(this, RegOnlyVeriPhoneNumAct.class));
    }

    /**
     * 验证邀请码
     */
    private void verifyInvite() {
        loadingView.show();
        LogUtils.i("url", "api/fenvotra/invite/verify");
        InviteVerifyParams iParams = new InviteVerifyParams();
        iParams.setInviteCode(sharedPreferenceDao.getString("inviteCode"));
        iParams.setUserIdentityType(userRole);
        sharedPreferenceDao.putInt("USER_ROLE", 0);
        // Id 914 is how onHttpSuc recognises the reply to this request.
        iParams.setRequestId(914);
        HttpCallback<PostUsersMeVerifyResponse> httpCallback = new HttpCallback(this, PostUsersMeVerifyResponse.class);
        HttpManager.getInstance().requestApi(this, "api/fenvotra/invite/verify", iParams, httpCallback);


    }

    private void goToOwnerVerify(){
        Intent intent = new Intent(this, RegVeriOwnerAct.class);
        // Tells RegVeriOwnerAct which screen launched it, under the "activityFlag" key.
        intent.putExtra("activityFlag", "RegInvitedUserChooseRoleAct");
        startActivity(intent);
    }

    /**
     * RadioButton的点击事件
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Each checked radio id maps to one role number; an id matching none of them leaves
        // userRole unchanged.
        if(id == R.id.rbOwner){
            userRole = 0;
        }
        if(id == R.id.rbRelatives){
            userRole = 1;
        }
        if(id == R.id.rbRenter){
            userRole = 2;
        }
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        super.onHttpSuc(status, what, response);
        switch (what){
            case 914:
                PostUsersMeVerifyResponse pResponse = (PostUsersMeVerifyResponse) response;
                // Success means a null result together with code 0; any other reply that carries
                // a result shows the result text as a toast.
                if(pResponse.getResult()==null&&pResponse.getCode()==0){
                    goToRegPhone();
                }else if(pResponse.getResult()!=null){
                    ToastUtils.show(this, pResponse.getResult().toString());
                }
                break;
        }
    }
}
