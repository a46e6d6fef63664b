/*
 * Shows member search results in a list whose one header row holds the result count, and falls
 * back to showEmpty when there is nothing to show. Results come either from the serialized "data"
 * argument, read once in initViews, or later from the host activity through showResults. The host
 * is cast to ServiceMemberTagFragment.SearchHost on attach and supplies the search box whose
 * keyboard is hidden when the list scrolls. A StaffMemberEvent updates the up or down flag and
 * count of the matching member in place.
 */
package com.aldemex.activity.module.property;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.ServiceMemberAdapter;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.model.event.StaffMemberEvent;
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil;
import com.aldemex.libvanke.util.DisplayUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.aldemex.libvanke.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.List;

public class ServiceMemberResultFragment extends BaseFragment {
	@BindView(R.id.recycler_view) RecyclerView mRecyclerView;

	/**
	 * Both are created in setupViews. emptyView is the header row and holds the count text, not an
	 * empty-state message.
	 */
	ServiceMemberAdapter adapter;
	TextView emptyView;
	/**
	 * Set only when the host context implements SearchHost; otherwise it stays null.
	 */
	ServiceMemberTagFragment.SearchHost callback;

	/**
	 * The list is stored under the "data" key that initViews reads back. Because it is cast to
	 * Serializable, the list passed in must be a serializable implementation.
	 */
	public static ServiceMemberResultFragment newInstance(List<GetServiceTeamResponse.Result> results){
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", (Serializable)results);
		ServiceMemberResultFragment fragment = new ServiceMemberResultFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof ServiceMemberTagFragment.SearchHost) {
			callback = (ServiceMemberTagFragment.SearchHost)context;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_linear_recycler_view;
	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected void initViews() {
		// Binding and setupViews must run before the animator cast and showResults, since those
		// use mRecyclerView, adapter and emptyView.
		ButterKnife.bind(this, getView());
		setupViews();
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

		Bundle arg = getArguments();
		List<GetServiceTeamResponse.Result> results = arg == null ? null : (List<GetServiceTeamResponse.Result>)arg.getSerializable("data");
		showResults(results);

		// The edit is fetched once here and captured by the scroll listener, so later scrolls act
		// on this same view.
		final EditText searchEdit = callback.getSearchEdit();
		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// hide the soft keyboard once the list starts scrolling
				if (newState != 0) {
					// Reached for any scroll state other than idle (0). The visibility check skips
					// hiding a keyboard that is already hidden.
					if (searchEdit != null && KeyboardUtils.isSoftInputVisible(getActivity())) {
						KeyboardUtils.hideSoftInput(getActivity());
						searchEdit.clearFocus();
					}
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	@Override
	protected View getLoadingTargetView() {
		return mRecyclerView;
	}

	@Override
	protected boolean isBindEventBus() {
		return true;
	}

	private void setupViews() {
		adapter = new ServiceMemberAdapter();
		emptyView = new TextView(getContext());
		int pad = DisplayUtil.dp2px(getContext(), 15.0F);
		emptyView.setPadding(pad, pad, pad, pad);
		emptyView.setTextColor(ContextCompat.getColor(getContext(), R.color.V4_F3));
		emptyView.setTextSize(14);
		adapter.addHeaderView(emptyView);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mRecyclerView.addItemDecoration(ItemDecorationUtil.createDivider(getContext(), 75));
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * A null or empty list goes to the empty state and returns before restore, so the header text
	 * and adapter data are left as they were. Otherwise, for three members say, the header shows a
	 * count of 3 and the adapter's data is replaced.
	 */
	public void showResults(List<GetServiceTeamResponse.Result> results){
		if (results == null || results.isEmpty()) {
			showEmpty("暂无搜索结果", R.mipmap.icon_empty_currency, "", null);
			return;
		}

		restore();
		emptyView.setText("搜索结果 | 共" + results.size() + "人");
		adapter.setNewData(results);
	}

	@Subscribe
	public void onEvent(StaffMemberEvent event){
		// Example: an event of type 0 with count 5 for a listed staff id sets has_up and an
		// up_count of 5. Any other type sets has_down and down_count instead.
		int pos = indexOfStaff(event.getStaffId());
		if (pos > -1) {
			GetServiceTeamResponse.Result staff = (GetServiceTeamResponse.Result)adapter.getItem(pos);
			if (staff != null) {
				if (event.getType() == 0) {
					staff.setHas_up(true);
					staff.setUp_count(event.getCount());
				} else {
					staff.setHas_down(true);
					staff.setDown_count(event.getCount());
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Scans the adapter data in order and returns the first index whose non-null entry has this
	 * id, or -1.
	 */
	private int indexOfStaff(int staffId) {
		List<GetServiceTeamResponse.Result> results = adapter.getData();
		for (int i = 0, N = results.size(); i < N; i++) {
			if (results.get(i) != null && results.get(i).getId() == staffId) {
				return i;
			}
		}
		return -1;
	}
}
