/*
 * Builds the rent-draft screen of the steward service. onCreate inflates the layout and then calls
 * initView, which binds the price, phone, recommendation and forecast views and sets up both
 * spinners. Two string-array resources supply the lease-term and client-group options. Each option
 * string is wrapped in its own map under the key "value", so a SimpleAdapter can put it into the
 * title view of a shared spinner row layout. initView must run after setContentView, because every
 * findViewById call looks up views in that layout.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.aldemex.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管家服务-出租屋活动
 * 
 *
 */
public class MyHouseRentDraftActivity extends BaseActivity {
	/**
	 * Input fields and display views, all looked up in initView after the layout is set.
	 */
	private EditText mEtPrice = null;
	private EditText mEtTel = null;
	private TextView mTvPriceRecommend = null;
	private TextView mTvForecast = null;
	private TextView mTvTermValue = null;
	private TextView mTvClientValue = null;
	
	private Spinner mSpTerm = null;
	private Spinner mSpClient = null;
	/**
	 * Spinner row data: one map per option, holding the option text under "value". Each list is
	 * created here so the setup methods can append to it.
	 */
	private List<Map<String, Object>> listTermOptions = new ArrayList<Map<String, Object>>();
	private List<Map<String, Object>> listClientOptions = new ArrayList<Map<String, Object>>();
	private SimpleAdapter adapterTermOptions;
	private SimpleAdapter adapterClientOptions;
	/**
	 * These stay null until initView loads them from resources, so both spinner setup methods must
	 * run after that.
	 */
	private String[] arrTermOptions = null;
	private String[] arrClientOptions = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhouse_rent_draft);
		
		initView();
		initData();
	}



	/**
	 * 初始化组件
	 */
	private void initView() {
		mEtPrice = (EditText) findViewById(R.id.et_rent_price);
		mEtTel = (EditText) findViewById(R.id.et_rent_mobile_value);
		mTvPriceRecommend = (TextView) findViewById(R.id.rent_price_recommend);
		mTvForecast = (TextView) findViewById(R.id.rv_rent_forecast);
		mTvTermValue = (TextView) findViewById(R.id.tv_rent_term_value);
		mTvClientValue = (TextView) findViewById(R.id.tv_rent_client_value);
		
		mSpTerm = (Spinner) findViewById(R.id.sp_rent_term);
		mSpClient = (Spinner) findViewById(R.id.sp_rent_client);
		
		//选项
		arrTermOptions = getResources().getStringArray(R.array.myhouse_rent_term_options);
		arrClientOptions = getResources().getStringArray(R.array.myhouse_rent_client_options);
		
		// The arrays are loaded above, so these calls run only after the loops below have data to
		// walk.
		initSpinnerTerm();
		initSpinnerClient();
	}



	/**
	 * 初始化租期选择
	 */
	private void initSpinnerTerm() {
		
		// Each option becomes one map, so row order follows the resource array. An empty array
		// gives a spinner with no rows.
		for (String term : arrTermOptions) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("value", term);
			listTermOptions.add(item);
		}
		
		// The "value" key in the from-array is tied to R.id.title in the to-array, and it must
		// match the key put into each map above.
		adapterTermOptions = new SimpleAdapter(this, listTermOptions,
				R.layout.certificate_type_spinner, new String[] { "value" },
				new int[] { R.id.title });
		
		// 期限列表
		mSpTerm.setAdapter(adapterTermOptions);
		
		mSpTerm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	
	
	/**
	 * 初始化客群选择
	 */
	private void initSpinnerClient() {
		
		// Uses the same wrapping as the term spinner, but reads the client-group array.
		for (String term : arrClientOptions) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("value", term);
			listClientOptions.add(item);
		}
		
		// Shares the row layout with the term spinner, so both lists render the same way.
		adapterClientOptions = new SimpleAdapter(this, listClientOptions,
				R.layout.certificate_type_spinner, new String[] { "value" },
				new int[] { R.id.title });
		
		// 客群列表
		mSpClient.setAdapter(adapterClientOptions);
		
		mSpClient.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
	

	/**
	 * 载入数据初始化
	 */
	private void initData() {
		
	}
	
	
	/**
	 * 返回
	 * @param view
	 */
	public void onBackClick(View view) {
		// Has the public void (View) form that an android:onClick layout attribute needs.
		finish();
	}

}
