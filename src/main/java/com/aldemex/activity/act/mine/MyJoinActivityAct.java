/*
 * Lists the community activities the user has joined, 20 per page, with pull-to-refresh, load-more
 * and an empty-state poster. initViews sets up the empty views and the list and requests page 1
 * with id 924. onRefresh and onLoadMore change the shared page counter and request again.
 * onHttpSuc passes results to onJoinedTopicsResult, which fills items, the list ActionListAdapter
 * draws, or shows the empty view. onHttpFail rolls the page back. Tapping a row opens that
 * activity's detail screen, and the goto button opens the community activity list.
 */
package com.aldemex.activity.act.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.community.ActionListAdapter;
import com.aldemex.activity.module.community.ComuActionDetailAct;
import com.aldemex.activity.module.community.CommunityActListActivity;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ActivityListParams;
import com.aldemex.activity.http.response.ActivityListResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我参加的活动
 */
public class MyJoinActivityAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener, AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener {
    private ActionListAdapter adapter;
    private ListView listView;
    /**
     * The page number sent with each request. It is reset by onRefresh, raised by onLoadMore and
     * lowered on failure when above 1.
     */
    private int page = 1;
    private int perPage = 20;
    private ActivityListResponse response;
    /**
     * This list is shared by reference with ActionListAdapter. It is changed only in
     * onJoinedTopicsResult, followed by notifyDataSetChanged.
     */
    private List<ActivityListResponse.ActionListResult.ActionItem> items = new ArrayList<ActivityListResponse.ActionListResult.ActionItem>();
    private RefreshLayout refreshLayout;
    private ImageView emptyPoster;//空白的海报背景图片
    private TextView tipsView;//提示用户跳转到社区 贴帖子,加入话题,加入活动相关的信息
    private Button gotoButton;//前往对应的页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mine_my_publish_post);
        initViews();
    }

    /**
     * 处理结果
     */
    private void onJoinedTopicsResult(Object data) {
        // The cast matches the ActivityListResponse.class that requestJoinedActivities passed to
        // its HttpCallback.
        response = (ActivityListResponse) data;
        LogUtils.log("获取我参加的帖子成功", response.toString());
        // A null result or an empty page counts as empty; the empty view is shown only for the
        // first page, so earlier loaded pages stay visible. Items are added only
        // when getCount() is above zero.
        if (response.getResult() == null || response.getResult().getItems().size() == 0) {
            if (page == 1) {
                showEmptyView();
            }
            return;
        } else if (response.getResult().getCount() > 0) {
            hideEmptyView();
            if (page == 1) {
                items.clear();
            }
            // Rows are appended, so a second page of 20 after the first gives 40 rows.
            items.addAll(response.getResult().getItems());
            adapter.notifyDataSetChanged();
        }
    }


    private void openActionDetail(int actionId) {
        Intent intent = new Intent(this, ComuActionDetailAct.class);
        // The detail screen reads the activity id from the "id" extra.
        intent.putExtra("id", actionId);
        startActivity(intent);
    }

    private void initViews() {
        setTitle(getString(R.string.mine_my_join_activity));//我参加的活动
        setRightBtnColor(R.color.transparent);

        emptyPoster = (ImageView) findViewById(R.id.ivMineEmptyPoster);
        tipsView = (TextView) findViewById(R.id.tvMineHaveNoPosterTips);
        tipsView.setText(getString(R.string.mine_have_no_join_activity));//暂无加入活动
        gotoButton = (Button) findViewById(R.id.btnGotoXX);
        gotoButton.setText(getString(R.string.mine_goto_community_join_activity));//跳转到社区
        gotoButton.setOnClickListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);

        adapter = new ActionListAdapter(this, items);
        listView = (ListView) findViewById(R.id.lvMyJoinIn);
        View view = new View(this);
        // The same throwaway-header step keeps the adapter wrapped for later header or footer
        // views. Removing the header keeps list positions equal to indexes in items.
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        listView.removeHeaderView(view);
        listView.setOnItemClickListener(this);

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        // The spinner is started after layout. This does not call onRefresh, so page 1 is
        // requested explicitly below.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        requestJoinedActivities();
    }

    private void hideEmptyView() {
        emptyPoster.setVisibility(View.GONE);
        tipsView.setVisibility(View.GONE);
        gotoButton.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        emptyPoster.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        gotoButton.setVisibility(View.VISIBLE);
    }


    /**
     * No loading view is shown here, so the refresh spinner or the load-more footer is the only
     * progress sign.
     */
    private void requestJoinedActivities() {
        ActivityListParams activityListParams = new ActivityListParams();
        activityListParams.setPerPage(perPage);
        activityListParams.setPage(page);
        activityListParams.addHeader("Authorization", getHeaderToken());
        activityListParams.setRequestId(924);
        HttpCallback callback = new HttpCallback<>(this, ActivityListResponse.class);
        HttpManager.getInstance().request(this, activityListParams, callback);
    }

    private void openActionList() {
        Intent intent = new Intent(this, CommunityActListActivity.class);
        // CLEAR_TOP finishes any activities above an existing CommunityActListActivity in the task
        // and brings that instance to the front instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestJoinedActivities();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; a failed request lowers it again, so the next load
        // asks for the same page.
        page++;
        requestJoinedActivities();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGotoXX:
                openActionList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFail(int type, int requestId, String errorJson) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        // For example, a failed load of page 2 returns page to 1. A failed refresh stays at 1.
        if (page > 1) {
            page--;
        }
        // An unparseable error body ends here, with no toast, no empty view and no base handler
        // call.
        ErrorResponse error = parsErrorResponse(errorJson);
        if (error != null) {
            // Code 2 is taken as the end of the data: further loads stop, and neither a toast nor
            // the base handler runs.
            if (error.getCode() == 2) {
                refreshLayout.setNoMore();
            } else {
                // Id 924 shows a toast and the empty view before the base handler runs.
                switch (requestId) {
                    case 924:
                        setRefreshEmptyView(listView);
                        ToastUtils.show(this, "获取我参加的帖子失败");
                        LogUtils.log("获取我参加的帖子失败", errorJson);
                        break;
                    default:
                        break;
                }
                super.onHttpFail(type, requestId, errorJson);
            }
        }
    }

    @Override
    public void onHttpSuc(int type, int requestId, Object data) {
        // The base handler runs before the spinner and the load-more footer are cleared.
        super.onHttpSuc(type, requestId, data);
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoading(false);
        switch (requestId) {
            case 924:
                //请求我参加的贴子成功
                LogUtils.log("获取我参加的帖子成功", data.toString());
                onJoinedTopicsResult(data);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        // Because the header was removed, position i indexes items directly, with no header
        // offset.
        int actionId = items.get(i).getId();
        LogUtils.log("个子项参数", "i:"+i+",l:"+l+","+actionId);
        openActionDetail(actionId);
    }

}
