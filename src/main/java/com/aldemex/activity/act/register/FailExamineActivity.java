/*
 * Shows the failed-examination screen and routes its two tappable views: the red image opens
 * AccountAbnormalAct and the complete-info button opens RegHouseInforAct. initViews registers this
 * activity as the click listener of both views, and onClick dispatches by view id.
 */
package com.aldemex.activity.act.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;

/**
 * 失败页
 * 
 */

public class FailExamineActivity extends BaseActivity implements View.OnClickListener {


	private TextView titleView;
	private Button completeInfoButton;
	private ImageView bangRedImage;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews, since each findViewById call there, and
		// the listener registration after it, depends on these views existing.
		setContentView(R.layout.act_reg_fail_examine);


		initViews();
	}

	private void initViews() {

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(getString(R.string.failExamine));
		completeInfoButton = (Button)findViewById(R.id.btnBackToCompleteInfor);
		completeInfoButton.setOnClickListener(this);
		bangRedImage = (ImageView)findViewById(R.id.ivBangRed);
		bangRedImage.setOnClickListener(this);
	}


	private void goToAccountAbnormal() {

		startActivity(new Intent(this, AccountAbnormalAct.class));
	}
	private void goToRegHouseInfor() {

		startActivity(new Intent(this, RegHouseInforAct.class));
	}

	@Override
	public void onClick(View v) {
		// Each branch only starts the next screen without calling finish, so this activity stays
		// on the back stack beneath it.
		switch (v.getId()) {
		case R.id.ivBangRed:
			goToAccountAbnormal();
			break;
		case R.id.btnBackToCompleteInfor:
			goToRegHouseInfor();
			break;

		default:
			break;
		}
	}
	@Override
	public void onRightBtnClick(View view) {
		
	}
}
