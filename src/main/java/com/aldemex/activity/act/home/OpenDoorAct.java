/*
 * Opens a door in two steps. First an authorized server request (id 1015) must succeed, and only
 * then is the Bluetooth door manager told to open. The outcome the manager broadcasts back is
 * reported to the same endpoint as request 1016. showMainView sets up the manager and a broadcast
 * receiver, then sends the first request. onHttpSuc hands a 1015 success to the manager and, for
 * 1016, shows the success panel only when the reported result was an open, with the doorOpened
 * flag carrying that result between the report and its reply. A one-time tip layout can hold back
 * the whole flow until the user dismisses it.
 */
package com.aldemex.activity.act.home;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.skyfishjy.library.RippleBackground;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.params.DoorRequestParams;
import com.aldemex.activity.http.response.ApplyResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.utility.MyRoot;

public class OpenDoorAct extends BaseActivity implements View.OnClickListener {
	private LinearLayout firstTipLayout;
	private RelativeLayout openDoorLayout;
	private TextView validateText;
	private ImageButton validateButton;
	private RippleBackground rippleBackground;
	private LinearLayout successLayout;
	private LinearLayout successTipLayout;

	/**
	 * Codes for showErrorState: firstCode picks the walk-closer text, and any other value,
	 * including secondCode, picks the more_than_50 text.
	 */
	private final int firstCode = 1;
	private final int secondCode = 2;
	private Receiver receiver;
	private MyRoot doorManager;
	/**
	 * Captured in initDoorManager; when true, onPause turns Bluetooth off again through the door
	 * manager.
	 */
	private boolean bluetoothOff;
	/**
	 * Holds the result of the latest report so the reply to request 1016 knows whether to show
	 * success.
	 */
	private boolean doorOpened = false;


	/**
	 * The manager and receiver are set up before the request because a 1015 success calls straight
	 * into doorManager.
	 */
	private void showMainView()
	{
		firstTipLayout.setVisibility(View.GONE);
		openDoorLayout.setVisibility(View.VISIBLE);
		initDoorManager();
		requestOpenDoor();
	}

