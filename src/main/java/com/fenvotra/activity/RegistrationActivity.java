/*
 * Collects a city, residential compound and house through SelectTenementActivity, then sends an
 * owner-information query for the chosen house before moving on to identity registration. The last
 * selection is read from shared preferences on create, updated from each picker result in
 * onActivityResult, and written back to preferences only when the query succeeds and
 * toNextActivity runs. The picker steps must happen in order, because each one is only opened once
 * the step before it shows text. Success and failure come back through the public toNextActivity
 * and showWrongDialog, which both close the loading dialog that onNextClick opens.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.barcode.capture.CaptureActivity;
import com.fenvotra.comm.threads.QueryOwnerInfoSource;
import com.fenvotra.handler.QueryOwnerInfoHandler;
import com.fenvotra.model.http.QueryOwnerInfoReq;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.util.AppManagerUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.InfoDialog;

public class RegistrationActivity extends BaseActivity {

	/**
	 * Each code serves as both the picker's "modeType" extra and the startActivityForResult
	 * request code, so the picker knows which level to show.
	 */
	private final int REQUEST_CITY_CODE = 100;
	private final int REQUEST_RESIDENTIAL_CODE = 101;
	private final int REQUEST_HOUSE_CODE = 102;

	private LinearLayout cityLayout, residentialLayout, houseLayout;
	private TextView cityTxt, residentialTxt, houseTxt;
	private InfoDialog infoDialog;
	private CheckBox clauseCheckBox;
	SharePreferenceUtil spInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		AppManagerUtil.getAppManager().addActivity(this);
		spInfo = new SharePreferenceUtil(this);
		// Going through this screen marks the user as a registering resident rather than a visitor
		// in app-wide state.
		FenvotraApp.Instance().setVisitor(false);

		initView();
		initSelectBox();
		setListeners();
	}

	public void onJumpClick(View view) {
		Intent intent = new Intent(RegistrationActivity.this,
				RegistrationAccountActivity.class);
		startActivity(intent);
	}

	public void onBackClick(View view) {
		finish();
	}

	/**
	 * The back key finishes only this activity and consumes the event, so the default back
	 * handling never runs here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void initView() {
		cityTxt = (TextView) findViewById(R.id.cityTxt) ;
		residentialTxt = (TextView) findViewById(R.id.residentialTxt) ;
		houseTxt = (TextView) findViewById(R.id.houseTxt) ;
		cityLayout = (LinearLayout) findViewById(R.id.cityLayout) ;
		residentialLayout = (LinearLayout) findViewById(R.id.residentialLayout) ;
		houseLayout = (LinearLayout) findViewById(R.id.houseLayout) ;
		clauseCheckBox = (CheckBox) findViewById(R.id.cb_clause);
	}

	private void initSelectBox() {
		cityName = spInfo.getCityName();
		cityId = spInfo.getCityId();
		residentialName = spInfo.getResidentialName();
		residentialId = spInfo.getResidentialId();
		buildName = spInfo.getBuildName();
		buildId = spInfo.getBuildId();
		houseName = spInfo.getHouseName();
		houseId = spInfo.getHouseId();

		// Restoring is all-or-nothing: if any of the eight saved values is blank, all of them are
		// reset to "" and the text views keep their layout defaults. For example, a saved city and
		// compound with no house restores nothing.
		if (StringUtil.isBlank(cityName) || StringUtil.isBlank(cityId)
				|| StringUtil.isBlank(residentialName)
				|| StringUtil.isBlank(residentialId)
				|| StringUtil.isBlank(buildName) || StringUtil.isBlank(buildId)
				|| StringUtil.isBlank(houseName) || StringUtil.isBlank(houseId)) {
			cityName = "";
			cityId = "";
			residentialName = "";
			residentialId = "";
			buildName = "";
			buildId = "";
			houseName = "";
			houseId = "";
		} else {
			cityTxt.setText(cityName);
			residentialTxt.setText(residentialName);
			// Building and house names are joined with no separator, so building "B3" and house
			// "1201" show as "B31201".
			houseTxt.setText(buildName + houseName);
		}
	}

	private void setListeners() {

		cityLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				toSelectTenement(REQUEST_CITY_CODE);
			}
		});
		// The compound picker is only opened once the city text is non-blank. The check reads the
		// displayed text, not cityId.
		residentialLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String city = cityTxt.getText().toString();
				if (StringUtil.isBlank(city)) {
					Toast.makeText(RegistrationActivity.this,
							R.string.toast_select_city, Toast.LENGTH_SHORT)
							.show();
				} else {
					toSelectTenement(REQUEST_RESIDENTIAL_CODE);
				}
			}
		});
		// The house picker likewise requires a compound to be shown first, which keeps the city,
		// compound, house order.
		houseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String residential = residentialTxt.getText().toString();
				if (StringUtil.isBlank(residential)) {
					Toast.makeText(RegistrationActivity.this,
							R.string.toast_select_residential,
							Toast.LENGTH_SHORT).show();
				} else {
					toSelectTenement(REQUEST_HOUSE_CODE);
				}
			}
		});
	}

	// 开始网络请求业主信息身份认证
	public void onNextClick(View view) {
		// The request is only sent after checkInfoIntegrity passes. The query uses houseId alone,
		// because the picker result supplies the matching city, compound and building ids.
		if (checkInfoIntegrity()) {
			loadingDialog.showDialog();
			QueryOwnerInfoReq req = new QueryOwnerInfoReq(houseId);
			QueryOwnerInfoSource mSource = new QueryOwnerInfoSource(req,
					new QueryOwnerInfoHandler(this), getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
		}
	}

	// 跳转到下一个页面
	public void toNextActivity(QueryOwnerInfoRsp rsp) {
		// The selection is saved to preferences only after a successful query, so a failed or
		// abandoned attempt leaves the previously saved selection in place.
		loadingDialog.closeDialog();
		Intent intent = new Intent(this, RegistrationIdentityActivity.class);
		intent.putExtra("cityId", cityId);
		intent.putExtra("residentialId", residentialId);
		intent.putExtra("buildId", buildId);
		intent.putExtra("houseId", houseId);
		intent.putExtra("ownerInfoList", rsp.getData());

		spInfo.setCityName(cityName);
		spInfo.setCityId(cityId);
		spInfo.setResidentialName(residentialName);
		spInfo.setResidentialId(residentialId);
		spInfo.setBuildName(buildName);
		spInfo.setBuildId(buildId);
		spInfo.setHouseName(houseName);
		spInfo.setHouseId(houseId);
		// validateCode comes only from a picker result and stays "" if none supplied it.
		spInfo.setValidateCode(validateCode);

		startActivity(intent);
	}

	/**
	 * On failure the dialog tells the user to use a different way to register. Its button only
	 * dismisses the dialog, so the user stays on this screen.
	 */
	public void showWrongDialog(QueryOwnerInfoRsp rsp) {
		loadingDialog.closeDialog();
		infoDialog = new InfoDialog(this);
		infoDialog.setMessage(getResources().getString(
				R.string.please_change_to_other_register_method));
		infoDialog.setOnPositiveListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				infoDialog.dismiss();
			}
		});
		infoDialog.show();
	}

	/**
	 * These fields hold the current selection. They are seeded from preferences, replaced
	 * wholesale by each picker result, and passed on to the picker and the next screen.
	 */
	private String cityName = "", cityId = "";
	private String residentialName = "", residentialId = "";
	private String buildName = "", buildId = "";
	private String houseName = "", houseId = "";
	private String validateCode = "";

	/**
	 * The current names and ids go to the picker so it can start from the levels already chosen.
	 * buildId and houseId are not sent.
	 */
	private void toSelectTenement(int type) {
		Intent intent = new Intent(this, SelectTenementActivity.class);
		intent.putExtra("modeType", type);
		intent.putExtra("cityName", cityName);
		intent.putExtra("cityId", cityId);
		intent.putExtra("residentialName", residentialName);
		intent.putExtra("residentialId", residentialId);
		intent.putExtra("buildName", buildName);
		intent.putExtra("houseName", houseName);
		startActivityForResult(intent, type);
	}

	/**
	 * Checks run in screen order and stop at the first failure, so only one toast appears. The
	 * terms checkbox is checked last.
	 */
	private boolean checkInfoIntegrity() {
		boolean isPass = false;
		String city = cityTxt.getText().toString();
		String residential = residentialTxt.getText().toString();
		String house = houseTxt.getText().toString();
		if (StringUtil.isBlank(city)) {
			Toast.makeText(this, R.string.toast_select_city, Toast.LENGTH_SHORT)
					.show();
		} else if (StringUtil.isBlank(residential)) {
			Toast.makeText(this, R.string.toast_select_residential,
					Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isBlank(house)) {
			Toast.makeText(this, R.string.toast_select_house, Toast.LENGTH_SHORT)
					.show();
		} else if (clauseCheckBox.isChecked() == false) {
			Toast.makeText(this, R.string.clause_hint, Toast.LENGTH_SHORT)
					.show();
		} else {
			isPass = true;
		}
		return isPass;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The shared compound and building lists are cleared on every return from a picker,
		// whether or not the user confirmed a choice.
		FenvotraApp.Instance().setResidentialList(null);
		FenvotraApp.Instance().setBuildingList(null);
		// requestCode is ignored: any successful result replaces all fields and all three texts at
		// once, whichever level was opened.
		if (resultCode == RESULT_OK) {
			// 判断是否从SelectTenementActivity返回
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
				validateCode = bundle.getString("validateCode");
				houseTxt.setText(buildName + houseName);
			}
		}
	}

	public void toCaptureActivity(View v) {
		// Devices below API level 8 get a message dialog instead of the scanner.
		if (Build.VERSION.SDK_INT < 8) {
			infoDialog = new InfoDialog(RegistrationActivity.this);
			infoDialog.setMessage(getResources().getString(
					R.string.your_version_is_too_low));
			infoDialog.setOnPositiveListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					infoDialog.dismiss();
				}
			});
			infoDialog.show();
		} else {
			Intent intent = new Intent(this, CaptureActivity.class);
			// The "register" source tells CaptureActivity which flow it was opened from.
			intent.putExtra("source", "register");
			startActivity(intent);
		}
	}
	
	public void showClause(View v){
		Intent intent = new Intent(this, ShowClauseActivity.class);
		startActivity(intent);
	}
}
