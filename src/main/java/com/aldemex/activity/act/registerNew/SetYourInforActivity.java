/*
 * Collects a new user's sex, family name, nickname and a twice-entered password, checks them in a
 * fixed order and posts the registration as request 913. Responses come back through onHttpSuc,
 * which drives a chain: 913 stores the returned tokens and asks for the profile (974), 974 caches
 * the profile and picks one of two house queries (983 or 9832) from a stored flag, and the house
 * result decides whether city selection, main-house setup or the main screen opens before this
 * activity finishes. The Complete button is disabled when registration is sent and re-enabled by
 * onHttpFail or by the final house response.
 */
package com.aldemex.activity.act.registerNew;

import android.content.Intent;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.snackbarhulibrary.SnackbarHu;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.module.user.mine.CitySelectAct;
import com.aldemex.activity.module.user.mine.MainHouseSetAct;
import com.aldemex.activity.act.register.ServiceProtocolActivity;
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MeHouseAltRequest;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.RegistParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PostRegistDetailResponse;
import com.aldemex.activity.utils.ActivityUtils;
import com.aldemex.activity.utils.PhoneUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 新住户注册流程--新注册流程3
 * 设置你的信息
 */
public class SetYourInforActivity extends BaseActivity implements View.OnClickListener {

    private ImageView sexButton;
    private CoordinatorLayout coordinatorLayout; //主布局
    private ClearableEditText familyNameEdit; //姓氏
    private ClearableEditText nickNameEdit; //昵称
    private ClearableEditText pwd1Edit; //第一次输入密码
    private ClearableEditText pwd2Edit; //第二次输入密码
    private TextView serviceProtocolText; //服务协议

    /**
     * Zero until the sex button is first tapped; validation treats zero as no sex chosen, and any
     * later value only means a choice was made.
     */
    private int sexClickCount; //性别按钮点击次数
    /**
     * Static, so one value is shared by every instance of this activity; initViews resets it to
     * false (male) each time a screen is built, and registerUser turns it into "female" or "male".
     */
    private static boolean isFemale; //是否是女生

    /**
     * Stays empty if neither extra is present, and is then sent as the mobile number unchanged.
     */
    private String regPhoneNum = ""; //传过来的注册电话号码

    private String sexText; //性别文本

    String emptyText= "";

    private String completeLabel = "完成(3/3)";

    private String nextLabel = "下一步";

    /**
     * 初始化控件
     */
    private void initViews() {
        sexButton = (ImageView) findViewById(R.id.ivSexButton);
        sexButton.setOnClickListener(this);
        familyNameEdit = (ClearableEditText) findViewById(R.id.cetFamilyName);
        nickNameEdit = (ClearableEditText) findViewById(R.id.cetNickName);
        pwd1Edit = (ClearableEditText) findViewById(R.id.cetPWD1);
        pwd2Edit = (ClearableEditText) findViewById(R.id.cetPWD2);

        // Without this reset the static flag would carry over the sex chosen on an earlier
        // instance of this screen.
        isFemale = false; //默认是false男性
        sexClickCount = 0;

        serviceProtocolText = (TextView) findViewById(R.id.tvServiceProtocol);
        serviceProtocolText.setOnClickListener(this); //服务协议

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
    }

    /**
     * 读取从上一页传递过来的参数 注册手机号
     */
    private void readIntentExtras() {
        // selectPhone is read second, so when present it replaces regPhoneNum; the error is logged
        // whenever regPhoneNum is absent, even if selectPhone then supplies a number.
        if(getIntent().hasExtra("regPhoneNum")) {
            regPhoneNum = getIntent().getStringExtra("regPhoneNum");
        } else {
            LogUtils.error("参数传递错误", "注册用户手机号为空");
        }
        if (getIntent().hasExtra("selectPhone")) {
            regPhoneNum = getIntent().getStringExtra("selectPhone");
        }
    }

    /**
     * 设置并改变性别
     */
    private void toggleSex() {
        // The first tap only shows the current (male) image and marks the sex as chosen without
        // flipping it; each later tap flips isFemale. Example: tap 1 shows male, tap 2 female, tap
        // 3 male.
        if(sexClickCount == 0) {
            updateSexImage();
            sexClickCount++;
        } else {
            isFemale = !isFemale;
            updateSexImage();
        }
        Log.i(TAG, "setAndChangeSex选择性别: " + isFemale);
    }

    /**
     * Finds a single digit anywhere in s, compiling the pattern on each call; "Wang" gives false,
     * "Wang2" gives true.
     */
    public static boolean containsDigit(String s) {
        return Pattern.compile("\\d").matcher(s).find();
    }

