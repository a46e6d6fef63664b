/*
 * Lets the user pick a building within a project supplied by the caller, then opens the house
 * selection screen for that building. start packs city name, project name and project code into
 * the intent; initViewsAndEvents reads them back, builds the list and refresh callbacks, and loads
 * page 1. loadBuildingList requests one page by project code, pageNumber and pageSize, and its
 * callback fills the shared adapter and advances pageNumber. selectedPosition is shared between
 * the row binder and the click listener so the tapped row can show the selected icon.
 */
package com.aldemex.activity.act.mineNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.g;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.act.account.HouseSelectAct;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.model.oldResponse.CommonListResponse;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.HttpException;

@NBSInstrumented
public class BuildingSelectAct extends BaseActivity implements TraceFieldInterface {

    /**
     * Intent extra keys; start writes them and initViewsAndEvents reads them, so both sides must
     * use these same constants.
     */
    private static final String KEY_CITY_NAME = "city_name";
    private static final String KEY_PROJECT_NAME = "project_name";
    private static final String KEY_PROJECT_CODE = "project_code";

    /**
     * Static entry point; any of the three values may be null, and the project code is passed
     * unchanged to the building request.
     */
    public static void start(Context context, String cityName,
                             String projectName, String projectCode) {
        Intent intent = new Intent(context, BuildingSelectAct.class);
        intent.putExtra(KEY_CITY_NAME, cityName);
        intent.putExtra(KEY_PROJECT_NAME, projectName);
        intent.putExtra(KEY_PROJECT_CODE, projectCode);
        context.startActivity(intent);
    }

    private RecyclerView recyclerView;
    private BaseMemberAdapter<CommonListResponse.Result> adapter;
    private TextView hintTextView;

    private String projectName;
    private String cityName;
    private String projectCode;
    /**
     * Up to 200 buildings per request. Load more stays on only after a full page.
     */
    private int pageSize = 200;
    /**
     * Next page to request. loadFirstPage sets it to 1 and only a successful response increments
     * it, so after a failed request the next load-more asks for the same page again.
     */
    private int pageNumber;
    /**
     * Index of the tapped row, or -1 before any tap; while it is -1 the binder leaves every status
     * icon as the layout sets it.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycler_view;
    }

    @Override
    protected void initViewsAndEvents() {
        cityName = getIntent().getStringExtra(KEY_CITY_NAME);
        projectName = getIntent().getStringExtra(KEY_PROJECT_NAME);
        projectCode = getIntent().getStringExtra(KEY_PROJECT_CODE);

        // Start with no selection so the binder skips the icon update on the first load.
        selectedPosition = -1;

        initViews();
        loadFirstPage();
    }

    /**
     * Used both at startup and by the refresh callback, so a refresh always restarts from page 1.
     */
    private void loadFirstPage(){
        pageNumber = 1;
        loadBuildingList();
    }

    private void loadBuildingList() {
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        mRxManager.add(apiService.getBuildingList(projectCode, pageNumber, pageSize), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((ApiResponse<List<CommonListResponse.Result>>) o);
            }

            protected void handleResponse(ApiResponse<List<CommonListResponse.Result>> response) {
                mRefreshLayout.f();
                mRefreshLayout.g();
                // Load more stays on only after a full page: with pageSize 200, a response of 200
                // items enables it, while 150 items or null data disable it.
                mRefreshLayout.setEnableLoadmore(response.getData() != null && response.getData().size() >= pageSize);
                adapter.s();
                if (pageNumber == 1) {
                    adapter.a(response.getData());
                } else {
                    adapter.a((Collection<CommonListResponse.Result>) response.getData());
                }
                // After page 1 succeeds this becomes 2, so the next load-more request asks for
                // page 2.
                pageNumber++;
            }

            @Override
            public void onFail(Throwable throwable) {
                mRefreshLayout.f();
                mRefreshLayout.g();
                if (throwable instanceof HttpException) {
                    // 404 为空列表
                    HttpException exception = (HttpException) throwable;
                    if (exception.code() == 404) {
                        showEmptyFooter();
                    }
                } else if (throwable instanceof ApiException) {
                    if (((ApiException) throwable).getCode() == 2) {
                        showEmptyFooter();
                    }
                }
            }
        });
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        // The first callback reloads from page 1; the second continues with whatever pageNumber
        // the last success left.
        mRefreshLayout.setOnRefreshListener(new g() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                loadFirstPage();
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                loadBuildingList();
            }
        });

        // The header row shows the breadcrumb from buildBreadcrumb and is handed to adapter.b
        // below.
        View headerView = LayoutInflater.from(this).inflate(R.layout.common_header, null);
        hintTextView = (TextView) ViewUtils.findView(headerView, R.id.hintTextView);
        hintTextView.setText(buildBreadcrumb());
        adapter = new BaseMemberAdapter<CommonListResponse.Result>(R.layout.adapter_common_item_with_checkbox, new
                ArrayList<CommonListResponse.Result>()) {
            @Override
            protected void a(c_2 holder, CommonListResponse.Result buildingInfo) {
                holder.a(R.id.contentTextView, buildingInfo.getName());
                ImageView imageView = (ImageView) holder.d(R.id.statusImageView);
                // The icon is only touched once a row has been tapped; the stored position is
                // compared with a value computed from the holder and the adapter to choose between
                // the selected and unselected image.
                if (selectedPosition >= 0) {
                    imageView.setImageResource(selectedPosition ==
                            holder.e() - adapter.m() ? R.mipmap.select_selected_24 : R
                            .mipmap.select_unselected_24);
                }
            }
        };
        adapter.a(new b_2.b_3() {
            @Override
            public void a(b_2 adapter, View view, int position) {
                // The tapped position is saved in the field the row binder reads, then the
                // building at that position is looked up and its name and code are passed on
                // together with the city and project names.
                selectedPosition = position;
                BuildingSelectAct.this.adapter.d();
                CommonListResponse.Result buildingInfo = (CommonListResponse.Result) adapter.h(position);

                HouseSelectAct.start(
                        BuildingSelectAct.this,
                        cityName, projectName, buildingInfo.name, buildingInfo.code);
            }
        });
        adapter.b(headerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * With city "A" and project "B" this returns "A>B"; an empty city gives just "B".
     */
    private String buildBreadcrumb() {
        return StrUtil.isEmpty(cityName) ?
                projectName : cityName + ">" + projectName;
    }

    private void showEmptyFooter() {
        // The footer view is only passed to the adapter when adapter.n() returns 0; load more is
        // turned off in either case.
        if (adapter.n() == 0) {
            adapter.c(createFooterView());
        }
        mRefreshLayout.setEnableLoadmore(false);
    }

    private View createFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.list_footer_no_more_data,
                null);
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.act_building_select_title);
    }

    /**
     * Tracing starts after super.onCreate; the other lifecycle overrides report to the monitoring
     * agent first and then call super.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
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
