/*
 * Drives registration by phone number and verification code, and activation by scanning an
 * invitation QR code. Text watchers on the phone and code fields set phoneEmpty and codeEmpty,
 * which enable or disable the two buttons. Get-code first checks registration (979); a failure
 * carrying error code 211 starts the countdown and requests a code (996). Register verifies the
 * code (995) and on success opens SetYourInforActivity. A scan yields an invitation code whose
 * details (926) route the user by invitee identity, and both HTTP callbacks dispatch on these
 * request ids.
 */
package com.aldemex.activity.act.registerNew;

import android.content.Intent;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.snackbarhulibrary.SnackbarHu;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.register.RegInvitedHaveRoleAct;
import com.aldemex.activity.act.register.RegInvitedUserChooseRoleAct;
import com.aldemex.activity.act.register.ServiceProtocolActivity;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CaptchaCodesParams;
import com.aldemex.activity.http.params.CaptchaVerifyParams;
import com.aldemex.activity.http.params.InvitedCodeParams;
import com.aldemex.activity.http.params.RegisterCheckParams;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetRegInvitedCodeDetailNewResponse;
import com.aldemex.activity.http.response.PostCaptchaCodesResponse;
import com.aldemex.activity.http.response.PostRegisterOrNotResponse;
import com.aldemex.activity.utils.ButtonCountDownTimer;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;
import com.aldemex.activity.zxing.activity.CaptureNewActivity;

/**
 * Description  注册激活  输入邀请码界面
 */

public class RegisterAct extends BaseActivity implements View.OnClickListener {


    private ClearableEditText phoneNumEdit;//获取手机号
    private ClearableEditText verifyCodeEdit;//获取验证码
    private Button getVeriCodeBtn,registerBtn,inviteCodeBtn;
    private TextView serviceProtocolView;//服务协议的文字
    private CoordinatorLayout coordinatorLayout;
    /**
     * Both start true to match the empty fields; they change only in the text watchers, so until
     * the user types, the buttons keep whatever state the layout gives them.
     */
    private boolean phoneEmpty=true,codeEmpty=true;
    /**
     * Created anew by startCountDown; held so onHttpFail and onDestroy can stop it.
     */
    private ButtonCountDownTimer countDownTimer;
    /**
     * Set from the 926 reply and passed as a Serializable extra to whichever screen
     * handleInviteeIdentity opens.
     */
    private GetRegInvitedCodeDetailNewResponse invitedCodeDetail;

    /*
    * 二维码获取
    * */
    private int scanRequestCode = 10210;
    private int unusedRequestCode = 10211;

    private boolean isEmpty(CharSequence text){//判断非空
        return TextUtils.isEmpty(text);
    }

