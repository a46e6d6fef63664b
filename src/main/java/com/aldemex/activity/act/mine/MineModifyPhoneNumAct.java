/*
 * Lets the user replace their mobile number through a chain of server requests, each told apart by
 * its request id. Tapping the get-code button checks the new number locally and then sends a
 * registration check (979). A failed check is read as "not registered": it starts a 60-second
 * countdown and sends a captcha request (967). A successful check means the number is already
 * taken. The confirm button sends the number and code (966); on success the profile detail (974)
 * is fetched and saved, and then the success page opens. checkedPhone carries the checked number
 * from the 979 request to the 967 request.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CaptchaCodesParams;
import com.aldemex.activity.http.params.ChangeMobileParams;
import com.aldemex.activity.module.user.mine.MineModifyPhoneSuccessAct;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.RegisterCheckParams;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PostCaptchaCodesResponse;
import com.aldemex.activity.http.response.PostRegisterOrNotResponse;
import com.aldemex.activity.utils.CodeCountDown;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;

public class MineModifyPhoneNumAct extends BaseActivity implements View.OnClickListener {

    private TextView oldPhoneText;
    private EditText newPhoneInput;
    private EditText veriCodeInput;
    private CodeCountDown countDownTimer;
    private TextView getCodeButton;
    /**
     * Read from stored user info in initViews and compared against the typed number in both
     * validation paths.
     */
    private String currentPhone;
    /**
     * Rebuilt on every submit, so no values carry over from an earlier attempt.
     */
    private ChangeMobileParams mobileChangeRequest;
    /**
     * Written in checkPhoneRegistered before the 979 request goes out, so it is already set when
     * the callback reaches requestCaptchaCode.
     */
    private String checkedPhone;

    /**
     * The callback is built with this activity, so the 979 result arrives in onHttpSuc or
     * onHttpFail below rather than being returned here.
     */
    private void checkPhoneRegistered(String checkPhoneNumber) {
        RegisterCheckParams registerCheckParams = new RegisterCheckParams();
        registerCheckParams.setPhoneNum(checkPhoneNumber);
        checkedPhone = checkPhoneNumber;
        registerCheckParams.setRequestId(979);
        HttpCallback httpCallback = new HttpCallback(this, PostRegisterOrNotResponse.class);
        HttpManager.getInstance().request(MineModifyPhoneNumAct.this, registerCheckParams, httpCallback);
    }

    /**
     * Sends a PUT with the Authorization header and id 966, and parses the reply as
     * AddHouseResponse; what follows happens in the 966 branches of the callbacks.
     */
    private void submitPhoneChange(String strPhone, String strVeriCode) {
        mobileChangeRequest = new ChangeMobileParams();
        mobileChangeRequest.putMobile(strPhone);
        mobileChangeRequest.putVerifyCode(strVeriCode);
        LogUtils.debug(TAG + "strPhone,strVeriCode:", strPhone + "," + strVeriCode);
        mobileChangeRequest.addHeader("Authorization", BaseActivity.getHeaderToken());
        mobileChangeRequest.setRequestId(966);
        LogUtils.debug(TAG, "HEADER_TOKEN_KEY : ***");
        LogUtils.debug(TAG, mobileChangeRequest.toString());
        HttpCallback httpCallback = new HttpCallback(this, AddHouseResponse.class);
        HttpManager.getInstance().put(MineModifyPhoneNumAct.this, "api/fenvotra/me/mobile", mobileChangeRequest, httpCallback);
    }

    /**
     * Only the get-code button gets a click listener here; confirm is handled through
     * onRightBtnClick from BaseActivity.
     */
    private void initViews() {
        setTitle(getString(R.string.mine_modify_phone_num));
        oldPhoneText = (TextView) findViewById(R.id.tvModifyOldPhoneNum);
        newPhoneInput = (EditText) findViewById(R.id.etModifyPhoneNumNewNum);
        veriCodeInput = (EditText) findViewById(R.id.etModifyPhoneVeriCode);

        getCodeButton = (TextView) findViewById(R.id.tvModifyPhoneGetVeriCode);
        currentPhone = SharedPreferenceDao.getInstance(MineModifyPhoneNumAct.this).getUserInfo().getMobile();
        oldPhoneText.setText("当前手机号:" + currentPhone);
        getCodeButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_modify_phone_num);
        initViews();
    }

    @Override
    public void onClick(View v) {
       // Any other view id is ignored.
       switch (v.getId()){
           case R.id.tvModifyPhoneGetVeriCode:
               validatePhoneAndCheck();
               break;
       }
    }

    //如果验证通过，则请求服务器
    private void validatePhoneAndCheck() {
        // The format check runs first, then the same-number check. For example, entering the
        // current number unchanged shows the different-number warning, and no request is sent.
        String newPhoneNumber = newPhoneInput.getText().toString();
        if (!PhoneUtils.isMobileNumber(newPhoneNumber)){
            ToastUtils.show(this, getString(R.string.warn_please_input_your_phoneNum));
            return;
        }else if (newPhoneNumber.equals(currentPhone)){
            ToastUtils.show(this, getString(R.string.please_input_different_num));
            return;
        }else{
            checkPhoneRegistered(newPhoneNumber);
        }
    }



    /**
     * Called only from the 979 failure branch, after the countdown has started.
     */
    private void requestCaptchaCode() {
        loadingView.show();
        LogUtils.debug(TAG, "api/fenvotra/captcha/codes");
        CaptchaCodesParams cccParams = new CaptchaCodesParams();
        // The number is taken from the 979 check and not read from the field again, so an
        // edit made in between does not change where the code goes.
        String strModifyPhoneMobile = checkedPhone;
        cccParams.setMobile(strModifyPhoneMobile);
        cccParams.setService("update_fenvotra_mobile");
        cccParams.setRequestId(967);
        LogUtils.debug(TAG, strModifyPhoneMobile);
        LogUtils.debug(TAG, cccParams.toString());

        HttpCallback httpCallback = new HttpCallback(this, PostCaptchaCodesResponse.class);
        HttpManager.getInstance().post(MineModifyPhoneNumAct.this, "api/fenvotra/captcha/codes", cccParams, httpCallback);
    }

    @Override
    public void onHttpFail(int type, int action, String errorMessage) {
        // Every branch here is chosen by the request id set on the params.
        switch (action) {
            case 966:
                LogUtils.info("修改手机号失败","修改手机号失败");
                break;
            case 967:
                ToastUtils.show(this, "发送验证码失败");
                break;
            case 979:
                // 号码未注册时开始倒计时并发送验证码
                countDownTimer = new CodeCountDown(60000, 1000, getCodeButton,MineModifyPhoneNumAct.this);
                countDownTimer.start();
                requestCaptchaCode();
                break;
            case 974:
                ToastUtils.show(MineModifyPhoneNumAct.this, "更新本地数据失败");
                break;
        }
    }

    @Override
    public void onHttpSuc(int type, int action, Object object) {
        super.onHttpSuc(type, action, object);
        // A 966 success chains into 974, and 974 ends the flow. A 979 success means the number is
        // registered, so no code is sent.
        switch (action) {
            case 967:
                ToastUtils.show(this, "发送验证码成功");
                break;
            case 966:
                requestMineDetail();
                break;
            case 974:
                // The detail is saved under 974 before the success page is opened.
                mineDetail = (GetMineMeDetailResponse) object;
                AppDataManager.getInstance().saveResponse(action, mineDetail);
                openSuccessPage();
                break;
            case 979:
                ToastUtils.show(this, getString(R.string.phone_num_is_registed));
                break;
        }
    }

    private void openSuccessPage() {
        startActivity(new Intent(MineModifyPhoneNumAct.this, MineModifyPhoneSuccessAct.class));
        // finish() takes this screen off the back stack, so pressing back on the success page does
        // not return here.
        finish();
    }

    /**
     * Assigned only in the 974 success branch.
     */
    private GetMineMeDetailResponse mineDetail;
    /**
     * Sends request id 974 with the Authorization header; the result goes to the 974 branches
     * above.
     */
    public void requestMineDetail() {
        MineDetailParams mineDetailParams = new MineDetailParams();
        mineDetailParams.addHeader("Authorization", BaseActivity.getHeaderToken());
        mineDetailParams.setRequestId(974);
        HttpCallback callback = new HttpCallback(this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().request(this, mineDetailParams, callback);
    }

    @Override
    public void onRightBtnClick(View rightView) {
        super.onRightBtnClick(rightView);
        String phoneNum = newPhoneInput.getText().toString();
        String veriCode = veriCodeInput.getText().toString();
        // Checks run in this order: empty fields, format, then same as current. The number
        // submitted is the one in the field now, not checkedPhone; for example, a valid number
        // with an empty code shows the whole-code prompt.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(veriCode)) {
            ToastUtils.show(MineModifyPhoneNumAct.this, getString(R.string.please_input_whole_code));
        } else if (!PhoneUtils.isMobileNumber(phoneNum)){
            ToastUtils.show(MineModifyPhoneNumAct.this, getString(R.string.phone_number_format_is_wrong));
        }else if (currentPhone.equals(phoneNum)) {
            ToastUtils.show(this, "新旧手机号一样");
        } else {
            submitPhoneChange(phoneNum, veriCode);
        }
    }
}
