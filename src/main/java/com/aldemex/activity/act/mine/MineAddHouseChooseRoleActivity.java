/*
 * Lets the user pick a role for a house and submit it: owner, relative or renter. The role starts
 * as 0, or as the stored invited role, and changes with the radio group. The right title button
 * then either opens the owner verification screen for role 0 or posts an invite verification. A
 * successful verification starts a chain of requests matched by request id in onHttpSuc: verify
 * (982), then user detail (974), then the user's houses (983). The house result decides whether to
 * open the real-name screen, the house list or the main screen.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.register.RegHouseInforAct;
import com.aldemex.activity.act.register.RegVeriOwnerAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.InviteVerifyParams;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PostUsersMeVerifyResponse;
import com.aldemex.activity.utils.LogUtils;

/**
 * 注册 选择用户类型 界面
 */
public class MineAddHouseChooseRoleActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener {
    private String houseCode;
    /**
     * Static, so the chosen role is shared by every instance of this screen and outlives it;
     * initView resets it on each creation. Values are 0 for owner, 1 for relative and 2 for
     * renter, as set in onCheckedChanged.
     */
    private static int userRole;
    private String phoneNumber;


    private void initView() {
        // Defaults to owner, so submitting without touching the radio group goes to owner
        // verification.
        userRole = 0;
        houseCode = getIntent().getStringExtra("houseCode");
        phoneNumber = getIntent().getStringExtra("input_user_phone");
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.user_role_title));
        ((TextView) findViewById(R.id.btn_right)).setText(getString(R.string.btn_submit));

        ((RadioGroup) findViewById(R.id.rgUserRole)).setOnCheckedChangeListener(this);
        // A stored invited role replaces the default; Integer.parseInt throws
        // NumberFormatException if the stored text is not a whole number.
        if (!TextUtils.isEmpty(sharedPreferenceDao.getString("INVITED_USER_ROLE"))) {
            userRole = Integer.parseInt(sharedPreferenceDao.getString("INVITED_USER_ROLE"));
        }
    }


    private void requestMeHouse() {
        MeHouseRequest meHouseRequest = new MeHouseRequest();
        meHouseRequest.addHeader("Authorization", getHeaderToken());
        // 983 is the id onHttpSuc switches on to handle the house list and choose the next screen.
        meHouseRequest.setRequestId(983);
        HttpCallback loginCallback = new HttpCallback(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, meHouseRequest, loginCallback);
    }

    private void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so going back from the main screen does not return to
        // role selection.
        finish();

    }

    /**
     * 选择角色之后点提交
     */

    private void submitRole() {
        // Only the owner role goes to a separate verification screen; relatives and renters are
        // verified directly by posting the invite from here.
        if (userRole == 0) {
            gotoVerifyOwner();
        } else {
            submitVerify();
        }
    }

    private void gotoVerifyOwner() {
        Intent intent = new Intent(this, RegVeriOwnerAct.class);
        intent.putExtra("houseCode", houseCode);
        intent.putExtra("input_user_phone", phoneNumber);
        intent.putExtra("activityFlag", "RegUserRoleAct");
        // This screen is not finished, so the user can come back and pick another role.
        startActivity(intent);
    }





    /******************************* 提交验证信息 ***************************************/
    /**
     * 提交邀请验证
     */
    public void submitVerify() {
        loadingView.show();
        // Phone and house code come from shared preferences here, not from the intent extras read
        // in initView; the local houseCode hides the field of the same name.
        String phone = sharedPreferenceDao.getString("input_user_phone");
        String houseCode = sharedPreferenceDao.getString("house_code_select");
        LogUtils.info("url", "api/fenvotra/users/me/verify");
        InviteVerifyParams inviteVerifyParams = new InviteVerifyParams();
        inviteVerifyParams.setHouseCode(houseCode);
        LogUtils.info("传到角色选择的电话是", phone);
        inviteVerifyParams.setMobile(phone);
        inviteVerifyParams.setUserIdentityType(userRole);
        //将用户角色存到本地
        sharedPreferenceDao.putInt("USER_ROLE", userRole);
        inviteVerifyParams.addHeader("Authorization", getHeaderToken());
        // The 982 reply shows the success toast and starts the user detail request.
        inviteVerifyParams.setRequestId(982);
        LogUtils.info("整体参数是", inviteVerifyParams.toString());
        HttpCallback loginCallback = new HttpCallback(this, PostUsersMeVerifyResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users/me/verify", inviteVerifyParams,
                loginCallback);
    }

    /**
     * 获取我的详细信息
     */
    public void requestMineDetail() {
        MineDetailParams mineDetailParams = new MineDetailParams();
        mineDetailParams.addHeader("Authorization", getHeaderToken());
        // The 974 reply makes onHttpSuc store the details and then ask for the house list.
        mineDetailParams.setRequestId(974);
        HttpCallback loginCallback = new HttpCallback(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().get(this, mineDetailParams, loginCallback);
    }


    //去我的房屋界面
    public void gotoMineHouses() {
        Intent intent = new Intent(this, MineHousesAct.class);
        startActivity(intent);
    }

    //      去实名制认证界面
    public void gotoRegHouseInfo() {
        Intent intent = new Intent(this, RegHouseInforAct.class);
        startActivity(intent);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //判断用户角色：业主/家属/租客
        if (checkedId == R.id.rbOwner) {
            userRole = 0;
        }
        if (checkedId == R.id.rbRelatives) {
            userRole = 1;
        }
        if (checkedId == R.id.rbRenter) {
            userRole = 2;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_user_role);
        initView();
    }

    @Override
    public void onHttpSuc(int what, int requestId, Object obj) {
        super.onHttpSuc(what, requestId, obj);

        // Hides the loading view for every successful request id, including 974 and 983, whose
        // requests never show it themselves.
        loadingView.cancel();

        switch (requestId) {
            case 974:
                //得到我的详细信息，存入单例
                GetMineMeDetailResponse mineUserInfo = (GetMineMeDetailResponse) obj;
                AppDataManager.getInstance().saveResponse(requestId, mineUserInfo);
                //重新请求房屋信息
                requestMeHouse();
                break;
            //把房屋信息获值之后，判断是不是有房屋数据，没有则跳转实名制界面，有的话根据用户信息跳转
            case 983:
                GetMeHouseResponse meHouseResponse = (GetMeHouseResponse) obj;
                AppDataManager.getInstance().saveResponse(requestId, meHouseResponse);
                // A null response or a null result counts as having no house. Otherwise the stored
                // user info decides: none stored opens the house list, and stored info opens the
                // main screen.
                if (meHouseResponse == null || meHouseResponse.getResult() == null) {
                    //无房屋信息，则跳转实名制认证界面
                    gotoRegHouseInfo();//跳实名制认证界面
                } else {
                    if (AppDataManager.getInstance().getUserInfo() == null) {
                        gotoMineHouses();
                    } else {
                        gotoMain();
                    }
                }
                break;
            //提交验证信息成功
            case 982:
                // Verification done; the detail fetch that follows leads on to the house fetch and
                // the screen choice.
                ToastUtils.showIconToast(this, getResources().getString(R.string.veriSuccess).toString(), R.mipmap.success_reminder);
                //获取我的详细信息（昵称 头像）
                requestMineDetail();
                break;

        }
    }


    @Override
    public void onRightBtnClick(View v) {
        // The right title button is the only way to submit the role.
        submitRole();
    }
}
