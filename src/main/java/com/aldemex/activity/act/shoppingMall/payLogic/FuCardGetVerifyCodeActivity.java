/*
 * Verification screen where the user asks for an SMS code for the logged-in account's mobile
 * number, types it in and submits it for checking. initViewsAndEvents wires the click and text
 * listeners, fills in the phone number, then builds the helper that sends the code; a successful
 * send starts a 60-second countdown on the send button. The pay button is enabled only while the
 * code field is non-empty. A passed check shows a toast, brings PayActivity forward and posts a
 * CardPayResultEvent carrying signId, which comes from the launching extras. The lifecycle
 * overrides report activity events to the NBS tracing agent.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.act.account.VerifyCodeHelper;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.model.event.CardPayResultEvent;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.utils.CodeCountDown;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.HttpResult;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 福卡支付验证码获取页面
 */
@NBSInstrumented
public class FuCardGetVerifyCodeActivity extends BaseActivity2 implements View.OnClickListener,TraceFieldInterface {


    /**
     * These fields are assigned by the binding class when the layout is bound and set back to null
     * by its unbind.
     */
    @BindView(R.id.tvPhoneNum)
    TextView tvPhoneNum;

    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.btnGetVeriCode)
    Button btnGetVeriCode;
    @BindView(R.id.btnPayRightNow)
    Button btnPayRightNow;
    @BindView(R.id.activity_fucard_get_verify_code)
    LinearLayout activityFucardGetVerifyCode;

    /**
     * Created in initViewsAndEvents, so a click on the send button before that call would hit a
     * null helper.
     */
    private VerifyCodeHelper verifyCodeHelper;

    /**
     * Holds at most one live countdown; startCountDown cancels any old one before replacing it.
     */
    private CodeCountDown countDownTimer;
    String emptyValue = "";
    /**
     * 签密ID
     */
    String signId = emptyValue;
    @Override
    protected void initViewsAndEvents() {
        // Listeners go first, so the phone number and pay-button rule are in place before the
        // helper exists. The helper is only needed once a click arrives.
        initListeners();
        initVerifyCodeHelper();
    }

    private void initVerifyCodeHelper() {
        // The service name passed here is the same one sent with the check in verifyAndPay, which
        // ties the sent code to the later check.
        verifyCodeHelper = new VerifyCodeHelper(this, mRxManager, "fucard_verify_code", new VerifyCodeHelper.VerifyCodeCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess() {
                // The countdown starts only after a successful send. onFailure only logs, so a
                // failed send leaves the button free to try again.
                startCountDown();
                showToast("发送验证码成功");
            }

            @Override
            public void onFailure() {
                LogUtils.log("获取验证码失败", "获取验证码失败!");
            }
        });
    }

    private void initListeners() {
        ivQuestion.setOnClickListener(this);
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; clearing the field disables payment again. Before the first
                // edit, the enabled state is whatever the layout sets.
                btnPayRightNow.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        btnGetVeriCode.setOnClickListener(this);
        btnPayRightNow.setOnClickListener(this);

        tvPhoneNum.setText(getPhoneNumber());
        // The test-phone row in this layout is always hidden here.
        findViewById(R.id.testPhoneLinearLayout).setVisibility(View.GONE);
    }

    private String getPhoneNumber() {
        // Returns "" when no user info is present, so the send request and the check then carry an
        // empty mobile.
        return ZZEContext.getInstance().getUserInfo()!=null?ZZEContext.getInstance().getUserInfo().mobile:"";
    }

    @Override
    protected void getBundleExtras(Bundle extras){
        // Reads the sign id that is later posted in CardPayResultEvent.
        signId = extras.getString("fucard_sign_id");
    }

    private void startCountDown() {
        // Cancelling first keeps two timers from driving btnGetVeriCode at once when a code is
        // re-sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 60000 ms total with a 1000 ms tick gives 60 ticks before the countdown ends.
        countDownTimer = new CodeCountDown(60000L, 1000L, btnGetVeriCode, this);
        countDownTimer.start();
    }

    /**
     * 验证并支付
     */
    private void verifyAndPay(){
        Map<String, String> map = new HashMap<>();
        map.put("mobile", getPhoneNumber());
        map.put("service", "fucard_verify_code");
        // The code is read at tap time; the only rule on it is the non-empty check that enables
        // the button, with no length check.
        map.put("code", etVerifyCode.getText().toString());
        CommonApiService service = ApiClient.getInstance().create(CommonApiService.class);
        // The check request is handed to mRxManager with a callback bound to this activity.
        mRxManager.add(service.checkVerifyCode(map), new ApiCallback<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> data) {
                handleSuccess(data);
            }

            protected void handleSuccess(HttpResult<String> data) {
                FuCardGetVerifyCodeActivity.this.showToast("支付成功");
                Intent intent = new Intent(FuCardGetVerifyCodeActivity.this, PayActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing PayActivity in the task comes to the
                // front and the activities above it, including this one, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                FuCardGetVerifyCodeActivity.this.startActivity(intent);

                // The event goes out after the navigation starts, so subscribers get signId, which
                // may be empty or null.
                EventBus.getDefault().post(new CardPayResultEvent(signId));
            }

            // Left empty, so this method adds no message of its own on a failed check.
            @Override
            public void onFail(Throwable e) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Enter and exit bracket every click; the switch has no early return, so the exit call is
        // always reached.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btnGetVeriCode:
                //获取验证码
                verifyCodeHelper.requestVerifyCode(getPhoneNumber());
                break;
            case R.id.btnPayRightNow:
                verifyAndPay();
                break;
            case R.id.ivQuestion:
                openExplainPage();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void openExplainPage() {
        startActivity(new Intent(this, FuCardExplainActivity.class));
    }

    @Override
    public CharSequence getTitleText() {
        return "短信验证";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fucard_get_verify_code;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from updating the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the base onCreate has run.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