    /**
     * 验证填写信息并提交注册申请
     */
    private void validateAndSubmit() {
        // Every field is trimmed before checking, so surrounding spaces are neither counted nor
        // sent; for the passwords " abc123" and "abc123" therefore compare as equal.
        String familyName = familyNameEdit.getText().toString().trim();
        String nickName = nickNameEdit.getText().toString().trim();

        String pwd1 = pwd1Edit.getText().toString().trim();
        String pwd2 = pwd2Edit.getText().toString().trim();

        // Checks run in this order and only the first failure is shown, in a snackbar; nothing is
        // sent unless every check passes. Example: with a sex chosen, family name "Li3" stops at
        // the digit check even if the passwords also differ.
        if(sexClickCount == 0) {
            showSnackbar(getResources().getString(R.string.please_select_your_sex));
        }
        else if(TextUtils.isEmpty(familyName)) {
            showSnackbar(getResources().getString(R.string.please_input_your_familyname));
        } else if(containsDigit(familyName)){
            showSnackbar(getResources().getString(R.string.your_input_family_name_have_num));
        }
        else if(TextUtils.isEmpty(nickName)) {
            showSnackbar(getResources().getString(R.string.please_input_your_nickname));
        }
        else if(!PhoneUtils.isPasswordValid(pwd1)) {
            showSnackbar(getResources().getString(R.string.please_input_the_right_format));
        }
        else if(!pwd1.equals(pwd2)) {
            showSnackbar(getResources().getString(R.string.regist_pwd_input_two_time_not_same));
        }
        else if(!PhoneUtils.isPasswordValid(pwd1)) {
            showSnackbar(getResources().getString(R.string.please_input_right_formet_pwd));
        }

        //注册用户
        else if(!TextUtils.isEmpty(familyName) && !TextUtils.isEmpty(nickName)
                && pwd1.equals(pwd2) && PhoneUtils.isPasswordValid(pwd1)) {
            registerUser(regPhoneNum, familyName, nickName, pwd1);
        }
    }

    /**
     * 验证身份成功
     * 注册新用户
     */
    private void registerUser(String mobile, String fullname, String nickname, String password) {
        // Disabled before sending so repeated taps cannot post the same registration again while
        // the chain of requests is running.
        setRightBtnEnable(false);//完成按钮不可点击
        LogUtils.debug(TAG, "api/fenvotra/users");
        RegistParams request = new RegistParams();
        request.setMobile(mobile);
        request.setPassword(password);
        request.setNickname(nickname);
        request.setFullname(fullname);
        // The sex string is derived only from isFemale; the caller has already required at least
        // one tap on the sex button.
        if(isFemale) {
            sexText = "female";
        } else {
            sexText = "male";
        }
        request.setSex(sexText);
        LogUtils.debug(TAG, sexText);
        LogUtils.debug(TAG, request.toString());
        // The id 913 is how onHttpSuc recognises this response and starts the follow-up profile
        // request.
        request.setRequestId(913);
        HttpCallback<PostRegistDetailResponse> callback = new HttpCallback<>(this, PostRegistDetailResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/users", request, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_your_infor);
        // The right title button acts as the Complete action and is handled by onRightBtnClick.
        setRightBtnText("完成");
        readIntentExtras();
        initViews();
    }

    /**
     * 根据性别设置当前的图片
     */
    private void updateSexImage() {
        if(isFemale) {
            sexButton.setImageResource(R.mipmap.signup_gender_female);
        } else {
            sexButton.setImageResource(R.mipmap.signup_gender_male);
        }
    }

    /**
     * 打开服务协议
     */
    private void openServiceProtocol() {
        startActivity(new Intent(this, ServiceProtocolActivity.class));
    }

    /**
     * 显示状态栏提醒消息,不带按钮
     */
    private void showSnackbar(String message) {
        // Built on the CoordinatorLayout found in initViews, so this must only run after
        // initViews; the third argument is passed to the library as the duration.
        SnackbarHu snackbarHu = SnackbarHu.make(coordinatorLayout, message, 0);
        snackbarHu.setTextColor(getResources().getColor(R.color.F1));
        snackbarHu.getView().setBackgroundColor(getResources().getColor(R.color.warning_color_red));
        snackbarHu.show();
    }

    //主房屋设置
    public void openMainHouseSet() {
        // Uses request code 1140; in the house branch of onHttpSuc this activity finishes straight
        // after starting it.
        Intent intent = new Intent(SetYourInforActivity.this, MainHouseSetAct.class);
        startActivityForResult(intent, 1140);
    }

    //打开选择省市城市
    public void openCitySelect() {
        Intent intent = new Intent(SetYourInforActivity.this, CitySelectAct.class);
        startActivity(intent);
    }

    /**
     * 注册成功后根据返回的access_token
     * 获取个人信息
     * {@see MineDetailParams}
     */
    public void fetchMineDetail() {
        MineDetailParams mineDetailParams = new MineDetailParams();
        // Called right after case 913 stores the new access token; sent as request 974, whose
        // success picks the next house request.
        mineDetailParams.addHeader("Authorization", BaseActivity.getHeaderToken());
        mineDetailParams.setRequestId(974);
        HttpCallback<GetMineMeDetailResponse> callback = new HttpCallback<>(SetYourInforActivity.this, GetMineMeDetailResponse.class);
        HttpManager.getInstance().get(SetYourInforActivity.this, mineDetailParams, callback);
    }

    /**
     * 获取我的房子的校验
     */
    private void loadMyHouses() {
        // Request 983 shares its onHttpSuc case with 9832, so both queries feed the same routing.
        MeHouseRequest meHouseRequest = new MeHouseRequest();
        meHouseRequest.addHeader("Authorization", getHeaderToken());
        meHouseRequest.setRequestId(983);
        HttpCallback<GetMeHouseResponse> httpCallback = new HttpCallback<>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, meHouseRequest, httpCallback);
    }

