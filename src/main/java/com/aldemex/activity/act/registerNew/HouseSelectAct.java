/*
 * Lists the houses of the building whose code arrives in the intent, then acts on the tapped house
 * according to the intent action. The house list is request 985 and the reserved-phone lookup is
 * request 984; onHttpSuc and onHttpFail tell them apart by that id. For "RegHouseInforAct" a tap
 * triggers the phone lookup and both its success and failure return the house with result code
 * 2007. "MineAddHouseAct" returns at once with code 2009, and any other action opens the user role
 * page. The tapped house code is also stored in shared preferences under "house_code_select".
 */
package com.aldemex.activity.act.registerNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.register.BuildingListAdapter;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.BuildingHousesParams;
import com.aldemex.activity.http.params.GetHouseReservedPhonesRequest;
import com.aldemex.activity.http.response.BindMobilesResponse;
import com.aldemex.activity.http.response.RegProjectsListResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;

/**
 * 文件描述: 选择房屋页
 */
public class HouseSelectAct extends BaseActivity {
    private ListView houseListView;
    private BuildingListAdapter houseAdapter;

    // 数据层解析相关
    private ArrayList<RegProjectsListResponse.Result> houseList = new ArrayList<RegProjectsListResponse.Result>();

    /**
     * Set on each item tap before any lookup, so returnSelectedHouse can read it when the phone
     * response arrives.
     */
    private RegProjectsListResponse.Result selectedHouse;
    private BindMobilesResponse bindMobilesResponse;
    /**
     * Starts empty so the equals checks in the click handler never see null.
     */
    private String action = "";

    //新注册流程（注册房屋）的响应码
    private int regHouseRequestCode = 2008;

    //我的页面添加房屋时的响应码
    private int mineAddHouseRequestCode = 2009;

    //被选中的数据
    private String cityName;
    private String projectName;
    private String buildingName;
    private String buildingCode;

    //查询到的业主预留手机号
    private ArrayList<String> queryMobiles = new ArrayList<>();

    //房屋名称显示
    private TextView nowSelectView;

    // log tag
    private String logTag = "RegSelectHouseAct";
    /**
     * Result code given to setResult by returnSelectedHouse.
     */
    private int selectHouseResultCode = 2007;

    /**
     * 查询房屋的业主预留手机号
     */
    private void queryHouseDetail(String code) {
        loadingView.show();
        GetHouseReservedPhonesRequest request = new GetHouseReservedPhonesRequest();
        request.setHouseCode(code);
        // Id 984 routes this response to the phone-lookup branch of the callbacks.
        request.setRequestId(984);
        request.addHeader("Authorization", getHeaderToken());
        HttpCallback<BindMobilesResponse> callback = new HttpCallback<BindMobilesResponse>(this, BindMobilesResponse.class);
        HttpManager.getInstance().request(this, request, callback);
    }

    /**
     * 请求所选楼栋下的房屋列表
     */
    private void loadBuildings() {
        requestBuildingHouses();
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        setTitle(getString(R.string.reg_select_house));
        setRightBtnColor(R.color.transparent);
        nowSelectView = (TextView) findViewById(R.id.tvNowSelectBuilding);
        houseListView = (ListView) findViewById(R.id.lvHouseList);

        //显示本次被选择的小区、栋楼等信息：
        cityName = getIntent().getStringExtra("city_name_select");
        projectName = getIntent().getStringExtra("project_name_select");
        buildingName = getIntent().getStringExtra("building_name_select");
        buildingCode = getIntent().getStringExtra("building_code_select");


        // The action is kept only when the intent has one; otherwise the default branch of the
        // click handler runs.
        if (getIntent().getAction() != null) {
            action = getIntent().getAction();
        }
        nowSelectView.setText(getString(R.string.reg_now_select_buliding_hint) + buildingName);
        LogUtils.d(logTag, "building_code_select:" + buildingName);

    }


    /**
     * 初始化数据：
     * 利用从上一个activity传过来的栋楼信息，再次请求房屋信息
     * 解析房屋信息，将其列表显示在界面上
     */
    private void requestBuildingHouses() {
        loadingView.show();
        BuildingHousesParams params = new BuildingHousesParams();
        // Without a building code the spinner is cancelled, a toast shown and no request sent, so
        // the list stays empty.
        if (buildingCode == null) {
            loadingView.cancel();
            ToastUtils.show(this, "选择的楼栋号为空");
        } else {
            params.setBuildingCode(buildingCode);
            // Id 985 routes this response to the list-building branch.
            params.setRequestId(985);
            HttpCallback<RegProjectsListResponse> callback = new HttpCallback<>(this, RegProjectsListResponse.class);
            HttpManager.getInstance().request(this, params, callback);
        }

    }


