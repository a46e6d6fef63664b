/*
 * Shows a paged feedback conversation. Page 1 is reloaded on every resume, and each
 * pull-to-refresh asks for the next page. Queries and new messages are dispatched through
 * FenvotraApp with a QueryFeedBackHandler. handleData and handlerReplyData take the query and send
 * responses, and each closes the loading dialog opened when its request was dispatched. pageNo,
 * lastId and the refreshing flag are shared between these request and response methods.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.FeedBackAdapter;
import com.fenvotra.comm.threads.FeedBackSource;
import com.fenvotra.comm.threads.QueryFeedBackSource;
import com.fenvotra.handler.QueryFeedBackHandler;
import com.fenvotra.model.common.FeedBackBean;
import com.fenvotra.model.http.FeedBackReq;
import com.fenvotra.model.http.FeedBackRsp;
import com.fenvotra.model.http.QueryFeedBackRsp;
import com.fenvotra.model.http.QueryFeedbackReq;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈对话Activity
 */
public class FeebBackConversationActivity extends BaseActivity implements RefreshListView.OnRefreshListener{
	
	private FeedBackAdapter adapter;					// 反馈对话适配器
	
	private RefreshListView list;						// 反馈list
	
	private EditText feedBackET;						// 问题输入EditText
	
	private QueryFeedBackHandler handler;				// 自定义Handler
	
	private FeedBackBean guideBean;						// 引导语
	
	private int pageNo = 1;								// 当前页码
	
	private final int PAGE_SIZE = 30;					// 每一页查询的结果数
	
	private String lastId = "0";						// 最后一条反馈对话的Id值
	
	private final int QUERY_ID = 1111, REPLY_ID = 2222;	// 请求ID
	
	/**
	 * Set in onRefresh and cleared in handleData; decides whether a response closes the pull
	 * header or scrolls to the last row.
	 */
	private boolean refreshing = false;					// 正在刷新中标识
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_conversation);
		init();
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		// Because this runs on every resume, coming back to the screen clears the list and reloads
		// from page 1.
		refreshData();
	};
	
	/**
	 * 退出按钮响应
	 */
	public void onBackClick(View view) {
		finish();
	}
	
	/**
	 * 初始化界面控件
	 */
	private void init() {
		guideBean = new FeedBackBean("","",getResources().getString(R.string.default_guide), "", "","","");
		adapter = new FeedBackAdapter(this);
		handler = new QueryFeedBackHandler(this);
		feedBackET = (EditText)findViewById(R.id.et_content);
		list =(RefreshListView)findViewById(R.id.lv_list);
		
		list.setOnRefreshListener(this);// 启动下拉刷新功能 
		list.onLoadComplete(false);     // 启动时完成加载
	}

	
	@Override
	public void onRefresh() { 
		LogUtil.d("下拉刷新开始了！！！！");
		refreshing = true;
		getMoreData();
	}
	
	/**
	 * 获取更多反馈对话
	 */
	private void getMoreData() {
		// Increments before querying, so the first pull after a reload asks for page 2.
		pageNo ++;
		queryFeedBackList();
	};
	
	
	
	/**
	 * 刷新数据
	 */
	private void refreshData() {
		pageNo = 1;
		lastId = "0";
		// The adapter is cleared before the query so page 1 replaces the list instead of being
		// appended to it.
		adapter.resetData();
		queryFeedBackList();
	}
	
	/**
	 * 查询反馈列表
	 */
	private void queryFeedBackList() {
		QueryFeedbackReq req = new QueryFeedbackReq(lastId,getUserID(),pageNo,PAGE_SIZE);
		QueryFeedBackSource source = new QueryFeedBackSource(req, handler,QUERY_ID);
		FenvotraApp.Instance().dispatch(source);
		loadingDialog.showDialog();
	}
	
	/**
	 * 用于处理查询反馈请求的回调数据
	 * @param rsp - 包含查询反馈响应数据
	 */
	public void handleData(QueryFeedBackRsp rsp) {
		loadingDialog.closeDialog();
		// The adapter is set again on every response.
		list.setAdapter(adapter);
		if (rsp != null && rsp.getData().getList() != null) {
			List<FeedBackBean> data = rsp.getData().getList();
			// A page shorter than PAGE_SIZE means there are no more pages, so pulling is turned
			// off. Example: 12 rows against 30.
			if (PAGE_SIZE > data.size()) list.setIsRefreshable(false);
			adapter.addData(data);
			if (PAGE_SIZE > data.size()) data.add(0, guideBean);
		} else {
			List<FeedBackBean> feedBackList = new ArrayList<FeedBackBean>();
			// On a failed or empty response the guide row is added only when the list is empty, so
			// a failed later page does not add a second guide.
			if (adapter.getCount() <= 0) {
				feedBackList.add(guideBean);
				adapter.addData(feedBackList);
			}
		}
		if (refreshing) {
			LogUtil.d("下拉刷新结束了！！！！");
			list.onRefreshComplete();// 完成加载并更新整个ListView的状态
			// After any pull completes, pulling is turned off whatever the page size was.
			list.setIsRefreshable(false);
			refreshing = false;
		} else {
			list.setSelection(adapter.getCount()-1);
		}
	}

	/**
	 * 发送按钮响应
	 * @param view
	 */
	public void onSendClick(View view) {
		String feedBackInput = feedBackET.getText().toString();
		if (StringUtil.isBlank(feedBackInput)) {
			Toast.makeText(this, R.string.toast_empty_feedback_input, Toast.LENGTH_SHORT).show();
			feedBackET.requestFocus();
		} else {
			loadingDialog.showDialog();
			FeedBackReq mReq = new FeedBackReq(getUserID(), feedBackInput);
			FeedBackSource mSource = new FeedBackSource(mReq, handler, REPLY_ID);
			FenvotraApp.Instance().dispatch(mSource);
		}
	}
	
	/**
	 * 用于处理对话反馈的回调数据
	 * @param mRsp - 包含反馈响应数据
	 */
	public void handlerReplyData(FeedBackRsp mRsp) {
		loadingDialog.closeDialog();
		if (mRsp == null) {
			Toast.makeText(this,R.string.feedback_failed,Toast.LENGTH_SHORT).show();
		} else if (mRsp.getHead().getCode().equals("000")) {
			feedBackET.setText("");
			feedBackET.clearFocus();
			refreshData();
		} else {
			Toast.makeText(this,R.string.feedback_failed,Toast.LENGTH_SHORT).show();
		}
	}
}
