/*
 * Lets the user choose which balance ledger a prepayment goes to, using the
 * PropertyBalanceResponse passed in under "data", and returns the chosen BalanceListItem as the
 * activity result. The balance map decides the first screen: one key goes straight to the ledger
 * list, no keys show an empty state, and several keys show a type list with section headers.
 * Picking a type that has one ledger finishes at once; otherwise the ledger list replaces the type
 * list on the back stack, and the back-stack listener keeps the toolbar title in step. Both nested
 * fragments call back into the activity they are attached to.
 */
package com.aldemex.activity.module.property.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.ui.BaseCommonFragment;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.common.utils.DigitalUtil;
import com.aldemex.activity.common.utils.ViewUtils;
import com.aldemex.activity.module.property.model.response.PropertyBalanceResponse;
import com.aldemex.libvanke.util.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 物业预存缴费用途及账本选择
 *
 */
public class PrepaySelSchemeActivity extends BaseToolbarActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Set from extras in getBundleExtras; initViewsAndEvents, buildBalanceTypes and
     * onBalanceTypeSelected all read its balance map.
     */
    public PropertyBalanceResponse balanceResponse;
    public FrameLayout frameLayout;

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        balanceResponse = (PropertyBalanceResponse) extras.getSerializable("data");
    }

    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_frame;
    }

    @Override
    public CharSequence getTopTitle() {
        return "选择缴费用途";
    }

    @Override
    public View getLoadingTargetView() {
        return frameLayout;
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        frameLayout = findViewById(R.id.frame_layout);
        frameLayout.setBackgroundResource(R.color.default_background);
        // Registered before any fragment transaction so that back navigation retitles the toolbar;
        // removed again in onDestroy.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        //放置fragment
        //只有一项时跳过第一项目
        Map<String, List<PropertyBalanceResponse.BalanceListItem>> map = balanceResponse.getBalanceMap();
        // After recreation the FragmentManager restores the fragment itself, so only the title
        // needs correcting in the branch below.
        if (null == savedInstanceState) {
            BaseCommonFragment fragment;
            if (null != map && map.size() == 1) {
                List<String> keys = new ArrayList<>(map.keySet());
                // Added without a back stack entry, so pressing back here leaves the activity
                // instead of returning to a type list.
                fragment = SchemeItemFragment.newInstance(map.get(keys.get(0)));
                mToolbar.setTitle("选择账本");
            } else if (null == map || map.isEmpty()) {
                // Returns without adding any fragment, so only the empty state is shown.
                showEmpty("暂无账本", R.mipmap.icon_empty_bill, null, null);
                return;
            } else {
                fragment = SchemeSelectFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        } else if (getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SchemeItemFragment) {
            mToolbar.setTitle("选择账本");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeCommitted(fragment, pop);
    }

    @Override
    public void onBackStackChangeStarted(Fragment fragment, boolean pushing) {
        FragmentManager.OnBackStackChangedListener.super.onBackStackChangeStarted(fragment, pushing);
    }

    @Override
    public void onBackStackChanged() {
        // Zero entries means the type list is showing; a pushed ledger list switches the title to
        // 选择账本.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        mToolbar.setTitle(count == 0 ? "选择缴费用途" : "选择账本");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    /**
     * Rows follow the map's key order, and each header is inserted once, before the first key of
     * its type. For example, keys A (type 1), B (type 2) and C (type 1) give: general header, A,
     * special header, B, C.
     */
    private List<BalanceTypeData> buildBalanceTypes() {
        Map<String, List<PropertyBalanceResponse.BalanceListItem>> map = balanceResponse.getBalanceMap();
        List<String> keys = new ArrayList<>(map.keySet());
        List<BalanceTypeData> data = new ArrayList<>();

        //如果key结合里有通用buckets，那么添加一条通用说明buckets的卡片
        //让动态的生成一条通用预存金额下的说明
        //让动态生成一条专用预存金额的说明条目
        boolean generalHeader = false;
        boolean specialHeader = false;
        for (String key : keys) {
            List<PropertyBalanceResponse.BalanceListItem> items = map.get(key);
            // Keys with a null or empty list get no row at all.
            if (items != null && !items.isEmpty()) {
                // The first item's type classifies the whole key: 1 adds the general header, 2
                // adds the special header, and any other value gets a row with no header.
                int type = items.get(0).type;
                if(type == 1 && !generalHeader){
                    data.add(new BalanceTypeData("通用费用预缴", "该类预缴可用于扣取该房屋/车位所有相关费用"));
                    generalHeader = true;
                }
                else if(type == 2 && !specialHeader) {
                    data.add(new BalanceTypeData("专项费用预缴", "该类预缴仅可用于扣取该专项限定的费用类型"));
                    specialHeader = true;
                }
                data.add(new BalanceTypeData(key, sumFreeBalance(items)));
            }
        }
        return data;
    }

    /**
     * Adds each item's free_balance parsed by DigitalUtil.parseIntSafe; "1500" and "250" give
     * 1750, and a null list gives 0.
     */
    public final int sumFreeBalance(List<PropertyBalanceResponse.BalanceListItem> list) {
        int bal = 0;
        if (null != list) {
            for (PropertyBalanceResponse.BalanceListItem item : list) {
                bal += DigitalUtil.parseIntSafe(item.free_balance);
            }
        }
        return bal;
    }

    public void onBalanceTypeSelected(String typeName) {
        Map<String, List<PropertyBalanceResponse.BalanceListItem>> map = balanceResponse.getBalanceMap();
        if (null != map) {
            List<PropertyBalanceResponse.BalanceListItem> list = map.get(typeName);
            // A type with exactly one ledger skips the ledger list and returns that item directly.
            if (null != list && list.size() == 1) {
                finishWithItem(list.get(0));
            } else {
                mToolbar.setTitle("选择账本");
                // Added to the back stack so that back returns to the type list, where
                // onBackStackChanged restores the title.
                SchemeItemFragment fragment = SchemeItemFragment.newInstance(list);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout
                        , fragment, fragment.getClass().getName()).addToBackStack(null).commitAllowingStateLoss();
            }
        }
    }

    public void finishWithItem(PropertyBalanceResponse.BalanceListItem item){
        // Returns RESULT_OK with the item under "data"; both the single-ledger shortcut and taps
        // in SchemeItemFragment end here.
        Intent intent = new Intent();
        intent.putExtra("data", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Type list screen; it builds its rows through the hosting activity, so it relies on being
     * attached to PrepaySelSchemeActivity.
     */
    public static class SchemeSelectFragment extends BaseCommonFragment {

        public PrepaySelSchemeActivity schemeActivity;
        public RecyclerView recyclerView;
        public BalanceTypeAdapter typeAdapter;

        public SchemeSelectFragment() {
        }

        public static SchemeSelectFragment newInstance() {
            SchemeSelectFragment fragment = new SchemeSelectFragment();
            return fragment;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (context instanceof PrepaySelSchemeActivity) {
                schemeActivity = (PrepaySelSchemeActivity) context;
            }
        }

        @Override
        public int getContentViewLayoutID() {
            return R.layout.fragment_recycler_view;
        }

        @Override
        public View getLoadingTargetView() {
            return null;
        }

        @Override
        public void initViewsAndEvents() {
            View v = getView();
            if (null == v) {
                return;
            }
            recyclerView = v.findViewById(R.id.recycler_view);
            // schemeActivity was set in onAttach, and the rows are rebuilt from the balance map
            // each time the views are set up.
            List<BalanceTypeData> data = schemeActivity.buildBalanceTypes();
            typeAdapter = new BalanceTypeAdapter(data);
            typeAdapter.setEmptyView(ViewUtils.createEmptyViewWithHint(getContext(), "暂无账本"));
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    BalanceTypeData d = typeAdapter.getItem(position);
                    // Header rows have no typeName, so tapping them does nothing.
                    if (null != d && !TextUtils.isEmpty(d.typeName)) {
                        schemeActivity.onBalanceTypeSelected(d.typeName);
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(typeAdapter);
        }
    }

    /**
     * Ledger list for one balance type; tapping a ledger ends the activity with that item as the
     * result.
     */
    public static class SchemeItemFragment extends BaseCommonFragment {

        public PrepaySelSchemeActivity schemeActivity;
        public RecyclerView recyclerView;
        public QuickAdapter<PropertyBalanceResponse.BalanceListItem> itemAdapter;

        public SchemeItemFragment() {
        }

        public static SchemeItemFragment newInstance(List<PropertyBalanceResponse.BalanceListItem> items) {
            SchemeItemFragment fragment = new SchemeItemFragment();
            Bundle args = new Bundle();
            // The list travels in the arguments Bundle so it survives recreation; the cast needs
            // the list's implementation to be Serializable.
            args.putSerializable("data", (Serializable) items);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (context instanceof PrepaySelSchemeActivity) {
                schemeActivity = (PrepaySelSchemeActivity) context;
            }
        }

        @Override
        public int getContentViewLayoutID() {
            return R.layout.fragment_recycler_view;
        }

        @Override
        public View getLoadingTargetView() {
            return null;
        }

        @Override
        public void initViewsAndEvents() {
            View v = getView();
            if (null == v) {
                return;
            }
            recyclerView = v.findViewById(R.id.recycler_view);
            int padding = DisplayUtil.dp2px(10.0F);
            recyclerView.setPadding(0, padding, 0, 0);
            // Stays an empty list when the fragment has no arguments.
            List<PropertyBalanceResponse.BalanceListItem> data = new ArrayList<>();
            if (null != getArguments()) {
                data = (List<PropertyBalanceResponse.BalanceListItem>) getArguments().getSerializable("data");
            }
            (itemAdapter = new QuickAdapter<PropertyBalanceResponse.BalanceListItem>(
                    R.layout.scheme_type_name_layout, data) {
                @Override
                public void convert(@NotNull BaseViewHolder helper, PropertyBalanceResponse.BalanceListItem item) {
                    // The arrow is hidden because each row here is a final choice, not a step to
                    // another screen.
                    helper.setGone(R.id.arrow_img, true);
                    helper.setText(R.id.name_tv, item.formatName);
                    // free_balance is a string here, so stringCentsToYuan formats it, while the
                    // type list formats its summed int with intCentsToYuan.
                    helper.setText(R.id.price_tv, String.format("￥%s", DigitalUtil.stringCentsToYuan(item.free_balance)));
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    PropertyBalanceResponse.BalanceListItem item = itemAdapter.getItem(position);
                    if(null != item){
                        schemeActivity.finishWithItem(item);
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(itemAdapter);
        }
    }

    /**
     * One row of the type list: either a ledger type with its summed balance or a section header
     * with a title and description, depending on which constructor built it.
     */
    public static class BalanceTypeData implements MultiItemEntity, Serializable {
        public int amount;
        public String typeName;
        public String description;
        public String title;

        /**
         * Ledger-type row; title and description stay null.
         */
        public BalanceTypeData(String type, int amount){
            typeName = type;
            this.amount = amount;
        }

        /**
         * Header row; typeName stays null, which getItemType uses to pick the header layout.
         */
        public BalanceTypeData(String t, String desc){
            title = t;
            description = desc;
        }

        @Override
        public int getItemType() {
            // A null typeName marks a header (1); a row built with a key is a ledger (0).
            return TextUtils.isEmpty(typeName) ? 1 : 0;
        }
    }

    public static class BalanceTypeAdapter extends BaseMultiItemQuickAdapter<BalanceTypeData, BaseViewHolder> {

        public BalanceTypeAdapter(List<BalanceTypeData> data) {
            // Each item type is bound to its own layout so that convert can fill it by type.
            super(data);
            // 0 为账本， 1 为头部描述文本
            addItemType(1, R.layout.scheme_type_label_layout);
            addItemType(0, R.layout.scheme_type_name_layout);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BalanceTypeData item) {
            // Headers fill label_tv and info_tv; ledger rows fill name_tv and a price formatted
            // from the summed amount.
            switch (item.getItemType()){
                case 1:
                    helper.setText(R.id.label_tv, item.title);
                    helper.setText(R.id.info_tv, item.description);
                    break;
                case 0:
                    helper.setText(R.id.name_tv, item.typeName);
                    helper.setText(R.id.price_tv, String.format("￥%s", DigitalUtil.intCentsToYuan(item.amount)));
                    break;
            }
        }
    }
}
