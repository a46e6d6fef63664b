/*
 * Lets a user pick a city, compound and house and enter a mobile number, then requests an invite
 * code for that address. The last saved selection is restored from shared preferences on create,
 * and picker results from SelectTenementActivity replace it through onActivityResult. A single
 * onClick method routes the three picker rows by view id and only opens each level once the level
 * before it shows text. onSureClick validates the input and sends the request, and the outcome is
 * shown through the public showInfoDialog or toastWrongMsg.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.barcode.capture.CaptureActivity;
import com.fenvotra.comm.threads.GetInviteCodeSource;
import com.fenvotra.handler.GetInviteCodeHandler;
import com.fenvotra.model.http.GetInviteCodeReq;
import com.fenvotra.model.http.GetInviteCodeRsp;
import com.fenvotra.util.AppManagerUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.InfoDialog;

public class RegistrationGetCodeActivity extends BaseActivity {

	/**
	 * Each code is passed to the picker as its "modeType" and also used as the request code.
	 */
	private final int REQUEST_CITY_CODE = 100;
	private final int REQUEST_RESIDENTIAL_CODE = 101;
	private final int REQUEST_HOUSE_CODE = 102;

	private TextView cityTV, residentialTV, houseTV;
	private EditText mobileET;
	private InfoDialog infoDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration_get_code);
		AppManagerUtil.getAppManager().addActivity(this);
		spInfo = new SharePreferenceUtil(this);
		FenvotraApp.Instance().setVisitor(false);

		initView();
		initSelectBox();
	}

	/**
	 * Back returns to the scanner screen and closes this one, rather than going to the previous
	 * activity.
	 */
	public void onBackClick(View view) {
		Intent intent = new Intent(this, CaptureActivity.class);
		startActivity(intent);
		finish();
	}

	private void initView() {
		cityTV = (TextView) findViewById(R.id.tv_city);
		residentialTV = (TextView) findViewById(R.id.tv_residential);
		houseTV = (TextView) findViewById(R.id.tv_house);
		mobileET = (EditText) findViewById(R.id.et_phone);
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

		// If any saved value is blank, all eight are cleared and nothing is shown, so a partial
		// selection is never restored.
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
			cityTV.setText(cityName);
			residentialTV.setText(residentialName);
			// Building and house names are joined with no separator, so "B3" and "1201" display as
			// "B31201".
			houseTV.setText(buildName + houseName);
		}
	}

	// 选择小区/房号
	public void onClick(View v) {
		// This method handles the three row ids and ignores any other view. The second and third
		// rows each require the text of the row above to be non-blank first.
		switch (v.getId()) {
		case R.id.ll_city:
			toSelectTenement(REQUEST_CITY_CODE);
			break;
		case R.id.ll_residential:
			String city = cityTV.getText().toString();
			if (StringUtil.isBlank(city)) {
				Toast.makeText(this, R.string.toast_select_city,
						Toast.LENGTH_SHORT).show();
			} else {
				toSelectTenement(REQUEST_RESIDENTIAL_CODE);
			}
			break;
		case R.id.ll_house:
			String residential = residentialTV.getText().toString();
			if (StringUtil.isBlank(residential)) {
				Toast.makeText(this, R.string.toast_select_residential,
						Toast.LENGTH_SHORT).show();
			} else {
				toSelectTenement(REQUEST_HOUSE_CODE);
			}
			break;
		}

	}

	/**
	 * The picker receives the current names and ids so it can continue from the levels already
	 * chosen. buildId and houseId are not passed.
	 */
	private void toSelectTenement(int code) {
		Intent intent = new Intent(this, SelectTenementActivity.class);
		intent.putExtra("modeType", code);
		intent.putExtra("cityName", cityName);
		intent.putExtra("cityId", cityId);
		intent.putExtra("residentialName", residentialName);
		intent.putExtra("residentialId", residentialId);
		intent.putExtra("buildName", buildName);
		intent.putExtra("houseName", houseName);
		startActivityForResult(intent, code);
	}

	private String cityName = "", cityId = "";
	private String residentialName = "", residentialId = "";
	private String buildName = "", buildId = "";
	private String houseName = "", houseId = "";
	/**
	 * mobile is filled by checkInfoIntegrity and then read by onSureClick, so it must be validated
	 * before the request is built.
	 */
	private String mobile = "";

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The shared compound and building lists are cleared after every picker return, including
		// a cancel.
		FenvotraApp.Instance().setResidentialList(null);
		FenvotraApp.Instance().setBuildingList(null);
		// Any successful result overwrites every selection field and all three texts, regardless
		// of requestCode.
		if (resultCode == RESULT_OK) {
			// 判断是否从SelectTenementActivity返回
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				cityName = bundle.getString("cityName");
				cityId = bundle.getString("cityId");
				cityTV.setText(cityName);
				residentialName = bundle.getString("residentialName");
				residentialId = bundle.getString("residentialId");
				residentialTV.setText(residentialName);
				buildName = bundle.getString("buildName");
				buildId = bundle.getString("buildId");
				houseName = bundle.getString("houseName");
				houseId = bundle.getString("houseId");
				houseTV.setText(buildName + houseName);
			}
		}
	}

	private boolean checkInfoIntegrity() {
		boolean isPass = false;
		String city = cityTV.getText().toString();
		String residential = residentialTV.getText().toString();
		String house = houseTV.getText().toString();
		mobile = mobileET.getText().toString();
		// Checks stop at the first failure: city, compound, house, empty phone, then phone format.
		// Only one toast appears.
		if (StringUtil.isBlank(city)) {
			Toast.makeText(this, R.string.toast_select_city, Toast.LENGTH_SHORT)
					.show();
		} else if (StringUtil.isBlank(residential)) {
			Toast.makeText(this, R.string.toast_select_residential,
					Toast.LENGTH_SHORT).show();
		} else if (StringUtil.isBlank(house)) {
			Toast.makeText(this, R.string.toast_select_house, Toast.LENGTH_SHORT)
					.show();
		} else if (StringUtil.isBlank(mobile)) {
			Toast.makeText(this, R.string.please_edit_phone, Toast.LENGTH_SHORT)
					.show();
		} else if (!StringUtil.checkIsPhoneNum(mobile)) {
			Toast.makeText(this, R.string.format_wrong, Toast.LENGTH_SHORT)
					.show();
		} else {
			isPass = true;
		}
		return isPass;
	}

	public void onSureClick(View view) {
		// The request sends names plus residentialId and buildName. cityId, buildId and houseId
		// are not included.
		if (checkInfoIntegrity()) {
			// 请求获取邀请码
			GetInviteCodeReq mReq = new GetInviteCodeReq(cityName,
					residentialName, houseName, mobile, residentialId, buildName);
			GetInviteCodeSource mSource = new GetInviteCodeSource(mReq,
					new GetInviteCodeHandler(this), getRequestID());
			FenvotraApp.Instance().dispatch(mSource);
		}
	}

	/**
	 * Closing the success dialog also finishes this activity.
	 */
	public void showInfoDialog() {
		infoDialog = new InfoDialog(RegistrationGetCodeActivity.this);
		infoDialog.setMessage(getResources().getString(
				R.string.get_code_successfully));
		infoDialog.setOnPositiveListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				infoDialog.dismiss();
				RegistrationGetCodeActivity.this.finish();
			}
		});
		infoDialog.show();
	}

	/**
	 * When a response is present, its head description is appended after a full-width colon. A
	 * null response shows only the generic failure text.
	 */
	public void toastWrongMsg(GetInviteCodeRsp mRsp) {
		Toast.makeText(
				this,
				getResources().getString(R.string.failed_to_get_code)
						+ (mRsp == null ? "" : "：" + mRsp.getHead().getDescribe()), Toast.LENGTH_SHORT)
				.show();
	}
}
