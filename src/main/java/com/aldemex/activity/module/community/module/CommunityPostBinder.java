/*
 * Binds a module of posts for one tag. The first topic in the list supplies the header's title and
 * subtitle, plus the tag used both by the header's click target and by the pager's adapter. Every
 * topic becomes a page of a horizontal RecyclerViewPager that flings one page at a time.
 */
package com.aldemex.activity.module.community.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MultipleTopicQuickAdapter;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.community.CommunityCommonPostActivity;
import com.aldemex.activity.module.home.module.BaseBinder;

import java.util.List;

public class CommunityPostBinder extends BaseBinder {

    @Override
    protected void bindItem(BaseViewHolder helper, Object item) {
        bindPostList(helper, (CommunityResponse.CommunityIndexPostData)item);
    }

    protected void bindPostList(BaseViewHolder helper, CommunityResponse.CommunityIndexPostData item) {
        List<CommunityResponse.CommunityTopicData> items = item.list;
        // items.get(0) needs a non-null, non-empty list; an empty or null list is skipped.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Only the first topic's title, subtitle and tag_id are read, even when later topics in
        // the list carry other values.
        final CommunityResponse.CommunityTopicData topic = items.get(0);

        bindTitle(helper, topic.title, topic.subtitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the common post list for the tag captured from the first topic when this
                // bind ran.
                CommunityCommonPostActivity.launchCommonPost(v.getContext(), topic.tag_id, topic.title, 2, "", null);
            }
        });
        RecyclerViewPager viewPager = helper.getView(R.id.view_pager);
        MultipleTopicQuickAdapter adapter = (MultipleTopicQuickAdapter) viewPager.getAdapter();
        // The first bind of a pager sets the layout manager, single-page fling and divider. A
        // rebind replaces the whole adapter instead of updating its data, so the tag the adapter
        // holds follows the new first topic, and the divider stays single because it is only added
        // here.
        if (adapter == null) {
            adapter = createAdapter(items, topic.tag_id);
            viewPager.setLayoutManager(new LinearLayoutManager(viewPager.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewPager.setAdapter(adapter);
            viewPager.setSinglePageFling(true);
            viewPager.addItemDecoration(ItemDecorationUtil.createDivider(viewPager.getContext(), R.color.V4_F6, 10));
        } else {
            viewPager.setAdapter(createAdapter(items, topic.tag_id));
        }
    }

    private MultipleTopicQuickAdapter createAdapter(List<CommunityResponse.CommunityTopicData> items, int tagId) {
        return new MultipleTopicQuickAdapter(items, tagId);
    }

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.module_chamber;
    }
}
