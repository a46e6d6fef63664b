/*
 * Drives the house home tab: it shows the current house address, an average price fetched in the
 * background, and a grid of feature buttons, each sized to a third of the screen width. Network
 * work goes through FenvotraApp.dispatch with mHandler and a what code, so replies come back on
 * the main thread: 1 for the price reply and 4 for the key reply. Visitors get the register dialog
 * instead of any feature, and most features first require a verified phone. The static
 * isNeedRefresh flag lets HouseManageActivity ask for a price reload on the next resume.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.Get3DesKeySource;
import com.fenvotra.comm.threads.HouseInfoSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.Get3DesKeyReq;
import com.fenvotra.model.http.Get3DesKeyRsp;
import com.fenvotra.model.http.HouseInfoReq;
import com.fenvotra.model.http.HouseInfoRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.OrderEncrypt;
import com.fenvotra.view.HouseView;

/**
 * 房屋列表界面
 */
@SuppressLint("HandlerLeak")
public class HouseFragment extends BaseFragment implements View.OnClickListener{
	private View mView;
	/**
	 * Set to true by HouseManageActivity after a house switch; onResume clears it and reloads the
	 * price once. Being static, it is shared by every instance of this fragment.
	 */
	public static boolean isNeedRefresh = false;

	private RelativeLayout btn_fkm;
	private RelativeLayout btn_repair;
	private RelativeLayout btn_price;
	private RelativeLayout btn_door_open;
	private RelativeLayout btn_complain;
	private RelativeLayout btn_praise;
	private RelativeLayout btn_propertybill;
	private RelativeLayout btn_property_card;
	private HouseView houseView;
	/**
	 * Zero, so every margin set in initWH is zero and each button is exactly one third of the
	 * screen width.
	 */
	private static final int btn_spacing = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A cached view is reused only while it has no parent. A null view, or one still attached
		// to an old container, is inflated afresh, and initView then rebinds every field to the
		// new view.
		if (mView == null || mView.getParent() != null) {
			mView = inflater.inflate(R.layout.layout_house, container, false);
			initView();
			// initData runs for every inflation so the new view gets the address and price.
			initData();
		}
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initView() {

        btn_repair = (RelativeLayout) mView.findViewById(R.id.btn_repair);
        btn_complain = (RelativeLayout) mView.findViewById(R.id.btn_complain);

        btn_fkm = (RelativeLayout) mView.findViewById(R.id.btn_fkm);
        btn_praise = (RelativeLayout) mView.findViewById(R.id.btn_praise);
        btn_price = (RelativeLayout) mView.findViewById(R.id.btn_price);
        btn_door_open = (RelativeLayout) mView.findViewById(R.id.btn_door_open);
		btn_propertybill = (RelativeLayout) mView.findViewById(R.id.btn_propertybill);
		btn_property_card = (RelativeLayout) mView.findViewById(R.id.btn_property_card);
		// Runs after all buttons are found, since initWH sets layout params on each of them.
		initWH();
		
		// The praise tile label follows the same flag that onClick uses to choose between the
		// staff list and the praise screen.
		if(spInfo.getIsStaffLikeSupport()){
			((TextView) mView.findViewById(R.id.tv_praise))
			.setText(getActivity().getResources().getString(R.string.title_praise));
		}else{
			((TextView) mView.findViewById(R.id.tv_praise))
			.setText(getActivity().getResources().getString(R.string.title_property_praise));
		}

		btn_repair.setOnClickListener(this);
        btn_complain.setOnClickListener(this);
        btn_fkm.setOnClickListener(this);
        btn_praise.setOnClickListener(this);
        btn_price.setOnClickListener(this);
        btn_door_open.setOnClickListener(this);
        btn_propertybill.setOnClickListener(this);
		btn_property_card.setOnClickListener(this);

		// Tapping the house pager and tapping the more link both lead to onHouseManage.
		houseView = (HouseView) mView.findViewById(R.id.house_viewpager);
		mView.findViewById(R.id.house_nore).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onHouseManage();
			}
		});
		
		houseView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onHouseManage();
			}
		});
	}

	private void initData() {
		String address;
		// Visitors see the tourist residential name and no price row, and no price request is
		// sent. Members get the residential, building and house names joined with no separator.
		if(FenvotraApp.Instance().isVisitor()){
			address = spInfo.getTouristResidentialName();
			mView.findViewById(R.id.ll_price).setVisibility(View.GONE);
		}else{
			initHousePrice();
			address = spInfo.getResidentialName() + spInfo.getBuildName() + spInfo.getHouseName();
		}

		
        ((TextView) mView.findViewById(R.id.tv_area_info))
        .setText(address);
	}

	private void onHouseManage() {
		// Visitors are offered registration. Members without a verified phone are sent to phone
		// verification first, so only verified members reach the house list.
		if(FenvotraApp.Instance().isVisitor()){
			showRegisterDialog();
		}else{
			if(!SystemConfig.isPhoneVerified(getActivity())){
				Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(getActivity(),VerifyPhoneActivity.class);
				getActivity().startActivity(intent);
			}else{
				Intent intent = new Intent(getActivity(),HouseManageActivity.class);
				getActivity().startActivity(intent);
			}
		}
	}

	/**
	 * Reloads only the price; the address text set in initData is not redrawn here.
	 */
	private void refresh() {
		initHousePrice();
	}

	/**
	 * 获取均值
	 */
	private void initHousePrice(){
		// The dialog opened here is closed in initPriceResult, when the reply with what code 1
		// comes back through mHandler.
		loadingDialog.showDialog();
		HouseInfoReq hf = new HouseInfoReq(SystemConfig.getRegion(getActivity()));
		FenvotraApp.Instance().dispatch(new HouseInfoSource(mHandler, 1,hf));
	}

	/**
	 * 显示均值
	 */
	private void initPriceResult(HouseInfoRsp hf){
		loadingDialog.closeDialog();
		
		// A null reply, null data or a null average price hides the whole price row rather than
		// showing an empty value.
		if(hf==null
				||hf.getData()==null
				||hf.getData().getAvgPrice()==null){
			mView.findViewById(R.id.ll_price).setVisibility(View.GONE);
		}else{
			((TextView) mView.findViewById(R.id.price_rate)).setText("均价估值");
			((TextView) mView.findViewById(R.id.price)).setText(hf.getData().getAvgPrice());
		}
	}

	//计算按钮宽度
	private void initWH() {
		// Also stores the screen size in SystemConfig for other code to read.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		SystemConfig.screenWidth = dm.widthPixels;
		SystemConfig.screenHeight = dm.heightPixels;

		// For a 1080 pixel wide screen, itemWidth is 1080 / 3 = 360 and btn_height is 360 * 192 /
		// 218 = 317 after integer division, which keeps a 218 by 192 aspect.
		int itemWidth = (SystemConfig.screenWidth + btn_spacing) / 3;
		int btn_height = (itemWidth*192)/(218);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, btn_height);
		lp.rightMargin = btn_spacing;
		lp.topMargin = btn_spacing;
		btn_fkm.setLayoutParams(lp);

		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(itemWidth, btn_height);
		lp1.rightMargin = btn_spacing;
		lp1.topMargin = btn_spacing;
		lp1.leftMargin = btn_spacing;
		btn_repair.setLayoutParams(lp1);

		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(itemWidth, btn_height);
		lp2.rightMargin = btn_spacing;
		lp2.topMargin = btn_spacing;
		lp2.leftMargin = btn_spacing;
		btn_price.setLayoutParams(lp2);

		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(itemWidth, btn_height);
		lp3.topMargin = btn_spacing;
		lp3.rightMargin = btn_spacing;
		lp3.leftMargin = btn_spacing;
		btn_complain.setLayoutParams(lp3);

		LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(itemWidth, btn_height);
		lp4.topMargin = btn_spacing;
		lp4.rightMargin = btn_spacing;
		btn_praise.setLayoutParams(lp4);

		LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(itemWidth, btn_height);
		lp5.topMargin = btn_spacing;
		lp5.rightMargin = btn_spacing;
		btn_propertybill.setLayoutParams(lp5);
		
		LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(itemWidth, btn_height);
		lp6.topMargin = btn_spacing;
		lp6.rightMargin = btn_spacing;
		btn_property_card.setLayoutParams(lp6);
		
		// The door button is sized only when bluetooth support is on; otherwise it is set to GONE
		// and takes no space in the layout.
		if(spInfo.getIsBluetoothSupport()){
			LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(itemWidth, btn_height);
			lp7.topMargin = btn_spacing;
			lp7.rightMargin = btn_spacing;
			btn_door_open.setLayoutParams(lp7);
			btn_door_open.setVisibility(View.VISIBLE);
		}else{
			btn_door_open.setVisibility(View.GONE);
		}

	}

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The codes match the what values passed in initHousePrice (1) and initSek (4); any
			// other code is ignored.
			switch (msg.what) {
			case 1:
				initPriceResult((HouseInfoRsp)msg.obj);
				break;
			case 4:
				init3DesKey((Get3DesKeyRsp)msg.obj);
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public void onClick(View v) {
		// Visitors never reach any feature from this grid; they only get the register dialog.
		if(FenvotraApp.Instance().isVisitor()){
			showRegisterDialog();
			return;
		}
		Intent intent = null;
		switch(v.getId()){
		case R.id.btn_fkm:
			// The first tap on the guest code tile shows the guide once and clears the flag, so
			// later taps go through the owner check and then to the list.
			if(spInfo.getIsGuestCodeFirstClick()){				
				intent = new Intent(getActivity(),GuestCodeGuideActivity.class);
				spInfo.setIsGuestCodeFirstClick(false);
			}else{
				if(!checkIsOwner()){
					showVerifyDialog();
				}else{
					intent = new Intent(getActivity(),GuestCodeListActivity.class);
				}
			}
			break;
			
		case R.id.btn_repair:
			if(!SystemConfig.isPhoneVerified(getActivity())){
				Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(),VerifyPhoneActivity.class);
			}else{
				intent = new Intent(getActivity(),RepairListActivity.class);
			}
			break;
			
		case R.id.btn_complain:
			if(!SystemConfig.isPhoneVerified(getActivity())){
				Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(),VerifyPhoneActivity.class);
			}else{
				intent = new Intent(getActivity(),ComplainListActivity.class);
			}
			break;
			
		case R.id.btn_price:
			if(!SystemConfig.isPhoneVerified(getActivity())){
				Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(),VerifyPhoneActivity.class);
			}else{
				intent = new Intent(getActivity(),HouseTradeHallActivity.class);
			}
			break;
			
		case R.id.btn_praise:
			if(!SystemConfig.isPhoneVerified(getActivity())){
				Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(),VerifyPhoneActivity.class);
			}else{
				if(spInfo.getIsStaffLikeSupport()) {
					intent = new Intent(getActivity(),StaffListActivity.class);
				}else{
					intent = new Intent(getActivity(),PraiseActivity.class);
				}
			}
			break;
			
		case R.id.btn_propertybill:
			// Returns early because the bill screen opens only after the key request completes, in
			// startPropertyBill.
			initSek();
			return;
		case R.id.btn_door_open:
			if(!SystemConfig.isPhoneVerified(getActivity())){
				Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(),VerifyPhoneActivity.class);
			}else{
				if(!checkIsOwner()){
					showVerifyDialog();
				}else{
					intent = new Intent();
					intent.setClass(getActivity(), OpenDoorActivity.class);
				}
			}

			break;
		case R.id.btn_property_card:
			if(!SystemConfig.isPhoneVerified(getActivity())){
				Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(),VerifyPhoneActivity.class);
			}else{
				// When one card support is off, only a toast is shown and intent stays null, so
				// nothing is started.
				if(spInfo.getIsOneCardSupportSupport()) {
					intent = new Intent(getActivity(),PropertyBillCardActivity_E.class);
				}else{
					Toast.makeText(getActivity(), R.string.Propertybill_tips_noneopen, Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
		
		// intent stays null after a verify dialog or a toast-only branch, and then no activity is
		// started.
		if(null != intent)
			getActivity().startActivity(intent);
	}
	
	/**
	 * The loading dialog opened here is closed by startPropertyBill after a successful key
	 * reply, or by init3DesKey otherwise.
	 */
	private void initSek() {
		loadingDialog.showDialog();
		Get3DesKeyReq reqinfo = new Get3DesKeyReq(SystemConfig.getUserID(getActivity()));
		FenvotraApp.Instance().dispatch(new Get3DesKeySource(reqinfo, mHandler, 4));
	}

	/**
	 * Only the head code "000" counts as success. A failed reply shows its describe text, and a
	 * null reply shows nothing; in both cases the loading dialog is closed.
	 */
	private void init3DesKey(Get3DesKeyRsp result) {
		if (result != null && result.getHead().getCode().equals("000")) {
			// The key data is handed to OrderEncrypt before the bill screen is opened.
			OrderEncrypt.initSecretKey(result.getData());
			startPropertyBill();
		}else{
			loadingDialog.closeDialog();
			if (result != null){
				Toast.makeText(getActivity(), result.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			}
		}
	}
		
	/**
	 * Phone verification is checked only after the key has been fetched, so an unverified user
	 * still triggers the key request before being sent to verification.
	 */
	private void startPropertyBill() {
		loadingDialog.closeDialog();
		
		Intent intent = null;
		if(!SystemConfig.isPhoneVerified(getActivity())){
			Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
			intent = new Intent(getActivity(),VerifyPhoneActivity.class);
		}else{
			if(spInfo.getIsPropertyBillSupport()) {
				intent = new Intent(getActivity(),PropertyBillActivity.class);
			}else{
				Toast.makeText(getActivity(), R.string.Propertybill_tips_noneopen, Toast.LENGTH_SHORT)
						.show();
			}
		}

		if(null != intent)
			getActivity().startActivity(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(isNeedRefresh){
			// Cleared before refreshing so the reload happens once per raised flag.
			isNeedRefresh = false;
			this.refresh();
		}
	}

	public void checBg() {
		// houseView is null until onCreateView has run, so the call is skipped before that.
		LogUtil.i("house onResume"+(houseView != null));
		if (houseView != null) {
			houseView.countTimeToIndex();
		}
	}
}
