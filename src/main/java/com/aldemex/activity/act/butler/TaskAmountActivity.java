/*
 * Lets the user enter a repair payment amount for a task, confirm it in a dialog, create an order
 * on the server and pass the returned order id to the payment screen. A payment result that
 * reports success then opens TaskPaySuccessActivity and closes this screen. The task number and
 * comment-button flag come in as intent extras and are passed on unchanged to the success screen.
 * The pay button is enabled only while the typed text is a valid amount below 100000, and this is
 * checked again after every edit. The amount field is read again at each step, so the dialog, the
 * order request and the success screen all use whatever text the field holds at that moment.
 */
package com.aldemex.activity.act.butler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.ButlerApiService;
import com.aldemex.activity.common.rx.RxSubscriber;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.MoneyUtils;
import com.aldemex.activity.widget.view.AmountInputFilter;
import com.aldemex.activity.widget.view.DialogUtils;
import com.aldemex.libvanke.api.ServiceFactory;
import com.aldemex.libvanke.net.ApiResponse2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class TaskAmountActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.info_tv)
    TextView mInfoTv;
    @BindView(R.id.count_edit)
    EditText mCountEdit;
    @BindView(R.id.pay_btn)
    Button mPayBtn;
    /**
     * Filled from the intent extras in getBundleExtras and forwarded unchanged to
     * TaskPaySuccessActivity.
     */
    String taskNo;
    boolean hasCommentButton;

    /**
     * The extra keys "task_no" and "has_comment_button" must match the keys read in
     * getBundleExtras, or the screen gets a null task number and a false flag.
     */
    public static void start(Context context, String task_no, boolean hasCommentButton) {
        Intent intent = new Intent(context, TaskAmountActivity.class);
        intent.putExtra("task_no", task_no);
        intent.putExtra("has_comment_button", hasCommentButton);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents() {
        SpannableString span = new SpannableString("输入维修金额");
        span.setSpan(new StyleSpan(Typeface.NORMAL), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCountEdit.setHint(span);

        // setFilters replaces every filter the field already had, including one created from a
        // maxLength layout attribute, so this single filter alone controls what can be typed.
        mCountEdit.setFilters(new InputFilter[]{new AmountInputFilter()});

        mCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each change, deletions included, so the button's enabled state always
                // follows the current text.
                updatePayButton();
            }
        });

        mCountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // INVISIBLE rather than GONE keeps the info text's space reserved, so the layout
                // does not shift when focus moves.
                mInfoTv.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * All three checks must pass: the text is non-empty, MoneyUtils accepts it, and it is strictly
     * below 100000. For example, "99999.99" compares as -1 and is allowed, while "100000" compares
     * as 0 and disables the button.
     */
    private void updatePayButton() {
        String input = mCountEdit.getText().toString();
        boolean canPlay = MoneyUtils.toBigDecimal(input).compareTo(BigDecimal.valueOf(100000)) < 0;
        mPayBtn.setEnabled(!TextUtils.isEmpty(input) && MoneyUtils.isValidAmount(input) && canPlay);
    }

    @Override
    public CharSequence getTopTitle() {
        return "";
    }

    @Override
    protected int getChildContentViewLayoutID() {
        return R.layout.activity_task_amount;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // These keys match the ones written by start; a missing flag reads as false.
        taskNo = extras.getString("task_no");
        hasCommentButton = extras.getBoolean("has_comment_button");
    }

    /**
     * Only the confirm action goes on to createOrder, and cancelling does nothing. The dialog
     * message includes the amount text exactly as typed.
     */
    @OnClick(R.id.pay_btn)
    public void onPayBtnClick() {
        DialogUtils.show(this, "维修支付", "你即将为本次维修支付" + mCountEdit.getText().toString() + "元", 8, "确认支付", "取消", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onConfirm(String pwd) {
                createOrder();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Opens the success screen directly, with no order and no payment, passing the current field
     * text as the fee, then closes this screen.
     */
    @OnClick(R.id.commentButton)
    public void onCommentButtonClick() {
        TaskPaySuccessActivity.start(this, mCountEdit.getText().toString(), taskNo, hasCommentButton);
        finish();
    }

    /**
     * Sends the task number, the code of the user's main house and the amount formatted by
     * MoneyUtils. It assumes UserModel has a main house, because its code is read without a check.
     */
    private void createOrder() {
        ButlerApiService apiService = ServiceFactory.getInstance().create(ButlerApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("task_no", taskNo);
        map.put("house_code", UserModel.getInstance().getMainHouse().getCode());
        map.put("amount", MoneyUtils.formatAmount(mCountEdit.getText().toString()));

        mRxManager.subscribe(apiService.createTaskOrder(map), new RxSubscriber<ApiResponse2<JsonObject>>(this) {
            @Override
            public void onSuccess(ApiResponse2<JsonObject> data) {
                handleOrder(data);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable throwable) {

            }

            // Opens PayActivity only when the response has a JSON body and a non-empty order_id.
            // The order id goes in a bundle under "extra", and the field text is passed along as
            // the amount.
            protected void handleOrder(ApiResponse2<JsonObject> data) {
                JsonObject json = data.getData();
                if (json != null) {
                    String orderId = json.get("order_id").getAsString();
                    if (!TextUtils.isEmpty(orderId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra", orderId);
                        PayActivity.start(TaskAmountActivity.this, mCountEdit.getText().toString(), 6, bundle);
                    }
                }
            }
        });

    }

    /**
     * Opens the success screen only when the result is RESULT_OK, the request code is 1001 and a
     * result intent is present. Because getIntExtra defaults to 0, an intent with no "data" extra
     * is also treated as a success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (data != null) {
                // a result of 0 means the payment went through
                int result = data.getIntExtra("data", 0);
                if (result == 0) {
                    TaskPaySuccessActivity.start(this, mCountEdit.getText().toString(), taskNo, hasCommentButton);
                    finish();
                }
            }
        }
    }

    /**
     * This hook and the four below report the activity's class name to the tracing agent. onCreate
     * calls super first, and the others report before calling super.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
