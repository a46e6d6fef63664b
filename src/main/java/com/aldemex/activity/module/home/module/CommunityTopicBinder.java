/*
 * Binds the neighbourhood-topic module into a horizontal RecyclerViewPager that snaps one page per
 * fling. On the first bind it creates the adapter, layout manager, fling mode and divider. On
 * later binds it only swaps in a new adapter built from the fresh topic list. bindItem and
 * bindExtra cast the untyped data to the topic data type before use.
 */
package com.aldemex.activity.module.home.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MultipleTopicQuickAdapter;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.CommunityResponse;

import java.util.List;

public class CommunityTopicBinder extends BaseBinder {

    @Override
    protected void bindExtra(BaseViewHolder holder, Object data) {
        onBindTopicData(holder, (CommunityResponse.HomeIndexTopicData) data);
    }

    /**
     * Empty hook; subclasses can override it to bind extra views for the topic data.
     */
    protected void onBindTopicData(BaseViewHolder holder, CommunityResponse.HomeIndexTopicData data) {

    }

    @Override
    public void bindItem(BaseViewHolder holder, Object data) {
        bindTopics(holder, (CommunityResponse.HomeIndexTopicData) data);
    }

    public void bindTopics(BaseViewHolder holder, CommunityResponse.HomeIndexTopicData topicData) {
        List<CommunityResponse.CommunityTopicData> topicList = topicData.list;
        RecyclerViewPager pager = holder.getView(R.id.view_pager);

        // A null adapter marks the first bind of this view. Later binds skip the setup so that
        // dividers are not added again each time.
        MultipleTopicQuickAdapter adapter = (MultipleTopicQuickAdapter) pager.getAdapter();
        if (adapter == null) {
            adapter = createAdapter(topicList);

            pager.setLayoutManager(new LinearLayoutManager(pager.getContext(), OrientationHelper.HORIZONTAL, false));
            pager.setAdapter(adapter);
            pager.setSinglePageFling(true);
            pager.addItemDecoration(ItemDecorationUtil.createHorizontalDivider(pager.getContext(), R.color.V4_F6, 10));
        } else {
            // Rebinding replaces only the adapter. The layout manager, fling mode and divider from
            // the first bind stay in place.
            pager.setAdapter(createAdapter(topicList));
        }
    }

    private MultipleTopicQuickAdapter createAdapter(List<CommunityResponse.CommunityTopicData> topicDataList) {
        return new MultipleTopicQuickAdapter(topicDataList, 6);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_chamber;
    }

    @Override
    protected int getPreferredHeight() {
        return 300;
    }

    @Override
    protected int getItemHeight() {
        return R.layout.module_community_topic_no;
    }
}
