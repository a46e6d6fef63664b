/*
 * Drives the phone-and-password login screen. Setup in initViewsAndEvents fills the phone from the
 * launching intent or the stored mobile, and watches the phone field. Once the number reaches the
 * selected area's full length, checkIsFirstLogin asks the server whether the account still needs a
 * password, and a negative answer is cached per number in preferences. The login button runs
 * verifyData and then getToken, which clears any session and hands the encrypted password to
 * UserModel. A keyboard height measurement runs only while none is stored, and it is released in
 * onDestroy.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Keep;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.CipherUtil;
import com.aldemex.activity.common.utils.ShareUtils;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.model.event.Event;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.home.KeyboardHeightProvider;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.activity.module.user.model.IsFirstLogin;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.keyboardutil.keyboard.KeyboardUtil;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.VkSPUtils;
import com.sylanor.fragmentevent.FragmentEvent;

@Keep
public class LoginAct extends BaseCoordinatorLayoutActivity {

    VsEditText mPhoneVsEditText;

    VsEditText mPasswordVsEditText;

    private ViewTreeObserver.OnGlobalLayoutListener mListener;

    private String mRoute;

    private KeyboardHeightProvider mKeyboardHeightProvider;

    /**
     * Opens the login screen with the phone field prefilled; a null or empty phone makes
     * initViewsAndEvents fall back to the stored mobile.
     */
    public static void startAct(Context context, String phone) {
        Intent intent = new Intent(context, LoginAct.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.login);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        mPhoneVsEditText = findViewById(R.id.phoneVsEditText);
        mPasswordVsEditText = findViewById(R.id.passwordVsEditText);
        findViewById(R.id.loginButton).setOnClickListener(v -> onLoginButtonClick());

        mPhoneVsEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only on the exact maximum length for the current area, so partial numbers
                // make no request; this watcher and the area listener below together cover both
                // typing and switching area codes.
                if (s.length() == mPhoneVsEditText.getCurrentAreaMaxLength()) {
                    checkIsFirstLogin(mPhoneVsEditText.getEditContent());
                }
            }
        });
        mPhoneVsEditText.setOnAreaChangeListener(new VsEditText.OnAreaChangeListener() {
            @Override
            public void onChange() {
                // Switching area codes changes the expected length, so a number that is already
                // typed can become complete without any text change.
                if (mPhoneVsEditText.getText().length() == mPhoneVsEditText.getCurrentAreaMaxLength()) {
                    checkIsFirstLogin(mPhoneVsEditText.getEditContent());
                }
            }
        });
        mRoute = getIntent().getStringExtra("landing_route");

        String landingMobile = getIntent().getStringExtra("phone");
        String mobile = StrUtil.isEmpty(landingMobile) ? UserModel.getInstance().getMobileFromStore() : landingMobile;
        // The listener returned by KeyboardUtil.attach is kept so onDestroy can detach it.
        mListener = KeyboardUtil.attach(LoginAct.this, null, null, null);

        FragmentEvent.getInstance().getFragment(this, Event.OnTokenUpdateEvent.class);

        mPhoneVsEditText.setTitleAndHint(R.string.phone_num_title_hint, R.string.phone_num_content_hint);
        setPhoneText(mobile);
        mPhoneVsEditText.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mPasswordVsEditText.setTitleAndHint(R.string.password, R.string.password);
        // The password always starts blank, even when the phone is prefilled.
        mPasswordVsEditText.setText("");

        setRightTextViewButton(R.string.forget_password_button, R.color.F20, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActUtil.startActivityByClass(LoginAct.this, PasswordFindAct.class);
            }
        });

        mRoute = RouteUtil.buildMainRouteWithUrl(mRoute);

        AppUtils.toggleSoftInput(LoginAct.this);

        startKeyboardHeightProvider(findViewById(R.id.nestedScrollView));



        // The third-party login block is added only when ShareUtils reports WeChat as installed.
        if(isThirdPartyAuthLoginAppInstalled()){
            addBottomFragment();
        }
    }

    /**
     * Measures the keyboard height only once: if AppModel already holds a positive portrait
     * height, it returns without creating a provider and leaves mKeyboardHeightProvider null.
     * Posting to rootView delays showAtRoot until the view has been attached and laid out.
     */
    private void startKeyboardHeightProvider(View rootView) {
        if (AppModel.getInstance().getPortraitKeyboardHeight() > 0) {
            return;
        }
        mKeyboardHeightProvider = new KeyboardHeightProvider(LoginAct.this);
        rootView.post(new Runnable() {
            @Override
            public void run() {
                mKeyboardHeightProvider.showAtRoot();
            }
        });
    }

    /**
     * 检查是否已安装
     */
    private boolean isThirdPartyAuthLoginAppInstalled(){
        return ShareUtils.getInstance().isWeChatInstalled();
    }

    /**
     * Inflates with attachToRoot false so the block can be inserted at index 1, making it the
     * second child of mContentLayout instead of being appended at the end.
     */
    private void addBottomFragment(){
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.block_third_party_auth_login_fragment, mContentLayout, false);
        mContentLayout.addView(view, 1);
    }

    /**
     * A stored true flag for this number means the server already answered that it is not a first
     * login, so no request is made; only the success path of checkMobileHasLogin writes the flag.
     */
    private void checkIsFirstLogin(String mobile) {
        boolean hasLogined = VkSPUtils.getDefaultInstance().getBooleanWithDefault(ConstantValue.loginKey(mobile), false);
        if (hasLogined) {
            return;
        }
        checkMobileHasLogin(mobile);
    }

    /**
     * Shows a loading indicator on the phone field for the life of the request and hides it in
     * onEnd, not in onSuccess. Errors stay silent, with no toast and an empty onFail.
     */
    private void checkMobileHasLogin(final String mobile) {
        mPhoneVsEditText.setLoadingVisible(true);
        UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);

        mRxManager.subscribe(userApiService.isFirstLogin(mobile), new RxSubscriber<HttpResultNew<IsFirstLogin>>() {
            @Override
            public boolean isShowToast() {
                return false;
            }

            @Override
            public void onFail(Throwable throwable) {

            }

            @Override
            public void onSuccess(HttpResultNew<IsFirstLogin> isFirstLoginHttpResultNew) {
                // A first login prompts the user to set a password. Confirming opens
                // SetPassWordActivity with the number under "MOBILE", and cancelling just closes
                // the dialog. No flag is stored in this branch, so the check repeats the next time
                // the number is completed.
                if (isFirstLoginHttpResultNew.getData() != null && isFirstLoginHttpResultNew.getData().isIsFirst()) {
                    VkDialogHelper.showMessageDialog(LoginAct.this, "", "账号信息安全等级过低，请设置密码", "取消", "立即设置", new VkDialogHelper.onActionClick() {
                        @Override
                        public void onAction(CustomDialog dialog, int res) {
                            dialog.dismiss();
                        }
                    }, new VkDialogHelper.onActionClick() {
                        @Override
                        public void onAction(CustomDialog dialog, int res) {
                            Bundle bundle = new Bundle();
                            bundle.putString("MOBILE", mobile);
                            readyGo(SetPassWordActivity.class, bundle);
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Caching true makes checkIsFirstLogin skip the network check for this number
                    // from then on.
                    VkSPUtils.getDefaultInstance().putBooleanAsync(ConstantValue.loginKey(mobile), true);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mPhoneVsEditText.setLoadingVisible(false);
            }
        });
    }

    private void onLoginButtonClick() {
        if (!verifyData()) {
            return;
        }
        getToken();
    }

    /**
     * Checks, in order, for an empty phone, an invalid phone length and an empty password. The
     * first failure puts a warning on its field and stops, so only one warning shows at a time.
     */
    private boolean verifyData() {
        if (StrUtil.isEmpty(mPhoneVsEditText.getText().toString())) {
            mPhoneVsEditText.setWarnHint(R.string.warn_phone_empty);
            return false;
        }

        if (!mPhoneVsEditText.isLengthValid()) {
            mPhoneVsEditText.setWarnHint(R.string.warn_phone_err);
            return false;
        }

        if (StrUtil.isEmpty(mPasswordVsEditText.getText().toString())) {
            mPasswordVsEditText.setWarnHint(R.string.warn_password_empty);
            return false;
        }
        return true;
    }

    /**
     * Logs out first so no earlier session survives a new login. It then shows a progress dialog
     * and requests a token with the "password" grant, the phone content and the
     * CipherUtil-encrypted password.
     */
    public void getToken() {
        AppModel.getInstance().logout();
        showProgressDialog();
        UserModel.getInstance().requestToken(null, mRxManager, "password", null,
                mPhoneVsEditText.getEditContent(), CipherUtil.encrypt(mPasswordVsEditText.getText().toString()));
    }

    /**
     * A stored number starting with "+" is split into a four-character area code and the local
     * part; for example, "+85212345678" becomes area "+852" and text "12345678". Such a string
     * needs at least four characters, and other numbers go into the field unchanged.
     */
    private void setPhoneText(String phoneText) {
        if (!TextUtils.isEmpty(phoneText) && phoneText.startsWith("+")) {
            String areaCode = phoneText.substring(0, 4);
            phoneText = phoneText.substring(4);
            mPhoneVsEditText.setAreaCode(areaCode);
        }
        mPhoneVsEditText.setText(phoneText);
    }

    /**
     * Detaches the keyboard listener before super.onDestroy. The height provider is released
     * afterwards, and only if startKeyboardHeightProvider created one.
     */
    @Override
    public void onDestroy() {
        KeyboardUtil.detach(LoginAct.this, mListener);
        super.onDestroy();
        closeKeyboardHeightProvider();
    }

    private void closeKeyboardHeightProvider() {
        if (mKeyboardHeightProvider != null) {
            mKeyboardHeightProvider.unregister();
        }
    }
}
