/*
 * Shows a service's comments in a list with pull-to-refresh and load-more, and opens a rating
 * screen for the same serviceId. getData sends serviceId, the lastId cursor, PAGE_SIZE and pageNo.
 * showCommentList appends the reply and advances lastId, while the two toastWrongMsg methods
 * report failures. Refresh and onResume both reset the cursor, the page and the adapter before
 * fetching again.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.BusinessCommentListAdapter;
import com.fenvotra.comm.threads.QueryBusinessCommentSource;
import com.fenvotra.handler.QueryBusinessCommentHandler;
import com.fenvotra.model.common.BusinessCommentBean;
import com.fenvotra.model.http.QueryBusinessCommentReq;
import com.fenvotra.model.http.QueryBusinessCommentRsp;
import com.fenvotra.view.RefreshListView;

import java.util.List;

public class BusinessCommentListActivity_E extends BaseActivity {

	private String serviceId = "";
	/**
	 * Cursor for the next request: "0" before any page, then the id of the last comment shown.
	 */
	private String lastId = "0";
	// 请求单挑数
	private final int PAGE_SIZE = 10;
	private int pageNo = 1;

	private RefreshListView list;
	private BusinessCommentListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_comment_list_e);

		init();
	}

	private void init() {
		serviceId = getIntent().getExtras().getString("serviceId");
		adapter = new BusinessCommentListAdapter(this);
		list = (RefreshListView) findViewById(R.id.lv_list);
		list.setAdapter(adapter);
		list.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				getData();
			}
		});
		list.setOnRefreshListener(new RefreshListView.OnRefreshListener(){

			@Override
			public void onRefresh() {
				// Pull-to-refresh starts over from the first page and discards the rows already
				// shown.
				lastId = "0";
				pageNo = 1;
				adapter.resetData();
				getData();
			}});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume resets the cursor and page and clears the adapter before fetching the
		// first page again, such as after rating.
		lastId = "0";
		pageNo = 1;
		adapter.resetData();
		getData();
	}

	private void getData() {
		QueryBusinessCommentReq req = new QueryBusinessCommentReq(serviceId,
				lastId, PAGE_SIZE, pageNo);
		QueryBusinessCommentSource source = new QueryBusinessCommentSource(req,
				new QueryBusinessCommentHandler(this), getRequestID());
		FenvotraApp.Instance().dispatch(source);
		// The dialog is closed by showCommentList or by either toastWrongMsg.
		loadingDialog.showDialog();
	}

	public void showCommentList(QueryBusinessCommentRsp rsp) {
		loadingDialog.closeDialog();
		list.onRefreshComplete();

		List<BusinessCommentBean> beanList = rsp.getData().getList();
		if (beanList != null && beanList.size() > 0) {
			adapter.addData(beanList);

			// refresh current lastId
			int lastSize = beanList.size() - 1;

			lastId = beanList.get(lastSize).getCommentId();

			// Fewer than ten items ends load-more and exactly ten leaves it on: 10 items give
			// true, 6 give false.
			if (PAGE_SIZE > beanList.size()) {
				list.onLoadComplete(false);
			} else {
				list.onLoadComplete(true);
			}
		} else {
			// A null or empty list also ends load-more and leaves lastId unchanged.
			list.onLoadComplete(false);
		}
	}

	public void toastWrongMsg(QueryBusinessCommentRsp rsp) {
		loadingDialog.closeDialog();
		Toast.makeText(this, "查询商家评论失败：" + rsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}

	public void toastWrongMsg() {
		loadingDialog.closeDialog();
		Toast.makeText(this, "查询商家评论失败!", Toast.LENGTH_SHORT).show();
	}

	public void onBackClick(View view) {
		finish();
	}
	
	public void onRateClick(View view) {
		Intent intent = new Intent(this, BusinessRatingActivity_E.class);
		intent.putExtra("serviceId", serviceId);
		startActivity(intent);
	}
}
