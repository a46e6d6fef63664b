/*
 * Shows unpaid property bills month by month with a checkbox each, keeps a running total of the
 * checked months, and turns the checked months into an order. initData reads the balance and month
 * list from the launching intent. initBillsData then builds one row per month plus a total row,
 * and the select-all box in that row is checked once it exists. On submit, createOrder builds
 * parallel arrays from the checked boxes, encrypts them into a request and dispatches it.
 * myHandler routes the reply to onOrderCreateCompleted, which opens the confirm screen on success
 * or shows a toast.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.CreateOrderSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CreateOrderBean;
import com.fenvotra.model.common.GoodsInfo;
import com.fenvotra.model.http.CreateOrderReq;
import com.fenvotra.model.http.CreateOrderResult;
import com.fenvotra.model.http.CreateOrderRsp;
import com.fenvotra.model.http.PropertyBillListItem;
import com.fenvotra.model.http.PropertyBillMonthItem;
import com.fenvotra.util.OrderEncrypt;
import com.fenvotra.view.cropimage.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BillsPayActivity extends BaseActivity {

	private LinearLayout llData;
	private CheckBox all;
	/**
	 * One box per entry of nonpaydata, at the same index; getMonths, getGoods and getItemDetailIds
	 * all read the boxes in that order, so their arrays line up.
	 */
	CheckBox[] checkBoxs;

	private TextView mTVhome;

	private String payType = "1";
	private static final String ORDER_TYPE = "01";

	private List<PropertyBillMonthItem> nonpaydata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bills_pay);
		initView();
		initData();
	}

	private void initView() {
	}

	private void initData() {

		Intent intent = getIntent();

		String balance = intent.getStringExtra("balance");
		// Unchecked cast of the serialized month list; initBillsData calls size() on it, so the
		// extra has to be present.
		nonpaydata = (List<PropertyBillMonthItem>) intent
				.getSerializableExtra("data");

		CircleImageView mIVuserHead = (CircleImageView) findViewById(R.id.iv_user_head);
		Bitmap bm = BitmapFactory.decodeFile(SystemConfig.FILE_IMG_SAVE_PATH
				+ getImageUrl());
		mIVuserHead.setImageBitmap(bm);

		showAddress();

		TextView mTVbalance = (TextView) findViewById(R.id.tv_balance);

		llData = (LinearLayout) findViewById(R.id.ll_data);

		mTVbalance.setText(balance);

		initBillsData();
		// Must follow initBillsData, which creates all; checking it runs checkAll(true), and each
		// month box that changes to checked adds its unpaid amount to total.
		all.setChecked(true);
	}

	private void showAddress() {
		mTVhome = (TextView) findViewById(R.id.tv_home);
		// The three names are joined with no separator; the same text is later passed to the
		// confirm screen as houseData.
		String addr = spInfo.getResidentialName();
		addr += spInfo.getBuildName();
		addr += spInfo.getHouseName();
		mTVhome.setText(addr);
	}

	private void initBillsData() {
		LayoutInflater mInflater = LayoutInflater.from(this);
		checkBoxs = new CheckBox[nonpaydata.size()];
		int i = 0;
		for (final PropertyBillMonthItem item : nonpaydata) {
			View v = mInflater.inflate(R.layout.layout_bills_item, null);
			TextView tv_date = (TextView) v.findViewById(R.id.tv_date);
			tv_date.setText("" + item.getMth());
			TextView tv_nopay = (TextView) v.findViewById(R.id.tv_nopay);
			tv_nopay.setText("" + item.getTotalUnpaid());

			CheckBox cb = (CheckBox) v.findViewById(R.id.cb_checkbox);
			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						// The month's unpaid string is parsed again on every toggle, so total
						// moves by that month's amount; checking 120.50 and 80 gives 200.50, and
						// unchecking the first leaves 80.
						total += Float.parseFloat(item.getTotalUnpaid());
					} else {
						total -= Float.parseFloat(item.getTotalUnpaid());
					}
					showToatal();
				}
			});
			checkBoxs[i++] = cb;
			llData.addView(v);
		}

		View v = mInflater.inflate(R.layout.layout_bills_total, null);

		all = (CheckBox) v.findViewById(R.id.cb_checkbox);

		all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				checkAll(isChecked);
			}
		});

		tv_total = (TextView) v.findViewById(R.id.tv_total);
		llData.addView(v);
		// total is still 0 at this point, so the row first shows 0.00.
		showToatal();
	}

	private void checkAll(boolean isCheck) {
		for (int i = 0; i < checkBoxs.length; i++) {
			if (isCheck) {
				checkBoxs[i].setChecked(true);
			} else {
				checkBoxs[i].setChecked(false);
			}
		}
		showToatal();
	}

	TextView tv_total;
	/**
	 * Running sum of the checked months, changed by the month box listeners and read by showToatal
	 * and goNext.
	 */
	float total = 0f;

	private void showToatal() {
		// A negative sum is clamped to zero before it is displayed, and that clamped value is also
		// what goNext later passes on.
		if (total < 0) {
			total = 0;
		}

		// Two decimals with at least one integer digit: 7.5 shows as 7.50 and 0 as 0.00.
		DecimalFormat fnum = new DecimalFormat("##0.00");
		String totalPrice = fnum.format(total);

		tv_total.setText("总计：" + totalPrice + "元");
	}

	/**
	 * True as soon as one month box is checked; with none checked, onSubmitClick shows a toast
	 * instead of creating an order.
	 */
	private boolean checkMoney() {
		boolean hasChecked = false;
		for (int i = 0; i < checkBoxs.length; i++) {
			if (checkBoxs[i].isChecked()) {
				hasChecked = true;
				break;
			}
		}
		return hasChecked;
	}

	public void onSubmitClick(View v) {
		if (!checkMoney()) {
			Toast.makeText(this, "请选择缴费月份", Toast.LENGTH_SHORT).show();
		} else {
			createOrder();
		}
	}

	private String[] getMonths() {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < checkBoxs.length; i++) {
			if (checkBoxs[i].isChecked()) {
				result.add(nonpaydata.get(i).getMth());
			}
		}
		String[] str = new String[result.size()];
		for (int i = 0; i < str.length; i++) {
			str[i] = result.get(i);
		}
		return str;
	}

	private String[] getGoods() {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < checkBoxs.length; i++) {
			if (checkBoxs[i].isChecked()) {
				result.add(nonpaydata.get(i).getMth() + "月 物业账单缴费");
			}
		}
		String[] str = new String[result.size()];
		for (int i = 0; i < str.length; i++) {
			str[i] = result.get(i);
		}
		return str;
	}

	private String[] getItemDetailIds() {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < checkBoxs.length; i++) {
			if (checkBoxs[i].isChecked()) {
				StringBuffer values = new StringBuffer();
				// Keeps only bills whose status is "0" and that have a non-empty expense id,
				// joined by "-"; ids E1 and E2 give E1-E2.
				for (PropertyBillListItem item : nonpaydata.get(i).getBillList()) {
					if (item.getStatus() == null 
							|| !item.getStatus().equals("0") 
							|| item.getExpenseId() == null
							|| item.getExpenseId().length() <= 0) {
						continue;
					}
					values.append(item.getExpenseId());
					values.append("-");
				}

				String resultValue = values.toString();
				// Drops the trailing "-"; if no bill passes the filter the string stays empty.
				if (resultValue.length() > 0) {
					resultValue = resultValue.substring(0,
							resultValue.length() - 1);
				}
				// An entry is added for every checked month, even an empty one, so this array
				// keeps the same length as the ones from getMonths and getGoods.
				result.add(resultValue);

			}
		}
		String[] str = new String[result.size()];
		for (int i = 0; i < str.length; i++) {
			str[i] = result.get(i);
		}
		return str;
	}

	private void createOrder() {

		List<GoodsInfo> list = new ArrayList<GoodsInfo>();

		String[] goods = getGoods();
		String[] months = getMonths();
		String[] itemDetailIds = getItemDetailIds();
		int i = 0;
		// i indexes months and itemDetailIds in step with goods, which relies on all three arrays
		// coming from the same checked boxes in the same order.
		for (String value : goods) {
			GoodsInfo info = new GoodsInfo();
			info.setGoodsName(value);
			info.setNote(value);
			info.setCurrency("RMB");
			info.setItemProperty(months[i]);
			info.setCurrentPrice("0.00");
			info.setPrice("0.00");
			info.setItemDetailIds(itemDetailIds[i]);
			info.setCount(1);
			list.add(info);
			i++;
		}

		// The bean is encrypted by OrderEncrypt and sent next to the plain user id; the reply
		// arrives on myHandler with what 0.
		CreateOrderBean data = new CreateOrderBean(getUserID(), ORDER_TYPE,
				payType, list);
		String dataStr = OrderEncrypt.encryptData(data);
		CreateOrderReq order = new CreateOrderReq(getUserID(), dataStr);

		FenvotraApp.Instance().dispatch(
				new CreateOrderSource(order, myHandler, 0));

	}

	private void goNext(CreateOrderResult orderResult) {
		Intent intent = new Intent(this, ConfirmActivity.class);
		intent.putExtra("orderType", ORDER_TYPE);
		// The checked total is passed to the confirm screen as a float extra.
		intent.putExtra("total", total);
		intent.putExtra("houseData", ""+mTVhome.getText());
		intent.putExtra("orderResult", orderResult);
		startActivity(intent);
		// finish removes this screen, so going back from the confirm screen does not return here.
		finish();
	}

	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				onOrderCreateCompleted((CreateOrderRsp) msg.obj);
				break;
			}
		}
	};

	private void onOrderCreateCompleted(CreateOrderRsp result) {
		loadingDialog.closeDialog();
		// Success needs head code "000" and then a decrypted result whose process_status is
		// "success"; otherwise the result's process_ret text, the head's describe text or a
		// generic failure toast is shown, in that order of preference.
		if (result != null && result.getHead().getCode().equals("000")) {
			CreateOrderResult orderResult = OrderEncrypt.dencryptData(
					result.getData(), CreateOrderResult.class);
			if (orderResult != null && orderResult.getProcess_status() != null
					&& orderResult.getProcess_status().equals("success")) {
				goNext(orderResult);
			} else {
				if (orderResult != null && orderResult.getProcess_ret() != null) {
					Toast.makeText(this, orderResult.getProcess_ret(),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "订单生成失败", Toast.LENGTH_SHORT).show();
				}

			}
		} else if (result != null) {

			Toast.makeText(this, result.getHead().getDescribe(),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "订单生成失败", Toast.LENGTH_SHORT).show();
		}
	}

	public void onBackClick(View view) {
		finish();
	}

	public void onInfoClcik(View view) {
		Intent intent = new Intent(this, PropertyBillHelp.class);
		startActivity(intent);
	}

	public void onQuestionClick(View view) {
		Intent intent = new Intent(this, PropertyBillHelp.class);
		startActivity(intent);
	}
}
