/*
 * Takes a property-fee prepayment: it shows the balance passed in the intent, the saved avatar and
 * the address, and lets the user pick a scheme on SelectSchemeActivity and type an amount. Submit
 * checks both and sends an encrypted one-item order through CreateOrderSource. The id 0 given to
 * the source matches the only case myHandler handles. A successful decrypted reply opens
 * ConfirmActivity and this page finishes.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.CreateOrderSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.CreateOrderBean;
import com.fenvotra.model.common.GoodsInfo;
import com.fenvotra.model.http.CreateOrderReq;
import com.fenvotra.model.http.CreateOrderResult;
import com.fenvotra.model.http.CreateOrderRsp;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.OrderEncrypt;
import com.fenvotra.view.cropimage.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreMoneyActivity extends BaseActivity{
	
	private TextView mTVhome;
	/**
	 * Sent both in the order and in the intent to ConfirmActivity.
	 */
	private static final String ORDER_TYPE = "02"; //存在消费类型
	private static final String payType = "1";
	private EditText et_money;
	private TextView tv_type,tv_selected;
	/**
	 * Stays null until a scheme is picked, which blocks submit.
	 */
	private String prepayScheme = null; 
	/**
	 * Routes message 0 to onOrderCreateCompleted and ignores any other what value.
	 */
	private Handler myHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what){
			case 0:
				onOrderCreateCompleted((CreateOrderRsp)msg.obj);
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_money);
		
		initView();
		initData();
	}
	
	private void initView(){
		et_money = (EditText)findViewById(R.id.et_money);
		tv_type = (TextView)findViewById(R.id.tv_type);
		tv_selected = (TextView)findViewById(R.id.tv_selected);
	}
	
	private void initData(){
		
		//获取上个页面传递过来的账户余额
		Intent intent = getIntent();
		String balance = intent.getStringExtra("balance");
		
		CircleImageView mIVuserHead = (CircleImageView) findViewById(R.id.iv_user_head);
		// decodeFile returns null when the file cannot be read, which leaves the image view empty.
		Bitmap bm = BitmapFactory.decodeFile(SystemConfig.FILE_IMG_SAVE_PATH
				+ getImageUrl());
		mIVuserHead.setImageBitmap(bm);
		showAddress();
		TextView mTVbalance = (TextView)findViewById(R.id.tv_balance);
		mTVbalance.setText(balance);
	}
	
	private void showAddress(){
		mTVhome = (TextView)findViewById(R.id.tv_home);
		// The three parts are joined with no separator.
		String addr = spInfo.getResidentialName();
		addr+=spInfo.getBuildName();
		addr+=spInfo.getHouseName();
		mTVhome.setText(addr);
	}
	
	public void onSubmitClick(View v){
		if(prepayScheme == null){
			Toast.makeText(this, "请选择预交方案!", Toast.LENGTH_SHORT).show();
		}
		else{
			String totalStr = et_money.getText().toString();
			// Only an empty string is rejected; any other text is passed on as the price.
			if (totalStr.equals("")) {
				Toast.makeText(this, "请输入金额!", Toast.LENGTH_SHORT).show();
			} 
			else {
				createOrder(totalStr);
			}
		}
	}
	
	private void createOrder(String totalPrice){
		CreateOrderBean data = null;
		  
		List<GoodsInfo> list = new ArrayList<GoodsInfo>();
		
		// One entry, so the loop below builds one GoodsInfo. Its name and note both carry the
		// scheme label, and its price and current price are both the entered amount.
		String[] goods = {"预交物业费(" + tv_type.getText().toString() + ")"};
		for (String value : goods) {
			GoodsInfo info = new GoodsInfo();
			info.setGoodsName(value);
			info.setNote(value);
			info.setCurrency("RMB");
			info.setPrice(totalPrice);
			info.setCurrentPrice(totalPrice);
			info.setItemProperty(DateTimeUtil.getyyyy_MM());
			info.setPrepayScheme(prepayScheme);
			info.setCount(1);
			list.add(info);
		}

		data = new CreateOrderBean(getUserID(),ORDER_TYPE,payType,list);  
		
    	// The order data is encrypted with OrderEncrypt and wrapped with the user id before
    	// dispatch.
    	String dataStr = OrderEncrypt.encryptData(data);
		CreateOrderReq order = new CreateOrderReq(getUserID(),dataStr);
		FenvotraApp.Instance().dispatch(new CreateOrderSource(order,myHandler,0));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the scheme picker; the hint text changes to "重新选择" once a scheme is
		// picked.
		if(requestCode == 0 && resultCode == RESULT_OK){
			tv_type.setText(data.getStringExtra("schemeName"));
			tv_selected.setText("重新选择");
			prepayScheme = data.getStringExtra("schemeId");
		}
	}
	
	private void goNext(CreateOrderResult orderResult) {
		Intent intent = new Intent(this, ConfirmActivity.class);
		intent.putExtra("orderType", ORDER_TYPE);
		intent.putExtra("total", orderResult.getTotalPrice());
		intent.putExtra("houseData", mTVhome.getText() + "");
		intent.putExtra("orderResult", orderResult);
		startActivity(intent);
		// Finishing here means going back from the confirm page skips this one.
		finish();
	}
	
	private void onOrderCreateCompleted(final CreateOrderRsp result) {
		loadingDialog.closeDialog();
		// Only a head code of "000" leads to decrypting the data. Then process_status "success"
		// moves on, any process_ret text is shown as the reason, and otherwise a generic failure
		// toast appears. A null reply only closes the dialog.
		if (result != null && result.getHead().getCode().equals("000")) {
			final CreateOrderResult orderResult = OrderEncrypt.dencryptData(
					result.getData(), CreateOrderResult.class);
			if (orderResult != null
					&& orderResult.getProcess_status() != null
					&& orderResult.getProcess_status().equals("success")) {
				
				goNext(orderResult);

			}else if(orderResult != null
					&& orderResult.getProcess_ret() != null){
				//若有具体失败原因则Toast具体失败原因
				Toast.makeText(this, orderResult.getProcess_ret(), Toast.LENGTH_SHORT).show();
			}
			else {
				//否则Toast订单生成失败
				Toast.makeText(this, "订单生成失败", Toast.LENGTH_SHORT).show();
			}

		} else if (result != null) {
			Toast.makeText(this, result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	//选择预交方案
	public void onSelectSchemeClick(View view){
		Intent intent = new Intent(this,SelectSchemeActivity.class);
		startActivityForResult(intent,0);
	}
	
	public void onBackClick(View view){
		finish();
	}
	
	/**
	 * Opens the same help page as onQuestionClick.
	 */
	public void onTipsClcik(View view){
		Intent intent = new Intent(this,PropertyBillHelp.class);
		startActivity(intent);
	}
	
	public void onQuestionClick(View view){
		Intent intent = new Intent(this,PropertyBillHelp.class);
		startActivity(intent);
	}
}
