/*
 * Logs a user in with a phone number and password, then loads their data before choosing the next
 * screen. The flow is a chain of three HTTP requests, each with its own request id: the token
 * request (999), the house list (983) and the profile (974). onHttpSuc starts each next step only
 * after the one before succeeds. The saved login info and token come from earlier steps in the
 * chain, and the stored house selection decides whether the house picker or the main screen opens.
 * A loading dialog stays up through the whole chain and is cancelled on any failure or final
 * outcome.
 */
package com.aldemex.activity.act.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.LaunchActivity;
import com.aldemex.activity.act.home.MainActivity;
import com.aldemex.activity.act.mine.MineHousesAct;
import com.aldemex.activity.act.register.RegFindPwdAct;
import com.aldemex.activity.act.register.RegHouseInforAct;
import com.aldemex.activity.act.register.RegVisitorAct;
import com.aldemex.activity.act.register.RegisterActivity;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.LoadingDialog;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.DeviceUtil;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.AppUtils2;
import com.aldemex.activity.utils.PhoneUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.OauthParams;
import com.aldemex.activity.http.params.GetMeHouseParams;
import com.aldemex.activity.http.params.MineDetailParams;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetMineMeDetailResponse;
import com.aldemex.activity.http.response.LoginResponse;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText userNameEdit;
    private EditText passWordEdit;
    private Button loginBtn;
    TextView visitorView;
    TextView registerView;
    TextView forgetPwdView;
    private int loginState = 0;

    private LoadingDialog loadingDialog;
    private String userName;
    private String password;

    /**
     * Filled in only after the profile request succeeds, from the stored house selection; null
     * means no house is chosen yet, so the house list screen opens instead of the main screen.
     */
    public GetMeHouseResponse.Result selectedHouse;

    private ImageView logoView;
    private CircleImageView userIconView;
    private TextView appNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        // The version check runs only when the "from" extra holds LaunchActivity's class name, so
        // coming back to login from elsewhere does not trigger it again.
        String from = getIntent().getStringExtra("from");
        if (LaunchActivity.class.getName().equals(from)) {
            startCheckVersionService();
        }

        initViews();
        bindClickListeners();
        // Must run after initViews, because it writes into appNameView, logoView and userIconView.
        loadCachedUserInfo();
    }

    /**
     * 加载缓存的用户信息
     */
    private void loadCachedUserInfo() {
        String userNickName = sharedPreferenceDao.getString("USER_NICK_NAME");
        if (!TextUtils.isEmpty(userNickName)) {
            appNameView.setText(userNickName);
        }
        String userIconUrl = sharedPreferenceDao.getString("USER_ICON_URL");
        if (!TextUtils.isEmpty(userIconUrl)) {
            // The default logo is hidden only when a cached icon URL exists, so the user icon view
            // takes its place.
            logoView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(userIconUrl, userIconView,
                    ImageOptions.getInstance().getDisplayOptions());
        }
    }

    private void initViews() {
        userNameEdit = (EditText) findViewById(R.id.userName);
        passWordEdit = (EditText) findViewById(R.id.passWord);
        String cachedUserName = sharedPreferenceDao.getString("USERNAME");
        String password = sharedPreferenceDao.getString("USERPWD");
        userNameEdit.setText(cachedUserName);
        passWordEdit.setText(password);
        // With a remembered user name, focus jumps straight to the password field.
        if (!TextUtils.isEmpty(cachedUserName)) {
            passWordEdit.requestFocus();
        }
        // Puts the cursor after any cached password; when the stored value is null the cursor goes
        // to position 0.
        passWordEdit.setSelection(password == null ? 0 : password.length());

        loginBtn = (Button) findViewById(R.id.loginBtn);
        visitorView = (TextView) findViewById(R.id.visitor);
        registerView = (TextView) findViewById(R.id.register);
        forgetPwdView = (TextView) findViewById(R.id.forgetpwd);

        logoView = (ImageView) findViewById(R.id.logo);
        userIconView = (CircleImageView) findViewById(R.id.userIcon);
        appNameView = (TextView) findViewById(R.id.tvAppName);

        // Created once here and reused for every login attempt; it is shown in login and cancelled
        // on each success or failure path below.
        loadingDialog = LoadingDialog.create(this, R.style.LoadingDialog);
    }

    private void bindClickListeners() {
        loginBtn.setOnClickListener(this);
        visitorView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                // The name is lowercased and then trimmed, so " AbC " becomes "abc"; the password
                // is taken exactly as typed.
                userName = userNameEdit.getText().toString().toLowerCase().trim();
                password = passWordEdit.getText().toString();
                if (validateInput(userName, password)) {
                    login(userName, password);
                }
                break;
            case R.id.register:
                openRegister();
                break;
            case R.id.visitor:
                openVisitor();
                break;
            case R.id.forgetpwd:
                openForgetPwd();
                break;
            default:
                break;
        }
    }

    private void openForgetPwd() {
        Intent intent = new Intent(this, RegFindPwdAct.class);
        startActivity(intent);
    }

    private void openRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    private void openVisitor() {
        Intent intent = new Intent(this, RegVisitorAct.class);
        startActivity(intent);
    }

    /**
     * Starts the chain: a password grant with scope "all", the client id and secret read from app
     * metadata, and the device token. Request id 999 routes the reply to the first case of
     * onHttpSuc or onHttpFail.
     */
    protected void login(String userName, String pass) {
        loadingDialog.show();
        OauthParams params = new OauthParams();
        params.setGrant_type("password");
        params.setClient_id(AppUtils2.getMetaData(this, "ZHUZHEER_APP_CLIENT_ID"));
        params.setClient_secret(AppUtils2.getMetaData(this, "ZHUZHEER_APP_CLIENT_SECRET"));
        params.setUsername(userName);
        params.setPassword(pass);
        params.setScope("all");
        params.setDevice_token(DeviceUtil.getDeviceToken(this));
        params.setRequestId(999);
        HttpCallback<LoginResponse> callback = new HttpCallback<LoginResponse>(this, LoginResponse.class);
        HttpManager.getInstance().post(this, "api/fenvotra/oauth/access_token", params, callback);
    }

    /**
     * Checks run in a fixed order: empty name first, then empty password, then phone format. Only
     * the first failing check shows a toast, and true is returned only when all three pass.
     */
    private boolean validateInput(String userName, String pass) {
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(this, getString(R.string.warn_phone_empty));
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtils.show(this, getString(R.string.warn_password_empty));
        } else if (!PhoneUtils.isValidPhone(userName)) {
            ToastUtils.show(this, getString(R.string.warn_phone_err));
        } else {
            return true;
        }
        return false;
    }
    
    @Override
    public void onRightBtnClick(View v) {
    }

    /**
     * Second step, sent only after the login reply is stored. The Authorization header comes from
     * getHeaderToken, so it depends on setLoginInfo having run first; id 983 tags the reply.
     */
    private void requestHouseList() {
        GetMeHouseParams params = new GetMeHouseParams();
        params.addHeader("Authorization", getHeaderToken());
        params.setRequestId(983);
        HttpCallback<GetMeHouseResponse> callback = new HttpCallback<GetMeHouseResponse>(this,
                GetMeHouseResponse.class);
        HttpManager.getInstance().get(this, params, callback);
    }

    /**
     * 请求个人资料
     */
    public void requestMineDetail() {
        // Third step, sent only when at least one house came back; id 974 tags the reply.
        MineDetailParams me_params = new MineDetailParams();
        me_params.addHeader("Authorization", getHeaderToken());
        me_params.setRequestId(974);
        HttpCallback<GetMineMeDetailResponse> me_callback = new HttpCallback<GetMineMeDetailResponse>(this,
                GetMineMeDetailResponse.class);
        HttpManager.getInstance().get(this, me_params, me_callback);
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        super.onHttpSuc(status, what, response);
        switch (what) {
            // 用户登录
            case 999: {
                LogUtils.i("LoginActivity", "status:" + status + ",what:" + what);
                LoginResponse loginRes = (LoginResponse) response;
                // A reply with no result counts as a failed login: the dialog closes and the chain
                // stops before any login info is stored.
                if (loginRes.getResult() == null) {
                    loadingDialog.cancel();
                    ToastUtils.show(this, "登录失败");
                    return;
                }
                // The fields are normalised again the same way as in onClick (lowercase, then
                // trim), so the stored name matches what was sent.
                setLoginInfo(loginRes, userNameEdit.getText().toString().toLowerCase().trim(), passWordEdit.getText()
                        .toString());
                requestHouseList();

            }
                break;
            // 查询登录者的房屋列表
            case 983: {
                // The inherited list is cleared first so a repeated login does not append the same
                // houses twice.
                houseList.clear();
                GetMeHouseResponse houseRes = (GetMeHouseResponse) response;
                LogUtils.i("LoginActivity", "查询到,登录者的所有房屋:" + houseRes.toString());
                // A user with no houses is sent to house registration and this screen closes, so
                // the profile is never requested on this path.
                if (houseRes.getResult().size() == 0) {
                    loadingDialog.cancel();
                    openRegHouseInfo();
                    finish();
                } else if (houseRes.getResult().size() > 0) {
                    // The houses are saved to preferences and also added to the in-memory list
                    // before the profile request goes out.
                    sharedPreferenceDao.saveHouseList(houseRes.getResult());
                    LogUtils.d("测试缓存效果,缓存本地的我的房屋",
                            ((GetMeHouseResponse.Result) sharedPreferenceDao.getHouseList().get(0)).getName());
                    houseList.addAll(houseRes.getResult());
                    requestMineDetail();
                }

            }
                break;

            // 请求个人资料
            case 974: {
                // The last step of the chain: the dialog closes and the success toast shows before
                // the profile is saved and the next screen is chosen.
                loadingDialog.cancel();
                ToastUtils.show(this, getString(R.string.login_success_tip));
                GetMineMeDetailResponse meRes = (GetMineMeDetailResponse) response;
                sharedPreferenceDao.saveUserInfo(meRes.getResult());
                // The selection is read from storage after saveUserInfo, so the next screen
                // depends on what was stored before this call returns.
                selectedHouse = sharedPreferenceDao.getSelectedHouse();
                if (selectedHouse == null) {
                    LogUtils.i("LoginActivity,houseList:", houseList.toString());
                    openMineHouses();
                } else {
                    openMain();
                }
                // Login is always finished once the next screen starts, so Back from there does
                // not return here.
                finish();
                break;
            }


            default:
                break;
        }
    }

    @Override
    public void onHttpFail(int status, int what, String response) {
        super.onHttpFail(status, what, response);
        switch (what) {
            // 用户登录
            case 999:
                loadingDialog.cancel();
                break;
            // 查询登录者的房屋列表
            case 983:
                loadingDialog.cancel();
                break;

            case 974:
                loadingDialog.cancel();
                break;
            default:
                break;
        }
    }

    public void openMineHouses() {
        startActivity(new Intent(this, MineHousesAct.class));
    }

    public void openRegHouseInfo() {
        startActivity(new Intent(this, RegHouseInforAct.class));
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Marks the main screen as opened from login, the same "from" convention this screen reads
        // in onCreate.
        intent.putExtra("from", LoginActivity.class.getName());
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an intent reaching this running instance carries EXIT_APP set to true, the screen
        // closes; without the extra it defaults to false and nothing happens.
        boolean exit = intent.getBooleanExtra("EXIT_APP", false);
        if (exit) finish();
    }
}
