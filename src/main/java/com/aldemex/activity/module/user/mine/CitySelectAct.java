/*
 * Shows a city picker in which cities are grouped under letter headers taken from each city's
 * pinyin, with a side letter bar that jumps to a header. A caller opens it through start with a
 * JSON-encoded city list. A missing or empty list makes the activity fetch cities itself, and
 * pull-to-refresh fetches them again. buildCityItems sorts the cities, builds the mixed header and
 * city list, and fills letterIndexMap, which the side bar listener reads in order to scroll.
 * Tapping a city row returns that city in the "city" extra with RESULT_OK and closes the picker.
 */
package com.aldemex.activity.module.user.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.widget.commonview.SideBar;
import com.aldemex.activity.model.oldResponse.GetCityListResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市选择
 */
public class CitySelectAct extends BaseCoordinatorLayoutActivity {

    public RecyclerView mRecyclerView;
    public SideBar mSideBar;
    public TextView mLetterDialog;
    public CityAdapter mAdapter;

    // 字母索引对应的位置
    public Map<Character, Integer> letterIndexMap = new HashMap<>();

    /**
     * Returning true goes with the use of mRefreshLayout in initViewsAndEvents and loadCityList
     * for pull-to-refresh.
     */
    @Override
    public boolean containRefreshLayout() {
        return true;
    }

    /**
     * 城市条目
     */
    public static class CityItem {
        // 是否是字母头
        public boolean isHeader;
        // 字母
        public char letter;
        // 城市对象
        public GetCityListResponse.Result city;
    }

    /**
     * The list travels as a JSON string under "cityList", and the chosen city comes back to the
     * caller's onActivityResult under requestCode. Passing null or an empty list makes the picker
     * load cities from the server instead.
     */
    public static void start(Activity activity, int requestCode, List<GetCityListResponse.Result> cityList) {
        Intent act = new Intent(activity, CitySelectAct.class);
        act.putExtra("cityList", JsonUtil.toJson2(cityList));
        activity.startActivityForResult(act, requestCode);
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.act_city_select;
    }

