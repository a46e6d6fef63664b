/*
 * Binds the page's head group, made of a banner carousel, a paged grid of tools and a scrolling
 * announcement marquee. Each part is bound only when its data is present, from either one
 * HeadGroupResponse or a list of them. Tools are cut to a configured count, followed by a
 * view-more entry, then split into pages of four. Each page is a GridView inside a horizontal
 * RecyclerView. Banner, tool and announcement clicks each route to their screens and send
 * analytics events, and mapActionToId turns tool keys into numeric ids.
 */
package com.aldemex.activity.module.home.module;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.dataManager.UmengManager;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.common.widget.view.GlideImageLoader;
import com.aldemex.activity.common.widget.view.MarqueeView;
import com.aldemex.activity.model.response.BannerResponse;
import com.aldemex.activity.model.response.ConfigDataResponse;
import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.activity.module.community.ComuActionDetailAct;
import com.aldemex.activity.module.property.NoticeListActivity;
import com.aldemex.activity.module.property.model.response.PropertyToolsItemBean;
import com.aldemex.libvanke.adapter.CommonAdapter;
import com.aldemex.libvanke.adapter.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeadGroupBinder extends BaseBinder {

    @Override
    protected void bindItem(BaseViewHolder holder, Object data) {
        bindHeadGroup(holder, (HeadGroupResponse) data);
    }

    /**
     * Any section whose data is null is skipped, so its view keeps whatever was bound to it
     * before.
     */
    protected void bindHeadGroup(BaseViewHolder holder, HeadGroupResponse data) {
        if (data.bannerResponse != null) {
            bindBanner(holder, data.bannerResponse);
        }

        if (data.configModule != null) {
            bindTools(holder, data.configModule);
        }

        if (data.announcementList != null) {
            bindAnnouncements(holder, data.announcementList);
        }
    }

    @Override
    protected void bindList(BaseViewHolder holder, List list) {
        // The background is cleared before the null check, so a null list still loses its
        // background.
        holder.setBackgroundRes(R.id.root_layout, 0);

        if (list == null) {
            return;
        }

        // Every entry binds into the same views, so with several entries the last one that has a
        // non-null section wins for that section.
        for (HeadGroupResponse data : (List<HeadGroupResponse>) list) {
            if (data.bannerResponse != null) {
                bindBanner(holder, data.bannerResponse);
            }

            if (data.configModule != null) {
                bindTools(holder, data.configModule);
            }

            if (data.announcementList != null) {
                bindAnnouncements(holder, data.announcementList);
            }
        }

        super.bindList(holder, list);
    }

    private void bindBanner(BaseViewHolder holder, BannerResponse bannerResponse) {
        Banner banner = holder.getView(R.id.banner);
        // A missing banner view or an empty banner list leaves the banner as it was and does not
        // start it.
        if (banner == null || bannerResponse.normal == null || bannerResponse.normal.isEmpty()) {
            return;
        }

        // The image list keeps the order of bannerResponse.normal, so a click index maps straight
        // back to its BannerData in onBannerClick.
        banner.setAdapter(new BannerImageAdapter<String>(getBannerImages(bannerResponse)) {
            @Override
            public void onBindView(BannerImageHolder imageHolder, String image, int position, int size) {
                new GlideImageLoader().displayImage(imageHolder.imageView.getContext(), image, imageHolder.imageView);
            }
        });
        banner.setIndicator(new CircleIndicator(banner.getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.isAutoLoop(true);
        // The loop time is in milliseconds, so slides change every 5 seconds.
        banner.setLoopTime(5000);
        banner.setOnBannerListener((image, index) -> onBannerClick(bannerResponse, banner, index));
        banner.start();
    }

    private static void onBannerClick(BannerResponse response, Banner banner, int position) {
        BannerResponse.BannerData bannerData = response.normal.get(position);
        // An attached activity takes precedence over a URL. The URL is trimmed for routing but
        // logged untrimmed. The final event is sent on every click, even when neither branch ran.
        if (bannerData.activity != null) {
            Intent intent = new Intent(banner.getContext(), ComuActionDetailAct.class);
            intent.putExtra("id", bannerData.activity.id);
            banner.getContext().startActivity(intent);

            UmengManager.trackEvent(banner.getContext(), "recommend", Collections.singletonMap("activity", String.valueOf(bannerData.activity.id)));
        } else if (bannerData.url != null) {
            RouteDispatch.getInstance().dispatch(banner.getContext(), bannerData.url.trim());

            UmengManager.trackEvent(banner.getContext(), "recommend", Collections.singletonMap("url", bannerData.url));
        }

        UmengManager.onEvent(banner.getContext(), 24, 1);
    }

    private void bindAnnouncements(BaseViewHolder holder, List<HeadGroupResponse.AnnouncementData> announcements) {
        MarqueeView marqueeView = holder.getView(R.id.marquee_view);
        // The position is ignored, so tapping any announcement opens the full notice list.
        marqueeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(marqueeView.getContext(), NoticeListActivity.class);
                marqueeView.getContext().startActivity(intent);

                UmengManager.onEvent(marqueeView.getContext(), 26, 1);
            }
        });
        marqueeView.setData(announcements);
    }

    private List<String> getBannerImages(BannerResponse bannerResponse) {
        List<String> imageList = new ArrayList<>();
        for (BannerResponse.BannerData bannerData : bannerResponse.normal) {
            imageList.add(bannerData.image);
        }

        return imageList;
    }

    /**
     * Example: with 10 tools and no tools_count, the list keeps the first 7 and appends view-more,
     * giving 8 items and 8 / 4 = 2 pages of 4. With 5 tools, it keeps all 5 plus view-more, giving
     * 6 items, and since 6 % 4 = 2 there are 2 pages, holding items 0-3 and 4-5.
     */
    private void bindTools(BaseViewHolder holder, ConfigDataResponse.ConfigModule configModule) {
        if (configModule == null || configModule.modules == null) {
            return;
        }

        final int row = 1;
        final int column = 4;
        int toolsNum = 7;
        // A tools_count of zero or less keeps the default of 7.
        if (configModule.tools_count > 0) {
            toolsNum = configModule.tools_count;
        }

        // 过滤
        List<PropertyToolsItemBean> toolsList = configModule.covertList();
        List<PropertyToolsItemBean> filterList = toolsList.subList(0, (toolsList.size() <= toolsNum) ? toolsList.size() : toolsNum);
        filterList.add(PropertyToolsItemBean.createViewMoreItem());

        // Ceiling division of the item count by the page size of row * column = 4.
        int pageNum = (filterList.size() % (column * row) == 0) ? (filterList.size() / (column * row)) : (1 + filterList.size() / (column * row));
        List<List<PropertyToolsItemBean>> pageList = new ArrayList<>(pageNum);
        for (int index = 0; index < pageNum; index++) {
            // Each page is a subList view of filterList. The last page runs to the end of the list
            // to hold the remainder.
            List<PropertyToolsItemBean> item = filterList.subList(index * (column * row), (index == pageNum - 1) ? filterList.size() : ((index + 1) * column * row));
            pageList.add(item);
        }

        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A null layout manager marks the first bind. The decoration is added only then, so
        // rebinding does not stack spacing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.addItemDecoration(ItemDecorationUtil.createHorizontalDivider(recyclerView.getContext(), R.color.transparent, -10));
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), OrientationHelper.HORIZONTAL, false));
        }

        // A new adapter is built on every bind, with one item per page of tools.
        QuickAdapter adapter = new QuickAdapter<List<PropertyToolsItemBean>>(R.layout.tools_recycler_grid_layout, pageList) {
            @Override // 每个页面
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, List<PropertyToolsItemBean> data) {
                bindToolGrid(holder, data);
            }

            // 绑定单页面的工具
            protected void bindToolGrid(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, List<PropertyToolsItemBean> data) {
                GridView gridView = holder.getView(R.id.grid_view);
                // A transparent selector removes the grid's default press highlight.
                gridView.setSelector(new ColorDrawable(0));
                CommonAdapter adapter = new CommonAdapter<PropertyToolsItemBean>(gridView.getContext(), R.layout.tools_recycler_grid_item, data) {
                    @Override
                    protected void convert(ViewHolder holder, PropertyToolsItemBean item, int position) {
                        TextView nameTv = (TextView) holder.getView(R.id.name_tv);

                        nameTv.setText(item.title);
                        // Items without an icon resource show bold 14sp text and no drawable. All
                        // others show 12sp normal text with the icon drawn above it.
                        if (item.imgRes == 0) {
                            nameTv.setTextSize(14);
                            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.V4_Z4));
                            nameTv.setCompoundDrawables(null, null, null, null);

                        } else {
                            nameTv.setTextSize(12);
                            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            nameTv.setTextColor(ContextCompat.getColor(nameTv.getContext(), R.color.V4_F1));
                            nameTv.setCompoundDrawablesWithIntrinsicBounds(0, item.imgRes, 0, 0);
                        }

                        holder.setVisible(R.id.new_img, item.isNew);
                        // The info label is shown only for disabled items.
                        holder.setVisible(R.id.info_tv, !item.enable);
                    }
                };
                gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item is read back from this page's adapter by position, so the
                        // lookup stays within the page.
                        PropertyToolsItemBean item = (PropertyToolsItemBean) adapter.getItem(position);
                        if (item != null) {
                            item.openRoute(view.getContext());

                            UmengManager.onEvent(gridView.getContext(), 25, mapActionToId(item.key));
                        }
                    }
                });
            }
        };
        adapter.bindToRecyclerView(recyclerView);
    }

    /**
     * Turns a tool key into the numeric id used in the analytics event; for example,
     * "SERVICES:PAY" gives 2. A null key, an empty key and any unlisted key all give 18.
     */
    private int mapActionToId(String key) {
        if (TextUtils.isEmpty(key)) {
            return 18;
        }

        switch (key) {
            case "HOME:OPENDOOR":
                return 1;
            case "SERVICES:PAY":
                return 2;
            case "KEEPER:TASK.MAINTAIN":
                return 3;
            case "KEEPER:TASK.WATER":
                return 4;
            case "SERVICES:INVITE":
                return 5;
            case "SERVICES:SCANCODE":
                return 6;
            case "CONFIG:AUTO-PAY":
                return 7;
            case "ME:CAR":
                return 8;
            case "SERVICES:TIP":
                return 9;
            case "KEEPER:TASK.WARRANTY":
                return 10;
            case "SERVICES:DELIVIERY":
                return 11;
            case "SERVICES:CARD":
                return 12;
            case "CONFIG:HOUSE-TRANSFER":
                return 13;
            case "SERVICES:LUNCH":
                return 14;
            case "SERVICES:EXPRESS":
                return 15;

        }

        return 18;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_head_group;
    }

    @Override
    protected int getPreferredHeight() {
        return 362;
    }
}
