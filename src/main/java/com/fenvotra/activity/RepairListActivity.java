/*
 * Shows the current user's repair reports as a paged list, fetched through ReportListSource ten
 * rows at a time and keyed by the id of the last loaded row. Pull-to-refresh resets the cursor to
 * "0" and sets the refreshing flag, so the next successful response replaces the rows instead of
 * appending to them. Load-more requests the page after lastId. onLoadFinished consumes each
 * response: it appends rows, advances lastId from the adapter and toggles the empty view.
 * onActivityResult patches one row's score and status when a rating screen finishes with result
 * code 200 or 201.
 */
package com.fenvotra.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.RepairListAdapter;
import com.fenvotra.comm.threads.ReportListSource;
import com.fenvotra.handler.RepairListHandler;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.ReportListReq;
import com.fenvotra.model.http.ReportListRsp;
import com.fenvotra.view.RefreshListView;

import java.util.List;

/**
 * 报修列表界面
 * 
 */
public class RepairListActivity extends BaseActivity {
	/**
	 * RepairRatingActivity also returns this result code when its source is "list".
	 * onActivityResult matches on resultCode, not requestCode.
	 */
	public static final int CODE_REPAIR_LIST = 200;

	/**
	 * A page with exactly this many rows is taken to mean more may follow, which keeps load-more
	 * enabled.
	 */
	private final static int PAGE_SIZE = 10;

	private RefreshListView listView;

	private RepairListAdapter adapter;

	private Context context;

	/**
	 * Paging cursor sent as the request's lastId. It is reset to "0" on refresh and taken from
	 * adapter.getLastId() after each successful page.
	 */
	private String lastId;
	/**
	 * True while the next response should replace the list. It is cleared only on success, so
	 * after a failed refresh the next good response still clears the old rows.
	 */
	private boolean refreshing;
	private RepairListHandler handler;
	private String userId;
	private String userType;
	private String region;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repair_list);
		initParams();
		initView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 200: 从列表评价返回, 201: 从详情评价返回
		if (CODE_REPAIR_LIST == resultCode || 201 == resultCode) {
			// A missing "position" extra yields -1, in which case no row is touched.
			int position = data.getIntExtra("position", -1);
			if (position != -1) {
				String score = data.getStringExtra("score");
				ReportBean item = (ReportBean) adapter.getItem(position);
				item.setScore(score);
				// Writes the returned score and status "D" into the row, then stores it back so
				// the adapter shows the change.
				item.setStatus("D");
				adapter.setItem(position, item);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initParams() {
		context = this;

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();

		handler = new RepairListHandler(this);

		adapter = new RepairListAdapter(this, width);

		lastId = "0";
		// The first load is treated like a refresh, so its result also ends the refresh state and
		// clears the adapter.
		refreshing = true;

		userId = getUserID();
		userType = FenvotraApp.Instance().getUserInfo().getUserType();
		region = getRegion();
	}

	private void initView() {
		// 内部列表
		listView = (RefreshListView) findViewById(R.id.lv_data);
		listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				lastId = "0";
				refreshing = true;
				loading();
			}
		});
		listView.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				loading();
			}
		});
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Click positions are reduced by one before indexing the adapter. The same
				// adjusted index is sent on as "position", the adapter index that onActivityResult
				// reads back.
				ReportBean item = (ReportBean) adapter.getItem(position - 1);
				Intent intent = new Intent(context, RepairDetailActivity.class);
				intent.putExtra("position", position - 1);
				intent.putExtra("item", item);
				startActivity(intent);
			}
		});
		loading();
	}

	private void loading() {
		// The dialog opened here is closed in onLoadFinished on both the success and failure
		// paths.
		loadingDialog.showDialog();
		FenvotraApp.Instance().dispatch(
		        new ReportListSource(handler, this.getRequestID(), new ReportListReq(userId, userType, lastId, region,
		                "", "", "1", "1", String.valueOf(PAGE_SIZE))));
	}

	public void onLoadFinished(ReportListRsp rsp) {
		loadingDialog.closeDialog();
		// Code "000" means success. Any other code shows the head's describe text, ends a pending
		// refresh and calls onLoadComplete(true) without touching the rows.
		if (!rsp.getHead().getCode().equals("000")) {
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			if (refreshing) {
				listView.onRefreshComplete();
			}
			listView.onLoadComplete(true);
		} else {
			List<ReportBean> data = rsp.getData().getList();
			if (refreshing) {
				listView.onRefreshComplete();
				adapter.clear();
				refreshing = false;
			}
			adapter.addData(data);
			// Passes true only when a full page arrived; for example, 10 rows give true and 7 rows
			// give false.
			listView.onLoadComplete(data.size() == PAGE_SIZE);
			// The cursor is read from the adapter after the append, so the next onMore continues
			// after the last row shown.
			lastId = adapter.getLastId();
			if (adapter.getCount() > 0) {
				listView.dismissEmptyView();
			} else {
				listView.showEmptyView();
			}
		}
	}

	public void onBackClick(View v) {
		finish();
	}

	public void onRepairClick(View v) {
		Intent intent = new Intent(this, RepairActivity.class);
		startActivity(intent);
		finish();
	}
}
