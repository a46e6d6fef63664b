/*
 * Lists the user's houses and switches the active one. initData sends a house query with the
 * stored account and password (what code 1), and initHouseData fills the list or shows a failure
 * toast. Choosing a row asks for confirmation, then changeHouse logs in again with that row's
 * house code (what code 0). initLoginResult rewrites the shared user info, preferences and push
 * tags from the reply, raises other screens' refresh flags, and restarts from MainActivity. The
 * footer row opens the add-property screen while fewer than ten houses are listed.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.aldemex.activity.R;
import com.fenvotra.adapter.HouseAdapter;
import com.fenvotra.adapter.item.HouseInfoItem;
import com.fenvotra.adapter.item.UserInfoBean;
import com.fenvotra.comm.threads.LoginSource;
import com.fenvotra.comm.threads.QueryHouseInfoSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.LoginReq;
import com.fenvotra.model.http.LoginRsp;
import com.fenvotra.model.http.QueryHouseInfoReq;
import com.fenvotra.model.http.QueryHouseInfoRsp;
import com.fenvotra.util.Util;

import java.util.ArrayList;
import java.util.List;

public class HouseManageActivity extends BaseActivity {
	private ListView listView;
	/**
	 * Holds the row chosen in changeHouse; initLoginResult reads its project, building and house
	 * names from it.
	 */
	private HouseInfoItem item = null;
	private HouseAdapter adapter;
	/**
	 * Read here only in onResume, where it reloads the list if a list has already been shown.
	 */
	public static boolean isNeedRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_manage);

		initView();
		initData();
	}
	
	private void initView(){
		listView = (ListView) findViewById(R.id.data_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i,
					long l) {
				//这里的i不是实际的item的数据索引，因为listview中包含了header view和footer view
				final int index = i -listView.getHeaderViewsCount();

				showConfirmDialog(index);
			}
			
		});
		
		View footerView = getLayoutInflater().inflate(R.layout.view_add_house, null);
		listView.addFooterView(footerView);
		//添加房产
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A count above 9 means ten or more houses, so the eleventh add is refused.
				if(adapter.getCount() > 9){
					Toast.makeText(HouseManageActivity.this,"最多仅可添加10套房屋", Toast.LENGTH_SHORT).show();
				}
				else{
					Intent intent = new Intent(HouseManageActivity.this, AddPropertyActivity.class);
					HouseManageActivity.this.startActivity(intent);
				}

			}
		});
	}
	
	
	private void initData(){
		loadingDialog.showDialog();
		String account = spInfo.getLoginAccount();
		String password = spInfo.getPassword();
		((TextView) findViewById(R.id.tv_title)).setText("多房管理");
		//http请求
		QueryHouseInfoReq mReq = new QueryHouseInfoReq(account,password);
		QueryHouseInfoSource mSource = new QueryHouseInfoSource(mReq,myHandler,1);
		FenvotraApp.Instance().dispatch(mSource);
	}
	
	private void initHouseData(QueryHouseInfoRsp result){
		loadingDialog.closeDialog();
		
		// An empty list is treated the same as a failed query, and any adapter already set stays
		// in place.
		if(result==null||result.getData()==null
				||result.getData().getList()==null||result.getData().getList().size()<=0)
		{
			Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
		} else{
		adapter = new HouseAdapter(this, result.getData().getList(),spInfo.getHouseId());
		
			listView.setAdapter(adapter);
		}
		
	}
	
	private void showConfirmDialog(final int index){
		simpleDialog.setMessage("确定要切换此房屋吗？");
		simpleDialog.setPositiveText("确定");
		simpleDialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				simpleDialog.dismiss();
				//发送网络请求，此请求很特别，需要换首页。。
				changeHouse(index);
			}
		});
		simpleDialog.setOnNegativeListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
				}
			});
		
			simpleDialog.show();
	}
	
	
	private void changeHouse(int index){
		loadingDialog.showDialog();
		
		// index already has the header count removed, so it addresses the adapter's data directly.
		item = (HouseInfoItem) adapter.getItem(index);
		
		String account = spInfo.getLoginAccount();
		String password = spInfo.getPassword();
		String baiduUsrID = getBaiduUserId();
		String houseCode = item.getHouseCode();
		LoginReq mReq = new LoginReq(houseCode,account,password,baiduUsrID,getOSVersion());
		LoginSource mSource = new LoginSource(mReq, 0, myHandler);
		FenvotraApp.Instance().dispatch(mSource);
	}
	
	public void initLoginResult(LoginRsp mRsp) {
		loadingDialog.closeDialog();
		//解绑百度推送
        List<String> tags = new ArrayList<String>();
        tags.add(spInfo.getCityId());
        tags.add(spInfo.getResidentialId());
        PushManager.delTags(getApplicationContext(), tags);
        
		// Feature flags are reset to false for the new house. The SystemConfig flags and the
		// refresh flags of HouseFragment and RelationshipFragment are raised so those screens
		// reload.
		spInfo.setIsStaffLikeSupport(false);
		spInfo.setIsOneCardSupport(false);
		spInfo.setIsNewBusinessSupport(false);
		spInfo.setIsPropertyBillPaymentSupport(false);
		spInfo.setIsPrePaySupported(false);
		SystemConfig.first = true;
		SystemConfig.second = true;
		SystemConfig.third = true;
		SystemConfig.fourth = true;
		SystemConfig.userCenterRefresh = true;
		SystemConfig.userSetRefresh = true;
		
		HouseFragment.isNeedRefresh = true;
		RelationshipFragment.isNeedRefresh = true;
				
		LoginRsp.userLoginBean loginBean = mRsp.getData();
		
		if(loginBean.getOpenStatus() != null){
			Util.setStatus(this, loginBean.getOpenStatus());
		}
		
		UserInfoBean tmpUserInfo = FenvotraApp.Instance().getUserInfo();
		tmpUserInfo.setUserId(loginBean.getUserId());
		tmpUserInfo.setUserName(loginBean.getUserName());
		tmpUserInfo.setNickName(loginBean.getNickName());
		
		FenvotraApp.Instance().setResidentialId(loginBean.getProjectCode());
		FenvotraApp.Instance().setUserId(loginBean.getUserId());
		FenvotraApp.Instance().setSessionId(loginBean.getSessionId());
		tmpUserInfo.setResidentialId(loginBean.getProjectCode());
		tmpUserInfo.setMobile(loginBean.getMobile());
		tmpUserInfo.setSex(loginBean.getSex());
		tmpUserInfo.setRelation(loginBean.getRelation());
		tmpUserInfo.setValidateType(loginBean.getValidateType());
		tmpUserInfo.setMail(loginBean.getEmail());
		tmpUserInfo.setImageUrl(loginBean.getImageUrl());
		tmpUserInfo.setCustCode(loginBean.getCustCode());
		tmpUserInfo.setUserType(loginBean.getUserType());
		
		// Residential, building and house names come from the selected list item, while ids and
		// profile fields come from the login reply.
		spInfo.setCityId(loginBean.getRegion());
		spInfo.setResidentialId(loginBean.getProjectCode());
		spInfo.setResidentialName(item.getProjectName());
		spInfo.setBuildName(item.getBuildingName());
		spInfo.setHouseName(item.getHouseName());
		spInfo.setHouseId(loginBean.getHouseCode());
		spInfo.setUserId(loginBean.getUserId());
		spInfo.setMobile(loginBean.getMobile());
		spInfo.setImageUrl(loginBean.getImageUrl());
		spInfo.setNickName(loginBean.getNickName());
		spInfo.setMail(loginBean.getEmail());
		spInfo.setRelation(loginBean.getRelation());
		spInfo.setCustCode(loginBean.getCustCode());
		spInfo.setValidateType(loginBean.getValidateType());
		spInfo.setUserName(loginBean.getUserName());
		
		//百度推送
        List<String> myTags = new ArrayList<String>();
        // The new tags are the region and project code of the newly logged-in house.
        myTags.add(loginBean.getRegion());
        myTags.add(loginBean.getProjectCode());

        PushManager.setTags(getApplicationContext(), myTags);
		
		// exit is called before MainActivity is started, so the app restarts from the main screen
		// with the new house.
		FenvotraApp.Instance().exit();
		
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
	}
	
	private Handler myHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what)
			{
			case 0:
				initLoginResult((LoginRsp)msg.obj);
				break;
			case 1:
				initHouseData((QueryHouseInfoRsp)msg.obj);
				break;
			}
		};
	};
	
	public void onBackClick(View view){
		this.finish();
	}
	@Override
	public void onResume(){
		super.onResume();
		// adapter is non-null only after a successful earlier query.
		if(adapter!=null&&isNeedRefresh){
			initData();
		}
	}
}
