/*
 * Runs the login screen: it checks the typed account and password, asks the server which houses
 * belong to the account, and then logs in against one chosen house before opening the main screen.
 * onSureClick dispatches a house query built with a QueryHouseInfoHandler on this activity, and
 * the reply is taken by showPropertySelectDialog or toastBadQueryInfo. One house logs in at once,
 * while several open a selection screen whose pick comes back through onActivityResult. Login
 * replies go through mhandler, and toNextActivity or toastWrongMsg take them. The account and
 * password fields filled during validation are reused by every later request, and houseData holds
 * the query result until it is cached after login.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.adapter.item.HouseInfoItem;
import com.fenvotra.adapter.item.UserInfoBean;
import com.fenvotra.comm.threads.LoginSource;
import com.fenvotra.comm.threads.QueryHouseInfoSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.LoginHandler;
import com.fenvotra.handler.QueryHouseInfoHandler;
import com.fenvotra.model.http.LoginReq;
import com.fenvotra.model.http.LoginRsp;
import com.fenvotra.model.http.QueryHouseInfoReq;
import com.fenvotra.model.http.QueryHouseInfoRsp;
import com.fenvotra.util.MD5Util;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    private EditText accountET;
    private EditText passwordET;
    private TextView forgetPasswordTV;
    private String account;
    private String password;
    private LoginHandler mhandler;
    private SharePreferenceUtil spInfo;
    /**
     * Request code for the house selection screen; onActivityResult checks it to recognise that
     * screen's result.
     */
    private final int HOUSE_INFO_REQUESR_CODE = 31;
    /**
     * Data from the latest house query; showPropertySelectDialog sets it, and toNextActivity
     * writes it to a per-user cache file.
     */
    private QueryHouseInfoRsp.Data houseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        spInfo = new SharePreferenceUtil(LoginActivity.this);
        init();
        setOnclickListener();
    }

    /**
     * If both fields are blank, the app exits at once; otherwise simpleDialog asks before the
     * typed input is dropped. Its listeners are set again on every call because the dialog is
     * shared with onKeyDown.
     */
    public void onBackClick(View view) {
        if (StringUtil.isBlank(passwordET.getText().toString())
                && StringUtil.isBlank(accountET.getText().toString())) {
            FenvotraApp.Instance().exit();
        } else {
            simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
            simpleDialog.setOnPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    simpleDialog.dismiss();
                    FenvotraApp.Instance().exit();
                }
            });
            simpleDialog.setOnNegativeListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    simpleDialog.dismiss();
                }
            });
            simpleDialog.show();
        }
    }

    @Override
    protected void exit() {
        // The first press sets isExit and posts message 10 to be delivered 2000 ms later, which
        // clears the flag. A second press inside that window finishes the activity and kills the
        // process.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(10, 2000);
        } else {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is always consumed by returning true, so the default back handling never
        // finishes the activity here. All other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StringUtil.isBlank(passwordET.getText().toString())
                    && StringUtil.isBlank(accountET.getText().toString())) {
                exit();
            } else {
                simpleDialog.setMessage(getResources().getString(R.string.discard_this_edit));
                simpleDialog.setOnPositiveListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        simpleDialog.dismiss();
                        finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                simpleDialog.setOnNegativeListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        simpleDialog.dismiss();
                    }
                });
                simpleDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onSureClick(View view) {

        // Because && short-circuits, checkPassword runs only after the account passes, so at most
        // one warning toast is shown per tap.
        if (checkAccount() && checkPassword()) {
            // 首先查询房产信息
            QueryHouseInfoReq mReq = new QueryHouseInfoReq(
                    account,
                    MD5Util.getMD5Str(password)
            );
            QueryHouseInfoSource mSource = new QueryHouseInfoSource(mReq, new QueryHouseInfoHandler(this), getRequestID());
            FenvotraApp.Instance().dispatch(mSource);

            // This loading dialog is closed by showPropertySelectDialog or toastBadQueryInfo when
            // the query reply arrives.
            loadingDialog.showDialog();
        }
    }

    private void init() {
        // Entering the login screen clears visitor mode that onVisitorClick may have set.
        FenvotraApp.Instance().setVisitor(false);
        mhandler = new LoginHandler(this);
        accountET = (EditText) findViewById(R.id.accountEdit);
        // Fills in the last saved account. When it is non-blank, focus moves to the password field
        // so the user can type the password straight away.
        accountET.setText(spInfo.getLoginAccount());
        passwordET = (EditText) findViewById(R.id.passwordEdit);
        if (!StringUtil.isBlank(accountET.getText().toString())) {
            passwordET.requestFocus();
        } else {
            accountET.requestFocus();
        }
        forgetPasswordTV = (TextView) findViewById(R.id.forgetPasswordTV);
    }

    private boolean checkAccount() {
        boolean valid = false;
        account = accountET.getText().toString();
        if (StringUtil.isBlank(account)) {
            Toast.makeText(this, R.string.please_edit_account, Toast.LENGTH_SHORT).show();
        } else {
            valid = true;
        }
        return valid;
    }

    private boolean checkPassword() {
        boolean valid = false;
        password = passwordET.getText().toString();
        if (StringUtil.isBlank(password)) {
            Toast.makeText(this, R.string.please_edit_password, Toast.LENGTH_SHORT).show();
        } else {
            // This check runs only on a non-blank password. For example, "abc12" has 5 characters
            // and is rejected, while "abc123" passes.
            if (password.length() < 6) {
                Toast.makeText(this, R.string.short_password, Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
        }
        return valid;
    }


    private void setOnclickListener() {
        forgetPasswordTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPassword.class);
                startActivity(intent);
            }
        });
    }

    public void toNextActivity(LoginRsp mRsp) {
        // Raises the refresh flags so the screens that read them reload their data for the user
        // who just logged in.
        SystemConfig.first = true;
        SystemConfig.second = true;
        SystemConfig.third = true;
        SystemConfig.fourth = true;
        SystemConfig.userCenterRefresh = true;
        SystemConfig.userSetRefresh = true;
        HouseFragment.isNeedRefresh = true;
        RelationshipFragment.isNeedRefresh = true;

        LoginRsp.userLoginBean loginBean = mRsp.getData();
        // The open status is applied only when the reply includes one; a null value leaves the
        // current setting unchanged.
        if (loginBean.getOpenStatus() != null) {
            Util.setStatus(this, loginBean.getOpenStatus());
        }
        // Updates the application's shared UserInfoBean in place and records the user and session
        // ids on the application as well.
        UserInfoBean tmpUserInfo = FenvotraApp.Instance().getUserInfo();
        tmpUserInfo.setUserId(loginBean.getUserId());
        tmpUserInfo.setUserName(loginBean.getUserName());
        tmpUserInfo.setNickName(loginBean.getNickName());
        FenvotraApp.Instance().setUserId(loginBean.getUserId());
        FenvotraApp.Instance().setSessionId(loginBean.getSessionId());
        tmpUserInfo.setMobile(loginBean.getMobile());
        tmpUserInfo.setSex(loginBean.getSex());
        tmpUserInfo.setRelation(loginBean.getRelation());
        tmpUserInfo.setValidateType(loginBean.getValidateType());
        tmpUserInfo.setMail(loginBean.getEmail());
        tmpUserInfo.setImageUrl(loginBean.getImageUrl());
        tmpUserInfo.setCustCode(loginBean.getCustCode());
        tmpUserInfo.setUserType(loginBean.getUserType());

        spInfo.setUserId(loginBean.getUserId());
        spInfo.setCustCode(loginBean.getCustCode());
        spInfo.setNickName(loginBean.getNickName());
        spInfo.setMobile(loginBean.getMobile());
        spInfo.setSex(loginBean.getSex());
        spInfo.setIsFirstLogin(false);
        // Stores the account exactly as typed, as captured by checkAccount, and only the MD5 hash
        // of the password.
        spInfo.setLoginAccount(account);
        spInfo.setPassword(MD5Util.getMD5Str(password));

        spInfo.setImageUrl(loginBean.getImageUrl());
        spInfo.setMail(loginBean.getEmail());
        spInfo.setUserName(loginBean.getUserName());
        spInfo.setRelation(loginBean.getRelation());
        spInfo.setValidateType(loginBean.getValidateType());

        // 百度推送
        List<String> myTags = new ArrayList<String>();
        // The push tags are the region and the city id. savePropertyInfo wrote the city id before
        // the login request was sent, so it belongs to the house that was logged in with.
        myTags.add(getRegion());
        myTags.add(spInfo.getCityId());
        PushManager.setTags(getApplicationContext(), myTags);

        loadingDialog.closeDialog();

        // 缓存"house+userID.cache"
        String HOUSE_INFO_CACHE = "house" + getUserID() + ".cache";
        saveJsonToFile(houseData, HOUSE_INFO_CACHE);

        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back from MainActivity does not return
        // here.
        finish();
    }

    public void savePropertyInfo(HouseInfoItem item) {

        // Only the exact string "1" turns Bluetooth support on; a null value or any other value
        // turns it off.
        if (item.getOpenBluetooth() != null) {
            if (item.getOpenBluetooth().equals("1")) {
                spInfo.setIsBluetoothSupport(true);
            } else {
                spInfo.setIsBluetoothSupport(false);
            }
        } else {
            spInfo.setIsBluetoothSupport(false);
        }
        // The house's region is saved as the city id, which toNextActivity later uses as a push
        // tag.
        spInfo.setCityId(item.getRegion());
        spInfo.setResidentialName(item.getProjectName());
        spInfo.setResidentialId(item.getProjectCode());
        spInfo.setBuildName(item.getBuildingName());
        spInfo.setBuildId(item.getBuildingCode());
        spInfo.setHouseName(item.getHouseName());
        spInfo.setHouseId(item.getHouseCode());
        // 认证码
        spInfo.setValidateCode(item.getValidateCode());
    }

    /**
     * Closes the loading dialog and shows the server's describe text from the response head after
     * the failure prefix.
     */
    public void toastWrongMsg(LoginRsp mRsp) {
        loadingDialog.closeDialog();
        Toast.makeText(LoginActivity.this, "登录失败:" + mRsp.getHead().getDescribe(),
                Toast.LENGTH_SHORT).show();
    }

    public void dismissDialog() {
        loadingDialog.dismiss();
    }

    public void onRegisterClick(View view) {
        StatService.onEvent(LoginActivity.this, "registerClick", "首页点击注册");
        FenvotraApp.Instance().setVisitor(false);
        Intent intent = new Intent(this, RegistrationActivity.class);
        startActivity(intent);
    }

    public void onVisitorClick(View view) {
        StatService.onEvent(LoginActivity.this, "visitor", "游客");
        FenvotraApp.Instance().setVisitor(true);
        Intent intent = new Intent(this, TouristHomeActivity.class);
        startActivity(intent);
    }

    /**
     * 只有一套房产时直接登录，多套时跳转到房屋选择界面
     */
    public void showPropertySelectDialog(QueryHouseInfoRsp mRsp) {
        loadingDialog.closeDialog();
        houseData = mRsp.getData();
        // houseData is already stored at this point. An account with no houses is reported as a
        // wrong account or password, and no login request is sent.
        if (mRsp.getData().getList() == null || mRsp.getData().getList().size() == 0) {
            Toast.makeText(this, R.string.wrong_account_or_password, Toast.LENGTH_SHORT).show();
            return;
        }

        // With exactly one house there is no choice to make, so its details are saved and login is
        // dispatched right away.
        if (mRsp.getData().getList().size() == 1) {
            HouseInfoItem item = (HouseInfoItem) mRsp.getData().getList().get(0);
            savePropertyInfo(item);
            LoginReq mReq = new LoginReq(
                    item.getHouseCode(),
                    account,
                    MD5Util.getMD5Str(password),
                    getBaiduUserId(),
                    getOSVersion());
            LoginSource mLoginSource = new LoginSource(mReq,
                    getRequestID(),
                    mhandler);
            FenvotraApp.Instance().dispatch(mLoginSource);
            loadingDialog.showDialog();
        } else {
            // With two or more houses, the full query data is passed on, and the chosen item comes
            // back to onActivityResult under request code 31.
            Intent intent = new Intent(LoginActivity.this, HouseSelectActivity.class);
            intent.putExtra("houseData", mRsp.getData());
            startActivityForResult(intent, HOUSE_INFO_REQUESR_CODE);
        }
    }

    public void toastBadQueryInfo(QueryHouseInfoRsp mRsp) {
        loadingDialog.closeDialog();
        Toast.makeText(LoginActivity.this, getResources().getString(R.string.query_house_info_failed) + ":" + mRsp.getHead().getDescribe(),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 房屋选择界面返回
        if (requestCode == HOUSE_INFO_REQUESR_CODE && data != null) {
            // The "houseItem" extra is cast to HouseInfoItem and then follows the same
            // save-then-login path as the single-house case.
            HouseInfoItem item = (HouseInfoItem) data.getSerializableExtra("houseItem");
            savePropertyInfo(item);
            LoginReq mReq = new LoginReq(
                    item.getHouseCode(),
                    account,
                    MD5Util.getMD5Str(password),
                    getBaiduUserId(),
                    getOSVersion());
            LoginSource mLoginSource = new LoginSource(mReq,
                    getRequestID(),
                    mhandler);
            FenvotraApp.Instance().dispatch(mLoginSource);
            loadingDialog.showDialog();
        }
    }
}
