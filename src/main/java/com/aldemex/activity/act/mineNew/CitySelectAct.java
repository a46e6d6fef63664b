/*
 * Shows a list of cities and returns the one the user taps to the calling activity. start
 * serializes the caller's city list to JSON in the "cityList" extra and launches for a result;
 * initViewsAndEvents parses it back and, if it is missing or empty, requests cities from the
 * server instead. Both sources feed the same adapter, whose rows put the tapped city into the
 * result intent under "city" and finish with RESULT_OK. Pull-to-refresh always refetches the full
 * list from the server.
 */
package com.aldemex.activity.act.mineNew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.b.a.a.a.c_2;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.g;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.http.response.GetCityListResponse;
import com.aldemex.activity.utils.JsonUtils2;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

import java.util.List;

@NBSInstrumented
public class CitySelectAct extends BaseActivity implements TraceFieldInterface {

    /**
     * Simple class name, usable as a log or fragment tag.
     */
    public static final String TAG = CitySelectAct.class.getSimpleName();

    /**
     * Launched for a result, so the caller receives the choice in onActivityResult under the given
     * requestCode; the list travels as a JSON string rather than as objects.
     */
    public static void start(Activity context, int requestCode, List<GetCityListResponse.Result> cityList) {
        Intent intent = new Intent(context, CitySelectAct.class);
        intent.putExtra("cityList", JsonUtils2.toJson(cityList));
        context.startActivityForResult(intent, requestCode);
    }

    private RecyclerView recyclerView;

    private BaseMemberAdapter<GetCityListResponse.Result> adapter;

    @Override
    protected boolean shouldShowBack() {
        return true;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.reg_select_city);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_city_select;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The parsed list may be null or empty; in either case the server list is requested, while
        // the adapter below is still built from this value.
        List<GetCityListResponse.Result> cityList = JsonUtils2.fromJson(getIntent().getStringExtra("cityList"), new
                TypeToken<List<GetCityListResponse.Result>>() {
                }.getType());
        if (cityList == null || cityList.size() == 0) {
            loadCityList();
        }
        adapter = new BaseMemberAdapter<GetCityListResponse.Result>(R.layout.adapter_common_item, cityList) {
            @Override
            protected void a(c_2 holder, final GetCityListResponse.Result city) {
                // Each row binds the city name and a click handler on its container; the handler
                // closes over that row's own city object.
                holder.a(R.id.contentTextView, city.getName())
                        .a(R.id.linearLayout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Intent intent = new Intent();
                                // The caller reads the chosen city back from the result intent
                                // under the key "city".
                                intent.putExtra("city", city);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        mRefreshLayout.setEnableRefresh(true);
        // Only the first callback does work; the second is empty, so this screen never pages.
        mRefreshLayout.setOnRefreshListener(new g() {
            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                loadCityList();
            }

            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    private void loadCityList() {
        CommonApiService apiService = ApiClient.getInstance().create(CommonApiService.class);
        // The request takes no paging parameters; a single call supplies the whole list.
        mRxManager.add(apiService.getCityList(), new ApiCallback() {

            @Override
            public void onSuccess(Object o) {
                handleResponse((ApiResponse<List<GetCityListResponse.Result>>) o);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            // The response data is handed to the adapter as a whole, whether this is the first
            // load or a refresh.
            protected void handleResponse(ApiResponse<List<GetCityListResponse.Result>> response) {
                mRefreshLayout.f();
                adapter.a(response.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                // On failure only mRefreshLayout.f() runs; the adapter is not touched, so the list
                // keeps its previous rows.
                mRefreshLayout.f();
            }
        });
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
