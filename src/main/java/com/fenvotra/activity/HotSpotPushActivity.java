/*
 * Handles a push entry: it takes a hotId extra and requests a hot point list using region, user ID
 * and hotId plus one. It opens HotPointDetailActivity with the first returned item and type 0. It
 * finishes itself whether the request succeeds or fails.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.HotPointListSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.HotPointListReq;
import com.fenvotra.model.http.HotPointListRsp;

import java.io.Serializable;

/**
 * 推送界面
 */
public class HotSpotPushActivity extends BaseActivity {

	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Ignores msg.what and casts every message's obj to HotPointListRsp.
			initHotpointData((HotPointListRsp) msg.obj);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_spot_push);
		String hotId = getIntent().getStringExtra("hotId");
		getDetail(hotId);
	}

	private void getDetail(String hotId) {
		// The arguments after the region and user are fixed strings, apart from the adjusted
		// hotId.
		HotPointListReq hotPointListReq = new HotPointListReq("2", SystemConfig.getRegion(this), getUserID(),
				getRealUserID(hotId), "1", "1");
		HotPointListSource hotPointListSource = new HotPointListSource(myHandler, 2, hotPointListReq);
		FenvotraApp.Instance().dispatch(hotPointListSource);
		loadingDialog.showDialog();
	}

	/**
	 * @Description: 将传入的id加1
	 * @param id
	 *            原始id
	 * @return 修改后的id
	 */
	private String getRealUserID(String id) {
		// Integer.parseInt throws NumberFormatException for a null or non-numeric id; for example,
		// "41" becomes "42".
		int i = Integer.parseInt(id);
		return (i + 1) + "";
	}

	/**
	 * 
	 * @Description: 更新热点列表数据
	 * @return void
	 */
	private void initHotpointData(HotPointListRsp result) {
		loadingDialog.closeDialog();
		// Only the first list element is forwarded. A null response, missing data or an empty list
		// shows the failure toast instead.
		if (result != null && result.getData() != null && result.getData().getList() != null
				&& result.getData().getList().size() > 0) {
			Intent intent = new Intent(this, HotPointDetailActivity.class);
			intent.putExtra("detail", (Serializable) result.getData().getList().get(0));
			intent.putExtra("type", 0);
			startActivity(intent);
			finish();
		} else {
			Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
