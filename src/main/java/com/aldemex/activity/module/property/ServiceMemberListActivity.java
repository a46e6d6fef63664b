/*
 * Shows the service team members as a paged list. The first page is loaded during setup with load
 * type 0, and later pages with load type 2 when the adapter's load-more callback fires. The shared
 * page field is raised before each later request and set back when that request fails. showMembers
 * replaces the list for page 1 and appends for later pages. StaffMemberEvent posts from the event
 * bus update one member's up or down count, found by staff id, and refresh its row.
 */
package com.aldemex.activity.module.property;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.BaseMemberAdapter;
import com.aldemex.activity.common.adapter.ServiceMemberAdapter;
import com.aldemex.activity.common.apiservice.PropertyApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.network.PageRequestBody;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.activity.widget.itemdecoration.DividerDecoration;
import com.aldemex.libvanke.client.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

import org.greenrobot.eventbus.Subscribe;

import java.util.Collection;
import java.util.List;

@NBSInstrumented
public class ServiceMemberListActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created in initViewsAndEvents. Its list l() is the one that findMemberPosition searches and
     * showMembers checks for emptiness.
     */
    BaseMemberAdapter<GetServiceTeamResponse.Result> adapter;
    /**
     * 1-based page number. It is increased before each next-page request and is set back after
     * a failed next-page request.
     */
    int page = 1;

    @Override
    protected void initViewsAndEvents() {
        showRightImgMenu(R.mipmap.topbar_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                readyGo(ServiceMemberSearchActivity.class);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        adapter = new ServiceMemberAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(DividerDecoration.create(this, 75));
        mRecyclerView.setAdapter(adapter);
        // load the next page when the list asks for more
        adapter.a(new com.b.a.a.a.b_2.d() {
            @Override
            public void a() {
                // The field is raised before the call, so loadMembers gets the new page number.
                page++;
                loadMembers(page, 2);
            }
        }, mRecyclerView);
        // The first page uses load type 0. Later pages use load type 2, which onFail checks.
        loadMembers(page, 0);
    }

    @Override
    public CharSequence getPageTitle() {
        return "服务团队";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_linear_recycler_view;
    }

    @Override
    protected boolean isOptionEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    /**
     * The page parameter hides the field, so each callback works with the page it asked for, even
     * if the field changes while the request is in flight.
     */
    private void loadMembers(final int page, final int loadType) {
        PropertyApiService apiService = ApiClient.getInstance().create(PropertyApiService.class);
        mRxManager.subscribe(apiService.getServiceMemberList(PageRequestBody.build(page)), new ApiCallback(this) {
            @Override
            protected void onSuccess(Object o) {
                handleMembersResponse((ApiResponse<List<GetServiceTeamResponse.Result>>) o);
            }

            @Override
            protected int getLoadType() {
                return loadType;
            }

            protected void handleMembersResponse(ApiResponse<List<GetServiceTeamResponse.Result>> response) {
                // Null data skips showMembers, so the empty-state check does not run for that
                // response.
                if (response.getData() != null) {
                    showMembers(page, response.getData());
                }
            }

            @Override
            protected void onFail(Throwable e) {
                // A failed request calls adapter.k(); a failed next page sets the page counter back.
                if (loadType == 2) {
                    // The field is set to the failed page minus one rather than lowered again. For
                    // example, a failed page 3 leaves it at 2, so the next load-more asks for 3
                    // again.
                    ServiceMemberListActivity.this.page = page - 1;
                }
                adapter.k();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                adapter.j();
            }
        });
    }

    /**
     * Page 1 or lower goes to the a(List) overload. Later pages are cast to Collection to pick the
     * other a overload. A page with fewer than 10 items, such as 7, calls i(). Exactly 10 does
     * not.
     */
    private void showMembers(int page, List<GetServiceTeamResponse.Result> list) {
        if (list != null) {
            if (page <= 1) {
                adapter.a(list);
            } else {
                adapter.a((Collection) list);
            }
            if (list.size() < 10) {
                adapter.i();
            }
        }
        // The no-data view is shown whenever the adapter's list ends up empty after this response.
        if (adapter.l().isEmpty()) {
            showEmpty(getString(R.string.no_data), "", 0, null, "");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe
    public void onEvent(StaffMemberEvent event) {
        int position = findMemberPosition(event.getStaffId());
        if (position > -1) {
            GetServiceTeamResponse.Result member = adapter.h(position);
            if (member != null) {
                if (event.getType() == 0) {
                    member.setHas_up(true);
                    member.setUp_count(event.getCount());
                } else {
                    member.setHas_down(true);
                    member.setDown_count(event.getCount());
                }
                // The item is changed in place, so c(position) is called with the same index for
                // that row.
                adapter.c(position);
            }
        }
    }

    /**
     * Searches in order, skips null entries and returns the first match, or -1 if there is none.
     * If two entries share an id, only the first is found.
     */
    private int findMemberPosition(int staffId) {
        List<GetServiceTeamResponse.Result> members = adapter.l();
        int position = -1;
        for (int i = 0, size = members.size(); i < size; i++) {
            if (members.get(i) != null && members.get(i).getId() == staffId) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