	/**
	 * Stops the ripple and brings back the retry button, so the user can start again through
	 * onRetry.
	 */
	private void showErrorState(int code) {
		validateText.setTextColor(getResources().getColor(R.color.warning_color_red));
		if (code == firstCode) {
			validateText.setText(R.string.please_walk_closely);
		} else {
			validateText.setText(R.string.more_than_50);
		}

		rippleBackground.stopRippleAnimation();
		rippleBackground.setVisibility(View.GONE);
		validateButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Sends request 1016 with the open result; type defaults to 1, and interface and device codes
	 * are set only when the broadcast string parses.
	 */
	private void reportOpenResult(boolean isOpened,String result) {
		DoorRequestParams params = new DoorRequestParams();
		params.setRequestId(1016);
		params.addHeader("Authorization", getHeaderToken());
		params.setType(1);
		params.setResult(isOpened);
		// Set before the request goes out, so the reply handler reads this call's value.
		doorOpened = isOpened;
		if(!TextUtils.isEmpty(result)) {
			// result holds "<...type digit>,<interface code>,<device code>"
			String[] strs = result.split(",");
			// Fewer than three parts or an empty first part leaves only type and result in the
			// request.
			if (strs.length >= 3 && strs[0].length() > 0) {
				String typePart = strs[0];
				String devId = strs[1];
				String gwId = strs[2];
				// Only the last character of the first part counts: "AB3,IF1,DV7" gives type 3,
				// interface code IF1 and device code DV7, while a non-digit last character keeps
				// type 1.
				char typeDigit = typePart.charAt(typePart.length() - 1);
				if (typeDigit >= '0' && typeDigit <= '9') {
					params.setType(typeDigit - '0');
				}
				params.setInterfaceCode(devId);
				params.setDeviceCode(gwId);
			}
		}
		HttpCallback<ApplyResponse> cb = new HttpCallback<ApplyResponse>(this, ApplyResponse.class);
		HttpManager.getInstance().requestWithApi(this, "api/fenvotra/users/me/project/open_door", params, cb);
	}

	/**
	 * Puts the screen into its waiting state and sends request 1015; the door is opened only from
	 * onHttpSuc once the server accepts.
	 */
	private void requestOpenDoor() {
		validateButton.setVisibility(View.GONE);
		rippleBackground.setVisibility(View.VISIBLE);
		rippleBackground.startRippleAnimation();
		validateText.setTextColor(getResources().getColor(R.color.commonTextDefault));
		validateText.setText(R.string.str_open_door);

		// The endpoint is set in onInitApi rather than passed in, and requestId 1015 is what the
		// callbacks switch on.
		ApiRequest params = new ApiRequest() {
			@Override
			public void onInitApi() {
				api = "api/fenvotra/users/me/project/open_door";
			}
		};
		params.setRequestId(1015);
		params.addHeader("Authorization", getHeaderToken());

		HttpCallback<ApplyResponse> cb = new HttpCallback<ApplyResponse>(this, ApplyResponse.class);
		HttpManager.getInstance().request(this, params, cb);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home_open_door);
		setTitle(getString(R.string.title_open_door));
		setRightBtnText("");
		firstTipLayout = (LinearLayout) findViewById(R.id.llFirstOpenDoor);
		openDoorLayout = (RelativeLayout) findViewById(R.id.rlOpenDoor);
		validateText = (TextView) findViewById(R.id.tvValidate);
		validateButton = (ImageButton) findViewById(R.id.btnValidate);
		rippleBackground = (RippleBackground) findViewById(R.id.rbg);
		successLayout = (LinearLayout) findViewById(R.id.llWholeOpenDoorSuccessTip);
		successTipLayout = (LinearLayout) findViewById(R.id.llOpenDoorSuccessTip);
		successTipLayout.setOnClickListener(this);

		// A missing or empty flag is treated as first use and stored as "true".
		if (sharedPreferenceDao.getString("isTheFirstTimeUseOpenDoor") == null
				|| sharedPreferenceDao.getString("isTheFirstTimeUseOpenDoor").equals(
				"")) {
			sharedPreferenceDao.putString("isTheFirstTimeUseOpenDoor",
					"true");
		}

		// The flag is flipped to "false" at once, so the tip appears only on the first visit.
		if (sharedPreferenceDao.getString("isTheFirstTimeUseOpenDoor")
				.equals("true")) {
			firstTipLayout.setVisibility(View.VISIBLE);
			openDoorLayout.setVisibility(View.GONE);
			sharedPreferenceDao.putString("isTheFirstTimeUseOpenDoor", "false");
			// Until this button is tapped, the door manager is not set up and no request is sent.
			findViewById(R.id.btn_iKnowIt).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showMainView();
				}
			});
		} else {
			showMainView();
		}

	}

	/**
	 * Takes a View so it fits a click handler; it repeats only the server request, not the manager
	 * and receiver setup.
	 */
	public void onRetry(View v) {
		requestOpenDoor();
	}

	@Override
	protected void onDestroy() {
		Log.e(TAG, "the application is stop!");

		// The receiver exists only after showMainView has run, so leaving from the tip screen
		// leaves nothing to unregister.
		if(receiver!=null)
			unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Inner class so it can update this activity's views and send reports. Limit and failure
	 * actions show errors, and the two result actions send request 1016 with the "doorID" extra.
	 */
	public class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.aldemex.openDoor.over_limited".equals(action)) {
				showErrorState(secondCode);
			} else if ("com.aldemex.openDoor.shaked_recover".equals(action)) {
				Log.e(TAG, "Receiver the opendoor recover!");
			} else if ("com.aldemex.openDoor.act_OnDoorOpenSuccess".equals(action)) {
				Log.e(TAG, "Receiver"+"open door success!");
			} else if ("com.aldemex.openDoor_vBTDev.act_OnDoorOpenFailed_Inded".equals(action)) {
				Log.e(TAG, "Receiver"+"open door failed!");
				showErrorState(firstCode);
			} else if("com.aldemex.openDoor.result_successed".equals(action)) {
				String result = intent.getStringExtra("doorID");
				reportOpenResult(true, result);
			} else if("com.aldemex.openDoor.result_failed".equals(action)) {
				String result = intent.getStringExtra("doorID");
				reportOpenResult(false, result);
			}
		}
	}

	private void initDoorManager() {
		// Remembered so Bluetooth can be put back to off when the screen pauses.
		bluetoothOff = (BluetoothAdapter.getDefaultAdapter().getState() == BluetoothAdapter.STATE_OFF);
		// Reuses the existing MyRoot instance when there is one instead of creating another.
		doorManager = MyRoot.getIns();
		if(doorManager==null)
			doorManager = new MyRoot(this.getApplicationContext());

		GetMeHouseResponse.Result data = sharedPreferenceDao.getHouseInfo();
		// Numeric codes and the user id are turned into strings by concatenation with "".
		doorManager.setStayHereParam(data.project_code, data.building_code, data.building_name, ""+data.code, data.name, ""+sharedPreferenceDao.getUser().getId());
		receiver = new Receiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.aldemex.openDoor.over_limited");
		intentFilter.addAction("com.aldemex.openDoor.result_successed");
		intentFilter.addAction("com.aldemex.openDoor.result_failed");
		intentFilter.addAction("com.aldemex.openDoor.act_OnDoorOpenSuccess");
		intentFilter.addAction("com.aldemex.openDoor.act_OnDoorOpenFailed");
		intentFilter.addAction("com.aldemex.openDoor_vBTDev.act_OnDoorOpenFailed_Inded");
		intentFilter.addAction("com.aldemex.openDoor.shaked_recover");

		// Not exported, so broadcasts from other apps are not delivered to this receiver.
		ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * A 1015 success starts the Bluetooth open. A 1016 success changes the screen only when
	 * doorOpened is true, so a failed open that was reported successfully leaves the view as it
	 * was.
	 */
	@Override
	public void onHttpSuc(int flag, int requestId, Object obj) {
		switch (requestId) {
			case 1015:
				doorManager.startBTOpenDoor();
				break;
			case 1016:
				if(doorOpened) {
					openDoorLayout.setVisibility(View.GONE);
					successLayout.setVisibility(View.VISIBLE);
					validateText.setText(R.string.str_open_door_suc);
					validateText.setTextColor(getResources().getColor(R.color.warning_color_green));
					rippleBackground.stopRippleAnimation();
					validateButton.setVisibility(View.GONE);
					rippleBackground.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
		}
	}



	/**
	 * Despite its name, hides the success panel, shows the door panel again and starts a new open
	 * request.
	 */
	private void showSuccessView() {
		openDoorLayout.setVisibility(View.VISIBLE);
		successLayout.setVisibility(View.GONE);
		requestOpenDoor();
	}

	/**
	 * The ripple stops on every failure, but the screen reset and the base handler run only when
	 * the error body parses.
	 */
	@Override
	public void onHttpFail(int flag, int requestId, String rsp) {
		rippleBackground.stopRippleAnimation();
		if (parsErrorResponse(rsp) != null) {
			switch (requestId) {
				case 1015:
					openDoorLayout.setVisibility(View.VISIBLE);
					rippleBackground.setVisibility(View.GONE);
					validateButton.setVisibility(View.VISIBLE);
					validateText.setText(R.string.str_open_door_fail);
					validateText.setTextColor(getResources().getColor(R.color.warning_color_red));
					break;
			}
			super.onHttpFail(flag, requestId, rsp);
		}
	}

	/**
	 * Runs on every pause, so Bluetooth that was off at setup is switched off again as soon as the
	 * screen is left.
	 */
	@Override
	protected void onPause() {
		if(bluetoothOff)
			doorManager.closeBT();
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.llOpenDoorSuccessTip:
				showSuccessView();
				break;
		}
	}
}
