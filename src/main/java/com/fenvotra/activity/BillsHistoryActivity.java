/*
 * Shows the paged payment history for the house ID stored in preferences. Each page request
 * encrypts a house/page/size bean, wraps it with the user ID, and dispatches a BillsHistorySource
 * that carries myHandler. A message with code 0 returns the response, which is decrypted and
 * appended to the list the adapter displays. Pull-to-refresh resets the page and empties the list
 * before reloading; load-more fetches the next page, and tapping a row opens PaymentResultActivity
 * with that payment's details.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.BillsHistoryAdapter;
import com.fenvotra.comm.threads.BillsHistorySource;
import com.fenvotra.model.common.QueryPaymentBean;
import com.fenvotra.model.common.QueryPaymentListBean;
import com.fenvotra.model.http.QueryPaymentListReq;
import com.fenvotra.model.http.QueryPaymentListRsp;
import com.fenvotra.util.OrderEncrypt;
import com.fenvotra.util.PaymentStateUtil;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费历史
 */
public class BillsHistoryActivity extends BaseActivity {

	private RefreshListView listView;
	private String housePk;

	/**
	 * Incremented before each request, so the first request asks for page 1.
	 */
	private int currentPageIndex = 0;// 当前页数
	private int pageSize = 20;// 每页详数

	private BillsHistoryAdapter adapter;
	private List<QueryPaymentListBean.PayInfo> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bills_history);
		initView();
		initData();
	}

	// 初始化视图
	private void initView() {
		listView = (RefreshListView) findViewById(R.id.lv_data);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				Intent intent = new Intent(BillsHistoryActivity.this,
						PaymentResultActivity.class);
				intent.putExtra("style", 1);
				// The list position counts header rows, so the header count is subtracted to index
				// data; with one header, position 3 reads data[2].
				intent.putExtra(
						"totalPrice",
						data.get(i - listView.getHeaderViewsCount())
								.getPay_money());
				intent.putExtra(
						"state",
						data.get(i - listView.getHeaderViewsCount())
								.getPay_status());
				// 状态 4 表示支付成功
				if (data.get(i - listView.getHeaderViewsCount())
						.getPay_status() == 4) {
					intent.putExtra("payDesc", "支付成功");
				} else {
					intent.putExtra("payDesc", "支付失败");
				}
				// Passed as a one-element array holding this payment's goods text.
				String[] goods = new String[] { data.get(
						i - listView.getHeaderViewsCount()).getGood() };
				intent.putExtra("goods", goods);
				intent.putExtra("ctime",
						data.get(i - listView.getHeaderViewsCount())
								.getOrder_date());
				intent.putExtra("payStyle", PaymentStateUtil.getPayStyle(data
						.get(i - listView.getHeaderViewsCount()).getPay_type()));
				intent.putExtra("orderNumber",
						data.get(i - listView.getHeaderViewsCount())
								.getOrder_no());
				startActivity(intent);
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
				initDataByPageIndex();
			}
		});
	}

	// 初始化数据
	private void initData() {
		// Closed again in initHistoryData when the response arrives.
		loadingDialog.showDialog();
		housePk = spInfo.getHouseId();
		data = new ArrayList<QueryPaymentListBean.PayInfo>();
		adapter = new BillsHistoryAdapter(this, data);
		listView.setAdapter(adapter);
		initDataByPageIndex();
	}

	// 刷新
	private void refresh() {
		currentPageIndex = 0;
		// Cleared in place so the adapter keeps holding the same list object.
		data.removeAll(data);
		initDataByPageIndex();
	}

	public void initDataByPageIndex() {
		currentPageIndex++;
		// This local shadows the data field; the displayed list is not touched here.
		QueryPaymentBean data = new QueryPaymentBean(housePk,
				currentPageIndex, pageSize);
		String dataStr = OrderEncrypt.encryptData(data);
		QueryPaymentListReq req = new QueryPaymentListReq(getUserID(), dataStr);
		FenvotraApp.Instance().dispatch(
				new BillsHistorySource(myHandler, req));
	}

	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Other message codes are ignored.
			switch (msg.what) {
			case 0:
				initHistoryData((QueryPaymentListRsp) msg.obj);
				break;
			default:
				break;
			}
		};
	};

	// 初始化缴费历史
	private void initHistoryData(QueryPaymentListRsp result) {
		loadingDialog.closeDialog();
		// Both the loading dialog and the refresh indicator are ended before the result is
		// checked, so a null response also stops them.
		listView.onRefreshComplete();
		if (result != null && result.getData() != null) {

			QueryPaymentListBean bean = OrderEncrypt.dencryptData(
					result.getData(), QueryPaymentListBean.class);
			if (bean != null && bean.getPay_info() != null) {
				for (QueryPaymentListBean.PayInfo main : bean.getPay_info()) {
					data.add(main);
				}
				// Reports true whenever a page decrypts with a non-null list, even an empty one; a
				// null response or a failed decryption reports false.
				listView.onLoadComplete(true);
			} else {
				listView.onLoadComplete(false);
			}
		} else {
			listView.onLoadComplete(false);
		}
		adapter.notifyDataSetChanged();
	}

	// 返回
	public void onBackClick(View view) {
		finish();
	}
}
