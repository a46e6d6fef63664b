/*
 * Lets the user pick a project from those in a chosen city, where the city comes either from
 * device location or from a separate city picker. On start, the screen asks for location
 * permission and loads the city list at the same time. Both replies call
 * selectCity(findCityByName(location, cityList)), so whichever arrives second can match the
 * located city by name; until both are in, no city is selected. Selecting a city clears the rows
 * and calls loadProjects, which sends the city, any coordinates and fixed paging to the server.
 * Tapping a project follows the same logged-in or visitor paths as ProjectSearchAct, which the top
 * bar search icon opens.
 */
package com.aldemex.activity.act.mineNew;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.recycler.library.adapter.base.ItemViewHolder;
import com.recycler.library.adapter.base.QuickAdapter;
import com.aldemex.activity.R;
import com.aldemex.activity.act.ProjectCityPresenter;
import com.aldemex.activity.callback.StringCallback;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.track.TrackKeys;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.config.stage.StageNameFormatter;
import com.aldemex.activity.http.response.GetCityListResponse;
import com.aldemex.activity.model.oldResponse.ProjectListResponse;
import com.aldemex.activity.location.LocationHelper;
import com.aldemex.activity.location.LocationInfo;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.KeyboardUtils;
import com.aldemex.activity.utils.PrefUtils;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.util.ThreadUtils;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ProjectSelectAct extends BaseActivity implements TraceFieldInterface {

    @BindView(R.id.recycler_view)
    RecyclerView projectRecyclerView;

    // Header
    View headerView;
    TextView cityTextView;
    TextView allProjectTextView;
    TextView relocationTextView;
    LinearLayout cityLinearLayout;
    LinearLayout relocationLinearLayout;

    /**
     * Starts empty and is replaced by whatever the city reply holds, which may be null;
     * findCityByName treats null and empty alike. The same list is handed to the city picker.
     */
    private List<GetCityListResponse.Result> cityList;
    /**
     * Null until a city is chosen; the refresh handler checks it before reloading projects.
     */
    private GetCityListResponse.Result selectedCity;

    private ProjectCityPresenter presenter;

    // List
    BaseMemberAdapter<ProjectListResponse.Result> projectAdapter;
    /**
     * Last location from the helper. While it is null, coordinates are sent as empty strings and
     * no city can be matched by name.
     */
    private LocationInfo location;
    private LocationHelper locationHelper;
    /**
     * pageIndex is never changed in this class, so every project request asks for page 1 with a
     * page size of 200.
     */
    private int pageSize = 200;
    private int pageIndex = 1;

    @Override
    protected void initViewsAndEvents() {

        // The top bar icon opens ProjectSearchAct, which carries out its own selection and finish.
        setRightIcon(R.mipmap.topbar_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                ViewUtils.startActivity(ProjectSelectAct.this, com.aldemex.activity.act.mineNew.ProjectSearchAct.class);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // data
        int registerType = (int) PrefUtils.get("type_register_key", 0);
        String pageId = registerType == 0 ? TrackKeys.build("main", "view") : TrackKeys.build("register_finish", "view");
        presenter = new ProjectCityPresenter(this, mRxManager, new ProjectCityPresenter.ViewCallback(this, pageId));
        cityList = new ArrayList<>();
        locationHelper = new LocationHelper(this);

        requestLocationPermission();
        loadCityList();
        // Builds the header views and the adapter that selectCity and the project reply handler
        // write to.
        initHeaderAndList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initViewsAndEvents, after super.onDestroy has run.
        presenter.release();
    }

    private void requestLocationPermission() {
        // The progress dialog is shown before the permission request and dismissed from the
        // permission callback in both the granted and the denied branch.
        showProgressDialog();
        KeyboardUtils.requestPermission(this, new me.iwf.photopicker.a_2.a_3() {
            @Override
            public void applyResult(boolean granted) {

                if (granted) {
                    // On success the location is applied. On error only the message is shown, and
                    // location keeps its earlier value, so a previous fix stays in use.
                    locationHelper.requestLocation(new StringCallback<LocationInfo>() {
                        @Override
                        public void onSuccess(LocationInfo data) {
                            applyLocation(data);
                        }

                        @Override
                        public void onError(Exception e) {
                            showToast(e.getMessage());
                        }
                    });
                } else {
                    // Without permission the user is told to choose a city by hand; the header
                    // city picker still works.
                    showToast(getString(R.string.warn_permission_locate_self_select_city));
                }

                // Dismissal is posted through ThreadUtils.runOnUiThread so it happens on the UI
                // thread, whichever thread delivered the permission result.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                });
            }
        }, "android.permission.ACCESS_FINE_LOCATION");


    }

    private void applyLocation(LocationInfo data) {
        location = data;
        // If the city list has not arrived yet, the match returns null and selectCity does
        // nothing; handleCityList repeats the match once the list is in.
        selectCity(findCityByName(location, cityList));
        // The relocate row is enabled here, once a location has been applied.
        relocationLinearLayout.setEnabled(true);
    }

    private void showToast(String message) {
        ToastUtils.getInstance().show(message);
    }

    private void loadCityList() {
        CommonApiService apiService = ApiClient.getInstance().create(CommonApiService.class);
        mRxManager.add(apiService.getCityList(), new ApiCallback(this) {

            @Override
            public void onSuccess(Object data) {
                handleCityList((ApiResponse) data);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable error) {
                // On failure, cityList keeps its earlier contents (an empty list at first), and
                // that is what the city picker receives.
                CommonToast.show(ProjectSelectAct.this, "获取城市失败");
            }

            protected void handleCityList(ApiResponse<List<GetCityListResponse.Result>> data) {
                // A location that arrived first is matched now. If none has arrived, location is
                // null and no city is selected.
                cityList = data.getData();
                selectCity(findCityByName(location, cityList));
            }
        });
    }

    /**
     * Returns the first city whose name exactly equals the located city name. It returns null when
     * the location, its city name or the list is missing or empty. Example: a located "Wuhan" with
     * list names "Beijing" and "Wuhan" returns the second entry, while "Wuhan City" matches
     * nothing.
     */
    private GetCityListResponse.Result findCityByName(LocationInfo location, List<GetCityListResponse.Result> cityList) {

        if (location == null || StrUtil.isEmpty(location.getCity())) {
            return null;
        }

        if (cityList == null || cityList.size() == 0) {
            return null;
        }

        for (GetCityListResponse.Result city : cityList) {
            if (city.getName().equals(location.getCity())) {
                return city;
            }
        }

        return null;
    }

    /**
     * A null city is ignored, leaving the current selection and rows as they are. Otherwise the
     * header shows the new name, the old rows are cleared and the all-projects label is hidden
     * before projects for the new city are requested.
     */
    private void selectCity(GetCityListResponse.Result city) {
        if (city != null) {
            selectedCity = city;
            cityTextView.setText(city.getName());
            projectAdapter.setItems(new ArrayList<ProjectListResponse.Result>());
            allProjectTextView.setVisibility(View.GONE);
            loadProjects();
        }
    }

    private void initHeaderAndList() {

        // Inflated with no parent; the adapter attaches it as a header at the end of this method.
        headerView = LayoutInflater.from(this).inflate(R.layout.act_project_select_header, null);
        cityTextView = (TextView) ViewUtils.findView(headerView, R.id.cityTextView);
        cityLinearLayout = (LinearLayout) ViewUtils.findView(headerView, R.id.cityLinearLayout);
        relocationLinearLayout = (LinearLayout) ViewUtils.findView(headerView, R.id.relocationLinearLayout);
        relocationTextView = (TextView) ViewUtils.findView(headerView, R.id.relocationTextView);
        allProjectTextView = (TextView) ViewUtils.findView(headerView, R.id.allProjectTextView);
        // Kept hidden until a project request returns a non-empty list.
        allProjectTextView.setVisibility(View.GONE);
        cityLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Request code 100 is matched in onActivityResult, and the current cityList is
                // passed to the picker.
                CitySelectAct.startForResult(ProjectSelectAct.this, 100, cityList);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        relocationLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Relocating repeats the whole permission and location flow, including the
                // progress dialog.
                requestLocationPermission();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        refreshLayout.setEnableRefresh(true);
        // With a city selected, method a reloads projects. Otherwise it warns and calls f on the
        // layout straight away, the same call that the project reply handlers make.
        refreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.g() {

            @Override
            public void a(TwinklingRefreshLayout layout) {

                if (selectedCity != null) {
                    loadProjects();
                } else {
                    ToastUtils.getInstance().showRes(R.string.warn_select_city_before_project);
                    refreshLayout.f();
                }
            }

            @Override
            public void b(TwinklingRefreshLayout layout) {
            }
        });

        projectAdapter = new BaseMemberAdapter<ProjectListResponse.Result>(R.layout.project_item, new ArrayList<ProjectListResponse.Result>()) {
            @Override
            protected void bindItem(ItemViewHolder holder, final ProjectListResponse.Result project) {
                String stageName = StageNameFormatter.format(project.stage);
                // Each row shows the project name and its formatted stage, and the whole row
                // layout gets the click handler.
                holder.setText(R.id.contentTextView, project.getName())
                        .setOnClickListener(R.id.linearLayout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // A row with no project or no code only shows a toast. Otherwise a
                                // logged-in user follows the project, and a visitor is stored in
                                // UserModel and finished with false.
                                if (project != null && project.getCode() != null) {
                                    if (UserModel.getInstance().isLogin()) {
                                        followProject(project.getCode());
                                    } else {
                                        // 未登录, 需要访客登录
                                        UserModel.getInstance().updateVisitUserInfo(project.getCode(), project.getName());
                                        UserModel.getInstance().initVisitorHouseList(project.getCode(), project.getName());
                                        presenter.finishSelection(ProjectSelectAct.this, false);
                                    }
                                } else {
                                    CommonToast.show(getApplicationContext(), "选择的项目编号为空");
                                }
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        })
                        .setText(R.id.stageTextView, stageName);
            }
        };

        // The item click listener repeats the row click logic, looking the project up by its
        // adapter position.
        projectAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuickAdapter adapter, View view, int position) {
                ProjectListResponse.Result project = projectAdapter.getItem(position);
                if (project != null && project.getCode() != null) {
                    if (UserModel.getInstance().isLogin()) {
                        followProject(project.getCode());
                    } else {
                        // 未登录, 需要访客登录
                        UserModel.getInstance().updateVisitUserInfo(project.getCode(), project.getName());
                        UserModel.getInstance().initVisitorHouseList(project.getCode(), project.getName());
                        presenter.finishSelection(ProjectSelectAct.this, false);
                    }
                } else {
                    CommonToast.show(getApplicationContext(), "选择的项目编号为空");
                }
            }

        });
        // The header is added after both listeners are set and before the adapter is attached to
        // the list.
        projectAdapter.addHeaderView(this.headerView);
        projectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        projectRecyclerView.setAdapter(projectAdapter);
    }

    /**
     * Coordinates are sent as text: the decimal string of the value when a location exists, an
     * empty string otherwise.
     */
    private String getLatitude() {
        return location != null ? String.valueOf(location.getLatitude()) : "";
    }

    private String getLongitude() {
        return location != null ? String.valueOf(location.getLongitude()) : "";
    }

    private void loadProjects() {
        if (selectedCity == null) {
            ToastUtils.getInstance().showRes(R.string.warn_select_city_before_project);

        } else {

            CommonApiService apiService = ApiClient.getInstance().create(CommonApiService.class);
            // Sends the selected city's code and name, the two coordinate strings, page 1 and a
            // page size of 200.
            mRxManager.add(apiService.getProjectList(selectedCity.getCode(), selectedCity.getName(),
                    getLatitude(), getLongitude(), pageIndex, pageSize), new ApiCallback(ProjectSelectAct.this) {
                @Override
                public void onSuccess(Object data) {
                    handleProjectList((ApiResponse) data);
                }

                @Override
                public int getLoadType() {
                    return 1;
                }

                @Override
                public void onFail(Throwable error) {
                    // f is called on the layout on failure as well as on success, so both outcomes
                    // reach it.
                    refreshLayout.f();
                    CommonToast.show(ProjectSelectAct.this, "获取项目失败");
                }

                protected void handleProjectList(ApiResponse<List<ProjectListResponse.Result>> data) {

                    refreshLayout.f();

                    List<ProjectListResponse.Result> projects = data.getData();
                    // An empty reply leaves the adapter as it was. After selectCity that means an
                    // empty list, but on a refresh the previous rows remain. The all-projects
                    // label is only ever shown here, never hidden.
                    if (projects == null || projects.size() == 0) {
                        CommonToast.show(ProjectSelectAct.this, "项目数据为空");
                    } else {
                        allProjectTextView.setVisibility(View.VISIBLE);
                        projectAdapter.setItems(projects);
                    }
                }
            });
        }
    }

    /**
     * Same two-step chain as in ProjectSearchAct: follow with follow_type 1, then
     * setVirtualMainHouse on success, whose own success calls finishSelection with true. A failure
     * at either step only shows a toast.
     */
    public void followProject(final String projectCode) {
        CommonApiService apiService = ApiClient.getInstance().create(CommonApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("follow_type", 1);
        params.put("project_code", projectCode);
        mRxManager.add(apiService.followProject(params), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                handleFollowResult((ApiResponse) data);
            }

            @Override
            public void onFail(Throwable error) {
                CommonToast.show(ProjectSelectAct.this, "项目选择失败");
            }

            protected void handleFollowResult(ApiResponse data) {
                setVirtualMainHouse(projectCode);
            }
        });
    }


    /**
     * Second step of the logged-in path: it sends only project_code, and finishes selection with
     * true on success.
     */
    private void setVirtualMainHouse(String projectCode) {
        CommonApiService apiService = ApiClient.getInstance().create(CommonApiService.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("project_code", projectCode);
        mRxManager.add(apiService.setVirtualMainHouse(params), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                handleVirtualResult((ApiResponse) data);
            }

            @Override
            public void onFail(Throwable error) {
                ToastUtils.getInstance().show("项目选择失败");
            }

            protected void handleVirtualResult(ApiResponse data) {
                presenter.finishSelection(ProjectSelectAct.this, true);
            }
        });
    }

    @Override
    public CharSequence getTitleText() {
        return getString(R.string.select_project);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_project_select;
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request code 100 is handled. A cancelled pick or missing data
        // leaves the selection unchanged, while an OK result without a city extra shows a toast.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                // The picker returns the city as a serializable extra under "city".
                GetCityListResponse.Result city = (GetCityListResponse.Result) data.getSerializableExtra("city");
                if (city != null) {
                    selectCity(city);
                } else {
                    ToastUtils.getInstance().show("城市选择失败");
                }
            }
        }
    }

    /**
     * The lifecycle overrides below add tracing calls around the base behaviour. Tracing starts
     * after super.onCreate, while the post-create, post-resume, start and stop hooks each run
     * before their super call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();

    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
