/*
 * Shows a list of houses passed in by the caller and returns the chosen one. The caller must put a
 * serialized QueryHouseInfoRsp.Data under the key houseData. A tap sends that list's item back
 * under houseItem with RESULT_OK and closes the screen.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.HouseSelectAdapter;
import com.fenvotra.adapter.item.HouseInfoItem;
import com.fenvotra.model.http.QueryHouseInfoRsp;
import com.fenvotra.util.SharePreferenceUtil;

/**
 * 选择房产界面
 * 
 * @File: HouseSelectActivity.java
 * @Package com.fenvotra.activity
 */

public class HouseSelectActivity extends BaseActivity {	
	private Bundle bundle;
	private ListView listview;
	private QueryHouseInfoRsp.Data data;
	private HouseSelectAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_house_select);
		
		spInfo = new SharePreferenceUtil(this);
		
		// initData builds the adapter that initView attaches, so it must run first.
		initData();
		initView();
	}

	private void initView() {
		listview= (ListView) findViewById(R.id.lv_list);
		listview.setAdapter(adapter);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {
				// position indexes the data list directly, since no header is added to this list.
				HouseInfoItem item = data.getList().get(position);
				
				Intent intent = new Intent();
				intent.putExtra("houseItem", item);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
	
	private void initData() {
		bundle = getIntent().getExtras();
		data = (QueryHouseInfoRsp.Data) bundle.getSerializable("houseData");
		adapter = new HouseSelectAdapter(this, data.getList());
	}
	
}
