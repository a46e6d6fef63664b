/*
 * Lists the user's orders, with pull-to-refresh. Each onResume, pull-refresh or closeAdapterDialog
 * call resets lastId to 0 and calls loading. loading builds a QueryOrderListReq, sends a
 * QueryOrderListSource with the MyOrderHandler through the app instance, and shows a loading
 * dialog. The public showOrderList and toastWrongMsg methods take the reply or message, and each
 * closes that dialog. initData must run before initViews, because the adapter given to the list is
 * created there.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.MyOrderAdapter;
import com.fenvotra.comm.threads.QueryOrderListSource;
import com.fenvotra.handler.MyOrderHandler;
import com.fenvotra.model.common.OrderBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryOrderListReq;
import com.fenvotra.model.http.QueryOrderListRsp;
import com.fenvotra.view.RefreshListView;

import java.util.List;

public class MyOrderActivity extends BaseActivity {
	/**
	 * Request code passed to QueryOrderListSource with every list query from this screen.
	 */
	public static final int ORDER_LIST_REQUEST = 108;
	/*
	 * 下拉刷新&加载更多组件
	 */
	private RefreshListView list;
	
	/*
	 * 适配器
	 */
	private MyOrderAdapter adapter;
	
	/*
	 * 消息处理
	 */
	private MyOrderHandler handler;
	
	/*
	 * 最后一条数据
	 */
	private int lastId = 0;
	
	/*
	 * 一页100行数据
	 */
	private final String pageSize = "100";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order);
		// initData comes first so the adapter and handler exist when initViews attaches the
		// adapter. In the reverse order, setAdapter would receive null.
		initData();
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first load and every return to the
		// screen both query from lastId 0.
		lastId = 0;
		loading();
	}
	
	/**
	 * 加载界面元素
	 */
	private void initViews() {
		list = (RefreshListView) findViewById(R.id.lv_data);
		//设置内容为空时的显示的内容
		list.setEmptyContent("暂时没有查到",-1);
		//设置上拉对象
		list.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
			}
		});
		
		//设置下拉刷新对象
		list.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				lastId = 0;
				loading();
			}
		});
		
		list.setAdapter(adapter);
	}
	
	private void loading() {
		// Sends the current lastId and the page size string, so one reply covers up to 100 orders.
		QueryOrderListReq req = new QueryOrderListReq(getUserID(), lastId, pageSize, "1");
		QueryOrderListSource mSource = new QueryOrderListSource(req, handler, ORDER_LIST_REQUEST);
		FenvotraApp.Instance().dispatch(mSource);
		// The dialog stays open until showOrderList or a toastWrongMsg overload closes it.
		loadingDialog.showDialog();
	}

	private void initData() {
		handler = new MyOrderHandler(this);
		adapter = new MyOrderAdapter(this, handler);
	}
	
	/**
	 * 返回
	 * @param view
	 */
	public void onBackClick(View view) {
		this.finish();
	}
	
	/**
	 * 弹出提示消息
	 * @param msg
	 */
	public void toastWrongMsg(String msg) {
		loadingDialog.closeDialog();
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 弹出提示消息
	 * @param rsp
	 * @param msg
	 */
	public void toastWrongMsg(BaseRspModel rsp, String msg) {
		loadingDialog.closeDialog();
		// Unlike the single-argument overload, this one also ends the pull-refresh indicator, then
		// appends the describe text from the reply head to msg.
		list.onRefreshComplete();
		Toast.makeText(this, msg + rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}
	
	public void showOrderList(QueryOrderListRsp rsp) {
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		list.onLoadComplete(false);
		List<OrderBean> orderList = rsp.getData();
		// The empty view is chosen from the adapter's count after setData. For example, zero
		// orders shows the "暂时没有查到" text set in initViews.
		adapter.setData(orderList);
		if(adapter.getCount() > 0) {
			list.dismissEmptyView();
		}else {
			list.showEmptyView();
		}
	}

	public void closeAdapterDialog() {
		// After the adapter's dialog closes, the list reloads from the first page.
		adapter.closeDialog();
		lastId = 0;
		loading();
	}
	
}
