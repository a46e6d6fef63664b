/*
 * Shows parcels a user received and sent as two paged lists on a two-page ViewPager, with a header
 * for each page and counts of unclaimed and unsent items. onCreate dispatches three requests
 * through FenvotraApp: one count query answered through NumQueryHandler, and the first page of
 * each list tagged TYPE_RECEIVE or TYPE_SEND and sent with the shared mHandler. The two public
 * finished methods take a list reply and either replace or append adapter data. Each list has its
 * own page number and refreshing flag, shared by the pull-to-refresh and load-more listeners and
 * by the finished methods.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.ExpressQueryAdapter;
import com.fenvotra.adapter.ExpressSendQueryAdapter;
import com.fenvotra.adapter.PostalViewPagerAdapter;
import com.fenvotra.comm.threads.ExpressNumQuerySource;
import com.fenvotra.comm.threads.ExpressQuerySource;
import com.fenvotra.handler.ExpressQueryHandler;
import com.fenvotra.model.http.ExpressNumQueryReq;
import com.fenvotra.model.http.ExpressNumQueryRsp;
import com.fenvotra.model.http.ExpressQueryReq;
import com.fenvotra.model.http.ExpressQueryRsp;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PostalParcelActivity extends BaseActivity {
	private ImageButton phoneIB;//电话
	
	private ViewPager postalVP;//选项部分
	private LinearLayout recipientStatusLL, sendStatusLL;//两个明信片及包裹的状态为收件及寄件
	private TextView recipientStatusTV, sendStatusTV, recipientNumTV, 
			handlingNumTV;//两个明信片及包裹的状态为收件及寄件数量
	
	private RefreshListView recipientParcelLV, sendParcelLV;//两个明信片及包裹的状态为收件及寄件的listview
	private View recipientStatusView, sendStatusView;//listview视图
	private List<View> viewList;//viewpager所要加载的视图集合
	
	/**
	 * Next page to request for each list. It starts at 1, is reset to 1 on pull-to-refresh, and is
	 * incremented only after a successful reply, so a failed page is requested again on the next
	 * load-more.
	 */
	private int sendPageNo, receivePageNo;//寄件/收件分别页控制
	private final int PAGE_SIZE = 6;//页长
	
	private ExpressQueryHandler mHandler;//handler
	private NumQueryHandler numHandler;//handler
	
	private ExpressQueryAdapter receiveAdapter;//收件数据适配器
	private ExpressSendQueryAdapter sendAdapter;//寄件数据适配器
	
	/**
	 * Set while a refresh or the initial load is pending, so each finished method calls
	 * onRefreshComplete once and then clears the flag.
	 */
	private boolean receiverRefreshing, sendRefreshing;
	/**
	 * Tags passed to each ExpressQuerySource so that replies arriving through the one shared
	 * mHandler can be told apart.
	 */
	private final int TYPE_RECEIVE = 0;//收件
	private final int TYPE_SEND = 1;//寄件
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_postal_parcel);
		
		// Clears the stored express count to 0 each time the screen opens.
		spInfo.setExpressNum(0);
		
		// Must run before the requests below, which read receivePageNo and sendPageNo; the
		// handlers must also exist before anything is dispatched.
		initParams();
		
		mHandler = new ExpressQueryHandler(PostalParcelActivity.this);
		numHandler = new NumQueryHandler();
		
		initView();
		setOnLickListeners();
		
		ExpressNumQueryReq mExpressNumQueryReq = new ExpressNumQueryReq(getUserID());
		ExpressNumQuerySource mExpressNumQuerySource = 
				new ExpressNumQuerySource(mExpressNumQueryReq, getRequestID(), numHandler);
		FenvotraApp.Instance().dispatch(mExpressNumQuerySource);
		
		// The literal 6 here equals PAGE_SIZE. The finished methods compare the reply size with
		// PAGE_SIZE, so the two must stay equal.
		ExpressQueryReq mRecepientReq = new ExpressQueryReq(
				getUserID(), "receive", "", "", receivePageNo, 6);
		ExpressQuerySource mExpressReceiveSource = 
				new ExpressQuerySource(mHandler, getRequestID(), TYPE_RECEIVE, mRecepientReq);
		FenvotraApp.Instance().dispatch(mExpressReceiveSource);
		
		ExpressQueryReq mSendReq = new ExpressQueryReq(getUserID(), "send", "", "", sendPageNo, 6);
		ExpressQuerySource mExpressSendSource = 
				new ExpressQuerySource(mHandler, getRequestID(), TYPE_SEND, mSendReq);
		FenvotraApp.Instance().dispatch(mExpressSendSource);
		
	}

	public void onBackClick(View view){
		finish();
	}
	
	private void initParams(){
		receivePageNo = 1;
		sendPageNo = 1;
		
		receiverRefreshing = true;
		sendRefreshing = true;
	}
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		phoneIB = (ImageButton)findViewById(R.id.ib_phone);
		postalVP = (ViewPager)findViewById(R.id.postal_vp);
		
		recipientStatusLL = (LinearLayout)findViewById(R.id.recipient_status_ll);
		sendStatusLL = (LinearLayout)findViewById(R.id.send_status_ll);
		recipientStatusTV = (TextView)findViewById(R.id.recipient_status_tv);
		sendStatusTV = (TextView)findViewById(R.id.send_status_tv);
		recipientNumTV = (TextView)findViewById(R.id.recipient_num_tv);
		handlingNumTV = (TextView)findViewById(R.id.handling_num_tv);
		
		receiveAdapter = new ExpressQueryAdapter(PostalParcelActivity.this);
		sendAdapter = new ExpressSendQueryAdapter(PostalParcelActivity.this);
		
		getLayoutInflater();
		recipientStatusView = View.inflate(PostalParcelActivity.this, 
				R.layout.postal_recipient_status_list, null);
		recipientParcelLV = (RefreshListView)recipientStatusView
				.findViewById(R.id.lv_recipient);
		recipientParcelLV.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Restarting from page 1 makes onLoadReceiveFinished replace the adapter data
				// instead of appending to it.
				receivePageNo = 1;
				receiverRefreshing = true;
				loadingReceive();
			}
		});
		recipientParcelLV.setOnMoreListener(new RefreshListView.OnMoreListener() {
			
			@Override
			public void onMore() {
				// Requests receivePageNo as it stands, which the last successful reply has already
				// advanced.
				loadingReceive();
			}
		});
		
		recipientParcelLV.setAdapter(receiveAdapter);
		
		sendStatusView = View.inflate(PostalParcelActivity.this, 
				R.layout.postal_send_status_list, null);
		
		sendParcelLV = (RefreshListView)sendStatusView.findViewById(R.id.lv_send_status);
		sendParcelLV.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Same restart as the received list: page 1 replaces the sent data.
				sendPageNo = 1;
				sendRefreshing = true;
				loadingSend();
			}
		});
		
		sendParcelLV.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				loadingSend();
			}
		});
		
		sendParcelLV.setAdapter(sendAdapter);
		
		// The order of views fixes the page indices used by setCurrentItem and onPageSelected: 0
		// is the received list and 1 is the sent list.
		viewList = new ArrayList<View>();
		viewList.add(recipientStatusView);
		viewList.add(sendStatusView);
		
		postalVP.setAdapter(new PostalViewPagerAdapter(viewList));
		postalVP.setCurrentItem(0);
	}
	
	
	// 加载收件
	public void loadingReceive() {
		// The dialog opened here is closed at the start of onLoadReceiveFinished.
		loadingDialog.showDialog();
		ExpressQueryReq mRecepientReq = new ExpressQueryReq(getUserID(), "receive", "", "", 
				receivePageNo, PAGE_SIZE);
		ExpressQuerySource mExpressReceiveSource = 
				new ExpressQuerySource(mHandler, getRequestID(), TYPE_RECEIVE, mRecepientReq);
		FenvotraApp.Instance().dispatch(mExpressReceiveSource);
	}
	
	
	//加载寄件
	public void loadingSend() {
		loadingDialog.showDialog();
		ExpressQueryReq mSendReq = new ExpressQueryReq(getUserID(), "send", "", "", 
				sendPageNo, PAGE_SIZE);
		ExpressQuerySource mExpressSendSource = new ExpressQuerySource(mHandler,
				getRequestID(), TYPE_SEND, mSendReq);
		FenvotraApp.Instance().dispatch(mExpressSendSource);
	}
	
	/**
	 * 加载收件完成
	 */
	public void onLoadReceiveFinished(ExpressQueryRsp rsp) {
		loadingDialog.closeDialog();
		// A head code of "000" means success. Any other code shows the reply's own description as
		// a toast.
		if (rsp.getHead().getCode().equals("000")) {
			List<ExpressQueryRsp.ExpressItem> data = rsp.getData().getList();
			// Page 1 replaces the list and later pages append. For example, a refresh sets a
			// 6-item page 1, then load-more fetches page 2 and adds its items below.
			if (receivePageNo == 1) {
				receiveAdapter.setData(data);
			} else {
				receiveAdapter.addData(data);
			}
			
			if (receiverRefreshing) {
				recipientParcelLV.onRefreshComplete();
				receiverRefreshing = false;
			}
			// A full page passes true and any shorter page passes false: 6 items gives true, 4
			// gives false. The page number advances only on this branch.
			recipientParcelLV.onLoadComplete(data.size() != PAGE_SIZE ? false : true);
			receivePageNo++;
			
		} else {
			if (receiverRefreshing) {
				recipientParcelLV.onRefreshComplete();
				receiverRefreshing = false;
			}
			// On failure the page number stays put, and onLoadComplete receives true, as it does
			// after a full page.
			recipientParcelLV.onLoadComplete(true);
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 加载寄件完成
	 */
	public void onLoadSendFinished(ExpressQueryRsp rsp) {
		loadingDialog.closeDialog();
		if (rsp.getHead().getCode().equals("000")) {
			List<ExpressQueryRsp.ExpressItem> data = rsp.getData().getList();
			if (sendPageNo == 1) {
				sendAdapter.setData(data);
			} else {
				sendAdapter.addData(data);
			}
			
			if (sendRefreshing) {
				sendParcelLV.onRefreshComplete();
				sendRefreshing = false;
			}
			sendParcelLV.onLoadComplete(data.size() != PAGE_SIZE ? false : true);
			sendPageNo++;
			
		} else {
			if (sendRefreshing) {
				sendParcelLV.onRefreshComplete();
				sendRefreshing = false;
			}
			sendParcelLV.onLoadComplete(true);
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 设置点击监听器
	 */
	private void setOnLickListeners() {
		// Header clicks and page swipes apply the same colours. The selected header gets a white
		// background and orange text, and the other header gets gray. recipientNumTV follows the
		// received header and handlingNumTV follows the sent header.
		recipientStatusLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				sendStatusLL.setBackgroundColor(getResources().getColor(R.color.text_water_gray));
				recipientStatusLL.setBackgroundColor(getResources().getColor(R.color.white));
				
				recipientStatusTV.setTextColor(getResources().getColor(R.color.text_light_orange));
				sendStatusTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				recipientNumTV.setTextColor(getResources().getColor(R.color.text_light_orange));
				handlingNumTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				postalVP.setCurrentItem(0);
			}
		});
		
		sendStatusLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				recipientStatusLL.setBackgroundColor(getResources().getColor(R.color.text_water_gray));
				sendStatusLL.setBackgroundColor(getResources().getColor(R.color.white));
				
				handlingNumTV.setTextColor(getResources().getColor(R.color.text_light_orange));
				recipientStatusTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				sendStatusTV.setTextColor(getResources().getColor(R.color.text_light_orange));
				recipientNumTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				postalVP.setCurrentItem(1);
			}
		});
		
		// Repeats the header colouring so that a swipe updates the headers the same way a click
		// does.
		postalVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
					
				// Any index other than 0 is treated as the sent page, which holds with the two
				// views in viewList.
				if (arg0 == 0) {
					sendStatusLL.setBackgroundColor(getResources().getColor(R.color.text_water_gray));
					recipientStatusLL.setBackgroundColor(getResources().getColor(R.color.white));
					
					recipientStatusTV.setTextColor(getResources().getColor(R.color.text_light_orange));
					sendStatusTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
					recipientNumTV.setTextColor(getResources().getColor(R.color.text_light_orange));
					handlingNumTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				} else {
					recipientStatusLL.setBackgroundColor(getResources().getColor(R.color.text_water_gray));
					sendStatusLL.setBackgroundColor(getResources().getColor(R.color.white));
					
					handlingNumTV.setTextColor(getResources().getColor(R.color.text_light_orange));
					recipientStatusTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
					sendStatusTV.setTextColor(getResources().getColor(R.color.text_light_orange));
					recipientNumTV.setTextColor(getResources().getColor(R.color.text_normal_gray));
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		phoneIB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the service number from resources already
				// filled in, and the user still places the call.
				Uri uri = Uri.parse("tel:"+ getResources().getString(R.string.tel_service));
				Intent intent = new Intent(Intent.ACTION_DIAL, uri);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Shows a fixed failure message from resources, unlike the finished methods, which show the
	 * description carried in the reply.
	 */
	public void toastQueryFailedMsg() {
		Toast.makeText(this, R.string.express_query_failed, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Puts the unclaimed count under the received header and the unsent count under the sent
	 * header.
	 */
	public void setNum(ExpressNumQueryRsp rsp) {
		recipientNumTV.setText(String.valueOf(rsp.getData().getNoClaimCount()));
		handlingNumTV.setText(String.valueOf(rsp.getData().getNoSendCount()));
	}
	
	/**
	 * Created in onCreate with no Looper given, so it runs messages on that thread's looper. It
	 * casts msg.obj to ExpressNumQueryRsp, so every message sent here must carry that type. A head
	 * code of "000" fills the counts; any other code toasts the reply's description.
	 */
	@SuppressLint("HandlerLeak")
	class NumQueryHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			ExpressNumQueryRsp mRsp = 
					(ExpressNumQueryRsp) msg.obj;
			if (mRsp.getHead().getCode().equals("000")) {
				setNum(mRsp);
			} else {
				Toast.makeText(PostalParcelActivity.this, mRsp.getHead().getDescribe(), 
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
