/*
 * Walks a registering user down a city, project, building and house chain, where each level is
 * chosen in a child screen opened with startActivityForResult and read back in onActivityResult. A
 * Baidu location fix fills the city first. Each level keeps a two-slot history map holding the
 * latest and previous choice, and a changed choice clears every level below it. Picking a house
 * returns a list of phone strings: the screen shows the first seven characters of one, and the
 * user types the last four digits in four boxes. The next button sends those eleven characters
 * with the house code as request 909, and on success stores them and opens the role screen.
 */
package com.aldemex.activity.act.register;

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
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.MobileVerifyParams;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 获取房屋信息界面
 */
public class RegHouseInforAct extends BaseActivity implements View.OnClickListener {
    private RelativeLayout cityLayout;
    private TextView cityText;
    private RelativeLayout projectsLayout;
    private TextView projectsText;
    private RelativeLayout buildingLayout;
    private TextView buildingText;
    private RelativeLayout houseNumLayout;
    private TextView houseNumText;
    private TextView frontPhoneText;
    /**
     * Each box takes one digit of the last four; rearPhoneEdits holds them in this order so the
     * watcher can move focus between them.
     */
    private EditText rearPhoneEdit, rearPhoneEdit1, rearPhoneEdit2, rearPhoneEdit3;
    private TextView changePhoneText;

    private String cityName;
    private String projectName, projectCode;
    private String buildingName, buildingCode;
    private String houseName;
    private String houseCode;// 使用SharedPreference传输
    private String phonePrefix;// 手机号的前七位
    /**
     * Built from the four boxes in verifyPhone and reused by gotoRegUserRole after request 909
     * succeeds, so it holds exactly the digits that were verified.
     */
    private String rearPhoneDigits;
    private TextView bottomTipsText;
    private LinearLayout llOwnerPhoneArea;
    /**
     * Each request code is passed to startActivityForResult, and onActivityResult acts only when a
     * request code comes back with its matching result code (request plus one); a child screen
     * that finishes with any other result code is ignored.
     */
    private int cityRequestCode = 2000;// 选择城市的请求码

    private int cityResultCode = 2001; // 选择城市的结果码

    private int projectRequestCode = 2002; // 选择小区的请求码

    private int projectResultCode = 2003; // 选择小区的结果码

    private int buildingRequestCode = 2004; // 选择楼栋的请求码

    private int buildingResultCode = 2005; // 选择楼栋的结果码

    private int houseRequestCode = 2006; // 选择房屋的请求码

    private int houseResultCode = 2007; // 选择房屋的回调码

    private String logTag = "RegHouseInforAct";

    /**
     * Counts presses that show a phone entry; taken modulo the list size it picks the entry, and
     * the house result resets it to 0.
     */
    private int queryIndex = 0; // 号码索引

    /**
     * Replaced wholesale by the house result; every entry needs at least seven characters, because
     * showNextPhoneSuffix reads substring(0, 3) and substring(3, 7).
     */
    private List<String> queryMobiles;// 要查询的手机号碎片

    /**
     * Last city reported by the location callback; stays null until a fix names a city.
     */
    private String locationCity;

    // 声明一个HashMap对象，用于保存被比较过后的地址信息
    HashMap<Integer, String> cityHistory = new HashMap<Integer, String>();

    /**
     * projectHistory and buildingHistory work like cityHistory: slot changeCount % 2 receives each
     * new pick, so the two slots hold the latest and the previous name, and initViews seeds both
     * slots with "".
     */
    HashMap<Integer, String> projectHistory = new HashMap<Integer, String>();

    HashMap<Integer, String> buildingHistory = new HashMap<Integer, String>();

    String selectedCity, selectedProject, selectedBuilding;
    /**
     * Counts picks per level and chooses the slot for the next one; cityChangeCount also rises
     * when the location fills the city, so a fix arriving after a manual pick no longer overwrites
     * it.
     */
    int cityChangeCount = 0, projectChangeCount = 0, buildingChangeCount = 0;
    /**
     * Counts location callbacks so that repeated results without a city can stop the client.
     */
    private int locationCount=0;
    @Override
    public void onBack(View v) {
        ToastUtils.show(this, "您已注册成功,请重新登录");
        logoutAndFinish();
    }

