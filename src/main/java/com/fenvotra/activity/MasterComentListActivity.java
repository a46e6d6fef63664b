/*
 * Shows a paged list of comments for the item id passed in the intent. getData dispatches a query
 * for the current page, and the handler calls back showCommentList or one of the toastWrongMsg
 * methods. lastId and pageNo hold the paging state. Resume and pull-to-refresh both reset that
 * state, clear the adapter and reload. Load-more fetches again from the id of the last comment
 * shown.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.BusinessCommentListAdapter;
import com.fenvotra.comm.threads.QueryMasterCommentListSource;
import com.fenvotra.handler.QueryMasterCommentListHandler;
import com.fenvotra.model.common.BusinessCommentBean;
import com.fenvotra.model.http.QueryMasterCommentListReq;
import com.fenvotra.model.http.QueryMasterCommentListRsp;
import com.fenvotra.view.RefreshListView;

import java.util.List;

public class MasterComentListActivity extends BaseActivity {

	private RefreshListView list;
	private BusinessCommentListAdapter adapter;
	
	private String itemId = "";
	
	/**
	 * "0" starts from the beginning; after each page it becomes the last loaded comment's id.
	 */
	private String lastId = "0";
	private final int PAGE_SIZE = 10;
	private int pageNo = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_comment_list_e);
		
		init();
	}

	public void onBackClick(View view) {
		finish();
	}
	
	private void init() {
		// The item id keys every query and is forwarded to the rating screen.
		itemId = getIntent().getExtras().getString("itemId");
		
		adapter = new BusinessCommentListAdapter(this);
		list = (RefreshListView) findViewById(R.id.lv_list);
		list.setAdapter(adapter);
		
		list.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				getData();
			}
		});
		
		list.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				lastId = "0";
				pageNo = 1;
				adapter.resetData();
				getData();
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		lastId = "0";
		pageNo = 1;
		adapter.resetData();
		getData();
	}

	private void getData() {
		loadingDialog.showDialog();
		
		QueryMasterCommentListReq req = new QueryMasterCommentListReq(itemId, lastId, PAGE_SIZE, pageNo);
		QueryMasterCommentListSource source = new QueryMasterCommentListSource(req, new QueryMasterCommentListHandler(this), getRequestID());
		
		FenvotraApp.Instance().dispatch(source);
	}
	
	public void showCommentList(QueryMasterCommentListRsp rsp){
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		
		List<BusinessCommentBean> beanList = rsp.getData().getList();
		// A null or empty page switches off load-more.
		if(null==beanList||beanList.size()<=0){
			list.onLoadComplete(false);
			return ;
		}
		adapter.addData(beanList);
		lastId = beanList.get(beanList.size()-1).getCommentId();
		// A short page marks the end; for example 7 of 10 stops load-more. A full page of 10 keeps
		// load-more on, and if nothing follows, the next fetch returns empty and stops it then.
		if(PAGE_SIZE>beanList.size()){
			list.onLoadComplete(false);
		}else{
			list.onLoadComplete(true);
		}
	}
	
	/**
	 * On a server error load-more stays enabled, so the user can retry.
	 */
	public void  toastWrongMsg(QueryMasterCommentListRsp rsp){
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		list.onLoadComplete(true);
		
		Toast.makeText(this, "查询全部评论失败："+rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * This variant only closes the loading dialog and leaves the list's refresh and load states
	 * untouched.
	 */
	public void  toastWrongMsg(){
		loadingDialog.closeDialog();
		
		Toast.makeText(this, "查询全部评论失败!", Toast.LENGTH_SHORT).show();
	}
	
	public void onRateClick(View view) {
		Intent it = new Intent(MasterComentListActivity.this, CommunityMasterRatingActivity.class);
		it.putExtra("itemId", itemId);
		it.putExtra("orderId", 0);
		startActivity(it);
	}
}
