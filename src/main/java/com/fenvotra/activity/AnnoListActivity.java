/*
 * Shows the paged announcement list and marks which ones this user has read. initDataByPageIndex
 * sends an AnnoListReq carrying the id of the last loaded announcement, and the reply returns
 * through myHandler to initFourData, which appends to data and builds the adapter only once.
 * Pull-to-refresh and the comment flag checked in onResume reset paging and reload from the start,
 * while load-more fetches the next page. Read ids are kept as one comma-joined string in the
 * ANNO_INFO preferences under a user-and-region key and handed to the adapter.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.AnnoListAdapter;
import com.fenvotra.comm.threads.MainSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.AnnoListReq;
import com.fenvotra.model.http.AnnoListRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description_ 公告列表
 */
@SuppressLint("HandlerLeak")
public class AnnoListActivity extends BaseActivity {
	private SharePreferenceUtil spInfo;
	
	private RefreshListView listView;
	private List<AnnoListRsp.Anno> data = new ArrayList<AnnoListRsp.Anno>();
	/**
	 * Paging cursor: lastID holds the id of the last announcement received and is "0" before the
	 * first page; refresh resets both values.
	 */
	private int currentPageIndex = 0;
	private String lastID = "0";
	private int pageSize = 10;
	private AnnoListAdapter adapter;
	
	/**
	 * Each id is stored with a leading comma, for example ",12,15".
	 */
	private String readStr;	//已读公告id保存字符串

	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 3:
				initFourData((AnnoListRsp) msg.obj); // 最新公告
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anno);
		spInfo = new SharePreferenceUtil(this);
		spInfo.setAnnoNum(0);
		initView();
		initData();
	}
	
	private void initView(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen size is kept in SystemConfig and passed to the adapter when it is created.
		SystemConfig.screenWidth = dm.widthPixels;
		SystemConfig.screenHeight = dm.heightPixels;
		
		listView = (RefreshListView) findViewById(R.id.data_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Visitors get the register prompt instead, and nothing is marked read.
				if(FenvotraApp.Instance().isVisitor()){
					showRegisterDialog();
				}else
				{			
					// Click positions are one higher than data indices, so position 1 is
					// data.get(0). Type "3" opens SportGamesActivity with the content URL; other
					// types open the detail screen with the whole announcement.
					if(data.get(position-1).getType().equals("3")){
						Intent intent = new Intent(AnnoListActivity.this, SportGamesActivity.class);;
						intent.putExtra("url", data.get(position-1).getContentUrl());
						startActivity(intent);
					}
					else{
						Intent intent = new Intent(AnnoListActivity.this, AnnoDetailActivity.class);
						intent.putExtra("anno", data.get(position-1));
						startActivity(intent);
					}
					
					// Marking read also refreshes the adapter so the row shows as read on return.
					writeRead(data.get(position-1).getAnnoId());
				}	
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
	
	private void initData(){
		((TextView) findViewById(R.id.tv_title)).setText("公告");
		loadingDialog.showDialog();
		initDataByPageIndex();
		
		// The list request was dispatched above, but its reply is handled on this thread only
		// after onCreate returns, so readStr is set before initFourData gives it to the adapter.
		SharedPreferences sp = getSharedPreferences("ANNO_INFO", MODE_APPEND);
		LogUtil.e("getting sharepreference data");
		readStr = sp.getString(SystemConfig.getUserID(this)
				+ "_ANNO_READ_INFO_" + SystemConfig.getRegion(this), "");

		
	}
	
	//判断公告id是否在已读字符串中
	private boolean checkRead(String annoID){
		String[] strs;
		// Only a string containing a comma is searched. The empty default has none and returns
		// false, while any string built by writeRead has one because each id is added as "," + id.
		if(readStr.contains(",")){
			strs = readStr.split(",");
			for(String id : strs){
				if(id.equals(annoID))
					return true;
			}
		}
		return false;
	}
	
	//将已读的公告id保存到sharepreference
	private void writeRead(String id){
		// Duplicates are skipped, so each id appears once in the saved string.
		if(!checkRead(id)){
			readStr += "," + id;
			SharedPreferences sp = getSharedPreferences("ANNO_INFO", MODE_PRIVATE);
			SharedPreferences.Editor edit = sp.edit();
			edit.putString(SystemConfig.getUserID(this)
					+ "_ANNO_READ_INFO_" + SystemConfig.getRegion(this), readStr);
			edit.commit();
			if(adapter != null){
				adapter.setReadStr(readStr);
				adapter.notifyDataSetChanged();
			}	
		}
	}
	
	//刷新
	private void refresh(){
		currentPageIndex = 0;
		lastID = "0";
		// Empties data in place; the adapter holds this same list, so it is notified before the
		// reload.
		data.removeAll(data);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		initDataByPageIndex();
	}

	/**
	 * 查询最新公告
	 */
	public void initDataByPageIndex() {
		// The request carries region, the lastID cursor, page index and page size 10.
		AnnoListReq annoListReq = new AnnoListReq(getRegion(),lastID,"","", currentPageIndex, pageSize);
		FenvotraApp.Instance().dispatch(new MainSource(myHandler, annoListReq, 3, 0));
	}

	/**
	 * 查询公告信息回调
	 * 
	 * @param result
	 */
	public void initFourData(AnnoListRsp result) {
		LogUtil.e("begin handling data");
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		if (result != null && result.getData() != null
				&& result.getData().getList() != null
				&& result.getData().getList().size() > 0) {
			for(AnnoListRsp.Anno anno : result.getData().getList()){
				data.add(anno);
			}
			// The last item's id becomes the cursor for the next load-more request.
			int lastSize = result.getData().getList().size()-1;
			lastID = result.getData().getList().get(lastSize).getAnnoId();
			// A short page ends paging: 7 items with pageSize 10 reports no more data, while
			// exactly 10 allows another load. A null or empty reply also ends it.
			if(pageSize > result.getData().getList().size()){//加载完毕
				listView.onLoadComplete(false);
			}else{
				listView.onLoadComplete(true);
			}
		}else { //没有更多数据
			listView.onLoadComplete(false);
		}
		// The adapter is created on the first reply with the shared data list and read string;
		// later replies only notify it.
		if (adapter == null) {
			adapter = new AnnoListAdapter(this, data);
			adapter.setReadStr(readStr);
			adapter.setScreenWidth(SystemConfig.screenWidth);
			adapter.setScreenHeight(SystemConfig.screenHeight);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		LogUtil.e("end handling data");
	}

	public void onBackClick(View view) {
		finish();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The static flag is cleared before refreshing, so each time it is set triggers one
		// reload.
		if(SystemConfig.commentRefresh){//评论刷新
			SystemConfig.commentRefresh = false;
			refresh();
		}
	}
}
