/*
 * Shows the payment-success screen with two actions: onFinishClick closes it, and onMyOrderClick
 * opens MyOrderActivity.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;

/**
 * 订单支付成功
 * 
 *
 */
public class MyOrderSuccessActivity extends BaseActivity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_order_success);
		initView();
	}
	
	/**
	 * 初始化布局
	 */
	private void initView() {
		
	}
	
	/**
	 * 完成
	 * @param view
	 */
	public void onFinishClick(View view) {
		this.finish();
	}
	
	/**
	 * 查看订单
	 * @param view
	 */
	public void onMyOrderClick(View view) {
		// No intent flags are set, so this screen stays underneath and going back from the order
		// list returns here.
		Intent intent = new Intent(this, MyOrderActivity.class);
		startActivity(intent);
	}
	
}
