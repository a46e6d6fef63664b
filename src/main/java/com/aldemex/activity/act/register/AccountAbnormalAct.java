/*
 * Shows the abnormal-account screen. It inflates its layout and sets the title text from a string
 * resource, and neither clicks nor the right title-bar button trigger any action.
 */
package com.aldemex.activity.act.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

/**
 * 账户异常页
 * 
 */

public class AccountAbnormalAct extends BaseActivity implements View.OnClickListener {


	private TextView titleView;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because findViewById looks up tv_title in this
		// layout and would return null otherwise.
		setContentView(R.layout.act_reg_account_abnormal);


		initViews();
	}

	private void initViews() {

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.reg_account_abnormal));
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		default:
			break;
		}
	}
	@Override
	public void onRightBtnClick(View view) {
		
	}
}
