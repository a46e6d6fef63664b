/*
 * Lets the user choose how to pay an order. It reads the order amount, id and creation time from
 * the starting Intent, shows the amount, and asks the server for the available pay modes (request
 * 1039). The reply fills payModes, which PayModeAdapter lists with a divider row at position 1.
 * Tapping a row, or one of the two fixed layouts, moves the user on: "wechat" and "yufu_bankcard"
 * go to WXPayEntryActivity through startPay, "yufu_fucard" goes to OrderPayActivity, and in each
 * case this screen finishes.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.response.PayModesResponse;
import com.aldemex.activity.module.shoppingMall.payLogic.OrderPayActivity;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.activity.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款去网络请求可用的支付方式，然后决定去到哪一种支付方式
 */

public class PayModeActivity extends BaseActivity implements View.OnClickListener {

    public ListView payModeList;
    public PayModeAdapter payModeAdapter;
    /**
     * Shared by reference with each PayModeAdapter and refilled in place by onHttpSuc.
     */
    private List<String> payModes;

    public String orderMoney;
    public String orderId;
    /**
     * Stays 0 if the starting Intent carries no creation time; startPay passes it on unchanged.
     */
    private long orderCreatedTime = 0;

    public TextView orderMoneyView;

    public RelativeLayout wechatPayLayout;
    public RelativeLayout bankCardPayLayout;

