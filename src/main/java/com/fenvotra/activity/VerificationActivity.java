/*
 * Collects an owner's name, certificate type and certificate number for validation, gated by phone
 * verification. If SystemConfig reports the phone as already verified, the phone section is hidden
 * and confirming goes straight to verifyOwner. Otherwise sendCode creates a random code on the
 * device, sends it by SMS and starts a 90-second countdown on the button. onSureClick then
 * compares the typed code with it and sends a ModifyUserReq, whose reply reaches
 * phoneVerifyHandler; on success that handler calls verifyOwner. The public methods setCustCode,
 * toNextActivity and toastFailedInfo take the validation outcome. The back button and the back key
 * both ask before discarding a non-blank name or certificate number.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.ModifyUserSource;
import com.fenvotra.comm.threads.SendSMSSource;
import com.fenvotra.comm.threads.ValidateUserSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.ValidateUserHandler;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.model.http.ValidateUserReq;
import com.fenvotra.model.http.ValidateUserRsp;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.ScoreMsgBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description:验证用户信息页面
 * 
 */
public class VerificationActivity extends BaseActivity {

    /**
     * This activity's own preference helper, created in init before any view setup reads it.
     */
    private SharePreferenceUtil spInfo;
    private TextView houseInfoTV;// 房屋信息
    private EditText nameET;// 用户名字编辑框
    private EditText certificateNumET;// 证件号码编辑框
    private EditText mobileET;// 客户电话号码
    private EditText veriCodeET;// 验证码编辑框
    private Button getVerificationCodeBtn;// 获取验证码按钮
    private Spinner ownerCertificateTypeSpinner;// 客户证件类型列表
    /**
     * Parallel to certifateTypeEnArray: the spinner position picks the code at the same index, so
     * position 2 "澳门身份证" gives "MaID". Both arrays must keep the same length and order.
     */
    private final String[] certifateTypeArray = { "身份证", "香港身份证", "澳门身份证",
            "港澳通行证", "台湾居民定居证" };
    private final String[] certifateTypeEnArray = { "personID", "HKID", "MaID",
            "HKMaPass", "TWRP" };
    /**
     * Set only by the spinner's item-selected listener and sent in ValidateUserReq.
     */
    private String certificateType;// 证件的类型
    private List<Map<String, Object>> certificateTypeList = new ArrayList<Map<String, Object>>();// 证件类型
                                                                                                 // 数据封装
    private SimpleAdapter certificateTypeAdaper;

    private VericodeCount mVericodeCount;// 验证码发送的计时器
    private String mobile = "";// 手机号码

    /**
     * Created on the device in sendCode and compared in onSureClick. It stays empty until the
     * first send, which makes onSureClick reject any input.
     */
    private String veriCode = "";// 验证码
    private String veriCodeInput = "";// 用户输入的验证码
    private ValidateUserHandler mhandler;
    private String nameInput;
    private String certificateNumInput;
    /**
     * Starts from SystemConfig.isPhoneVerified in initOtherViews and becomes true when
     * phoneVerifyHandler gets a "000" head code.
     */
    private boolean isPhoneVerify = false;// 手机是否认证通过

    private TextView phoneVerifyTV;// 手机认证通过的提示文字

