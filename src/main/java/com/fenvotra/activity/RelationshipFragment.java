/*
 * Shows a list of message categories plus account and parcel shortcut buttons, each with a count
 * badge. Server requests are dispatched through the app singleton with myHandler and a what code:
 * 0 for message types, 1 for user statistics, 2 for house users and 3 for delete by type. Each
 * reply comes back to handleMessage, which routes it to the matching init method. dataList is
 * shared with the adapter, so it is cleared and refilled in place and the adapter is then
 * notified. Visitors get no data requests, and their button taps open a register dialog.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.MessageInfoAdapter;
import com.fenvotra.comm.threads.HouseUserListQuerySource;
import com.fenvotra.comm.threads.MessageReadSource;
import com.fenvotra.comm.threads.MessageTypeSource;
import com.fenvotra.comm.threads.UserCenterStatisticSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HouseUserListReq;
import com.fenvotra.model.http.HouseUserListRsp;
import com.fenvotra.model.http.MessageIntegrationReq;
import com.fenvotra.model.http.MessageIntegrationRsp;
import com.fenvotra.model.http.MessageIntegrationRsp.MessageInfo;
import com.fenvotra.model.http.MessageReadReq;
import com.fenvotra.model.http.UserCenterStatisticReq;
import com.fenvotra.model.http.UserCenterStatisticRsp;
import com.fenvotra.util.CountImage;
import com.fenvotra.view.RefreshListView2;
import com.fenvotra.view.RefreshListView2.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关系
 *
 */
public class RelationshipFragment extends BaseFragment implements OnClickListener {
	/**
	 * Static so another screen can ask for a reload; onResume checks it, resets it and refreshes
	 * the list once.
	 */
	public static boolean isNeedRefresh = false;
	private View mView;
	/**
	 * Lets initData run only on the first inflate of this instance, even when onCreateView
	 * inflates the layout again.
	 */
	private boolean flag = true;
	private LinearLayout btn_account; //我的账户
	private LinearLayout btn_express;  //物业进门快递包裹
	/**
	 * Measured width of the account icon, set by the global layout listener in initView and read
	 * by initTipsPosition.
	 */
	private int iconWidth = 0;
	/**
	 * Count of other users in the house from the last house-user reply; it is stored to spInfo
	 * when the account screen opens, so the badge shows only users added since then.
	 */
	private int accountNum = 0;
	private RefreshListView2 listView; 
	private MessageInfoAdapter adapter;
	private List<MessageInfo> dataList;
	/**
	 * Optional handler of the host; it receives what 99 when a message reply adds no unread
	 * messages.
	 */
	private Handler mainHandler;
	
	/**
	 * Receives replies posted by the dispatched sources; msg.what matches the code given to each
	 * source and msg.obj is cast to that request's response type, so codes and casts must stay
	 * paired.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				initMessageInfo((MessageIntegrationRsp)msg.obj);
				break; 
			case 1: 
				 initAccountAndExpress((UserCenterStatisticRsp)msg.obj);
				break; 
			case 2:
				 initAccountNum((HouseUserListRsp)msg.obj);
				break; 
			case 3:
				 initReadMessageData((BaseRspModel)msg.obj);
				break; 
			}
		}
	};
	
	public RelationshipFragment() { } 
	
	/**
	 * Takes a list the caller has already loaded; initData then shows it at once instead of asking
	 * the server.
	 */
	public RelationshipFragment(List<MessageInfo> data,Handler mainHandler) {
		this.dataList = data;
		this.mainHandler = mainHandler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
		// Inflates again when there is no view yet or the old one still has a parent, because a
		// view can't be attached to two parents.
		if (mView == null || mView.getParent() != null) { 
			mView = inflater.inflate(R.layout.layout_relationship, container, false);
			initView();
			if (flag) { 
				flag = false;
				initData();
			}
		} 
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) { 
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * 初始化界面
	 */
	private void initView() { 
		btn_account = (LinearLayout) mView.findViewById(R.id.btn_account); 
		btn_express = (LinearLayout) mView.findViewById(R.id.btn_express);
  		 
		final ImageView img = (ImageView) mView.findViewById(R.id.icon_account); 
		ViewTreeObserver vto = img.getViewTreeObserver();
		// The width is known only after layout, so the listener waits for the first pass, places
		// the badges, then removes itself so it runs once.
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() { 
			@Override
			public void onGlobalLayout() {
				iconWidth = img.getMeasuredWidth();
				initTipsPosition();
				img.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		}); 
		
		listView = (RefreshListView2)mView.findViewById(R.id.data_list);  
		listView.setOnItemClickListener(new OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(getActivity(), TipsListActivity.class);
				// List positions are offset by one from dataList (position 1 is item 0), so one is
				// subtracted before indexing.
				intent.putExtra("style", dataList.get(position-1).getMsgType());
				intent.putExtra("title", dataList.get(position-1).getMsgTypeName());
				startActivity(intent);
			}
		}); 
		
