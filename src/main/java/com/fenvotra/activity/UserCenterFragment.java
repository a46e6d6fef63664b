/*
 * Shows the user-center menu with badge counts for repair, complaint, parcel and account entries.
 * Statistics are requested when the view is created and again on resume while
 * SystemConfig.userCenterRefresh is set; visitors send no request. A successful reply passed to
 * onStatisticRsp fills the first three badges and dispatches a house-user query, whose reply is
 * compared with a count kept in preferences to drive the account badge. A click first checks
 * visitor status, then ownership or phone verification, hides that entry's badge where it has one
 * and opens the matching activity.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.comm.threads.HouseUserListQuerySource;
import com.fenvotra.comm.threads.UserCenterStatisticSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.UserCenterStatisticHandler;
import com.fenvotra.model.http.HouseUserListReq;
import com.fenvotra.model.http.HouseUserListRsp;
import com.fenvotra.model.http.UserCenterStatisticReq;
import com.fenvotra.model.http.UserCenterStatisticRsp;
import com.fenvotra.util.CountImage;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
	
	private RelativeLayout accountManageRL;
	private RelativeLayout complainRL;
	private RelativeLayout repairRL;
	private RelativeLayout postalRL;
	private RelativeLayout praiseRL;

	private LinearLayout complainTipsNumLL;
	private LinearLayout repairTipsNumLL;
	private LinearLayout postalTipsNumLL;
	private LinearLayout accountTipsNumLL;
	
	private TextView complainTipsNumTV;
	private TextView repairTipsNumTV;
	private TextView postalTipsNumTV;
	private TextView accountTipsNumTV;
	
	private UserCenterStatisticHandler mStatisticHandler;

	private View mView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 第一次创建view
		if (mView == null || mView.getParent() != null) {
			mView = inflater.inflate(R.layout.fragment_my_center, container,
					false);
		}
		initView();
		initData();
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 个人中心数字标签刷新
		if (SystemConfig.userCenterRefresh) {
			// Cleared before requesting, so each raise of the flag produces one refresh.
			SystemConfig.userCenterRefresh = false;
			getStatisticData();
		}
	}

	public void initData() {
		// A new handler bound to this fragment is created each time the view is built.
		mStatisticHandler = new UserCenterStatisticHandler(this);
		getStatisticData();
	}
	
	private void getStatisticData(){
		// Visitors get no request, so their badges keep their layout visibility.
		if (!FenvotraApp.Instance().isVisitor()) {
			UserCenterStatisticReq req = new UserCenterStatisticReq(SystemConfig.getUserID(getActivity()));
			FenvotraApp.Instance().dispatch(new UserCenterStatisticSource(mStatisticHandler, 1, req));
		}
	}

	private void initView() {
		accountManageRL = (RelativeLayout) mView
				.findViewById(R.id.rl_account_manage);
		complainRL = (RelativeLayout) mView
				.findViewById(R.id.rl_complain);
		repairRL = (RelativeLayout) mView
				.findViewById(R.id.rl_repair);
		postalRL = (RelativeLayout) mView
				.findViewById(R.id.rl_express);
		praiseRL = (RelativeLayout) mView
				.findViewById(R.id.rl_praise);
		
		accountTipsNumLL = (LinearLayout) mView.findViewById(R.id.ll_tips_num_account);
		complainTipsNumLL = (LinearLayout) mView.findViewById(R.id.ll_tips_num_complain);
		repairTipsNumLL = (LinearLayout) mView.findViewById(R.id.ll_tips_num_repair);
		postalTipsNumLL = (LinearLayout) mView.findViewById(R.id.ll_tips_num_postal);

		
		complainTipsNumTV = (TextView) mView.findViewById(R.id.tv_num_complain);
		repairTipsNumTV = (TextView) mView.findViewById(R.id.tv_num_repair);
		postalTipsNumTV = (TextView) mView.findViewById(R.id.tv_num_postal);
		accountTipsNumTV = (TextView) mView.findViewById(R.id.tv_num_account);

		
		setListeners();
	}

	private void setListeners() {
		accountManageRL.setOnClickListener(this);
		complainRL.setOnClickListener(this);
		repairRL.setOnClickListener(this);
		postalRL.setOnClickListener(this);
		praiseRL.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_account_manage:
			// The account entry requires ownership through checkIsOwner; the other entries require
			// a verified phone instead.
			if (FenvotraApp.Instance().isVisitor()) {
				showRegisterDialog();
				return;
			} else if (!checkIsOwner()) {
				showVerifyDialog();
				return;
			} 
			
			// Hidden on entry; it shows again only when a later house-user reply reports more
			// users than the stored count.
			accountTipsNumLL.setVisibility(View.GONE);
			intent = new Intent(this.getActivity(),
					AccountManageListActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_complain:
			if (FenvotraApp.Instance().isVisitor()) {
				showRegisterDialog();
				return;
			} else if (!SystemConfig.isPhoneVerified(getActivity())) {
				// An unverified user gets a toast and VerifyPhoneActivity, and the requested
				// screen is not opened.
				Toast.makeText(getActivity(), R.string.please_verify_phone,
						Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(), VerifyPhoneActivity.class);
				startActivity(intent);
				return;
			}
			
			complainTipsNumLL.setVisibility(View.GONE);
			intent = new Intent(this.getActivity(), ComplainListActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_repair:
			if (FenvotraApp.Instance().isVisitor()) {
				showRegisterDialog();
				return;
			} else if (!SystemConfig.isPhoneVerified(getActivity())) {
				Toast.makeText(getActivity(), R.string.please_verify_phone,
						Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(), VerifyPhoneActivity.class);
				startActivity(intent);
				return;
			}
			
			repairTipsNumLL.setVisibility(View.GONE);
			intent = new Intent(this.getActivity(), RepairListActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_praise:
			if (FenvotraApp.Instance().isVisitor()) {
				showRegisterDialog();
				return;
			} else if (!SystemConfig.isPhoneVerified(getActivity())) {
				Toast.makeText(getActivity(), R.string.please_verify_phone,
						Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(), VerifyPhoneActivity.class);
				startActivity(intent);
				return;
			}
			// The praise entry has no badge to hide.
			intent = new Intent(this.getActivity(), PraiseActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_express:
			if (FenvotraApp.Instance().isVisitor()) {
				showRegisterDialog();
				return;
			} else if (!SystemConfig.isPhoneVerified(getActivity())) {
				Toast.makeText(getActivity(), R.string.please_verify_phone,
						Toast.LENGTH_SHORT).show();
				intent = new Intent(getActivity(), VerifyPhoneActivity.class);
				startActivity(intent);
				return;
			}
			
			postalTipsNumLL.setVisibility(View.GONE);
			intent = new Intent(this.getActivity(), PostalParcelActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	// 设置数字标签
	private void  setStatisticData(UserCenterStatisticRsp rsp){
		// 标签内容
		int tipsNum = 0;
		
		// 报修
		if(CountImage.isNumeric(rsp.getData().getRepairCount())){
			tipsNum = Integer.parseInt(rsp.getData().getRepairCount());
			
			if (tipsNum >0) {
				
				if (tipsNum > 99) {
					tipsNum = 99;
				}
				repairTipsNumTV.setText(String.valueOf(tipsNum));
				repairTipsNumLL.setVisibility(View.VISIBLE);
			} 
		}
		
		// 投诉
		if (CountImage.isNumeric(rsp.getData().getComplainCount())) {
			tipsNum = Integer.parseInt(rsp.getData().getComplainCount());

			if (tipsNum > 0) {
				if (tipsNum > 99) {
					tipsNum = 99;
				}
				complainTipsNumTV.setText(String.valueOf(tipsNum));
				complainTipsNumLL.setVisibility(View.VISIBLE);
			} 
		}

		// 包裹
		if (CountImage.isNumeric(rsp.getData().getParcelCount())) {
			tipsNum = Integer.parseInt(rsp.getData().getParcelCount());

			if (tipsNum > 0) {
				if (tipsNum > 99) {
					tipsNum = 99;
				}
				postalTipsNumTV.setText(String.valueOf(tipsNum));
				postalTipsNumLL.setVisibility(View.VISIBLE);
			} 
		} 
	}

	public void onStatisticRsp(UserCenterStatisticRsp rsp){
		// 获取数据成功	
		if (rsp.getHead().getCode().equals("000") && rsp.getData() != null) {
			// The house-user query is only dispatched here; its reply comes later through
			// houseStaticHandler, after the badges below are set.
			getHouseUserNum();
			setStatisticData(rsp);
		} else {
			Toast.makeText(getActivity(), rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 获取房屋用户列表
	 */
	@SuppressLint("HandlerLeak")
	private Handler houseStaticHandler = new Handler() {
		public void handleMessage(Message msg) {
			HouseUserListRsp mRsp = (HouseUserListRsp) msg.obj;
			// 处理查询结果
			if (mRsp.getHead().getCode().equals("000")) {
				initAccountNum(mRsp);
			}
		}
	};

	private void initAccountNum(HouseUserListRsp mRsp){
		// 标签数字
		int houseUserNum = mRsp.getData().size() - 1;
		if (houseUserNum <= 0) {
			houseUserNum = 0;
		}
		// 上次记录的账号个数
		int changNum = spInfo.getAccountNum();
		// The badge shows the growth over the stored count, and the stored count is updated only
		// when it grows. Example: stored 1, now 3, so the badge shows "2" and 3 is stored; a later
		// drop to 2 shows nothing and keeps 3.
		if ((houseUserNum - changNum) > 0) {
			accountTipsNumTV.setText(String.valueOf(houseUserNum - changNum));
			accountTipsNumLL.setVisibility(View.VISIBLE);
			spInfo.setAccountNum(houseUserNum);
		}
	}
	
	// 查询房屋用户个数
	private void getHouseUserNum() {
		// 查询房屋用户列表
		HouseUserListReq mReq = new HouseUserListReq(spInfo.getHouseId(),
				"1");
		HouseUserListQuerySource mQuerySource = new HouseUserListQuerySource(
				houseStaticHandler, 101, mReq);
		FenvotraApp.Instance().dispatch(mQuerySource);
	}
}
