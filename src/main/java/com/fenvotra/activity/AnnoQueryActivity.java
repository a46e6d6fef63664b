/*
 * Loads one announcement by the id in the "annoId" extra and forwards to the screen that shows it.
 * initData dispatches a one-item AnnoListReq, and the reply arrives through myHandler in
 * initAnnoData. Type "3" opens SportGamesActivity with the content URL, while any other type opens
 * AnnoDetailActivity. Either way this activity finishes, so Back skips it.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.MainSource;
import com.fenvotra.model.http.AnnoListReq;
import com.fenvotra.model.http.AnnoListRsp;

/**
 * @description_ 通过id查询公告信息
 */
public class AnnoQueryActivity extends BaseActivity {
	
	private String annoId;
	
	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 3:
				initAnnoData((AnnoListRsp) msg.obj); // 最新公告
				break;
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anno_detail);
		spInfo.setAnnoNum(0);
		annoId = getIntent().getStringExtra("annoId");
		initData();
	}
	
	private void initData() {
		// The id goes in the cursor slot of the list request with page 1 and size 1, and only the
		// first returned item is used.
		AnnoListReq annoListReq = new AnnoListReq(getRegion(), annoId,"","", 1,1);
		FenvotraApp.Instance().dispatch(new MainSource(myHandler, annoListReq, 3, 0));
		
		loadingDialog.showDialog();
		
	}
	
	/**
	 * 查询公告信息回调
	 * 
	 * @param result
	 */
	public void initAnnoData(AnnoListRsp result) {
		loadingDialog.closeDialog();
		// A null or empty reply shows a failure toast and leaves this screen open.
		if (result != null && result.getData() != null
				&& result.getData().getList() != null
				&& result.getData().getList().size() > 0) {
			if(result.getData().getList().get(0).getType().equals("3")){
				Intent intent = new Intent(AnnoQueryActivity.this,SportGamesActivity.class);
				intent.putExtra("url", result.getData().getList().get(0).getContentUrl());
				startActivity(intent);
				finish();
			}else{
				Intent intent = new Intent(AnnoQueryActivity.this,AnnoDetailActivity.class);
				intent.putExtra("anno", result.getData().getList().get(0));
				startActivity(intent);
				finish();
			}
			
			
		} else {
			Toast.makeText(AnnoQueryActivity.this, "查询公告失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void onBackClick(View view) {
		finish();
	}
	
}
