/*
 * Collects a prepayment amount and a payment scheme, then passes the amount text, scheme id and
 * scheme name to ServiceBillConfirmPrepayAct. onCreate builds the views and immediately requests
 * the scheme list. onHttpSuc stores the reply and disables the scheme picker when the list is
 * missing or empty. Tapping the picker opens ServiceChooseSchemeAct for a result, and
 * onActivityResult stores the chosen scheme. The pay button is enabled only while both the amount
 * text and the scheme name are non-empty; this is re-checked on every text change and whenever a
 * scheme comes back.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.common.widget.commonview.BlockMenuItem;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.params.BaseRequestParams;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetServicePaymentSchemeResponse;

import java.util.List;

public class ServiceBillPrepayAct extends BaseActivity implements  TextWatcher, View.OnClickListener {
    EditText sumInput;
    private TextView remainView;
    private TextView mainHouseView;
    private BlockMenuItem schemeButton;
    private TextView problemView;
    private TextView payButton;
    /**
     * Kept so chooseScheme can hand its result to the scheme screen; null until the request
     * succeeds.
     */
    private GetServicePaymentSchemeResponse schemeResponse;
    private List<GetServicePaymentSchemeResponse.Result.Data> schemes;
    /**
     * Set only from the scheme screen's result; null until a scheme has been chosen, which keeps
     * the pay button disabled.
     */
    private String schemeId;
    private String schemeName;
    private String preFee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_service_bill_prepay);
        initViews();
        //请求缴费方案
        requestSchemes();
    }

    /**
     * 页面初始化
     */
    private void initViews() {
        setTitle(getString(R.string.service_propaid_property_fee));
        /**
         * 从上个页面接收到的当前预交费余额总数
         */
        preFee = getIntent().getStringExtra("preFee");
        mainHouseView = (TextView) findViewById(R.id.tvMainHouse);
        // Falls back to the bare label when no main house is stored.
        String str = getString(R.string.house) + (sharedPreferenceDao.getMainHouse() == null ? "" : sharedPreferenceDao.getMainHouse().getWholeName());
        mainHouseView.setText(str);

        remainView = (TextView) findViewById(R.id.tvRemain);
        remainView.setText(preFee);

        schemeButton = (BlockMenuItem) findViewById(R.id.bmiChooseScheme);
        schemeButton.setOnClickListener(this);
        sumInput = (EditText) findViewById(R.id.etSumOfMoney);
        sumInput.addTextChangedListener(this);
        // setFilters replaces any filters the field already had with this single one.
        sumInput.setFilters(new InputFilter[]{new MoneyInputFilter(this, false, true)});

        problemView = (TextView) findViewById(R.id.tvHaveProblem);
        problemView.setOnClickListener(this);
        payButton = (TextView) findViewById(R.id.tvToPrePayFee);
        payButton.setOnClickListener(this);
    }

    /**
     * 请求缴费方案
     */
    private void requestSchemes() {
        //请求参数
        BaseRequestParams schemeParam = new BaseRequestParams();
        // onHttpSuc and onHttpFail handle tag 939 as this scheme request.
        schemeParam.setRequestId(939);
        schemeParam.addHeader("Authorization", getHeaderToken());
        //请求返回处理类
        HttpCallback<GetServicePaymentSchemeResponse> billResponseHttpRequest = new HttpCallback<>(this, GetServicePaymentSchemeResponse.class);
        //执行请求
        HttpManager.getInstance().get(this, "api/fenvotra/yz/prepayscheme", schemeParam, billResponseHttpRequest);
    }

    /**
     * 刷新方案选择的状态
     */
    private void refreshSchemeState() {
        // Called only after a successful response; schemes is null if the reply has no list. The
        // button is disabled only when the list is missing or empty; it is never re-enabled here.
        if (schemes == null || schemes.size() == 0) {
            schemeButton.setEnabled(false);
            schemeButton.setExtendText("无方案");
        }
    }

    /**
     * 选择缴费方案
     */
    private void chooseScheme() {
        Intent intent = new Intent(this, ServiceChooseSchemeAct.class);
        Bundle bundle = new Bundle();
        // The scheme screen reads the reply's result under "data".
        bundle.putSerializable("data", schemeResponse == null ? null : schemeResponse.getResult());
        intent.putExtras(bundle);
        // onActivityResult reads the chosen scheme only for request code 933.
        startActivityForResult(intent, 933);
    }

    /**
     * 去确认预交费页面确认
     */
    private void goToConfirmPrepay() {
        // The amount is sent as the raw text typed by the user, without parsing.
        String fee = sumInput.getText().toString();

        Intent intent = new Intent(this, ServiceBillConfirmPrepayAct.class);
        intent.putExtra("payType", "prepay");
        intent.putExtra("prepay_fee", fee);
        intent.putExtra("schemeId", schemeId);
        intent.putExtra("schemeName", schemeName);
        startActivity(intent);
    }

    /**
     * 打开帮助页面
     */
    private void openHelpPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", "https://help.example/pages/nc.html");
        startActivity(intent);
    }


    /**
     * 输入金额监听事件
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LogUtils.info("输入框的文字正在变换", s + "," + start + "," + before + "," + count);

        // Runs on every edit. For example, clearing the field with no scheme chosen shows both
        // toasts and disables the button.
        if(!TextUtils.isEmpty(s) && !TextUtils.isEmpty(schemeName)){
            payButton.setEnabled(true);
        }else{
            if(TextUtils.isEmpty(s)) {
                ToastUtils.show(this,"请输入缴费金额");
            }

            if(TextUtils.isEmpty(schemeName))  {
                ToastUtils.show(this,"请选择缴费方案");
            }
            payButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是选中方案返回的数据
        if (resultCode == RESULT_OK) {
            if (requestCode == 933) {
                if (data != null) {
                    /**
                     * 解析返回的Intent,并填充页面
                     */
                    schemeId = data.getStringExtra("schemeId");
                    schemeName = data.getStringExtra("schemeName");
                    schemeButton.setExtendText(schemeName);
                    // Applies the same enable rule as onTextChanged, but without the toasts.
                    if(!TextUtils.isEmpty(sumInput.getText().toString()) && !TextUtils.isEmpty(schemeName)){
                        payButton.setEnabled(true);
                    }else{
                        payButton.setEnabled(false);
                    }
                } else {
                    ToastUtils.show(this, "未选择缴费方案");
                }


            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bmiChooseScheme:
                chooseScheme();
                break;
            case R.id.tvToPrePayFee:
                goToConfirmPrepay();
                break;
            case R.id.tvHaveProblem:
                openHelpPage();
                break;
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        openHelpPage();
    }


    @Override
    public void onHttpSuc(int requestId, int requestTag, Object response) {
        super.onHttpSuc(requestId, requestTag, response);
        switch (requestTag) {
            // 获取预缴纳方案
            case 939:
                schemeResponse = (GetServicePaymentSchemeResponse) response;
                // Assumes the reply carries a result object; a null list inside it is handled by
                // refreshSchemeState.
                schemes = schemeResponse.getResult().getData();
                refreshSchemeState();
                break;
        }
    }

    @Override
    public void onHttpFail(int requestId, int requestTag, String errInfo) {
        super.onHttpFail(requestId, requestTag, errInfo);
        ErrorResponse error = parsErrorResponse(errInfo);
        // Nothing is shown when the error text cannot be parsed.
        if (error != null) {
            switch (requestTag) {
                case 939://预交费方案查询失败
                    // Failures with error code 2 are not toasted; every other code shows the
                    // failure toast.
                    if (error.getCode() != 2) {
                        ToastUtils.show(this, "查询预交费方案失败");
                    }
                    break;

            }
        }
    }
}
