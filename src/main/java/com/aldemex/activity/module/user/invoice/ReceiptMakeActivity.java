/*
 * Collects the invoice title type, the title and an optional email for a set of pending payments,
 * then submits an invoice application. On start it reads the total amount and the payment numbers
 * from the extras. It then starts two requests at once: one fetches related billing records to
 * detect refunds or adjustments, and the other fetches saved company titles for the company-title
 * picker. The toolbar submit item is enabled only while the title field has text. Tapping it
 * validates the input, asks for confirmation, posts the application, broadcasts a success event
 * and moves to the success page. The radio listener, the picker result and the submit request
 * share custcreType, selectedPosition and companyList.
 */
package com.aldemex.activity.module.user.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ReceiptApiService;
import com.aldemex.activity.common.net.RxHandleException;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.Shaker;
import com.aldemex.activity.model.event.ReceiptMakeSuccessEvent;
import com.aldemex.activity.model.response.ReceiptApplyResponse;
import com.aldemex.activity.model.response.ReceiptCompanyInforResponse;
import com.aldemex.activity.model.response.ReceiptRelativeRecordResponse;
import com.aldemex.baseui.helper.ToolbarHelper;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.toolbar.OneTextToolbar;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReceiptMakeActivity extends BaseCoordinatorLayoutActivity {

    public OneTextToolbar titleToolbar;

    public TextView amountText,typeText,bottomTipsText;
    public LinearLayout titleLayout;
    public EditText titleEdit,emailEdit;
    public RadioGroup typeGroup;
    public RadioButton privateRadio,companyRadio;
    public ImageView moreIcon;

    /**
     * Shown with the currency symbol, and parsed as a float in isRelatedAmountMismatch; a value
     * that does not parse leaves the mismatch check at false.
     */
    public String totalMoney = "";//待开发票总金额
    /**
     * Sent as "pay_num" both when loading related records and when submitting the application.
     */
    public String payNum = "";
    /**
     * Set from the related-records response; onComplete of that request reads it to decide whether
     * to show the adjustment notice.
     */
    public boolean hasAdjustment  = false;//是否有调整发票记录，默认无，开票金额以最终为准

    /**
     * Switched by the radio group listener and sent as "custcre_type"; value 2 also makes
     * postReceipt take the name and tax details from companyList instead of the typed title.
     */
    public int custcreType = 1;//发票抬头类型 ，2企业 ，1个人
    /**
     * Kept in step with the title field by its TextWatcher; it is the only input
     * updateSubmitButton looks at.
     */
    public boolean hasTitleInput = false;//发票抬头输入状态，默认无
    public boolean hasPendingAction = false;

    /**
     * Filled only by loadCompanyInfo, which appends to it; passed whole to the picker screen and
     * indexed by selectedPosition.
     */
    public List<ReceiptCompanyInforResponse.ReceiptCompanyInfor> companyList = new ArrayList<>();
    /**
     * Starts at 0, so the first company is used until the picker returns another index; it is kept
     * when the user switches to personal and back.
     */
    public int selectedPosition = 0;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        totalMoney =  extras.getString("total_money");
        payNum =extras.getString("pay_num_list");
        Logger.log("待开票记录，待开票总金额",payNum+","+totalMoney);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_receipt_make;
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public CharSequence getTopTitle() {
        return "发票信息";
    }


    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        setRefreshLayoutEnable(false);

        amountText = findViewById(R.id.receipt_amount_tv);
        titleLayout = findViewById(R.id.receipt_title_ll);
        typeText = findViewById(R.id.receipt_type_tv);
        titleEdit = findViewById(R.id.receipt_title_et);
        typeGroup = findViewById(R.id.type_rg);
        privateRadio = findViewById(R.id.private_rg);
        companyRadio = findViewById(R.id.company_rg);
        moreIcon = findViewById(R.id.more_iv);
        emailEdit = findViewById(R.id.receipt_email_et);
        bottomTipsText = findViewById(R.id.bottom_tips_tv);

        // initToolbar must run before initListeners and before any text change, because both title
        // watchers call updateSubmitButton, which dereferences titleToolbar.
        initToolbar();
        initListeners();
        // Both requests run asynchronously, so companyList may still be empty when the user first
        // taps the company option.
        loadRelativeRecords();
        loadCompanyInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the readyGoForResult call in the company branch of the radio
        // listener; the picker returns the chosen index as "select_position". A failed cast or
        // lookup is caught and printed, leaving the previous title in place.
        if(requestCode ==2 && resultCode == RESULT_OK){
            try{
                selectedPosition = (Integer) data.getSerializableExtra("select_position");
                if(companyList.size()>0){
                    titleEdit.setText(companyList.get(selectedPosition).custcreName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /** 初始化头部信息 */
    private void initToolbar() {
        titleToolbar = ToolbarHelper.createOneTextToolbar(mToolbar,mCollapsingToolbarLayout);
        // Tapping submit only validates and opens the confirmation dialog; the network call is
        // made from that dialog's confirm button.
        titleToolbar.setRightText("提交", v -> {
            if (isInputValid()) showConfirmDialog();
        });
        // The item starts disabled because hasTitleInput is false until text reaches the title
        // field.
        updateSubmitButton();
    }

    private void initListeners(){

        titleEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("发票抬头，输入结束执行该方法","输入结束："+s.toString());
                // This check uses the untrimmed text; isInputValid trims again before anything is
                // submitted.
                if(TextUtils.isEmpty(s.toString())){
                    hasTitleInput = false;
                } else {
                    hasTitleInput = true;
                }
                updateSubmitButton();
            }
        });


        emailEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("邮箱，输入结束执行该方法","输入结束："+s.toString());
                // updateSubmitButton depends only on hasTitleInput, so an email change just
                // re-applies the current title-based state.
                updateSubmitButton();
            }
        });

        // Set once here; typeText shows the name for the initial custcreType of 1 and is not
        // changed by the radio group.
        amountText.setText(getString(R.string.currency_symbol_yuan) + totalMoney);
        typeText.setText(ReceiptUtils.getInvoiceKindName(custcreType));

        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Shaker.Companion.vibrate(ReceiptMakeActivity.this,0);
                // Personal mode turns the title back into a free text field: the picker listeners
                // are removed, the text is cleared and focus moves to it.
                if(checkedId == R.id.private_rg){
                    moreIcon.setVisibility(View.GONE);
                    titleLayout.setOnClickListener(null);
                    titleEdit.setEnabled(true);
                    titleEdit.setText("");
                    titleEdit.setOnClickListener(null);
                    titleEdit.setFocusableInTouchMode(true);
                    titleEdit.requestFocus();
                    custcreType = 1;
                }else {
                    // Company mode makes the title field unfocusable, so tapping either the field
                    // or its row opens the picker; when no companies are loaded a toast is shown
                    // instead.
                    moreIcon.setVisibility(View.VISIBLE);
                    View.OnClickListener ocl = v -> {
                        if(companyList.size()>0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("company_list", (Serializable) companyList);
                            readyGoForResult(ReceiptCompanySelectActivity.class, 2, bundle);
                        }else {
                            ToastUtils.getInstance().show("若要新增企业类型发票抬头信息，请咨询小区物业中心");
                        }
                    };
                    titleLayout.setOnClickListener(ocl);
                    titleEdit.setFocusable(false);
                    // The name comes from the last picked index; for example, after picking index
                    // 3, switching to personal and back shows company 3's name again.
                    if(companyList.size()>0){
                        titleEdit.setText(companyList.get(selectedPosition).custcreName);
                    }else {
                        titleEdit.setText("");
                    }
                    titleEdit.setEnabled(true);
                    titleEdit.setOnClickListener(ocl);

                    custcreType = 2;
                }
            }
        });
    }

    /**
     * 更新提交按钮状态，依据发票抬头是否有输入
     */
    private void updateSubmitButton() {
        // Item 0 is toggled purely from hasTitleInput; the email field never disables it.
        titleToolbar.setItemEnabled(0, hasTitleInput);
    }


    /**
     * Empty email is allowed. A non-empty email must pass StrUtil.isEmail, otherwise a toast is shown
     * and submission is blocked. An empty title returns false with no message.
     */
    public final boolean isInputValid() {
        // 验证抬头名称
        String receiptTitle  = titleEdit.getText().toString().trim();
        // A title of only spaces trims to empty and is rejected without a message.
        if (TextUtils.isEmpty(receiptTitle)) {
          return false;
        }
        if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
            return false;
        }
        // 验证邮箱格式
        if(!TextUtils.isEmpty(emailEdit.getText())){
            String email = emailEdit.getText().toString().trim();
            if( !StrUtil.isEmail(email)){
                ToastUtils.getInstance().show("邮箱格式错误");
                return false;
            }
        }
        return true;
    }


    public final void goToSuccessPage(String invoiceAppNum,String custcreEmail,String custcreName) {
        // Carries the submitted amount, application number, email, title type and title name to
        // ReceiptMakeSuccessAct.
        Bundle bundle = new Bundle();
        bundle.putString("total_money",totalMoney);
        bundle.putString("invoice_app_num", invoiceAppNum);
        bundle.putString("custcre_email", custcreEmail);
        bundle.putInt("custcre_type",custcreType);
        bundle.putString("custcre_name",custcreName);
        readyGoThenKill(ReceiptMakeSuccessAct.class, bundle);
    }

    /** 检查关联账单与当前开票总金额是否一致，金额不等时返回true */
    public final boolean isRelatedAmountMismatch(List<ReceiptRelativeRecordResponse.ReceiptRelativeRecord> relativeRecordList) {
        int relatedAmountTotal = 0;
        boolean hasAdjust = false;
        // A null or empty list returns false, so no adjustment notice is shown.
        if (relativeRecordList == null
                || relativeRecordList.size() <= 0) return hasAdjust;
        // Each record's totalAmt is parsed as an int and summed; an entry that does not parse is
        // skipped and adds nothing.
        for (ReceiptRelativeRecordResponse.ReceiptRelativeRecord relativeRecordItem : relativeRecordList) {
            try {
                relatedAmountTotal = relatedAmountTotal + Integer.parseInt(relativeRecordItem.totalAmt);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        try {
            Logger.log("关联账单总数",relatedAmountTotal+"");
            Logger.logArgs("传递账单总数",Float.parseFloat(totalMoney)*100);
            // Example: totalMoney "12.5" gives 1250.0; records "500" and "750" sum to 1250, giving
            // false, while "500" alone gives true. If totalMoney does not parse, the result stays
            // false.
            hasAdjust = relatedAmountTotal != (Float.parseFloat(totalMoney)*100);
        } catch (NumberFormatException ifE) {
            ifE.printStackTrace();
        }
        return hasAdjust;
    }



    /** 调取关联账单记录 */
    public final void loadRelativeRecords() {
        ReceiptApiService apiService = HttpManager.getInstance().create(ReceiptApiService.class);
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("pay_num", payNum);
        mRxManager.add(apiService.postReceiptRelativeRecord(parmas), new RxSubscriber<HttpResultNew<ReceiptRelativeRecordResponse>>() {

            @Override
            public void onSuccess(HttpResultNew<ReceiptRelativeRecordResponse> t) {
                    // This dereferences t.getData() without a null check.
                    hasAdjustment = isRelatedAmountMismatch(t.getData().relativeRecordList);
            }

            @Override
            public void onFail(Throwable ex) {}

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after onSuccess has set hasAdjustment; if onSuccess did not run, the flag
                // keeps its previous value of false.
                if(hasAdjustment){
                    showNormalView("开票过程中存在账单退款与调整，请以最终开票金额为准");
                }
            }
        });
    }


    /** 获取企业抬头信息列表 */
    public final void loadCompanyInfo(){
        ReceiptApiService apiService = HttpManager.getInstance().create(ReceiptApiService.class);
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("page", 1);
        // Only the first page of at most 20 companies is requested, so the picker offers no more
        // than 20 titles.
        parmas.put("page_size", 20);
        mRxManager.add(apiService.postReceiptCompanyInfor(parmas), new RxSubscriber<HttpResultNew<ReceiptCompanyInforResponse>>(this) {

            @Override
            public void onSuccess(HttpResultNew<ReceiptCompanyInforResponse> t) {
                if(t.getData()!=null && t.getData().custcreList!=null){
                    companyList.addAll(t.getData().custcreList);
                }

            }

            @Override
            public void onFail(Throwable ex) {}

            @Override
            public void onComplete() {
                super.onComplete();
                // With no companies the company option is disabled and the bottom tip is shown;
                // otherwise the option is enabled and the tip hidden.
                if(companyList.size() == 0){
                    companyRadio.setEnabled(false);
                    bottomTipsText.setVisibility(View.VISIBLE);
                }else {
                    companyRadio.setEnabled(true);
                    bottomTipsText.setVisibility(View.GONE);
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }


    /** 提交发票申请 */
    public final void postReceipt() {
        ReceiptApiService apiService = HttpManager.getInstance().create(ReceiptApiService.class);
        // Both values are captured before the request; they feed the request and, later, the
        // success page.
        String receiptEmail = emailEdit.getText().toString().trim();
        String receiptTitle = titleEdit.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("custcre_type", custcreType);
        params.put("custcre_name", receiptTitle);
        params.put("pay_num", payNum);
        params.put("custcre_email", receiptEmail);
        // In company mode an empty list stops the request with a toast. Otherwise "custcre_name"
        // is overwritten with the selected company's name and its code, address, phone and bank
        // details are added.
        if(custcreType == 2){
            if (companyList.size()<=0){
                ToastUtils.getInstance().show("若要增加企业抬头信息，请咨询小区物业中心。或者将发票类型改为：个人");
                return;
            }
            ReceiptCompanyInforResponse.ReceiptCompanyInfor itemCompany = companyList.get(selectedPosition);
            params.put("custcre_name", itemCompany.custcreName);
            params.put("custcre_code", itemCompany.custcreCode);
            params.put("custcre_address", itemCompany.custcreAddress);
            params.put("custcre_phone", itemCompany.custcrePhone);
            params.put("custcre_bank", itemCompany.custcreBank);
            params.put("custcre_bank_account", itemCompany.custcreBankAccount);
        }
        mRxManager.add(apiService.postReceiptMake(params), new RxSubscriber<HttpResultNew<ReceiptApplyResponse>>(this) {
            @Override
            public void onSuccess(HttpResultNew<ReceiptApplyResponse> t) {
                if(t.getData() != null){
                    String invoiceAppNum = t.getData().getInvoice_app_num();
                    // Navigation happens only when an application number comes back; the event is
                    // posted on the default EventBus before moving to the success page.
                    if(!TextUtils.isEmpty(invoiceAppNum)){
                        //发票申请成功后，发送通知
                        ReceiptMakeSuccessEvent event = new ReceiptMakeSuccessEvent(invoiceAppNum);
                        EventBus.getDefault().post(event);
                        // 跳转到成功页面
                        goToSuccessPage(invoiceAppNum, receiptEmail, receiptTitle);
                    }
                }
            }

            @Override
            public void onFail(Throwable ex) { }

            @Override
            public boolean isHandleError(Throwable e) {
                // API error code 301 opens the record dialog and returns false; every other error
                // goes to the base handling.
                if(RxHandleException.getApiErrorCode(e) == 301){
                    showRecordDialog();
                    return false;
                }else {
                    return super.isHandleError(e);
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    /** 弹出确认提交发票对话框 */
    public final void showConfirmDialog() {
        // The confirm button calls postReceipt and then dismisses; the cancel button only
        // dismisses.
        VkDialogHelper.showMessageDialogWithAccent(
                this,
                "是否确认提交？",
                null,
                getResources().getString(R.string.sure),
                getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    postReceipt();
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                }
        );
    }

    /**
     * Shown only for API error code 301; its confirm button leaves for ReceiptRecordListActivity.
     */
    public final void showRecordDialog() {
        VkDialogHelper.showMessageDialogWithAccent(
                this,
                "提醒",
                "部分发票内容已被房屋其他用户开具，请重选开票",
                getResources().getString(R.string.sure_goto_receipt_record_list),
                getResources().getString(R.string.cancel),
                (dialog, which) -> {
                    readyGoThenKill(ReceiptRecordListActivity.class);
                    dialog.dismiss();
                },
                (dialog, which) -> {
                    dialog.dismiss();
                }
        );
    }

}
