/*
 * Phone-number check screen: the user types a number, asks for a code, then enters the code and
 * confirms. sendCode makes the code locally, keeps it in veriCodeHashMap under the number read by
 * checkPhone and sends it by SMS, while a 90-second VericodeCount locks the resend button.
 * onSureClick tests the typed code against every code kept for that number. On a match it sends a
 * modify-user request whose VerifyPhoneHandler is given this activity, which offers
 * showSuccessDialog and toastWrongMsg for the reply.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.comm.threads.SendSMSSource;
import com.fenvotra.handler.VerifyPhoneHandler;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.InfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  验证手机号码页
 */
public class VerifyPhoneActivity extends BaseActivity{

    private Button getVerificationCodeBtn;//重新获取验证码


    private EditText mobileET;
    private EditText veriCodeET;
    private InfoDialog infoDialog;

    private VericodeCount mVericodeCount;//倒计时


    private String mobile = "";//输入框中的手机号码
    /**
     * Turns true once checkPhone accepts a number other than getMobile() and is never reset, so
     * going back to the original number still reports a change.
     */
    private boolean isMobileChanged = false; //手机是否被更改

    private String veriCodeInput = "";//验证码输入框中的验证码
    /**
     * Keyed by phone number; each code sent to that number while the screen lives is added, and
     * all of them stay valid.
     */
    private HashMap <String, List<String>> veriCodeHashMap;//缓存已发送的验证码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);

        veriCodeHashMap = new HashMap <String, List<String>>();

