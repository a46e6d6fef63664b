/*
 * Binds the community service card as a horizontal RecyclerViewPager with one page per
 * ServiceData, laid out as view type 0 (people) or 1 (thing). The pager's adapter is created on
 * the first bind, and later binds only replace its data. Taps on a page's detail text or on the
 * whole page run a login check and then route to the people or thing URL held by AppModel.
 */
package com.aldemex.activity.module.home.module;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.Callback;
import com.aldemex.activity.R;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.utils.DigitalUtil;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.activity.model.response.ServiceResponse;
import com.aldemex.activity.module.AppModel;

import java.util.List;

public class CommunityServiceBinder extends BaseBinder {

    @Override
    public void bindItem(BaseViewHolder holder, Object item) {
        bindServices(holder, (ServiceResponse) item);
    }

    public void bindServices(BaseViewHolder holder, ServiceResponse item) {
        RecyclerViewPager pager = holder.getView(R.id.view_pager);
        RecyclerView.Adapter adapter = pager.getAdapter();
        // The first bind sets layout manager, adapter and spacing decoration; later binds replace
        // data only when the adapter is this binder's own class, and any other adapter is left as
        // it is.
        if (adapter == null) {
            pager.setLayoutManager(new LinearLayoutManager(pager.getContext(), LinearLayoutManager.HORIZONTAL, false));
            pager.setAdapter(createAdapter(item.data));
            pager.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(pager.getContext(), R.color.V4_F6, 10));
        } else if (adapter instanceof MultipleItemQuickAdapter) {
            MultipleItemQuickAdapter multipleAdapter = (MultipleItemQuickAdapter) adapter;
            multipleAdapter.setNewData(item.data);
        }
    }

    private MultipleItemQuickAdapter createAdapter(List<ServiceResponse.ServiceData> data) {
        return new MultipleItemQuickAdapter(data);
    }

    private void openDetail(Context context, int type) {
        // A context that is not an Activity makes the tap do nothing.
        if (context instanceof Activity) {
            ActUtil.checkLogin((Activity) context, new Callback() {
                @Override
                public void onResult(Object result) {
                    String link = null;
                    // The link is read inside the callback, at callback time; type 0 uses the
                    // people URL and any other value the thing URL.
                    if (type == 0) {
                        link = AppModel.getInstance().getServicePeopleUrl();
                    } else {
                        link = AppModel.getInstance().getServiceThingUrl();
                    }
                    // TextUtils.isEmpty is true for both null and "", so a missing link routes
                    // nowhere.
                    if (!TextUtils.isEmpty(link)) {
                        RouteDispatch.getInstance().dispatch(context, link);
                    }
                }
            });
        }
    }

    private String formatTimeRange(long start, long end) {
        // Both timestamps use "MM/dd" and are joined with " - ", giving text such as "03/01 -
        // 03/07".
        return TimeUtil.formatTimestamp(start, "MM/dd") + " - " + TimeUtil.formatTimestamp(end, "MM/dd");
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_community_service;
    }

    /**
     * An inner class rather than a static one, so its bindings can call the binder's openDetail
     * and formatTimeRange.
     */
    private class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter {

        @Override
        protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, Object item) {
            bindServiceData(helper, (ServiceResponse.ServiceData) item);
        }

        MultipleItemQuickAdapter(List<ServiceResponse.ServiceData> data) {
            super(data);
            addItemType(0, R.layout.module_service_people_item_layout);
            addItemType(1, R.layout.module_service_thing_item_layout);
        }

        protected void bindServiceData(final com.chad.library.adapter.base.viewholder.BaseViewHolder helper, ServiceResponse.ServiceData item) {
            // Only view types 0 and 1 are bound; case 0 reads servicePeopleData and case 1
            // serviceThingData, so the field matching an item's type must be set.
            switch (helper.getItemViewType()) {
                case 0:
                    ServiceResponse.ServicePeopleData data = item.servicePeopleData;
                    helper.setText(R.id.time_tv, formatTimeRange(data.start, data.end));
                    helper.setText(R.id.praise_count_tv, String.valueOf(data.up));
                    helper.setText(R.id.criticize_count_tv, String.valueOf(data.down));
                    // task_score is parsed to a float for the rating bar through
                    // DigitalUtil.parseFloatSafe.
                    helper.setRating(R.id.team_rating_bar, DigitalUtil.parseFloatSafe(data.task_score));
                    LinearImageLayout imageLayout = helper.getView(R.id.line_image_layout);
                    // Avatars are shown only when the list is non-empty. Otherwise the placeholder
                    // texts appear, and each branch hides the views the other one shows.
                    if (data.avatar_url != null && !data.avatar_url.isEmpty()) {
                        imageLayout.setVisibility(View.VISIBLE);
                        imageLayout.setImageUrls(data.avatar_url);
                        helper.setVisible(R.id.no_data_tv, false);
                        helper.setVisible(R.id.no_data_info_tv, false);
                    } else {
                        imageLayout.setVisibility(View.GONE);
                        helper.setVisible(R.id.no_data_tv, true);
                        helper.setVisible(R.id.no_data_info_tv, true);
                    }
                    // The detail text and the whole page layout both open the people page.
                    helper.getView(R.id.detail_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(v.getContext(), 0);
                        }
                    });
                    helper.getView(R.id.module_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(v.getContext(), 0);
                        }
                    });
                    break;
                case 1:
                    ServiceResponse.ServiceThingData data2 = item.serviceThingData;
                    helper.setText(R.id.time_tv, formatTimeRange(data2.start, data2.end));
                    // The thing layout reuses the criticize_count_tv id for the task count.
                    helper.setText(R.id.criticize_count_tv, String.valueOf(data2.tasks));
                    helper.setText(R.id.count_tv, String.valueOf(data2.devices));
                    helper.getView(R.id.detail_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(v.getContext(), 1);
                        }
                    });
                    // As in the people case, the whole page opens the same detail as the detail
                    // text, here the thing page.
                    helper.getView(R.id.module_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(v.getContext(), 1);
                        }
                    });
                    break;
            }

        }

    }
}
