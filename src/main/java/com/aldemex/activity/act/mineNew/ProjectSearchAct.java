/*
 * Lets the user find a project by typing its name and then pick it. Each change to the search
 * field calls searchProjects, and its reply replaces the adapter rows only if the field still
 * holds the query that was sent. Tapping a row takes one of two paths. A logged-in user goes
 * through followProject and then setVirtualMainHouse, where each request's success starts the next
 * and the chain ends in presenter.finishSelection with true. A visitor has the project stored in
 * UserModel, and finishSelection is called at once with false. Every request is added to
 * mRxManager, and the presenter lives from initViewsAndEvents until onDestroy.
 */
package com.aldemex.activity.act.mineNew;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.recycler.library.adapter.base.ItemViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.act.ProjectCityPresenter;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.config.stage.StageNameFormatter;
import com.aldemex.activity.model.oldResponse.ProjectListResponse;
import com.aldemex.activity.model.UserModel;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.base.BaseLibActivity;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ProjectSearchAct extends BaseLibActivity implements TraceFieldInterface {

    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.backButtonTextView)
    TextView backButtonTextView;
    @BindView(R.id.recycler_view)
    RecyclerView projectRecyclerView;

    /**
     * Each search reply replaces the rows as a whole through setItems; nothing here appends to
     * them.
     */
    BaseMemberAdapter<ProjectListResponse.Result> adapter;

    /**
     * Set in initViewsAndEvents with a ViewCallback on this activity and released in onDestroy, so
     * row taps rely on it being set between those two points.
     */
    private ProjectCityPresenter presenter;

    @Override
    protected void initViewsAndEvents() {

        // Created before the views are wired, so any row tap handler finds the presenter already
        // set.
        presenter = new ProjectCityPresenter(this, mRxManager, new ProjectCityPresenter.ViewCallback(this));
        setupViews();

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.act_project_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs after super.onDestroy and relies on initViewsAndEvents having set
        // presenter.
        presenter.release();
    }

    private void setupViews() {

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit sends a new search, including one for an empty string after the field
                // is cleared. Replies are not ordered or cancelled; a reply whose query no longer
                // matches the field is ignored.
                searchProjects(searchEditText.getText().toString());
            }
        });

        backButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Closes the search without picking anything; the enter and exit calls around it
                // only bracket the click for tracing.
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // The adapter starts with an empty list that each search result replaces. An empty result
        // clears the previous rows.
        adapter = new BaseMemberAdapter<ProjectListResponse.Result>(R.layout.project_item, new ArrayList<ProjectListResponse.Result>()) {
            @Override
            protected void bindItem(ItemViewHolder holder, final ProjectListResponse.Result project) {

                // The raw stage field is turned into display text by StageNameFormatter before it
                // is bound to the row.
                String stageName = StageNameFormatter.format(project.stage);

                holder.setText(R.id.contentTextView, project.getName())
                        .setText(R.id.stageTextView, stageName)
                        .setOnClickListener(R.id.linearLayout, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // A row with no project or no code cannot be followed, so only a
                                // toast is shown and the screen stays open.
                                if (project != null && project.getCode() != null) {
                                    if (UserModel.getInstance().isLogin()) {
                                        // Logged in: starts the two-request chain that ends in
                                        // finishSelection with true.
                                        followProject(project.getCode());
                                    } else {
                                        // 未登录, 需要访客登录
                                        UserModel.getInstance().updateVisitUserInfo(project.getCode(), project.getName());
                                        UserModel.getInstance().initVisitorHouseList(project.getCode(), project.getName());
                                        // Visitor path: after the code and name are stored in
                                        // UserModel, selection finishes with false and no request
                                        // is sent.
                                        presenter.finishSelection(ProjectSearchAct.this, false);
                                    }
                                } else {
                                    CommonToast.show(getApplicationContext(), "选择的项目编号为空");
                                }
                                NBSEventTraceEngine.onClickEventExit();
                            }

                        });
            }
        };
        projectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        projectRecyclerView.setAdapter(adapter);
    }

    private void searchProjects(final String search) {
        // A new service proxy is created for each call, and the request is registered with
        // mRxManager together with its callback.
        CommonApiService apiService = ApiClient.getInstance().create(CommonApiService.class);
        mRxManager.add(apiService.searchProjectList(search), new ApiCallback(this) {
            @Override
            public void onSuccess(Object data) {
                handleSearchResult((ApiResponse) data);
            }

            @Override
            public void onFail(Throwable error) {
                // A failure only shows a toast; the rows from the last accepted search stay on
                // screen.
                CommonToast.show(ProjectSearchAct.this, "获取项目失败");
            }

            protected void handleSearchResult(ApiResponse<List<ProjectListResponse.Result>> data) {
                // Example: the user types "ab" and then "abc". If the reply for "ab" arrives
                // second, search is "ab" while the field reads "abc", so that reply is dropped and
                // the "abc" rows stay.
                if (!search.equals(searchEditText.getText().toString())) {
                    return;
                }
                List<ProjectListResponse.Result> projects = data.getData();
                // A null or empty list shows a toast and clears the current items.
                if (projects == null || projects.size() == 0) {
                    CommonToast.show(ProjectSearchAct.this, "项目数据为空");
                    adapter.setItems(new ArrayList<ProjectListResponse.Result>());
                } else {
                    adapter.setItems(projects);
                }
            }
        });
    }

    /**
     * Asks the server to follow the project, sending follow_type as the integer 1 along with
     * project_code. Only on success does setVirtualMainHouse run, so a failure here stops the
     * selection with a toast.
     */
    public void followProject(final String projectCode) {
        CommonApiService apiService = ApiClient.getInstance().create(CommonApiService.class);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("follow_type", 1);
        params.put("project_code", projectCode);
        // Unlike the search callback, this one is built without the activity passed in.
        mRxManager.add(apiService.followProject(params), new ApiCallback() {

            @Override
            public void onSuccess(Object data) {
                handleFollowResult((ApiResponse) data);
            }

            @Override
            public void onFail(Throwable error) {
                CommonToast.show(ProjectSearchAct.this, "项目选择失败");
            }

            protected void handleFollowResult(ApiResponse data) {
                // The follow response body is not read; any success moves on to the next request.
                setVirtualMainHouse(projectCode);
            }
        });
    }


    /**
     * Second step of the logged-in path: it sends the project code to setVirtualMainHouse and, on
     * success, finishes selection with true.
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
                // Shows the same text as a follow failure, but through ToastUtils instead of
                // CommonToast.
                ToastUtils.getInstance().show("项目选择失败");
            }

            protected void handleVirtualResult(ApiResponse data) {
                presenter.finishSelection(ProjectSearchAct.this, true);
            }
        });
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
