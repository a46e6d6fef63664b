/*
 * Renders the recommended-post module as a horizontal, page-snapping RecyclerViewPager of topics,
 * using data loaded by CommunityTopicModule. Each bind builds a new MultipleTopicQuickAdapter from
 * the current list. When the host context is MainActivity, the adapter also receives
 * MainActivity's avatar popup.
 */
package com.aldemex.activity.module.community.module;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;
import com.aldemex.activity.module.home.MainActivity;
import com.aldemex.activity.common.adapter.MultipleTopicQuickAdapter;
import com.aldemex.activity.model.response.CommunityResponse;
import com.aldemex.activity.module.home.module.BaseBinder;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;

import java.util.List;

public class CommunityTopicBinder extends BaseBinder<CommunityTopicModule, CommunityResponse.CommunityIndexTopicData> {

	@Override
	public void bindItem(BaseViewHolder helper, CommunityResponse.CommunityIndexTopicData data) {
		List<CommunityResponse.CommunityTopicData> list = data.list;
		RecyclerViewPager view = helper.getView(R.id.view_pager);

		MultipleTopicQuickAdapter adapter = (MultipleTopicQuickAdapter) view.getAdapter();
		// No adapter means this is the first bind. Only then are the layout manager, single-page
		// fling and divider set up, because calling addItemDecoration again on a rebind would
		// stack extra spacing.
		if (adapter == null) {
			adapter = createAdapter(list);
			Context context = view.getContext();
			if(context instanceof MainActivity){
				adapter.setAvatarPopup(((MainActivity)context).getAvatarPopup());
			}
			view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
			view.setAdapter(adapter);
			view.setSinglePageFling(true);
			view.addItemDecoration(ItemDecorationUtil.createHorizontalDecoration(view.getContext(), R.color.V4_F6, 10));
		} else {
			// On a rebind the existing adapter is replaced, not updated, so the pager shows
			// exactly the new list.
			adapter = createAdapter(list);
			Context context = view.getContext();
			if(context instanceof MainActivity){
				adapter.setAvatarPopup(((MainActivity)context).getAvatarPopup());
			}
			view.setAdapter(adapter);
		}
	}

	@Override
	protected int getPreferredHeight() {
		return 300;
	}

	@Override
	protected int getItemHeight() {
		// Adds nothing to the base class; it only returns the inherited item height.
		return super.getItemHeight();
	}

	private MultipleTopicQuickAdapter createAdapter(List<CommunityResponse.CommunityTopicData> list){
		return new MultipleTopicQuickAdapter(list, 6);
	}
	@Override
	public int getLayoutId() {
		return R.layout.module_chamber;
	}
}
