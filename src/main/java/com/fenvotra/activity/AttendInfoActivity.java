/*
 * Collects a name, a phone number and a party size to sign up for the activity passed in the
 * "detail" extra, after showing its time range, title and address. initView must run before
 * initData, because initData writes into the text views initView looks up. onSureClick checks name
 * and phone, then dispatches an ActivityApplyReq with an ActivityApplyHandler bound to this
 * activity. toNextActivity and both toastWrongMsg variants close the loading dialog and finish the
 * screen.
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
import com.fenvotra.comm.threads.ActivityApplySource;
import com.fenvotra.handler.ActivityApplyHandler;
import com.fenvotra.model.http.ActivityApplyReq;
import com.fenvotra.model.http.ActivityApplyRsp;
import com.fenvotra.model.http.ActivityListRsp;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description_ 填写活动报名的必要信息
 */
public class AttendInfoActivity extends BaseActivity {
	private String activityId = "";

	private TextView timeTV;
	private TextView locationTV;
	private TextView subjectTV;

	private EditText nameET;
	private EditText phoneET;
	private Spinner attendNumSP;
	private SimpleAdapter attendNumAdapter;
	/**
	 * These are the spinner labels. The party size is taken from each label's first character, so
	 * every label must start with a single digit.
	 */
	private final String[] attendNumArray = { "1人", "2人", "3人", "4人", "5人",
			"6人", "7人", "8人" };
	private List<Map<String, Object>> attendNumList = new ArrayList<Map<String, Object>>();

	private String attendNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attend_info);
		spInfo = new SharePreferenceUtil(this);
		initView();
		initData();
		setListeners();
	}

	private void initData() {
		ActivityListRsp.ActivityListItem detail = (ActivityListRsp.ActivityListItem) this.getIntent()
				.getExtras().getSerializable("detail");
		activityId = detail.getActivityId();
		// Both dates use the same month-day hour-minute pattern and are joined with "-" to form
		// the shown range.
		String startTime = DateTimeUtil.getCustomerDate("MM月dd日 HH:mm",
				detail.getBeginDate());
		String endTime = DateTimeUtil.getCustomerDate("MM月dd日 HH:mm",
				detail.getEndDate());
		timeTV.setText(new StringBuilder().append(startTime).append("-")
				.append(endTime).toString());
		subjectTV.setText(detail.getTitle());
		locationTV.setText(detail.getAddress());
	}

	private void initView() {
		timeTV = (TextView) findViewById(R.id.tv_time);
		locationTV = (TextView) findViewById(R.id.tv_location);
		subjectTV = (TextView) findViewById(R.id.tv_subject);
		nameET = (EditText) findViewById(R.id.et_name);
		phoneET = (EditText) findViewById(R.id.et_phone);
		// The phone field is prefilled from getMobile and stays editable.
		phoneET.setText(getMobile());
		initAttendNumSpinner();

	}

	private void initAttendNumSpinner() {
		Map<String, Object> map;
		for (String attendNum : attendNumArray) {
			map = new HashMap<String, Object>();
			map.put("type", attendNum);
			attendNumList.add(map);
		}
		attendNumAdapter = new SimpleAdapter(this, attendNumList,
				R.layout.spinner_left_align, new String[] { "type" },
				new int[] { R.id.title });
		attendNumSP = (Spinner) findViewById(R.id.sp_attend_num);
		attendNumSP.setAdapter(attendNumAdapter);
	}

	private void setListeners() {
		attendNumSP
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// For example, "3人" yields "3"; onNothingSelected falls back to "1".
						attendNum = attendNumArray[position].substring(0, 1);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						attendNum = attendNumArray[0].substring(0, 1);
					}
				});
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_name:
			nameET.requestFocus();
			break;

		case R.id.ll_phone:
			phoneET.requestFocus();
			break;

		case R.id.ll_attend_num:
			// Tapping the party-size row opens the spinner, while the name and phone rows move
			// focus to their fields.
			attendNumSP.showContextMenu();
			break;

		default:
			break;
		}
	}

	public void onSureClick(View view) {
		String name = nameET.getText().toString();
		String phone = phoneET.getText().toString();
		// Name is checked before phone, so only the first missing field is reported.
		if (StringUtil.isBlank(name)) {
			Toast.makeText(this, R.string.please_input_name, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (StringUtil.isBlank(phone)) {
			Toast.makeText(this, R.string.please_edit_phone, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		ActivityApplyReq mReq = new ActivityApplyReq(getUserID(), activityId,
				name, phone, attendNum);
		ActivityApplySource mSource = new ActivityApplySource(
				new ActivityApplyHandler(this), getRequestID(), mReq);
		FenvotraApp.Instance().dispatch(mSource);
		loadingDialog.showDialog();
	}

	public void onBackClick(View view) {
		finish();
	}

	public void toNextActivity(ActivityApplyRsp mRsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, R.string.apply_successfully, Toast.LENGTH_SHORT).show();
		// Sets the static flag on FunctionDetailActivity before finishing, so that screen can read
		// the signed-up state.
		FunctionDetailActivity.isSigned = true;
		finish();
	}

	public void toastWrongMsg(ActivityApplyRsp mRsp) {
		loadingDialog.closeDialog();
		// The message is the apply_failed text plus the server's head description after a colon.
		// The form then closes, so a retry starts from the previous screen.
		Toast.makeText(
				this,
				getResources().getString(R.string.apply_failed) + ":"
						+ mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
				.show();
		finish();
	}

	/**
	 * Same as above without a server description, for failures that carry no response.
	 */
	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this,
				getResources().getString(R.string.apply_failed),
				Toast.LENGTH_SHORT).show();
		finish();
	}
}
