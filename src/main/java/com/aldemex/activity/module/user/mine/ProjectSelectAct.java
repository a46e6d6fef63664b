/*
 * Lets the user pick a project by first settling on a city, then paging through that city's
 * projects 20 at a time in a list whose header holds the city and relocation controls. The city
 * comes from matching the device location's city name against the server city list, or from the
 * city picker returning through onActivityResult with request code 100. Location and the city list
 * load asynchronously and in either order, and whichever arrives second resolves the city through
 * getCity. The fields selectedCity, cityList, locationResult and pageNum are shared by every
 * callback. Tapping a project follows it on the server when logged in, or saves it locally as a
 * guest and starts a route flow.
 */
package com.aldemex.activity.module.user.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.location.LocationResult;
import com.aldemex.activity.common.location.LocationUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.model.oldResponse.GetCityListResponse;
import com.aldemex.activity.model.oldResponse.ProjectListResponse;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.UserHouseManager;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.constant.ConstantValue;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.permission.PermissionAction;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换项目
 */
public class ProjectSelectAct extends BaseCoordinatorLayoutActivity {
    /**
     * Used as the log tag for the location lifecycle messages.
     */
    public static final String TAG = ProjectSelectAct.class.getSimpleName();
    public RecyclerView recyclerView;
    public View headerView;
    public TextView cityTextView;
    public TextView relocationTextView;
    public LinearLayout cityLinearLayout;
    public LinearLayout relocationLinearLayout;
    public TextView allProjectTextView;
    public QuickAdapter<ProjectListResponse.Result> projectAdapter;

    /**
     * Stays null until a city is resolved; refresh and loadProjectList refuse to send a request
     * while it is null.
     */
    public GetCityListResponse.Result selectedCity;
    /**
     * Starts as an empty list and is replaced by the server list in loadCityList; it is also the
     * list handed to the city picker.
     */
    public List<GetCityListResponse.Result> cityList;

    public LocationUtil locationUtil;

    /**
     * Set only by onLocationSuccess; while it is null, the project request sends empty strings for
     * the coordinates.
     */
    public LocationResult locationResult;

