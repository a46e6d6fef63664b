/*
 * Hosts the operator login page chosen by the "operator" intent extra, taking the "CT" path when
 * it is "CT" and the "CU" path otherwise. onCreate, and onConfigurationChanged when the
 * orientation really changes, rebuild the page through initContentView, which reads the intent and
 * builds uiHelper and authHelperInstance. A click on view id 1007 starts the operator request
 * while the checkbox is checked, at most MAX_LOGIN_CNT times, and the result is handled on the UI
 * thread. Every close path (button 1001, back, close(), finishing in onPause) ends in
 * onAuthPageClose, which inInited lets run only once.
 */
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.b.d;
import cn.jiguang.verifysdk.e.a;
import cn.jiguang.verifysdk.e.b;
import cn.jiguang.verifysdk.e.c;
import cn.jiguang.verifysdk.e.h;
import cn.jiguang.verifysdk.e.i;
import cn.jiguang.verifysdk.e.m;
import cn.jiguang.verifysdk.e.s;
import cn.jiguang.verifysdk.g.a.e;
import cn.jiguang.verifysdk.h.k;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class CtLoginActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, a_2 {

    private static final String TAG = "CtLoginActivity";
    private String operatorString = null;
    /**
     * Starts as the CU path and switches to CT only when the extra is exactly "CT".
     */
    private m.b operator;
    private String accessCode;
    private String appId;
    private String appSecret;
    private m uiHelper;

    /**
     * Last orientation seen, so onConfigurationChanged can skip rebuilding when only some other
     * setting changed.
     */
    private int orientation;

    /**
     * May be null, so every use is null-checked.
     */
    private a authHelperInstance;
    /**
     * Read from the "autoFinish" extra with a default of true; when set, each login result
     * finishes the activity.
     */
    private boolean autoFinish;

    /**
     * These values are stored in uiLoginState, and restoreUiLoginState compares them as the
     * literals 1, 2 and 3.
     */
    public static final int UI_LOGIN_SHOWLOADING = 1;
    public static final int UI_LOGIN_ONRESULT = 2;
    public static final int UI_LOGIN_DISMISSLOADING = 3;

    public static final int MAX_LOGIN_CNT = 3;

    /**
     * Never reset, so the attempt count survives orientation rebuilds, which read it again.
     */
    private AtomicInteger loginCnt = new AtomicInteger(0);

    /**
     * Gates the login click, and is passed back into initContentView so a rebuild keeps the box as
     * the user left it.
     */
    private boolean checkBoxState;

    /**
     * Set in onCreate and cleared by the first onAuthPageClose, so teardown runs once even though
     * finishSelf and onPause both call it.
     */
    private AtomicBoolean inInited = new AtomicBoolean(false);

    /**
     * True when the page has no UI config, otherwise taken from its close-animation setting.
     */
    private boolean needCloseAnim = true;
    /**
     * Stays 0 until the first login click, and restoreUiLoginState does nothing for 0.
     */
    private int uiLoginState = 0;

    @SuppressWarnings("deprecation")
    private void initContentView(boolean defaultPrivacyState) {
        String phoneNum = "";
        Intent intent = getIntent();
        try {
            operator = m.b.OPERATOR_CU;
            if (intent != null) {
                phoneNum = intent.getStringExtra("mobile");
                operatorString = intent.getStringExtra("operator");
                appId = intent.getStringExtra("appId");
                appSecret = intent.getStringExtra("appSecret");
                // When the extra is absent, autoFinish defaults to true.
                autoFinish = intent.getBooleanExtra("autoFinish", true);
                if ("CU".equals(operatorString)) {
                    operator = m.b.OPERATOR_CU;
                } else if ("CT".equals(operatorString)) {
                    accessCode = intent.getStringExtra("accessCode");
                    operator = m.b.OPERATOR_CT;
                }
            } else {
                k.f(TAG, "null == intent");
                finish();
            }

            if (operator == m.b.OPERATOR_CU) {
                i cuAuthHelper = i.a((Context) this);

                if (cuAuthHelper == null) {
                    k.f(TAG, "null == cuAuthHelper");
                    finish();
                }

                if (!cuAuthHelper.f()) {
                    k.f(TAG, "cuAuthHelper hasVerifyCall == false");
                    finish();
                }

            } else if (operator == m.b.OPERATOR_CT) {
                h ctAuthHelper = h.a(this.getApplicationContext());

                if (ctAuthHelper == null) {
                    k.f(TAG, "null == ctAuthHelper");
                    finish();
                }

                if (!ctAuthHelper.f()) {
                    k.f(TAG, "ctAuthHelper hasVerifyCall == false");
                    finish();
                }
            }

            authHelperInstance = b.a(getApplicationContext(), operatorString);

            // The fifth argument says whether attempts are used up: after three clicks loginCnt is
            // 3 and 3 >= 3 gives true, so a rebuilt page knows no attempts remain.
            uiHelper = new m(operator, phoneNum, defaultPrivacyState,
                    orientation, loginCnt.get() >= MAX_LOGIN_CNT, this, this);
            needCloseAnim = uiHelper.a() == null || uiHelper.a().isNeedCloseAnim();

            // A custom view click first runs its callback with clickInfo.c and then, when
            // clickInfo.a is set, closes the page with the page's own close-animation choice.
            uiHelper.a(new d() {
                @Override
                public void a(cn.jiguang.verifysdk.b.h clickInfo) {

                    JVerifyUIClickCallback clickCallback = clickInfo.d;

                    boolean autoClose = clickInfo.a;

                    if (clickCallback != null) {
                        clickCallback.onClicked(CtLoginActivity.this, clickInfo.c);
                    }
                    if (autoClose) {
                        finishSelf(needCloseAnim, null);
                    }
                }
            });

            // When the view cannot be added and a helper exists, the page reports 6003 and
            // finishes; otherwise the helper is given this page and started with c().
            boolean viewAdded = uiHelper.a(this);
            if (!viewAdded && authHelperInstance != null) {
                authHelperInstance.a(6003);
                finish();
            } else {
                if (authHelperInstance != null) {
                    authHelperInstance.a(this);
                    authHelperInstance.c();
                }

            }
            // Turns off the entering transition unless no config exists or the config asks for a
            // start animation.
            boolean allowAnim = false;
            if (null == uiHelper.a()
                    || uiHelper.a().isNeedStartAnim()) {
                allowAnim = true;
            }
            if (!allowAnim) {
                overridePendingTransition(0, 0);
            }
        } catch (Throwable t) {
            k.g(TAG, "init CtLoginActivity error:" + t);
            finish();
        }
    }

    /**
     * Reports 6002, finishes and runs teardown at once with cb, so the later onAuthPageClose from
     * onPause finds inInited already cleared and does nothing.
     */
    private void finishSelf(boolean animationOn, RequestCallback<String> cb) {
        if (authHelperInstance != null) {
            authHelperInstance.a(6002);
        }
        finish();
        onAuthPageClose(animationOn, cb);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1007:
                //运营商认证登录按钮.
                if (!checkBoxState) {
                    // With the box unchecked, uiHelper.a is called instead and loginCnt is left
                    // unchanged.
                    uiHelper.a(getApplicationContext());
                } else {
                    // Each checked click uses up one attempt: clicks 1 to 3 go ahead, and the
                    // fourth gives 4 <= 3, which is false.
                    final boolean perform = shouldPerforLoginClick();
                    if (perform) {
                        //loading动画
                        uiHelper.c();
                        // Recorded so that a rotation during the request can show the same state
                        // again on the rebuilt page.
                        setUiLoginState(UI_LOGIN_SHOWLOADING);

                        c.a(8, "login button clicked.");
                        try {
                            if (operator == m.b.OPERATOR_CU) {
                                i.a((Context) this).a(appId, appSecret, new VerifyListener() {
                                    @Override
                                    public void onResult(final int code, final String desc, final String originResult) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                //取消loading动画
                                                uiHelper.e();
                                                // Passes whether attempts remain: after the third
                                                // attempt 3 < 3 is false.
                                                uiHelper.a(loginCnt.get() < MAX_LOGIN_CNT);
                                                setUiLoginState(UI_LOGIN_ONRESULT);
                                                if (autoFinish) {
                                                    finish();
                                                }
                                            }
                                        });
                                    }
                                });
                            } else if (operator == m.b.OPERATOR_CT) {
                                h ctAuthHelper = h.a(this.getApplicationContext());
                                if (ctAuthHelper != null) {
                                    ctAuthHelper.a(new VerifyListener() {
                                        @Override
                                        public void onResult(final int code, final String desc, final String originResult) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //取消loading动画
                                                    uiHelper.a(loginCnt.get() < MAX_LOGIN_CNT);
                                                    uiHelper.e();
                                                    setUiLoginState(UI_LOGIN_ONRESULT);
                                                    if (autoFinish) {
                                                        finish();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        } catch (Throwable t) {
                            k.g(TAG, "click login button error:" + t);
                            // A request that fails to start still counts as an attempt, since
                            // loginCnt was raised before the call.
                            uiHelper.d();
                            setUiLoginState(UI_LOGIN_DISMISSLOADING);
                        }
                    }
                }

                break;

            case 1001:
                //关闭页面.
                finishSelf(needCloseAnim, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity; finishSelf adds the 6002 report and
        // runs teardown straight away.
        finishSelf(needCloseAnim, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.checkBoxState = isChecked;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilding recreates uiHelper, so the recorded loading state is replayed onto the new
        // views afterwards.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            initContentView(checkBoxState);
            //更新回原状态.
            restoreUiLoginState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orientation = getResources().getConfiguration().orientation;
        // The checkbox starts from the privacy default for the current orientation.
        checkBoxState = e.a().a(orientation).privacyState();

        // Set before the page is built, so teardown still runs if initContentView finishes the
        // activity early.
        inInited.set(true);
        //根据屏幕方向来刷新屏幕.
        initContentView(checkBoxState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        uiHelper.c(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            // Covers the ways of finishing that skip finishSelf, such as autoFinish after a result
            // or a failed build, using the page's default close animation.
            onAuthPageClose(needCloseAnim, null);
        }
    }

    /**
     * Closes this page.
     *
     * @param animationOn whether any android transition/animation need to play when dismissing.
     * @param cb          callback after operation executed.
     */
    @Override
    public void close(boolean animationOn, RequestCallback<String> cb) {
        finishSelf(animationOn, cb);
    }

    /**
     * Only the first call does any work; a cb passed to any later call is never invoked. cb gets
     * code 0 only after the views, the helper, the UI config and both flags have been dealt with.
     */
    private void onAuthPageClose(boolean animationOn, RequestCallback<String> cb) {
        if (inInited.getAndSet(false)) {
            if (!animationOn) {
                overridePendingTransition(0, 0);
            }
            uiHelper.b(this);
            uiHelper.b();

            if (authHelperInstance != null) {
                authHelperInstance.d();
                authHelperInstance.b();
            }

            JVerifyUIConfig uiConfig = uiHelper.a();
            // 空指针检测，为空时传0
            VerifySDK.getInstance().releaseUIConfig(uiConfig == null ? 0L : uiConfig.getCreateTime());

            c.a(1, "login activity closed.");
            c.a(true);
            // clear the login state flags.
            s.a_3.set(false);
            VerifySDK.getInstance().isLoginRunning.set(false);

            if (null != cb) {
                cb.onResult(0, "dismiss finished.");
            }
        }
    }

    private boolean shouldPerforLoginClick() {
        // Raises the count even when the attempt is refused, so it keeps climbing past 3.
        return loginCnt.addAndGet(1) <= MAX_LOGIN_CNT;
    }

    /**
     * Shares one lock with restoreUiLoginState, so a state is never recorded while it is being
     * replayed.
     */
    private synchronized void setUiLoginState(int state) {
        this.uiLoginState = state;
    }

    private synchronized void restoreUiLoginState() {
        if (1 == uiLoginState) {
            uiHelper.c();
        } else if (3 == uiLoginState) {
            uiHelper.d();
        } else if (2 == uiLoginState) {
            uiHelper.e();
            uiHelper.a(loginCnt.get() < MAX_LOGIN_CNT);
        }
    }
}
