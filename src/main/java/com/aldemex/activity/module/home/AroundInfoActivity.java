/*
 * Detail page for one project, received under the "data" extra. It shows six fixed labels in a
 * vertical list, and each row reads its value from projectData by row position. Pull-to-refresh
 * refetches the basic and advance lists and merges them the same way as the list screen. It then
 * picks the entry with the same project code, replaces projectData with it and redraws the rows.
 * Without the "data" extra the views are never set up.
 */
package com.aldemex.activity.module.home;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.module.home.model.response.AroundResponse;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Arrays;
import java.util.List;

/**
 * Description  周边详情页面
 */
public class AroundInfoActivity extends BaseCoordinatorLayoutActivity {
    /**
     * The Project data.
     */
    public AroundResponse.ProjectBasicData projectData;
    /**
     * The Recycler view.
     */
    public RecyclerView recyclerView;
    /**
     * The Adapter.
     */
    public QuickAdapter<String> adapter;


    @Override
    public CharSequence getTopTitle() {
        // The title is left empty here because initViewsAndEvents puts the project name on the
        // collapsing toolbar.
        return "";
    }

    @Override
    public boolean containRefreshLayout() {
        // Returning true makes the base class provide mRefreshLayout, which initViewsAndEvents
        // uses.
        return true;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key leaves projectData null, and initViewsAndEvents then returns early.
        projectData = (AroundResponse.ProjectBasicData) extras.getSerializable("data");
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // formatInfoValue dereferences projectData, so nothing is built without it.
        if (projectData == null) {
            return;
        }

        recyclerView = findViewById(R.id.recycler_view);

        initRefresh(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        mCollapsingToolbarLayout.setTitle(projectData.project_name);


        // Only the left edge gets 20dp of padding, converted to pixels for this screen.
        int padding = DisplayUtil.dp2px(this, 20.0F);
        recyclerView.setPadding(padding, 0, 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(ItemDecorationUtil.createDefaultDivider(this));
        adapter = new QuickAdapter<String>(R.layout.around_info_item, getInfoTitles()) {
            @Override
            public void convert(BaseViewHolder holder, String data) {
                holder.setText(R.id.name_tv, data);
                // The value is chosen by layout position, so row order must match both
                // getInfoTitles and the switch in formatInfoValue. Example: position 3 shows
                // sale_num followed by "套".
                holder.setText(R.id.info_tv, formatInfoValue(holder.getLayoutPosition()));
            }
        };

        adapter.bindRecyclerView(recyclerView);
    }

    /**
     * The list order is the index contract used by formatInfoValue: 0 address, 1 volume rate, 2
     * greening rate, 3 sale, 4 rent, 5 goods count.
     */
    public final List<String> getInfoTitles() {
        return Arrays.asList("小区地址", "容积率", "绿化率",
                "在售房屋", "在租房屋",
                "友两手物品");
    }

    /**
     * Text fields fall back to "-" when null or empty. The three counts go through
     * DigitalUtil.formatNullableInteger and get a unit suffix. Any position outside 0 to 5 yields
     * an empty string.
     */
    public final String formatInfoValue(final int position) {
        switch (position) {
            case 0:
                return !TextUtils.isEmpty(projectData.address) ? projectData.address : "-";
            case 1:
                return !TextUtils.isEmpty(projectData.volume_rate) ? projectData.volume_rate : "-";
            case 2:
                return !TextUtils.isEmpty(projectData.greening_rate) ? projectData.greening_rate : "-";
            case 3:
                return DigitalUtil.formatNullableInteger(projectData.sale_num) + "套";
            case 4:
                return DigitalUtil.formatNullableInteger(projectData.rent_num) + "套";
            case 5:
                return DigitalUtil.formatNullableInteger(projectData.sino_goods_count) + "件";
            default:
                return "";
        }
    }

    private void loadData() {
        ModuleApiService service = HttpManager.getInstance().createService(ModuleApiService.class);

        Observable<HttpResultNew<List<AroundResponse.ProjectBasicData>>> observableProjectBasic = service.getAroundProjectBasic()
                .onErrorReturn(RxSchedule.onErrorReturnEmpty());
        Observable<HttpResultNew<List<AroundResponse.ProjectBasicData>>> observableProjectAdvance = service.getAroundProjectAdvance()
                .onErrorReturn(RxSchedule.onErrorReturnEmpty());

        Observable<List<AroundResponse.ProjectBasicData>> observable = Observable.combineLatest(observableProjectBasic, observableProjectAdvance, new BiFunction<HttpResultNew<List<AroundResponse.ProjectBasicData>>, HttpResultNew<List<AroundResponse.ProjectBasicData>>, List<AroundResponse.ProjectBasicData>>() {
            @Override
            public List<AroundResponse.ProjectBasicData> apply(HttpResultNew<List<AroundResponse.ProjectBasicData>> basic, HttpResultNew<List<AroundResponse.ProjectBasicData>> advance) throws Exception {
                return mergeProjectInfo(basic.getData(), advance.getData());
            }
        });

        // Picks the merged entry whose project_code equals the current projectData code. It
        // returns null when the list is null or no entry matches.
        Observable<AroundResponse.ProjectBasicData> dataObservable = observable.map(new Function<List<AroundResponse.ProjectBasicData>, AroundResponse.ProjectBasicData>() {
            @Override
            public AroundResponse.ProjectBasicData apply(List<AroundResponse.ProjectBasicData> list) throws Exception {
                if (list != null) {
                    for (AroundResponse.ProjectBasicData item : list) {
                        if (projectData != null
                                && TextUtils.equals(item.project_code, projectData.project_code)) {
                            return item;
                        }
                    }
                }
                return null;
            }
        });

        mRxManager.subscribe(dataObservable, new RxSubscriber<AroundResponse.ProjectBasicData>() {
            @Override
            public void onSuccess(AroundResponse.ProjectBasicData data) {
                if (data != null) {
                    // Replacing the reference is enough, because every row re-reads projectData
                    // through formatInfoValue when the list is redrawn.
                    projectData = data;
                    adapter.notifyDataSetChanged();
                }
            }

            // Failures leave the shown values unchanged.
            @Override
            public void onFail(Throwable e) {

            }

            // Stops the pull-to-refresh indicator when the subscription ends.
            @Override
            public void onEnd() {
                super.onEnd();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Same in-place merge as on the list screen: the first advance entry with an equal
     * project_code supplies the six fields. A null or empty basic list is returned unchanged, and
     * a null advance list copies nothing.
     */
    public final List<AroundResponse.ProjectBasicData> mergeProjectInfo(List<AroundResponse.ProjectBasicData> basicList, List<AroundResponse.ProjectBasicData> advanceList) {
        if (basicList == null || basicList.isEmpty()) {
            return basicList;
        }

        for (AroundResponse.ProjectBasicData basic : basicList) {
            if (advanceList == null) {
                continue;
            }

            for (AroundResponse.ProjectBasicData advance : advanceList) {
                if (TextUtils.equals(basic.project_code, advance.project_code)) {
                    basic.rent_num = advance.rent_num;
                    basic.sino_goods_count = advance.sino_goods_count;
                    basic.volume_rate = advance.volume_rate;
                    basic.address = advance.address;
                    basic.greening_rate = advance.greening_rate;
                    basic.sale_num = advance.sale_num;
                    break;
                }
            }
        }

        return basicList;
    }
}