    /**
     * One-based number of the next page to request: reset to 1 on refresh or city change and
     * advanced only after a non-empty page arrives.
     */
    public int pageNum = 1;

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.select_project);
    }

    @Override
    public boolean containRefreshLayout() {
        return true;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_project_select;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        setRightButton(R.mipmap.topbar_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActUtil.startActivityByClass(ProjectSelectAct.this, ProjectSearchAct.class);
            }
        });

        // Must run before locate and loadCityList, because their callbacks write to cityTextView,
        // projectAdapter and relocationLinearLayout.
        initView();
        cityList = new ArrayList<>();
        locationUtil = new LocationUtil();
        // Both calls are asynchronous; whichever finishes second finds the other's data already
        // stored and selects the city.
        locate();
        loadCityList();
    }


    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        // Inflated without a parent and later added as the adapter header, so the city controls
        // scroll together with the project rows.
        headerView = LayoutInflater.from(this).inflate(R.layout.act_project_select_header, null, false);
        cityTextView = ActUtil.findViewInView(headerView, R.id.cityTextView);
        cityLinearLayout = ActUtil.findViewInView(headerView, R.id.cityLinearLayout);
        relocationLinearLayout = ActUtil.findViewInView(headerView, R.id.relocationLinearLayout);
        relocationTextView = ActUtil.findViewInView(headerView, R.id.relocationTextView);
        allProjectTextView = ActUtil.findViewInView(headerView, R.id.allProjectTextView);
        // Kept hidden until the first non-empty page of projects arrives.
        allProjectTextView.setVisibility(View.GONE);
        cityLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the value that onActivityResult checks for.
                CitySelectAct.start(ProjectSelectAct.this, 100, cityList);
            }
        });
        relocationLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a location request is already running, this call stops it instead of starting
                // a new one.
                locate();
            }
        });

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a selected city this warns and calls finishRefresh() instead of requesting.
                if (selectedCity != null) {
                    // Going back to page 1 makes the success handler replace the list rather than
                    // append to it.
                    pageNum = 1;
                    loadProjectList();
                } else {
                    ToastUtils.getInstance().showToastRes(R.string.warn_select_city_before_project);
                    mRefreshLayout.finishRefresh();
                }
            }
        });

        (projectAdapter = new QuickAdapter<ProjectListResponse.Result>(R.layout.project_item, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, ProjectListResponse.Result item) {
                // Maps the numeric stage code to its display name.
                String stageName = ConstantValue.ProjectStage.getStageName(item.stage);

                helper.setText(R.id.content_tv, item.getName().trim())
                        .setText(R.id.stageTextView, stageName);
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectListResponse.Result item = projectAdapter.getItem(position);
                // Items without a project code never reach either branch and only produce a toast.
                if (item != null && item.getCode() != null) {
                    if (ZZEContext.getInstance().isLoggedIn()) {
                        //切换项目
                        UserHouseManager.followProject(ProjectSelectAct.this, ProjectSelectAct.this, mRxManager,
                                item.getCode(), 1, RouteDispatch.resolveRoute("main_act"));
                    } else {
                        // As a guest, the project is stored locally on a saved guest user before
                        // RouteCenter is started with this activity as its progress view.
                        UserModel.getInstance().saveGuestUserInfo();
                        UserModel.getInstance().addHouseForProject(item.getCode(), item.getName());
                        RouteCenter.Builder.create(ProjectSelectAct.this, mRxManager)
                                .withFlowType(2)
                                .withIdentityType(3)
                                .withProgressView(ProjectSelectAct.this)
                                .build()
                                .start();
                    }
                } else {
                    ToastUtils.getInstance().showToast("选择的项目编号为空");
                }
            }
        });
        // Adapter-driven paging requests whatever pageNum currently holds, so it depends on the
        // previous success having advanced it.
        projectAdapter.setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadProjectList();
            }
        });
        // The header is added before the adapter is attached, which keeps it as the list's first
        // row.
        projectAdapter.addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(projectAdapter);
    }

    public final void loadCityList() {
        CommonApiService commonApiService = HttpManager.getInstance().createService(CommonApiService.class);
        mRxManager.subscribe(commonApiService.getCityList(), new RxSubscriber<HttpResultNew<List<GetCityListResponse.Result>>>(this) {

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onSuccess(HttpResultNew<List<GetCityListResponse.Result>> result) {
                // Replaces the initial empty list; a null result is tolerated because getCity
                // returns null for a null list.
                cityList = result.getData();

                // If a location has already arrived, this selects the matching city; otherwise
                // selection waits for onLocationSuccess.
                updateSelectedCity(getCity(locationResult, cityList));
            }
        });
    }

    public final void loadProjectList() {
        // Load-more can fire without a city, so the guard repeats the refresh check here.
        if (selectedCity == null) {
            ToastUtils.getInstance().showToastRes(R.string.warn_select_city_before_project);
            return;
        }
        CommonApiService commonApiService = HttpManager.getInstance().createService(CommonApiService.class);
        // Sends the city code and name, the coordinates as strings (empty before a location fix),
        // a page size of 20 and the current pageNum.
        mRxManager.subscribe(commonApiService.getProjectList(selectedCity.getCode(), selectedCity.getName(), getLongitude(), getLatitude(), 20, pageNum),
                new RxSubscriber<HttpResult<List<ProjectListResponse.Result>>>(this) {
                    @Override
                    public void onSuccess(HttpResult<List<ProjectListResponse.Result>> _result) {

                        // Stops the refresh indicator on both the refresh path and the load-more
                        // path.
                        mRefreshLayout.finishRefresh();
                        List<ProjectListResponse.Result> result = _result.getData();
                        // An empty or null page ends load-more and leaves both the list and
                        // pageNum unchanged.
                        if (result == null || result.size() == 0) {
                            projectAdapter.endLoadMore();
                            return;
                        }
                        allProjectTextView.setVisibility(View.VISIBLE);
                        // Example: a refresh sets pageNum to 1, so page 1 replaces the list and
                        // pageNum becomes 2; the next load-more then requests page 2, appends it,
                        // and pageNum becomes 3.
                        if (pageNum == 1) {
                            projectAdapter.setNewInstance(result);
                        } else {
                            projectAdapter.addData(result);
                        }
                        projectAdapter.completeLoadMore();
                        pageNum++;

                    }

                    @Override
                    public int getLoadType() {
                        return pageNum == 1 ? 1 : 2;
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // pageNum is not advanced on failure, so a retry requests the same page
                        // again.
                        mRefreshLayout.finishRefresh();
                        ToastUtils.getInstance().showToast("获取项目失败");
                    }
                });
    }

    public final String getLongitude() {
        return locationResult != null ? String.valueOf(locationResult.getLongitude()) : "";
    }

    public final String getLatitude() {
        return locationResult != null ? String.valueOf(locationResult.getLatitude()) : "";
    }


    public final void locate() {
        // Acts as a toggle: a running locator is only stopped, and none of the result callbacks
        // below run for that call.
        if (locationUtil.getStarted()) {
            locationUtil.stop();
        } else {
            onLocationStart();
            AppUtils.checkPermissions(ProjectSelectAct.this, new PermissionAction.ApplyPermissionResultListener() {
                @Override
                public void onResult(boolean granted, String deniedPermission) {
                    if (granted) {
                        locationUtil.start(new VsCallback<LocationResult>() {
                            @Override
                            public void onSuccess(LocationResult result) {
                                // Results that arrive after the activity is destroyed are dropped,
                                // including the call to onLocationFinish.
                                if (!isDestroyed()) {
                                    // A result with an empty city is treated as a failure.
                                    if (checkLocation(result)) {
                                        onLocationSuccess(result);
                                    } else {
                                        onLocationFail(getString(R.string.warn_locate_error_self_select_city));
                                    }
                                    onLocationFinish();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                if (!isDestroyed()) {
                                    onLocationFail(e.getMessage());
                                    onLocationFinish();
                                }
                            }
                        });
                    } else {
                        // When fine location permission is denied, the user is shown the resource
                        // warning and the city must be picked manually.
                        onLocationFail(getString(R.string.warn_permission_locate_self_select_city));
                        onLocationFinish();
                    }
                }
            }, Manifest.permission.ACCESS_FINE_LOCATION);

        }

    }

    public final void onLocationStart() {
        Logger.logWithTagFormat(TAG, "onLocationStart");
    }

    public final void onLocationFinish() {
        Logger.logWithTagFormat(TAG, "onLocationFinish");
    }

    public final void onLocationSuccess(LocationResult result) {
        // Stored so that later project requests carry coordinates and a city list that arrives
        // afterwards can still be matched.
        locationResult = result;
        Logger.logWithTagFormat(TAG, "定位经纬度 " + locationResult.getLatitude() + "," + locationResult.getLongitude());
        // If the city list is already loaded and contains the located city, this resets paging and
        // reloads the projects.
        updateSelectedCity(getCity(locationResult, cityList));
        relocationLinearLayout.setEnabled(true);
    }

    public final void onLocationFail(final String message) {
        // The toast is posted to the UI thread, so this method can be called from the location and
        // permission callbacks alike.
        com.aldemex.libvanke.util.AppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.getInstance().showToast(message);
            }
        });
    }

    public final boolean checkLocation(LocationResult locationResult) {
        // getCity relies on this: non-null result and non-empty city.
        return locationResult != null && !StrUtil.isEmpty(locationResult.getCityName());
    }

    /**
     * Linear search by exact equality of city name against getCityName(); the first match wins.
     * Returns null for an unusable location, a null or empty list, or no match.
     */
    public final GetCityListResponse.Result getCity(LocationResult locationResult, List<GetCityListResponse.Result> cityList) {
        if (checkLocation(locationResult) && cityList != null && cityList.size() != 0) {
            for (GetCityListResponse.Result city : cityList) {
                // The match is exact and case-sensitive: a located city name matches only an entry
                // whose name is exactly the same string.
                if (city.getName().equals(locationResult.getCityName())) {
                    return city;
                }
            }
        }
        return null;
    }

    public final void updateSelectedCity(GetCityListResponse.Result selectedCity) {
        // A null city, for example when no match is found, is ignored, and the previous selection
        // and list are kept.
        if (selectedCity != null) {
            pageNum = 1;
            this.selectedCity = selectedCity;
            cityTextView.setText(this.selectedCity.getName());
            // Clears the old city's rows right away so they do not show while the new first page
            // loads.
            projectAdapter.setNewData(new ArrayList<>());
            allProjectTextView.setVisibility(View.GONE);
            loadProjectList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker with code 100 and non-null data is handled; a
        // cancelled picker leaves the selection unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen city as a Serializable extra under the key "city".
            GetCityListResponse.Result city = (GetCityListResponse.Result) data.getSerializableExtra("city");
            if (city != null) {
                updateSelectedCity(city);
            } else {
                ToastUtils.getInstance().showToast("城市选择失败");
            }
        }
    }


    @Override
    public void onDestroy() {
        if (locationUtil != null) {
            // Releases the locator before the activity is torn down; cityList is cleared after it.
            locationUtil.release();
        }
        if (cityList != null) {
            cityList.clear();
        }
        super.onDestroy();
    }
}
