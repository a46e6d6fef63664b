/*
 * Shows the user's reports as a paged pull-to-refresh list. Pages come from a ReportListSource
 * request dispatched through the app instance, and ComplainListHandler delivers each reply to
 * onLoadFinished. Paging uses lastId: a refresh resets it to "0" and clears the adapter when the
 * reply arrives, while load-more continues after the adapter's last id. Tapping a row opens
 * ComplainDetailActivity for a result, and a reply code of 301 or 302 with a position and score
 * marks that row as scored. onRatingClick sends a score request whose reply arrives in
 * onRateFinished, which writes the remembered row back on success.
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
import com.fenvotra.adapter.ComplainListAdapter;
import com.fenvotra.comm.threads.ReportListSource;
import com.fenvotra.comm.threads.ScoreReportSource;
import com.fenvotra.handler.ComplainListHandler;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.ReportListReq;
import com.fenvotra.model.http.ReportListRsp;
import com.fenvotra.model.http.ScoreReportReq;
import com.fenvotra.model.http.ScoreReportRsp;
import com.fenvotra.view.RefreshListView;

import java.util.List;

public class ComplainListActivity extends BaseActivity {

	public final static int CODE_COMPLAIN_LIST = 301;
	/**
	 * Used both as the requested page length and as the test for more pages: a full page of 10
	 * keeps load-more enabled, and a shorter page ends it.
	 */
	private static final int PAGE_SIZE = 10;
	private ComplainListHandler handler;
	private Context context;
	/**
	 * Paging cursor sent with each request; "0" asks for the first page.
	 */
	private String lastId;
	private RefreshListView listView;
	private String userId;
	private String region;
	/**
	 * Stays true until the next successful reply, so the adapter is cleared only once per refresh.
	 * It starts true so the first load also clears.
	 */
	private boolean refreshing;
	private String userType;
	private ComplainListAdapter adapter;
	/**
	 * Set by onRatingClick and read back in onRateFinished, so only the latest rating request's
	 * row is tracked.
	 */
	private int currentPosition;
	private ReportBean currentItem;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_complain_list);
		this.initParams();
		this.initView();
	}

	private void initParams() {
		this.context = this;
		final WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		final int width = wm.getDefaultDisplay().getWidth();
		this.handler = new ComplainListHandler(this);
		this.adapter = new ComplainListAdapter(this, width);
		// The first load starts from the first page and counts as a refresh.
		this.lastId = "0";
		this.refreshing = true;
		this.userId = this.getUserID();
		this.userType = FenvotraApp.Instance().getUserInfo().getUserType();
		this.region = this.getRegion();
	}

	private void initView() {
		this.listView = (RefreshListView) this.findViewById(R.id.lv_data);
		this.listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				ComplainListActivity.this.lastId = "0";
				ComplainListActivity.this.refreshing = true;
				ComplainListActivity.this.loading();
			}
		});

		this.listView.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				ComplainListActivity.this.loading();
			}
		});
		this.listView.setAdapter(this.adapter);

		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// The clicked position is one more than the adapter index, so row 1 maps to item
				// 0. The same shifted index is passed on as "position" and comes back in
				// onActivityResult.
				final ReportBean item = (ReportBean) ComplainListActivity.this.adapter.getItem(position - 1);
				final Intent intent = new Intent(ComplainListActivity.this.context, ComplainDetailActivity.class);
				intent.putExtra("position", position - 1);
				intent.putExtra("item", item);
				ComplainListActivity.this.startActivityForResult(intent, ComplainListActivity.CODE_COMPLAIN_LIST);
			}
		});
		// Initial load, using the first-page values set in initParams.
		this.loading();
	}

	private void loading() {
		// The loading dialog is closed again in onLoadFinished.
		ComplainListActivity.this.loadingDialog.showDialog();
		FenvotraApp
				.Instance()
				.dispatch(
						new ReportListSource(this.handler, this.getRequestID(), new ReportListReq(this.userId, this.userType, this.lastId, this.region, "", "", "2", "1",
								String.valueOf(PAGE_SIZE))));
	}

	public void onLoadFinished(final ReportListRsp rsp) {
		ComplainListActivity.this.loadingDialog.closeDialog();
		// "000" is the success code. Any other code only shows the server's message and leaves the
		// list and lastId unchanged, so the next load asks for the same page.
		if (rsp.getHead().getCode().equals("000")) {
			final List<ReportBean> data = rsp.getData().getList();
			if (ComplainListActivity.this.refreshing) {
				ComplainListActivity.this.listView.onRefreshComplete();
				ComplainListActivity.this.adapter.clear();
				ComplainListActivity.this.refreshing = false;
			}
			ComplainListActivity.this.adapter.addData(data);
			// For example, 10 items means more may follow, while 7 items means this was the last
			// page.
			ComplainListActivity.this.listView.onLoadComplete(data.size() == PAGE_SIZE ? true : false);
			// The cursor is read from the adapter after the new rows are added, so the next
			// load-more continues after the last row shown.
			ComplainListActivity.this.lastId = ComplainListActivity.this.adapter.getLastId();
			// Decides between the list and the empty view from the adapter's total count, not from
			// this page's size.
			if (ComplainListActivity.this.adapter.getCount() > 0) {
				ComplainListActivity.this.listView.dismissEmptyView();
			} else {
				ComplainListActivity.this.listView.showEmptyView();
			}
		} else {
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}

	public void onBackClick(final View view) {
		this.finish();
	}

	public void onRatingClick(final int position, final ReportBean item) {
		ComplainListActivity.this.currentPosition = position;
		ComplainListActivity.this.currentItem = item;
		// Sends the item's existing score with a fixed "Y" flag and empty values for the remaining
		// fields.
		FenvotraApp
				.Instance()
				.dispatch(
						new ScoreReportSource(this.handler, this.getRequestID(), new ScoreReportReq(item.getReportId(), item.getOrderId(), this.userId, "Y", "",
								item.getScore(), "", "", "", "", "", new String[] {})));
	}

	public void onRateFinished(final ScoreReportRsp rsp) {
		if (rsp == null) {
			Toast.makeText(this, "评价失败", Toast.LENGTH_SHORT).show();
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			// Writes back the item remembered in onRatingClick at its remembered position.
			ComplainListActivity.this.adapter.setItem(ComplainListActivity.this.currentPosition, ComplainListActivity.this.currentItem);
		} else {
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}

	public void onComplainClick(final View view) {
		final Intent intent = new Intent(this, ComplainActivity.class);
		this.startActivity(intent);
		// Finishing here means leaving the new-complaint screen does not return to this list.
		this.finish();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// 301: rated from the list, 302: rated from the detail page
		if (ComplainListActivity.CODE_COMPLAIN_LIST == resultCode || 302 == resultCode) {
			// -1 is the fallback when no position was returned, and then nothing is updated.
			final int position = data.getIntExtra("position", -1);
			if (position != -1) {
				final String score = data.getStringExtra("score");
				final ReportBean item = (ReportBean) this.adapter.getItem(position);
				item.setScore(score);
				// Updates the row in place with the new score and status "D" instead of reloading
				// the list.
				item.setStatus("D");
				this.adapter.setItem(position, item);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
