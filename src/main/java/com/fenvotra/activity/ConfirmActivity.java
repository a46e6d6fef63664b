/*
 * Shows an order's goods and total, then runs payment as two server exchanges around an SDK call.
 * onSubmitClick sends the encrypted order number and pay type. The decrypted reply holds the pay
 * info, which the Alipay SDK's pay runs on a worker thread, and its result string posted to
 * mHandler becomes a state via PaymentStateUtil. delPaymentResult then reports that state, and the
 * reply arrives on myHandler. On success onUpdatePaymentCompleted opens PaymentResultActivity, and
 * the screen finishes in every case. Confirming exit on back reports state 8 through the same
 * update path.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.sdk.AliPay;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.SubmitPaymentSource;
import com.fenvotra.comm.threads.UpdatePaymentSource;
import com.fenvotra.model.common.GoodsInfo;
import com.fenvotra.model.common.SubmitPaymentBean;
import com.fenvotra.model.common.UpdatePaymentBean;
import com.fenvotra.model.http.CreateOrderResult;
import com.fenvotra.model.http.SubmitPaymentReq;
import com.fenvotra.model.http.SubmitPaymentRsp;
import com.fenvotra.model.http.UpdatePaymentReq;
import com.fenvotra.model.http.UpdatePaymentRsp;
import com.fenvotra.util.OrderEncrypt;
import com.fenvotra.util.PaymentStateUtil;
import com.fenvotra.view.SimpleDialog;

import java.text.DecimalFormat;

public class ConfirmActivity extends BaseActivity {
	/**
	 * Total formatted with two decimals. initData sets it from the "total" extra, and
	 * initOrderData then overwrites it with the order result's total.
	 */
	private String totalPrice;
	private CreateOrderResult orderResult;
	private LinearLayout ll_goods;
	private String address;
	/**
	 * Server date taken from the submit reply and passed on to the result screen.
	 */
	private String ctime;

	public static final String TAG = "alipay";

	// 支付类型
	private static final String payType = "1";

	// 请求支付charge
	private static final int RQF_PAY = 1;
	/**
	 * Message code used for the reply to the payment-state update.
	 */
	private static final int RQF_LOGIN = 2;

	private RadioButton rb_zfb, rb_union, rb_tencent;
	SimpleDialog simpleDialog;

	/**
	 * Receives network replies: RQF_PAY goes to onPayOrderCompleted and RQF_LOGIN goes to
	 * onUpdatePaymentCompleted.
	 */
	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case RQF_PAY:
				onPayOrderCompleted((SubmitPaymentRsp) msg.obj);
				break;
			case RQF_LOGIN:
				onUpdatePaymentCompleted((UpdatePaymentRsp) msg.obj);

			default:
				break;
			}
		}
	};

	/**
	 * Payment state sent by delPaymentResult: 0 initially, then the parsed SDK result, or 8 when
	 * the user confirms leaving.
	 */
	private int state = 0;

	// receives the Alipay SDK result
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String ret = (String) msg.obj;
				state = PaymentStateUtil.getState(ret);
				delPaymentResult();
				break;
			case 2: {

				String loginRet = (String) msg.obj;

				state = PaymentStateUtil.getState(loginRet);
				delPaymentResult();
			}
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm);
		initView();
		initData();
	}

	private void initView() {
		simpleDialog = new SimpleDialog(this);
		rb_zfb = (RadioButton) findViewById(R.id.rb_zfb);
		rb_union = (RadioButton) findViewById(R.id.rb_union);
		rb_tencent = (RadioButton) findViewById(R.id.rb_tencent);
		ll_goods = (LinearLayout) findViewById(R.id.ll_goods);
		rb_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The three buttons act as one exclusive group. Checking one clears the others, so
				// only one is selected.
				if (isChecked) {
					rb_zfb.setChecked(true);
					rb_union.setChecked(false);
					rb_tencent.setChecked(false);
				}
			}
		});
		rb_union.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					rb_zfb.setChecked(false);
					rb_union.setChecked(true);
					rb_tencent.setChecked(false);
				}
			}
		});
		rb_tencent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					rb_zfb.setChecked(false);
					rb_union.setChecked(false);
					rb_tencent.setChecked(true);
				}
			}
		});

	}

	private void initData() {
		Intent intent = getIntent();
		// Defaults to 0 when the extra is absent. "##0.00" gives two decimals, so 12.5 becomes
		// "12.50".
		float tPrice = intent.getFloatExtra("total", 0);
		DecimalFormat fnum = new DecimalFormat("##0.00");
		totalPrice = fnum.format(tPrice);
		address = intent.getStringExtra("houseData");
		orderResult = (CreateOrderResult) intent.getSerializableExtra("orderResult");
		TextView tv_house = (TextView) findViewById(R.id.tv_house);
		tv_house.setText(address);
		initOrderData();

	}

	private void initOrderData() {
		DecimalFormat fnum = new DecimalFormat("##0.00");
		totalPrice = fnum.format(orderResult.getTotalPrice());

		TextView tv_total = (TextView) findViewById(R.id.tv_total);
		tv_total.setText("总计：" + totalPrice + "元");

		// Adds one TextView per goods item to the goods container, in list order.
		for (GoodsInfo info : orderResult.getGoods_info()) {
			TextView tv = new TextView(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 3, 0, 3);
			tv.setLayoutParams(lp);
			tv.setText(info.getGoodsName());
			tv.setTextColor(getResources().getColor(R.color.black2));
			tv.setTextSize(16);
			tv.setGravity(Gravity.LEFT);
			ll_goods.addView(tv);
		}

	}

	public void onBackClick(View v) {
		simpleDialog.setPositiveText("确定");
		simpleDialog.setHtmlMessage("支付还未完成，<br />确定要退出吗？");
		simpleDialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
				// State 8 is reported like any SDK result, so leaving still updates the order and
				// then finishes.
				state = 8;
				delPaymentResult();
			}
		});
		simpleDialog.setOnNegativeListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
			}
		});
		simpleDialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;

		// The back key opens the same confirmation dialog as the back button instead of going to
		// the superclass handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.onBackClick(null);

			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}

		return flag;
	}

	public void onSubmitClick(View v) {
		// The dialog is closed either in startAilpay or in the failure branch of
		// onPayOrderCompleted.
		loadingDialog.showDialog();
		startPay();

	}

	/**
	 * 请求charge对象
	 */
	private void startPay() {

		// The order number and pay type are encrypted with OrderEncrypt before they are put in the
		// request.
		SubmitPaymentBean data = new SubmitPaymentBean(orderResult.getOrder_num(), payType);
		String dataStr = OrderEncrypt.encryptData(data);

		SubmitPaymentReq req = new SubmitPaymentReq(getUserID(), dataStr);
		FenvotraApp.Instance().dispatch(new SubmitPaymentSource(req, myHandler, RQF_PAY));
	}

	private void onPayOrderCompleted(SubmitPaymentRsp result) {
		// A null reply or a non-"000" code closes the dialog. A toast is shown only when a reply
		// exists.
		if (result != null && result.getHead().getCode().equals("000")) {
			// Saved here so the result screen can show the server's time for this payment.
			ctime = result.getHead().getServerDate();
			SubmitPaymentRsp.SubmitPayment data = OrderEncrypt.dencryptData(result.getData(),
					SubmitPaymentRsp.SubmitPayment.class);
			startAilpay(data);
		} else {
			loadingDialog.closeDialog();
			if (result != null) {
				Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void startAilpay(final SubmitPaymentRsp.SubmitPayment result) {
		loadingDialog.closeDialog();
		// Only a "success" process status starts the SDK. Otherwise process_ret is shown.
		if (result.getProcess_status().equals("success")) {
			// pay returns its result only when it finishes, so it runs off the UI thread, and the
			// string is posted back to mHandler as code 1.
			new Thread() {
				@Override
				public void run() {
					AliPay alipay = new AliPay(ConfirmActivity.this, mHandler);

					// The regex matches a single backslash, so every backslash is removed from the
					// pay info before it is handed to the SDK.
					String payInfo = result.getTrdpay_info().replaceAll("\\\\", "");
					Log.i("alipay", "payInfo：" + payInfo);
					String payresult = alipay.pay(payInfo);

					Log.i("alipay", "result:" + payresult);
					Message msg = new Message();
					msg.what = 1;
					msg.obj = payresult;
					mHandler.sendMessage(msg);
				}
			}.start();
		} else {
			Toast.makeText(this, result.getProcess_ret(), Toast.LENGTH_SHORT).show();
		}
	}

	private void onUpdatePaymentCompleted(UpdatePaymentRsp result) {
		loadingDialog.closeDialog();
		if (result != null && result.getHead().getCode().equals("000")) {

			Intent intent = new Intent(this, PaymentResultActivity.class);
			intent.putExtra("style", 0);
			intent.putExtra("totalPrice", totalPrice);
			intent.putExtra("state", state);
			intent.putExtra("goods", getGoods());
			intent.putExtra("ctime", ctime);
			intent.putExtra("payStyle", PaymentStateUtil.getPayStyle(payType));
			intent.putExtra("orderNumber", orderResult.getOrder_num());
			startActivity(intent);
		} else if (result != null) {

			Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}

		// Runs on success, failure and a null reply alike.
		finish();
	}

	private String[] getGoods() {
		// Goods names in the same order as the order result's goods list.
		String[] result = new String[orderResult.getGoods_info().size()];
		int index = 0;
		for (GoodsInfo info : orderResult.getGoods_info()) {
			result[index] = info.getGoodsName();
			index++;
		}
		return result;
	}

	private void delPaymentResult() {
		// The dialog is closed in onUpdatePaymentCompleted.
		loadingDialog.showDialog();

		// The state is sent as its decimal string, for example 8 becomes "8", together with the
		// order number, encrypted like the submit request.
		UpdatePaymentBean data = new UpdatePaymentBean(orderResult.getOrder_num(), state + "");
		String dataStr = OrderEncrypt.encryptData(data);
		UpdatePaymentReq req = new UpdatePaymentReq(getUserID(), dataStr);
		FenvotraApp.Instance().dispatch(new UpdatePaymentSource(myHandler, req, RQF_LOGIN));

	}

	public void onInfoClcik(View view) {
		Intent intent = new Intent(this, PropertyBillHelp.class);
		startActivity(intent);
	}
}