        initView();
    }

    private void initView() {

        mobileET = (EditText)findViewById(R.id.et_mobile);
        mobileET.setText(getMobile());//填充当前手机号码

        veriCodeET = (EditText)findViewById(R.id.et_code);
        getVerificationCodeBtn = (Button)findViewById(R.id.btn_get_code);
    }


    /**
     *  获取验证码
     * @param view
     */
    public void onVeriCodeClick(View view) {

       sendCode();
    }

    /**
     * 发送短信获取验证码
     */
    private void sendCode() {

        //检查手机号
        boolean isOK = checkPhone();

        if(isOK) {

            String veriCode = StringUtil.getRandomVeriCode();//获取随机数作为验证码

            //取出该手机号码相应的验证码集合，然后进行添加
            List<String> tmpList = veriCodeHashMap.get(mobile);

            // The first code for a number starts a new list and later codes join it, so sending
            // twice to one number gives [first, second] and either code is accepted.
            if(tmpList == null || tmpList.size() == 0) {
                List<String> codeList = new ArrayList<String>();
                codeList.add(veriCode);
                veriCodeHashMap.put(mobile, codeList);
            } else {
                tmpList.add(veriCode);
                veriCodeHashMap.put(mobile, tmpList);
            }

            // The bare Handler has no handleMessage override, so the SMS result is not acted on
            // here; the code already counts once it is stored above.
            SendSMSSource mSendSMSSource = new SendSMSSource(new Handler(),
                    2, new SendSMSReq(mobile, veriCode, "1"));
            FenvotraApp.Instance().dispatch(mSendSMSSource);

            // Created on the first send and reused afterwards; 90,000 ms in 1,000 ms steps gives
            // the 90-second lock.
            if(mVericodeCount == null) {
                mVericodeCount = new VericodeCount(90000, 1000);
            }

            //启动倒计时
            mVericodeCount.start();
        }

    }


    /**
     * 检查手机号输入是否正确
     * @return
     */
    private boolean checkPhone() {

        boolean result = false;
        // Overwritten on every check, even when the text is rejected; code lookups use this value,
        // not whatever the field holds when the user confirms.
        mobile = mobileET.getText().toString();
        if(StringUtil.isBlank(mobile)) {
            Toast.makeText(VerifyPhoneActivity.this, R.string.please_edit_phone, Toast.LENGTH_SHORT).show();
        } else if(!StringUtil.checkIsPhoneNum(mobile)) {
            Toast.makeText(VerifyPhoneActivity.this, R.string.format_wrong, Toast.LENGTH_SHORT).show();
        } else {
            if(!mobile.equals(getMobile())) { //手机号已更改
                isMobileChanged = true;
            }
            result = true;
        }

        return result;
    }

    private boolean checkVeriCode(String veriCodeStr) {
        boolean result = false;
        // A missing or empty list leaves result false, so confirming before any code was sent for
        // this number fails.
        List<String> veriCodeList = veriCodeHashMap.get(mobile);

        if(veriCodeList == null || veriCodeList.size() == 0) {

        } else {
            for(String code : veriCodeList) {

                if(veriCodeStr.equals(code)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 确定按钮
     * @param view
     */
    public void onSureClick(View view) {

        veriCodeInput = veriCodeET.getText().toString();
        boolean isOK = checkVeriCode(veriCodeInput);

        if(!isOK) {
            Toast.makeText(VerifyPhoneActivity.this, R.string.wrong_vericode, Toast.LENGTH_SHORT).show();
        } else {
            // Carries the number the matching code was sent to and the password saved in spInfo;
            // the other arguments are passed as written.
            ModifyUserReq mReq = new ModifyUserReq(getUserID(), mobile, "", "", spInfo.getPassword(),
                    "", "", "", "", "", "", "1", "");
            ModifyUserSource mSource = new ModifyUserSource(mReq, getRequestID(), new VerifyPhoneHandler(this));
            FenvotraApp.Instance().dispatch(mSource);
        }

    }

    /**
     * Stores the validated state in spInfo before the dialog shows, so it is saved even if the
     * user leaves without tapping; the positive button closes both the dialog and this screen.
     */
    public void showSuccessDialog(ModifyUserRsp mRsp) {
        infoDialog = new InfoDialog(this);

        //保存验证状态
        spInfo.setValidateType("1");//SharepreferenceInfo

        if(isMobileChanged) {
            infoDialog.setMessage(getResources().getString(R.string.verify_phone_change));//已更改
        } else {
            infoDialog.setMessage(getResources().getString(R.string.verify_phone_successfully));
        }

        infoDialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
                VerifyPhoneActivity.this.finish();
            }
        });
        infoDialog.show();
    }

    public void toastWrongMsg(ModifyUserRsp mRsp) {
        String errorStr;
        errorStr = getResources().getString(R.string.verify_phone_failed);
        Toast.makeText(VerifyPhoneActivity.this, errorStr + ":" +mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回按钮
     * @param view
     */
    public void onBackClick(View view) {
        VerifyPhoneActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops further onTick and onFinish calls, which would otherwise change the button after
        // the screen is destroyed.
        if (mVericodeCount != null) {
            mVericodeCount.cancel();
        }
        super.onDestroy();
    }

    class VericodeCount extends CountDownTimer {

        public VericodeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { //停止倒计时
            // Once the 90 seconds are up the button is re-enabled and turns red; the padding is
            // set again because a new background drawable can replace the view's padding.
            getVerificationCodeBtn.setEnabled(true);
            getVerificationCodeBtn.setBackgroundResource(
                    R.drawable.bg_vericode_red);
            getVerificationCodeBtn.setText(getResources().getString(R.string.get_code_txt));//获取验证码
            getVerificationCodeBtn.setPadding(0, 3, 5, 3);//挤到中间
        }

        //millisUntilFinished:剩下的时间
        @Override
        public void onTick(long millisUntilFinished) {
            getVerificationCodeBtn.setEnabled(false);
            getVerificationCodeBtn.setBackgroundResource(
                    R.drawable.bg_vericode_gray);
            //重新获取(剩余秒数)
            getVerificationCodeBtn.setText(getResources().getString(R.string.recapture)  + millisUntilFinished / 1000
                    + getResources().getString(R.string.second));
            getVerificationCodeBtn.setPadding(0, 3, 5, 3);
        }

    }
}
