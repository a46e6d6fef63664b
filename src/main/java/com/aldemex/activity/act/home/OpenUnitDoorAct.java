/*
 * Opens a door over Bluetooth through BleOpenDoorController, once the same server request (id
 * 1015) has authorized the attempt. onCreate asks for location, storage and Bluetooth permissions
 * and shows a one-time tip. showMainView then creates the controller and sends the request. When
 * the request succeeds, onHttpSuc passes the stored house and user details to the controller. Its
 * listener reports the outcome, and opens and code-1 failures are then sent back to the server as
 * request 1016.
 */
package com.aldemex.activity.act.home;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fastaccess.permission.base.PermissionHelper;
import com.fastaccess.permission.base.callback.OnPermissionCallback;
import com.skyfishjy.library.RippleBackground;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ApiRequest;
import com.aldemex.activity.http.params.DoorRequestParams;
import com.aldemex.activity.http.response.ApplyResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.common.utils.RepeatClickUtil;
import com.aldemex.bleopendoorlib.BleOpenDoorController;
import com.aldemex.bleopendoorlib.BleOpenDoorListener;

public class OpenUnitDoorAct extends BaseActivity implements View.OnClickListener, OnPermissionCallback {
	private LinearLayout firstTipLayout;
	private RelativeLayout openDoorLayout;
	private TextView validateText;
	private ImageButton validateButton;
	private RippleBackground rippleBackground;
	private LinearLayout successLayout;
	private LinearLayout successTipLayout;

	private PermissionHelper permissionHelper;

	/**
	 * Requested together without forcing acceptance; the only permission callback that changes the
	 * screen is a permanent decline.
	 */
	private static final String[] PERMISSIONS = new String[]{
			Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,  "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
			Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_ADMIN,
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_home_open_door);
		setTitle(getString(R.string.title_open_door));
		setRightBtnText("");

		// Called before the views are looked up, so the permission prompt starts alongside the
		// first-use check.
		requestPermissions();

		firstTipLayout = (LinearLayout) findViewById(R.id.llFirstOpenDoor);
		openDoorLayout = (RelativeLayout) findViewById(R.id.rlOpenDoor);
		validateText = (TextView) findViewById(R.id.tvValidate);
		validateButton = (ImageButton) findViewById(R.id.btnValidate);
		rippleBackground = (RippleBackground) findViewById(R.id.rbg);
		successLayout = (LinearLayout) findViewById(R.id.llWholeOpenDoorSuccessTip);
		successTipLayout = (LinearLayout) findViewById(R.id.llOpenDoorSuccessTip);
		successTipLayout.setOnClickListener(this);

		// An empty or missing flag counts as first use; it is set to "false" below so the tip
		// shows once.
		if(TextUtils.isEmpty(sharedPreferenceDao.getString("isTheFirstTimeUseOpenDoor"))){
			sharedPreferenceDao.putString(
					"isTheFirstTimeUseOpenDoor", "true");
		}


