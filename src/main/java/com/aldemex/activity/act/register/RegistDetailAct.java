/*
 * Collects family name, nickname, password twice, sex and agreement, checks them in a fixed order,
 * and posts a registration with the phone number read from shared preferences. Sex counts as
 * chosen only after the sex button has been tapped once; that first tap shows the current value,
 * male, without flipping it. On success, the returned tokens are written to shared preferences and
 * UserStore, and the house-info screen opens. isFemale and agreed are static, so initViews resets
 * them each time the screen is created.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.RegistParams;
import com.aldemex.activity.http.response.PostRegistDetailResponse;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class RegistDetailAct extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Static, so the value is shared by every instance of this screen; initViews resets it on each
     * creation.
     */
    private static boolean isFemale;

    private ImageView sexButton;

    private static boolean agreed;

    // 姓氏
    private EditText familyNameInput;
    // 昵称
    private EditText nicknameInput;
    // 密码1
    private EditText pwdInput;
    // 密码2
    private EditText pwdConfirmInput;
    // 是否同意注册协议
    private ImageView agreeButton;
    // 性别按钮状态,0未点击过,1已经点击过了
    private int sexState;

    private String sexValue;


    private void initViews() {
        setTitle(getString(R.string.title_regist));

        TextView tvServiceProtocol = (TextView) findViewById(R.id.tvServiceProtocol);
        tvServiceProtocol.setOnClickListener(this);

        sexButton = (ImageView) findViewById(R.id.ivSexButton);
        sexButton.setOnClickListener(this);

        familyNameInput = (EditText) findViewById(R.id.etFamilyName);
        nicknameInput = (EditText) findViewById(R.id.etNickName);
        pwdInput = (EditText) findViewById(R.id.etPwd1);
        pwdConfirmInput = (EditText) findViewById(R.id.etPwd2);

        agreeButton = (ImageView) findViewById(R.id.ivAgreeOrNot);
        agreeButton.setOnClickListener(this);

        isFemale = false;
        // Agreement starts on, so the first tap on the agree button turns it off.
        agreed = true; // 默认同意
        sexState = 0;
    }

    // 发起注册请求
    private void requestRegister(String mobile, String familyName, String nickName, String pwd) {
        LogUtils.i("RegistDetailAct", "api/fenvotra/users");

        // 注册信息
        RegistParams params = new RegistParams();
        // 手机号
        params.setMobile(mobile);
        // 密码
        params.setPassword(pwd);
        // 昵称
        params.setNickname(nickName);
        // 姓氏
        params.setFullname(familyName);
        // 性别
        if (isFemale) {
            sexValue = "female";
        } else {
            sexValue = "male";
        }
        params.setSex(sexValue);

        LogUtils.i("RegistDetailAct", sexValue);

        LogUtils.i("RegistDetailAct", params.toString());

        // 回调
        HttpCallback<PostRegistDetailResponse> callback = new HttpCallback<PostRegistDetailResponse>(this, PostRegistDetailResponse
                .class);

        // 发起请求
        HttpManager.getInstance().post(this, "api/fenvotra/users", params, callback);
    }

    // 判断字符串中是否包含数字
    public static boolean containsDigit(String s) {
        // find() matches a digit anywhere in the string: "Li2" gives true and "Li" gives false.
        return Pattern.compile("\\d").matcher(s).find();
    }

    // 是否同意注册协议
    private void toggleAgree() {
        // Flips the static flag and swaps the switch icon to match, so the icon and agreed stay in
        // step.
        agreed = !agreed;
        if (agreed) {
            agreeButton.setImageResource(R.mipmap.switch_on);
        } else {
            agreeButton.setImageResource(R.mipmap.switch_off);
        }
    }

    // 提交注册
    private void submitRegister() {

        // 注册手机号码
        String phoneNum = sharedPreferenceDao.getString("regPhoneNum");
        // 姓氏
        String familyName = familyNameInput.getText().toString().trim();
        // 昵称
        String nickName = nicknameInput.getText().toString().trim();
        // 密码1
        String pwd1 = pwdInput.getText().toString().trim();
        // 密码2
        String pwd2 = pwdConfirmInput.getText().toString().trim();

        // 性别选择
        if (sexState == 0) {
            ToastUtils.show(this, getString(R.string.please_select_your_sex));
        }
        // 名字为空
        else if (TextUtils.isEmpty(familyName)) {
            ToastUtils.show(this, getString(R.string.please_input_your_familyname));
        }
        // 如果姓氏中包含数字
        else if (containsDigit(familyName)) {
            ToastUtils.show(this, getString(R.string.your_input_family_name_have_num));
        }
        // 昵称为空
        else if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(this, getString(R.string.please_input_your_nickname));
        }
        // 不同意注册协议
        else if (!agreed) {
            ToastUtils.show(this, getString(R.string.please_agree_the_protocol));
        }
        // 密码格式不正确
        else if (!PhoneUtils.isValidPassword(pwd1)) {
            ToastUtils.show(this, getString(R.string.please_input_the_right_format));
        }
        // 密码两次输入不一致
        else if (!pwd1.equals(pwd2)) {
            ToastUtils.show(this, getString(R.string.regist_pwd_input_two_time_not_same));
        }
        else if(!PhoneUtils.isValidPassword(pwd1)){
            ToastUtils.show(this, getString(R.string.please_input_right_formet_pwd));
        }
        // 可进行认证
        else if (!TextUtils.isEmpty(familyName) && !TextUtils.isEmpty(nickName) && agreed && pwd1.equals(pwd2) && PhoneUtils.isValidPassword(pwd1)) {
            // 发起注册请求
            requestRegister(phoneNum, familyName, nickName, pwd1);
        }

    }

    private void gotoHouseInfo(){
        startActivity(new Intent(this, RegHouseInforAct.class));
    }

    // 切换性别按钮
    private void toggleSex() {
        // Tap 1 raises sexState from 0 to 1 and shows the male icon with isFemale still false; tap
        // 2 switches to female; tap 3 goes back to male.
        if (sexState == 0) {
            // 设置图标
            updateSexIcon();
            sexState++;
        } else {
            isFemale = !isFemale;
            // 设置图标
            updateSexIcon();
        }
    }

    private void updateSexIcon() {
        if (isFemale) {
            sexButton.setImageResource(R.mipmap.sex_women);
        } else {
            sexButton.setImageResource(R.mipmap.sex_man);
        }
    }


    // 显示服务协议
    private void gotoServiceProtocol() {
        startActivity(new Intent(this, ServiceProtocolActivity.class));
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets agreed straight from the checked state without changing agreeButton's icon, unlike
        // toggleAgree.
        agreed = isChecked;
        LogUtils.i("RegistDetailAct", "同意与否的状态:"+agreed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 性别按钮
            case R.id.ivSexButton:
                toggleSex();
                break;
            // 服务协议
            case R.id.tvServiceProtocol:
                gotoServiceProtocol();
                break;
            case R.id.ivAgreeOrNot:
                toggleAgree();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_register_detail);

        initViews();
    }

    @Override
    public void onHttpSuc(int method, int requestID, Object result) {
        // Every success is cast to PostRegistDetailResponse, because requestRegister is the only
        // request this screen sends.
        super.onHttpSuc(method, requestID, result);

        // 注册请求
        PostRegistDetailResponse registResponse = (PostRegistDetailResponse) result;

        // 获取返回数据
        String access_token = registResponse.getResult().getAccess_token();
        String token_type = registResponse.getResult().getToken_type();
        ArrayList scopes = registResponse.getResult().getScopes();
        String expires = registResponse.getResult().getExpires();
        String refresh_token = registResponse.getResult().getRefresh_token();

        // Reading scopes.toString() assumes the response carries a scopes list.
        LogUtils.i("注册返回的值:", token_type + "," + scopes.toString() + "," + expires);

        // 将数据保存
        sharedPreferenceDao.storeString("TOKEN", access_token);
        sharedPreferenceDao.putString("TOKEN_TYPE", token_type);
        sharedPreferenceDao.putString("EXPIRES", expires);
        sharedPreferenceDao.putString("refresh_token", refresh_token);
        // the app's Retrofit client reads the token from the user store
        UserStore.INSTANCE.saveToken(new TokenData(access_token, refresh_token, 0L, null, "", "", token_type, null));

        // 注册成功
        ToastUtils.showWithIcon(this, getString(R.string.registSuccess), R.mipmap.success_reminder);

        // 跳转到现有房屋信息
        gotoHouseInfo();

    }

    @Override
    public void onRightBtnClick(View view) {
        // The title bar's right button acts as submit and runs every check in submitRegister.
        submitRegister();
    }
}