		listView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override 
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// A long press offers to delete every message of that row's type; returning true
				// consumes the press so no click follows it.
				deleteTips(dataList.get(position-1).getMsgTypeName(), dataList.get(position-1).getMsgType());
				return true;
			} 
		});
		 
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override 
			public void onRefresh() {  
				refreshMessage();
			}
		});  
		
		listView.onLoadComplete(true); 
		initEvent();
	} 
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// Visitors get neither statistics nor messages. A list from the constructor with at least
		// one item is shown as it is; otherwise a new list is made and the loading dialog stays up
		// until initMessageInfo closes it.
		if (!FenvotraApp.Instance().isVisitor()) {
			getStatisticData();
			if(dataList != null && dataList.size() >= 1) {
				if (adapter == null) {
					adapter = new MessageInfoAdapter(getActivity(), dataList);
					listView.setAdapter(adapter); 
				} else {
					adapter.notifyDataSetChanged();
				} 
			} else {
				loadingDialog.showDialog();
				dataList = new ArrayList<MessageInfo>();
				refreshMessage();
			}
		}
	} 
	
	private void refreshMessage() {
		// The list is cleared in place, and the adapter, which holds this same list, is told of
		// the change; it is created here when initData has not created it.
		if (dataList == null) dataList = new ArrayList<MessageInfo>();
		dataList.removeAll(dataList);
		if (adapter != null) adapter.notifyDataSetChanged();
		// The request goes out only after the list is cleared, so the reply is merged into an
		// empty list.
		if (!FenvotraApp.Instance().isVisitor()) {
			MessageIntegrationReq messageIntegrationReq = new MessageIntegrationReq(SystemConfig.getRegion(getActivity()),SystemConfig.getUserID(getActivity()));
			FenvotraApp.Instance().dispatch(new MessageTypeSource(myHandler,0,messageIntegrationReq));
		} 
	}
	
	/**
	 * The reply arrives as code 1 and drives the parcel badge and then, for owners, the house-user
	 * query.
	 */
	private void  getStatisticData() {
		if (!FenvotraApp.Instance().isVisitor()) {  
			UserCenterStatisticReq req = new UserCenterStatisticReq(SystemConfig.getUserID(getActivity()));
			FenvotraApp.Instance().dispatch(new UserCenterStatisticSource(myHandler, 1, req));
		} 
	}

	private void initTipsPosition() {
		LinearLayout tips_account = (LinearLayout) mView.findViewById(R.id.tips_account);
		LayoutParams lp = (LayoutParams) tips_account.getLayoutParams();
		// Puts the badge 18 pixels left of the icon's right edge and 2 above it; for example, an
		// icon 60 wide gives a left margin of 42.
		lp.leftMargin = iconWidth - 18;
		lp.topMargin = -2; 
		tips_account.setLayoutParams(lp);
		
		LinearLayout express_account = (LinearLayout) mView.findViewById(R.id.express_account);
		LayoutParams lp1 = (LayoutParams) tips_account.getLayoutParams();
		lp1.leftMargin = iconWidth - 18;
		lp1.topMargin = -2; 
		express_account.setLayoutParams(lp1); 
	}
	
	/**
	 * 添加监听事件
	 */
	private void initEvent() {  
		btn_account.setOnClickListener(this); 
		btn_express.setOnClickListener(this);
	} 
 
	@Override
	public void onClick(View v) {
		switch (v.getId ()) {
		case R.id.anno_area:
			Intent intent = new Intent(getActivity(), TipsListActivity.class);
			intent.putExtra("style", "MG");
			intent.putExtra("title", "公告");
			startActivity(intent);
			break;
		case R.id.btn_account:
			// Visitors are asked to register and non-owners to verify; owners hide the badge and
			// store the current count before account management opens.
			if (FenvotraApp.Instance().isVisitor()) { 
				showRegisterDialog();
			} else {
				if (!checkIsOwner()) {
					showVerifyDialog(); 
				} else {
					mView.findViewById(R.id.tips_account).setVisibility(View.GONE);
					// Storing the count marks these accounts as seen, so initAccountNum later
					// badges only accounts added after this.
					spInfo.setAccountNum(accountNum);
					//账户管理
					Intent intent1 = new Intent(getActivity(), AccountManageListActivity.class);
					startActivity(intent1); 
				} 
			}
			break;
		case R.id.btn_express: 
			//物业快递
			if (FenvotraApp.Instance().isVisitor()) { 
				showRegisterDialog();
			} else {
				// Parcels need a verified phone; otherwise the user is told so and sent to verify
				// it.
				if (!SystemConfig.isPhoneVerified(getActivity())) {  
					Toast.makeText(getActivity(), R.string.please_verify_phone, Toast.LENGTH_SHORT).show();
					Intent intent1 = new Intent(getActivity(), VerifyPhoneActivity.class);
					startActivity(intent1); 
				} else { 
					mView.findViewById(R.id.express_account).setVisibility(View.GONE); 
					Intent intent1 = new Intent(getActivity(), PostalParcelActivity.class);
					startActivity(intent1);
				} 
			} 
			break;
		}
	}

	/**
	 * Only the positive button sends the delete, whose reply returns as code 3 to
	 * initReadMessageData; the negative button just closes the dialog.
	 */
	private void deleteTips(String title, final String style) {
		simpleDialog.setMessage("确定要删除所有" + title + "吗？");
		simpleDialog.setPositiveText("确定");
		simpleDialog.setOnPositiveListener(new OnClickListener() { 
			@Override
			public void onClick(View arg0) {
				simpleDialog.dismiss();
				loadingDialog.showDialog();
				deleteTipsByStyle(style);
			}
		});  	
		simpleDialog.setOnNegativeListener(new OnClickListener() { 
			@Override
			public void onClick(View arg0) {
				simpleDialog.dismiss();
			}
		});   
		simpleDialog.show();
	}
 
	private void deleteTipsByStyle(String style) {
		loadingDialog.showDialog();  
		MessageReadReq messageReadReq = new MessageReadReq(style, SystemConfig.getUserID(getActivity()), "", "2");
		FenvotraApp.Instance().dispatch(new MessageReadSource(myHandler,3,messageReadReq)); 
	}
	
	/**
	 * Closes the loading state, then appends each received message whose type isn't yet in
	 * dataList, so a repeated type is added once and only added ones count. Example: a reply with
	 * types A (3 unread), B (0) and A (5) adds A and B and gives messageNum 3.
	 */
	private void initMessageInfo(MessageIntegrationRsp result) {
		loadingDialog.closeDialog();
		listView.onRefreshComplete(); 
		int messageNum = 0;
		if (result != null && result.getData() != null && result.getData() != null && result.getData().size() > 0) {  
				for (MessageInfo message : result.getData()) { 
					boolean flag = false;
					for (MessageInfo message2 : dataList) {
						if (message.getMsgType().equals(message2.getMsgType())){
							flag = true;
						}
					} 
					if (!flag) {
						dataList.add(message); 
						messageNum =  messageNum + message.getUnreadCount();
					}
			} 
			// onLoadComplete gets true when the reply had items and false otherwise.
			listView.onLoadComplete(true);
		} else { 
			listView.onLoadComplete(false);
		} 
	
		// The adapter is made on the first reply if initData made none; after that it only needs
		// notifying, since it holds dataList.
		if (adapter == null) {
			adapter = new MessageInfoAdapter(getActivity(), dataList);
			listView.setAdapter(adapter); 
		} else {
			adapter.notifyDataSetChanged();
		} 
		// When the added messages hold no unread ones, the static flag is set and the host is told
		// through what 99.
		if (messageNum < 1) {
			MainActivity.hideMessage = true;
			if (mainHandler != null) mainHandler.sendEmptyMessage(99);
		}
	} 

	/**
	 * 统计返回，初始化包裹和账户信息
	 * @param rsp
	 */
	private void initAccountAndExpress(UserCenterStatisticRsp rsp) { 
		// Fails when there is no reply, the head code isn't "000" or data is missing; the toast
		// shows the server's description or a network-error text.
		if (rsp == null || ((rsp.getHead() != null && !rsp.getHead().getCode().equals("000")) || rsp.getData() == null)) {
			Toast.makeText(getActivity(), rsp != null ? rsp.getHead().getDescribe() : "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			// The parcel count comes as a string and is parsed only when numeric. The badge is
			// capped at 99, so 150 shows as 99, and a count of zero leaves the badge as it was.
			if (CountImage.isNumeric(rsp.getData().getParcelCount())) {
				int num = Integer.parseInt(rsp.getData().getParcelCount());
				if (num > 0) {
					if (num > 99) num = 99;
					((TextView) mView.findViewById(R.id.tips_num_txt_express)).setText(num+"");
					mView.findViewById(R.id.express_account).setVisibility(View.VISIBLE);
				} 
			} 
			// Only owners query house users, which feeds the account badge through code 2.
			if (SystemConfig.checkIsOwner(getActivity())) {
				getHouseUserNum();	
			}
		} 
	}
	
	/**
	 * 初始化账户信息
	 * @param mRsp
	 */
	private void initAccountNum(HouseUserListRsp mRsp) {
		
		if(mRsp != null && mRsp.getHead().getCode().equals("000")) {
			// The list size minus one, floored at zero, is taken as the other users. With 4 users
			// this gives 3; if 1 was stored as seen, the badge shows 2, and no increase leaves the
			// badge as it was.
			accountNum = mRsp.getData().size()-1;
			accountNum = accountNum > 0? accountNum : 0;
			int oldNum = spInfo.getAccountNum();
			if (accountNum - oldNum > 0 ) {
				((TextView) mView.findViewById(R.id.tips_num_txt_account)).setText((accountNum - oldNum)+"");
				mView.findViewById(R.id.tips_account).setVisibility(View.VISIBLE);	
			}
		}
	}
	
	/**
	 * 获取房屋用户数量
	 */
	private void getHouseUserNum() {
		// Asks for the users of the stored house; the reply comes back as code 2.
		HouseUserListReq mReq = new HouseUserListReq(spInfo.getHouseId(),
				"1");
		HouseUserListQuerySource mQuerySource = new HouseUserListQuerySource(
				myHandler, 2, mReq);
		FenvotraApp.Instance().dispatch(mQuerySource);
	} 
		
	/**
	 * 删除按类型信息
	 * @param result
	 */
	private void initReadMessageData(BaseRspModel result) {
		loadingDialog.closeDialog();
		if (result == null || !result.getHead().getCode().equals("000")) {
			Toast.makeText(getActivity(), result != null ? result.getHead().getDescribe() : "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
			// On success the list is reloaded from the server, so the deleted type drops out of
			// it.
			refreshMessage();
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (isNeedRefresh) {
			isNeedRefresh = false ; 
			refreshMessage();
		}
	}


}
