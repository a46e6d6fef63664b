/*
 * Lists the house's accounts in a pull-to-refresh list with the signed-in user moved to the top,
 * and lets the user open another account's details or start removing it. Every onResume empties
 * data and dispatches a house user list query with myHandler and request id 1, and handleMessage
 * sends what 1 to onListRsp. data is cleared and refilled in place, and the adapter created on the
 * first response is afterwards only notified. A long press on another user's row asks for
 * confirmation: an owner gets a cannot-be-removed notice, and anyone else opens
 * AccountRemoveActivity.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.fenvotra.adapter.AccountManageListAdapter;
import com.fenvotra.comm.threads.HouseUserListQuerySource;
import com.fenvotra.model.http.HouseUserListReq;
import com.fenvotra.model.http.HouseUserListRsp;
import com.fenvotra.view.InfoDialog;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AccountManageListActivity extends BaseActivity {
	
	private RefreshListView listView;
	/**
	 * Filled by onListRsp and emptied by refresh; list positions minus header views index into it.
	 */
	private List<HouseUserListRsp.HouseUserListItem> data = new ArrayList<HouseUserListRsp.HouseUserListItem>();
	private AccountManageListAdapter mAccountListAdapter;

	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				onListRsp((HouseUserListRsp) msg.obj);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_manage_list);
		initView();
	}
	
	private void initView() {
		listView = (RefreshListView) findViewById(R.id.lv_account);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions count header views, so with one header a tap at position 3 reads data
				// index 2.
				showDetail(position - listView.getHeaderViewsCount());
			}
		});
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The signed-in user's own row cannot be removed. Returning true consumes the
				// press so no click follows it.
				if ( !data.get(position - listView.getHeaderViewsCount()).getUserId().equals(getUserID())) {
					showDeleteDialog(position - listView.getHeaderViewsCount());
				}
				return true;
			}
		});
		
		listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				refresh();
			}
		});

		listView.setOnMoreListener(new RefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				
			}
		});
	}
	
	/**
	 * simpleDialog is shared, so both listeners are replaced on each call and refer to this
	 * position.
	 */
	protected void showDeleteDialog(final int position) {
		simpleDialog.setMessage(getResources().getString(R.string.remove_this_account));
		simpleDialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
				// getRelation must not be null here.
				if ( data.get(position).getRelation().equals("owner")) {
					final InfoDialog infoDialog = new InfoDialog(AccountManageListActivity.this);
					infoDialog.setMessage(AccountManageListActivity.this.getResources()
							.getString(R.string.can_not_be_removed));
					infoDialog.setCanceledOnTouchOutside(false);
					infoDialog.setOnPositiveListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							infoDialog.dismiss();
						}
					});
					infoDialog.show();
				} else {
					Intent intent = new Intent(AccountManageListActivity.this,
							AccountRemoveActivity.class);
					intent.putExtra("userId", data.get(position).getUserId());
					AccountManageListActivity.this.startActivity(intent);
				}
			}
		});
		simpleDialog.setOnNegativeListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				simpleDialog.dismiss();
			}
		});
		simpleDialog.show();
	}

	private void showDetail(int position) {
		Intent intent = new Intent(this, AccountInfoActivity.class);
		HouseUserListRsp.HouseUserListItem item = data.get(position);
		// Tapping the signed-in user's own row does nothing.
		if ( !item.getUserId().equals(getUserID())) {
			intent.putExtra("name", item.getUserName());
			intent.putExtra("nickName", item.getNickName());
			intent.putExtra("phone", item.getMobile());
			intent.putExtra("relation", item.getRelation());
			intent.putExtra("relationName", item.getRelationName());
			// Unlike the pager screen, the image path is passed as returned, without a server
			// prefix.
			intent.putExtra("imgUrl", item.getImageUrl());
			intent.putExtra("userId", item.getUserId());
			
			startActivity(intent);
		}
	}
	
	private void initDataByPageIndex() {
		HouseUserListReq mReq = new HouseUserListReq(spInfo.getHouseId(), "1");

		HouseUserListQuerySource mQuerySource = new HouseUserListQuerySource(
				myHandler, 1, mReq);
		FenvotraApp.Instance().dispatch(mQuerySource);
		
		loadingDialog.showDialog();
	}
	
	private void refresh() {
		// Empties data before the query so the reply is not appended to the old rows.
		data.removeAll(data);
		initDataByPageIndex();
	}

	/**
	 * Closes the loading dialog and the refresh header whether or not the result has rows.
	 */
	private void onListRsp(HouseUserListRsp result) {
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		if (result == null || result.getData() == null
				|| result.getData() == null || result.getData().size() <= 0) {
			listView.onLoadComplete(false);
			listView.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.nodata_area))
					.setVisibility(View.VISIBLE);
		} else {
			// the current user is moved to the top of the list
			HouseUserListRsp.HouseUserListItem tmpItem = null;
			// Moves the signed-in user to the front: [A, me, B] becomes [me, A, B].
			for ( HouseUserListRsp.HouseUserListItem item : result.getData() ) {
				if( !item.getUserId().equals(getUserID())) {
					data.add(item);
				} else {
					tmpItem = item;
				}
			}
			if ( tmpItem != null ) {
				data.add(0, tmpItem);
			}
			listView.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.nodata_area))
					.setVisibility(View.GONE);
			
			listView.onLoadComplete(false);
		}

		// The adapter is created on the first response, even an empty one, and later responses
		// only notify it.
		if (mAccountListAdapter == null) {
			mAccountListAdapter = new AccountManageListAdapter(this, data, getUserID());
			listView.setAdapter(mAccountListAdapter);
		} else {
			mAccountListAdapter.notifyDataSetChanged();
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The list also reloads on returning from AccountRemoveActivity or AccountInfoActivity.
		refresh();
	}
}
