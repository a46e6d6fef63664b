/*
 * Shows the user's main house project and nearby projects as a horizontal card list above a
 * two-page tabbed pager. The list starts with one placeholder card built from the main house. On
 * resume, if no card has a distance yet, it requests the basic and advance project lists in
 * parallel, copies the advance fields onto basic entries with the same project code, and replaces
 * the cards. Resume also asks the visible tab's fragment to refresh when it implements
 * OnRefreshListener. Tapping a card opens AroundInfoActivity with that card's data stored under
 * the "data" key.
 */
package com.aldemex.activity.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.ModuleApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.widget.view.RatingBar;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.home.model.response.AroundResponse;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.base.BaseActivity;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The type Arround activity.
 */
@Route(path = "/app/AroundActivity")
public class AroundActivity extends BaseActivity {
    /**
     * The Recycler view.
     */
    public RecyclerView recyclerView;
    /**
     * The Toolbar.
     */
    public Toolbar toolbar;
    /**
     * The Tab layout.
     */
    public SlidingTabLayout tabLayout;
    /**
     * The Appbar layout.
     */
    public AppBarLayout appBarLayout;
    /**
     * The View pager.
     */
    public ViewPager viewPager;
    /**
     * The Collapsing toolbar layout.
     */
    public CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * The Title text.
     */
    public TextView titleText;
    /**
     * The Arrow image.
     */
    public ImageView arrowImage;

