/*
 * Binds the neighbour-help module. Its topic list becomes pages of a horizontal RecyclerViewPager
 * that flings one page at a time, and each adapter is built with the fixed tag 8, the same tag
 * HelpModule's title click opens.
 */
package com.aldemex.activity.module.community.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.MultipleTopicQuickAdapter;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.home.module.BaseBinder;

import java.util.List;

public class HelpBinder extends BaseBinder {

    @Override
    protected void bindExtra(BaseViewHolder helper, Object item) {
        bindDefaultStatus(helper, (CommunityResponse.CommunityIndexSeekData)item);
    }

    @Override
    public void bindItem(BaseViewHolder helper, Object item2) {
        bindTopicList(helper, (CommunityResponse.CommunityIndexSeekData) item2);
    }

    public void bindTopicList(BaseViewHolder helper, CommunityResponse.CommunityIndexSeekData item) {
        List<CommunityResponse.CommunityTopicData> items = item.list;
        RecyclerViewPager viewPager = helper.getView(R.id.view_pager);
        MultipleTopicQuickAdapter adapter = (MultipleTopicQuickAdapter) viewPager.getAdapter();
        // The layout manager, fling mode and divider are set only on the first bind of a pager.
        // Later binds install a fresh adapter, which keeps a single divider however often the view
        // is rebound.
        if (adapter == null) {
            adapter = createAdapter(items);
            viewPager.setLayoutManager(new LinearLayoutManager(viewPager.getContext(), LinearLayoutManager.HORIZONTAL, false));
            viewPager.setAdapter(adapter);
            viewPager.setSinglePageFling(true);
            viewPager.addItemDecoration(ItemDecorationUtil.createDivider(viewPager.getContext(), R.color.V4_F6, 10));
        } else {
            viewPager.setAdapter(createAdapter(items));
        }
    }

    private MultipleTopicQuickAdapter createAdapter(List<CommunityResponse.CommunityTopicData> items) {
        // Tag 8 matches the tag HelpModule passes when its title is tapped.
        return new MultipleTopicQuickAdapter(items, 8);
    }

    protected void bindDefaultStatus(BaseViewHolder helper, CommunityResponse.CommunityIndexSeekData item) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_chamber;
    }

    @Override
    protected int getItemHeight() {
        return super.getItemHeight();
    }
}
