/*
 * Shows one shop order's details. The order id comes from the launching intent, and
 * loadOrderDetail fetches the order through MallApiService. bindOrderDetail then fills in the
 * timeline, status text, payment countdown, logistics, recipient and goods views, and stores
 * orderPrice, logisticsUrl, goodsUrl, createTime and payTimer for the click handlers. The two
 * action buttons are labelled by order status, and their click handlers pick an action by
 * comparing that label. Cancelling, confirming receipt or a successful payment result all lead
 * back to loadOrderDetail, which rebinds the whole screen.
 */
package com.aldemex.activity.act.shoppingMall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.MyApp;
import com.aldemex.activity.R;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.common.apiservice.MallApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseActivity2;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.http.response.OrderResponse.OrderDetail;
import com.aldemex.activity.http.response.OrderResponse.OrderDetail.GoodsItem;
import com.aldemex.activity.http.response.OrderResponse.OrderDetail.TimeItem;
import com.aldemex.activity.model.event.OrderRefreshEvent;
import com.aldemex.activity.utils.DateUtils;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class OrderDetailAct extends BaseActivity2 implements TraceFieldInterface {

	/**
	 * Set once from the "order_id" extra. It is reused by the timeline header, payment, cancel,
	 * confirm, after-sales and every reload.
	 */
	private String orderId;

	/**
	 * Launches this screen with the id under the "order_id" extra, the key loadOrderIdFromIntent
	 * reads.
	 */
	public static void start2(Context context, String id) {
		Intent intent = new Intent(context, OrderDetailAct.class);
		intent.putExtra("order_id", id);
		context.startActivity(intent);
	}

	@BindView(R.id.ivAdvImage)
	SelectableRoundedImageView ivAdvImage;//商品图片
	TextView tvTipReceiver;//收件人标签（绑定类设置）
	@BindView(R.id.tvRealReciver) TextView tvRealReciver;//收件人
	@BindView(R.id.tvUserPhoneNum) TextView tvUserPhoneNum;//收件人手机号
	@BindView(R.id.tvAddress) TextView tvAddress;//地址
	@BindView(R.id.tvGoodsTitle)
	TextView tvGoodsTitle;//商品标题
	@BindView(R.id.tvGoodsFormat)
	TextView tvGoodsFormat;//商品描述
	@BindView(R.id.tvGoodsCount) TextView tvGoodsCount;//商品数量
	@BindView(R.id.tvGoodsPrice)
	TextView tvGoodsPrice;//商品价格
	@BindView(R.id.llYoulin) LinearLayout llYoulin;//优邻价
	@BindView(R.id.tvYouLin) TextView tvYouLin;//优邻价格
	@BindView(R.id.tvDealStatus) TextView tvDealStatus;//交易状态
	@BindView(R.id.tvDealTips) TextView tvDealTips;//交易提示信息
	@BindView(R.id.tvLogisticsInfo) TextView tvLogisticsInfo;//物流追踪
	@BindView(R.id.tvDeliveryTime) TextView tvDeliveryTime;//发货时间
	@BindView(R.id.btnYellow)
	Button btnYellow;// 约定：黄色按钮由订单判断文案
	@BindView(R.id.btnRed) Button btnRed;// 约定：红色按钮由订单判断文案
	@BindView(R.id.llAll) LinearLayout llAll;//全部信息
	@BindView(R.id.llTimeInfor) LinearLayout llTimeInfor;//时间
	@BindView(R.id.llAllTimeInfo) LinearLayout llAllTimeInfo;//时间
	@BindView(R.id.llLogisticsInfor) LinearLayout llLogisticsInfor;//物流
	@BindView(R.id.rlActions) RelativeLayout rlActions;// 操作按钮
	@BindView(R.id.rlOrderStatus) RelativeLayout rlOrderStatus;
	@BindView(R.id.blockGoods) LinearLayout blockGoods;//商品
	@BindView(R.id.ivArrowOrderDetail) ImageView ivArrowOrderDetail;//箭头
	/**
	 * Copied from the response on each bind and passed to PayActivity as the amount to pay.
	 */
	private String orderPrice;
	/**
	 * Set only when real logistics data is bound. Until then a logistics click dispatches null.
	 */
	private String logisticsUrl;
	private String goodsUrl;
	/**
	 * Created in initViewsAndEvents and used by cancelOrder and confirmGoods, so those calls rely
	 * on that method having run first.
	 */
	MallApiService apiService;
	/**
	 * Holds the countdown started for an unpaid order, so a later bind or onDestroy can cancel it.
	 */
	private PayCountDownTimer payTimer;

	@Override
	public CharSequence getTitleText() {
		return getString(R.string.order_detail);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_shoppingmall_order_detail;
	}

	@Override
	protected void initViewsAndEvents() {
		MyApp.getInstance(); // the older application's start: the image loader the goods picture shows with
		// loadOrderDetail creates its own service instance rather than using this field.
		apiService = ApiClient.getInstance().create(MallApiService.class);

		loadOrderIdFromIntent();
	}

	/******** read intent********/
	private void loadOrderIdFromIntent() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("order_id");
		// With no id or an empty id nothing is requested, and the screen keeps its layout
		// defaults.
		if (!TextUtils.isEmpty(orderId)) loadOrderDetail(orderId, 1);
	}

	/*********
	 * loadData
	 **************/
	private void loadOrderDetail(final String orderId, final int loadType) {
		MallApiService apiService = ApiClient.getInstance().create(MallApiService.class);
		mRxManager.add(apiService.loadOrderDetail(orderId), new ApiCallback(this) {
			@Override
			public void onSuccess(Object data) {
				handleResponse((ApiResponse<OrderDetail>) data);
			}

			@Override
			public int getLoadType() {
				return loadType;
			}

			@Override
			public void onFail(Throwable e) {

			}

			protected void handleResponse(ApiResponse<OrderDetail> response) {
				// A response without data leaves the previously bound views unchanged.
				if (response.getData() != null) {
					bindOrderDetail(response.getData());
				}
			}

		});
	}


	@Override protected void onDestroy() {
		if (payTimer != null) payTimer.cancel();
		super.onDestroy();
	}

	/*********
	 * bindData
	 **************/
	private void bindOrderDetail(OrderDetail orderDetail) {
		// step1 dealStatus && dealTips
		int orderStatus = orderDetail.getOrder_status();
		int after_sales = orderDetail.getAfter_sales();
		this.orderPrice = orderDetail.getOrder_price();

		// Sets the button labels first. The click handlers later read these labels back to decide
		// what to do.
		updateActionButtons(orderStatus, after_sales);
		String order_status_title = orderDetail.getOrder_status_title();
		tvDealStatus.setText(order_status_title);
		List<TimeItem> time_list;
		if(orderDetail.getTime_list()!=null){
			time_list= orderDetail.getTime_list();
			// Old rows are cleared so that a reload does not append a second timeline.
			llTimeInfor.removeAllViews();

			if(time_list.size()==0){
				llAllTimeInfo.setVisibility(View.GONE);
				llTimeInfor.setVisibility(View.GONE);
			}else {
				llAllTimeInfo.setVisibility(View.VISIBLE);
				llTimeInfor.setVisibility(View.VISIBLE);
				// The first row is always the order number, followed by one "label:value" row per
				// time item.
				addTimeLine("订单号:"+orderId);
				for (int i = 0; i < time_list.size(); i++) {
					StringBuilder destString=new StringBuilder();
					destString.append(getTimeLabel(time_list.get(i).getKey())).append(":").append(time_list.get(i).getValue());
					// createTime is kept from the "create_time" entry and is later the start of
					// the 30-minute payment window.
					if(time_list.get(i).getKey().equals("create_time")){
						createTime=DateUtils.toMillis(time_list.get(i).getValue());
					}
					addTimeLine(destString.toString());
				}

			}

		}


		String order_status_desc = orderDetail.getOrder_status_desc();
		if (payTimer != null) payTimer.cancel();
		// Status 1 (awaiting payment) gets a live countdown. Every other status shows the static
		// description.
		if (orderDetail.getOrder_status() == 1) { //待支付
			long createTimeServer=0;
			// Server time is preferred so the remaining time does not depend on the device clock.
			// The device clock is used when curr_time is absent or cannot be parsed.
			if (orderDetail.getCurr_time()!=null){
				//服务器时间
				try {
					createTimeServer=DateUtils.toMillis(orderDetail.getCurr_time());
				}catch (Exception e){
					LogUtils.logException(e);
					createTimeServer=System.currentTimeMillis();
				}
			}else {
				createTimeServer=System.currentTimeMillis();
			}
			// Payment deadline is 30 minutes (1,800,000 ms) after creation. For example, created
			// at T with server time T+12 min leaves 1,080,000 ms on the timer. If no create_time
			// entry has been bound, createTime is still 0, the deadline lies long in the past, and
			// the "error time" text is shown.
			long createTimeEnd=createTime+1000*60*30;
			if(isBeforeDeadline(createTimeEnd,createTimeServer)){
				long timeLong=createTimeEnd-createTimeServer;
				// A remaining time above 30 minutes means the server time is earlier than the
				// creation time, so it is shown as an error instead of being counted down.
				if(timeLong<1000*60*30||timeLong==1000*60*30){
					if(timeLong>0){
						// A running timer is cancelled on each bind and when the activity is
						// destroyed, so only one timer updates the TextView.
						payTimer = new PayCountDownTimer(timeLong,1000,tvDealTips,this,order_status_desc);
						payTimer.start();
					}else {
						tvDealTips.setText("支付超时");
					}
				}else {
					tvDealTips.setText("error time"+order_status_desc);
				}

			}else {
				tvDealTips.setText("error time"+order_status_desc);
			}
		}else{
			// With an empty description the tip view is hidden, and the status label is placed
			// alone in rlOrderStatus, which is emptied first.
			if(order_status_desc.equals("")){
				tvDealTips.setVisibility(View.GONE);
				RelativeLayout.LayoutParams layoutParamsStatus=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// These margins are raw pixels, not dp, so the spacing varies with screen density.
				layoutParamsStatus.topMargin=72;
				layoutParamsStatus.bottomMargin=72;
				rlOrderStatus.removeAllViews();
				rlOrderStatus.addView(tvDealStatus,layoutParamsStatus);
			}else {
				tvDealTips.setText(order_status_desc);
			}
		}


		if (orderDetail.getLogistics() != null) {
			if (orderDetail.getLogistics().getUrl()!=null && orderDetail.getLogistics().getCompany()!=null&& orderDetail.getLogistics().getDeliver_time()!=null) {
				// Shows the "no logistics needed" string and hides the arrow when the code is a
				// single space, the company is empty, or the company is "无需物流". In that case
				// logisticsUrl is not updated.
				if(orderDetail.getLogistics().getCode().equals(" ")||orderDetail.getLogistics().getCompany().equals("")||orderDetail.getLogistics().getCompany().equals("无需物流")){
					tvLogisticsInfo.setText(R.string.no_need_logistic);
					ivArrowOrderDetail.setVisibility(View.GONE);

				}else {
					String code = orderDetail.getLogistics().getCode();
					String company = orderDetail.getLogistics().getCompany();
					StringBuilder destString=new StringBuilder();
					// Displayed as "code(company)", for example "SF123(顺丰)".
					destString.append(code).append("(").append(company).append(")");
					tvLogisticsInfo.setText(destString.toString());
					logisticsUrl = orderDetail.getLogistics().getUrl();
				}
				// The delivery time is shown in both branches, whenever the url, company and
				// deliver time are all present.
				String deliver_time = orderDetail.getLogistics().getDeliver_time();
				tvDeliveryTime.setText(deliver_time);
			}else {
				// Any of url, company or deliver time being null hides the whole logistics block.
				llLogisticsInfor.setVisibility(View.GONE);
			}
		}

		// Recipient name, phone and address come from the logistics object, so they stay at their
		// layout defaults when it is null.
		if (orderDetail.getLogistics() != null) {
			String consignee = orderDetail.getLogistics().getConsignee();//收件人名字;
			String mobile = orderDetail.getLogistics().getMobile();//收件人手机号;
			String address = orderDetail.getLogistics().getAddress();
			tvRealReciver.setText(consignee);
			tvUserPhoneNum.setText(mobile);
			tvAddress.setText(address);
		}


		List<GoodsItem> goods = orderDetail.getGoods();
		// A null goods list throws here. For several goods, each pass overwrites the same views,
		// so only the last item is shown, and the detail link comes from that same item.
		int size = goods.size();
		/******** 商品展示 ********/
		//拿到商品，显示详情图片；
		//加载图片
		String imgPath = null;
		String title = null;
		String price = null;
		int goodsCount = 0;
		// Each item overwrites the same single set of goods views. Only the last item's values
		// stay visible.
		for (int i = 0; i < size; i++) {
			imgPath = goods.get(i).getImg();
			title = goods.get(i).getGoods_name();
			price = goods.get(i).getPrice();

			//优邻价
			if (goods.get(i).isSunshine_community()&&goods.get(i).getSunshine_price()!=null) {
				llYoulin.setVisibility(View.VISIBLE);
				tvYouLin.setText(goods.get(i).getSunshine_price()+"元");
			} else {
				llYoulin.setVisibility(View.GONE);
			}

			goodsCount = goods.get(i).getNum();
			// Spec pairs are joined as "key:value;". For example, two specs give "颜色:红;尺寸:L;", and
			// a null spec list gives an empty string.
			StringBuffer goodsFormat =new StringBuffer();
			if(goods.get(i).getSpec()!=null){
				int length = goods.get(i).getSpec().size();
				for (int i1 = 0; i1 < length; i1++) {
					goodsFormat.append(goods.get(i).getSpec().get(i1).getKey()+ ":" + goods.get(i).getSpec().get(i1).getValue()+";");
				}
			}
			goodsUrl = goods.get(i).getUrl();
			if(orderDetail.getSunshine_url()!=null){
				String sunshine_url = orderDetail.getSunshine_url();
			}


			ImageLoader.getInstance().displayImage(imgPath, ivAdvImage, ImageOptions.getInstance().getDefaultOptions());
			tvGoodsTitle.setText(title);
			tvGoodsFormat.setText(goodsFormat);
			tvGoodsCount.setText("x" + goodsCount);
			tvGoodsPrice.setText(price+"元");
		}
		// The full content block is revealed only after every section has been bound.
		llAll.setVisibility(View.VISIBLE);

	}
	/**
	 * Milliseconds of the order's creation from the latest time list. It starts at 0 and keeps its
	 * old value if a reload has no create_time entry.
	 */
	long createTime=0;
	/**
	 * Maps a time-list key to its Chinese label. An unknown key returns "", so its row reads
	 * ":value".
	 */
	private String getTimeLabel(String key) {
		String labName="";
		switch (key) {
			case "create_time":
				labName="创建时间";
				break;
			case "pay_time":
				labName="付款时间";
				break;
			case "deliver_time":
				labName="发货时间";
				break;
			case "receiving_time":
				labName="收货时间";
				break;
			case "after_sales_time":
				labName="发起售后";
				break;
			case "finish_time":
				labName="完成时间";
				break;
			case "after_sales_finish_time":
				labName="售后处理";
				break;
			case "invalid_time":
				labName="关闭时间";
				break;
		}
		return labName;
	}

	/**
	 * True only when timeEnd is strictly later than timeStart. Equal times count as past the
	 * deadline.
	 */
	private boolean isBeforeDeadline(long timeEnd, long timeStart) {
		if (timeEnd>timeStart){
			return true;
		}else {
			return false;
		}
	}

	private void addTimeLine(String text) {
		TextView tvContent=new TextView(this);
		tvContent.setText(text);
		tvContent.setTextColor(getResources().getColor(R.color.T3));
		tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 1 is View.LAYOUT_DIRECTION_RTL, set on the row's layout params.
		layoutParams.setLayoutDirection(1);
		tvContent.setLayoutParams(layoutParams);
		llTimeInfor.addView(tvContent);
	}

	/**
	 * Statuses 2 and 4 hide the whole action bar when the red button ends up hidden. Status 3
	 * keeps the bar because the yellow confirm button is always shown. Any status outside 1–6
	 * leaves the buttons as they were.
	 */
	private void updateActionButtons(int orderStatus, int after_sales) {
		switch (orderStatus) {
			case 1://待支付
				rlActions.setVisibility(View.VISIBLE);
				btnYellow.setVisibility(View.VISIBLE);
				btnYellow.setText(R.string.pay);
				btnRed.setVisibility(View.VISIBLE);
				btnRed.setText(R.string.close_order);
				break;
			case 2://待发货
				rlActions.setVisibility(View.VISIBLE);
				// After-sales is offered only when after_sales is 0 or 2. Any other value hides
				// the red button.
				if (after_sales==0||after_sales==2){
					rlActions.setVisibility(View.VISIBLE);
					btnRed.setText(R.string.after_sale);
					btnRed.setVisibility(View.VISIBLE);
				}else {
					btnRed.setVisibility(View.GONE);
				}
				btnYellow.setVisibility(View.GONE);
				if (View.GONE==btnRed.getVisibility()){
					rlActions.setVisibility(View.GONE);
				}
				break;
			case 3://待收货
				rlActions.setVisibility(View.VISIBLE);
				if (after_sales==0||after_sales==2){
					rlActions.setVisibility(View.VISIBLE);
					btnRed.setText(R.string.after_sale);
					btnRed.setVisibility(View.VISIBLE);
				}else {
					btnRed.setVisibility(View.GONE);
				}
				btnYellow.setVisibility(View.VISIBLE);
				btnYellow.setText(R.string.confirm_goods);
				break;
			case 4://待评价
				rlActions.setVisibility(View.VISIBLE);
				if (after_sales==0||after_sales==2){
					rlActions.setVisibility(View.VISIBLE);
					btnRed.setText(R.string.after_sale);
					btnRed.setVisibility(View.VISIBLE);
				}else {
					btnRed.setVisibility(View.GONE);
				}
				btnYellow.setVisibility(View.GONE);
				if (View.GONE==btnRed.getVisibility()){
					rlActions.setVisibility(View.GONE);
				}
				break;
			// Statuses 5 (timed out or cancelled) and 6 (completed) allow no actions, so the bar
			// and both buttons are hidden.
			case 5:// 支付超时//已取消,不可操作
				rlActions.setVisibility(View.GONE);
				btnRed.setVisibility(View.GONE);
				btnYellow.setVisibility(View.GONE);
				break;
			case 6:// 交易成功
				rlActions.setVisibility(View.GONE);
				btnRed.setVisibility(View.GONE);
				btnYellow.setVisibility(View.GONE);
				break;
		}

	}
	/**
	 * 黄色按钮点击
	 **/
	@OnClick(R.id.btnYellow) void onYellowBtnClick() {
		// 约定：黄色按钮由订单判断文案
		String text = btnYellow.getText().toString();
		// The label set by updateActionButtons selects the action: "pay" opens payment, and
		// "confirm goods" asks to confirm receipt. Any other label does nothing.
		if (TextUtils.equals(text, getString(R.string.pay))) {
			goToPay();
		} else if (TextUtils.equals(text, getString(R.string.confirm_goods))) {
			showConfirmDialog();
		}
	}

	/**
	 * 红色按钮点击
	 **/
	@OnClick(R.id.btnRed) void onRedBtnClick() {
		// 约定：红色按钮由订单判断文案
		String text = btnRed.getText().toString();
		// "close order" asks to cancel, and "after sale" opens the after-sales screen. Any other
		// label does nothing.
		if (TextUtils.equals(text, getString(R.string.close_order))) {
			showCancelDialog();
		} else if (TextUtils.equals(text, getString(R.string.after_sale))) {
			goToAfterSales();
		}
	}

	/**
	 * logistics layout
	 **/
	@OnClick(R.id.llLogisticsInfor) void onLogisticsClick() {
		openLogistics(logisticsUrl);
	}

	/**
	 * goods detail
	 **/
	@OnClick(R.id.blockGoods) void gotoGoodsDetail() {
		// goodsUrl comes from the last goods item bound. Nothing opens until a bind has set it.
		if (goodsUrl!=null){
			openWebPage(goodsUrl);
		}

	}

	/************ go to ************/
	private void openWebPage(String url) {
		WebViewActivity.startWithTitle(this, "", url);
	}

	private void goToPay() {
		Bundle bundle = new Bundle();
		bundle.putString("extra", orderId);//oid
		// orderPrice and orderId come from the last bind. The 0 and the bundle key "extra" are
		// passed as PayActivity expects them.
		PayActivity.start(this, orderPrice, 0, bundle);
	}

	private void openLogistics(String link) {
		RouteDispatch.getInstance().dispatch(this, link);
	}

	private void showCancelDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("取消订单?");
		builder.setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelOrder(orderId);
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		AlertDialog dialog = builder.create();
		dialog.show();
		// The negative button can only be recoloured after show(), because getButton returns the
		// button only once the dialog has been created and shown.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
	}

	private void cancelOrder(String orderId) {
		Map<String, String> params = new HashMap<>();
		params.put("order_id", orderId);
		// After cancelling, a toast is shown and the order is reloaded.
		mRxManager.add(apiService.cancelOrder(params), new ApiCallback() {
			@Override
			public void onSuccess(Object data) {
				handleResponse((ApiResponse) data);
			}

			@Override
			public void onFail(Throwable e) {

			}

			protected void handleResponse(ApiResponse response) {
				showToast("关闭订单成功");
				reloadOrder();
			}
		});
	}

	private void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("确认收货?");
		builder.setPositiveButton(R.string.comfirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				confirmGoods(orderId);
			}
		});
		builder.setNegativeButton(R.string.cancel, null);
		AlertDialog dialog = builder.create();
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
	}

	private void confirmGoods(String orderId) {
		Map<String, String> params = new HashMap<>();
		params.put("order_id", orderId);
		// As with cancelling, the order is reloaded after confirming receipt.
		mRxManager.add(apiService.confirmGood(params), new ApiCallback() {
			@Override
			public void onSuccess(Object data) {
				handleResponse((ApiResponse) data);
			}

			@Override
			public void onFail(Throwable e) {

			}

			protected void handleResponse(ApiResponse response) {
				showToast("确认收货成功");
				reloadOrder();
			}
		});
	}


	/**
	 * 刷新订单
	 */
	private void reloadOrder() {
		// Always reloads with load type 1, the same value used for the first load.
		loadOrderDetail(orderId, 1);
	}

	private void goToAfterSales() {
		Intent intent = new Intent(this, AfterSalesAct.class);

		intent.putExtra("order_id", orderId);
		startActivity(intent);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles results with request code 1001. A payment result of 0 in the "data" extra posts
		// OrderRefreshEvent. A missing extra also defaults to 0.
		if (requestCode == 1001) {
			if (resultCode == RESULT_OK && data != null) {
				int payRet = data.getIntExtra("data", 0);
				/********* 支付成功 ************/
				if (payRet == 0) {
					EventBus.getDefault().post(new OrderRefreshEvent());
				}
			}
		}
	}

	/**
	 * eventBus
	 **/

	@Override protected boolean isBindEventBusHere() {
		// Registers this activity with EventBus, so the event posted after payment reaches
		// onOrderRefreshEvent here.
		return true;
	}

	/**
	 * Runs on the main thread, so reloadOrder and the view updates that follow it happen on the UI
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void onOrderRefreshEvent(OrderRefreshEvent event) {
		reloadOrder();
	}
	/******** nBSRUM ********/
	@Override
	protected void onCreate(Bundle bundle) {
		// Tracing starts after super.onCreate. The other lifecycle hooks below report to the NBS
		// agent before calling super.
		super.onCreate(bundle);
		NBSTraceEngine.startTracing(this.getClass().getName());
	}
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
	}
	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
	/**
	 * Updates the tip TextView every countDownInterval. It holds the view and context directly, so
	 * it must be cancelled when the activity goes away, as onDestroy does.
	 */
	private class PayCountDownTimer extends CountDownTimer {

		String suffix;
		public TextView textView;
		public Context context;
		public PayCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Context context, String suffix) {
			super(millisInFuture, countDownInterval);
			this.textView=textView;
			this.context=context;
			this.suffix=suffix;
		}

		@Override
		public void onFinish() {
			textView.setText("支付过期");
			// The tip becomes clickable only after expiry. During the countdown each tick keeps it
			// unclickable.
			textView.setClickable(true);
			textView.setTextColor(context.getResources().getColor(R.color.F1));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			textView.setClickable(false);
			// Shows whole minutes left, truncated. For example, 90,000 ms reads "1分钟" followed by
			// the status description, and under 60,000 ms reads "0分钟".
			textView.setText(millisUntilFinished/(1000*60)+"分钟"+suffix);
			textView.setTextColor(context.getResources().getColor(R.color.F1));
		}
	}
}