    private void initViews(){
        coordinatorLayout=(CoordinatorLayout)findViewById(R.id.coordinatorLayout);//提示框容器
        phoneNumEdit = (ClearableEditText)findViewById(R.id.cetPhoneNum);//手机号输入
        verifyCodeEdit = (ClearableEditText)findViewById(R.id.cetVerifyCode);//验证码输入

        //手机号输入，添加监听
        phoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the field, so emptying the phone
                // disables both buttons at once.
                phoneEmpty=isEmpty(s);
                updateGetCodeButton();//更新获取验证码按钮状态
                updateRegisterButton();//更新注册按钮状态
            }
        });
        //验证码，添加监听事件
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field affects only the register button; get-code depends on the phone
                // alone.
                codeEmpty=isEmpty(s);
                updateRegisterButton();
            }
        });

        //获取验证码按钮
        getVeriCodeBtn = (Button)findViewById(R.id.btnGetVeriCode);
        getVeriCodeBtn.setOnClickListener(this);//实现监听
        //立即注册按钮
        registerBtn = (Button)findViewById(R.id.btnRegistNew);
        registerBtn.setOnClickListener(this);
        //注册协议按钮//在注册按钮下面
        serviceProtocolView=(TextView)findViewById(R.id.tvServiceProtocol);
        serviceProtocolView.setOnClickListener(this);
        //已存在业主激活码按钮，扫码
        inviteCodeBtn = (Button)findViewById(R.id.btnInviteRegistCode);
        inviteCodeBtn.setOnClickListener(this);
    }//bind
    //在服务器端获取邀请码的具体信息
    private void requestInvitedCodeDetail(String invitedCode) {
        // The code sent is the last path segment of the scanned text; the reply comes to onHttpSuc
        // or onHttpFail under id 926.
        loadingView.show();
        InvitedCodeParams invitedCodeParams = new InvitedCodeParams();
        invitedCodeParams.setCode(invitedCode);
        invitedCodeParams.setRequestId(926);
        HttpCallback callback = new HttpCallback<>(this, GetRegInvitedCodeDetailNewResponse.class);
        HttpManager.getInstance().request(this, invitedCodeParams, callback);
    }//网络访问数据

    private void updateGetCodeButton(){
        //更新获取验证码的按钮
        if (phoneEmpty){
            getVeriCodeBtn.setEnabled(false);
        }else {
            getVeriCodeBtn.setEnabled(true);
        }
    }
    /**
     * Shows msg over coordinatorLayout using the F1 colour and the warning red background.
     */
    private void showSnackbar(String msg){
        SnackbarHu snackbar = SnackbarHu.a(coordinatorLayout, msg, 0);
        snackbar.a(getResources().getColor(R.color.F1));
        snackbar.a().setBackgroundColor(getResources().getColor(R.color.warning_color_red));
        snackbar.b();
    }
    private void updateRegisterButton(){
        //更新注册按钮的状态
        if (phoneEmpty||codeEmpty){
            registerBtn.setEnabled(false);
        }else {
            registerBtn.setEnabled(true);
        }
    }
    private void submitRegistration() {
        // Both fields must hold text; the code itself is checked by the server, not locally.
        if (TextUtils.isEmpty(phoneNumEdit.getText().toString()) || TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
            showSnackbar(getString(R.string.please_input_whole_code));
        } else {
            verifyCaptcha();
        }
    }//点击立即注册后执行
