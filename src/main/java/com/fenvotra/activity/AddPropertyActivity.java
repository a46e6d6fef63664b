/*
 * Lets the user pick a city, a residential area and a house, then asks the server whether that
 * house is valid before going on to owner verification. Each of the three layout clicks opens
 * SelectTenementActivity with the current selection. onActivityResult writes the returned names
 * and ids back into the fields and text views. onNextClick checks that all three texts are filled
 * and dispatches the validity check. The handlers are built with this activity, and its public
 * callbacks each close the loading dialog opened before a dispatch. A scan path through
 * CaptureActivity is offered as an alternative.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.barcode.capture.CaptureActivity;
import com.fenvotra.comm.threads.CheckHouseValidateSource;
import com.fenvotra.comm.threads.QueryOwnerInfoSource;
import com.fenvotra.handler.CheckHouseValidateHandler;
import com.fenvotra.handler.QueryOwnerHandler;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CheckHouseValidateReq;
import com.fenvotra.model.http.QueryOwnerInfoReq;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.util.AppManagerUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.InfoDialog;

public class AddPropertyActivity extends BaseActivity {

	private LinearLayout cityLayout;
	private LinearLayout residentialLayout;
	private LinearLayout houseLayout;

	private TextView cityTxt;
	private TextView residentialTxt;
	private TextView houseTxt;

	SharePreferenceUtil spInfo;

	/**
	 * Each code is used both as the startActivityForResult request code and as the "modeType"
	 * extra telling the selection screen which level to show.
	 */
	private final int REQUEST_CITY_CODE = 100;
	private final int REQUEST_RESIDENTIAL_CODE = 101;
	private final int REQUEST_HOUSE_CODE = 102;

	private InfoDialog infoDialog;

	/**
	 * The fields start as empty strings, so extras sent before any selection are "" rather than
	 * null.
	 */
	private String cityName = "";
	private String cityId = "";
	private String residentialName = "";
	private String residentialId = "";
	private String buildName = "";
	private String buildId = "";
	private String houseName = "";
	private String houseId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_property);
		// The screen is added to the app's temporary activity list, which
		// AddPropertyCodeScanResult clears once registration succeeds.
		FenvotraApp.Instance().addTmpActivity(this);
		AppManagerUtil.getAppManager().addActivity(this);
		spInfo = new SharePreferenceUtil(this);
		FenvotraApp.Instance().setVisitor(false);

		initView();

		setListeners();
	}

	public void onJumpClick(View v) {
		Intent intent = new Intent(this, RegistrationAccountActivity.class);
		startActivity(intent);
	}

	public void onBackClick(View v) {
		this.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and returns true to consume the event; every other key
		// falls through to the default handling.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	private void initView() {

		cityTxt = (TextView) findViewById(R.id.cityTxt);
		residentialTxt = (TextView) findViewById(R.id.residentialTxt);
		houseTxt = (TextView) findViewById(R.id.houseTxt);

		cityLayout = (LinearLayout) findViewById(R.id.cityLayout);
		residentialLayout = (LinearLayout) findViewById(R.id.residentialLayout);
		houseLayout = (LinearLayout) findViewById(R.id.houseLayout);
	}

	private void setListeners() {

		cityLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				toSelectTenement(REQUEST_CITY_CODE);
			}
		});

		// Residential can only be picked once the city text is non-blank, and house only once
		// residential is non-blank, so selection goes top-down.
		residentialLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String city = cityTxt.getText().toString();
				if (StringUtil.isBlank(city)) {
					Toast.makeText(AddPropertyActivity.this, R.string.toast_select_city, Toast.LENGTH_SHORT).show();
				} else {
					toSelectTenement(REQUEST_RESIDENTIAL_CODE);
				}
			}
		});

		houseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String residential = residentialTxt.getText().toString();
				if (StringUtil.isBlank(residential)) {
					Toast.makeText(AddPropertyActivity.this, R.string.toast_select_residential, Toast.LENGTH_SHORT)
							.show();
				} else {
					toSelectTenement(REQUEST_HOUSE_CODE);
				}
			}
		});
	}

	public void onNextClick(View v) {
		if (checkInfoIntegrity()) {
			loadingDialog.showDialog();
			// The request carries the mobile number, the stored password and the houseId taken
			// from the last selection result.
			CheckHouseValidateReq req = new CheckHouseValidateReq(getMobile(), spInfo.getPassword(), houseId);
			CheckHouseValidateSource mSource = new CheckHouseValidateSource(req, new CheckHouseValidateHandler(this),
					getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
		}
	}

	/**
	 * Looks up the owners of the selected houseId; toNextActivity or showWrongDialog close the
	 * loading dialog shown here.
	 */
	public void queryHouseInfo() {
		loadingDialog.showDialog();
		QueryOwnerInfoReq req = new QueryOwnerInfoReq(houseId);
		QueryOwnerInfoSource mSource = new QueryOwnerInfoSource(req, new QueryOwnerHandler(this), getRequestID());
		FenvotraApp.Instance().dispatch(mSource);
	}

	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "检查房屋有效性失败，请稍后再试", Toast.LENGTH_SHORT).show();
	}

	public void showMsgDialog(BaseRspModel dataResult) {
		loadingDialog.closeDialog();
		infoDialog = new InfoDialog(this);
		// The server's own describe text from the response head is shown as the message.
		infoDialog.setMessage(dataResult.getHead().getDescribe());
		infoDialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				infoDialog.dismiss();
			}
		});
		infoDialog.show();
	}

	public void toNextActivity(QueryOwnerInfoRsp dataResult) {
		loadingDialog.closeDialog();
		// Only the ids and the owner list are forwarded; the display names stay here.
		Intent intent = new Intent(this, AddPropertyVerifyActivity.class);
		intent.putExtra("cityId", cityId);
		intent.putExtra("residentialId", residentialId);
		intent.putExtra("buildId", buildId);
		intent.putExtra("houseId", houseId);
		intent.putExtra("ownerInfoList", dataResult.getData());
		startActivity(intent);
	}

	public void showWrongDialog(QueryOwnerInfoRsp dataResult) {
		loadingDialog.closeDialog();
		infoDialog = new InfoDialog(this);
		infoDialog.setMessage(getResources().getString(R.string.please_change_add_method));
		infoDialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				infoDialog.dismiss();
			}
		});
		infoDialog.show();
	}

	/**
	 * buildId and houseId are not sent, so the selector gets names for the lower levels but ids
	 * only for city and residential.
	 */
	private void toSelectTenement(int flag) {
		Intent intent = new Intent(this, SelectTenementActivity.class);
		intent.putExtra("modeType", flag);
		intent.putExtra("cityName", cityName);
		intent.putExtra("cityId", cityId);
		intent.putExtra("residentialName", residentialName);
		intent.putExtra("residentialId", residentialId);
		intent.putExtra("buildName", buildName);
		intent.putExtra("houseName", houseName);
		startActivityForResult(intent, flag);
	}

	/**
	 * Checks the displayed texts in the order city, residential, house, and toasts only the first
	 * blank one. It returns true only when all three are non-blank; the ids themselves are not
	 * checked.
	 */
	private boolean checkInfoIntegrity() {
		String city = cityTxt.getText().toString();
		String residential = residentialTxt.getText().toString();
		String house = houseTxt.getText().toString();

		if (StringUtil.isBlank(city)) {
			Toast.makeText(AddPropertyActivity.this, R.string.toast_select_city, Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isBlank(residential)) {
			Toast.makeText(AddPropertyActivity.this, R.string.toast_select_residential, Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isBlank(house)) {
			Toast.makeText(AddPropertyActivity.this, R.string.toast_select_house, Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The shared residential and building lists are cleared on every return, including a
		// cancel, so the next selection reloads them.
		FenvotraApp.Instance().setResidentialList(null);
		FenvotraApp.Instance().setBuildingList(null);
		// The branch is chosen by resultCode, not requestCode, so any OK result overwrites all
		// eight fields whatever level was clicked. A key that is absent becomes null; the house
		// text concatenates building and house, e.g. "B2" + "1203" shows "B21203".
		switch (resultCode) {
		case RESULT_OK:
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				cityName = bundle.getString("cityName");
				cityId = bundle.getString("cityId");
				cityTxt.setText(cityName);

				residentialName = bundle.getString("residentialName");
				residentialId = bundle.getString("residentialId");
				residentialTxt.setText(residentialName);

				buildName = bundle.getString("buildName");
				buildId = bundle.getString("buildId");
				houseName = bundle.getString("houseName");
				houseId = bundle.getString("houseId");
				houseTxt.setText(buildName + houseName);
			}
			break;

		default:
			break;
		}
	}

	public void toCaptureActivity(View v) {
		// Devices with SDK_INT below 8 get a dialog instead of the scanner.
		if (Build.VERSION.SDK_INT < 8) {
			infoDialog = new InfoDialog(this);
			infoDialog.setMessage(getResources().getString(R.string.your_version_is_too_low));
			infoDialog.setOnPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					infoDialog.dismiss();
				}
			});
			infoDialog.show();
		} else {
			Intent intent = new Intent(this, CaptureActivity.class);
			// The "source" extra carries "addProperty" to CaptureActivity.
			intent.putExtra("source", "addProperty");
			startActivity(intent);
		}
	}

	public void showClause(View v) {
		Intent intent = new Intent(this, ShowClauseActivity.class);
		startActivity(intent);
	}
}