    public void returnSelectedHouse() {

        Intent i = new Intent();

        //保留被选中的房屋code
        sharedPreferenceDao.putString("house_code_select", selectedHouse.getCode());
        i.putExtra("house_name_select", selectedHouse.getName());

        //传递回被选中的楼栋、项目、城市
        i.putExtra("building_name_select", buildingName);
        i.putExtra("project_name_select", projectName);
        i.putExtra("city_name_select", cityName);

        i.putExtra("house_name_select", selectedHouse.getName());
        LogUtils.i("回传的房屋编号", selectedHouse.getCode());
        i.putExtra("house_code_select", selectedHouse.getCode());
        // Never empty on the paths that call this method, because an empty or failed lookup adds
        // the placeholder.
        i.putStringArrayListExtra("query_users_mobiles", queryMobiles);
        // Finishes right after setting the result so the caller gets the house at once.
        setResult(selectHouseResultCode, i);
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_new_select_house);
        initViews();
        loadBuildings();

    }


    @Override
    public void onHttpFail(int status, int what, String resStr) {
        super.onHttpFail(status, what, resStr);
        LogUtils.d(logTag, "失败 :status:" + status + ",what:" + what + ",resStr:" + resStr);
        switch (what) {
            // A failed phone lookup still returns the house, with only the placeholder number.
            case 984:
                LogUtils.i("未开放注册", "获取业主预留手机号失败,该房屋暂未开放注册");
                queryMobiles.clear();
                queryMobiles.add("0000000");
                returnSelectedHouse();
                break;
            case 985:
                // A failed house list only shows a toast, leaving the list empty.
                ToastUtils.show(this, "获取房屋失败");
                break;
        }

    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        super.onHttpSuc(status, what, response);
        LogUtils.d(logTag, "成功 :status:" + status + ",what:" + what + ",response:" + response.toString());
        switch (what) {
            case 984:
                LogUtils.d("类型:", (response instanceof BindMobilesResponse) + "," + response.toString());
                bindMobilesResponse = (BindMobilesResponse) response;
                queryMobiles.clear();
                // Replaces the list with the response's own; a null result becomes an empty list.
                queryMobiles = bindMobilesResponse.getResult();
                if (queryMobiles == null) {
                    queryMobiles = new ArrayList<>();
                }
                // An empty list gets the placeholder, so the caller gets at least one entry.
                if (queryMobiles.size() == 0) {
                    LogUtils.i("未开放注册", "获取业主预留手机号失败,该房屋暂未开放注册");
                    queryMobiles.add("0000000");
                }
                returnSelectedHouse();
                break;
            case 985:
                RegProjectsListResponse buildingResponse = (RegProjectsListResponse) response;
                // Results are appended to houseList, which the adapter and click positions both
                // index.
                for (int i = 0; i < buildingResponse.getResult().size(); i++) {
                    houseList.add(buildingResponse.getResult().get(i));
                }
                // A new adapter and click listener are set each time a list response arrives.
                houseAdapter = new BuildingListAdapter(this);
                houseAdapter.setData(houseList);
                houseListView = (ListView) findViewById(R.id.lvHouseList);
                houseListView.setAdapter(houseAdapter);
                houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    //进入用户身份选择页
                    private void openUserRoleSelect(String code) {
                        Intent i = new Intent(getApplicationContext(), UserRoleSelectAct.class);
                        i.putExtra("house_code_select", code);
                        startActivity(i);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The position maps directly into houseList, the same list given to the
                        // adapter.
                        selectedHouse = houseList.get(position);
                        sharedPreferenceDao.putString("house_code_select", selectedHouse.getCode());
                        LogUtils.d("选择房屋中的房屋编号", selectedHouse.getCode() + "," + sharedPreferenceDao.getString("house_code_select"));
                        // In the registration flow the result is sent later from the 984 callback,
                        // not here.
                        if (action.equals("RegHouseInforAct")) {

                            queryHouseDetail(selectedHouse.getCode());
                            return;
                        }
                        // When adding a house from the personal page, the house is returned at
                        // once with result code 2009, with no phone lookup.
                        if (action.equals("MineAddHouseAct")) {
                            Intent i = new Intent();
//保留被选中的房屋code
                            sharedPreferenceDao.putString("house_code_select", selectedHouse.getCode());
                            i.putExtra("house_name_select", selectedHouse.getName());

                            i.putExtra("house_code_select", selectedHouse.getCode());

                            i.putExtra("building_name_select", buildingName);
                            i.putExtra("project_name_select", projectName);
                            i.putExtra("city_name_select", cityName);
                            setResult(mineAddHouseRequestCode, i);
                            finish();
                            return;

                        }

                        // Runs only for other actions; the flows above return before reaching
                        // this point.
                        if ((selectedHouse.getCode()) != null) {
                            openUserRoleSelect(selectedHouse.getCode());
                        } else {
                            ToastUtils.show(getApplicationContext(), "所选房屋编号为空");
                        }

                    }
                });

                break;
        }
    }


}