//点击了立即注册之后，会联系服务器，验证验证码是否正确
    private void verifyCaptcha() {
        // Uses the same service name as sendCaptchaCode, create_user, paired with the phone
        // field's current text; a success (995) leads to goToSetInfo.
        String captcha = verifyCodeEdit.getText().toString();
        CaptchaVerifyParams params = new CaptchaVerifyParams();
        params.setMobile(phoneNumEdit.getText().toString());
        params.setService("create_user");
        params.setCode(captcha);
        params.setRequestId(995);
        HttpCallback callback = new HttpCallback<>(this, PostCaptchaCodesResponse.class);
        HttpManager.getInstance().request(this, "api/fenvotra/captcha/verify", params, callback);
    }

    /**
     *
     * 开启按钮倒计时
     */
    private void startCountDown() {
        // Each call makes a new timer and drops the reference to any earlier one, so onHttpFail
        // and onDestroy reach only the latest.
        countDownTimer = new ButtonCountDownTimer(60000, 1000, getVeriCodeBtn, this);//倒计时，一分钟
        countDownTimer.start();
    }
    /*
     *
     * 开启扫描功能
     * */
    private void startScan() {
        Intent it = new Intent(this, CaptureNewActivity.class);
        // The result returns to onActivityResult, where it is matched by scanRequestCode.
        startActivityForResult(it, scanRequestCode);
    }//开启扫码的入口，对应下面的onActivityResult
    /**
     * Request 979: a success means the number is already registered, while the not-registered path
     * arrives as a failure with error code 211 and continues in onHttpFail.
     */
    private void checkPhoneRegistered(){//先去检查手机号是否已经注册过
        if (!PhoneUtils.isPhoneNumber(phoneNumEdit.getText().toString())) {
            showSnackbar(getString(R.string.warn_your_phoneNum_type_is_wrong));
        }else {
            String phone = phoneNumEdit.getText().toString();
            LogUtils.debug(TAG,"url+phone:,"+phone);
            RegisterCheckParams params = new RegisterCheckParams();
            params.setPhoneNum(phone);
            params.setRequestId(979);
            HttpCallback callback = new HttpCallback<>(this,PostRegisterOrNotResponse.class);
            HttpManager.getInstance().request(this,params,callback);
        }
    }
    /**
     * 验证码验证成功同时手机号没有被注册过则跳到填写信息界面
     */
    private void goToSetInfo() {
        // Only the phone number is passed on; the verified code is not.
        Intent intent = new Intent(RegisterAct.this,SetYourInforActivity.class);
        intent.putExtra("regPhoneNum",phoneNumEdit.getText().toString());
        startActivity(intent);
    }

    private void handleInviteeIdentity() {
        Integer invitee_identity = invitedCodeDetail.getResult().getInvitee_identity();
        LogUtils.info("扫码身份",""+invitee_identity);
        // Identity 3 goes to role choice without writing the preference. Every other value first
        // writes "1"; then 0 opens ConfirmInforActivity and anything else opens
        // RegInvitedHaveRoleAct. Example: identity 2 stores "1" and opens the have-role screen.
        if (invitee_identity==3){
            //注册身份 3 选角色
            goToChooseRole();
        }else{
            sharedPreferenceDao.putString("is_normal_register_or_scann_register", "1");//首页的类型
            //注册角色 0 注册业主
            if (invitee_identity==0) {
                goToConfirmInfo();
            } else {
                //其他身份跳转到已有角色页面
                goToHaveRole();
            }
        }
    }




    /**
     * This builder and the next two pass invitedCodeDetail under the same key;
     * goToConfirmInfoDirect opens the same screen without it.
     */
    private void goToConfirmInfo() {
        Intent intent = new Intent(this,ConfirmInforActivity.class);//确认信息界面
        Bundle bundle = new Bundle();
        bundle.putSerializable("invitedCodeDetail",invitedCodeDetail);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void goToChooseRole() {
        Intent intent = new Intent(RegisterAct.this,RegInvitedUserChooseRoleAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invitedCodeDetail",invitedCodeDetail);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void goToHaveRole() {
        Intent intent = new Intent(this,RegInvitedHaveRoleAct.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invitedCodeDetail",invitedCodeDetail);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void goToConfirmInfoDirect() {
        Intent intent = new Intent(RegisterAct.this,ConfirmInforActivity.class);
        startActivity(intent);
    }

    private void goToServiceProtocol() {//跳转到服务协议界面
        Intent intent = new Intent(RegisterAct.this,ServiceProtocolActivity.class);
        startActivity(intent);
    }
//申请验证码
    public  void  sendCaptchaCode(){
        //服务器POST请求，“/api/fenvotra/captcha/codes”
        if(!PhoneUtils.isPhoneNumber(phoneNumEdit.getText().toString())){
            showSnackbar(getString(R.string.warn_please_input_your_phoneNum));
        }
        else {
            // Reached from onHttpFail after 979 reports the number unregistered, so the countdown
            // is already running; if this send fails (996), onHttpFail cancels it.
            LogUtils.debug(TAG,"api/fenvotra/captcha/codes");
            CaptchaCodesParams params = new CaptchaCodesParams();
            String phone = phoneNumEdit.getText().toString();
            params.setMobile((phone));
            params.setService("create_user");
            params.setRequestId(996);
            LogUtils.debug(TAG,phone);
            LogUtils.debug(TAG,params.toString());
            HttpCallback callback = new HttpCallback<>(this, PostCaptchaCodesResponse.class);
            HttpManager.getInstance().request(this,"api/fenvotra/captcha/codes", params, callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//页面跳转的回调函数
        // Only an OK result for scanRequestCode goes on; any other request code or result,
        // including a cancelled scan, shows the scan-failed toast.
        if (requestCode == scanRequestCode && resultCode == RESULT_OK){
            String QRPictureResult = data.getStringExtra("QRPictureResult");
            Log.i(TAG, "onActivityResult: "+QRPictureResult);
            if (QRPictureResult == null){
                ToastUtils.show(this,"邀请码为空");
            }else {
                String inviteCode = lastPathSegment(QRPictureResult);
                requestInvitedCodeDetail(inviteCode);
            }
        }else {
            ToastUtils.show(this,"扫码失败");
        }
    }

    /**
     * Keeps the text after the last slash. Example: "a/b/XYZ" gives "XYZ", and text with no slash
     * is returned whole. "a/b/" gives "b", because split drops trailing empty strings.
     */
    private String lastPathSegment(String inviteCode) {
        String[] strings = inviteCode.split("/");
        return strings[strings.length - 1];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetVeriCode://点击事件分发：注册界面的获取验证码功能
                // The phone format is checked here and again in checkPhoneRegistered and
                // sendCaptchaCode, each time with its own message.
                if (!PhoneUtils.isPhoneNumber(phoneNumEdit.getText().toString())) {
                    showSnackbar("请检查输入的手机号格式是否正确");
                    break;
                }else {
                    checkPhoneRegistered();//检查手机号是否已经注册，未注册时在onHttpFail中开启倒计时并发送验证码
                    break;
                }

            case R.id.btnRegistNew:
                submitRegistration();//点击注册按钮之后开始验证验证码是否合法
                break;

            case R.id.btnInviteRegistCode://扫码获取邀请码
                startScan();
                break;

            case R.id.tvServiceProtocol:
                goToServiceProtocol();
                break;


            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_new);
        setTitle("");
        setRightBtnText("");
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if get-code never reached startCountDown; cancelling stops any
        // countdown still running when the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        LogUtils.debug("失败","status:" + status + ",what:" + what + ",resStr:" + resStr);
        ErrorResponse error = parsErrorResponse(resStr);
        // A failed code send resets the countdown at once, whether or not the body parses. cancel
        // is followed by onFinish so the timer's end step still runs.
        if (what == 996 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        if (error != null) {
            String message = error.getError();

            switch (what) {
                case 996://获取验证码回调函数
                    LogUtils.info("获取验证码失败","获取验证码失败!");
                    break;
                case 926:
                    showSnackbar("获取邀请码详情失败");
                    break;
                case 979://检查该手机号是否注册

                    // Error code 211 on the registration check is the not-registered case: the
                    // countdown starts, a code is requested, and the early return skips
                    // super.onHttpFail for this reply.
                    if (error.getCode()==211) {
                        LogUtils.info("手机号码使用情况",message);
                        startCountDown();//开启倒计时
                        sendCaptchaCode();
                        return;
                    }
                    break;

                case 995:
                    LogUtils.info("验证验证码失败,请重新获取验证码","验证验证码失败,请重新获取验证码");
                    break;
                default:
                    break;
            }
        }
        // This is reached whether or not the error parses, except for code 211 on request 979.
        super.onHttpFail(status, what, resStr);
    }
    @Override
    public void onHttpSuc(int status, int what, Object response) {//成功之后的回调
        super.onHttpSuc(status, what, response);
        LogUtils.debug("成功","status:" + status + ",what:" + what + ",response:" + response.toString());
        switch (what) {
            /*
             * 从服务器请求输入邀请码的具体信息
             * */
            case 926:
                // The reply is kept in the field even when its result is null, and
                // handleInviteeIdentity reads it from there.
                invitedCodeDetail = (GetRegInvitedCodeDetailNewResponse) response;//转换成详情，解析状态
                if (invitedCodeDetail.getResult()!=null){
                    Log.i(TAG, "onHttpSuc: "+invitedCodeDetail.getResult().toString());
                    handleInviteeIdentity();//根据身份跳转
                }else {
                    ToastUtils.show(this,"邀请码详情为空");
                }

                break;
            case 996:
                LogUtils.info("发送验证码", response.toString());
                showSnackbar("获取验证码成功!");
                break;
            case 979:
                // A success on the registration check means the number exists, so no code is sent.
                showSnackbar("本号码已经注册,请直接登录");
                break;
            case 995:
                showSnackbar("验证成功!");
                // Writes "0" under the key that handleInviteeIdentity sets to "1" on the scan
                // path.
                sharedPreferenceDao.putString("is_normal_register_or_scann_register", "0");
                goToSetInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightBtnClick(View view) {
        super.onRightBtnClick(view);
        // Opens ConfirmInforActivity with no invitation detail, unlike goToConfirmInfo.
        goToConfirmInfoDirect();//跳转到确认信息界面
    }

}
