/*
 * Shows the current user's guest codes as a list that pages from the server, with pull-to-refresh
 * and load-more. Each request goes through FenvotraApp's dispatcher and comes back to myHandler as
 * message 1, and onListRsp appends the page to the list. Paging is driven by a cursor, lastID,
 * which is set to the token id of the last item received. Tapping a row or the generate button
 * opens another screen and finishes this one.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.GuestCodeListAdapter;
import com.fenvotra.adapter.item.GuestCodeItem;
import com.fenvotra.comm.threads.GuestCodeListSource;
import com.fenvotra.model.http.GuestCodeListReq;
import com.fenvotra.model.http.GuestCodeListRsp;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

public class GuestCodeListActivity extends BaseActivity {

	private TextView noRecordTV;
	private RefreshListView2 listView;
	/**
	 * The adapter is built over this same list instance, so adding or clearing items and then
	 * calling notifyDataSetChanged is enough to update the view.
	 */
	private List<GuestCodeItem> data = new ArrayList<GuestCodeItem>();
	private GuestCodeListAdapter adapter;
	private int currentPageIndex = 0;
	/**
	 * Paging cursor: "0" asks for the first page, and after each non-empty response it holds the
	 * last item's token id.
	 */
	private String lastID = "0";
	private int pageSize = 10;
	public static boolean isNeedRefresh = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guest_code_list);
		spInfo = new SharePreferenceUtil(this);
		initView();
		initData();
	}

	private void initView() {
		noRecordTV = (TextView) this.findViewById(R.id.tv_no_record);
		listView = (RefreshListView2) this.findViewById(R.id.guest_code_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// the list's first row is the refresh header
				showDetail(position - 1);
			}

		});
		listView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}

		});
		listView.setOnMoreListener(new RefreshListView2.OnMoreListener() {

			@Override
			public void onMore() {
				initDataByPageIndex();
			}

		});
	}

	private void initData() {
		loadingDialog.showDialog();
		initDataByPageIndex();
	}

	/**
	 * Sends the user id, the cursor, two empty strings, the page index and the page size, all as
	 * strings; the response comes back to myHandler with what = 1.
	 */
	private void initDataByPageIndex() {
		GuestCodeListReq req = new GuestCodeListReq(this.getUserID(), lastID,
				"", "", currentPageIndex + "", pageSize + "");
		FenvotraApp.Instance().dispatch(
				new GuestCodeListSource(myHandler, 1, req));
	}

	/**
	 * Resets the cursor and empties the list before requesting, so the response fills the list
	 * from the start instead of appending to stale rows.
	 */
	private void refresh() {
		currentPageIndex = 0;
		lastID = "0";
		data.removeAll(data);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		initDataByPageIndex();
	}

	private Handler myHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				onListRsp((GuestCodeListRsp) msg.obj);
				break;
			}
			return false;
		}

	});

	/**
	 * Closes the loading dialog and the refresh indicator for every response, including null ones.
	 * With pageSize 10, a page of 7 items calls onLoadComplete(false), which means there are no
	 * more pages, and a page of 10 calls onLoadComplete(true). A null or empty response also
	 * reports no more pages.
	 */
	public void onListRsp(GuestCodeListRsp rsp) {
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		if (null != rsp && null != rsp.getData()
				&& null != rsp.getData().getList()
				&& rsp.getData().getList().size() > 0) {
			for (GuestCodeItem item : rsp.getData().getList()) {
				data.add(item);
			}
			int lastSize = rsp.getData().getList().size() - 1;
			lastID = rsp.getData().getList().get(lastSize).getTokenId();
			if (pageSize > rsp.getData().getList().size()) {
				listView.onLoadComplete(false);
			} else {
				listView.onLoadComplete(true);
			}
		} else {
			listView.onLoadComplete(false);
		}
		if (data.size() > 0) {
			noRecordTV.setVisibility(View.GONE);
		} else {
			noRecordTV.setVisibility(View.VISIBLE);
		}
		// Created on the first response only, so later pages and refreshes just notify the
		// adapter.
		if (adapter == null) {
			adapter = new GuestCodeListAdapter(this, data);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	public void onBackClick(View v) {
		this.finish();
	}
	
	/**
	 * Passes the chosen item as the serializable "data" extra and finishes this screen, so the
	 * detail screen's back button starts a fresh list.
	 */
	private void showDetail(int index) {
		if (data.size() == 0) {
			return;
		}
		GuestCodeItem dataItem = data.get(index);
		Intent intent = new Intent(this, GuestCodeShowActivity.class);
		intent.putExtra("data", dataItem);
		startActivity(intent);
		finish();
	}

	public void onGenerateClick(View v) {
		Intent intent = new Intent(this, GuestCodeGenerateActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
