/*
 * Shows the result of a payment using only values passed in the intent: status text from
 * PaymentStateUtil, total, date, method, order number, and one TextView per goods entry. The
 * "state" and "style" extras decide what is visible. State 4 shows the tips and always keeps the
 * detail block, style 0 keeps the completed button, and any other style keeps the back button.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.util.PaymentStateUtil;

public class PaymentResultActivity extends BaseActivity {

	private TextView pay_result;
	private LinearLayout ll_goods, ll_detail;
	private TextView tv_total, tv_date, tv_pay_style, tv_tips, tv_number;
	private ImageButton btn_back, btn_completed;

	/**
	 * Both default to 0 when the extra is missing, which selects the completed-button layout.
	 */
	private int style = 0;
	private int state = 0;

	private String totalPrice;
	private String ctime;
	private String payStyle;
	private String orderNumber;
	private String[] goods;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_result);
		initView();
		initData();
	}

	private void initView() {
		pay_result = (TextView) findViewById(R.id.pay_result);
		ll_goods = (LinearLayout) findViewById(R.id.ll_goods);
		ll_detail = (LinearLayout) findViewById(R.id.ll_detail);
		tv_total = (TextView) findViewById(R.id.tv_total);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_pay_style = (TextView) findViewById(R.id.tv_pay_style);
		tv_tips = (TextView) findViewById(R.id.tv_tips);
		tv_number = (TextView) findViewById(R.id.tv_number);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_completed = (ImageButton) findViewById(R.id.btn_completed);
	}

	private void initData() {
		Intent intent = getIntent();
		style = intent.getIntExtra("style", 0);
		state = intent.getIntExtra("state", 0);
		totalPrice = intent.getStringExtra("totalPrice");
		ctime = intent.getStringExtra("ctime");
		payStyle = intent.getStringExtra("payStyle");
		orderNumber = intent.getStringExtra("orderNumber");
		goods = intent.getStringArrayExtra("goods");

		pay_result.setText(PaymentStateUtil.getStateInfo(state));

		// State 4 is the only state that shows the tips line.
		if (state == 4) {
			tv_tips.setVisibility(View.VISIBLE);
		} else {
			tv_tips.setVisibility(View.GONE);
		}

		tv_total.setText("￥" + totalPrice + "元");
		tv_date.setText(ctime);
		tv_pay_style.setText(payStyle);
		tv_number.setText(orderNumber);

		// The "goods" extra is required, because iterating a null array throws
		// NullPointerException.
		for (String value : goods) {
			TextView tv = new TextView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The margins are 10 pixels above and below, and setTextSize(14) is in scaled pixels.
			lp.setMargins(0, 10, 0, 10);
			tv.setLayoutParams(lp);
			tv.setText(value);
			tv.setTextColor(getResources().getColor(R.color.bill_orange_txt));
			tv.setTextSize(14);
			ll_goods.addView(tv);
		}

		// The details are hidden only when the state is not 4 and the style is 0; every other
		// combination keeps them.
		if ((state != 4) && (style == 0)) {
			ll_detail.setVisibility(View.GONE);
		}

		// Exactly one of the two buttons stays visible; both only finish the screen.
		if (style == 0) {
			btn_back.setVisibility(View.GONE);
		} else {
			btn_completed.setVisibility(View.GONE);
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onCompletedClick(View v) {
		finish();
	}

}