    @Override
    public CharSequence getTopTitle() {
        return getString(R.string.reg_select_city);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {

        mRecyclerView = findViewById(R.id.recycler_view);
        mSideBar = findViewById(R.id.side_bar);
        mLetterDialog = findViewById(R.id.tv_letter_dialog);

        // 设置侧边栏与字母提示框的关联
        mSideBar.setTextView(mLetterDialog);

        // 初始化RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CityAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityItem item = mAdapter.getItem(position);
                // Header rows carry no city, so tapping a header does nothing and the picker stays
                // open.
                if (item != null && !item.isHeader && item.city != null) {
                    // 如果不是字母头，则返回选中的城市
                    Intent act = new Intent();
                    act.putExtra("city", item.city);
                    setResult(RESULT_OK, act);
                    finish();
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        // 设置侧边栏的点击事件
        mSideBar.setOnLetterTouchListener(new SideBar.OnLetterTouchListener() {
            @Override
            public void onLetterTouched(char letter) {
                // A letter with no cities has no map entry and is ignored. The side bar is
                // normally limited to existing letters by buildCityItems.
                Integer index = letterIndexMap.get(letter);
                if (index != null) {
                    // 滚动到指定位置
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // An offset of 0 pins the header to the top of the list rather than only
                        // scrolling it into view.
                        layoutManager.scrollToPositionWithOffset(index, 0);
                    }
                }
            }

            @Override
            public void onTouchReleased() {

            }
        });

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCityList();
            }
        });

        List<GetCityListResponse.Result> cityList = JsonUtil.fromJsonList(getIntent().getStringExtra("cityList"), new TypeToken<List<GetCityListResponse.Result>>() {
        }.getType());
        // An empty list falls back to the network, so the first screen is never left without a
        // request.
        if (cityList == null || cityList.size() == 0) {
            loadCityList();
        } else {
            buildCityItems(cityList);
        }
    }

    /**
     * Both outcomes stop the refresh spinner. A failure or a null data field leaves the current
     * list unchanged.
     */
    public final void loadCityList() {
        CommonApiService service = HttpManager.getInstance().createService(CommonApiService.class);
        mRxManager.add(service.getCityList(), new RxSubscriber<HttpResultNew<List<GetCityListResponse.Result>>>() {
            @Override
            public void onFail(Throwable e) {
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(HttpResultNew<List<GetCityListResponse.Result>> orders) {
                mRefreshLayout.finishRefresh();
                if (orders.getData() != null) {
                    buildCityItems(orders.getData());
                }
            }

            @Override
            public int getLoadType() {
                return 1;
            }
        });
    }

    /**
     * Examples: "beijing" gives 'B', "1abc" gives '#', and null or "" gives '#'. The result is
     * always 'A' to 'Z' or '#'.
     */
    public final char getPinyinInitial(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return '#';
        }
        char c = pinyin.toUpperCase().charAt(0);
        return (c >= 'A' && c <= 'Z') ? c : '#'; // 把非字母统一分类到 #
    }

    public final void buildCityItems(List<GetCityListResponse.Result> cityList) {
        // 按首字母排序
        Collections.sort(cityList, new Comparator<GetCityListResponse.Result>() {
            @Override
            public int compare(GetCityListResponse.Result o1, GetCityListResponse.Result o2) {
                // 空拼音按 # 参与排序
                String p1 = o1.pinyin;
                String p2 = o2.pinyin;
                if (TextUtils.isEmpty(p1))
                    p1 = "#";
                if (TextUtils.isEmpty(p2))
                    p2 = "#";
                return p1.compareToIgnoreCase(p2);
            }
        });

        // 构建 RecyclerView 使用的混合列表
        List<CityItem> items = new ArrayList<>();
        // 清空字母索引映射关系
        letterIndexMap.clear();
        // 0 is never a valid initial, so the first city always opens a header.
        char lastLetter = 0;

        // 收集所有存在的字母
        List<Character> existingLetters = new ArrayList<>();

        for (int i = 0; i < cityList.size(); i++) {
            GetCityListResponse.Result city = cityList.get(i);
            char initial = getPinyinInitial(city.pinyin);

            // Sorting keeps cities with the same initial next to each other, so each run gets one
            // header. Example: Anqing, Baoding, Beijing become [A header, Anqing, B header,
            // Baoding, Beijing] with the map {A=0, B=2}.
            if (initial != lastLetter) {
                // 添加字母头
                CityItem header = new CityItem();
                header.isHeader = true;
                header.letter = initial;
                header.city = null;
                items.add(header);
                // items.size() - 1 is the position of the header just added, which is the row the
                // side bar scrolls to.
                letterIndexMap.put(initial, items.size() - 1);
                lastLetter = initial;
                existingLetters.add(initial);
            }

            // 添加城市
            CityItem item = new CityItem();
            item.isHeader = false;
            item.letter = initial;
            item.city = city;
            items.add(item);
        }

        // setList replaces the adapter data as a whole, so a refresh rebuilds the list instead of
        // appending to it.
        mAdapter.setList(items);

        // 只显示存在的字母索引
        char[] existingLetterArray = new char[existingLetters.size()];
        for (int i = 0; i < existingLetters.size(); i++) {
            existingLetterArray[i] = existingLetters.get(i);
        }
        // The bar shows only the letters that have cities, in the same order as the list.
        mSideBar.setLetters(existingLetterArray);
    }

    /**
     * 城市列表适配器
     */
    public class CityAdapter extends BaseQuickAdapter<CityItem, BaseViewHolder> {

        /**
         * Headers and cities share one row layout and differ only in which part is visible.
         */
        public CityAdapter(List<CityItem> data) {
            super(R.layout.adapter_city_select_item, data);
        }

        @Override
        public void convert(BaseViewHolder holder, CityItem item) {
            // setGone(id, true) hides a view. Each branch sets both parts because recycled rows
            // keep the visibility they had before.
            if (item.isHeader) {
                // 显示字母头
                holder.setGone(R.id.tv_section_header, false);
                holder.setGone(R.id.ll_city_content, true);

                holder.setText(R.id.tv_section_header, String.valueOf(item.letter));
            } else {
                // 显示城市
                holder.setGone(R.id.tv_section_header, true);
                holder.setGone(R.id.ll_city_content, false);

                // The null check is not needed here, because buildCityItems always sets city on
                // non-header rows.
                holder.setText(R.id.content_tv, item.city.getName());
            }
        }
    }
}
