/*
 * Shows the user's complaints as a paged list with pull-to-refresh, load-more at the bottom, and a
 * button that opens the form for a new complaint. Refresh, load-more and onResume each set the
 * shared page counter and then call requestComplainList, which sends a GET tagged with request id
 * 947. The replies come back in onHttpSuc and onHttpFail under that id. A first-page reply
 * replaces the list contents and later pages are appended. Because onResume resets to page 1 and
 * fetches, the list loads when the screen opens and again whenever it returns to the foreground.
 */
package com.aldemex.activity.act.service;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ServiceComplainListParams;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetServiceComplainListResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;

/**
 * 投诉列表
 */
public class ServiceComplainListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener {


    private ListView listView;
    private ComplainListAdapter adapter;
    private GetServiceComplainListResponse response;

    /**
     * Current page number, counted from 1. Refresh and resume reset it to 1, load-more raises it,
     * and a failed request lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the per-page count on every request.
     */
    private int pageSize = 20;
    private RefreshLayout refreshLayout;
    /**
     * The same list object is handed to the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GetServiceComplainListResponse.Result> complainList;

    private void initView() {
        setTitle(getString(R.string.complain));
        setRightBtnText(getString(R.string.service_new_complain));

        complainList = new ArrayList<>();
        adapter = new ComplainListAdapter(this, complainList);
        listView = (ListView) findViewById(R.id.lvComplainList);
        View headView = new View(this);
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
        listView.removeHeaderView(headView);
        listView.setOnItemClickListener(this);

        setRefreshEmptyView(listView, R.string.hint_empty_complain);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        // Posted so the spinner is turned on once the layout is attached. setRefreshing does not
        // call onRefresh, so the actual fetch comes from onResume.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 makes the success handler clear the old rows before the new
        // ones are added.
        page = 1;
        requestComplainList();
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request is sent and is moved back if the request
        // fails.
        page++;
        requestComplainList();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so coming back from a new
        // complaint reloads the list from the first page.
        page = 1;
        requestComplainList();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_service_complain_list);
        initView();
    }

    /**
     * Reads the page field at call time, so callers must set page before calling. Id 947 is the
     * value the reply handlers switch on.
     */
    private void requestComplainList() {
        ServiceComplainListParams params = new ServiceComplainListParams();
        params.setPage(page);
        params.setPerPage(pageSize);
        params.addHeader("Authorization",getHeaderToken());
        params.setRequestId(947);
        HttpCallback<GetServiceComplainListResponse> callback = new HttpCallback<>(this, GetServiceComplainListResponse.class);
        HttpManager.getInstance().get(this,params,callback);
    }

    @Override
    public void onHttpFail(int statusCode, int requestId, String errorResponse) {

        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // Undoes the load-more increment. For example, a failed request for page 3 moves page back
        // to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
        if (requestId == 947 && page > 1) {
            page--;
        }
        // If the error body cannot be parsed this is null, and the failure goes straight to the
        // base handler.
        ErrorResponse errorResp = parsErrorResponse(errorResponse);
        if (errorResp != null) {
            switch (requestId) {
                case 947:
                    if (errorResp.getCode() == 2) {
                        // 没有更多了
                        refreshLayout.setNoMore();
                        return;

                    }
                    break;
                default:
                    break;
            }
        }
        // Reached for every failure except the no-more-pages reply.
        super.onHttpFail(statusCode, requestId, errorResponse);


    }

    @Override
    public void onHttpSuc(int status, int id, Object o) {
        super.onHttpSuc(status, id, o);

        // Both indicators are cleared because the request may have been started by either a
        // refresh or a load-more.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (id) {
            case 947:
                response = (GetServiceComplainListResponse) o;
                LogUtils.debug("投诉列表", response.toString());
                // The old rows are cleared before the null check. An empty reply for page 1
                // therefore leaves the list empty and also shows the toast.
                if (page == 1) {
                    complainList.clear();
                    adapter.notifyDataSetChanged();
                }
                if (response == null || response.getResult() == null) {
                    ToastUtils.show(this, "投诉数据为空");
                    return;
                }
                complainList.addAll(response.getResult());
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void startNewComplain() {
        // No result is read back here. The list is reloaded by onResume when this screen comes
        // back to the front.
        startActivityForResult(new Intent(this, ServiceComplainAct.class), 9);
    }

    /**
     * 右侧按钮点击
     *
     * @param view
     */
    @Override
    public void onRightBtnClick(View view) {
        super.onRightBtnClick(view);
        startNewComplain();
    }
}
