/*
 * Collects an owner's full name and ID number, checks them, and sends a verification request whose
 * endpoint depends on the "activityFlag" intent extra. The two invite flags post the stored invite
 * code to the invite-verify endpoint as request 914, and success opens phone registration. Any
 * other flag, or none, posts the phone number and house code with auth headers as request 982. Its
 * success starts a chain: my-detail request 974, then house-list request 983, and the house count
 * and stored selection pick the next screen. onHttpSuc and onHttpFail dispatch on these request
 * IDs, so each ID set on a request must match its case there.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.mine.MineHousesAct;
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
import com.aldemex.activity.utils.PhoneUtils;

public class RegVeriOwnerAct extends BaseActivity {
    private EditText nameInput;
    private EditText docNumInput;
    private TextView houseNameView;
    private String fullName;
    private String idNumber;
    private String activityFlag;
    private String houseName;
    private String houseCode;

    private TextView tipsView;

    // 当前选中的房屋
    public GetMeHouseResponse.Result selectedHouse;

    /**
     * Only the "RegInvitedUserChooseRoleAct" flag replaces the tip text; other flags, including
     * null, leave the layout's own text in place.
     */
    private void showFlagTips(String flag) {
        if ("RegInvitedUserChooseRoleAct".equals(flag)) {
            tipsView.setText(getString(R.string.if_your_select_house_is_wrong));
        }
    }

    private void initViews() {

        setTitle(getString(R.string.title_regist_owner_verifi));

        setRightBtnText(getString(R.string.btn_submit));

        // The extra may be absent; a null flag leaves the default tip and later routes submission
        // to requestUserVerify.
        activityFlag = getIntent().getStringExtra("activityFlag");

        LogUtils.d("Activity标记", TextUtils.isEmpty(activityFlag) ? "Activity标记为空" : activityFlag);

        tipsView = (TextView) findViewById(R.id.tvYourHouseTips);

        showFlagTips(activityFlag);

        houseNameView = (TextView) findViewById(R.id.tvSelectHouseName);
        nameInput = (EditText) findViewById(R.id.etVeriUserName);
        docNumInput = (EditText) findViewById(R.id.etUserDocNum);

        // Both invite flags take the house name and code from the invite keys in shared
        // preferences; every other flag shows the house chosen under "house_name_select".
        if ("RegInvitedUserChooseRoleAct".equals(activityFlag) || "RegInvitedHaveRoleAct".equals
                (activityFlag)) {

            houseName = sharedPreferenceDao.getString("INVITED_HOUSE_NAME");
            houseCode = sharedPreferenceDao.getString("INVITED_HOUSE_CODE");
        } else {
            houseName = sharedPreferenceDao.getString("house_name_select");
        }

        houseNameView.setText(houseName);

    }

    // 请求认证
    private void requestInviteVerify() {

        // The loading view shown here is cancelled in onHttpSuc or onHttpFail, whichever answers
        // request 914.
        loadingView.show();

        LogUtils.i("url", "api/fenvotra/invite/verify");

        // 邀请码,用户类型,证件号id
        InviteVerifyParams params = new InviteVerifyParams();

        // 邀请码
        params.setInviteCode(sharedPreferenceDao.getString("inviteCode"));
        // 用户名称
        params.setFullname(fullName);
        // 用户身份 0 业主
        params.setUserIdentityType(0);
        // 身份证号码
        params.setIdentityId(idNumber);

        // The owner role (0) is written before the request is sent, so it stays stored even if
        // verification then fails.
        sharedPreferenceDao.putInt("USER_ROLE", 0);

        // 914 is the ID the callbacks switch on; success goes to gotoPhoneRegister and failure
        // shows the "验证失败" toast.
        params.setRequestId(914);

        HttpCallback<PostUsersMeVerifyResponse> callback = new HttpCallback<PostUsersMeVerifyResponse>(this, PostUsersMeVerifyResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/invite/verify", params, callback);
    }

    private void requestUserVerify(){
        loadingView.show();

        // Unlike the invite flow, this request identifies the user by phone number and selected
        // house code instead of an invite code, and it carries auth headers.
        String phone = sharedPreferenceDao.getString("input_user_phone");

        // This local variable hides the houseCode field, so the invite house code read in
        // initViews is not used by this request.
        String houseCode = sharedPreferenceDao.getString("house_code_select");

        LogUtils.i("url", "api/fenvotra/users/me/verify");

        // 实体
        InviteVerifyParams params = new InviteVerifyParams();

        // 房屋编码
        params.setHouseCode(houseCode);

        // 用户手机号
        params.setMobile(phone);
        // 用户名称
        params.setFullname(fullName);
        // 用户身份 0 业主
        params.setUserIdentityType(0);
        // 身份证号码
        params.setIdentityId(idNumber);

        sharedPreferenceDao.putInt("USER_ROLE", 0);


        // 请求头部
        params.addHeader("Authorization",BaseActivity.getHeaderToken());
        params.addHeader("TOKEN", sharedPreferenceDao.getString("TOKEN"));

        // Success of 982 shows a toast and starts the detail then house-list chain; onHttpFail has
        // no case for 982, so a failure only cancels the loading view.
        params.setRequestId(982);

        HttpCallback<PostUsersMeVerifyResponse> callback = new HttpCallback<PostUsersMeVerifyResponse>(this, PostUsersMeVerifyResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users/me/verify", params, callback);
    }


    // 请求房屋列表
    private void requestMineHouses() {

        MeHouseRequest meHouseRequest = new MeHouseRequest();

        meHouseRequest.addHeader("Authorization", getHeaderToken());
        // onHttpSuc uses the size of the returned list under 983 to decide which screen opens
        // next.
        meHouseRequest.setRequestId(983);

        // 回调
        HttpCallback<GetMeHouseResponse> callback = new HttpCallback<GetMeHouseResponse>(this,
                GetMeHouseResponse
                        .class);

        // 发起请求
        HttpManager.getInstance().get(this, meHouseRequest, callback);
    }

    private void gotoPhoneRegister() {
        startActivity(new Intent(this, RegOnlyVeriPhoneNumAct.class));
    }

    /**
     * finish() removes this screen, so backing out of the main screen does not return to
     * verification.
     */
    private void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void requestMineDetail() {

        MineDetailParams mineDetailParams = new MineDetailParams();

        mineDetailParams.addHeader("Authorization", BaseActivity.getHeaderToken());
        // Success saves the detail under 974 and then calls requestMineHouses, so the house list
        // is always fetched after the detail.
        mineDetailParams.setRequestId(974);

        // 回调
        HttpCallback<GetMineMeDetailResponse> callback = new HttpCallback<GetMineMeDetailResponse>(this, GetMineMeDetailResponse
                .class);

        // 发起请求
        HttpManager.getInstance().get(this, mineDetailParams, callback);
    }

    public void gotoMineHouses() {
        startActivity(new Intent(this, MineHousesAct.class));
    }

    public void gotoHouseInfo(){
        startActivity(new Intent(this, RegHouseInforAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_reg_veri_owner);

        initViews();
    }

    @Override
    public void onHttpFail(int method, int requestID, String flag) {

        switch (requestID) {
            case 914:
                ToastUtils.show(this, "验证失败");
                break;
            case 983:
                ToastUtils.show(this, "抱歉,获取房屋失败");
                break;
            case 975:
                ToastUtils.show(this, "获取用户字典失败");
                break;
            case 974:
                ToastUtils.show(this,"获取我的信息失败");
                break;
            default:
                break;
        }
        // Runs for every request ID, including ones with no toast, so the loading view never stays
        // up after a failure.
        loadingView.cancel();
        super.onHttpFail(method, requestID, flag);
    }

    @Override
    public void onHttpSuc(int method, int requestID, Object result) {
        // The loading view is cancelled before dispatch, and the chained requests 974 and 983 do
        // not show it again.
        loadingView.cancel();
        super.onHttpSuc(method, requestID, result);

        switch (requestID) {
            case 914:
                gotoPhoneRegister();
                break;
            case 983:
                GetMeHouseResponse getMeHouseResponse = (GetMeHouseResponse) result;
                // 保存返回的房屋列表
                AppDataManager.getInstance().saveResponse(requestID, getMeHouseResponse);
                LogUtils.i(TAG, "查询到,登录者的所有房屋:" + getMeHouseResponse.toString());

                // 房屋数量
                int cardStatus = getMeHouseResponse.getResult().size();

                if (cardStatus == 0) {
                    // 没有房屋
                    gotoHouseInfo();

                } else {

                    // 查询已选择的房屋
                    selectedHouse = AppDataManager.getInstance().getSelectedHouse();

                    if (selectedHouse == null) {
                        gotoMineHouses();
                    } else {
                        gotoMain();
                    }
                }
                break;
            case 974:
                GetMineMeDetailResponse getMineMeDetailResponse = (GetMineMeDetailResponse) result;
                // 保存数据
                AppDataManager.getInstance().saveResponse(requestID, getMineMeDetailResponse);
                // 查询房屋列表
                requestMineHouses();
                break;
            case 982:
                ToastUtils.showWithIcon(this,getResources().getString(R.string.veriSuccess).toString(),R.mipmap.success_reminder);
                requestMineDetail();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRightBtnClick(View view) {
        // Stored in fields because the request builders read fullName and idNumber, not the
        // inputs.
        fullName = nameInput.getText().toString();
        idNumber = docNumInput.getText().toString();

        // If either field is empty, the whole-info toast shows. If both are filled but
        // PhoneUtils.isValidIdNumber rejects the number, the error toast shows and no request is
        // sent.
        if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(idNumber)) {
            // 证件号码验证
            if(!PhoneUtils.isValidIdNumber(idNumber)){
                ToastUtils.show(this, getString(R.string.reg_input_user_doc_num_error));
            }else{
                // 根据activity的不同调用不同的方法
                if(activityFlag == null){
                    requestUserVerify();
                }else if(activityFlag.equals("RegInvitedUserChooseRoleAct") || activityFlag.equals("RegInvitedHaveRoleAct")){ // 邀请注册认证
                    requestInviteVerify();
                }else{
                    requestUserVerify();
                }
            }

        } else {
            ToastUtils.show(this, getString(R.string.please_input_the_whole_info));
        }
    }
}
