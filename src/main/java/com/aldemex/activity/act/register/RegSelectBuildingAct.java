/*
 * Lists the buildings of a project chosen earlier and returns the picked one to the caller. City
 * name, project name and project code arrive as intent extras. When a project code is present,
 * loadBuildings requests one page of up to 200 buildings (request 986). onHttpSuc fills the list
 * and installs a click listener. That listener returns the building code and name, plus the
 * passed-through project and city names, under result code 2005, then finishes.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ProjectBuildingsParams;
import com.aldemex.activity.http.response.RegProjectsListResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RegSelectBuildingAct extends BaseActivity{

    private String cityName;
    private String projectName;
    private String projectCode;
    private BuildingListAdapter buildingAdapter;
    private ListView buildingListView;
    private TextView projectNameView;
    /**
     * Passed to setResult as the result code handed back to the caller.
     */
    private int resultCode = 2005;
    private List<RegProjectsListResponse.Result> buildings = new ArrayList<RegProjectsListResponse.Result>();
    /**
     * perPage and pageNo are sent as strings; pageNo is only read, so it stays 1.
     */
    private int perPage = 200;
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_select_building_code);
        initViews();
        initData();

    }

    private void initData() {
        loadBuildings();

    }

    private void initViews() {

        setTitle(getString(R.string.reg_select_building));
        setRightBtnColor(R.color.transparent);

        // Extras may be absent: a missing project code is caught in loadBuildings, and a missing
        // project name shows as "null" after the hint text.
        cityName = getIntent().getStringExtra("city_name_select");
        projectName = getIntent().getStringExtra("project_name_select");
        projectCode = getIntent().getStringExtra("project_code_select");
        projectNameView = (TextView) findViewById(R.id.tvNowSelectProject);
        projectNameView.setText(getString(R.string.reg_now_select_project_hint)+projectName);
        buildingListView = (ListView) findViewById(R.id.lvBuildingList);

    }


    private void loadBuildings() {
        loadingView.show();
        ProjectBuildingsParams params = new ProjectBuildingsParams();
        // Without a project code no request is made; the loading view is cancelled and a toast
        // shown instead.
        if(projectCode!=null){
            params.setProjectCode(projectCode);
            params.setPerPage(perPage+"");
            params.setPage(pageNo+"");
            params.setRequestId(986);
            HttpCallback<RegProjectsListResponse> httpCallback = new HttpCallback(this, RegProjectsListResponse.class);
            HttpManager.getInstance().request(this, params, httpCallback);
        }else{
            loadingView.cancel();
            ToastUtils.show(RegSelectBuildingAct.this, "项目编号为空");
        }
    }

    @Override
    public void onHttpFail(int status, int what, String resStr) {
        // Base handling runs first; the extra log line appears only when the error body parses.
        super.onHttpFail(status, what, resStr);
        if (parsErrorResponse(resStr) != null) {
            LogUtils.i("选择楼栋","失败 :status:"+status+",what:"+what+",resStr:"+resStr);
        }
    }

    @Override
    public void onHttpSuc(int status, int what, Object response) {
        // No switch on what: 986 is the only request this screen sends, so every success is cast
        // to RegProjectsListResponse.
        super.onHttpSuc(status, what, response);
        LogUtils.i("选择楼栋","成功 :status:"+status+",what:"+what+",response:"+response.toString());
        RegProjectsListResponse projectsListResponse = (RegProjectsListResponse) response;
        // With pageNo at 1 the old list is always cleared, so a repeat response replaces rather
        // than appends.
        if(pageNo<=1){
            buildings.clear();
        }
        if(projectsListResponse.getResult().size()>0){
            for(int i = 0;i<projectsListResponse.getResult().size();i++){
                buildings.add(projectsListResponse.getResult().get(i));
            }
            // A new adapter and listener are set on each non-empty response, both over the shared
            // buildings list that the listener indexes by position.
            buildingAdapter = new BuildingListAdapter(this);
            buildingAdapter.setData(buildings);
            buildingListView = (ListView) findViewById(R.id.lvBuildingList);
            buildingListView.setAdapter(buildingAdapter);
            buildingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RegProjectsListResponse.Result building = buildings.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("building_code_select", building.getCode());
                    intent.putExtra("building_name_select", building.getName());
                    // Project and city names are echoed back so the caller gets the whole
                    // selection in one result.
                    intent.putExtra("project_name_select", projectName);
                    intent.putExtra("city_name_select", cityName);
                    setResult(resultCode, intent);
                    finish();
                }
            });
        }else{
            // An empty result shows a toast and installs no click listener.
            ToastUtils.show(this,"楼栋数据为空");
        }
    }
}
