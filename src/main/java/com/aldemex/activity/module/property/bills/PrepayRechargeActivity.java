/*
 * Lets the user prepay into a ledger, starting from the balance response passed in under "data".
 * The user picks a scheme in PrepaySchemeSelectActivity and types an amount into a filtered field.
 * Once a scheme is picked and the agreement box is ticked, the screen confirms the house and
 * starts PayActivity. Results return through onActivityResult: request code 1 carries the chosen
 * scheme, and request code 1001 with status 0 posts a refresh event, opens the success page and
 * closes this screen. selectedScheme and protocolChecked are the shared state that gates payment.
 */
package com.aldemex.activity.module.property.bills;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.aldemex.activity.R;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.widget.view.CashierInputFilter;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.CommonEvent;
import com.aldemex.activity.model.host.FgWebHost;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.model.response.PayOrderData;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.activity.module.property.model.response.PropertyBillBody;
import com.aldemex.activity.module.property.servicemember.ServicePaySuccessAct;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 账本预存缴费 Activity
 */
@Route(path = "/app/PrepayRechargeActivity")
public class PrepayRechargeActivity extends BaseToolbarActivity {

    /**
     * Filled from the launching extras; if it is null, gotoSchemeSelect does nothing, so no scheme
     * can be chosen.
     */
    public PropertyBalanceResponse balanceData;

    // 选中的方案
    public PropertyBalanceResponse.BalanceListItem selectedScheme;

    public TextView houseTv;
    public TextView amountTv;
    public TextView schemeTv;
    public TextView tipTv;
    public EditText countEdit;
    public Button rechargeBtn;
    public TextView prepayInfoTv;
    public ImageView protocolImg;
    public TextView protocolTv;

