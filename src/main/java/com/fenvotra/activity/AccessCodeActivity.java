/*
 * Shows the stored home address and the two access codes for the user's building and unit. On
 * create it reads the address and ids from SharePreferenceUtil. It then builds an AccessCodeReq
 * from the user, region, build and house ids and dispatches an AccessCodeQuerySource, which
 * replies on myHandler with what 0. onDataRsp accepts only replies whose head code is "000" and
 * hands them to showAccessCode, which switches each code between its text view and a mask layout.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.AccessCodeQuerySource;
import com.fenvotra.model.http.AccessCodeReq;
import com.fenvotra.model.http.AccessCodeRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.SharePreferenceUtil;

public class AccessCodeActivity extends BaseActivity {

	private TextView tv_address, tvCodeYuan, tvCodeUnit;
	private LinearLayout llMaskYuan, llMaskUnit;
	private RelativeLayout rlYuan;
	private SharePreferenceUtil spInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_access_code);
		
		initView();
		initData();
	}

	private void initView() {
		tv_address = (TextView) findViewById(R.id.tv_address);
		tvCodeYuan = (TextView) findViewById(R.id.tv_code_yuan);
		tvCodeUnit = (TextView) findViewById(R.id.tv_code_unit);
		rlYuan = (RelativeLayout) findViewById(R.id.rl_yuan);
		llMaskYuan = (LinearLayout) findViewById(R.id.ll_mask_yuan);
		llMaskUnit = (LinearLayout) findViewById(R.id.ll_mask_unit);
		// The bundled Vani font is applied here in initView, before any code text is set.
		setCodeFont();
	}

	private void initData() {
		spInfo = new SharePreferenceUtil(this);
		showAddress();
		loadAccessCode();
	}

	private void showAddress() {
		// Residential, build and house names are joined with no separator between them.
		String addr = spInfo.getResidentialName();
		addr += spInfo.getBuildName();
		addr += spInfo.getHouseName();
		tv_address.setText(addr);
	}

	private void setCodeFont() {
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Vani.ttf");
		tvCodeYuan.setTypeface(typeface);
		tvCodeUnit.setTypeface(typeface);
	}

	
	/**
	 * 发送请求
	 */
	private void loadAccessCode() {
		AccessCodeReq req = new AccessCodeReq(getUserID(), getRegion(), spInfo.getBuildId(), spInfo.getHouseId());
		FenvotraApp.Instance().dispatch(new AccessCodeQuerySource(myHandler, 0, req));
	}

	private void showAccessCode(AccessCodeRsp result) {

		// A reply without data leaves every view as laid out.
		if (result.getData() != null) {

			String codeYuan = result.getData().getBuildingPwd();
			String codeUnit = result.getData().getUnitPwd();

			// Logs only whether each code arrived, never its value.
			LogUtil.d("codeYuan received: " + (codeYuan != null));
			LogUtil.d("codeUnit received: " + (codeUnit != null));
			// The building row is hidden entirely when its code is null or empty, whereas the unit
			// row stays and shows its mask instead; the literal "......" also shows the mask
			// rather than the text.
			if (codeYuan == null || codeYuan.length() == 0) {
				rlYuan.setVisibility(View.GONE);
			}else{
				rlYuan.setVisibility(View.VISIBLE);
				if(codeYuan.equalsIgnoreCase("......")){
					//显示遮罩
					llMaskYuan.setVisibility(View.VISIBLE);
					tvCodeYuan.setVisibility(View.GONE);
				}else{
					llMaskYuan.setVisibility(View.GONE);
					tvCodeYuan.setVisibility(View.VISIBLE);
					tvCodeYuan.setText(codeYuan);
				}
			}
			
			LogUtil.d("setting door of unit");
			if (codeUnit == null || codeUnit.length() == 0) {
				//单元门禁码未返回或为空，显示遮罩
				llMaskUnit.setVisibility(View.VISIBLE);
				tvCodeUnit.setVisibility(View.GONE);
			}else{
				// As with the building code, "......" shows the mask and hides the text view.
				if(codeUnit.equalsIgnoreCase("......")){
					llMaskUnit.setVisibility(View.VISIBLE);
					tvCodeUnit.setVisibility(View.GONE);
				}else{
					llMaskUnit.setVisibility(View.GONE);
					tvCodeUnit.setVisibility(View.VISIBLE);
					tvCodeUnit.setText(codeUnit);
				}
			}
			LogUtil.d("setting update datetime");
		}
	}

	private void onDataRsp(AccessCodeRsp result) {
		loadingDialog.closeDialog();
		LogUtil.d("onDataRsp");
		
		// A null result only closes the loading dialog; a non-null failure toasts the head's
		// describe text.
		if (result != null && result.getHead().getCode().equals("000")) {
			showAccessCode(result);
		} else if (result != null) {
			Toast.makeText(AccessCodeActivity.this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
		
	}
	
	@SuppressLint("HandlerLeak")
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// what 0 matches the value passed to AccessCodeQuerySource in loadAccessCode; other
			// codes are ignored.
			case 0:
				onDataRsp((AccessCodeRsp)msg.obj);
				break;
			}
		}
	};
 
	public void onBackClick(View view) {
		finish();
	}
}
