/*
 * Starts registration in two ways: by phone number with an SMS code, or by scanning an invitation
 * code. The get-code button first checks the number (979); that check succeeding means the number
 * is taken, while its failure with error code 211 triggers sendVeriCode (996) and a 60-second
 * countdown on the button. The register button saves the phone and code in shared preferences and
 * verifies the code (995), whose success opens RegistDetailAct. A scan result is looked up (926)
 * and, by the invitee identity in the reply, opens one of two invited-registration screens.
 * Request ids set on each params object come back as requestCode in onHttpSuc and onHttpFail,
 * which pick the next step.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.login.LoginAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CaptchaCodesParams;
import com.aldemex.activity.http.params.CaptchaVerifyParams;
import com.aldemex.activity.http.params.InviteCodeParams;
import com.aldemex.activity.http.params.RegisterCheckParams;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetRegInvitedCodeResponse;
import com.aldemex.activity.http.response.PostCaptchaCodesResponse;
import com.aldemex.activity.http.response.PostRegisterOrNotResponse;
import com.aldemex.activity.utils.CodeCountDown;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;
import com.aldemex.activity.zxing.activity.CaptureActivity;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneNumEdit;
    private TextView phoneWarnText;
    private EditText veriCodeEdit;
    private TextView getVeriCodeBtn;//获取验证码的按钮
    private Button registBtn;//注册按钮
    private TextView inviteCodeBtn;//邀请码注册
    private TextView gotoLoginBtn;//去登录界面的按钮
    private String phone;
    private String veriCode;
    private CodeCountDown countDown;
    /**
     * Matched in onActivityResult to recognise the scan result.
     */
    private int scanRequestCode = 1021;
    /**
     * Filled by a successful 926 reply and read by dispatchByIdentity and both invited-screen
     * launchers.
     */
    private GetRegInvitedCodeResponse inviteDetail;//扫码后诶获取到的邀请码详情

    private void queryInviteCode(String code) {
        InviteCodeParams inviteCodeParams = new InviteCodeParams();
        inviteCodeParams.setCode(code);
        // 926 routes the reply to the invite branches of onHttpSuc and onHttpFail.
        inviteCodeParams.setRequestId(926);
        HttpCallback<GetRegInvitedCodeResponse> httpCallback = new HttpCallback<GetRegInvitedCodeResponse>(this,
                GetRegInvitedCodeResponse.class);
        HttpManager.getInstance().request(this, inviteCodeParams, httpCallback);
    }

    private void initViews() {
        phoneNumEdit = (EditText) findViewById(R.id.EtPhoneNum);
        phoneWarnText = (TextView) findViewById(R.id.tvWarnPhoneHasBeenRegisted);
        veriCodeEdit = (EditText) findViewById(R.id.EtVeriCode);
        getVeriCodeBtn = (TextView) findViewById(R.id.tvGetVeriCode);
        registBtn = (Button) findViewById(R.id.id_regist_btn_regist);
        inviteCodeBtn = (TextView) findViewById(R.id.tvInviteRegistCode);
        gotoLoginBtn = (TextView) findViewById(R.id.tvGotoLogin);
    }

    private void bindListeners() {
        getVeriCodeBtn.setOnClickListener(this);
        registBtn.setOnClickListener(this);
        inviteCodeBtn.setOnClickListener(this);
        gotoLoginBtn.setOnClickListener(this);
    }


    /**
     * 查询该手机号是否已注册
     */
    private void checkPhoneRegistered() {
        //过滤手机号格式
        if (!PhoneUtils.isValidPhoneNumber(phoneNumEdit.getText().toString())) {
            // A badly formatted number stops here with a toast and no request.
            ToastUtils.show(this, this.getString(R.string.warn_your_phoneNum_type_is_wrong));
        } else {
            phone = phoneNumEdit.getText().toString();
            LogUtils.debug(TAG, "url+phone:," + phone);
            RegisterCheckParams registerCheckJsonParams = new RegisterCheckParams();
            registerCheckJsonParams.setPhoneNum(phone);
            // 979 marks the registration check; a success reply means the number is taken, and a
            // failure with code 211 continues to sendVeriCode.
            registerCheckJsonParams.setRequestId(979);
            HttpCallback<PostRegisterOrNotResponse> httpCallback = new HttpCallback<PostRegisterOrNotResponse>(this,
                    PostRegisterOrNotResponse.class);
            HttpManager.getInstance().request(this, registerCheckJsonParams, httpCallback);
        }
    }

    /**
     * 注册
     */
    private void submitRegister() {
        hideWarn(); //隐藏提示
        // Only emptiness is checked here, not the phone format, before the code is verified.
        if (TextUtils.isEmpty(phoneNumEdit.getText().toString()) || TextUtils.isEmpty(veriCodeEdit.getText().toString())) {
            ToastUtils.show(this, this.getString(R.string.please_input_whole_code));
        } else {
            phone = phoneNumEdit.getText().toString();
            veriCode = veriCodeEdit.getText().toString();
            // RegistDetailInvitedRegistAct reads "regPhoneNum" back as the number it registers.
            sharedPreferenceDao.putString("regPhoneNum", phone);
            sharedPreferenceDao.putString("regVeriCode", veriCode);
            verifyVeriCode();
        }
    }


    /**
     * 验证验证码
     */
    private void verifyVeriCode() {
        // The fields are read again here, so the values verified are the ones on screen at this
        // moment.
        phone = phoneNumEdit.getText().toString();
        veriCode = veriCodeEdit.getText().toString();
        CaptchaVerifyParams captchaVerifyJsonParams = new CaptchaVerifyParams();
        captchaVerifyJsonParams.setMobile(phone);
        // Uses the same service name as sendVeriCode, so the code is checked against the one sent
        // for account creation.
        captchaVerifyJsonParams.setService("create_user");
        captchaVerifyJsonParams.setCode(veriCode);
        captchaVerifyJsonParams.setRequestId(995);
        LogUtils.debug(TAG, phone + "," + sharedPreferenceDao.getString("VERICODE"));
        LogUtils.debug(TAG, captchaVerifyJsonParams.toString());
        HttpCallback<PostCaptchaCodesResponse> httpCallback = new HttpCallback<PostCaptchaCodesResponse>(this, PostCaptchaCodesResponse.class);
        HttpManager.getInstance().requestWithUrl(this, "api/fenvotra/captcha/verify", captchaVerifyJsonParams, httpCallback);
    }


    /**
     * 跳转到注册详情界面
     */
    private void gotoRegistDetail() {
        // This screen is not finished, so Back returns to it.
        startActivity(new Intent(this, RegistDetailAct.class));
    }

    /**
     * 去登录界面
     */
    private void gotoLogin() {
        startActivity(new Intent(this, LoginAct.class));
        finish();

    }

    private void startScan() {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        // The result comes back to onActivityResult under scanRequestCode.
        startActivityForResult(openCameraIntent, scanRequestCode);
    }

    /**
     * 根据身份跳转
     */
    private void dispatchByIdentity() {
        Integer identity = inviteDetail.getResult().getInvitee_identity();
        LogUtils.info("扫码身份", identity + "");
        // Identity 3 opens the role-choosing screen; any other value opens the screen for an
        // invitee who already has a role.
        if (identity == 3) {
            gotoInvitedChooseRole();
        } else {
            gotoInvitedHaveRole();
        }
    }

    /**
     * 提交邀请码进入无主角色选择
     */
    private void gotoInvitedChooseRole() {
        Intent intentChooseRole = new Intent(this, RegInvitedUserChooseRoleAct.class);
        // Both launchers pass the invite result under the same "invitedCodeDetail" key.
        intentChooseRole.putExtra("invitedCodeDetail", inviteDetail.getResult());
        startActivity(intentChooseRole);
    }

    /**
     * 提交邀请码进入已有角色的注册
     */
    private void gotoInvitedHaveRole() {
        Intent intentHaveRole = new Intent(this, RegInvitedHaveRoleAct.class);
        intentHaveRole.putExtra("invitedCodeDetail", inviteDetail.getResult());
        startActivity(intentHaveRole);
    }

    // 隐藏手机号输入时的错误提示
    private void hideWarn() {
        phoneWarnText.setVisibility(View.GONE);
    }

    // 显示手机号输入时的错误提示
    private void showWarn() {
        phoneWarnText.setVisibility(View.VISIBLE);
    }


    /**
     * 获取验证码
     */
    public void sendVeriCode() {
        // Also reached from onHttpFail when the 979 check fails with code 211, so the warning is
        // hidden and the format checked again.
        hideWarn();
        if (!PhoneUtils.isValidPhoneNumber(phoneNumEdit.getText().toString())) {
            ToastUtils.show(this, this.getString(R.string.warn_please_input_your_phoneNum));
        } else {
            // 60000 ms in 1000 ms ticks, so the button counts down for 60 seconds; it starts
            // before the request is sent.
            countDown = new CodeCountDown(60000, 1000, getVeriCodeBtn, this);
            countDown.start();
            String url = "api/fenvotra/captcha/codes";
            LogUtils.debug(TAG, url);
            CaptchaCodesParams captchaCodesJsonParams = new CaptchaCodesParams();
            phone = phoneNumEdit.getText().toString();
            captchaCodesJsonParams.setMobile(phone);
            captchaCodesJsonParams.setService("create_user");
            captchaCodesJsonParams.setRequestId(996);
            LogUtils.debug(TAG, phone);
            LogUtils.debug(TAG, captchaCodesJsonParams.toString());
            HttpCallback<PostCaptchaCodesResponse> httpCallback = new HttpCallback<PostCaptchaCodesResponse>(this,
                    PostCaptchaCodesResponse.class);
            HttpManager.getInstance().requestWithUrl(this, url, captchaCodesJsonParams, httpCallback);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan or any other request code lands in the else branch and shows the
        // scan-failed toast.
        if (requestCode == scanRequestCode && resultCode == RESULT_OK) {
            String inputInviteCode = data.getStringExtra("input");
            Log.i(TAG, "onActivityResult: " + inputInviteCode);

            /**
             * 后台判断扫描获取到的内容是否合法
             */
            if (inputInviteCode == null) {
                ToastUtils.show(this, "邀请码为空");
            } else {
                // The scanned code is saved under "inviteCode" before its details are requested.
                sharedPreferenceDao.putString("inviteCode", inputInviteCode);
                queryInviteCode(inputInviteCode);
            }

        } else {
            ToastUtils.show(this, "扫码失败");
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.tvGetVeriCode:
                // The get-code button goes through the registration check first; the code itself
                // is sent only from onHttpFail.
                checkPhoneRegistered();
                break;
            case R.id.id_regist_btn_regist:
                submitRegister();
                break;
            case R.id.tvInviteRegistCode:
                //邀请码注册
                startScan();
                break;
            case R.id.tvGotoLogin:
                //去登录界面
                gotoLogin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist);
        initViews();
        bindListeners();
    }

    @Override
    public void onHttpFail(int status, int requestCode, String responseString) {

        LogUtils.debug("失败", "status:" + status + ",what:" + requestCode + ",resStr:" + responseString);
        ErrorResponse errorResponse = parsErrorResponse(responseString);
        // For a failed 996 send the countdown is stopped and finished at once, before the parse
        // check, so the button is reset even when the error body cannot be parsed.
        if (requestCode == 996) {
            countDown.cancel();
            countDown.onFinish();
        }
        // When the error body cannot be parsed, only the base handling runs.
        if (errorResponse != null) {
            String errorString = errorResponse.getError();
            switch (requestCode) {
                case 996:
                    LogUtils.info("获取验证码失败", "获取验证码失败!");
                    break;
                case 995:
                    LogUtils.info("验证验证码失败,请重新获取验证码", "验证验证码失败,请重新获取验证码");
                    break;
                case 979:
                    // Error code 211 on the check means the number is free: a code is sent and the
                    // method returns early, skipping the base failure handling.
                    if (errorResponse.getCode() == 211) {
                        LogUtils.info("手机号码使用情况", errorString);
                        sendVeriCode();
                        return;
                    }
                    break;
                case 926:
                    ToastUtils.show(this, "获取邀请码详情失败");
                    break;
            }
        }
        // Reached for every other failure, including an unparsed error body.
        super.onHttpFail(status, requestCode, responseString);
    }

    /**
     * 请求成功
     */
    @Override
    public void onHttpSuc(int status, int requestCode, Object response) {
        super.onHttpSuc(status, requestCode, response);
        LogUtils.debug("成功", "status:" + status + ",what:" + requestCode + ",response:" + response.toString());
        switch (requestCode) {
            case 996:
                LogUtils.info("发送验证码", response.toString());
                ToastUtils.show(this, "获取验证码成功!");
                break;
            case 995:
                ToastUtils.show(this, "验证成功!");
                gotoRegistDetail();
                break;
            case 979:
                // A successful 979 check means the number already exists, so the warning under the
                // phone field is shown.
                ToastUtils.show(this, "本号码已经注册,请直接登录");
                showWarn();
                break;
            case 926:
                inviteDetail = (GetRegInvitedCodeResponse) response;
                // A reply without a result gets a toast and opens no screen.
                if (inviteDetail.getResult() != null) {
                    //进行身份判断跳转
                    dispatchByIdentity();
                } else {
                    ToastUtils.show(this, "邀请码详情为空");
                }
                break;
        }
    }
}
