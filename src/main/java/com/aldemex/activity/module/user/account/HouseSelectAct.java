/*
 * Lists the houses of one building under a header that shows the city>project>building path passed
 * in through start. initViewsAndEvents reads the four extras, clears the selection to -1, builds
 * the list in initView and loads it, and pull-to-refresh reloads the same building code. Tapping a
 * row records it in selectedIndex, redraws the check marks and opens UserRoleSelectAct with the
 * full path plus the chosen house's name and code.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.model.oldResponse.BuildingHouse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class HouseSelectAct extends BaseCoordinatorLayoutActivity {

    public QuickAdapter<BuildingHouse> adapter;
    public String projectName;
    public String cityName;
    public String buildingName;
    public String buildingCode;
    /**
     * Data index of the tapped row, not counting the header; -1 means nothing is chosen yet.
     */
    public int selectedIndex;

    /**
     * Omits the city when it is null or empty. For example, city "", project "P" and building "B"
     * give "P>B", while city "C" gives "C>P>B". A null project or building name is concatenated as
     * "null".
     */
    private String getHeaderHint() {
        if (StrUtil.isEmpty(cityName)) {
            return projectName + ">" + buildingName;
        } else {
            return cityName + ">" + projectName + ">" + buildingName;
        }
    }

    /**
     * These extra keys must match those read in initViewsAndEvents; buildingCode alone drives the
     * house-list request.
     */
    public static void start(Context context, String cityName, String projectName, String buildingName, String buildingCode) {
        Intent intent = new Intent(context, HouseSelectAct.class);
        intent.putExtra("city_name", cityName);
        intent.putExtra("project_name", projectName);
        intent.putExtra("building_name", buildingName);
        intent.putExtra("building_code", buildingCode);
        context.startActivity(intent);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.common_recycler_view;
    }

    private void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Pull-to-refresh just repeats loadHouseList for the same building code.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@Nonnull RefreshLayout refreshLayout) {
                loadHouseList();
            }
        });

        View header = LayoutInflater.from(this).inflate(R.layout.common_header,null);
        ((TextView) ActUtil.findViewInView(header, R.id.hintTextView)).setText(getHeaderHint());
        adapter = new QuickAdapter<BuildingHouse>(R.layout.adapter_common_item_with_checkbox, new ArrayList<BuildingHouse>()) {
            @Override
            public void convert(BaseViewHolder helper, BuildingHouse item) {
                helper.setText(R.id.content_tv, item.name);
                ImageView checkedBox = helper.getView(R.id.status_iv);
                // The adapter position counts the header, so the header count is subtracted before
                // comparing with selectedIndex. With one header, the first house sits at position
                // 1 and matches selectedIndex 0. While selectedIndex is -1, the image is left as
                // the layout has it.
                if (selectedIndex >= 0) {
                    checkedBox.setImageResource(selectedIndex == helper.getAdapterPosition() - adapter.getHeaderLayoutCount() ? R.mipmap.select_selected_24 : R.mipmap.select_unselected_24);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly with getItem below, so it is stored as a data index.
                // Redrawing every row clears the previous check.
                selectedIndex = position;
                HouseSelectAct.this.adapter.notifyDataSetChanged();
                BuildingHouse data = (BuildingHouse)adapter.getItem(position);
                // A null item only shows a toast and stays on this screen; otherwise navigation
                // carries the whole path plus this house's name and code.
                if (data == null) {
                    ToastUtils.getInstance().showToast("\u9009\u62e9\u623f\u5c4b\u4fe1\u606f\u6709\u8bef\uff0c\u8bf7\u91cd\u8bd5");
                } else {
                    UserRoleSelectAct.start(HouseSelectAct.this, cityName, projectName, buildingName, data.name, data.code);
                }
            }
        });
        adapter.addHeaderView(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Relies on mRxManager and mRefreshLayout from the base activity being ready, so it must run
     * after initView.
     */
    public final void loadHouseList() {
        UserApiService service = HttpManager.getInstance().create(UserApiService.class);
        mRxManager.add(service.getHouseListByBuilding(buildingCode),
                new RxSubscriber<HttpResult<List<BuildingHouse>>>(this) {
                    @Override
                    public int getLoadType() {
                        return 1;
                    }

                    @Override
                    public void onSuccess(HttpResult<List<BuildingHouse>> data) {
                        // The refresh and load-more indicators are both finished on either
                        // outcome.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Replaces the list wholesale; on failure the old rows remain.
                        // selectedIndex is kept across reloads, so the check stays on the same row
                        // index.
                        adapter.setNewData(data.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.act_house_select_title);
    }

    @Override
    public void initViewsAndEvents(Bundle state) {
        cityName = getIntent().getStringExtra("city_name");
        projectName = getIntent().getStringExtra("project_name");
        buildingName = getIntent().getStringExtra("building_name");
        buildingCode = getIntent().getStringExtra("building_code");

        // Set before initView so that the first convert pass draws no check state.
        selectedIndex = -1;
        initView();
        loadHouseList();
    }
}
