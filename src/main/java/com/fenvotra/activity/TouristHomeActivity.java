/*
 * Lets a visitor pick a city and a residential project before entering MainActivity. On creation
 * it sets the user id to "0", dispatches a region query and shows a loading dialog. A successful
 * reply stores the city list app-wide, registers mPartnerBroadcast, constructs GpsCityUtil and
 * schedules the dialog to close after 3000 ms. A located-city broadcast is matched against the
 * list to set cityId, while SelectTenementActivity results overwrite both city and residential
 * fields. toMainActivity requires both text views to be non-blank, then saves the residential
 * choice, raises refresh flags and opens MainActivity.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.QueryRegionSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CityBean;
import com.fenvotra.model.http.GetNearProjectRsp;
import com.fenvotra.model.http.QueryRegionReq;
import com.fenvotra.model.http.QueryRegionRsp;
import com.fenvotra.util.GpsCityUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TouristHomeActivity extends BaseActivity {

	private LinearLayout cityLL;
	private LinearLayout residentialLL;
	private TextView residentialTxt;
	private TextView cityTxt;

	/**
	 * Assigned by QueryRegionHandler before it registers the receiver that loops over this list.
	 */
	private List<CityBean> cityList;
	private QueryRegionHandler handler;

	/**
	 * The four selection fields start empty, are sent as extras to SelectTenementActivity and are
	 * replaced by its result or by the located city.
	 */
	private String cityName = "";
	private String cityId = "";
	private String residentialName = "";
	private String residentialId = "";

	/**
	 * Each request code is also sent as the "modeType" extra, so the same value selects the
	 * request and identifies the result.
	 */
	private final int REQUEST_CITY_CODE = 100;
	private final int REQUEST_RESIDENTIAL_CODE = 101;

	private SharePreferenceUtil spInfo;

	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_district);

		init();
		setListeners();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer field is assigned only in the success branch of QueryRegionHandler, so it
		// stays null when the query failed or has not answered yet.
		if (timer != null) {
			timer.cancel();
		}
		try {
			this.unregisterReceiver(mPartnerBroadcast);
		} catch (IllegalArgumentException e) {
			// 城市列表查询失败时接收器未注册
		}
	}

	public void init() {
		// The user id is set before any request is dispatched.
		FenvotraApp.Instance().getUserInfo().setUserId("0");
		// 查询城市
		handler = new QueryRegionHandler();
		QueryRegionReq mReq = new QueryRegionReq();
		// The handler is created on the main thread, so its reply is queued on the main looper and
		// cannot run before init finishes looking up the views below.
		QueryRegionSource mQuerySource = new QueryRegionSource(mReq, handler,
				getRequestID());
		FenvotraApp.Instance().dispatch(mQuerySource);

		// Closed by the failure branches, by the location broadcast or by the 3-second timer,
		// whichever comes first.
		loadingDialog.showDialog();

		spInfo = new SharePreferenceUtil(this);
		cityLL = (LinearLayout) findViewById(R.id.cityLayout);
		residentialLL = (LinearLayout) findViewById(R.id.residentialLayout);
		cityTxt = (TextView) findViewById(R.id.cityTxt);
		residentialTxt = (TextView) findViewById(R.id.residentialTxt);
	}

	/**
	 * 注册服务广播接收器
	 */
	public void registerBoradcastReceiver() {
		// 注册BroadcastReceiver来接收定位城市
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.vhome.GPS_CITY");
		registerReceiver(mPartnerBroadcast, myIntentFilter);
	}

	@SuppressLint("HandlerLeak")
	private class InitListHandler extends Handler {
		public void handleMessage(Message msg) {

			setCityList(cityList);

			Log.v("fenvotra", "初始化城市列表完成");

			// 注册广播接收器
			registerBoradcastReceiver();

			// 初始化信息完毕-定位城市
			new GpsCityUtil(TouristHomeActivity.this);
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					loadingDialog.closeDialog();
				}
			};
			Timer timer = new Timer();
			timer.schedule(task, 3000);
		}
	}

	/**
	 * 服务广播接收器
	 */
	private BroadcastReceiver mPartnerBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction(); // 获得广播的Action
			// Checked again here although the filter admits only this action.
			if (action.equals("com.vhome.GPS_CITY")) {
				TouristHomeActivity.this.cityName = intent.getExtras()
						.getString("gpsCity");

				// 判断定位城市是否已开通，未开通，则清空城市
				cityTxt.setText(TouristHomeActivity.this.cityName);
				CityBean cBean = null;
				// Exact, case-sensitive comparison with getRegionName; the first matching entry
				// wins.
				for (int i = 0; i < cityList.size(); i++) {
					if (cityName.equals(cityList.get(i).getRegionName())) {// 开通，选中
						cBean = cityList.get(i);
						break;
					}
				}
				// With no match both the text and cityId are cleared, so the residential click
				// handler and toMainActivity see a blank city and refuse to continue.
				if (cBean == null) {
					Toast.makeText(TouristHomeActivity.this, "城市定位错误,请切换到3G或者wifi重试",
							Toast.LENGTH_SHORT).show();
					cityTxt.setText("");
					cityId = "";
				} else {
					cityId = cBean.getRegionCode();
					LogUtil.v("cityId:" + cityId);
				}
				// Closes the dialog as soon as a location arrives instead of waiting for the
				// timer.
				loadingDialog.closeDialog();
			}
		}
	};

	public List<CityBean> getCityList() {
		// Falls back to the app-wide list when the local one is null or empty; the result can
		// still be null.
		if (cityList == null || cityList.size() == 0) {
			cityList = FenvotraApp.Instance().getCityList();
		}
		return cityList;
	}

	public void setCityList(List<CityBean> cityList) {
		// Writes only the app-wide copy; the local field is left unchanged.
		FenvotraApp.Instance().setCityList(cityList);
	}

	public void setListeners() {
		cityLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toSelectTenement(REQUEST_CITY_CODE);
			}
		});
		residentialLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The gate is the displayed city text, not cityId.
				if (StringUtil.isBlank(cityTxt.getText().toString())) {
					Toast.makeText(TouristHomeActivity.this,
							R.string.toast_select_city, Toast.LENGTH_SHORT)
							.show();
					return;
				}
				toSelectTenement(REQUEST_RESIDENTIAL_CODE);
			}
		});

	}

	public void onBackClick(View v) {
		finish();
	}

	// back 键操作,捕捉物理按键，确定向上按键被拦截
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 响应返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void toMainActivity(View view) {
		if (StringUtil.isBlank(cityTxt.getText().toString())) {
			Toast.makeText(this, R.string.toast_select_city, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (StringUtil.isBlank(residentialTxt.getText().toString())) {
			Toast.makeText(this, R.string.toast_select_residential,
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The id goes to both the in-memory user info and the preferences before MainActivity
		// starts.
		FenvotraApp.Instance().getUserInfo().setResidentialId(residentialId);
		spInfo.setResidentialId(residentialId);
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		// userCenterRefresh is consumed by UserCenterFragment.onResume, which clears it and
		// requests new statistics.
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		HouseFragment.isNeedRefresh = true;
		RelationshipFragment.isNeedRefresh = true;
		spInfo.setTouristResidentialName(residentialName);
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		// Finishing keeps this screen out of the back stack once MainActivity is open.
		this.finish();
		
	}

	////////select city and residential//////////////////////////////////////////////////////////
	private void toSelectTenement(int requestCode) {
		Intent intent = new Intent(this, SelectTenementActivity.class);
		intent.putExtra("modeType", requestCode);
		intent.putExtra("cityName", cityName);
		intent.putExtra("cityId", cityId);
		intent.putExtra("residentialName", residentialName);
		intent.putExtra("residentialId", residentialId);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result overwrites all four fields, so a result bundle without residential keys
		// leaves residentialName and residentialId null.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				cityName = bundle.getString("cityName");
				cityId = bundle.getString("cityId");

				cityTxt.setText(cityName);

				residentialName = bundle.getString("residentialName");
				residentialId = bundle.getString("residentialId");

				residentialTxt.setText(residentialName);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private class QueryRegionHandler extends Handler {
		public void handleMessage(Message msg) {
			// A null reply or empty data takes the generic failure branch without reading the
			// head.
			QueryRegionRsp mRsp = (QueryRegionRsp) msg.obj;
			if (mRsp != null && mRsp.getData() != null
					&& mRsp.getData().size() != 0) {
				// Only head code "000" counts as success; any other code shows the head's describe
				// text.
				if (mRsp.getHead().getCode().equals("000")) {
					// 城市列表查询成功
					cityList = mRsp.getData();

					setCityList(cityList);

					// 注册广播接收器
					registerBoradcastReceiver();

					// 初始化信息完毕-定位城市
					new GpsCityUtil(TouristHomeActivity.this);
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							loadingDialog.closeDialog();
						}
					};
					// Kept in the field so onDestroy can cancel it.
					timer = new Timer();
					timer.schedule(task, 3000);

				} else {
					// 城市列表查询失败
					loadingDialog.closeDialog();
					Toast.makeText(
							TouristHomeActivity.this,
							"查询城市信息失败:"
									+ mRsp.getHead().getDescribe(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				loadingDialog.closeDialog();
				Toast.makeText(TouristHomeActivity.this, "查询城市信息失败",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	public void toastWrongMsg(GetNearProjectRsp mRsp) {
		// The localized prefix is followed directly by the reply's describe text.
		Toast.makeText(
				TouristHomeActivity.this,
				getResources().getString(R.string.auto_get_project_failed)
						+ mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
				.show();
	}

	public void setCityAndProject(GetNearProjectRsp mRsp) {
		// Only the residential fields and their preferences change; the city fields are left as
		// they are.
		residentialName = mRsp.getResult().getProjectname();
		spInfo.setResidentialName(residentialName);
		residentialId = mRsp.getResult().getProjectcode();
		spInfo.setResidentialId(residentialId);
		residentialTxt.setText(residentialName);
	}

	public void dismissDialog() {
		// cancel is called only when the dialog exists and is showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.cancel();
		}
	}
}
