/*
 * Shared base for the app's screens. On creation it sets up a message handler, a loading dialog,
 * analytics, and a receiver for the app's network and SD-card broadcasts. On destroy it stops
 * location updates, cancels this screen's HTTP requests and unregisters that receiver. Network
 * replies come back through onHttpSuc, onHttpFail and onHttpAuthWarn, which dismiss the dialog,
 * turn error JSON into toasts and log the user out on two error codes. The static
 * sharedPreferenceDao is assigned in every onCreate and backs the token getters and login helpers,
 * so the static helpers need some screen to have been created first.
 */
package com.aldemex.activity.act;

import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.aldemex.activity.ActivityNavigator;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.login.LoginAct;
import com.aldemex.activity.cache.CacheManager;
import com.aldemex.activity.commonview.LoadingDialog;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpCore;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.CdnLogParams;
import com.aldemex.activity.http.params.CheckVersionParams;
import com.aldemex.activity.http.params.DeleteCommentParams;
import com.aldemex.activity.http.params.ReportInfoParams;
import com.aldemex.activity.http.params.ReportVisitParams;
import com.aldemex.activity.http.response.ApplyResponse;
import com.aldemex.activity.http.response.CheckVersionResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.LoginResponse;
import com.aldemex.activity.http.response.PushExtras;
import com.aldemex.activity.listener.MessageListener;
import com.aldemex.activity.service.CheckVersionIntentService;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.utils.AppStateUtil;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.DeviceUtil;
import com.aldemex.activity.utils.DeviceUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.MessageUtil;
import com.aldemex.activity.utils.PermissionsChecker;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Receives HTTP results as an HttpCore.ResponseListener and app messages as a MessageListener; as
 * a touch listener it only closes the keyboard.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnTouchListener, MessageListener,
        HttpCore.ResponseListener {
    /**
     * Header name under which getHeaderToken's bearer value is attached to the requests built in
     * this class.
     */
    public static final String HEADER_TOKEN_KEY = "Authorization";
    /**
     * Used both as a header name and as the preference key that getShoppingMallHeaderToken reads.
     */
    public static final String HEADER_TOKEN_KEY_SHOPPINGMALL = "X-Auth-Token";
    /**
     * Boolean extra that exitApp sets to true on the intent it starts.
     */
    protected static final String EXIT_APP = "EXIT_APP";
    protected static final int PER_PAGE = 20;
    /**
     * Static, so the value set by onAppComesFromBackground is seen by every screen.
     */
    public static boolean needRequestLaunchPage = false;

    /**
     * Static and reassigned from the application context in every onCreate; it stays null until
     * the first screen is created.
     */
    public static SharedPreferenceDao sharedPreferenceDao;
    //判断app是否处于后台的标识
    public static boolean isAppInBackground;
    /**
     * Taken in onCreate; reportInfo reads its uploaded flag from it.
     */
    protected CacheManager mCache;
    /** The user's houses as the screen last fetched them. */
    protected List<GetMeHouseResponse.Result> houseList = new ArrayList<>();
    /**
     * Last value passed to setTitle and returned by getTopTitle; empty until setTitle runs.
     */
    private String mTvTitle = "";
    /**
     * Simple class name set in onCreate, used as the analytics page name in onResume and onPause.
     */
    protected String TAG;
    /**
     * True only between onResume and onPause; read through isVisible.
     */
    private boolean visible = false;

    /**
     * Created in onCreate, dismissed on each HTTP success or failure callback and cancelled in
     * onDestroy.
     */
    protected LoadingDialog loadingView;
    /**
     * When false, onHttpAuthWarn skips the navigator and goes straight to onHttpFail.
     */
    protected boolean needCheckAuthWarn = true;
    /**
     * Created by initHandler; update posts to it, and its messages end in handleMessage.
     */
    public Handler handler;
    /**
     * Created only by initLocation; onDestroy stops it if both it and the listener are set.
     */
    protected LocationClient locationClient;

    /**
     * Created in onCreate; onResume uses it to test REQUEST_PERMISSIONS.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Shared by startPermissionsActivity and onActivityResult; a result code of 1 under this code
     * closes the screen.
     */
    public static final int PERMISSION_REQUEST_CODE = 12; // 系统权限管理页面的参数
    // 所需的全部权限
    public String[] REQUEST_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,};

    /**
     * 获取用户token
     */
    public static String getHeaderToken() {
        // The stored token is logged only in debug builds.
        if (MyApp.getInstance().isDebug()) {
            LogUtils.d("falcon的token", sharedPreferenceDao.getString("TOKEN") + "");
        }

        // Adds the Bearer scheme to the stored value; for example, a stored abc gives "Bearer
        // abc".
        return "Bearer " + sharedPreferenceDao.getString("TOKEN");
    }

    /**
     * 获取商城token
     */
    public static String getShoppingMallHeaderToken() {
        if (MyApp.getInstance().isDebug()) {
            LogUtils.d("blackPearl的Token", sharedPreferenceDao.getValue("X-Auth-Token") + "");
        }
        // Returns the stored value as it is, with no scheme prefix, unlike getHeaderToken.
        return sharedPreferenceDao.getValue(HEADER_TOKEN_KEY_SHOPPINGMALL);
    }

    /**
     * Kept so that onDestroy unregisters the same listener that initLocation registered.
     */
    private BDLocationListener mBDLocationListener;
    /**
     * Created and registered in registerAllReceivers; unregistered through unregisterAllReceivers
     * from onDestroy.
     */
    private BroadcastReceiver myEnvStateReceiver;

    /**
     * The no-argument Handler binds to the calling thread's looper, here the main thread, because
     * onCreate calls this.
     */
    private void initHandler() {
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Forwards each message to the overridable handleMessage, so subclasses get update
                // messages without a Handler of their own.
                BaseActivity.this.handleMessage(msg);
            }

        };
    }

    private void registerReceiver() {
    }

    /**
     * Sends a visit record from one type and id to another. It runs only when a stored house has
     * an identity other than -1; otherwise it returns without sending.
     */
    public static void reportVisitLog(BaseActivity activity, String from_type, String from_id, String to_type,
                                      String to_id) {
        if (sharedPreferenceDao.getHouseInfo() == null
                || sharedPreferenceDao.getHouseInfo().getIdentity() == null
                || sharedPreferenceDao.getHouseInfo().getIdentity().equals("-1")) {
            return;
        }
        ReportVisitParams mParams = new ReportVisitParams();
        mParams.setRequestId(899);
        // Concatenating with an empty string turns the numeric account id into text.
        mParams.setAccountId("" + sharedPreferenceDao.getAccountInfo().getId());
        // A missing house code is sent as an empty string, not null.
        mParams.setHouseCode(
                sharedPreferenceDao.getHouseInfo().getCode() == null ? "" : sharedPreferenceDao.getHouseInfo()
                        .getCode()
        );
        mParams.setProjectCode(sharedPreferenceDao.getHouseInfo().getProject_code());
        mParams.setFromType(from_type);
        mParams.setFromId(from_id);
        mParams.setToType(to_type);
        mParams.setToId(to_id);
        mParams.addHeader(HEADER_TOKEN_KEY, getHeaderToken());
        LogUtils.i("打点信息", mParams.toString());
        // The core is switched off only for the duration of the send call and switched back on
        // right after, before this method returns.
        HttpManager.getInstance().getCore().setEnabled(false);
        HttpCallback<ApplyResponse> mCallback = new HttpCallback<ApplyResponse>(activity, ApplyResponse.class);
        HttpManager.getInstance().send(activity, mParams, mCallback);
        HttpManager.getInstance().getCore().setEnabled(true);
    }

    /**
     * Passes PERMISSION_REQUEST_CODE so that onActivityResult can tell the permission screen's
     * answer apart from other results.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.start(this, PERMISSION_REQUEST_CODE, REQUEST_PERMISSIONS);
    }

    /**
     * Sends the current version name under request id 1024; the reply goes to the HttpCallback
     * bound to this screen.
     */
    protected void checkUpdateFromAldemex() {
        CheckVersionParams params = new CheckVersionParams();
        params.setRequestId(1024);
        params.setVesion(AppUtils2.getVersionName(this));
        HttpCallback<CheckVersionResponse> callback = new HttpCallback<CheckVersionResponse>(this,
                CheckVersionResponse.class);
        HttpManager.getInstance().send(this, params, callback);
    }

    /**
     * 关闭输入法
     */
    protected void closeInputMethod() {
        // Hides the keyboard only if the service exists and some view holds focus, because the
        // window token is taken from that focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focus = getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 退出程序,返回首页或登录界面
     */
    protected void exitApp() {
        Intent intent = new Intent();
        intent.putExtra(EXIT_APP, true);
        // The target comes from the cached KEY_IS_HOME_EXIST flag: MainActivity when it is true,
        // LoginAct otherwise.
        intent.setClass(this,
                CacheManager.getInstance().getBoolean("KEY_IS_HOME_EXIST") ? MainActivity.class
                        : LoginAct.class);
        startActivity(intent);
    }

    public LoadingDialog getLoadingView() {
        return loadingView;
    }

    public String getTopTitle() {
        return mTvTitle;
    }

    protected void gotoWeb(String url) {
        // Opens the web screen with an empty title.
        gotoWeb(url, "");
    }

    protected void gotoWeb(String url, String title) {
        WebViewActivity.startWithTitle(this, title, url);
    }

    /**
     * Receives each message posted through handler, including those built by update.
     */
    protected void handleMessage(Message msg) {
        // 子类重写
    }

    /**
     * Starts periodic location updates to the given listener, with GPS on, bd09ll coordinates,
     * high accuracy, addresses included, a request every 2000 ms and the cache disabled. A second
     * call replaces both locationClient and the stored listener, so onDestroy stops only the
     * latest client.
     */
    protected void initLocation(BDLocationListener listener) {
        mBDLocationListener = listener;
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setScanSpan(2000);// 设置发起定位请求的间隔时间为2000ms
        option.disableCache(true);// 禁止启用缓存定位
        locationClient.setLocOption(option);
        locationClient.start();
    }

    protected boolean isVisible() {
        return visible;
    }

    /**
     * Packs the pair into the map shape the other overload expects, so both routes end in
     * PushExtras.getJumpAction.
     */
    public void jumpAction(String actionType, String actionId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("actionId", actionId);
        map.put("actionType", actionType);
        jumpAction(map);
    }

    public void jumpAction(HashMap<String, String> map) {
        // A key missing from the map is passed on as null.
        PushExtras.getJumpAction(this, map.get("actionType"), map.get("actionId"));
    }

    protected void login() {

    }

    /**
     * Sends a DELETE with request id 1010 and the bearer token, after substituting the id into the
     * path; for example, 42 turns <msg_id> into 42.
     */
    protected void markMsgRead(int msgId) {
        DeleteCommentParams params = new DeleteCommentParams();
        params.setRequestId(1010);
        params.addHeader(HEADER_TOKEN_KEY, getHeaderToken());
        HttpCallback<ApplyResponse> callback = new HttpCallback<>(this, ApplyResponse.class);
        HttpManager.getInstance().sendDelete(this,
                DeleteCommentParams.setPathParamValue("api/fenvotra/users/me/msgs/<msg_id>", "<msg_id>", msgId + ""),
                params, callback);
    }

    /**
     * 权限页面返回拒绝结果时关闭当前页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with result code 1 closes the screen; any other pair leaves it
        // open.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }

    /**
     * Runs from onResume when an earlier onStop found the app in the background; overrides that
     * still want the flag set should call this.
     */
    protected void onAppComesFromBackground() {
        needRequestLaunchPage = true;
    }

    /**
     * onKeyDown also calls this, with a null view, so overrides must not depend on v.
     */
    public void onBack(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCache = CacheManager.getInstance();
        // Reassigns the shared static on every screen creation and passes the application context
        // rather than this screen.
        sharedPreferenceDao = SharedPreferenceDao.getInstance(this.getApplicationContext());
        loadingView = LoadingDialog.create(this, R.style.LoadingDialog);
        // Touches outside the dialog do not close it.
        loadingView.setCanceledOnTouchOutside(false);
        TAG = getClass().getSimpleName();
        // A screen opened from a push carries PushExtras; a non-zero msgId marks that message
        // read, except on LaunchActivity.
        PushExtras extras = (PushExtras) getIntent().getSerializableExtra("extras");
        if (!(this instanceof LaunchActivity) && extras != null && extras.msgId != 0) {
            markMsgRead(extras.msgId);
        }
        mPermissionsChecker = new PermissionsChecker(this);
        // Analytics debug mode follows the app's debug flag.
        if (MyApp.getInstance().isDebug()) {
            MobclickAgent.setDebugMode(true);
        } else {
            MobclickAgent.setDebugMode(false);
        }
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // The receivers registered here are unregistered in onDestroy, so the pair covers the
        // screen's whole life.
        initHandler();
        registerAllReceivers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location cleanup runs only if initLocation was called.
        if (locationClient != null && mBDLocationListener != null) {
            locationClient.unRegisterLocationListener(mBDLocationListener);
            locationClient.stop();
        }
        // Cancels the requests that HttpManager holds for this screen.
        pauseHttp();
        loadingView.cancel();
        unregisterAllReceivers();
    }

    /**
     * Falls back to onHttpFail when the check is off or when ActivityNavigator.handleAuthWarn
     * returns false; when it returns true, nothing more happens here.
     */
    public void onHttpAuthWarn(final int status, final int what, final String resStr) {
        if (!needCheckAuthWarn) {
            onHttpFail(status, what, resStr);
        } else if (!ActivityNavigator.getInstance().handleAuthWarn(this, resStr)) {
            onHttpFail(status, what, resStr);
        }
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        // The dialog is dismissed first. If the body does not parse, nothing else is shown here
        // beyond what parsErrorResponse already showed.
        loadingView.dismiss();
        LogUtils.e("信息", resStr);
        ErrorResponse mErrorResponse = parsErrorResponse(resStr);
        if (mErrorResponse != null) {
            String msg = mErrorResponse.getError();
            // Codes 101 and 123 cancel this screen's requests, show the message and log the user
            // out; any other code only shows the message.
            if (mErrorResponse.getCode() == 101
                    || mErrorResponse.getCode() == 123) {
                HttpManager.getInstance().cancelAll(this);
                ToastUtils.show(this, msg);
                sharedPreferenceDao.logout(this);
            } else {
                // Status 1003 only adds a log line; the message is still shown below.
                if (status == 1003) {
                    LogUtils.e("重复访问",msg);
                }
                // Both branches show the message; the format-error branch also logs it.
                if (status == HttpCore.STATUS_FORMAT_ERROR) {
                    ToastUtils.show(this, msg);
                    LogUtils.e("数据格式错误",msg);
                } else {
                    ToastUtils.show(this, msg);
                }
            }
        }
    }

    @Override
    public void onHttpSuc(int status, int what, Object resStr) {
        // Only dismisses the dialog and logs; subclasses override this to use the result, which
        // must not be null because of the toString call.
        loadingView.dismiss();
        LogUtils.e("BaseActivity:success", "status:" + status + ",what:" + what + ",resStr:" + resStr.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key records the process end for analytics and runs onBack, then the default key
        // handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MobclickAgent.onKillProcess(this);
            onBack(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onNetWorkDisconnect() {
        ToastUtils.show(this, getString(R.string.warn_network_disconnected));
    }

    protected void onNetWorkReConnect(int type) {
        // Maps the type to a toast for Wi-Fi, ethernet or mobile; any other type shows nothing.
        if (type == ConnectivityManager.TYPE_WIFI) {
            ToastUtils.show(this, getString(R.string.tip_network_connect_to_wifi));
        } else if (type == ConnectivityManager.TYPE_ETHERNET) {
            ToastUtils.show(this, getString(R.string.tip_network_connect_to_cable));
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            ToastUtils.show(this, getString(R.string.tip_network_connect_to_mobile));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
        // Closes the analytics page that onResume opened under the same TAG.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        // Checked on every resume, so the permission screen keeps opening while any listed
        // permission is missing.
        if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS)) {
            startPermissionsActivity();
        }
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // Consumes the flag set by onStop. Clearing it right after means onAppComesFromBackground
        // runs once per return.
        if (isAppInBackground) {
            onAppComesFromBackground();
        }
        isAppInBackground = false;
    }

    public void onRightBtnClick(View v) {

    }

    protected void onSDCardDisconnect() {
        // Runs for every SD-card broadcast, whatever extras it carries.
        ToastUtils.show(this, getString(R.string.warn_sdcard_unmounted));
        MyApp.getInstance().handleSdCardUnmounted();
    }

    @Override
    protected void onStop() {
        // When one screen opens another, the new screen's onResume runs before this onStop, so the
        // flag set here is read only at a later resume.
        super.onStop();
        // 判断app是否处于后台
        isAppInBackground = !AppStateUtil.isForeground();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touched view still gets the event.
        closeInputMethod();
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down touch that no view consumed hides the keyboard and is consumed here; other
        // actions go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            closeInputMethod();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns null when Gson cannot parse the text. A failing body is then shown as a long toast,
     * unless it is the 重复访问 text, which is only logged.
     */
    public ErrorResponse parsErrorResponse(String resStr) {
        ErrorResponse mErrorResponse = null;
        try {
            LogUtils.i("转换信息parsErrorResponse", resStr);
            Gson gson = new Gson();
            mErrorResponse = gson.fromJson(resStr, ErrorResponse.class);
        } catch (Exception e) {
            if (!resStr.equals("重复访问")) {
                Toast.makeText(this, resStr, Toast.LENGTH_LONG).show();
            } else {
                LogUtils.e("parsErrorResponse",resStr+","+e.toString());
            }

        }
        return mErrorResponse;
    }

    protected void pauseHttp() {
        // onDestroy calls this, so overrides change what is cancelled when the screen is
        // destroyed.
        HttpManager.getInstance().cancelAll(this);
    }

    /**
     * Listens only for the app's own net and SD-card actions; EnvStateReceiver turns them into the
     * onNetWork and onSDCard hooks.
     */
    public void registerAllReceivers() {

        // 注册网络状态变化监听
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.aldemex.activity.ACTION_NET_CHANGE");
        filter.addAction("com.aldemex.activity.ACTION_SD_CARD_CHANGE");
        myEnvStateReceiver = new EnvStateReceiver();
        ((EnvStateReceiver) myEnvStateReceiver).setDebugUnregister(true);
        registerReceiver(myEnvStateReceiver, filter);
    }

    /**
     * Reports the push and device ids. It needs an account whose main house identity is not -1, a
     * KEY_IS_INFO_UPLOADED flag that is false in the cache, and a non-empty JPush registration id;
     * otherwise nothing is sent.
     */
    protected void reportInfo() {
        if (sharedPreferenceDao.getAccountInfo() != null
                && sharedPreferenceDao.getAccountInfo().getMain_house_identity() != -1
                && !mCache.getBoolean("KEY_IS_INFO_UPLOADED")) {
            ReportInfoParams params = new ReportInfoParams();
            params.setRequestId(1022);
            params.addHeader(HEADER_TOKEN_KEY, getHeaderToken());
            String registrationID = JPushInterface.getRegistrationID(getApplicationContext());
            if (!TextUtils.isEmpty(registrationID)) {
                params.setRegistrationId(registrationID);
                params.setAppVersion(AppUtils2.getAppVersion(this));
                params.setDeviceToken(DeviceUtil.getDeviceToken(this));
                String miPushId = MiPushClient.getRegId(getApplicationContext());
                boolean isMiui = DeviceUtils.isMiui();
                // On MIUI the report waits for a MiPush id. For example, MIUI with no id yet sends
                // nothing, and a later call can try again. On other devices the MiPush id is sent
                // as it is.
                if (!isMiui || !TextUtils.isEmpty(miPushId)) {
                    params.setMiui(isMiui);
                    params.setMiPushId(miPushId);
                    HttpCallback<ApplyResponse> callback = new HttpCallback<ApplyResponse>(this, ApplyResponse.class);
                    HttpManager.getInstance().send(this, "api/fenvotra/report", params, callback);
                }
            }
        }
    }

    /**
     * Stores the access and refresh tokens in preferences and in the user store, and the expiry as
     * formatted text.
     */
    protected void setLoginInfo(LoginResponse loginResponse) {
        sharedPreferenceDao.putString("TOKEN", loginResponse.getResult().getAccess_token());
        // 不在日志中输出token内容
        LogUtils.i("缓存本地的token", TextUtils.isEmpty(sharedPreferenceDao.getString("TOKEN")) ? "empty" : "saved");
        sharedPreferenceDao.putString("refresh_token", loginResponse.getResult().getRefresh_token());
        // the app's Retrofit client (the older ApiClient name) reads the token from the user store
        UserStore.INSTANCE.saveToken(new TokenData(loginResponse.getResult().getAccess_token(),
                loginResponse.getResult().getRefresh_token(), loginResponse.getResult().getExpires(), null, "", "", null, null));

        // Expires is read as seconds and scaled to milliseconds, for example 3600 becomes 3600000.
        // The long literal keeps the product in long arithmetic so it cannot overflow int.
        long expires = loginResponse.getResult().getExpires() * 1000L;
        Date expiresDate = new Date(expires);
        sharedPreferenceDao.putValue("EXPIRES", DateUtils.format(expiresDate, "yyyy-MM-dd HH:mm:ss"));

    }

    /**
     * Stores the credentials first, then hands the tokens to the one-argument overload.
     */
    protected void setLoginInfo(LoginResponse loginResponse, String username, String password) {
        sharedPreferenceDao.putString("USERNAME", username);
        sharedPreferenceDao.putString("USERPWD", password);
        setLoginInfo(loginResponse);

    }

    protected void setRefreshEmptyView(ListView lv) {
        lv.setEmptyView(findViewById(android.R.id.empty));
        // The empty view starts hidden; the ListView shows it later whenever its adapter is empty.
        lv.getEmptyView().setVisibility(View.GONE);
    }

    /**
     * An Integer is taken as a string resource id and a String as literal text; any other type
     * leaves the hint unchanged.
     */
    protected void setRefreshEmptyView(ListView lv, Object data) {
        setRefreshEmptyView(lv);
        TextView hint = (TextView) this.findViewById(R.id.tvEmptyHint);
        if (data instanceof Integer) {
            hint.setText((int) data);
        } else if (data instanceof String) {
            hint.setText((String) data);
        }
    }

    /**
     * res is a color resource id; the call does nothing when the layout has no btn_right.
     */
    protected void setRightBtnColor(int res) {
        TextView tvRight = (TextView) this.findViewById(R.id.btn_right);
        if (tvRight != null) {
            tvRight.setTextColor(getResources().getColor(res));
        }
    }

    /**
     * Does nothing when the layout has no btn_right.
     */
    protected void setRightBtnEnable(boolean isEnabled) {
        TextView rightBtn = (TextView) this.findViewById(R.id.btn_right);
        if (rightBtn != null) {
            rightBtn.setEnabled(isEnabled);
        }
    }

    /**
     * The layout must contain btn_right here. Empty or null text hides the button, and any other
     * text shows it.
     */
    protected void setRightBtnText(String text) {
        TextView tvRight = (TextView) this.findViewById(R.id.btn_right);
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Overloads rather than overrides Activity.setTitle(CharSequence), so a String argument picks
     * this method. Null is stored but leaves the view text unchanged, and the layout must contain
     * tv_title.
     */
    protected void setTitle(String title) {
        mTvTitle = title;
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_title);
        if (mTvTitle != null) {
            tvTitle.setText(mTvTitle);
        }
    }

    /**
     * 启动检测版本的服务
     */
    protected void startCheckVersionService() {
        // The version check runs in CheckVersionIntentService rather than through this screen's
        // HTTP callbacks.
        Intent i = new Intent(this, CheckVersionIntentService.class);
        startService(i);
    }

    protected void toggleInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Shows the keyboard when it is hidden and hides it when it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void unregisterAllReceivers() {
        // Must pair with registerAllReceivers, because Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        unregisterReceiver(myEnvStateReceiver);
    }

    @Override
    public void update(int what, Bundle bundle) {
        // Posting through handler delivers the bundle to handleMessage on the handler's thread, as
        // msg.obj, with the what set by MessageUtil.
        Message msg = new Message();
        MessageUtil.setWhat(msg, what);
        msg.obj = bundle;
        handler.sendMessage(msg);

    }

    /**
     * Inner class so that it can call this screen's hooks directly.
     */
    class EnvStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.aldemex.activity.ACTION_NET_CHANGE":
                    // A NET_TYPE of -1, or no extra at all, counts as a disconnect; any other
                    // value is a ConnectivityManager type passed to onNetWorkReConnect.
                    int type = intent.getIntExtra("NET_TYPE", -1);
                    if (type != -1) {
                        onNetWorkReConnect(type);
                    } else {
                        onNetWorkDisconnect();
                    }
                    break;
                case "com.aldemex.activity.ACTION_SD_CARD_CHANGE":
                    onSDCardDisconnect();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adds the bearer token only when the params have no headers yet, so headers the caller
     * already set are kept.
     */
    public void uploadCdnLogs(CdnLogParams params) {
        if (params.getHeaders() == null) {
            params.addHeader(HEADER_TOKEN_KEY, getHeaderToken());
        }
        // The reply goes to an anonymous HttpCore that only logs, not to this screen's onHttpFail
        // or onHttpSuc, so the loading dialog is not touched.
        HttpManager.getInstance().send(this, "api/fenvotra/cdn/logs", params,
                new HttpCore(ApplyResponse.class, this) {

                    @Override
                    public void onHttpFail(int status, int what, String resStr) {
                        LogUtils.e("uploadCdnLogs", "status:" + status + ",message: " + resStr);
                    }

                    @Override
                    public void onHttpSuc(int status, int what, Object resStr) {
                        LogUtils.e("uploadCdnLogs", "uploadCdnLog suc");
                    }

                });
    }

}
