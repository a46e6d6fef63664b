/*
 * Lets the user prepay property fees. It shows the main house and the current balance, loads the
 * payment schemes and lets the user pick one in ServiceChooseSchemeAct under request code 933. The
 * amount field is restricted by an input filter, and the pay button is enabled only while both an
 * amount and a scheme name are present. Confirming converts the amount to fen and starts
 * PayActivity with pay type 2. An OK result under request code 1001 with order id 0 opens the bill
 * list with the success screen on top and finishes this screen.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.pay.PayUtil;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.data.IntentDataHolder;
import com.aldemex.activity.common.ui.BaseActivity3;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.common.widget.commonview.BlockMenuItem;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.response.GetServicePaymentSchemeResponse;
import com.aldemex.activity.module.property.model.response.PropertyBillBody;
import com.aldemex.activity.model.response.PayResponse;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

@NBSInstrumented
public class ServiceBillPrepayChooseAct extends BaseActivity3 implements TextWatcher, TraceFieldInterface {

    @BindView(R.id.tvMainHouse)
    TextView mTvMainHouse;
    @BindView(R.id.tvRemain)
    TextView mTvRemain;
    @BindView(R.id.bmiChooseScheme)
    BlockMenuItem mBmiChooseScheme;
    @BindView(R.id.etSumOfMoney)
    EditText mEtSumOfMoney;
    @BindView(R.id.tvToPrePayFee)
    TextView mTvToPrePayFee;
    @BindView(R.id.tvHaveProblem)
    TextView mTvHaveProblem;

    private String schemeId;// 缴费方案id
    private String custCode;//缴费方案的Cust_Code
    /**
     * A non-empty schemeName is one of the two conditions for enabling the pay button, and it is
     * also shown on the success screen.
     */
    private String schemeName;// 缴费方案

    /**
     * Stays null until the scheme request succeeds; onChooseScheme checks it before opening the
     * chooser.
     */
    private GetServicePaymentSchemeResponse.Result paymentScheme;

    @Override
    protected void initViewsAndEvents() {
        showRightImgMenu(R.drawable.selector_btn_question, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                openHelpPage();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The house line is set only when a main house is stored; otherwise the layout text
        // remains.
        if (SharedPreferenceDao.getInstance(this).getMainHouse() != null) {
            mTvMainHouse.setText(getString(R.string.house_of, SharedPreferenceDao.getInstance(this).getMainHouse().getWholeName()));
        }
        String balance = getIntent().getStringExtra("data");
        // A missing or empty balance is displayed as "0".
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }
        mTvRemain.setText(getString(R.string.pre_pay_balance_of, balance));

        mEtSumOfMoney.addTextChangedListener(this);
        // The keyboard listener takes unsigned decimals. The override judges a candidate built by
        // appending source to the whole current text, whatever the insertion point.
        mEtSumOfMoney.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            int maxIntegerDigits = 5;
            int maxDecimalDigits = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence out;

                String next = mEtSumOfMoney.getText() + source.toString();

                // A leading zero must be followed by a point: "05" is rejected, while "0" and
                // "0.5" pass.
                if (next.startsWith("0") && next.length() > 1 && !next.startsWith("0.")) {
                    out = "";
                } else {
                    if (next.equals(".")) {
                        // A lone point is replaced by "0.", so typing "." into an empty field
                        // inserts "0.".
                        out = "0.";
                    } else {
                        if (next.contains(".")) {

                            String decimal = next.substring(next.indexOf(".") + 1);

                            // For example, "12.34" plus "5" leaves a decimal part of "345", which
                            // is longer than 2, so the input is rejected.
                            if (decimal.length() > maxDecimalDigits) {
                                return "";
                            }
                        } else {
                            // With no point, at most 5 digits are allowed: "99999" plus "9" has
                            // length 6 and is rejected. Both rejections return early and skip
                            // super.filter.
                            if (next.length() > maxIntegerDigits) {
                                return "";
                            }
                        }
                        // Input that passes the checks is still filtered by DigitsKeyListener,
                        // which drops characters other than digits and a point.
                        out = super.filter(source, start, end, dest, dstart, dend);
                    }
                }

                return out;
            }
        }});
        loadPaymentScheme();
    }

    // ==================================================================================
    //                                       TextWatcher
    // ==================================================================================
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit that leaves the amount or the scheme missing disables the button, and both
        // toasts can appear for the same edit.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(schemeName)) {

            if (TextUtils.isEmpty(s)) {
                showToast("请输入缴费金额");
            }
            if (TextUtils.isEmpty(schemeName)) {
                showToast("请选择缴费方案");
            }

            mTvToPrePayFee.setEnabled(false);
        } else {

            mTvToPrePayFee.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * @see PropertyApiService#getPaymentScheme()
     */
    private void loadPaymentScheme() {
        PropertyApiService apiService = ApiClient.getInstance().create(PropertyApiService.class);

        // Failures are ignored, which leaves paymentScheme null, so a later tap on the scheme item
        // just disables it.
        mRxManager.subscribe(apiService.getPaymentScheme(), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleResponse((ApiResponse<GetServicePaymentSchemeResponse.Result>) obj);
            }

            protected void handleResponse(ApiResponse<GetServicePaymentSchemeResponse.Result> apiResponse) {

                if (apiResponse.getResult() != null) {
                    showScheme(apiResponse.getResult());
                }
            }

            @Override
            public void onFail(Throwable ex) {

            }
        });
    }

    private void showScheme(GetServicePaymentSchemeResponse.Result result) {
        this.paymentScheme = result;
        if (this.paymentScheme.getData() == null || this.paymentScheme.getData().isEmpty()) {

            // An empty scheme list disables the item and labels it "无方案".
            mBmiChooseScheme.setEnabled(false);
            mBmiChooseScheme.setExtendText("无方案");
        }
    }

    @OnClick(R.id.bmiChooseScheme)
    void onChooseScheme() {
        if (null != paymentScheme && null != paymentScheme.getData() && !paymentScheme.getData().isEmpty()) {
            Intent intent = new Intent(this, ServiceChooseSchemeAct.class);
            intent.putExtra("data", paymentScheme);
            // 933 is the request code that onActivityResult matches to read the chosen scheme.
            startActivityForResult(intent, 933);
        } else {
            mBmiChooseScheme.setEnabled(false);
        }
    }

    @OnClick(R.id.tvToPrePayFee)
    void onConfirmBill() {
        // the built cashier's prepay body (pay type 2: the amount in fen, as JSON under "extra")
        PropertyBillBody propertyPrepayBody = new PropertyBillBody();

        String amount = mEtSumOfMoney.getText().toString();

        // The typed string goes as shown to PayActivity and in fen into the request body.
        propertyPrepayBody.total_amount = DigitalUtil.parseToCents(amount);

        Bundle bundle = new Bundle();
        // The body is serialized to JSON and travels inside the bundle under "extra".
        bundle.putString("extra", JsonUtil.toJson2(propertyPrepayBody));

        PayActivity.start(this, amount, 2, bundle);
    }

    @OnClick(R.id.tvHaveProblem)
    void onProblemClick() {
        openHelpPage();
    }

    private void openHelpPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://help.example/pages/nc.html");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled chooser keeps the previous selection and
        // button state.
        if (RESULT_OK == resultCode && requestCode == 933) {// 选择方案
            if (data != null) {
                schemeId = data.getStringExtra("schemeId");
                schemeName = data.getStringExtra("schemeName");
                custCode = data.getStringExtra("cust_code");
                mBmiChooseScheme.setExtendText(schemeName);

                // onTextChanged runs only on edits, so choosing a scheme after typing an amount
                // must enable the button here.
                if (TextUtils.isEmpty(mEtSumOfMoney.getText().toString()) || TextUtils.isEmpty(schemeName)) {
                    mTvToPrePayFee.setEnabled(false);
                } else {
                    mTvToPrePayFee.setEnabled(true);
                }
            } else {
                showToast("未选择缴费方案");
            }
        } else if (RESULT_OK == resultCode && 1001 == requestCode) {// 调用支付结果
            // A missing extra reads as 0. IntentDataHolder.save runs for every OK payment result,
            // but the jump happens only when orderId is 0.
            int orderId = data.getIntExtra("data", 0);
            IntentDataHolder.save(data);
            if (orderId == 0) {
                jumpToResult(data);
            }
        }

    }

    /**
     * Starts two activities as one stack: the bill list below and the success screen on top.
     * FLAG_ACTIVITY_CLEAR_TOP removes anything above an existing bill-list instance. The success
     * screen gets the typed amount, the scheme name and the current time, plus the channel label
     * and serial number when a PayResponse is present; finish then removes this screen.
     */
    private void jumpToResult(Intent data) {
        // 设置订单列表为主窗口
        Intent intent0 = new Intent(this, ServiceBillsListNewActivity.class);
        intent0.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 缴费
        Intent intent1 = new Intent(this, ServicePaySuccessAct.class);
        intent1.putExtra("billTotal", mEtSumOfMoney.getText().toString());
        intent1.putExtra("paymentName", schemeName);
        intent1.putExtra("createdTime", DateUtils.getCurrentTime());
        PayResponse payResponse = (PayResponse) data.getSerializableExtra("extra");

        if (payResponse != null) {
            intent1.putExtra("payMethod", PayUtil.getChannelLabel(payResponse.getPayMethod()));
            intent1.putExtra("waterNum", payResponse.getWater_num());
        }

        startActivities(new Intent[]{intent0, intent1});
        finish();
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.pre_pay_property);
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.act_service_bill_prepay_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
