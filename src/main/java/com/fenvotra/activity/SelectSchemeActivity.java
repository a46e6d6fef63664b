/*
 * Loads the payment schemes for the house id stored in preferences and lists them. The request is
 * dispatched through the application with myHandler; its reply arrives with what 0, closes the
 * loading dialog and fills the list when the head code is "000", otherwise it shows the head's
 * description. Tapping a row returns its scheme id, code and name as RESULT_OK and finishes.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.SelectSchemeAdapter;
import com.fenvotra.comm.threads.QueryPrepaySchemeSource;
import com.fenvotra.model.http.QueryPrepaySchemeReq;
import com.fenvotra.model.http.QueryPrepaySchemeRsp;

import java.util.List;

/**
 * 描述：选择缴费方案
 */
public class SelectSchemeActivity extends BaseActivity {
	/** 列表视图 */
	private ListView lv_data;
	/** 数据集合 */
	private List<QueryPrepaySchemeRsp.PrepayScheme> dataList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_scheme);
		initView();
		initData();
	}
	
	private void initView(){
		lv_data = (ListView)findViewById(R.id.lv_data);
		lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent data=new Intent();
				// dataList is set only together with the adapter, so each clickable index maps
				// into it.
				data.putExtra("schemeId", dataList.get(i).getSchemeId());
				data.putExtra("schemeCode", dataList.get(i).getSchemeCode());
				data.putExtra("schemeName", dataList.get(i).getSchemeName());
				setResult(RESULT_OK, data);
				SelectSchemeActivity.this.finish();
			}
		});
	}
	
	/** 初始化数据 */
	private void initData(){
		// loadingDialog and spInfo come from BaseActivity; the dialog is closed in
		// onQueryPrepaySchemeCompleted.
		loadingDialog.showDialog();
		String terminalId=spInfo.getHouseId();
		QueryPrepaySchemeReq req=new QueryPrepaySchemeReq(terminalId);
		// The 0 passed here is the what value myHandler's switch handles.
		FenvotraApp.Instance().dispatch(new QueryPrepaySchemeSource(req,myHandler,0));
	}

	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				onQueryPrepaySchemeCompleted((QueryPrepaySchemeRsp) msg.obj);
				break;
			}
		}
	};
	
	/** 查询缴费方案接口 完成时调用 */
	private void onQueryPrepaySchemeCompleted(QueryPrepaySchemeRsp result) {
		loadingDialog.closeDialog();
		// A null result only closes the dialog, with no message and an empty list.
		if(result != null && result.getHead().getCode().equals("000")){
			dataList=result.getData();
			SelectSchemeAdapter adapter=new SelectSchemeAdapter(this, dataList);
			lv_data.setAdapter(adapter);
		}else if(result != null){
			Toast.makeText(this, result.getHead().getDescribe(),Toast.LENGTH_SHORT).show();
		}
	}

	public void onBackClick(View view) {
		finish();
	}

}