    @Override
    public void onClick(View v) {
        // Each clickable row opens the picker for its level; the change-phone link shows the next
        // phone entry.
        switch (v.getId()) {

            case R.id.rlRegGetHouseCity:
                gotoSelectCity();
                break;
            case R.id.rlProjectsNum: // 选择小区名
                gotoSelectProject();
                break;
            case R.id.rlBuildingNum: // 选择楼栋号
                gotoSelectBuilding();
                break;
            case R.id.rlHouseNum: // 选择房屋号
                gotoSelectHouse();
                break;
            case R.id.tvChangePhoneNum: // 更换手机
                showNextPhoneSuffix();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_house_infor);
        initViews();
        requestLocation();
    }

    /**
     * The listener runs for each fix the client delivers. The first fix that names a city stops
     * the client, and it fills the city row only if the user has not picked a city yet
     * (cityChangeCount 0). That city goes into slot 0, so a later pick written to slot 1 is
     * compared against it.
     */
    private void requestLocation() {
        initLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(final BDLocation location) {
                locationCount++;
                locationCity = location.getCity();
                LogUtils.verbose(getClass().getName(), Thread.currentThread().getName() + "当前城市：" + location.getCity() + ",cityCode:" + location.getCityCode());
                if (!TextUtils.isEmpty(locationCity)) {
                    locationClient.stop();
                    if (cityChangeCount == 0) {
                        cityHistory.put(0, locationCity);
                        cityName = locationCity;
                        cityChangeCount++;
                        cityText.setText(locationCity);
                    }
                }
                // With still no city on the third callback (locationCount 3 > 2), the client is
                // stopped and the row shows the failure text instead.
                if(locationCount>2&&TextUtils.isEmpty(locationCity)){
                    locationClient.stop();
                    cityText.setText(getString(R.string.location_fail_tips));
                }
            }
        });
    }

    @Override
    public void onHttpFail(int httpType, int requestId, String result) {
        super.onHttpFail(httpType, requestId, result);
        // Only request 909, the phone check from verifyPhone, gets handling beyond BaseActivity
        // here.
        switch (requestId) {
            case 909:
                ToastUtils.show(this, "验证失败");
                break;

        }
    }

    @Override
    public void onHttpSuc(int httpType, int requestId, Object result) {
        super.onHttpSuc(httpType, requestId, result);
        // On success for 909 the user moves on to the role screen, which also closes this one.
        switch (requestId) {
            case 909:
                ToastUtils.show(this, "验证成功");
                gotoRegUserRole();
                break;

        }
    }

    @Override
    public void onRightBtnClick(View v) {
        // The four digit boxes are checked first, then all four chosen names, so the toast names
        // the first check that failed; only when both pass is the phone sent for verification.
        if (!TextUtils.isEmpty(rearPhoneEdit.getText().toString()) && !TextUtils.isEmpty(rearPhoneEdit1.getText().toString()) && !TextUtils.isEmpty(rearPhoneEdit2.getText().toString()) && !TextUtils.isEmpty(rearPhoneEdit3.getText().toString())) {
            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(projectName) && !TextUtils.isEmpty(buildingName) && !TextUtils.isEmpty(houseName)) {
                verifyPhone();
            } else {
                ToastUtils.show(this, getString(R.string.please_complete_all_the_info));
            }
        } else

        {
            ToastUtils.show(this, getString(R.string.please_complete_the_phone_num));
        }

    }

    /**
     * Runs before requestLocation in onCreate, because the location callback writes to cityText
     * and cityHistory, which are set up here.
     */
    private void initViews() {
        setTitle(getString(R.string.houseInfor_tv_title));
        setRightBtnText(getString(R.string.common_nextStep));
        bottomTipsText = (TextView) findViewById(R.id.regHouseInfoBottomTips);
        sharedPreferenceDao.putString("city_name_default", "深圳");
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
        setupPhoneWatchers();
        changePhoneText = (TextView) findViewById(R.id.tvChangePhoneNum);
        changePhoneText.setOnClickListener(this);
        // Starts empty, so showNextPhoneSuffix refuses to run until a house result supplies the
        // list.
        queryMobiles = new ArrayList();
        queryMobiles.clear();
        // Both slots of every history map start as "", so the equals calls in onActivityResult
        // never meet a null slot.
        cityHistory.put(0, "");
        cityHistory.put(1, "");

        projectHistory.put(0, "");
        projectHistory.put(1, "");

        buildingHistory.put(0, "");
        buildingHistory.put(1, "");
        llOwnerPhoneArea = (LinearLayout) findViewById(R.id.llOwnerPhoneArea);
        selectedCity = "";
    }

    private ArrayList<EditText> rearPhoneEdits = new ArrayList<EditText>();

    /**
     * One watcher is shared by all four boxes and moves focus like a code-entry field: typing a
     * digit into a box sends focus to the next box, and emptying a box sends it back to the
     * previous one.
     */
    private void setupPhoneWatchers() {
        rearPhoneEdits.add(rearPhoneEdit);
        rearPhoneEdits.add(rearPhoneEdit1);
        rearPhoneEdits.add(rearPhoneEdit2);
        rearPhoneEdits.add(rearPhoneEdit3);
        TextWatcher tw = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The box is found through the current focus rather than the edited text, so this
                // relies on the changed box being the focused one; once the ids match, j equals i
                // and get(j + 1) is the following box.
                if (s.length() == 1 && getCurrentFocus() != null) {
                    int currentId = getCurrentFocus().getId();

                    for (int i = 0; i < rearPhoneEdits.size(); i++) {
                        if (rearPhoneEdits.get(i).getId() == currentId) {
                            for (int j = i; j < rearPhoneEdits.size(); j++) {
                                if (rearPhoneEdits.get(j).getId() == currentId) {
                                    // 设置下一个焦点
                                    try {
                                        // On the last box, get(j + 1) throws
                                        // IndexOutOfBoundsException and the empty catch leaves
                                        // focus where it is.
                                        rearPhoneEdits.get(j + 1).requestFocus();
                                    } catch (Exception e) {

                                    }

                                }
                            }

                        }

                    }
                }
                if (s.length() == 0 && getCurrentFocus() != null) {
                    int currentId = getCurrentFocus().getId();
                    for (int i = 0; i < rearPhoneEdits.size(); i++) {
                        if (rearPhoneEdits.get(i).getId() == currentId) {

                            for (int j = i; j > -1; j--) {
                                if (rearPhoneEdits.get(j).getId() == currentId) {
                                    // 设置上一个焦点
                                    try {
                                        // On the first box, get(j - 1) asks for index -1, which
                                        // throws, so focus stays put.
                                        rearPhoneEdits.get(j - 1).requestFocus();
                                    } catch (Exception e) {

                                    }
                                }
                            }

                        }

                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        for (int i = 0; i < rearPhoneEdits.size(); i++) {
            rearPhoneEdits.get(i).addTextChangedListener(tw);
        }

    }

    private void showNextPhoneSuffix() {
        // Needs city, project and building names plus a non-empty list from a house result.
        if (cityName == null || projectName == null || buildingName == null || queryMobiles.size() == 0) {
            ToastUtils.show(this, getString(R.string.reg_select_please_select_right_info));
        } else {
            if (queryIndex < Integer.MAX_VALUE) {
                // The boxes are emptied so that digits typed for the previous number are not sent
                // with the new prefix.
                rearPhoneEdit.setText("");
                rearPhoneEdit1.setText("");
                rearPhoneEdit2.setText("");
                rearPhoneEdit3.setText("");
                // The entry at queryIndex % size is split into a three-character part and a
                // four-character part; for example, entry "1234567" shows "123 - 4567 - " and
                // phonePrefix becomes "1234567", to which verifyPhone appends the four typed
                // digits.
                String phonePrefix = queryMobiles.get(queryIndex % queryMobiles.size()).substring(0, 3);
                String phoneSuffix = queryMobiles.get(queryIndex % queryMobiles.size()).substring(3, 7);
                this.phonePrefix = phonePrefix + phoneSuffix;
                LogUtils.info("前一段,后一段", phonePrefix + "," + phoneSuffix);
                frontPhoneText.setText(phonePrefix + " - " + phoneSuffix + " - ");
                queryIndex++;

                // Once the index reaches a multiple of the size, for example on the second press
                // with two entries (index 2), the user is told there are no more numbers; the next
                // press starts again at the first entry.
                if (queryIndex % queryMobiles.size() == 0) {
                    ToastUtils.show(this, "没有更多号码了~");
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }

        }
    }

    /**
     * Each picker needs every level above it; the house picker also receives the building code,
     * and its action string names this screen.
     */
    private void gotoSelectHouse() {
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(projectName) && !TextUtils.isEmpty(buildingName)) {
            Intent intent = new Intent(this, RegSelectHouseAct.class);
            intent.setAction("RegHouseInforAct");
            intent.putExtra("city_name_select", cityName);
            intent.putExtra("project_name_select", projectName);
            intent.putExtra("building_code_select", buildingCode);
            intent.putExtra("building_name_select", buildingName);
            startActivityForResult(intent, houseRequestCode);
        } else {
            ToastUtils.show(this, getString(R.string.please_select_city_project_and_building_all));
        }
    }

    private void gotoSelectBuilding() {

        if (!TextUtils.isEmpty(projectName) && !TextUtils.isEmpty(cityName)) {
            Intent intent = new Intent(this, RegSelectBuildingAct.class);
            intent.putExtra("city_name_select", cityName);
            intent.putExtra("project_code_select", projectCode);
            intent.putExtra("project_name_select", projectName);
            startActivityForResult(intent, buildingRequestCode);
        } else {
            ToastUtils.show(this, getString(R.string.please_select_city_and_priject_all));
        }

    }

    /**
     * The project picker receives the city name; its result returns city, project name and project
     * code, which onActivityResult reads.
     */
    private void gotoSelectProject() {
        if (cityName == null) {
            ToastUtils.show(this, "请先选择城市");
        } else {
            Intent intent = new Intent(this, RegSelectProjectsAct.class);
            intent.putExtra("city_name_select", cityName);
            startActivityForResult(intent, projectRequestCode);
        }
    }

    private void gotoSelectCity() {
        Intent intent = new Intent(this, RegSelectCityAct.class);
        startActivityForResult(intent, cityRequestCode);
    }

    /**
     * Each clear method wipes its own level and every level below it, empties the phone prefix
     * text and list, and hides the owner phone area, so house and phone data from an earlier
     * choice are not kept under a new one.
     */
    private void clearProjectInfo() {
        houseNumText.setText("");
        houseName = "";
        buildingText.setText("");
        buildingName = "";
        projectsText.setText("");
        projectName = "";
        frontPhoneText.setText("");
        queryMobiles.clear();
        llOwnerPhoneArea.setVisibility(View.GONE);
    }

    private void clearBuildingInfo() {
        houseNumText.setText("");
        houseName = "";
        buildingText.setText("");
        buildingName = "";
        frontPhoneText.setText("");
        queryMobiles.clear();
        llOwnerPhoneArea.setVisibility(View.GONE);
    }

    private void clearHouseInfo() {
        houseNumText.setText("");
        houseName = "";
        frontPhoneText.setText("");
        queryMobiles.clear();
        llOwnerPhoneArea.setVisibility(View.GONE);
    }

    /**
     * Sends the house code and the full number, the seven-character phonePrefix plus the four
     * typed digits, as request 909 with the login token header; the reply comes back through
     * onHttpSuc or onHttpFail under that id.
     */
    private void verifyPhone() {
        loadingView.show();
        MobileVerifyParams params = new MobileVerifyParams();
        params.setHouse_code(houseCode);
        rearPhoneDigits = rearPhoneEdit.getText().toString() + rearPhoneEdit1.getText().toString() + rearPhoneEdit2.getText().toString() + rearPhoneEdit3.getText().toString();
        Log.i(logTag, "veryfiPhone: 输入的后四位" + rearPhoneDigits);
        params.setMobile(phonePrefix + rearPhoneDigits);
        params.setRequestId(909);
        params.addHeader("Authorization", getHeaderToken());
        HttpCallback<AddHouseResponse> callback = new HttpCallback<AddHouseResponse>(this, AddHouseResponse.class);
        HttpManager.getInstance().request(this, "api/fenvotra/users/me/verify/mobile", params, callback);
    }

    /**
     * Hands on the chosen house and the completed phone number through both shared preferences and
     * intent extras, then finishes so that back does not return here.
     */
    private void gotoRegUserRole() {
        Intent intent = new Intent(this, RegUserRoleAct.class);
        sharedPreferenceDao.putString("house_name_select", houseName);
        LogUtils.debug("houseCode", houseCode);
        sharedPreferenceDao.putString("house_code_select", houseCode);
        intent.putExtra("houseCode", houseCode);
        LogUtils.info("选择房屋中用户补全的电话号码", phonePrefix + rearPhoneDigits);
        sharedPreferenceDao.putString("input_user_phone", phonePrefix + rearPhoneDigits);
        intent.putExtra("input_user_phone", phonePrefix + rearPhoneDigits);
        startActivity(intent);
        finish();
    }

    private void logoutAndFinish() {
        sharedPreferenceDao.logout(this);
        finish();
    }

    /**
     * Undoes what a house result whose first entry is "0000000" turns off: the change-phone link,
     * the next button text, the first digit box, and the bottom tips text.
     */
    public void enableChangePhone() {
        changePhoneText.setEnabled(true);
        setRightBtnText(getString(R.string.common_nextStep));
        rearPhoneEdit.setEnabled(true);
        bottomTipsText.setText(getString(R.string.houseInfor_textview_changePhoneNumTips));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a city result, the new name goes into slot cityChangeCount % 2. Trace: the location
        // fills slot 0 with A (count 1); picking B writes slot 1, the slots differ, so B is chosen
        // and project, building and house are cleared; picking B again writes slot 0, the slots
        // match, and the lower levels are kept.
        if (requestCode == cityRequestCode && resultCode == cityResultCode) {
            // A result without a city name leaves cityName unchanged, and the row is redrawn with
            // it.
            if (data.getStringExtra("city_name_select") == null) {
                ToastUtils.show(this, "未选择城市");
            } else {
                cityHistory.put(cityChangeCount % 2, data.getStringExtra("city_name_select"));
                if (cityHistory.get(0).equals("")) {
                    ToastUtils.show(this, "未选择城市");
                } else if (!cityHistory.get(0).equals("") && cityHistory.get(1).equals("")) {
                    selectedCity = cityHistory.get(0);
                } else if (!cityHistory.get(0).equals("") && !cityHistory.get(1).equals("")) {
                    if (cityHistory.get(0).equals(cityHistory.get(1))) {
                        selectedCity = cityHistory.get(0);
                    } else {
                        selectedCity = cityHistory.get(cityChangeCount % 2);
                        clearProjectInfo();
                    }
                }
                cityName = selectedCity;
                LogUtils.info(logTag, cityName);
                cityChangeCount++;
            }
            cityText.setText(cityName);
        }
        // For a project result, the city is taken from the picker, and the project history is
        // compared like the city history. When both slots are filled and differ, the newer name
        // wins and building and house are cleared; when they match, selectedProject keeps its
        // earlier value.
        if (requestCode == projectRequestCode && resultCode == projectResultCode) {
            cityName = data.getStringExtra("city_name_select");
            projectName = data.getStringExtra("project_name_select");
            projectCode = data.getStringExtra("project_code_select");
            projectHistory.put(projectChangeCount % 2, data.getStringExtra("project_name_select"));
            if (projectHistory.get(0).equals("")) {
                ToastUtils.show(this, "未选择城市");
            } else {
                if (!projectHistory.get(0).equals("") && projectHistory.get(1).equals("")) {
                    selectedProject = projectHistory.get(0);
                }
                if (!projectHistory.get(0).equals(projectHistory.get(1)) && !projectHistory.get(1).equals("")) {
                    if (projectHistory.get(0).equals(projectHistory.get(1))) {
                        selectedProject = projectHistory.get(0);
                    } else {
                        selectedProject = projectHistory.get(projectChangeCount % 2);
                        clearBuildingInfo();
                    }
                }
            }
            // The projectName read from the extra above is replaced by the result of the history
            // comparison.
            projectName = selectedProject;
            LogUtils.info(logTag, cityName);
            projectChangeCount++;
            projectsText.setText(projectName);
            cityText.setText(cityName);
        }

        // A building result uses the same two-slot comparison, and a changed building clears only
        // the house and phone data.
        if (requestCode == buildingRequestCode && resultCode == buildingResultCode) {
            cityName = data.getStringExtra("city_name_select");
            projectName = data.getStringExtra("project_name_select");
            buildingName = data.getStringExtra("building_name_select");
            buildingCode = data.getStringExtra("building_code_select");
            LogUtils.info(logTag, "building_name_select:" + buildingName + "building_code_select:" + buildingCode);
            buildingHistory.put(buildingChangeCount % 2, data.getStringExtra("building_name_select"));
            if (buildingHistory.get(0).equals("")) {
                ToastUtils.show(this, "未选择楼栋");
            } else {
                if (!buildingHistory.get(0).equals("") && buildingHistory.get(1).equals("")) {
                    selectedBuilding = buildingHistory.get(0);
                }
                if (!buildingHistory.get(0).equals(buildingHistory.get(1)) && !buildingHistory.get(1).equals("")) {
                    if (buildingHistory.get(0).equals(buildingHistory.get(1))) {
                        selectedBuilding = buildingHistory.get(0);
                    } else {
                        selectedBuilding = buildingHistory.get(buildingChangeCount % 2);
                        clearHouseInfo();
                    }
                }

            }
            buildingName = selectedBuilding;
            buildingChangeCount++;
            buildingText.setText(buildingName);
            projectsText.setText(projectName);
            cityText.setText(cityName);
        }

        // For a house result, the controls are re-enabled first; then the names and code are taken
        // from the picker, and the phone list and index are reset.
        if (requestCode == houseRequestCode && resultCode == houseResultCode) {
            enableChangePhone();
            cityName = data.getStringExtra("city_name_select");
            projectName = data.getStringExtra("project_name_select");
            buildingName = data.getStringExtra("building_name_select");
            houseName = data.getStringExtra("house_name_select");
            houseCode = data.getStringExtra("house_code_select");
            LogUtils.info("HouseCode", houseCode);
            queryMobiles = data.getStringArrayListExtra("query_users_mobiles");
            queryIndex = 0;
            // When the first entry is the literal "0000000", the change-phone link, the next
            // button text and the first digit box are turned off and the phone area is hidden; the
            // next house result calls enableChangePhone before this check.
            if (queryMobiles.get(0).equals("0000000")) {
                changePhoneText.setEnabled(false);
                setRightBtnText("");
                rearPhoneEdit.setEnabled(false);
                llOwnerPhoneArea.setVisibility(View.GONE);
                bottomTipsText.setText(getString(R.string.bottom_tips));
            } else {
                llOwnerPhoneArea.setVisibility(View.VISIBLE);
            }

            // Called after queryMobiles is replaced so the first prefix shows at once and
            // queryIndex moves on from the start of the new list.
            showNextPhoneSuffix();
            houseNumText.setText(houseName);
            buildingText.setText(buildingName);
            projectsText.setText(projectName);
            cityText.setText(cityName);

        }
    }
}
