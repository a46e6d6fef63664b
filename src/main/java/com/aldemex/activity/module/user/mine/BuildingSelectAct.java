/*
 * Shows one project's buildings as a paged list from the user API, and a tap on a row opens house
 * selection for that building. launch passes the city, project name and project code as extras.
 * initViewsAndEvents reads them, builds the list with a header showing the location path, then
 * calls refresh. refresh resets page to 1 and loadBuildings requests a page. On success it
 * replaces or appends rows and advances page; a 404 or API error code 2 shows an end-of-list
 * footer instead.
 */
package com.aldemex.activity.module.user.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.CommonListResponse;
import com.aldemex.activity.module.user.account.HouseSelectAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class BuildingSelectAct extends BaseCoordinatorLayoutActivity {

    public TextView hintTextView;
    public String cityName;
    public String projectName;
    public RecyclerView recyclerView;
    public QuickAdapter<CommonListResponse.Result> adapter;
    /**
     * Index into the adapter's data, not counting the header row; -1 means nothing is selected
     * yet.
     */
    public int selectedIndex;

    /**
     * Page number sent with the next request, starting at 1; only onSuccess advances it.
     */
    public int page;
    /**
     * A response with at least this many items enables load-more; a shorter one disables it.
     */
    public int pageSize = 200;
    public String projectCode;

    private View createFooterView() {
        return LayoutInflater.from(this).inflate(R.layout.list_footer_no_more_data, null);
    }

    /**
     * For example, city "A" and project "B" give "A>B"; with an empty city the text is just "B".
     */
    private String buildHintText() {
        if (StrUtil.isEmpty(cityName)) {
            return projectName;
        }
        return cityName + ">" + projectName;
    }

    /**
     * These extra keys must match the ones read back in initViewsAndEvents.
     */
    public static void launch(Context context, String cityName, String projectName, String projectCode) {
        Intent intent = new Intent(context, BuildingSelectAct.class);
        intent.putExtra("city_name", cityName);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_code", projectCode);
        context.startActivity(intent);
    }

    /**
     * The footer-count check keeps repeated end-of-list failures from stacking duplicate footers;
     * disabling load-more stops further page requests.
     */
    private void showNoMoreData() {
        //最后一页,显示加载完毕
        if (adapter.getFooterLayoutCount() == 0) {
            adapter.addFooterView(createFooterView());
        }
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more starts off and is switched on only by onSuccess after a full page arrives.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadBuildings();
            }
        });

        View header = LayoutInflater.from(this).inflate(R.layout.common_header, null);
        hintTextView = (TextView) ActUtil.findViewInView(header, R.id.hintTextView);

        hintTextView.setText(buildHintText());

        (adapter = new QuickAdapter<CommonListResponse.Result>(R.layout.adapter_common_item_with_checkbox, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, CommonListResponse.Result item) {
                helper.setText(R.id.content_tv, item.getName().trim());
                ImageView statusIv = helper.getView(R.id.status_iv);
                // While selectedIndex is -1 the icon is left as the layout default. The header
                // occupies adapter position 0, so the header count is subtracted: with one header,
                // the row at adapter position 3 is data index 2.
                if (selectedIndex >= 0) {
                    statusIv.setImageResource(selectedIndex == helper.getAdapterPosition() - adapter.getHeaderLayoutCount() ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
                }
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                // position is used both as the selection and with getItem, so it is handled as a
                // data index, which matches the header-adjusted comparison in convert.
                selectedIndex = position;
                // Rebinds every row so the previously checked row shows as unchecked again.
                BuildingSelectAct.this.adapter.notifyDataSetChanged();
                CommonListResponse.Result item = (CommonListResponse.Result) adapter.getItem(position);

                HouseSelectAct.start(BuildingSelectAct.this, cityName, projectName, item.name, item.code);
            }
        });
        // Adding the header shifts every row's adapter position by one, which is why convert
        // subtracts the header count.
        adapter.addHeaderView(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resetting page to 1 makes onSuccess replace the list instead of appending to it.
     */
    public final void refresh() {
        page = 1;
        loadBuildings();
    }

    public final void loadBuildings() {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(apiService.getBuildingList(projectCode, page, pageSize), new RxSubscriber<HttpResult<List<CommonListResponse.Result>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<CommonListResponse.Result>> t) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // A full page means the project may have more buildings.
                mRefreshLayout.setEnableLoadMore(t.getData() != null && t.getData().size() >= pageSize);
                // Clears any end-of-list footer left by an earlier failure, so a later successful
                // refresh shows no stale footer.
                adapter.removeAllFooterView();
                // The first page replaces all rows, so a pull-to-refresh drops old data; later
                // pages are appended.
                if (page == 1) {
                    adapter.setNewData(t.getData());
                } else {
                    adapter.addData(t.getData());
                }
                // page only advances on success, so a failed load retries the same page next time.
                page++;
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onFail(Throwable e) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Any other failure only stops the refresh and load-more indicators and leaves the
                // list unchanged.
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    // A 404, like API error code 2 below, is treated as having no more buildings
                    // to load.
                    if (exception.code() == 404) {
                        showNoMoreData();
                    }
                } else if (e instanceof ApiException) {
                    if (((ApiException) e).getCode() == 2) {
                        showNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.common_recycler_view;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.act_building_select_title);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        cityName = getIntent().getStringExtra("city_name");
        projectName = getIntent().getStringExtra("project_name");
        projectCode = getIntent().getStringExtra("project_code");
        // Starting at -1 means no row sets a selection icon until the user taps one.
        selectedIndex = -1;
        initView();
        // This must come after initView, because loadBuildings' callbacks use the adapter that
        // initView creates.
        refresh();
    }
}
