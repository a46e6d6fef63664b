/*
 * Shows a house read from a scanned code and registers the current user to it. initData fills the
 * house fields and the invitation code from the launching intent's extras and displays them. The
 * user then chooses a relation, picks a role from the spinner and enters a nickname. onSureClick
 * validates these inputs, builds a RegisterReq and dispatches it with an
 * AddPropertyRegisterHandler bound to this activity. The toast callbacks close the loading dialog
 * and report the outcome; success also flags the house list for refresh and clears the temporary
 * activity list.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.RegisterUserSource;
import com.fenvotra.handler.AddPropertyRegisterHandler;
import com.fenvotra.model.http.RegisterReq;
import com.fenvotra.model.http.RegisterRsp;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddPropertyCodeScanResult extends BaseActivity {

	private TextView cityTV;
	private TextView projectTV;
	private TextView houseTV;
	private RadioGroup relationRG;
	private Spinner roleSpinner;
	private EditText nickNameET;
	private SimpleAdapter roleAdapter;
	/**
	 * Index 0 is a placeholder entry that onSureClick rejects as "no role chosen".
	 */
	private String[] roleArray = { "请选择", "爷爷", "奶奶", "外公", "外婆", "男主人", "女主人", "儿子", "女儿", "亲戚" };
	private List<Map<String, Object>> roleList = new ArrayList<Map<String, Object>>();

	private String role = "";
	private String relation = "";
	private String regionCode = "";
	private String regionName = "";
	private String projectCode = "";
	private String projectName = "";
	private String buildingCode = "";
	private String buildingName = "";
	private String houseCode = "";
	private String houseName = "";
	private String invitationCode = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_property_code_result);
		FenvotraApp.Instance().addTmpActivity(this);
		initViews();
		initData();
	}

	public void initViews() {
		cityTV = (TextView) findViewById(R.id.tv_city);
		projectTV = (TextView) findViewById(R.id.tv_project);
		houseTV = (TextView) findViewById(R.id.tv_house);
		relationRG = (RadioGroup) findViewById(R.id.rg_relation);
		roleSpinner = (Spinner) findViewById(R.id.sp_role);
		nickNameET = (EditText) findViewById(R.id.et_nick_name);

		initRoleSpinner();
	}

	private void initRoleSpinner() {
		// Each role string is wrapped in a map under "type", which the adapter binds to
		// R.id.title. Spinner position therefore equals the roleArray index, and onItemSelected
		// reads the role by position.
		for (String role : roleArray) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("type", role);
			roleList.add(item);
		}
		roleAdapter = new SimpleAdapter(this, roleList, R.layout.certificate_type_spinner, new String[] { "type" },
				new int[] { R.id.title });
		roleSpinner.setAdapter(roleAdapter);
		roleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				role = roleArray[arg2];
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	public void initData() {

		// Every value comes from the intent extras; a key that is absent leaves the field null.
		Bundle b = this.getIntent().getExtras();
		regionCode = b.getString("regionCode");
		regionName = b.getString("regionName");
		projectCode = b.getString("projectCode");
		projectName = b.getString("projectName");
		buildingCode = b.getString("buildingCode");
		buildingName = b.getString("buildingName");
		houseCode = b.getString("houseCode");
		houseName = b.getString("houseName");
		invitationCode = b.getString("invitationCode");

		cityTV.setText(regionName);
		projectTV.setText(projectName);
		houseTV.setText(buildingName + houseName);
	}

	public void onSureClick(View v) {

		String nickName = nickNameET.getText().toString();
		// The checked radio button maps to the relation sent to the server. If none is checked,
		// relation keeps its earlier value, which starts as "".
		switch (relationRG.getCheckedRadioButtonId()) {
		case R.id.rb_tenant:
			relation = "lesses";
			break;

		case R.id.rb_owner:
			relation = "owner";
			break;

		case R.id.rb_member:
			relation = "family";
			break;

		default:
			break;
		}

		// The nickname is checked before the role. An empty or placeholder role also reopens the
		// spinner so the user can pick one.
		if (StringUtil.isBlank(nickName)) {
			Toast.makeText(this, "请输入您的昵称", Toast.LENGTH_SHORT).show();
			return;
		} else if (StringUtil.isBlank(role) || role.equals(roleArray[0])) {
			Toast.makeText(this, R.string.please_select_your_role, Toast.LENGTH_SHORT).show();
			roleSpinner.performClick();
			return;
		}

		// Password and mail come from the stored preferences and the mobile from getMobile(); one
		// field is sent as "" and the last as "1".
		RegisterReq mReq = new RegisterReq(nickName, spInfo.getPassword(), spInfo.getMail(), getMobile(), regionCode,
				projectCode, buildingCode, houseCode, "", invitationCode, relation, role, "1");
		RegisterUserSource mSource = new RegisterUserSource(mReq, getRequestID(), new AddPropertyRegisterHandler(this));
		FenvotraApp.Instance().dispatch(mSource);
		loadingDialog.showDialog();
	}

	public void onBackClick(View v) {
		this.finish();
	}

	public void onRoleClick(View v) {
		roleSpinner.performClick();
	}

	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "添加房屋失败，请您稍后再试", Toast.LENGTH_SHORT).show();
	}

	public void toastWrongMsg(RegisterRsp dataResult) {
		loadingDialog.closeDialog();
		Toast.makeText(this, "添加房屋失败：" + dataResult.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}

	public void toastSuccessMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "添加房屋成功", Toast.LENGTH_SHORT).show();
		// The static flag makes HouseManageActivity reload its list, since a house was added.
		HouseManageActivity.isNeedRefresh = true;
		FenvotraApp.Instance().clearTmpActivityList();
	}
}