    /**
     * The Adapter.
     */
    public QuickAdapter<AroundResponse.ProjectBasicData> adapter;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_arround;
    }


    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.card_recycler_view);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);
        viewPager = findViewById(R.id.view_pager);
        titleText = findViewById(R.id.title_tv);
        arrowImage = findViewById(R.id.arrow_img);

        // The arrow image acts as the back button.
        arrowImage.setOnClickListener(view -> onBackPressed());

        // initRecyclerView assigns adapter, which onResume reads through loadDataIfNeeded, so it
        // must have run before the first resume.
        initToolbar();
        initRecyclerView();
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The request is skipped once the cards already carry distances, so returning to this
        // screen does not refetch the list.
        loadDataIfNeeded();

        //手动触发刷新
        Fragment fragment = CommonUtil.findPagerFragment(
                getSupportFragmentManager(),
                viewPager,
                tabLayout.getCurrentTab());

        // The instanceof check covers both a null lookup result and a page that does not implement
        // the interface.
        if (fragment instanceof OnRefreshListener) {
            ((OnRefreshListener) fragment).onRefresh();
        }
    }

    /**
     * Always returns exactly one entry. With no main house its name and code stay null, so the
     * card shows its cover layout and the "在售-套、在租-套" placeholder counts.
     */
    public final List<AroundResponse.ProjectBasicData> createHouseList() {
        AroundResponse.ProjectBasicData projectBasicData = new AroundResponse.ProjectBasicData();
        UserHouse house = ZZEContext.getInstance().getMainHouse();
        if (house != null) {
            projectBasicData.project_name = house.projectName;
            projectBasicData.project_code = house.projectCode;
        }

        List<AroundResponse.ProjectBasicData> list = new ArrayList<>();
        list.add(projectBasicData);
        return list;
    }

    /**
     * 检查是否需要获取数据，已有距离信息时不再请求.
     */
    public void loadDataIfNeeded() {
        // Returns as soon as any card has a non-empty relative_distance. The placeholder card has
        // none, and an empty list also falls through, so both cases trigger loadData.
        List<AroundResponse.ProjectBasicData> list = adapter.getData();
        for (AroundResponse.ProjectBasicData item : list) {
            if (!TextUtils.isEmpty(item.relative_distance)) {
                return;
            }
        }
        loadData();
    }

    private void loadData() {
        ModuleApiService service = HttpManager.getInstance().createService(ModuleApiService.class);
        // Each request's error is replaced with the value from RxSchedule.onErrorReturnEmpty(), so
        // a failure reaches the combiner as a value and does not end the combined stream.
        Observable<HttpResultNew<List<AroundResponse.ProjectBasicData>>> observableProjectBasic = service.getAroundProjectBasic()
                .onErrorReturn(RxSchedule.onErrorReturnEmpty());
        Observable<HttpResultNew<List<AroundResponse.ProjectBasicData>>> observableProjectAdvance = service.getAroundProjectAdvance()
                .onErrorReturn(RxSchedule.onErrorReturnEmpty());

        // combineLatest emits only after both sources have emitted, so the merge always sees one
        // basic result and one advance result.
        Observable<List<AroundResponse.ProjectBasicData>> observable = Observable.combineLatest(observableProjectBasic, observableProjectAdvance, new BiFunction<HttpResultNew<List<AroundResponse.ProjectBasicData>>, HttpResultNew<List<AroundResponse.ProjectBasicData>>, List<AroundResponse.ProjectBasicData>>() {
            @Override
            public List<AroundResponse.ProjectBasicData> apply(HttpResultNew<List<AroundResponse.ProjectBasicData>> basic, HttpResultNew<List<AroundResponse.ProjectBasicData>> advance) throws Exception {
                return mergeProjectInfo(basic.getData(), advance.getData());
            }
        });

        mRxManager.subscribe(observable, new RxSubscriber<List<AroundResponse.ProjectBasicData>>() {
            @Override
            public void onSuccess(List<AroundResponse.ProjectBasicData> list) {
                // A null or empty merged list keeps the current cards, for example the
                // placeholder.
                if (list == null || list.isEmpty()) {
                    return;
                }
                adapter.setNewData(list);
            }

            // Failures are ignored and the cards stay as they are.
            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Mutates the basic entries in place and returns the same list. For each basic entry it copies
     * six fields from the first advance entry with an equal project_code, then stops searching.
     * Example: basic has codes A and B, and advance has only A. A gets A's six fields, and B keeps
     * its own. A null or empty basic list is returned unchanged, and a null advance list leaves
     * every entry untouched.
     */
    private List<AroundResponse.ProjectBasicData> mergeProjectInfo(List<AroundResponse.ProjectBasicData> basicList, List<AroundResponse.ProjectBasicData> advanceList) {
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

    /**
     * Two pages, created with index 0 and 1. Their titles come from R.array.around_type_array in
     * initViewPager.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(RentFragment.newInstance(0));
        list.add(RentFragment.newInstance(1));
        return list;
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(ItemDecorationUtil.createColorDivider(this, R.color.transparent, 10));
        adapter = new QuickAdapter<AroundResponse.ProjectBasicData>(R.layout.project_info_layout, createHouseList()) {
            @Override
            public void convert(BaseViewHolder holder, AroundResponse.ProjectBasicData data) {
                // setGone hides the cover layout when the project has a name and shows it when the
                // name is empty.
                holder.setGone(R.id.cover_layout, !TextUtils.isEmpty(data.project_name));
                holder.setText(R.id.name_tv, data.project_name);
                setHouseInfoText(holder.getView(R.id.house_info_tv), data);
                setDistanceText(holder.getView(R.id.label_tv), data.relative_distance);

                RatingBar ratingBar = holder.getView(R.id.rating_bar);
                // Missing or non-positive star values show the "暂无幸福指数" text with zero stars.
                // Otherwise the parsed value fills the rating bar.
                if (TextUtils.isEmpty(data.project_stars)
                        || !DigitalUtil.isPositive(data.project_stars)) {
                    holder.setText(R.id.info_tv, "暂无幸福指数");
                    ratingBar.setStar(0.0f);
                } else {
                    holder.setText(R.id.info_tv, "幸福指数");
                    ratingBar.setStar(DigitalUtil.parseFloatSafe(data.project_stars));
                }
            }

            // relative_distance is read as kilometres. Above 1 it is shown with two decimals, so
            // "2.345" becomes "距离2.35km". Up to and including 1 it is converted to whole metres:
            // "0.4567" becomes 456.7, then "距离457m". Zero or a negative value removes the icon and
            // shows "我的小区" instead.
            public final void setDistanceText(TextView tv, String relative_distance) {
                if (TextUtils.isEmpty(relative_distance)) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    BigDecimal bgDistance = DigitalUtil.parseDecimalSafe(relative_distance);
                    if (bgDistance.compareTo(BigDecimal.ZERO) > 0) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_around_distance, 0, 0, 0);
                        if (bgDistance.compareTo(BigDecimal.valueOf(1L)) > 0) {
                            //单位千米(km)
                            tv.setText("距离" + bgDistance.setScale(2, BigDecimal.ROUND_HALF_UP) + "km");
                        } else {
                            //单位米(m)
                            tv.setText("距离" + bgDistance.multiply(BigDecimal.valueOf(1000L)).setScale(0, BigDecimal.ROUND_HALF_UP) + "m");
                        }
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tv.setText("我的小区");
                    }
                }
            }

            // Counts are shown only when the entry has a project code. The codeless placeholder
            // gets dashes.
            public final void setHouseInfoText(TextView tv, AroundResponse.ProjectBasicData data) {
                if (!TextUtils.isEmpty(data.project_code)) {
                    tv.setText("在售" + DigitalUtil.formatNullableInteger(data.sale_num) + "套、在租"
                            + DigitalUtil.formatNullableInteger(data.rent_num) + "套");
                } else {
                    tv.setText("在售-套、在租-套");
                }
            }
        };

        adapter.attachRecyclerView(recyclerView);

        // The lambda parameter named adapter shadows the field, so the item is read through
        // AroundActivity.this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", AroundActivity.this.adapter.getItem(position));
            readyGo(AroundInfoActivity.class, bundle);
        });
    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, hence the guard before changing its display
        // options.
        if (getSupportActionBar() != null) {
            // 不显示程序的标题
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // 不显示返回按钮
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public final void initViewPager() {
        String[] arrays = getResources().getStringArray(R.array.around_type_array);
        // The offscreen limit equals the title count, so every page stays in memory while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(arrays.length);
        tabLayout.setViewPager(viewPager, arrays, this, createFragments());
    }

    /**
     * The interface On refresh listener.
     */
    public interface OnRefreshListener {
        /**
         * On refresh.
         */
        void onRefresh();
    }
}
