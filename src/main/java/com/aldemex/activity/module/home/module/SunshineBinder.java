/*
 * Renders the four-card horizontal strip for the sunshine module from the list built by
 * SunshineModule. The cards are always types 1 to 4, in that order, whatever the response holds.
 * Each card's title, unit and background come from fixed switches on the type. Its value comes
 * from findDataByType, which searches the response for a matching type. Clicking a card reads the
 * response by position, then either shows a toast or opens the item's url.
 */
package com.aldemex.activity.module.home.module;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.utils.DrawableUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.SunshineResponse;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class SunshineBinder extends BaseBinder<SunshineModule, List<SunshineResponse>> {

    @Override
    protected void bindItem(BaseViewHolder holder, final List<SunshineResponse> items) {
        // The layout manager doubles as a first-bind flag, so the divider with its -10 spacing is
        // added only once and is not stacked on later binds.
        final RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.addItemDecoration(ItemDecorationUtil.createHorizontalDecoration(recyclerView.getContext(), R.color.transparent, -10));
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        // A new adapter is built on every bind, over the fixed types 1 to 4 rather than over the
        // response. A type with no matching item still gets a card, shown in its "not opened"
        // state.
        QuickAdapter<Integer> adapter = new QuickAdapter<Integer>(R.layout.module_sunshine_item, Arrays.asList(1, 2, 3, 4)) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, Integer item) {
                bindSunshineItem(holder, item);
            }

            protected void bindSunshineItem(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, Integer item) {
                // The value is matched by type and not by position, so an item left untagged by
                // the module's fallback never matches, and its card shows "-".
                String value = findDataByType(items, item);
                TextView btnTv = (TextView) holder.getView(R.id.btn);

                holder.getView(R.id.layout).setBackgroundResource(getSunshineBackground(item));
                holder.setText(R.id.name_tv, getSunshineTitle(item));
                holder.setText(R.id.info_tv, getSunshineUnit(item));
                Context context = btnTv.getContext();
                // An empty value, meaning no matching item or empty data, disables the button,
                // labels it as not opened, and draws it with a translucent outline instead of a
                // filled background.
                if(TextUtils.isEmpty(value)) {
                    holder.setText(R.id.value_tv, "-");
                    btnTv.setEnabled(false);
                    btnTv.setText("未开通");
                    btnTv.setTextColor(Color.parseColor("#66ffffff"));
                    btnTv.setBackground(DrawableUtil.createStrokedRoundedDrawable(context, R.color.transparent, 18, R.color.white_with_alpha, 1));
                } else {
                    holder.setText(R.id.value_tv, value);
                    btnTv.setEnabled(true);
                    btnTv.setText("查看详情");
                    btnTv.setTextColor(ContextCompat.getColor(context, R.color.V4_F1));
                    btnTv.setBackground(DrawableUtil.createRoundedDrawable(context, R.color.V4_F6, 18));
                }
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Unlike the card content, the click reads the response by position i. This relies
                // on the module adding its items in type order 1 to 4.
                SunshineResponse item = items.get(i);
                // Empty data gives the "service not opened" toast. Otherwise the url is opened
                // only when it is non-empty, so a card with data but no link does nothing.
                if(TextUtils.isEmpty(item.data)) {
                    ToastUtils.getInstance().showToast("本小区暂未开通此服务");
                } else {
                    String url = item.url;
                    if (!TextUtils.isEmpty(url)) {
                        RouteManager.open(view.getContext(), url);
                    }
                }
            }
        });
    }

    /**
     * Returns the data of the first item with the given type, or "" when there is none. The caller
     * treats "" as "not opened".
     */
    private String findDataByType(List<SunshineResponse> items, int type) {
        for(SunshineResponse item : items) {
            if(item.type == type) {
                return item.data;
            }
        }
        return "";
    }

    /**
     * Types outside 1 to 4 get an empty title; the same holds for the unit below.
     */
    private String getSunshineTitle(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "友邻计划";
                break;
            case 2:
                title = "品质服务";
                break;
            case 3:
                title = "设备维保";
                break;
            case 4:
                title = "广告收入";
                break;
            default:
                break;
        }
        return title;
    }

    private String getSunshineUnit(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "募集金额/元";
                break;
            case 2:
                title = "服务满意度/分";
                break;
            case 3:
                title = "完成维保/台";
                break;
            case 4:
                title = "月度收入/元";
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * Types outside 1 to 4 return 0. On Android, setBackgroundResource(0) removes the background.
     */
    private int getSunshineBackground(int type) {
        int bg = 0;
        switch (type) {
            case 1:
                bg = R.drawable.bg_shadow_youlin;
                break;
            case 2:
                bg = R.drawable.bg_shadow_team;
                break;
            case 3:
                bg = R.drawable.bg_shadow_facilities;
                break;
            case 4:
                bg = R.drawable.bg_shadow_public;
                break;
            default:
                break;
        }
        return bg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_sunshine;
    }

    @Override
    protected int getPreferredHeight() {
        return 190;
    }
}
