/*
 * Verifies a new user's phone number by SMS code before the invited-registration details screen.
 * Tapping get-code checks that the number is non-empty and well formed, then asks the server
 * whether it is registered (request 979). A 979 failure carrying code 211 sends a captcha (996)
 * and starts a countdown on the get-code view. The next-step button posts the typed code for
 * verification (995); success stores the number and opens RegistDetailInvitedRegistAct. phoneNum
 * is the shared state, reread from the edit field by both click paths.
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
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CaptchaCodesParams;
import com.aldemex.activity.http.params.CaptchaVerifyParams;
import com.aldemex.activity.http.params.RegisterCheckParams;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.PostCaptchaCodesResponse;
import com.aldemex.activity.http.response.PostRegisterOrNotResponse;
import com.aldemex.activity.utils.CodeCountDown;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;

public class RegOnlyVeriPhoneNumAct extends BaseActivity implements View.OnClickListener{

    private EditText phoneEdit;
    /**
     * Holds the number last read from the field; both get-code and next-step reread it, and a 995
     * success stores this value.
     */
    private String phoneNum;
    private EditText veriCodeEdit;
    private TextView getCodeView;
    /**
     * Replaced with a new timer on every sendCaptcha call.
     */
    private CodeCountDown countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist_only_veri_phonenum);
        setTitle(getString(R.string.title_regist));
        setRightBtnText(getString(R.string.common_nextStep));
        initViews();
    }

    /**
     * Sends the mobile and the typed code with the same "create_user" service used when the code
     * was sent; reply id 995 routes to onHttpSuc.
     */
    private void verifyCaptcha(String vericode) {

        CaptchaVerifyParams cParams = new CaptchaVerifyParams();
        cParams.setMobile(phoneNum);
        cParams.setService("create_user");
        cParams.setCode(vericode);
        cParams.setRequestId(995);
        LogUtils.i(TAG, phoneNum + "," + sharedPreferenceDao.getString("VERICODE"));
        LogUtils.i(TAG, cParams.toString());
        HttpCallback<PostCaptchaCodesResponse> httpCallback = new HttpCallback(this, PostCaptchaCodesResponse.class);
        HttpManager.getInstance().requestApi(this, "api/fenvotra/captcha/verify", cParams, httpCallback);

    }

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.etPhoneNum);
        veriCodeEdit = (EditText) findViewById(R.id.etVeriCode);
        getCodeView = (TextView) findViewById(R.id.tvGetCode);
        getCodeView.setOnClickListener(this);
    }

    private void onGetCodeClicked() {
        phoneNum = phoneEdit.getText().toString();
        // Empty input stops here with a toast and makes no request.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(this, "请输入手机号");
        } else {
            checkPhoneFormat();
        }
    }


    /**
     * 输入手机号页面，检查是否注册
     *
     */
    private void checkRegistered() {
        // A successful 979 reply means the number is already taken; the captcha is sent only from
        // onHttpFail, when the failure carries code 211.
        loadingView.show();
        LogUtils.i(TAG, "url+phone:,"+phoneNum);
        RegisterCheckParams params = new RegisterCheckParams();
        params.setPhoneNum(phoneNum);
        params.setRequestId(979);
        HttpCallback<PostRegisterOrNotResponse> httpCallback = new HttpCallback(this, PostRegisterOrNotResponse.class);
        // Uses request() with the params object, unlike the captcha calls, which name their
        // endpoint through requestApi.
        HttpManager.getInstance().request(this, params, httpCallback);
    }


    private void onNextClicked() {
        phoneNum = phoneEdit.getText().toString();
        String vericode = veriCodeEdit.getText().toString();
        // Both fields must be non-empty; the phone format is not rechecked on this path.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(vericode)) {
            ToastUtils.show(this, "请将信息填写完整");
        } else {
            verifyCaptcha(vericode);
        }
    }

    private void goToInvitedRegist(){
        startActivity(new Intent(this, RegistDetailInvitedRegistAct.class));
    }
    @Override
    public void onRightBtnClick(View view) {
        onNextClicked();
    }

    public void checkPhoneFormat() {
        // Only a number accepted by PhoneUtils.isMobileNumber goes on to the registration check.
        if (!PhoneUtils.isMobileNumber(phoneNum)) {
            ToastUtils.show(this, getString(R.string.warn_please_input_your_phoneNum));
        } else {
            checkRegistered();
        }
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        // When the error body does not parse, returns without calling the base handler.
        ErrorResponse response = parsErrorResponse(resStr);
        if (response == null) {
            return;
        }
        String error = response.getError();
        switch (what) {
            case 979:
                // Code 211 on request 979 goes straight to sendCaptcha and skips the base failure
                // handling; any other code or request falls through to super.onHttpFail.
                if(response.getCode()==211){
                    LogUtils.d("手机号码使用情况",error);
                    sendCaptcha();
                    return;
                }
                break;
        }
        super.onHttpFail(status, what, resStr);
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        super.onHttpSuc(status, what, response);
        // Cancels the loading view for every successful reply, whichever request it answers.
        loadingView.cancel();
        switch (what){
            case 979:
                ToastUtils.show(this, "手机已经注册,请直接登录");
                break;
            case 995:
                // The verified number is saved under "regPhoneNum" before leaving for the next
                // screen.
                sharedPreferenceDao.putString("regPhoneNum", phoneNum);
                ToastUtils.showWithIcon(this, "手机验证成功", R.mipmap.success_reminder);
                goToInvitedRegist();
                break;
            case 996:
                ToastUtils.show(this, "获取手机验证码成功");
                break;

        }
    }

    /**
     * 获取验证码
     */
    public void sendCaptcha(){
        // The countdown starts before the request is sent, so it runs whatever the reply.
        countDownTimer = new CodeCountDown(60000, 1000, getCodeView, this);
        countDownTimer.start();
        LogUtils.i(TAG, "api/fenvotra/captcha/codes");
        CaptchaCodesParams cParams = new CaptchaCodesParams();
        cParams.setMobile(phoneNum);
        cParams.setService("create_user");
        cParams.setRequestId(996);
        LogUtils.i(TAG, phoneNum);
        LogUtils.i(TAG, cParams.toString());
        HttpCallback<PostCaptchaCodesResponse> httpCallback = new HttpCallback(this, PostCaptchaCodesResponse.class);
        HttpManager.getInstance().requestApi(this, "api/fenvotra/captcha/codes", cParams, httpCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvGetCode:
                onGetCodeClicked();
                break;
        }
    }
}
