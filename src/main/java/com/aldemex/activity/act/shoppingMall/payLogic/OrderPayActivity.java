/*
 * Lets the user pay an order with a bound card. It shows the order price and payee, fetches the
 * cards for that amount and preselects the first one. Tapping the card row opens
 * PayCardSelectActivity with the list, and a choice returned under request code 1120 replaces the
 * selected card's number, sign id, label and balance. Paying compares the balance with the price
 * and, when it is enough, passes the sign id, pay type and order id to FuCardCaptchaActivity and
 * closes this screen.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPayActivity extends BaseToolbarActivity {
    @BindView(R.id.pay_to_company_tv)
    TextView mPayToCompanyTv;
    @BindView(R.id.pay_money_tv)
    TextView mPayMoneyTv;
    @BindView(R.id.card_num_tv)
    TextView mCardNumTv;
    @BindView(R.id.arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.go_select_card_rl)
    RelativeLayout mGoSelectCardIv;
    @BindView(R.id.card_owner_tv)
    TextView mCardOwnerTv;
    @BindView(R.id.dismiss_arrow_iv)
    ImageView mDismissArrowIv;
    @BindView(R.id.card_owner_ll)
    LinearLayout mPayCardOwnerLl;
    @BindView(R.id.pay_now_btn)
    Button mPayNowBtn;
    /**
     * State of the chosen card, shared by showCards, onActivityResult and payRightNow. cardSignId
     * stays empty until a card is loaded or picked, and payRightNow tests exactly that.
     */
    List<GetFuCardsResponse.Result> fuCards = new ArrayList<>();
    String cardNo = "";
    String cardSignId = "";
    /**
     * Balance of the chosen card as a yuan string. It is null until showCards or a selection
     * result sets it.
     */
    private String fuCardBalance;
    String orderPrice = "";
    String orderId = "";
    String payTitle = "";

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // getBundleExtras has already run by this point, so the price and title come from the intent.
        if (!TextUtils.isEmpty(orderPrice)) {
            // The price string is inserted into the currency_symbol format resource.
            mPayMoneyTv.setText(getString(R.string.currency_symbol, orderPrice));
        }

        if (!TextUtils.isEmpty(payTitle)) {
            mPayToCompanyTv.setText(payTitle);
        }

        loadCards(orderPrice);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Price and order id keep their empty defaults when their keys are absent. A missing
        // pay_title becomes null, which the TextUtils.isEmpty check treats the same as empty.
        if (extras.containsKey("order_pirce")) {
            orderPrice = extras.getString("order_pirce");
        }
        if (extras.containsKey("order_id")) {
            orderId = extras.getString("order_id");
        }
        payTitle = extras.getString("pay_title");
    }

    private void loadCards(String orderPrice) {
        CommonApiService mService = HttpManager.getInstance().create(CommonApiService.class);
        // The price is converted with DigitalUtil.toCents before the query, and getLoadType
        // returns 1 for this request.
        mRxManager.subscribe(mService.loadFucard(DigitalUtil.toCents(orderPrice)), new RxSubscriber(this) {
            @Override
            public void onSuccess(Object object) {
                HttpResult<List<GetFuCardsResponse.Result>> response = (HttpResult) object;
                handleCards(response);
            }

            protected void handleCards(HttpResult<List<GetFuCardsResponse.Result>> response) {
                showCards(response.getData());
            }

            @Override
            public void onFail(Throwable e) {
                // A failed lookup shows the same message as an empty result, and cardSignId stays
                // empty.
                mCardNumTv.setText("暂未查询到绑定的福卡");
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }


    private void showCards(List<GetFuCardsResponse.Result> result) {
        // With no cards, only the message is shown, so payRightNow later asks the user to pick or
        // bind a card.
        if (result == null || result.isEmpty()) {
            mCardNumTv.setText("暂未查询到绑定的福卡");
            return;
        }
        // The first card becomes the default choice. Its balance goes through toYuanFromString so
        // it is in the same unit as orderPrice, which loadCards itself converts to cents.
        fuCards = result;
        cardNo = result.get(0).getCard_no();
        cardSignId = result.get(0).getCard_sign_id();
        fuCardBalance = DigitalUtil.toYuanFromString(result.get(0).getCard_balance());

        String cardLabel = buildCardLabel(result.get(0));

        mCardNumTv.setText(cardLabel);
    }

    /**
     * Only a 16-character number gets its tail: substring(12, 16) takes characters 13 to 16, so
     * "…1234" adds "  (1234)  ". Other lengths show the type name alone. Type 2 uses gift_card and
     * any other type uses unit_card.
     */
    private String buildCardLabel(GetFuCardsResponse.Result result) {
        String cardNo = result.getCard_no();
        String lastString = "";
        if (cardNo.length() == 16) {
            lastString = "  (" + cardNo.substring(12, 16) + ")  ";
        }
        if(result.getCard_type()==2){
            return getString(R.string.gift_card)+lastString;
        }else{
            return getString(R.string.unit_card)+lastString;
        }
    }

    @OnClick(R.id.go_select_card_rl)
    void gotoSelectPayCard() {
        // The current cardNo goes under "data", and the whole card list is cast to Serializable
        // for the bundle. 1120 is the request code that onActivityResult checks.
        Intent intent = new Intent(OrderPayActivity.this, PayCardSelectActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("data", cardNo);
        mBundle.putSerializable("my_fucard", (Serializable) fuCards);

        intent.putExtras(mBundle);
        startActivityForResult(intent, 1120);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying fucard_Id is applied. The label text and remaining balance come
        // back ready-made from the selector, so buildCardLabel is not used here.
        if (requestCode == 1120 && resultCode == RESULT_OK && data != null && data.hasExtra("fucard_Id")) {
            cardNo = data.getStringExtra("fucard_Id");
            cardSignId = data.getStringExtra("fucard_sign_id");
            String selectString = data.getStringExtra("card_type_number");
            fuCardBalance = data.getStringExtra("remain_money");
            mCardNumTv.setText(selectString);
        }
    }

    @OnClick(R.id.pay_now_btn)
    void payRightNow() {
        if (!TextUtils.isEmpty(cardSignId)) {
            // Rejects payment when no price is known or the balance is below the price. For
            // example, balance "50.00" against price "68.00" compares as negative and shows the
            // toast, while equal amounts pass.
            if (TextUtils.isEmpty(orderPrice) || DigitalUtil.parseDecimal(fuCardBalance).compareTo(DigitalUtil.parseDecimal(orderPrice)) < 0) {
                showToast("当前卡余额不足");
                return;
            }

            Intent intent = new Intent(OrderPayActivity.this, FuCardCaptchaActivity.class);
            intent.putExtra("fucard_sign_id", cardSignId);
            // The pay type is forwarded from this screen's own intent, defaulting to 0.
            intent.putExtra("fucard_pay_type", getIntent().getIntExtra("fucard_pay_type", 0));
            intent.putExtra("order_id", orderId);
            startActivity(intent);
            // Closing here means the back stack returns past this screen once the captcha screen
            // is left.
            finish();

        } else {
            showToast("请选择或者绑定一张一卡通");
        }
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.pay_order);
    }

}
