/*
 * Lists the promotion entries of the merchant whose serviceId came in the launching intent.
 * getData opens the loading dialog and dispatches a query with a QueryPromotionInfoHandler bound
 * to this activity; it runs once on create and again on each pull-to-refresh. showData and both
 * toastWrongMsg overloads close the dialog and end the list's refresh state, so the list never
 * stays in the refreshing state after a reply.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.BusinessPromotionAdapter;
import com.fenvotra.comm.threads.QueryPromotionInfoSource;
import com.fenvotra.handler.QueryPromotionInfoHandler;
import com.fenvotra.model.common.PromotionInfoBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryPromotionInfoReq;
import com.fenvotra.model.http.QueryPromotionInfoRsp;
import com.fenvotra.view.RefreshListView;

import java.util.List;

public class BusinessDynamicInfoActivity extends BaseActivity {
	
	
	private BusinessPromotionAdapter adapter;
	private RefreshListView list;
	private String serviceId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_dynamic_e);
		init();
		getData();
	}
	
	private void init(){
		
		serviceId = this.getIntent().getExtras().getString("serviceId");
		list = (RefreshListView)findViewById(R.id.lv_list);
		adapter = new BusinessPromotionAdapter(this);
		// A pull-to-refresh repeats the full query; nothing is paged.
		list.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getData();
			}
		});
		list.setAdapter(adapter);
		
	}
	
	private void getData(){
		loadingDialog.showDialog();
		QueryPromotionInfoReq req = new QueryPromotionInfoReq(serviceId);
		QueryPromotionInfoSource mSource = new QueryPromotionInfoSource(req, new QueryPromotionInfoHandler(this), getRequestID());
		FenvotraApp.Instance().dispatch(mSource);
	}

	public void onBackClick(View view){
		finish();
	}
	
	public void toastWrongMsg(){
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		Toast.makeText(this, "获取商家动态信息失败", Toast.LENGTH_SHORT).show();
	}
	
	public void toastWrongMsg(BaseRspModel mRsp) {
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		Toast.makeText(this, "获取商家动态信息失败:"+mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}
	
	public void showData(QueryPromotionInfoRsp rsp){
		
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		list.onLoadComplete(false);
		
		List<PromotionInfoBean> dataList = rsp.getData();
		if(dataList!=null&&dataList.size()>0){
			list.onLoadComplete(false);
			// Resetting before adding makes each reply replace the rows instead of adding to those
			// from an earlier refresh.
			adapter.resetData();
			adapter.addData(dataList);
		}else{
			// A null or empty list from the reply shows the list's empty view.
			list.showEmptyView();
		}
		
	}
}