    public String fromActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_mode);
        initView();
        initData();
    }

    private void initView() {
        setRightBtnText("");
        setTitle(getResources().getString(R.string.pay_mode));
        orderMoneyView = (TextView) findViewById(R.id.tvOrderMoney);
        payModeList = (ListView) findViewById(R.id.lvAllPayMode);
        wechatPayLayout = (RelativeLayout) findViewById(R.id.rlWeChatPay);
        bankCardPayLayout = (RelativeLayout) findViewById(R.id.rlBankCardPay);
        payModes = new ArrayList<>();

        // These two fixed rows call startPay directly through onClick, independent of the list the
        // server returns.
        wechatPayLayout.setOnClickListener(this);
        bankCardPayLayout.setOnClickListener(this);
    }

    private void initData() {
        // The Intent is read before the request goes out, so the amount is on screen while the
        // modes load.
        readIntent();
        requestPayModes();
    }

    /**
     * 读意图，初始化界面。
     */
    private void readIntent() {
        Intent intent = getIntent();
        // Each extra is read only if present, so a missing one leaves its field at the default:
        // null, or 0 for the time.
        if (intent.hasExtra("now_pay_order_money")) {
            orderMoney = intent.getStringExtra("now_pay_order_money");
        }
        if (intent.hasExtra("from_which_activity")) {
            fromActivity = intent.getStringExtra("from_which_activity");
        }
        if (intent.hasExtra("now_orderId")) {
            orderId = intent.getStringExtra("now_orderId");
        }
        if (intent.hasExtra("now_pay_orderid_created_time")) {
            orderCreatedTime = intent.getLongExtra("now_pay_orderid_created_time", 0);
        }

        // Once the extras are removed, a later getIntent() on this activity no longer carries
        // them; the values live on only in the fields.
        intent.removeExtra("now_pay_order_money");
        intent.removeExtra("from_which_activity");
        intent.removeExtra("now_orderId");
        intent.removeExtra("now_pay_orderid_created_time");

        showOrderMoney();
    }

    /**
     * 显示订单金额
     */
    private void showOrderMoney() {
        // With no amount in the Intent, the amount view keeps the text from its layout.
        if (orderMoney != null) {
            String showOrderMoney = getResources().getString(R.string.order_money, orderMoney);
            orderMoneyView.setText(showOrderMoney);
        }
    }

    /**
     * 获取支付方式
     */
    private void requestPayModes() {
        loadingView.show();
        ApiRequest payModesRequest = new ApiRequest() {
            @Override
            public void onInitApi() {
                api = "api/fenvotra/users/me/pay_method";
            }
        };
        payModesRequest.addHeader("Authorization", getHeaderToken());
        // onHttpSuc and onHttpFail switch on 1039 to recognise this reply.
        payModesRequest.setRequestId(1039);
        HttpCallback httpCallback = new HttpCallback(this, PayModesResponse.class);
        HttpManager.getInstance().request(this, payModesRequest, httpCallback);
    }

    private void onPayModesLoadFailed() {
    }

    /**
     * 经网络异步请求后可用的支付方式适配器
     */
    public class PayModeAdapter extends BaseAdapter {

        private List<String> payModes;

        public PayModeAdapter(List<String> payModes) {
            this.payModes = payModes;
        }

        @Override
        public int getCount() {
            // There is one extra row when modes exist, so n modes give n + 1 rows with the divider
            // at position 1. For example, ["wechat","yufu_bankcard"] gives 3 rows: 0 wechat, 1
            // divider, 2 yufu_bankcard. No modes gives no rows, not even the divider.
            return payModes.isEmpty() ? 0 : payModes.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Two view types keep recycled divider views apart from mode rows, so a convertView
            // passed in for a mode row carries a PayModeViewHolder tag.
            return position == 1 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PayModeViewHolder viewHolder = null;
            if (convertView == null) {

                viewHolder = new PayModeViewHolder();
                // The divider row gets no holder tag; only mode rows have their holder filled and
                // attached.
                if (position == 1) {
                    convertView = LayoutInflater.from(PayModeActivity.this).inflate(R.layout.item_dividing_bar_16dp, null);
                } else {
                    convertView = LayoutInflater.from(PayModeActivity.this).inflate(R.layout.item_pay_mode, null);
                    viewHolder.icon = (ImageView) convertView.findViewById(R.id.ivPayModeIcon);
                    viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvPayModeName);
                    convertView.setTag(viewHolder);
                }

            } else if (position != 1) {
                viewHolder = (PayModeViewHolder) convertView.getTag();
            }
            if (position != 1) {
                String  payMode = "";
                // Position 0 maps to payModes[0], and positions from 2 up map to payModes[position
                // - 1], skipping the divider.
                if (position != 0){
                    payMode = payModes.get(position - 1);
                }else {
                    payMode = payModes.get(position);
                }
                // Mode strings other than these three fall through without setting any text or
                // icon.
                switch (payMode) {
                    case "wechat":
                        viewHolder.nameView.setText("微信支付");
                        viewHolder.icon.setImageResource(R.mipmap.pay_icon_wechat);
                        break;
                    case "yufu_bankcard":
                        viewHolder.nameView.setText("银联卡支付");
                        viewHolder.icon.setImageResource(R.mipmap.pay_icon_bankcard);
                        break;
                    case "yufu_fucard":
                        viewHolder.nameView.setText("一卡通支付");
                        viewHolder.icon.setImageResource(R.mipmap.pay_icon_card);
                        break;
                }
                // A new listener is set on every getView call so that it captures this call's
                // position, and the click maps that position back to a mode the same way as above.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String payMode = "";
                            if (position != 1) {
                                if (position !=0 ){
                                    payMode = payModes.get(position - 1);
                                }else{
                                    payMode = payModes.get(position);
                                }
                                switch (payMode) {
                                    case "wechat":
                                        startPay("wechat");
                                        break;
                                    case "yufu_bankcard":
                                        startPay("yufu_bankcard");
                                        break;
                                    // "yufu_fucard" skips WXPayEntryActivity and goes to the order
                                    // payment screen instead.
                                    case "yufu_fucard":
                                        startOrderPay(payMode);
                                        break;
                                }
                            }
                    }

                    /**
                     * 选择了结算方式后，就直接开始编辑订单付款
                     * @param payMode 支付方式
                     */
                    private void startOrderPay(String payMode) {
                        // Passes the amount under "order_pirce" and the id under "order_id",
                        // records this mode as the last one used, and finishes so that back does
                        // not return here.
                        Intent intent = new Intent(PayModeActivity.this, OrderPayActivity.class);
                        intent.putExtra("order_pirce", orderMoney);
                        intent.putExtra("order_id", orderId);
                        sharedPreferenceDao.setLastPayMode(payMode);
                        LogUtils.log("最近使用的支付方式为", sharedPreferenceDao.getLastPayMode());
                        startActivity(intent);
                        PayModeActivity.this.finish();
                    }
                });
            }

            return convertView;

        }

        class PayModeViewHolder {

            ImageView icon;
            TextView nameView;

        }
    }

    /**
     * 开始支付
     * @param payMode：支付方式
     */
    private void startPay(String payMode) {

        // Every branch opens WXPayEntryActivity with this class's TAG as the caller, the order id,
        // the pay mode and the creation time. Only "wechat" and "yufu_bankcard" are saved as the
        // last used mode; "yufu_fucard" is passed on but not saved.
        Intent intent = new Intent(PayModeActivity.this, WXPayEntryActivity.class);
        intent.putExtra("from_which_activity", TAG);
        intent.putExtra("now_orderId", orderId);
        switch (payMode) {
            case "wechat":
                intent.putExtra("pay_mode", "wechat");
                sharedPreferenceDao.setLastPayMode(payMode);
                LogUtils.log("最近使用的支付方式为", sharedPreferenceDao.getLastPayMode());
                break;
            case "yufu_bankcard":
                intent.putExtra("pay_mode", "yufu_bankcard");
                sharedPreferenceDao.setLastPayMode(payMode);
                LogUtils.log("最近使用的支付方式为", sharedPreferenceDao.getLastPayMode());
                break;
            case "yufu_fucard":
                intent.putExtra("pay_mode", "yufu_fucard");
                break;
        }
        intent.putExtra("now_pay_orderid_created_time", orderCreatedTime);
        startActivity(intent);
        // Finishing removes this screen from the back stack once payment starts.
        this.finish();
    }

    @Override
    public void onHttpFail(int netCode, int requestCode, String errorMsg) {
        super.onHttpFail(netCode, requestCode, errorMsg);
        switch (requestCode) {
            case 1039:
                onPayModesLoadFailed();
                break;
        }
    }

    @Override
    public void onHttpSuc(int netCode, int requestCode, Object response) {
        super.onHttpSuc(netCode, requestCode, response);
        switch (requestCode) {
            case 1039:
                PayModesResponse payModesResponse = (PayModesResponse) response;
                if (payModesResponse != null) {
                    try {
                        if (payModesResponse.getResult() != null) {
                            payModes.clear();
                            // On the production server an empty list shows a toast and returns
                            // before any adapter is built, so the list stays empty. On the test
                            // server any list, even an empty one, is shown as returned.
                            if (!MyApp.getInstance().isTestServer()) {
                                List<String> modes = payModesResponse.getResult();
                                if (modes.size() == 0) {
                                    ToastUtils.show(this, "暂时没有支付方式");
                                    return;
                                } else {
                                    payModes.addAll(modes);
                                }
                            } else {
                                payModes.addAll(payModesResponse.getResult());
                            }
                            // Each successful reply builds a new adapter on the same payModes list
                            // and sets it on the ListView.
                            payModeAdapter = new PayModeAdapter(payModes);
                            payModeList.setAdapter(payModeAdapter);
                            payModeAdapter.notifyDataSetChanged();
                            LogUtils.log("返回支付方式为", payModesResponse.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }


    @Override
    public void onClick(View v) {
        // The fixed layouts lead to the same startPay calls as the matching "wechat" and
        // "yufu_bankcard" list rows.
        switch (v.getId()) {
            case R.id.rlWeChatPay:
                startPay("wechat");
                break;
            case R.id.rlBankCardPay:
                startPay("yufu_bankcard");
                break;
        }
    }
}