    /**
     * Starts unticked on each launch and only toggleProtocolChecked flips it; showConfirmDialog
     * stops while it is false.
     */
    public boolean protocolChecked = false;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "data" extra leaves balanceData null rather than failing here.
        balanceData = (PropertyBalanceResponse) extras.getSerializable("data");
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_prepay_recharge;
    }

    @Override
    public CharSequence getTopTitle() {
        return "账本预存";
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        houseTv = findViewById(R.id.house_tv);
        amountTv = findViewById(R.id.amount_tv);
        schemeTv = findViewById(R.id.scheme_tv);
        tipTv = findViewById(R.id.tip_tv);
        countEdit = findViewById(R.id.count_edit);
        rechargeBtn = findViewById(R.id.recharge_btn);
        prepayInfoTv = findViewById(R.id.prepay_info_tv);
        protocolImg = findViewById(R.id.protocol_img);
        protocolTv = findViewById(R.id.protocol_tv);

        // The button only opens the confirmation flow; its enabled state, set by the amount
        // watcher below, is the only amount check before pay() runs.
        rechargeBtn.setOnClickListener(v -> showConfirmDialog());
        findViewById(R.id.scheme_layout).setOnClickListener((v) -> gotoSchemeSelect());
        protocolImg.setOnClickListener(v -> toggleProtocolChecked());

        // 设置房产地址
        String houseName = "";
        // If there is no main house, the field shows an empty string.
        if (ZZEContext.getInstance().getMainHouse() != null) {
            houseName = ZZEContext.getInstance().getMainHouse().getReadableHouseName();
        }
        houseTv.setText(houseName);

        // 设置金额过滤器
        countEdit.setFilters(new InputFilter[]{new CashierInputFilter()});
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                BigDecimal amount = DigitalUtil.parseDecimalSafe(s.toString());
                // Enabled only for non-empty text of at most 200000 yuan. For example, "200000"
                // enables the button, while "200000.01" disables it and shows the limit tip.
                rechargeBtn.setEnabled(!TextUtils.isEmpty(s) && amount.compareTo(new BigDecimal(200000)) <= 0);
                tipTv.setText(amount.compareTo(new BigDecimal(200000)) > 0 ? "单笔预交款上限为200,000元。" : "");
            }
        });

        // LinkMovementMethod is what lets the ClickableSpan in this text receive taps; the
        // agreement text below needs the same call.
        prepayInfoTv.setMovementMethod(LinkMovementMethod.getInstance());
        prepayInfoTv.setText(buildLimitHintSpan());

        protocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        protocolTv.setText(buildAgreementSpan());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 carries the payment outcome. The "data" int defaults to 0 when absent,
        // so a result without that extra takes the success path.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int status = data.getIntExtra("data", 0);
                UmengManager.onIntentReceived(data);
                if (status == 0) {
                    // 支付成功，发送预存刷新事件
                    EventBus.getDefault().post(new CommonEvent.PrestoreRefreshEvent());
                    // The success page is started before finish(), so it opens as this screen
                    // closes; a non-zero status leaves the user on this screen.
                    gotoPaySuccess(data);
                    finish();
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            selectedScheme = (PropertyBalanceResponse.BalanceListItem) data.getSerializableExtra("data");
            if (selectedScheme != null) {
                // balance is a string of cents, converted to yuan for display.
                amountTv.setText("当前预存账本余额" + DigitalUtil.stringCentsToYuan(selectedScheme.balance) + "元");
                schemeTv.setText(selectedScheme.acct_balance_name);
            }
        }
    }

    /**
     * Normalises the typed amount with formatStringAmount and converts it to cents for
     * total_amount. PayActivity gets the yuan string, payment kind 2 and the bill body as JSON
     * under "extra".
     */
    private void pay() {
        PropertyBillBody billBody = new PropertyBillBody();
        String countStr = DigitalUtil.formatStringAmount(countEdit.getText().toString());
        billBody.total_amount = DigitalUtil.parseToCents(countStr);
        Bundle bundle = new Bundle();
        bundle.putString("extra", JsonUtil.toJson2(billBody));
        PayActivity.startPayActivity(this, countStr, 2, bundle);
    }

    private void gotoPaySuccess(Intent data) {
        // Reads the order back from the result intent; its orderId and transAmt become the prepay
        // JSON handed to the success page.
        PayOrderData payOrderData = NewPayActivity.getPayOrderExtra(data);
        int transAmt = payOrderData.getTransAmt();
        String prepayJson = buildPrepayJson(payOrderData.getOrderId(), transAmt);
        startActivity(ServicePaySuccessAct.createIntent(this, payOrderData, prepayJson));
    }

    public final void gotoSchemeSelect() {
        if (balanceData == null) {
            return;
        }
        // Forwards this screen's own extras, including the balance under "data", with request code
        // 1 so the choice returns through onActivityResult.
        readyGoForResult(PrepaySchemeSelectActivity.class, 1, getIntent().getExtras());
    }

    private void toggleProtocolChecked() {
        protocolChecked = !protocolChecked;
        // The icon swaps between the selected and unchecked drawables to mirror the flag.
        protocolImg.setImageResource(protocolChecked ? R.drawable.ic_selected : R.drawable.ic_re_no_check);
    }

    private void showConfirmDialog() {
        // Checks run in order, scheme first and then the agreement; the house confirmation opens
        // only when both pass.
        if (selectedScheme == null) {
            showToast("请选择预存方案");
            return;
        }
        if (!protocolChecked) {
            ToastUtils.getInstance().showTextWithIcon("请先勾选费用预存协议", 0);
            return;
        }

        // The house name is looked up again at confirm time rather than read from houseTv.
        String housePath = ZZEContext.getInstance().getMainHouse() != null ? ZZEContext.getInstance().getMainHouse().getReadableHouseName() : "";
        DialogUtil.showActionDialog(this,
                "请确认缴费房屋信息",
                housePath,
                "确认",
                "需要帮助",
                new DialogUtil.Callback() {
                    @Override
                    public void onConfirm(String content) {
                        pay();
                    }

                    @Override
                    public void onCancel() {
                        // The cancel action is not a plain dismiss; it routes to the work-order
                        // page for a wrong house number.
                        openHouseNumWrongTask();
                    }
                });
    }

    /**
     * Builds the success-page payload. For example, orderNo "A1" and orderFee 5000 give
     * {"business_type":"services:pay.prepay","relevant":{"business_id":"A1","order_fee":5000}}.
     */
    public final String buildPrepayJson(String orderNo, int orderFee) {
        JsonObject relevant = new JsonObject();
        relevant.addProperty("business_id", orderNo);
        relevant.addProperty("order_fee", orderFee);

        JsonObject body = new JsonObject();
        body.addProperty("business_type", "services:pay.prepay");
        body.add("relevant", relevant);
        return body.toString();
    }

    /**
     * 构建缴费限额提示文案
     */
    public final SpannableString buildLimitHintSpan() {
        String hintText = "缴费限额取决于你所选的支付方式，各支付方式限额 点此查看";
        SpannableString spannable = new SpannableString(hintText);
        // The link covers the last four characters of the text. All three spans use this same
        // range, so the underline, the tap target and the colour line up.
        int linkStart = hintText.length() - 4;
        int linkEnd = hintText.length();
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannable.setSpan(underlineSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping opens a fixed web page through the legacy router.
                RouteDispatch.getInstance().openRouteLegacy(PrepayRechargeActivity.this, "https://pay-service.example/pages/nc.html");
            }
        };
        spannable.setSpan(clickableSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.V4_F1));
        spannable.setSpan(colorSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * 构建预存账本协议文案
     */
    public final SpannableString buildAgreementSpan() {
        String hintText = "同意《费用预存协议》";
        SpannableString spannable = new SpannableString(hintText);
        // Index 3 skips the first three characters, so the span runs from the agreement title
        // through the closing bracket to the end.
        int linkStart = 3;
        int linkEnd = hintText.length();
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannable.setSpan(underlineSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The agreement URL is built at tap time by plain concatenation onto the FgWebHost
                // base, so that base must end with a path separator.
                String hostUrl = HttpApiConfig.getHostUrl(FgWebHost.class);
                hostUrl = hostUrl + "app_support/cost_predeposit_rule";
                RouteDispatch.getInstance().openRouteLegacy(PrepayRechargeActivity.this, hostUrl);
            }
        };
        spannable.setSpan(clickableSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.V4_F1));
        spannable.setSpan(colorSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 打开房号有误时的工单创建页
     */
    public final void openHouseNumWrongTask() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The route gets type 6 and a hint from the string resource, passed as query values with
        // "create_task".
        paramsMap.put("type", String.valueOf(6));
        paramsMap.put("hint", getString(R.string.my_house_num_is_wrong));
        String url = RouteUtil.buildRouteWithQueryMap("create_task", paramsMap);
        RouteDispatch.getInstance().openRouteLegacy(this, url);
    }

}
