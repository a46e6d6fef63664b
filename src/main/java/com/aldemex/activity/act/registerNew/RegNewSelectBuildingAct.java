/*
 * Shows the buildings of one project and opens the house picker for the building tapped. onCreate
 * reads the city, project name and project code from the launching intent, shows the project name,
 * then requests the building list. The reply arrives in onHttpSuc, which fills the shared
 * buildings list, binds a new adapter to it and sets the item listener. Item clicks read from that
 * same list, so list positions and adapter rows stay in step.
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
import com.aldemex.activity.http.params.ProjectBuildingsParams;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.RegProjectsListResponse;
import com.aldemex.activity.module.user.account.HouseSelectAct;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择楼栋
 */
public class RegNewSelectBuildingAct extends BaseActivity {
    private int requestCodeBase=2005;
    private TextView nowSelectProjectView;//当前选中的项目
    private ListView buildingListView;
    private BuildingListAdapter buildingAdapter;
    /**
     * Only one request is made, with page 1 and 200 per page, so the list holds only what page 1
     * of that size returns.
     */
    private int pageSize=200,page=1;
    /**
     * Holds the rows the adapter shows; onItemClick indexes into it by position.
     */
    private List<RegProjectsListResponse.Result> buildings = new ArrayList<>();

    private String cityName,projectName,projectCode;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.act_reg_new_select_building);
        initViews();
        initData();
    }

    private void initViews() {
        setTitle(getString(R.string.reg_select_building));
        setRightBtnColor(R.color.transparent);
        // Any of these extras may be absent; a missing project code is handled in
        // requestBuildings, which shows a toast instead of sending.
        cityName = getIntent().getStringExtra("city_name_select");
        projectName = getIntent().getStringExtra("project_name_select");
        projectCode = getIntent().getStringExtra("project_code_select");

        nowSelectProjectView=(TextView)findViewById(R.id.tvNowSelectProject);
        nowSelectProjectView.setText(getString(R.string.reg_now_select_project_hint)+projectName);
        buildingListView=(ListView)findViewById(R.id.lvBuildingList);
    }

    private void initData() {
        requestBuildings();
    }

    /**
     * 向服务器请求楼栋列表
     */
    private void requestBuildings() {
        loadingView.show();
        ProjectBuildingsParams params = new ProjectBuildingsParams();
        if(projectCode!=null){//判断项目编号不为空
            params.setProjectCode(projectCode);//要按照projectCode来拿楼
            // Paging values are sent as strings, e.g. "200" and "1". 986 tags this request, but
            // the callbacks below treat every success and failure alike without checking the id.
            params.setPerPage(""+pageSize);
            params.setPage(""+page);
            params.setRequestId(986);
            HttpCallback callback = new HttpCallback<>(this, RegProjectsListResponse.class);
            HttpManager.getInstance().request(this, params, callback);
        }else{//如果项目编号为空，将不进行请求
            loadingView.cancel();
            ToastUtils.show(this,"项目编号为空");
        }
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        super.onHttpSuc(status, what, response);
        LogUtils.debug("选择楼栋","成功 :status:" + status + ",what:" + what + ",response:" + response.toString());
        RegProjectsListResponse buildingRes = (RegProjectsListResponse) response;
        if (page<=1) {//第一页时清空列表
            buildings.clear();
        }
        // An empty result only shows a toast, and the adapter and click listener are set up only
        // when at least one building arrived, so an empty first reply leaves the list without an
        // adapter.
        if(buildingRes.getResult().size() <= 0){
            ToastUtils.show(this,"楼栋数据为空");
        }else {
            for (int i = 0; i < buildingRes.getResult().size(); i++) {
                buildings.add(buildingRes.getResult().get(i));
            }

        // A fresh adapter and listener are built on each non-empty reply, both over the same
        // buildings list.
        buildingAdapter = new BuildingListAdapter(this);
        buildingAdapter.setData(buildings);
        buildingListView = (ListView) findViewById(R.id.lvBuildingList);
        buildingListView.setAdapter(buildingAdapter);//绑定对应的适配器
        buildingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击事件监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RegProjectsListResponse.Result building = buildings.get(position);
                // HouseSelectAct gets the building code and name plus the project and city names
                // read in initViews; the project code is not forwarded.
                Intent intent=new Intent(RegNewSelectBuildingAct.this, HouseSelectAct.class);
                intent.putExtra("building_code",building.getCode());
                intent.putExtra("building_name",building.getName());
                intent.putExtra("project_name",projectName);
                intent.putExtra("city_name",cityName);
                startActivity(intent);
            }
        });
        }

    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        super.onHttpFail(status, what, resStr);
        // Failures are only logged, and only when the body parses into an ErrorResponse;
        // super.onHttpFail has already run in every case.
        ErrorResponse error = parsErrorResponse(resStr);
        if (error != null) {
            LogUtils.debug("选择楼栋","失败 :status:" + status + ",what:" + what + ",resStr:" + resStr);

        }

    }
}
