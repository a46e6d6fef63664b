/*
 * Collects a name, a mobile number and a business type, then submits them as a trade or rent
 * order. initParams reads the "source" extra and builds spinner rows from the name arrays.
 * initView prefills the fields from the stored user name and mobile and chooses the trade or rent
 * rows. The spinner listener maps the chosen row to a type code and a name, and onClickSubmit
 * validates the fields and dispatches the request with a HouseTradeOrderHandler built on this
 * activity. toastSuccessMsg and toastWrongRentMsg close the loading dialog and report the outcome.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.HouseTradeOrderSource;
import com.fenvotra.handler.HouseTradeOrderHandler;
import com.fenvotra.model.http.HouseTradeOrderReq;
import com.fenvotra.model.http.HouseTradeOrderRsp;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseTradeOrderActivity extends BaseActivity {
	
	private TextView titleTV;
	private EditText etName, etMobile;
	private Spinner spHouseType;
	private Bundle bundle;
	private int source = 0;
	private final int TRADE_SOURCE = 0;
	private final int RENT_SOURCE = 1;
	private SimpleAdapter typeAdapter;
	private String houseType = "", houseTypeName = "";
	/**
	 * Code arrays run parallel to the name arrays, so one index gives both the code sent and the
	 * label shown; index 0 is the placeholder row, which the listener ignores.
	 */
	private final String[] rentTypeArray = new String[]{"0", "3", "4"};
	private final String[] tradeTypeArray = new String[]{"0", "2", "1"};
	private final String[] rentTypeNameArray = new String[]{"请选择", "出租", "求租"};
	private final String[] tradeTypeNameArray = new String[]{"请选择", "卖房", "买房"};
	
	private List<Map<String, Object>> rentTypeList = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> tradeTypeList = new ArrayList<Map<String, Object>>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_trade_order);
		
		initParams();
		initView();
		setListeners();
	}
	
	private void initParams() {
		bundle = this.getIntent().getExtras();
		// getInt yields 0 when the extra is absent, which selects trade, but the extras Bundle
		// itself must exist.
		source = bundle.getInt("source");
		
		// Each row is a one-entry map under the key "type", which the SimpleAdapter binds to
		// R.id.title.
		for (String rentType : rentTypeNameArray) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("type", rentType);
			rentTypeList.add(item);
		}
		
		for (String tradeType : tradeTypeNameArray) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("type", tradeType);
			tradeTypeList.add(item);
		}
	}
	
	private void initView() {
		etName = (EditText) findViewById(R.id.et_name);
		etName.setText(getUserName());
		etMobile = (EditText) findViewById(R.id.et_mobile);
		etMobile.setText(getMobile());
		spHouseType = (Spinner) findViewById(R.id.sp_house_type);
		titleTV = (TextView) findViewById(R.id.tv_title);
		if (source == TRADE_SOURCE) {
			titleTV.setText(R.string.i_want_to_trade);
			typeAdapter = new SimpleAdapter(this, tradeTypeList, R.layout.certificate_type_spinner, new String[]{"type"}, new int[]{R.id.title});
			spHouseType.setAdapter(typeAdapter);
		} else {
			titleTV.setText(R.string.i_want_to_rent);
			typeAdapter = new SimpleAdapter(this, rentTypeList, R.layout.certificate_type_spinner, new String[]{"type"}, new int[]{R.id.title});
			spHouseType.setAdapter(typeAdapter);
		}
	}
	
	private void setListeners() {
		spHouseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Row 0 changes nothing, so houseTypeName stays empty until a real row is picked
				// and submit is refused. For example, trade rows 1 and 2 give codes "2" and "1",
				// and rent rows 1 and 2 give "3" and "4".
				if (arg2 != 0) {
					if (source == TRADE_SOURCE) {
						houseType = tradeTypeArray[arg2];
						houseTypeName = tradeTypeNameArray[arg2];
					} else if (source == RENT_SOURCE) {
						houseType = rentTypeArray[arg2];
						houseTypeName = rentTypeNameArray[arg2];
					}
				}
								
			}
		});
	}

	public void onBackClick(View view) {
		finish();
	}
	
	/**
	 * Checks the name, then the mobile, then the type, and stops at the first blank one with a
	 * toast; the order is dispatched and the loading dialog shown only when all three pass.
	 */
	public void onClickSubmit(View view) {
		String name = etName.getText().toString();
		String mobile = etMobile.getText().toString();
		if (StringUtil.isBlank(name)) {
			Toast.makeText(this, R.string.please_input_name, Toast.LENGTH_SHORT).show();
			etName.requestFocus();
		} else if (StringUtil.isBlank(mobile)) {
			Toast.makeText(this, R.string.please_edit_phone, Toast.LENGTH_SHORT).show();
			etMobile.requestFocus();
		}  else if (StringUtil.isBlank(houseTypeName)) {
			Toast.makeText(this, R.string.please_select_business_type, Toast.LENGTH_SHORT).show();
		} else {
			HouseTradeOrderReq mReq = new HouseTradeOrderReq(getUserID(), houseType, houseTypeName, getRegion(), name, mobile);
			HouseTradeOrderSource mSource = new HouseTradeOrderSource(mReq, new HouseTradeOrderHandler(this),getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
			loadingDialog.showDialog();
		}
	}
	
	public void onClickHouseType(View view) {
		spHouseType.performClick();
	}
	
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_name:
			etName.requestFocus();
			break;
		case R.id.ll_mobile:
			etMobile.requestFocus();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Closes the dialog and finishes the activity after a successful submit.
	 */
	public void toastSuccessMsg(HouseTradeOrderRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, R.string.submit_successfully, Toast.LENGTH_SHORT).show();
		this.finish();
	}
	
	/**
	 * On failure the dialog closes but the form stays open for another try; the toast appends the
	 * response head's description, so mRsp and its head must be non-null.
	 */
	public void toastWrongRentMsg(HouseTradeOrderRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, 
					   this.getResources().getString(R.string.submit_failed)
					   + ":" + mRsp.getHead().getDescribe(),
					   Toast.LENGTH_SHORT).show();
	}
}
