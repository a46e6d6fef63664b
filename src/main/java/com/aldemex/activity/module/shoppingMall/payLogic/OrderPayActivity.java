/*
 * Lets the user choose a card and pay an order with it. getBundleExtras sets price, order id and
 * title, which initViewsAndEvents then displays before loading the user's cards for that price.
 * The first card returned becomes the default choice. The card row opens PayCardSelectActivity
 * with the current list, and a RESULT_OK reply replaces the chosen card, label and balance. Pay
 * checks that a card is chosen and that its balance covers the price, then opens
 * FuCardCaptchaActivity with the sign id and closes this screen.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPayActivity extends BaseToolbarActivity {
    public TextView companyView, moneyView, cardNumView, cardOwnerView;
    public ImageView arrowView, dismissArrowView;
    public RelativeLayout selectCardLayout;
    public LinearLayout cardOwnerLayout;
    public Button payButton;

    /**
     * Cards from the last non-empty load, passed to the selection screen as a Serializable.
     */
    public List<GetFuCardsResponse.Result> cards = new ArrayList<>();

    /**
     * balance holds the chosen card's balance in yuan; it stays null until a card is loaded or
     * picked.
     */
    public String cardNo = "", cardSignId = "", balance, orderPrice = "", orderId = "";
    public String payTitle = "";

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_pay_order;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.pay_order);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        companyView = (TextView) findViewById(R.id.pay_to_company_tv);
        moneyView = (TextView) findViewById(R.id.pay_money_tv);
        cardNumView = (TextView) findViewById(R.id.card_num_tv);
        arrowView = (ImageView) findViewById(R.id.arrow_iv);
        selectCardLayout = (RelativeLayout) findViewById(R.id.go_select_card_rl);
        cardOwnerView = (TextView) findViewById(R.id.card_owner_tv);
        dismissArrowView = (ImageView) findViewById(R.id.dismiss_arrow_iv);
        cardOwnerLayout = (LinearLayout) findViewById(R.id.card_owner_ll);
        payButton = (Button) findViewById(R.id.pay_now_btn);

        selectCardLayout.setOnClickListener(v -> openCardSelectPage());

        payButton.setOnClickListener(v -> onPayClicked(v));

        // The price and the title are shown only when getBundleExtras supplied them.
        if (!TextUtils.isEmpty(orderPrice)) {
            moneyView.setText(getString(R.string.currency_symbol, orderPrice));
        }
        if (!TextUtils.isEmpty(payTitle)) {
            companyView.setText(payTitle);
        }

        // The price read from the extras decides which cards the server returns.
        loadCards(orderPrice);

    }

    private void onPayClicked(View v) {

        goToCaptcha();

    }

    public final void openCardSelectPage() {
        Intent intent = new Intent(this, PayCardSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("data", cardNo);
        bundle.putSerializable("my_fucard", (Serializable) cards);
        intent.putExtras(bundle);
        // Request code 1120 is matched in onActivityResult.
        startActivityForResult(intent, 1120);
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    public final void loadCards(String amount) {

        long transAmount = DigitalUtil.parseToCents(amount);

        CommonApiService service = HttpManager.getInstance().create(CommonApiService.class);
        mRxManager.add(service.loadFucard(transAmount), new RxSubscriber<HttpResult<List<GetFuCardsResponse.Result>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<GetFuCardsResponse.Result>> listHttpResult) {
                applyCards(listHttpResult.getData());
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {
                // A failed load shows the same no-card text as an empty result.
                cardNumView.setText("暂未查询到绑定的福卡");
            }
        });
    }

    private void applyCards(List<GetFuCardsResponse.Result> results) {
        if (results == null || results.isEmpty()) {

            cardNumView.setText("暂未查询到绑定的福卡");

        } else {
            // The first card becomes the default, and its balance in cents is converted to yuan so
            // it can be compared with orderPrice.
            cards = results;
            cardNo = results.get(0).getCard_no();
            cardSignId = results.get(0).getCard_sign_id();
            balance = DigitalUtil.stringCentsToYuan(results.get(0).getCard_balance());

            String tip = buildCardLabel(results.get(0));
            cardNumView.setText(tip);
        }
    }

    private String buildCardLabel(GetFuCardsResponse.Result result) {
        String cNumber = result.getCard_no();
        String subStr = "";
        // Only 16-character numbers get a suffix; for example "1234567812345678" gives "  (5678)
        // ", and other lengths get none.
        if (cNumber.length() == 16) {
            subStr = "  (" + cNumber.substring(12, 16) + ")  ";
        }
        String tip = "";
        // Card type 2 uses the gift-card label; any other type uses the unit-card label.
        if (result.getCard_type() == 2) {

            tip = getString(R.string.gift_card) + subStr;

        } else {
            tip = getString(R.string.unit_card) + subStr;
        }
        return tip;
    }

    public final void goToCaptcha() {
        // An empty sign id means no card was loaded or picked.
        if (TextUtils.isEmpty(cardSignId)) {

            showToast("请选择或者绑定一张一卡通");
            return;
        }

        // Compared as decimals; for example, a balance of "50.00" against a price of "58.50" gives
        // a negative result and blocks payment, as does an empty price.
        if (TextUtils.isEmpty(orderPrice) || DigitalUtil.parseDecimalSafe(balance).compareTo(DigitalUtil.parseDecimalSafe(orderPrice)) < 0) {

            showToast("当前卡余额不足");
            return;
        }

        Intent intent = new Intent(this, FuCardCaptchaActivity.class);
        intent.putExtra("fucard_sign_id", cardSignId);
        // The pay type is passed through from this screen's own intent, with 0 when it is absent.
        intent.putExtra("fucard_pay_type", getIntent().getIntExtra("fucard_pay_type", 0));
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        // Finishing here means going back from the captcha screen does not return to this screen.
        finish();
    }

    @Override
    public void getBundleExtras(Bundle extras) {

        // The key is spelled "order_pirce", and the sender must use exactly that spelling.
        if (extras.containsKey("order_pirce")) {

            orderPrice = extras.getString("order_pirce");
        }

        if (extras.containsKey("order_id")) {

            orderId = extras.getString("order_id");
        }

        // Read without a check, so it may be null; the isEmpty check in initViewsAndEvents allows
        // for that.
        payTitle = extras.getString("pay_title");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1120 && resultCode == RESULT_OK) {

            if (data != null) {

                // Only replies that carry "fucard_Id" change the choice; the cards list itself is
                // not updated.
                if (data.hasExtra("fucard_Id")) {
                    cardNo = data.getStringExtra("fucard_Id");
                    cardSignId = data.getStringExtra("fucard_sign_id");
                    // The label built by the selection screen is shown as it is, not rebuilt with
                    // buildCardLabel.
                    String cardLebel = data.getStringExtra("card_type_number");
                    balance = data.getStringExtra("remain_money");
                    cardNumView.setText(cardLebel);
                }
            }
        }
    }
}
