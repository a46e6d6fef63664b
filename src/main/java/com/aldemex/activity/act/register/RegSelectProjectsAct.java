/*
 * Lists the projects of the city chosen earlier and returns the one the user taps. onCreate runs
 * initViews, which reads the city name from the intent, and then start sends request 987 for that
 * city. On success a non-empty result fills the list and installs a click handler that returns the
 * project's name and code, plus the city, with result code 2003. An empty result or a failure only
 * shows a toast and leaves the screen open.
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
import com.aldemex.activity.http.params.ProjectsParams;
import com.aldemex.activity.http.response.RegProjectsListResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RegSelectProjectsAct extends BaseActivity {
    private ListView projectListView;
    private BuildingListAdapter projectAdapter;
    private TextView cityNameView;
    private String cityName;
    /**
     * Nothing changes page, so the code sends a single request for page 1 with a page size of 200.
     */
    private int perPage = 200, page = 1;
    private String TAG = "RegSelectProjectsAct";
    /**
     * The adapter and the click handler both use this list; click positions index into it.
     */
    private List<RegProjectsListResponse.Result> projects = new ArrayList<>();
    /**
     * Result code sent back to the caller with the chosen project.
     */
    private int resultCode = 2003;

    /**
     * Runs after initViews, since requestProjects needs the cityName that initViews sets.
     */
    private void start() {
        requestProjects();
    }

    private void initViews() {
        setTitle(getString(R.string.reg_select_project));
        setRightBtnColor(R.color.transparent);
        cityNameView = (TextView) findViewById(R.id.tvNowSelectCity);

        cityName = getIntent().getStringExtra("city_name_select");
        cityNameView.setText(getString(R.string.reg_now_select_city_hint) + cityName);
    }

    /**
     * 按城市名请求项目列表
     */
    private void requestProjects() {
        // The loading view is cancelled here only when no request is sent. With a null city name
        // nothing is fetched and a toast is shown.
        loadingView.show();
        ProjectsParams req = new ProjectsParams();
        LogUtils.d(TAG, cityName + ",KLKLKLKLKLKLK");
        if (cityName != null) {
            req.setCityName(cityName);
            // The paging values are sent as strings, so 200 and 1 go out as "200" and "1".
            req.setPerPage(perPage + "");
            req.setPage(page + "");
            req.setRequestId(987);
            HttpCallback<RegProjectsListResponse> callback = new HttpCallback<>(this, RegProjectsListResponse.class);
            HttpManager.getInstance().send(this, req, callback);
        } else {
            loadingView.cancel();
            ToastUtils.show(RegSelectProjectsAct.this, "\u57ce\u5e02\u7f16\u53f7\u4e3a\u7a7a");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reg_select_project);
        initViews();
        start();
    }

    @Override
    public void onHttpFail(int requestType, int ecode, String msg) {
        super.onHttpFail(requestType, ecode, msg);
        // Only 987 failures show a toast; other codes get no more than the super handling above.
        switch (ecode) {
            case 987:
                ToastUtils.show(RegSelectProjectsAct.this, "\u83b7\u53d6\u9879\u76ee\u5931\u8d25");
                LogUtils.d(TAG,"\u83b7\u53d6\u9879\u76ee\u5931\u8d25 :status:" + requestType + ",what:" + ecode + ",resStr:" + msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuc(int requestType, int ecode, Object response) {
        super.onHttpSuc(requestType, ecode, response);
        LogUtils.d(TAG, "\u6210\u529f :status:" + requestType + ",what:" + ecode + ",response:" + response.toString());
        switch (ecode) {
            case 987:
                RegProjectsListResponse projectList = (RegProjectsListResponse) response;
                // An empty result shows a toast and installs no adapter, so the list stays empty
                // and nothing can be picked.
                if (projectList.getResult().size() > 0) {
                    for (int i = 0; i < projectList.getResult().size(); i++) {
                        projects.add(projectList.getResult().get(i));
                    }
                    projectAdapter = new BuildingListAdapter(this);
                    projectAdapter.setData(projects);
                    projectListView = (ListView) findViewById(R.id.lvProjectList);
                    projectListView.setAdapter(projectAdapter);
                    projectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes straight into projects, which holds the same items
                            // the adapter shows.
                            RegProjectsListResponse.Result selectedProject = projects.get(position);
                            Intent intent = new Intent();
                            //回传选择的楼盘名字
                            intent.putExtra("project_name_select", selectedProject.getName());
                            intent.putExtra("project_code_select", selectedProject.getCode());
                            intent.putExtra("city_name_select", cityName);
                            // The caller gets result 2003 with the project name, the project code
                            // and the city name.
                            setResult(resultCode, intent);
                            finish();
                        }
                    });
                } else {
                    ToastUtils.show(RegSelectProjectsAct.this, "\u57ce\u5e02\u6570\u636e\u4e3a\u7a7a");
                }

                break;
            default:
                break;
        }
    }
}
