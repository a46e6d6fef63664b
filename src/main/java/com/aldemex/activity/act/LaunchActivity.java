/*
 * Splash screen that waits for a three-second delay, the app-info request and the login check, and
 * for the activity to be in the foreground, then opens the login or main screen. Each condition
 * sets its flag and calls checkReadyToNavigate, so whichever finishes last triggers navigateNext,
 * and onResume retries after a pause. Test builds first show a host picker, and the chosen base
 * URL is set before checkLoginState runs; release builds run it at once. Both requests resolve by
 * request id in onHttpSuc and onHttpFail, and failures still set their flags so a failed call does
 * not stall the screen. A launch image is shown if it is already cached.
 */
package com.aldemex.activity.act;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.config.ApiConfig;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.login.LoginAct;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.params.RefreshTokenRequest;
import com.aldemex.activity.http.response.AppInfoResponse;
import com.aldemex.activity.http.response.LaunchPageResponse;
import com.aldemex.activity.http.response.LoginResponse;
import com.aldemex.activity.http.response.PushExtras;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.DeviceUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.manager.UserInfoManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.HashMap;

public class LaunchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The first three flags must all be true, and paused false, before navigation happens.
     */
    private boolean delayElapsed;
    private boolean apiInfoLoaded;
    private boolean loginChecked;
    private boolean paused;
    /**
     * Push data from the launching intent, passed on to MainActivity when a user is stored.
     */
    private PushExtras pushExtras;
    private Dialog hostDialog;
    private ImageView adImage;
    private EditText urlEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout depends on whether a user is stored.
        setContentView(sharedPreferenceDao.isUserEmpty() ? R.layout.act_launch : R.layout.act_launch2);
        ((TextView) findViewById(R.id.tvAppVersion)).setText("V" + AppUtils2.getVersionName(this)); //设置APP的版本号

        adImage = (ImageView) findViewById(R.id.ivAd);
        loadLaunchPage();

        LogUtils.log(TAG, "jPush regId : " + JPushInterface.getRegistrationID(getApplicationContext()));
        if (MyApp.getInstance().isTestBuild() && DeviceUtils.isMiPushSupported())
            LogUtils.log(TAG, "mipush regId : " + MiPushClient.getRegId(getApplicationContext()));

        // The login check waits until a host button is clicked; cancelling the dialog finishes the
        // activity, and outside touches do not cancel it.
        if (MyApp.getInstance().isTestBuild()) {  //如果是打测试包，弹窗选择环境
            hostDialog = new Dialog(this, R.style.dialog);
            hostDialog.setContentView(R.layout.dialog_choose_host);
            hostDialog.show();
            hostDialog.findViewById(R.id.btn_to_normal).setOnClickListener(this);
            hostDialog.findViewById(R.id.btn_to_stage).setOnClickListener(this);
            hostDialog.findViewById(R.id.btn_to_dev).setOnClickListener(this);
            hostDialog.findViewById(R.id.btnToYourUrl).setOnClickListener(this);
            urlEditText = (EditText) hostDialog.findViewById(R.id.etUrl);
            // Prefilled with the URL saved by the custom-host button on an earlier launch.
            urlEditText.setText(sharedPreferenceDao.getStringOrDefault("myUrl", "http://t2.int.dev.example/"));
            hostDialog.setCanceledOnTouchOutside(false);
            hostDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        } else {  //如果是上架包，直接检查登录状态
            checkLoginState();
        }

        pushExtras = (PushExtras) getIntent().getSerializableExtra("extras");

        //延迟3秒跳转
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                checkReadyToNavigate();
            }
        }, 3 * 1000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks navigation while in the background; onResume clears it and re-checks, so a
        // navigation missed during the pause happens on return.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        checkReadyToNavigate();
    }

    /**
     * The anonymous ApiRequest sets its path in onInitApi. Id 975 routes the result to the
     * matching case in onHttpSuc or onHttpFail, and the callback parses it as AppInfoResponse.
     */
    private void requestAppInfo() {
        ApiRequest request = new ApiRequest() {
            @Override
            public void onInitApi() {
                api = "api/fenvotra/info";
            }
        };
        request.setRequestId(975);
        HttpCallback callback = new HttpCallback<>(this, AppInfoResponse.class);
        HttpManager.getInstance().send(this, request, callback);
    }

    /**
     * Sends the stored refresh_token under id 1030 and parses the reply as LoginResponse.
     */
    private void refreshToken() {
        RefreshTokenRequest request = new RefreshTokenRequest(this, sharedPreferenceDao.getString("refresh_token"));
        request.setRequestId(1030);
        HttpCallback callback = new HttpCallback<>(this, LoginResponse.class);
        HttpManager.getInstance().sendTo(this, "api/fenvotra/oauth/access_token", request, callback);
    }

    /**
     * With no user or no refresh token, the check is done at once. Otherwise, a token expiring
     * within 86,400,000 ms is refreshed: 10 hours left, or 36,000,000 ms, refreshes, while 2 days
     * left does not, and an expired token gives a negative gap and refreshes. App info is always
     * requested afterwards.
     */
    private void checkLoginState() {
        //如果当前无登录用户，或者没有refresh_token
        if (sharedPreferenceDao.isUserEmpty() ||
                sharedPreferenceDao.getString("refresh_token") == null
                ) {
            loginChecked = true;
        } else {
            //如果还有一天到期，就刷新
            if (DateUtils.toMillis(sharedPreferenceDao.getValue("EXPIRES"))
                    - System.currentTimeMillis() < 24 * 60 * 60 * 1000) {
                refreshToken();
            } else {//没有到期，可以用
                loginChecked = true;
            }
        }

        requestAppInfo();
    }

    private void checkReadyToNavigate() {
        if (delayElapsed && apiInfoLoaded && loginChecked && !paused) {
            navigateNext();
        }
    }

    //判断如果用户登录情况，如果没有，就跳到登录页
    private void navigateNext() {
        // With no user, the login screen opens with a "from" extra and a stored flag; otherwise
        // the main screen opens with any push action. finish keeps the splash out of the back
        // stack.
        Intent intent;
        if (sharedPreferenceDao.isUserEmpty()) {
            sharedPreferenceDao.putString("isTheFirstTimeUseOpenDoor", "true");
            intent = new Intent(this, LoginAct.class);
            intent.putExtra("from", LaunchActivity.class.getName());
        } else {
            intent = new Intent(this, MainActivity.class);
            if (pushExtras != null) {
                intent.putExtra("actionType", pushExtras.actionType);
                intent.putExtra("actionId", pushExtras.actionId);
                intent.putExtra("extras", pushExtras);
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onHttpSuc(int type, int requestId, Object response) {
        switch (requestId) {
            case 975:
                AppInfoResponse appInfo = (AppInfoResponse) response;
                if (response != null) {
                    UserInfoManager.getInstance().setAppInfo(((AppInfoResponse) response).getResult());
                }
                sharedPreferenceDao.saveAppInfo(appInfo);
                apiInfoLoaded = true;
                checkReadyToNavigate();
                break;
            case 1030://刷新本地存储的token
                LoginResponse loginResponse = (LoginResponse) response;
                setLoginInfo(loginResponse);
                loginChecked = true;
                checkReadyToNavigate();
                break;
        }
    }

    @Override
    public void onHttpFail(int type, int requestId, String errMsg) {
        switch (requestId) {
            case 975:
                apiInfoLoaded = true;
                checkReadyToNavigate();
                break;
            case 1030:
                sharedPreferenceDao.clearLoginInfo();
                loginChecked = true;
                checkReadyToNavigate();
                break;
        }
        super.onHttpFail(type, requestId, errMsg);
    }

    /**
     * Displays the saved launch image only when it is already in the image loader's disk cache;
     * otherwise it just logs and the image view stays as laid out.
     */
    private void loadLaunchPage() {
        LaunchPageResponse.LaunchPageItem item = sharedPreferenceDao.getLaunchPage();
        if (adImage == null ||
                item == null ||
                TextUtils.isEmpty(item.image)) {
            return;
        }
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        File imageFile = DiskCacheUtils.findInCache(item.image, diskCache);
        if (imageFile == null) {
            LogUtils.log(TAG, "no LaunchPage cache");
        } else {
            LogUtils.log(TAG, "has LaunchPage cache");
            ImageLoader.getInstance().displayImage(item.image, adImage);
        }
    }

    /**
     * Nothing happens without a saved launch page; otherwise its action type and id are passed to
     * jumpAction as a map.
     */
    public void onLaunchPageClick(View v) {
        LaunchPageResponse.LaunchPageItem item = sharedPreferenceDao.getLaunchPage();
        if (item != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("actionType", item.actionType);
            map.put("actionId", item.actionId);
            jumpAction(map);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must parse as an integer, or parseInt throws. Tags 1 to 3 set a
        // fixed base URL and host type. Tag 4 uses the typed URL, saves it under myUrl for next
        // time and leaves the host type unchanged.
        switch (Integer.parseInt(v.getTag().toString())) {
            case 1:
                ApiConfig.setBaseUrl("https://api.service.example/");
                ApiConfig.setHostType(2);
                break;
            case 2:
                ApiConfig.setBaseUrl("http://test.service.example/");
                ApiConfig.setHostType(1);
                break;
            case 3:
                ApiConfig.setBaseUrl("http://10.0.72.52:6100/");
                ApiConfig.setHostType(1);
                break;
            case 4:
                String url = urlEditText.getText().toString();
                sharedPreferenceDao.putString("myUrl", url);
                ApiConfig.setBaseUrl(url);
                break;
        }
        // dismiss, unlike cancel, does not call the cancel listener, so the activity stays open
        // and the login check starts.
        hostDialog.dismiss();
        checkLoginState();
    }
}
