/*
 * Shows the steward-service list screen. onCreate inflates the layout, initView looks up the
 * RefreshListView2 for the entries, and onBackClick closes the activity.
 */
package com.fenvotra.activity;

import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;
import com.fenvotra.view.RefreshListView2;

/**
 * 管家服务列表
 * 
 *
 */
public class MyHouseStewardListActivity extends BaseActivity {
	private RefreshListView2 listView = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhouse_steward_list);
		
		initView();
		initData();
	}

	/**
	 * 初始化组件
	 */
	private void initView() {
		// Must follow setContentView, because the lookup searches the inflated layout.
		listView = (RefreshListView2)this.findViewById(R.id.lv_steward);
		
	}

	/**
	 * 载入数据
	 */
	private void initData() {
		
	}
	
	/**
	 * 返回
	 * @param view
	 */
	public void onBackClick(View view) {
		finish();
	}

}