		if(sharedPreferenceDao.getString("isTheFirstTimeUseOpenDoor").equals("true")) {
			firstTipLayout.setVisibility(View.VISIBLE);
			openDoorLayout.setVisibility(View.GONE);
			sharedPreferenceDao.putString(
					"isTheFirstTimeUseOpenDoor", "false");

			findViewById(R.id.btn_iKnowIt).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showMainView();
				}
			});
		}else {
			showMainView();
		}

	}

	/**
	 * The controller must exist before the request, since a 1015 success calls
	 * bleController.openDoor.
	 */
	private void showMainView() {
		firstTipLayout.setVisibility(View.GONE);
		openDoorLayout.setVisibility(View.VISIBLE);
		initBleController();
		requestOpenDoor();
	}


	/**
	 * Releases the controller only if it was created; a release error is printed and shown as a
	 * toast and does not stop teardown.
	 */
	@Override
	protected void onDestroy() {
		Log.e(TAG, "the application is stop!");
		if(bleController!=null)
		{
			try {
				bleController.release();
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.show(this, "开门组件关闭有误");

			}
		}
		super.onDestroy();
	}


	/**
	 * Any exception while reading house info or calling the controller is caught and turned into
	 * the error state.
	 */
	@Override
	public void onHttpSuc(int flag, int requestId, Object obj) {
		switch (requestId) {
		case 1015:
			try {

				GetMeHouseResponse.Result s = sharedPreferenceDao.getHouseInfo();
				// The user id is turned into a string by concatenation with "".
				bleController.openDoor(s.project_code, s.building_code, s.building_name, s.code, s.name, sharedPreferenceDao.getUser().getId()+"");
			}catch (Exception e)
			{
				e.printStackTrace();
				Log.e("开门错误",e.toString());
				ToastUtils.show(this,"开门有误，请重试");
				// Code 0 falls to the default branch of showErrorState, which leaves the text
				// alone, so the failure text is set here first.
				validateText.setText(R.string.str_open_door_fail);
				showErrorState(0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The 1015 screen reset runs on every failure; the base handler runs only when the error body
	 * parses.
	 */
	@Override
	public void onHttpFail(int flag, int requestId, String rsp) {
		rippleBackground.stopRippleAnimation();
		switch (requestId) {
		case 1015:
			openDoorLayout.setVisibility(View.VISIBLE);
			rippleBackground.setVisibility(View.GONE);
			validateButton.setVisibility(View.VISIBLE);
			validateText.setText(R.string.str_open_door_fail);
			validateText.setTextColor(getResources().getColor(R.color.warning_color_red));
			break;
		}
		if (parsErrorResponse(rsp) != null) {
			super.onHttpFail(flag, requestId, rsp);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llOpenDoorSuccessTip:
			resetToOpenDoor();
			break;
		}
	}


	/**
	 * Hides the success panel and starts a fresh request, so each tap on the success tip begins
	 * another open.
	 */
	private void resetToOpenDoor() {
		openDoorLayout.setVisibility(View.VISIBLE);
		successLayout.setVisibility(View.GONE);
		requestOpenDoor();
	}




	/**
	 * Built when the activity is constructed and attached in initBleController; the empty
	 * callbacks leave the screen unchanged.
	 */
	private BleOpenDoorListener bleListener = new BleOpenDoorListener(){
		
		@Override
		public void onScanStarted() {
			
		}

		// Code 0 shows success and reports an open, and code 1 shows the walk-closer text and
		// reports a failure. Codes 2 and 3 only show their messages, and other codes change
		// nothing. The device name is the value reported.
		@Override
		public void onOpenDoorResult(BluetoothDevice device, int code) {
			switch (code)
			{
				case 0:
					showSuccessView();
					reportOpenResult(true,device.getName());
					break;
				case 1:
					showErrorState(1);
					reportOpenResult(false,device.getName());
					break;
				case 2:
					showErrorState(2);
					break;
				case 3:
					showErrorState(3);
					break;
			}
		}

		// Uses -1, which shows the same walk-closer text as code 1.
		@Override
		public void onBluetoothUnavailable() {
			showErrorState(-1);
		}

		@Override
		public void onAdapterUnavailable() {
			showErrorState(-1);
		}

		@Override
		public void onBluetoothDisabled() {
		}

		@Override
		public void onDeviceStateChanged(BluetoothDevice device, int code) {

		}
	};

	/**
	 * Maps listener codes to messages. A code without a case keeps the current text but still
	 * stops the ripple and shows the retry button.
	 */
	private void showErrorState(int code) {
		validateText.setTextColor(getResources().getColor(R.color.warning_color_red));
		switch (code) {
			case 1:
				validateText.setText(R.string.please_walk_closely);
				break;
			case 2:
				validateText.setText(R.string.open_door_unregister);
				break;
			case 3:
				validateText.setText(R.string.open_door_check_permission);
				break;
			case -1:
				validateText.setText(R.string.please_walk_closely);
				break;
			default:

		}


		rippleBackground.stopRippleAnimation();
		rippleBackground.setVisibility(View.GONE);
		validateButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Type is always 1, and the device name fills both the interface code and the device code.
	 */
	private void reportOpenResult(boolean isOpened,String result) {
		DoorRequestParams params = new DoorRequestParams();
		params.setRequestId(1016);
		params.addHeader("Authorization", getHeaderToken());
		params.setType(1);
		params.setResult(isOpened);
		params.setInterfaceCode(result);
		params.setDeviceCode(result);
		HttpCallback<ApplyResponse> cb = new HttpCallback<ApplyResponse>(this, ApplyResponse.class);
		HttpManager.getInstance().requestWithApi(this, "api/fenvotra/users/me/project/open_door", params, cb);
	}

	/**
	 * Stays null until initBleController runs, and stays null if the constructor throws.
	 */
	private BleOpenDoorController bleController;


	/**
	 * Puts the screen back into its waiting state and sends request 1015; the Bluetooth open
	 * starts only from onHttpSuc.
	 */
	private void requestOpenDoor() {
		validateButton.setVisibility(View.GONE);
		rippleBackground.setVisibility(View.VISIBLE);
		rippleBackground.startRippleAnimation();
		validateText.setTextColor(getResources().getColor(R.color.commonTextDefault));
		validateText.setText(R.string.str_open_door);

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


	/**
	 * Switches to the success panel; the ripple is left visible but stopped.
	 */
	private void showSuccessView() {
		openDoorLayout.setVisibility(View.GONE);
		successLayout.setVisibility(View.VISIBLE);
		validateText.setText(R.string.str_open_door_suc);
		validateText.setTextColor(getResources().getColor(R.color.warning_color_green));
		rippleBackground.stopRippleAnimation();
		validateButton.setVisibility(View.GONE);
		rippleBackground.setVisibility(View.VISIBLE);
	}

	/**
	 * Construction, init and listener setup share one try, so a failure in any step shows the
	 * toast and skips the remaining steps.
	 */
	private void initBleController()
	{
		try {
			bleController = new BleOpenDoorController();
			bleController.init(this);
			bleController.setListener(bleListener);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(this, "开门初始化错误");

		}
	}
	/**
	 * The helper is given this activity, which implements OnPermissionCallback to receive the
	 * outcome.
	 */
	private void requestPermissions()
	{
		permissionHelper = PermissionHelper.getInstance(this);
		permissionHelper.setForceAccepting(false).request(PERMISSIONS);
	}

	//region lib delegate
	@Override
	public void onPermissionGranted(String[] permissions) {
	}

	@Override
	public void onPermissionDeclined(String[] permissions) {
	}

	@Override
	public void onPermissionPreGranted(String permission) {
	}

	@Override
	public void onPermissionNeedExplanation(String permission) {
	}

	@Override
	public void onNoPermissionNeeded() {
	}


	/**
	 * Only a permanent decline updates the screen, by putting a prompt in the status text.
	 */
	@Override
	public void onPermissionReallyDeclined(String permission) {
		validateText.setText("请打开蓝牙");
	}


	/**
	 * RepeatClickUtil filters quick repeated taps, so a burst of taps sends only one request 1015.
	 */
	public void onRetry(View v) {
		if (!RepeatClickUtil.isRepeatClick()) {
			requestOpenDoor();
		}
	}

}
