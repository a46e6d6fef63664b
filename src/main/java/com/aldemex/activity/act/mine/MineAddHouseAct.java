/*
 * Collects a city, project, building and house through a chain of picker activities, then has the
 * user complete one of the house's registered phone numbers before going on to role selection.
 * Each picker result updates the names, and when a choice differs from the previous one it clears
 * the selections below it. The house result supplies a list of numbers; the first seven characters
 * of one are shown, and four single-character boxes take the rest. The right button checks that
 * every field is filled and sends the joined number for verification as request 909. A success
 * reply then opens MineAddHouseChooseRoleActivity.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.register.RegSelectBuildingAct;
import com.aldemex.activity.act.register.RegSelectCityAct;
import com.aldemex.activity.act.register.RegSelectHouseAct;
import com.aldemex.activity.act.register.RegSelectProjectsAct;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MobileVerifyParams;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineAddHouseAct extends BaseActivity implements View.OnClickListener {

	private String buildingName;
	private String buildingCode;
	private String houseName;
	private String houseCode;

	/**
	 * Numbers returned by the house picker; fillPhoneFromList cycles through them, showing the
	 * first seven characters of one at a time.
	 */
	private List<String> mobileList;
	
	private RelativeLayout houseNumLayout;
	private TextView houseNumText;
	
	private TextView frontPhoneText;
	private EditText rearPhoneEdit;
	private EditText rearPhoneEdit1;
	private EditText rearPhoneEdit2;
	private EditText rearPhoneEdit3;
	private TextView changePhoneText;

	private String cityName;
	/**
	 * First seven characters of the shown number; verifyPhoneNumber appends the four typed
	 * characters to it.
	 */
	private String phonePrefix;
	private TextView bottomTipsText;
	private LinearLayout ownerPhoneArea;
	private String locatedCity;

	/**
	 * The four typed characters joined together, kept so openChooseRolePage can rebuild the full
	 * number.
	 */
	private String rearPhone;

	/**
	 * Resolved from the two-slot history maps in onActivityResult and then copied into cityName,
	 * projectName or buildingName.
	 */
	String selectedCity;// 记录城市切换前后的值
	String selectedProjectName;// 记录项目切换前后的值
	String selectedBuildingName;// 记录楼栋切换前后的值

	private RelativeLayout cityLayout;
	private TextView cityText;

	private RelativeLayout projectsLayout;
	private TextView projectsText;

	private RelativeLayout buildingLayout;
	private TextView buildingText;

	/**
	 * Each picker is started with its request code and must answer with the paired result code;
	 * onActivityResult ignores a reply where either code does not match.
	 */
	private int requestCodeCity = 2000;
	private int resultCodeCity = 2001;

	private int requestCodeProject = 2002;
	private int resultCodeProject = 2003;

	private int requestCodeBuilding = 2004;
	private int resultCodeBuilding = 2005;

	private int requestCodeHouse = 2006;
	private int resultCodeHouse = 2007;

	private String projectCode;
	private String projectName;
	/**
	 * Sent as the intent action to the house picker and also used as a log tag.
	 */
	private String actionName = "RegHouseInforAct";
	// 手机号迭代下标
	private int mobileIndex = 0;
	/** 记录选择城市的历史记录 */
	HashMap<Integer, String> cityHistory = new HashMap<Integer, String>();
	/** 记录选择项目的历史记录 */
	HashMap<Integer, String> projectHistory = new HashMap<Integer, String>();
	/** 记录选择楼栋的历史记录 */
	HashMap<Integer, String> buildingHistory = new HashMap<Integer, String>();
	// 选择城市的次数
	int cityChangeCount = 0;
	// 选择项目的次数
	int projectChangeCount = 0;
	// 选择楼栋的次数
	int buildingChangeCount = 0;

	/**
	 * Counts location callbacks so that locating gives up once the third one still has no city.
	 */
	private int locationCallCount = 0;

	/**
	 * Boxes in on-screen order; the text watcher moves focus by position in this list.
	 */
	private ArrayList<EditText> phoneEditList = new ArrayList<EditText>();

	/**
	 * Stops the location client as soon as a non-empty city arrives; if the third or a later
	 * callback still has no city, it stops and shows the failure text instead.
	 */
	private void requestLocation() {
		initLocation(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				locationCallCount++;
				locatedCity = location.getCity();
				LogUtils.debug(getClass().getName(),
						Thread.currentThread().getName() + "当前城市："
								+ location.getCity() + ",cityCode:"
								+ location.getCityCode());
				if (!TextUtils.isEmpty(locatedCity)) {
					locationClient.stop();
				}
				if (locationCallCount > 2) {
					if (TextUtils.isEmpty(locatedCity)) {
						locationClient.stop();
						cityText.setText(getString(R.string.location_fail_tips));
					}
				}
				// The located city fills slot 0 of the history and bumps the count, so the user's
				// first manual pick goes to slot 1 and is compared against it.
				if (!TextUtils.isEmpty(locatedCity)) {
					// 默认定位到的城市
					cityHistory.put(0, locatedCity);
					// 定位城市给城市名称
					cityName = locatedCity;
					cityChangeCount++;
					cityText.setText(locatedCity);
				}
			}
		});
	}

	private void bindViews() {
		setTitle(getString(R.string.houseInfor_tv_title));
		setRightBtnText(getString(R.string.common_nextStep));

		bottomTipsText = (TextView) findViewById(R.id.regHouseInfoBottomTips);

		sharedPreferenceDao.commitString("city_name_default", "深圳");
		cityLayout = (RelativeLayout) findViewById(R.id.rlRegGetHouseCity);
		cityLayout.setOnClickListener(this);
		cityText = (TextView) findViewById(R.id.tvHintRealCity);

		projectsLayout = (RelativeLayout) findViewById(R.id.rlProjectsNum);
		projectsLayout.setOnClickListener(this);
		projectsText = (TextView) findViewById(R.id.tvProjectsNum);

		buildingLayout = (RelativeLayout) findViewById(R.id.rlBuildingNum);
		buildingLayout.setOnClickListener(this);
		buildingText = (TextView) findViewById(R.id.tvBuildingNum);

		houseNumLayout = (RelativeLayout) findViewById(R.id.rlHouseNum);
		houseNumLayout.setOnClickListener(this);
		houseNumText = (TextView) findViewById(R.id.tvHouseNum);
		frontPhoneText = (TextView) findViewById(R.id.tvFrontPhoneNum);
		rearPhoneEdit = (EditText) findViewById(R.id.etRearPhoneNum);
		rearPhoneEdit1 = (EditText) findViewById(R.id.etRearPhoneNum1);
		rearPhoneEdit2 = (EditText) findViewById(R.id.etRearPhoneNum2);
		rearPhoneEdit3 = (EditText) findViewById(R.id.etRearPhoneNum3);

		initPhoneWatchers();

		changePhoneText = (TextView) findViewById(R.id.tvChangePhoneNum);
		changePhoneText.setOnClickListener(this);

		// Seeding both slots with empty strings means the equals checks in onActivityResult never
		// read null before a slot has been filled.
		cityHistory.put(0, "");
		cityHistory.put(1, "");
		projectHistory.put(0, "");
		projectHistory.put(1, "");
		buildingHistory.put(0, "");
		buildingHistory.put(1, "");

		// Starts empty so fillPhoneFromList and the reset methods can use it before any house
		// result arrives.
		mobileList = new ArrayList<String>();
		ownerPhoneArea = (LinearLayout) findViewById(R.id.llOwnerPhoneArea);

		selectedCity = "";

	}

	private void initPhoneWatchers() {
		phoneEditList.add(rearPhoneEdit);
		phoneEditList.add(rearPhoneEdit1);
		phoneEditList.add(rearPhoneEdit2);
		phoneEditList.add(rearPhoneEdit3);
		// 输入一位后跳到下一个输入框, 删空后回到上一个输入框
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// One character typed: find the focused box in phoneEditList and move focus to the
				// next one. In the last box there is no next entry, so the index error is caught
				// and ignored and focus stays put.
				if (s.length() == 1) {
					int currentFoucsId = -1;
					if (getCurrentFocus() != null) {
						currentFoucsId = getCurrentFocus().getId();
						for (int i = 0; i < phoneEditList.size(); i++) {
							if (phoneEditList.get(i).getId() == currentFoucsId) {
								int pos = i;
								for (int j = pos; j < phoneEditList.size(); j++) {
									if (phoneEditList.get(j).getId() == currentFoucsId) {
										try {
											phoneEditList.get(j + 1)
													.requestFocus();
										} catch (Exception e) {

										}
									}
								}
							}

						}

					}

				}
				// Box emptied: move focus back one box the same way; in the first box the lookup
				// of index -1 fails and is ignored.
				if ((s.length() == 0)) {
					int currentFoucsId = -1;
					if (getCurrentFocus() != null) {
						currentFoucsId = getCurrentFocus().getId();
						for (int i = 0; i < phoneEditList.size(); i++) {
							if (phoneEditList.get(i).getId() == currentFoucsId) {
								int pos = i;
								for (int j = pos; j > -1; j--) {
									if (phoneEditList.get(j).getId() == currentFoucsId) {
										try {
											phoneEditList.get(j - 1)
													.requestFocus();
										} catch (Exception e) {

										}
									}
								}
							}
						}
					}

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};

		// One shared watcher serves all four boxes, since it works from the current focus rather
		// than from which box changed.
		for (int i = 0; i < phoneEditList.size(); i++) {
			phoneEditList.get(i).addTextChangedListener(textWatcher);
		}
	}

	private void fillPhoneFromList() {
		// Needs non-null city, project and building names and at least one number; otherwise it
		// only shows a toast.
		if (cityName == null || projectName == null || buildingName == null
				|| mobileList.size() == 0) {
			ToastUtils.show(this,
					getString(R.string.reg_select_please_select_right_info));
			return;
		}
		if (mobileIndex >= Integer.MAX_VALUE) {

		} else {
			// Clears the four boxes so characters typed for the previous number do not carry over.
			rearPhoneEdit.setText("");
			rearPhoneEdit1.setText("");
			rearPhoneEdit2.setText("");
			rearPhoneEdit3.setText("");
			// Picks the entry at mobileIndex modulo the list size and splits its first seven
			// characters 3 + 4 for display. With three numbers, successive calls show entries 0,
			// 1, 2, then 0 again.
			String testPhone1 = mobileList.get(
					mobileIndex % mobileList.size()).substring(0, 3);
			String testPhone2 = mobileList.get(
					mobileIndex % mobileList.size()).substring(3, 7);
			phonePrefix = testPhone1 + testPhone2;
			LogUtils.verbose("前一段,后一段", testPhone1 + "," + testPhone2);
			frontPhoneText.setText(testPhone1 + " - " + testPhone2 + " - ");
			mobileIndex++;
			// The toast fires each time a full pass ends: with three numbers, after the third call
			// mobileIndex is 3, and 3 % 3 is 0.
			if (mobileIndex % mobileList.size() == 0) {
				ToastUtils.show(this, "没有更多号码了~");
			}
		}
	}

	private void openHouseSelectPage() {
		// The house picker needs city, project and building, and it receives the building code
		// chosen earlier.
		if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(projectName) || TextUtils.isEmpty(buildingName)) {
			ToastUtils
					.show(this,
							getString(R.string.please_select_city_project_and_building_all));
			return;
		}
		Intent intent = new Intent(this, RegSelectHouseAct.class);
		intent.setAction(actionName);
		intent.putExtra("city_name_select", cityName);
		intent.putExtra("project_name_select", projectName);
		intent.putExtra("building_code_select", buildingCode);
		intent.putExtra("building_name_select", buildingName);
		startActivityForResult(intent, requestCodeHouse);
	}

	private void openBuildingSelectPage() {
		// The building picker needs both city and project, and it receives the project code from
		// the project result.
		if (TextUtils.isEmpty(projectName) || TextUtils.isEmpty(cityName)) {
			ToastUtils.show(this,
					getString(R.string.please_select_city_and_priject_all));
			return;
		}
		Intent intent2 = new Intent(MineAddHouseAct.this,
				RegSelectBuildingAct.class);
		intent2.putExtra("city_name_select", cityName);
		intent2.putExtra("project_code_select", projectCode);
		intent2.putExtra("project_name_select", projectName);
		startActivityForResult(intent2, requestCodeBuilding);
	}

	private void openProjectSelectPage() {
		if (cityName == null) {
			ToastUtils.show(this, "请先选择城市");
			return;
		}
		Intent intent1 = new Intent(MineAddHouseAct.this,
				RegSelectProjectsAct.class);
		intent1.putExtra("city_name_select", cityName);
		startActivityForResult(intent1, requestCodeProject);
	}

	private void openCitySelectPage() {
		Intent intent = new Intent(MineAddHouseAct.this,
				RegSelectCityAct.class);
		startActivityForResult(intent, requestCodeCity);
	}

	/**
	 * Called when the city changes: clears project, building, house and the shown number prefix,
	 * empties the number list and hides the owner-phone area.
	 */
	private void resetProjectSelection() {
		houseNumText.setText("");
		houseName = "";
		buildingText.setText("");
		buildingName = "";
		projectsText.setText("");
		projectName = "";
		frontPhoneText.setText("");
		mobileList.clear();
		ownerPhoneArea.setVisibility(View.GONE);
	}

	/**
	 * Called when the project changes; does the same as resetProjectSelection but keeps the
	 * project.
	 */
	private void resetBuildingSelection() {
		houseNumText.setText("");
		houseName = "";
		buildingText.setText("");
		buildingName = "";
		frontPhoneText.setText("");
		mobileList.clear();
		ownerPhoneArea.setVisibility(View.GONE);
	}

	/**
	 * Called when the building changes; clears only the house and its phone data.
	 */
	private void resetHouseSelection() {
		houseNumText.setText("");
		houseName = "";
		frontPhoneText.setText("");
		mobileList.clear();
		ownerPhoneArea.setVisibility(View.GONE);
	}

	private void verifyPhoneNumber() {
		// Shows the loading view, then posts house_code and the full number (prefix plus the four
		// typed characters) with the Authorization header. The reply is routed by request id 909
		// to onHttpSuc.
		loadingView.show();
		MobileVerifyParams verifyParams = new MobileVerifyParams();
		verifyParams.setHouse_code(houseCode);
		rearPhone = rearPhoneEdit.getText().toString()
				+ rearPhoneEdit1.getText().toString()
				+ rearPhoneEdit2.getText().toString()
				+ rearPhoneEdit3.getText().toString();
		Log.i(actionName, "veryfiPhone: 输入的后四位" + rearPhone);
		verifyParams.setMobile(phonePrefix + rearPhone);
		verifyParams.setRequestId(909);
		verifyParams.addHeader("Authorization", getHeaderToken());
		HttpCallback baseHttpCallBack = new HttpCallback<>(
				this, AddHouseResponse.class);
		HttpManager.getInstance().request(this,
				"api/fenvotra/users/me/verify/mobile", verifyParams,
				baseHttpCallBack);

	}

	private void openChooseRolePage() {
		Intent intent = new Intent(this, MineAddHouseChooseRoleActivity.class);
		// Writes the house name, house code and full number to shared preferences, and also passes
		// the code and number as intent extras.
		sharedPreferenceDao.commitString("house_name_select", houseName);
		LogUtils.info("houseCode", houseCode);
		sharedPreferenceDao.commitString("house_code_select", houseCode);
		intent.putExtra("houseCode", houseCode);
		LogUtils.verbose("选择房屋中用户补全的电话号码", phonePrefix + rearPhone);
		sharedPreferenceDao.commitString("input_user_phone", phonePrefix + rearPhone);
		intent.putExtra("input_user_phone", phonePrefix + rearPhone);
		startActivity(intent);
	}

	/**
	 * Undoes the disabling done for a house with no usable numbers: re-enables the change-number
	 * text, restores the next-step label and enables the first box.
	 */
	public void enablePhoneEdit() {
		changePhoneText.setEnabled(true);
		setRightBtnText(getString(R.string.common_nextStep));
		rearPhoneEdit.setEnabled(true);
		bottomTipsText.setText(getString(R.string.houseInfor_textview_changePhoneNumTips));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// City result: the new name goes into slot cityChangeCount % 2, so picks alternate between
		// the two slots. Example: the located "A" sits in slot 0 with the count at 1. Picking "B"
		// writes slot 1; the slots differ, so cityName becomes "B" and the project and everything
		// below it are cleared. Picking "B" again writes slot 0; the slots match and nothing is
		// cleared.
		if (requestCode == requestCodeCity && resultCode == resultCodeCity) {
			if (data.getStringExtra("city_name_select") == null) {
				ToastUtils.show(this, "未选择城市");
			} else {
				cityHistory.put(cityChangeCount % 2,
						data.getStringExtra("city_name_select"));
				if (cityHistory.get(0).equals("")) {
					ToastUtils.show(this, "未选择城市");
				} else if (!cityHistory.get(0).equals("")
						&& cityHistory.get(1).equals("")) {
					selectedCity = cityHistory.get(0);

				} else if (!cityHistory.get(0).equals("")
						&& !cityHistory.get(1).equals("")) {
					if (cityHistory.get(0).equals(cityHistory.get(1))) {
						selectedCity = cityHistory.get(0);
					} else {
						selectedCity = cityHistory.get((cityChangeCount) % 2);
						resetProjectSelection();
					}
				}
				cityName = selectedCity;
				LogUtils.verbose(actionName, cityName);
				cityChangeCount++;
			}
			// Runs even when no city came back, so the label shows the current cityName.
			cityText.setText(cityName);
		}

		if (requestCode == requestCodeProject
				&& resultCode == resultCodeProject) {
			// Project result: city, project and code are taken from the picker, then the project
			// name is run through the same two-slot history as the city. A change from the
			// previous project clears building, house and phone data.
			cityName = data.getStringExtra("city_name_select");
			projectName = data.getStringExtra("project_name_select");
			projectCode = data.getStringExtra("project_code_select");
			projectHistory.put(projectChangeCount % 2,
					data.getStringExtra("project_name_select"));
			if (projectHistory.get(0).equals("")) {
				ToastUtils.show(this, "未选择城市");
			} else {
				if (!projectHistory.get(0).equals("")
						&& projectHistory.get(1).equals("")) {
					selectedProjectName = projectHistory.get(0);
				}
				if (!projectHistory.get(0).equals(projectHistory.get(1))
						&& !projectHistory.get(1).equals("")) {
					if (projectHistory.get(0).equals(projectHistory.get(1))) {
						selectedProjectName = projectHistory.get(0);
					} else {
						selectedProjectName = projectHistory.get((projectChangeCount) % 2);
						resetBuildingSelection();
					}
				}
			}
			// projectName is replaced by selectedProjectName, the value resolved from the history,
			// not the raw extra read above.
			projectName = selectedProjectName;
			LogUtils.verbose(actionName, cityName);
			projectChangeCount++;
			projectsText.setText(projectName);
			cityText.setText(cityName);
		}

		if (requestCode == requestCodeBuilding
				&& resultCode == resultCodeBuilding) {
			// Building result: follows the project pattern with buildingHistory. A building that
			// differs from the last pick clears the house and phone data, and buildingName ends as
			// selectedBuildingName.
			cityName = data.getStringExtra("city_name_select");
			projectName = data.getStringExtra("project_name_select");
			buildingName = data.getStringExtra("building_name_select");
			buildingCode = data.getStringExtra("building_code_select");
			LogUtils.verbose(actionName, "building_name_select:" + buildingName
					+ "building_code_select:" + buildingCode);
			buildingHistory.put(buildingChangeCount % 2,
					data.getStringExtra("building_name_select"));
			if (buildingHistory.get(0).equals("")) {
				ToastUtils.show(this, "未选择楼栋");
			} else {
				if (!buildingHistory.get(0).equals("")
						&& buildingHistory.get(1).equals("")) {
					selectedBuildingName = buildingHistory.get(0);
				}
				if (!buildingHistory.get(0).equals(buildingHistory.get(1))
						&& !buildingHistory.get(1).equals("")) {
					if (buildingHistory.get(0).equals(buildingHistory.get(1))) {
						selectedBuildingName = buildingHistory.get(0);
					} else {
						selectedBuildingName = buildingHistory.get((buildingChangeCount) % 2);
						resetHouseSelection();
					}
				}
			}
			buildingName = selectedBuildingName;
			buildingChangeCount++;
			buildingText.setText(buildingName);
			projectsText.setText(projectName);
			cityText.setText(cityName);
		}

		// House result: first restores phone entry, then takes every name, the house code and the
		// owner number list from the picker, overwriting the earlier values.
		if (requestCode == requestCodeHouse && resultCode == resultCodeHouse) {
			enablePhoneEdit();
			cityName = data.getStringExtra("city_name_select");
			projectName = data.getStringExtra("project_name_select");
			buildingName = data.getStringExtra("building_name_select");
			houseName = data.getStringExtra("house_name_select");
			houseCode = data.getStringExtra("house_code_select");
			LogUtils.verbose("HouseCode", houseCode);
			mobileList = data.getStringArrayListExtra("query_users_mobiles");
			// An empty list, or one whose first entry is "0000000", disables number changing, the
			// next-step label and the first box, and hides the number area. In the empty case
			// fillPhoneFromList then only shows its toast.
			if (mobileList.size() == 0
					|| mobileList.get(0).equals("0000000")) {
				changePhoneText.setEnabled(false);
				setRightBtnText("");
				rearPhoneEdit.setEnabled(false);
				ownerPhoneArea.setVisibility(View.GONE);
				bottomTipsText.setText(getString(R.string.bottom_tips));
			} else {
				ownerPhoneArea.setVisibility(View.VISIBLE);
			}
			// Shows the first number's prefix straight away.
			fillPhoneFromList();
			houseNumText.setText(houseName);
			buildingText.setText(buildingName);
			projectsText.setText(projectName);
			cityText.setText(cityName);
		}
	}

	@Override
	public void onClick(View v) {
		// Each row opens its picker, which checks its own prerequisites; tvChangePhoneNum advances
		// to the next stored number.
		switch (v.getId()) {
		case R.id.rlRegGetHouseCity:
			openCitySelectPage();
			break;
		case R.id.rlProjectsNum:
			openProjectSelectPage();
			break;
		case R.id.rlBuildingNum:
			openBuildingSelectPage();
			break;
		case R.id.rlHouseNum:
			openHouseSelectPage();
			break;
		case R.id.tvChangePhoneNum:
			fillPhoneFromList();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mine_add_house);
		bindViews();
		requestLocation();
	}

	@Override
	public void onHttpFail(int type, int id, String strError) {
		super.onHttpFail(type, id, strError);
	}

	@Override
	public void onHttpSuc(int type, int id, Object response) {
		super.onHttpSuc(type, id, response);
		switch (id) {
		// 手机号验证的返回
		case 909:
			// Only request 909 is handled: a successful verification goes straight to role
			// selection.
			ToastUtils.show(this, "验证成功");
			openChooseRolePage();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRightBtnClick(View rightBtn) {
		// All four boxes must be filled, and then all four names must be non-empty, before the
		// number is sent for verification.
		if (TextUtils.isEmpty(rearPhoneEdit.getText().toString())
				|| TextUtils.isEmpty(rearPhoneEdit1.getText().toString())
				|| TextUtils.isEmpty(rearPhoneEdit2.getText().toString())
				|| TextUtils.isEmpty(rearPhoneEdit3.getText().toString())) {
			ToastUtils.show(this, getString(R.string.please_complete_the_phone_num));
		} else {
			if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(projectName)
					|| TextUtils.isEmpty(buildingName)
					|| TextUtils.isEmpty(houseName)) {
				ToastUtils.show(this,
						getString(R.string.please_complete_all_the_info));
			} else {
				verifyPhoneNumber();
			}
		}

	}
}
