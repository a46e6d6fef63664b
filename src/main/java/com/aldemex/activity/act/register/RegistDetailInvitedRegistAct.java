/*
 * Collects the invited user's sex, full name, nickname and password, validates them, and registers
 * the phone number saved earlier under "regPhoneNum". A tap on the right title button runs
 * checkInput, which sends the registration request (913). Its success saves the tokens and sends
 * the user-detail request (974), whose success sends the house-list request (983). That last
 * response picks the next screen: house registration when the list is empty, the house list when
 * no current house is set, otherwise the home screen. Each request id comes back as requestCode in
 * onHttpSuc or onHttpFail, and any failure shows the registration-failed toast.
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
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.mine.MineHousesAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MeHouseRequest;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.params.RegistParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.PostRegistDetailResponse;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.PhoneUtils;

import java.util.ArrayList;

public class RegistDetailInvitedRegistAct extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set only in the 983 branch of onHttpSuc, from AppDataManager, just before the next screen is
     * chosen.
     */
    public GetMeHouseResponse.Result currentHouse;

    private ImageView sexButton;
    /**
     * Static and never reset in initViews, so a choice made here carries over to later instances
     * of this activity in the same process; false is sent as "male".
     */
    private static boolean isFemale = false;
    private EditText familyNameEdit;
    private EditText nickNameEdit;
    private EditText pwd1Edit;
    private EditText pwd2Edit;
    private ImageView agreeButton;
    /**
     * Static and starts true, so the form opens as agreed; initViews sets it back to true on every
     * create to match the layout.
     */
    private static boolean isAgreed = true;
    /**
     * 0 means no sex has been picked yet; toggleSex raises it to 1 on the first tap, and
     * checkInput refuses to submit while it is 0.
     */
    private int sexState;
    private String sex;

    /**
     * Casts the 913 response and writes each token field to shared preferences and to the user
     * store; onHttpSuc calls it before queryMineDetail, so the token is saved before the follow-up
     * requests are sent.
     */
    private void onRegisterResponse(Object response) {
        PostRegistDetailResponse loginResponse = (PostRegistDetailResponse) response;
        String accessToken = loginResponse.getResult().getAccess_token();
        String tokenType = loginResponse.getResult().getToken_type();
        ArrayList scopes = loginResponse.getResult().getScopes();
        String expires = loginResponse.getResult().getExpires();
        String refreshToken = loginResponse.getResult().getRefresh_token();
        LogUtils.debug("注册返回的值:", tokenType + "," + scopes.toString() + "," + expires);
        sharedPreferenceDao.putToken("TOKEN", accessToken);
        sharedPreferenceDao.putString("TOKEN_TYPE", tokenType);
        sharedPreferenceDao.putString("EXPIRES", expires);
        sharedPreferenceDao.putString("refresh_token", refreshToken);
        // the app's Retrofit client reads the token from the user store
        UserStore.INSTANCE.saveToken(new TokenData(accessToken, refreshToken, 0L, null, "", "", tokenType, null));

        ToastUtils.showWithIcon(this, this.getString(R.string.registSuccess), R.mipmap.success_reminder);
    }

    /**
     * 提交注册
     */
    private void submitRegist(String phoneNumber, String familyName, String nickName, String pwd1) {
        // The loading view is shown before the request goes out; the id 913 set below routes the
        // result to the 913 case of onHttpSuc.
        loadingView.show();
        String url = "api/fenvotra/users";
        LogUtils.debug(TAG, url);
        RegistParams registerJsonParams = new RegistParams();
        registerJsonParams.setMobile(phoneNumber);
        registerJsonParams.setPassword(pwd1);
        registerJsonParams.setNickname(nickName);
        registerJsonParams.setFullname(familyName);
        registerJsonParams.setRequestId(913);
        // checkInput guarantees at least one tap on the sex button, so the value sent matches the
        // image last shown by updateSexImage.
        if (isFemale) {
            sex = "female";
        } else {
            sex = "male";
        }
        registerJsonParams.setSex(sex);
        LogUtils.debug(TAG, sex);
        LogUtils.debug(TAG, registerJsonParams.toString());
        HttpCallback httpCallback = new HttpCallback<PostRegistDetailResponse>(this, PostRegistDetailResponse.class);
        HttpManager.getInstance().requestWithUrl(this, url, registerJsonParams, httpCallback);
    }

    private void initViews() {
        setTitle(getString(R.string.title_regist));

        TextView userServiceAgreement = (TextView) findViewById(R.id.tvServiceProtocol);
        userServiceAgreement.setOnClickListener(this);

        sexButton = (ImageView) findViewById(R.id.ivSexButton);
        sexButton.setOnClickListener(this);
        familyNameEdit = (EditText) findViewById(R.id.etFamilyName);
        nickNameEdit = (EditText) findViewById(R.id.etNickName);
        pwd1Edit = (EditText) findViewById(R.id.etPwd1);
        pwd2Edit = (EditText) findViewById(R.id.etPwd2);
        agreeButton = (ImageView) findViewById(R.id.ivAgreeOrNot);
        agreeButton.setOnClickListener(this);
        // Each create starts with no sex chosen and the agreement on, but isFemale keeps its old
        // value.
        sexState = 0;
        isAgreed = true;
    }


    private void toggleAgree() {
        // Flips the flag and swaps the switch image, so the image always matches the flag
        // checkInput reads.
        isAgreed = !isAgreed;
        if (isAgreed) {
            agreeButton.setImageResource(R.mipmap.switch_on);
        } else {
            agreeButton.setImageResource(R.mipmap.switch_off);
        }
    }

    /**
     * 检查用户输入
     */
    private void checkInput() {
        // RegisterActivity.submitRegister writes this key before verifying the code, so it holds
        // the number that passed verification.
        String phoneNumber = sharedPreferenceDao.getString("regPhoneNum");
        String familyName = familyNameEdit.getText().toString().trim();
        String nickName = nickNameEdit.getText().toString().trim();
        String pwd1 = pwd1Edit.getText().toString().trim();
        String pwd2 = pwd2Edit.getText().toString().trim();
        // The checks run in order and only the first failure is reported; for example an empty
        // nickname and mismatched passwords show only the nickname toast, and nothing is sent.
        if (sexState == 0) {
            ToastUtils.show(this, getString(R.string.please_select_your_sex));
        } else if (TextUtils.isEmpty(familyName)) {
            ToastUtils.show(this, getString(R.string.please_input_your_familyname));
        } else if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(this, getString(R.string.please_input_your_nickname));
        } else if (!isAgreed) {
            ToastUtils.show(this, getString(R.string.please_agree_the_protocol));
        } else if (!PhoneUtils.isValidPassword(pwd1)) {
            ToastUtils.show(this, getString(R.string.please_input_the_right_format));
        } else if (!pwd1.equals(pwd2)) {
            ToastUtils.show(this, getString(R.string.regist_pwd_input_two_time_not_same));
        } else if (!TextUtils.isEmpty(familyName) && !TextUtils.isEmpty(nickName) && isAgreed && pwd1.equals(pwd2)) {
            submitRegist(phoneNumber, familyName, nickName, pwd1);
        }
    }

    /**
     * 跳转到首页
     */
    private void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from the home screen does not
        // return to the form.
        finish();
    }

    /**
     * 查询当前用户的所有房屋
     */
    private void queryHouses() {
        MeHouseRequest meHouseRequest = new MeHouseRequest();
        meHouseRequest.addHeader("Authorization", getHeaderToken());
        // 983 routes the house list to the branch of onHttpSuc that chooses the next screen.
        meHouseRequest.setRequestId(983);
        HttpCallback<GetMeHouseResponse> httpCallbackGetHouses = new HttpCallback<GetMeHouseResponse>(this,
                GetMeHouseResponse.class);
        HttpManager.getInstance().request(this, meHouseRequest, httpCallbackGetHouses);
    }

    private void toggleSex() {
        // The first tap only shows the current value and marks sex as chosen; later taps flip it.
        // Example with isFemale false: tap 1 shows male, tap 2 female, tap 3 male again.
        if (sexState == 0) {
            updateSexImage();
            sexState++;
        } else {
            isFemale = !isFemale;
            updateSexImage();
        }
    }

    private void updateSexImage() {
        if (isFemale) {
            sexButton.setImageResource(R.mipmap.sex_women);
        } else {
            sexButton.setImageResource(R.mipmap.sex_man);
        }
    }

    private void gotoServiceProtocol() {
        startActivity(new Intent(this, ServiceProtocolActivity.class));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps isAgreed in step with a checked-state change, the same flag toggleAgree flips.
        isAgreed = isChecked;
        LogUtils.debug(TAG, "同意与否的状态:" + isAgreed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSexButton:
                toggleSex();
                break;
            case R.id.tvServiceProtocol:
                gotoServiceProtocol();
                break;
            case R.id.ivAgreeOrNot:
                toggleAgree();
                break;
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        // The right title button is the form's submit action.
        checkInput();//检查用户输入
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_detail);
        initViews();
    }


    public void gotoMineHouses() {
        startActivity(new Intent(this, MineHousesAct.class));
    }

    public void gotoRegHouseInfo() {
        startActivity(new Intent(this, RegHouseInforAct.class));
    }

    public void queryMineDetail() {
        MineDetailParams mineDetailParams = new MineDetailParams();
        mineDetailParams.addHeader("Authorization", BaseActivity.getHeaderToken());
        // 974 routes the user detail to the branch of onHttpSuc that saves it and goes on to
        // queryHouses.
        mineDetailParams.setRequestId(974);
        HttpCallback<GetMineMeDetailResponse> httpCallbackMineDetail = new HttpCallback<GetMineMeDetailResponse>(this,
                GetMineMeDetailResponse.class);
        HttpManager.getInstance().request(this, mineDetailParams, httpCallbackMineDetail);
    }

    @Override
    public void onHttpFail(int status, int requestCode, String responseString) {
        super.onHttpFail(status, requestCode, responseString);
        LogUtils.debug(TAG, status + "," + requestCode + "," + responseString);
        // The same registration-failed toast is shown whichever of 913, 974 or 983 failed.
        ToastUtils.showWithIcon(this, this.getString(R.string.registFail), R.mipmap.fail_reminder);//注册失败
    }

    @Override
    public void onHttpSuc(int status, int requestCode, Object response) {
        super.onHttpSuc(status, requestCode, response);
        // Each case starts the next request, so the three calls always run one after another,
        // never in parallel.
        switch (requestCode) {
            case 913:
                onRegisterResponse(response);
                queryMineDetail();
                break;
            case 974:
                GetMineMeDetailResponse detailResponse = (GetMineMeDetailResponse) response;
                // The detail is stored under its request code, 974, before the house query is
                // sent.
                AppDataManager.getInstance().saveResponse(requestCode, detailResponse);
                queryHouses();
                break;
            case 983:
                GetMeHouseResponse getMeHouseResponse = (GetMeHouseResponse) response;
                // Saved before getCurrentHouse is read, so the lookup below runs after this list
                // has been stored.
                AppDataManager.getInstance().saveResponse(requestCode, getMeHouseResponse);
                LogUtils.debug(TAG, "查询到,登录者的所有房屋:" + getMeHouseResponse.toString());
                if (getMeHouseResponse.getResult().size() == 0) {
                    //如果用户没有自己的房屋,跳转到绑定房屋界面
                    gotoRegHouseInfo();
                } else {
                    // With at least one house, a null current house opens the house list for a
                    // choice; otherwise the home screen opens.
                    currentHouse = AppDataManager.getInstance().getCurrentHouse();
                    if (currentHouse == null) {
                        gotoMineHouses();
                    } else {
                        gotoMain();
                    }
                }
                break;
        }
    }
}