    /**
     * 获取我的房子的校验
     */
    private void loadMyHousesAlt() {
        // Alternative house query used when the stored register-type flag is "0"; it returns the
        // same GetMeHouseResponse type under id 9832.
        MeHouseAltRequest meHouseRequest = new MeHouseAltRequest();
        meHouseRequest.addHeader("Authorization", getHeaderToken());
        meHouseRequest.setRequestId(9832);
        HttpCallback<GetMeHouseResponse> httpCallback = new HttpCallback<>(this, GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, meHouseRequest, httpCallback);
    }

    /**
     * 点击完成按钮
     */
    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        // Runs only the checks and submission; the button stays disabled from registerUser until a
        // response arrives.
        validateAndSubmit();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvServiceProtocol) {
            openServiceProtocol();
        } else if (i == R.id.ivSexButton) {
            toggleSex();
        }
    }

    /**
     * 重写获取失败的方法
     */
    @Override
    public void onHttpFail(int type, int requestId, String error) {
        // Re-enables the Complete button for any failing request, including a failure part-way
        // through the chain after registration itself succeeded.
        setRightBtnEnable(true);//完成按钮恢复可点击
        super.onHttpFail(type, requestId, error);
    }

    @Override
    public void onHttpSuc(int type, int requestId, Object obj) {
        // Kept disabled during the middle steps of the chain 913 → 974 → 983/9832, so the same
        // phone is not registered twice.
        if (requestId != 913 && requestId != 974) {
            setRightBtnEnable(true);//完成按钮恢复可点击
        }
        super.onHttpSuc(type, requestId, obj);
        switch (requestId) {
            case 913:
                // Stores the token, token type, expiry and refresh token from the registration
                // result under fixed preference keys, then shows the success toast and asks for
                // the profile.
                PostRegistDetailResponse response = (PostRegistDetailResponse) obj;
                String access_token = response.getResult().getAccess_token();
                String token_type = response.getResult().getToken_type();
                ArrayList scopes = response.getResult().getScopes();
                String expires = response.getResult().getExpires();
                String refresh_token = response.getResult().getRefresh_token();
                LogUtils.debug("注册返回的值:", token_type + "," + scopes.toString() + "," + expires);
                sharedPreferenceDao.putToken("TOKEN", access_token);
                sharedPreferenceDao.putString("TOKEN_TYPE", token_type);
                sharedPreferenceDao.putString("EXPIRES", expires);
                sharedPreferenceDao.putString("refresh_token", refresh_token);
                ToastUtils.showWithIcon(this, getString(R.string.registSuccess), R.mipmap.success_reminder);
                fetchMineDetail();
                break;
            case 974:
                // A null result or a failed cache of user info only shows a toast; no house
                // request follows, and the Complete button stays disabled as for every 974
                // success.
                GetMineMeDetailResponse getMineMeDetailResponse = (GetMineMeDetailResponse) obj;
                if(getMineMeDetailResponse.getResult() == null) {
                    ToastUtils.show(this, "请确认您是否有注册信息");
                } else {
                    AppDataManager.getInstance().saveResponse(requestId, getMineMeDetailResponse);
                    if(AppDataManager.getInstance().getUserInfo() == null) {
                        ToastUtils.show(this, "我的信息缓存失败，请登录重试");
                    } else {
                        // Flag "0" selects the alternative query (9832), any other non-null value
                        // the standard one (983); a missing flag ends the chain here.
                        String stype = sharedPreferenceDao.getString("is_normal_register_or_scann_register");
                        if (stype != null) {
                            if (stype.equals("0")) {
                                loadMyHousesAlt();
                            } else {
                                loadMyHouses();
                            }
                        }
                    }
                }
                break;
            case 983:
            case 9832:
                GetMeHouseResponse getMeHouseResponse = (GetMeHouseResponse)obj;
                AppDataManager.getInstance().saveResponse(requestId, getMeHouseResponse);
                // An empty house list leads to city selection and is the only branch that cancels
                // loadingView here; otherwise a missing main house opens main-house setup and an
                // existing one goes back to the main screen. Both branches finish this activity.
                if (getMeHouseResponse.getResult().size() == 0) {
                    loadingView.cancel();
                    openCitySelect();
                    finish();
                } else {
                    if(AppDataManager.getInstance().getMainHouse() == null) {
                        openMainHouseSet();
                    } else {
                        ActivityUtils.backToMain(SetYourInforActivity.this);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
