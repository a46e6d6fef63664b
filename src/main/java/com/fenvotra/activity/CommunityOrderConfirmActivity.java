/*
 * Lets a user confirm and submit an order for one service item passed in through the launching
 * intent's extras. initData reads those extras first, then initViews fills the form from them and
 * from the stored user and address info. The two spinners keep count, fee and deliveryMode current
 * as selections change. onSureClick checks each field in turn, builds an AddServiceOrderReq and
 * dispatches it through the app instance, locking the confirm button until a toast callback closes
 * the loading dialog and restores it.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.AddServiceOrderSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.AddServiceOrderHandler;
import com.fenvotra.model.common.ItemBean;
import com.fenvotra.model.http.AddServiceOrderReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.NumberValidationUtils;
import com.fenvotra.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityOrderConfirmActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_order_confirm);
		initData();
		initViews();
	}
	/**
	 * Row taps only move focus to the matching input, so the whole row acts as a target for its
	 * field; other ids are ignored.
	 */
	public void onClick(View view){
		switch(view.getId()){
			case R.id.ll_phone:
				phoneET.requestFocus();
				break;
			case R.id.ll_consignee:
				receiverET.requestFocus();
				break;
			case R.id.ll_address:
				addressET.requestFocus();
				break;
		}
	}
	/**
	 * Must run after initData, since the texts below read masterName, itemName, price and imgUrl.
	 */
	private void initViews(){
		receiverET=(EditText)findViewById(R.id.et_receiver);
		phoneET=(EditText)findViewById(R.id.et_phone);
		addressET=(EditText)findViewById(R.id.et_address);
		nameTV=(TextView)findViewById(R.id.tv_name);
		itemNameTV=(TextView)findViewById(R.id.tv_item_name);
		priceTV=(TextView)findViewById(R.id.tv_price);
		goodsIV=(ImageView)findViewById(R.id.iv_goods);
		sureBtn=(Button)findViewById(R.id.btn_sure);
		initAmountSp();
		initShippingMethodSp();
		messageET=(EditText)findViewById(R.id.et_message);
		actualPriceET=(EditText)findViewById(R.id.et_actual_price);
		receiverET.setText(getNickName());
		phoneET.setText(getMobile());
		// The address is the residential, building and house names joined with no separator.
		addressET.setText(spInfo.getResidentialName()+spInfo.getBuildName()+spInfo.getHouseName());
		nameTV.setText(masterName);
		itemNameTV.setText(itemName);
		priceTV.setText(price+"元");
		// imgUrl may hold several comma-separated names and only the first is shown; the length
		// check matters because a value such as "," splits to an empty array.
		if(!StringUtil.isBlank(imgUrl)){
			String[] imgUrls = imgUrl.split(",");
			if(imgUrls.length > 0){
				String strImg = imgUrls[0];
				ImageFile img=new ImageFile("http://media.example/pub/"+strImg);
				// Caps the image at a third of the screen width and a quarter of its height as
				// held in SystemConfig.
				img.setMaxWidth(SystemConfig.screenWidth/3);
				img.setMaxHeight(SystemConfig.screenHeight/4);
				imageLoader.displayImage(img.getPath(),goodsIV);
			}
		}
	}
	/**
	 * Requires the intent to carry extras; a missing key leaves a string field null or price 0.0,
	 * replacing the field defaults.
	 */
	private void initData(){
		Bundle bundle=getIntent().getExtras();
		masterName=bundle.getString("masterName");
		price=bundle.getDouble("price");
		itemId=bundle.getString("itemId");
		serviceId = bundle.getString("serviceId");
		itemName=bundle.getString("itemName");
		imgUrl=bundle.getString("imgUrl");
	}
	/**
	 * Each label becomes a one-entry map under key "type", which SimpleAdapter binds to R.id.title
	 * in each spinner row.
	 */
	private void initAmountSp(){
		for(String s:amountArray){
			Map<String,Object> item=new HashMap<String, Object>();
			item.put("type",s);
			amountList.add(item);
		}
		amountAdapter=new SimpleAdapter(this, amountList, R.layout.certificate_type_spinner, new String[]{"type"}, new int[]{R.id.title});
		amountSp=(Spinner)findViewById(R.id.sp_amount);
		amountSp.setAdapter(amountAdapter);
		amountSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions are zero-based, so count runs from 1 to 20.
				count=position+1;
				// BigDecimal.valueOf goes through the double's decimal string, so price 12.5 at
				// position 2 gives count 3 and 37.5, and 0.1 times 3 gives 0.3 without a binary
				// rounding tail. The total overwrites whatever the user typed as the actual price.
				BigDecimal total=BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count));
				fee=total.doubleValue();
				actualPriceET.setText(total.toPlainString());
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	private void initShippingMethodSp(){
		for(String s:shippingMethodArray){
			Map<String,Object> item=new HashMap<String, Object>();
			item.put("type",s);
			shippingMethodList.add(item);
		}
		shippingMethodAdapter=new SimpleAdapter(this, shippingMethodList, R.layout.certificate_type_spinner, new String[]{"type"}, new int[]{R.id.title});
		shippingMethodSp=(Spinner)findViewById(R.id.sp_shipping_method);
		shippingMethodSp.setAdapter(shippingMethodAdapter);
		shippingMethodSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions map one-to-one, so the placeholder at position 0 yields 0, which
				// onSureClick rejects.
				deliveryMode=modeArray[position];
			}
			public void onNothingSelected(AdapterView<?> parent) {
				deliveryMode=modeArray[0];
			}
		});
	}
	public void onAmountClick(View view){
		amountSp.performClick();
	}
	public void onShippingMethodClick(View view){
		shippingMethodSp.performClick();
	}
	public void onPayMethodClick(View view){
		payMethodSp.performClick();
	}
	/**
	 * Checks run in the order receiver, phone, address, delivery mode, then actual price, and stop
	 * at the first failure with a toast and focus on that field, so only one problem is reported
	 * per tap.
	 */
	public void onSureClick(View view){
		String receiver=receiverET.getText().toString();
		if(StringUtil.isBlank(receiver)){
			Toast.makeText(this, "请输入收货人的名字", Toast.LENGTH_SHORT).show();
			receiverET.requestFocus();
		}else{
			String mobile=phoneET.getText().toString();
			if(StringUtil.isBlank(mobile)){
				Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
				phoneET.requestFocus();
			}else{
				String rcvAddr=addressET.getText().toString();
				if(StringUtil.isBlank(rcvAddr)){
					Toast.makeText(this, "请输入收货地址", Toast.LENGTH_SHORT).show();
					addressET.requestFocus();
				}else if(deliveryMode==0){
					Toast.makeText(this, "请选择配送方式", Toast.LENGTH_SHORT).show();
					shippingMethodSp.performClick();
				}else{
					String payString=actualPriceET.getText().toString();
					if(StringUtil.isBlank(payString)){
						Toast.makeText(this, "请输入实付金额", Toast.LENGTH_SHORT).show();
						actualPriceET.requestFocus();
					}else if(!NumberValidationUtils.isPositiveInteger(payString)&&!NumberValidationUtils.isPositiveDecimal(payString)){
						Toast.makeText(this, "请输入合法的金额数字", Toast.LENGTH_SHORT).show();
						actualPriceET.requestFocus();
					}else{
						double payFee=Double.parseDouble(payString);
						// Accepted amounts are above 0 and up to 10000 inclusive; 10000 passes,
						// 10000.01 is refused.
						if(payFee<=0){
							Toast.makeText(this, "实付金额过小", Toast.LENGTH_SHORT).show();
							actualPriceET.requestFocus();
						}else if(payFee>10000){
							Toast.makeText(this, "订单金额不能超过10000元", Toast.LENGTH_SHORT).show();
							actualPriceET.requestFocus();
						}else{
							// The order carries a single item with the unit price and chosen
							// count; fee is the computed total while payFee is the entered amount,
							// and the two may differ.
							List<ItemBean> itemList=new ArrayList<ItemBean>();
							itemList.add(new ItemBean(itemId, itemName, price, count));
							String message=messageET.getText().toString();
							AddServiceOrderReq mReq=new AddServiceOrderReq(getUserID(), serviceId, receiver, rcvAddr, mobile, itemList, deliveryMode, payMode, fee, payFee, message);
							AddServiceOrderSource mSource=new AddServiceOrderSource(mReq, new AddServiceOrderHandler(this), getRequestID());
							FenvotraApp.Instance().dispatch(mSource);
							// Disabling and greying the button keeps repeat taps from dispatching
							// a second order while one is pending.
							sureBtn.setEnabled(false);
							sureBtn.setBackgroundResource(R.drawable.bg_vericode_gray);
							loadingDialog.showDialog();
						}
					}
				}
			}
		}
	}
	public void onBackClick(View view){
		finish();
	}
	/**
	 * Restores the button, opens the success screen and finishes, so this form is not left on the
	 * back stack.
	 */
	public void toastSuccessMsg(){
		loadingDialog.closeDialog();
		sureBtn.setEnabled(true);
		sureBtn.setBackgroundResource(R.drawable.btn_common);
		Intent intent=new Intent(this, MyOrderSuccessActivity.class);
		startActivity(intent);
		finish();
	}
	/**
	 * Undoes the pending state set by onSureClick and leaves the form filled so the user can
	 * resubmit.
	 */
	public void toastWrongMsg(){
		loadingDialog.closeDialog();
		sureBtn.setEnabled(true);
		sureBtn.setBackgroundResource(R.drawable.btn_common);
		Toast.makeText(this, "订单提交失败!", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Same as the no-argument version, but appends the description from the response head.
	 */
	public void toastWrongMsg(BaseRspModel rsp){
		loadingDialog.closeDialog();
		sureBtn.setEnabled(true);
		sureBtn.setBackgroundResource(R.drawable.btn_common);
		Toast.makeText(this, "订单提交失败："+rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
	}

	private EditText receiverET;
	private EditText phoneET;
	private EditText addressET;
	private TextView nameTV;
	private TextView itemNameTV;
	private TextView priceTV;
	private ImageView goodsIV;
	private Button sureBtn;
	private Spinner amountSp;
	private SimpleAdapter amountAdapter;
	private Spinner shippingMethodSp;
	private Spinner payMethodSp;
	private EditText messageET;
	private EditText actualPriceET;
	
	/**
	 * The selected position, not the label text, determines count.
	 */
	private final String[] amountArray=new String[]{"1份", "2份", "3份", "4份", "5份", "6份", "7份", "8份", "9份", "10份", "11份", "12份", "13份", "14份", "15份", "16份", "17份", "18份", "19份", "20份"};
	private final String[] shippingMethodArray=new String[]{"请选择","送货上门","到店自取"};
	private final int[] modeArray={0,1,2};
	private List<Map<String, Object>> amountList=new ArrayList<Map<String,Object>>();
	private List<Map<String, Object>> shippingMethodList=new ArrayList<Map<String,Object>>();
	private SimpleAdapter shippingMethodAdapter;
	private double price=0.00;//服务明细的单价
	private String itemId="";//服务明细id
	private String serviceId="";//所属服务id
	private int deliveryMode=0;//配送方式:1送货上门，2到店自取
	private final int payMode=4;//支付方式
	private int count=1;//份数
	private double fee=0.00;//服务费合计(price*count)
	private String masterName="";//服务人员名称
	private String itemName="";
	private String imgUrl="";
	protected ImageLoader imageLoader=ImageLoader.getInstance();
}