    private LinearLayout phoneVerifyLL;// 手机认证通过的提示文字下方的手机验证所占的布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        init();

    }

    private void init() {
        // The handler and preferences are created first because initOtherViews reads spInfo.
        // initSpinners must run before setListeners, which attaches to the spinner it looks up.
        mhandler = new ValidateUserHandler(this);
        spInfo = new SharePreferenceUtil(this);
        initSpinners();
        initOtherViews();
        setListeners();
    }

    public void onBackClick(View view) {
        // Only the name and certificate fields count as an edit worth confirming; a typed mobile
        // number or code is dropped without asking.
        if (!StringUtil.isBlank(nameET.getText().toString())
                || !StringUtil.isBlank(certificateNumET.getText().toString())) {
            simpleDialog.setMessage(getResources().getString(
                    R.string.discard_this_edit));
            simpleDialog.setOnPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    simpleDialog.dismiss();
                    finish();
                }
            });

            simpleDialog.setOnNegativeListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    simpleDialog.dismiss();

                }
            });

            simpleDialog.show();

        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as handled so super does not finish the activity on its own;
        // every other key goes to super.
        boolean handled = true;
        switch (keyCode) {
        // 监控/拦截/屏蔽返回键
        case KeyEvent.KEYCODE_BACK:
            if (!StringUtil.isBlank(nameET.getText().toString())
                    || !StringUtil.isBlank(certificateNumET.getText()
                            .toString())) {
                simpleDialog.setMessage(getResources().getString(
                        R.string.discard_this_edit));
                simpleDialog.setOnPositiveListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        simpleDialog.dismiss();
                        finish();
                    }
                });

                simpleDialog.setOnNegativeListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        simpleDialog.dismiss();

                    }
                });

                simpleDialog.show();
            } else {
                finish();
            }
            break;
        default:
            handled = super.onKeyDown(keyCode, event);
            break;
        }
        return handled;
    }

    public void onSureClick(View view) {
        if (isPhoneVerify) {
            // On the verified path the loading dialog opens first; verifyOwner closes it itself if
            // an input is blank.
            loadingDialog.showDialog();
            verifyOwner();
        } else {
            veriCodeInput = veriCodeET.getText().toString();
            // Rejects the input if no code was ever sent (stored code blank) or if the typed text
            // differs at all, since equals is exact, so surrounding spaces fail.
            if (StringUtil.isBlank(veriCode) || !veriCode.equals(veriCodeInput)) {
                Toast.makeText(this, R.string.wrong_vericode,
                        Toast.LENGTH_SHORT).show();
            } else {
                // mobile holds the number checked by checkPhone at send time, not the field's
                // current text, so the request carries the number the code went to.
                ModifyUserReq mReq = new ModifyUserReq(getUserID(), // input user
                                                                    // id
                        mobile, "", "", spInfo.getPassword(), "", "",
                        "", "", "", "", "1", "");
                ModifyUserSource mSource = new ModifyUserSource(mReq,
                        getRequestID(), phoneVerifyHandler);
                // The reply goes to phoneVerifyHandler; the loading dialog stays open until
                // verifyOwner or toastVerifyWrongMsg closes it.
                FenvotraApp.Instance().dispatch(mSource);
                loadingDialog.showDialog();
            }

        }
    }

    private void initSpinners() {

        // 初始化证件类型列表并构建adapter
        for (String certificateType : certifateTypeArray) {
            // Each row is a one-key map; the key "type" is bound to R.id.title in the spinner row
            // layout.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("type", certificateType);
            certificateTypeList.add(map);
        }
        certificateTypeAdaper = new SimpleAdapter(this, certificateTypeList,
                R.layout.certificate_type_spinner, new String[] { "type" },
                new int[] { R.id.title });
        ownerCertificateTypeSpinner = (Spinner) findViewById(R.id.sp_personal_certificate_type);
        ownerCertificateTypeSpinner.setAdapter(certificateTypeAdaper);
    }

    private void setListeners() {
        ownerCertificateTypeSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                            View view, int position, long id) {
                        // position indexes the code array, not the displayed Chinese names.
                        certificateType = certifateTypeEnArray[position];

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

    }

    private void initOtherViews() {

        // 房屋信息
        houseInfoTV = (TextView) findViewById(R.id.tv_house_info);
        // Residential, building and house names are joined with no separator.
        houseInfoTV.setText(spInfo.getResidentialName() + spInfo.getBuildName()
                + spInfo.getHouseName());

        nameET = (EditText) findViewById(R.id.et_name);
        certificateNumET = (EditText) findViewById(R.id.et_certificate_num);
        mobileET = (EditText) findViewById(R.id.et_mobile);
        mobileET.setText(getMobile());
        veriCodeET = (EditText) findViewById(R.id.et_code);
        getVerificationCodeBtn = (Button) findViewById(R.id.btn_get_code);

        phoneVerifyTV = (TextView) findViewById(R.id.tv_phone_verify);

        phoneVerifyLL = (LinearLayout) findViewById(R.id.ll_phone_verify);
        // The verified flag decides whether the hint text and the code-entry layout are hidden or
        // shown.
        isPhoneVerify = SystemConfig.isPhoneVerified(this);

        if (isPhoneVerify) {
            phoneVerifyTV.setVisibility(View.GONE);
            phoneVerifyLL.setVisibility(View.GONE);
        } else {
            phoneVerifyTV.setVisibility(View.VISIBLE);
            phoneVerifyLL.setVisibility(View.VISIBLE);
        }

    }

    public void setCustCode(ValidateUserRsp mRsp) {
        String code = mRsp.getData().getCustCode();
        String relation = mRsp.getData().getRelation();
        // The relation is stored only together with a non-blank customer code; a blank code leaves
        // preferences and user info unchanged.
        if (!StringUtil.isBlank(code)) {
            spInfo.setCustCode(code);
            (FenvotraApp.Instance().getUserInfo()).setCustCode(code);
            spInfo.setRelation(relation);
        }

    }

    public void toastFailedInfo() {
        loadingDialog.closeDialog();
        Toast.makeText(this, R.string.validate_failed, Toast.LENGTH_SHORT)
                .show();
    }

    public void toNextActivity(ValidateUserRsp mRsp) {
        loadingDialog.closeDialog();
        Toast.makeText(this, R.string.validate_successful, Toast.LENGTH_SHORT)
                .show();
        (FenvotraApp.Instance().getUserInfo()).setUserName(nameInput);

        spInfo.setUserName(nameInput);
        // With a positive score, a ScoreMsgBox shows, for example, "积分  +5", and a Timer finishes
        // the activity after 1000 ms and then cancels itself. With zero or a negative score, the
        // activity finishes at once.
        int score = mRsp.getScore();
        if (score > 0) {
            ScoreMsgBox smb = new ScoreMsgBox(this);
            smb.show("积分  +" + score);
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    finish();
                    timer.cancel();
                }
            };
            timer.schedule(task, 1000);
        } else {
            finish();
        }

    }

    public void onNameLLClick(View view) {
        nameET.requestFocus();
    }

    public void onCertificateLLClick(View view) {
        certificateNumET.requestFocus();
    }

    public void onCertificateClick(View view) {
        ownerCertificateTypeSpinner.performClick();
    }

    public void onVeriCodeClick(View view) {
        sendCode();

    }

    private void sendCode() {
        // checkPhone also stores the field's text in mobile, which the SMS request and the later
        // ModifyUserReq use.
        if (checkPhone()) {

            // A new code replaces any earlier one, so only the code from the latest send is
            // accepted.
            veriCode = StringUtil.getRandomVeriCode();
            SendSMSSource mSendSMSSource = new SendSMSSource(new Handler(), 2,
                    new SendSMSReq(mobile, veriCode, "1"));
            FenvotraApp.Instance().dispatch(mSendSMSSource);
            // Created once with a 90000 ms span and 1000 ms ticks; each later send restarts the
            // same instance.
            if (mVericodeCount == null) {
                mVericodeCount = new VericodeCount(90000, 1000);
            }

            mVericodeCount.start();
        }
    }

    /**
     * Returns false with a toast when the number is blank or fails StringUtil.checkIsPhoneNum;
     * otherwise it returns true.
     */
    private boolean checkPhone() {
        mobile = mobileET.getText().toString();
        if (StringUtil.isBlank(mobile)) {
            Toast.makeText(this, R.string.please_edit_phone, Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else if (!StringUtil.checkIsPhoneNum(mobile)) {
            Toast.makeText(this, R.string.format_wrong, Toast.LENGTH_SHORT)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer update the button after the activity is
        // destroyed.
        if (mVericodeCount != null) {
            mVericodeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Disables the code button while counting down and shows the remaining seconds, then enables
     * it again when the countdown finishes.
     */
    class VericodeCount extends CountDownTimer {

        public VericodeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the enabled red button with the original label once the countdown ends.
            getVerificationCodeBtn.setEnabled(true);

            getVerificationCodeBtn
                    .setBackgroundResource(R.drawable.bg_vericode_red);
            getVerificationCodeBtn.setText(getResources().getString(
                    R.string.get_code_txt));
            getVerificationCodeBtn.setPadding(0, 3, 5, 3);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            getVerificationCodeBtn.setEnabled(false);
            getVerificationCodeBtn
                    .setBackgroundResource(R.drawable.bg_vericode_gray);
            // Integer division drops the fraction: with 45300 ms left, the label is the recapture
            // text, then 45, then the seconds text.
            getVerificationCodeBtn.setText(getResources().getString(
                    R.string.recapture)
                    + millisUntilFinished / 1000
                    + getResources().getString(R.string.second));
            getVerificationCodeBtn.setPadding(0, 3, 5, 3);

        }
    }

    protected void verifyOwner() {
        // The name is trimmed but the certificate number is not, so a number with surrounding
        // spaces is sent as typed.
        nameInput = nameET.getText().toString().trim();

        certificateNumInput = certificateNumET.getText().toString();
        // Each blank field closes the loading dialog, shows a toast, focuses that field and
        // returns without sending anything.
        if (StringUtil.isBlank(nameInput)) {
            loadingDialog.closeDialog();
            Toast.makeText(this, R.string.please_input_name, Toast.LENGTH_SHORT)
                    .show();
            nameET.requestFocus();
            return;
        } else if (StringUtil.isBlank(certificateNumInput)) {
            loadingDialog.closeDialog();
            Toast.makeText(this, R.string.please_input_certificate_num,
                    Toast.LENGTH_SHORT).show();
            certificateNumET.requestFocus();
            return;
        }

        String userId = getUserID();
        // certificateType is whatever the spinner listener last set, paired with the inputs read
        // above.
        ValidateUserReq mReq = new ValidateUserReq(userId, nameInput,
                certificateType, certificateNumInput);
        ValidateUserSource mValidateUserSource = new ValidateUserSource(mReq,
                mhandler);
        FenvotraApp.Instance().dispatch(mValidateUserSource);
    }

    @SuppressLint("HandlerLeak")
    private Handler phoneVerifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to ModifyUserRsp; only the head code "000" takes the branch that
            // marks the phone verified and goes on to owner validation.
            ModifyUserRsp mRsp = (ModifyUserRsp) msg.obj;
            if (mRsp.getHead().getCode().equals("000")) {
                isPhoneVerify = true;
                verifyOwner();
            } else {

                toastVerifyWrongMsg(mRsp);
            }

        }
    };

    protected void toastVerifyWrongMsg(ModifyUserRsp mRsp) {
        // The toast joins the failure text and the server's describe field with a colon.
        loadingDialog.closeDialog();
        Toast.makeText(
                this,
                getResources().getString(R.string.verify_phone_failed) + ":"
                        + mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
                .show();
    }
}
