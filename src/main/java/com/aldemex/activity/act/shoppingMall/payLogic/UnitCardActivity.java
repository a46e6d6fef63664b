/*
 * Shows the user's bound cards in a pull-to-refresh list and sends each card action to the server.
 * Every resume, pull-to-refresh and unbind result goes through fetchCards, which puts the returned
 * list into the adapter and switches between the content and the empty state. Bind, recharge and
 * change-password each turn a non-null server result into a web page: the mall show URL, with the
 * result's toString as its parameter. Apply instead passes a returned URL to the route dispatcher.
 * The loaded flag gives the first fetch load type 0 and later fetches 2, and a toast type selects
 * an unbind toast after the fetch.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cocosw.bottomsheet.BottomSheet;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.aldemex.activity.R;
import com.aldemex.activity.common.adapter.QuickAdapter;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.model.oldResponse.GetApplyUnitCardResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardBindResponse;
import com.aldemex.activity.model.oldResponse.GetFuCardsResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/act/UnitCardActivity")
public class UnitCardActivity extends BaseCoordinatorLayoutActivity {
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	
	/**
	 * False until the first onResume fetch; it decides whether refreshCards asks for load type 0
	 * or 2.
	 */
	private boolean loaded = false;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_unit_card_new;
	}
	
	@Override
	protected void setupViews(Bundle savedInstanceState) {
		initViews();
	}
	
	private void initViews() {
		// Must exist before any fetch or unbind callback runs, since those clear it.
		cards = new ArrayList<GetFuCardsResponse.Result>();
		
		setRightButton(R.string.add_new_card, R.color.V4_F1, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bindFuCard();
			}
		});
		
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Toast type 1 shows no toast, so a manual refresh never shows an unbind message.
				fetchCards(1, 2);
			}
		});
		
		setupRecyclerView();
		addQueryBlock();
	}
	
	QuickAdapter<GetFuCardsResponse.Result> adapter;
	
	List<GetFuCardsResponse.Result> cards;
	
	private void setupRecyclerView() {
		adapter = new QuickAdapter<GetFuCardsResponse.Result>(R.layout.item_unit_card) {
			@Override
			protected void convert(BaseViewHolder viewHolder, GetFuCardsResponse.Result card) {
				convertItem(viewHolder, card);
			}
			
			protected void convertItem(BaseViewHolder holder, GetFuCardsResponse.Result card) {
				//余额
				Double double_remain_money = Double.parseDouble(card.getCard_balance())/100;
				String remain_money = getResources().getString(R.string.currency_symbol, String.format(Locale.US, "%.2f", double_remain_money));
				
				//卡号
				String c_num = card.getCard_no();
				// Only 16-character numbers are masked down to their last four, e.g.
				// "1234567812345678" becomes "****  ****  ****  5678". Any other length leaves the
				// number text empty.
				String card_num = "";
				if (c_num.length() == 16) {
					card_num = "****  ****  ****  " + c_num.substring(12, 16);
				}
				
				// Type 1 cards get the start margin, the recharge button and the more menu. All
				// other types hide both and show the gray logo instead.
				if (card.getCard_type() == 1)
				{
					TextView detail_tv = holder.getView(R.id.detail_tv);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detail_tv.getLayoutParams();
					layoutParams.setMarginStart(DisplayUtil.dp2px(UnitCardActivity.this, 10.0F));
					detail_tv.setLayoutParams(layoutParams);
					
					holder.setVisible(R.id.gray_logo_iv, false);
					holder.setVisible(R.id.more_rl, true);
					holder.setVisible(R.id.recharge_tv, true);
					holder.setImageResource(R.id.card_type_tv, R.mipmap.pay_bg_card);
					holder.setBackgroundRes(R.id.card_bg, R.drawable.shape_rounded_outer_green);
				}
				else
				{
					TextView detail_tv = holder.getView(R.id.detail_tv);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detail_tv.getLayoutParams();
					// Fresh params of the same size drop the 10dp start margin that a recycled
					// type-1 row may still carry.
					detail_tv.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height));
					
					holder.setVisible(R.id.recharge_tv, false);
					holder.setVisible(R.id.more_rl, false);
					holder.setVisible(R.id.gray_logo_iv, true);
					holder.setImageResource(R.id.card_type_tv, R.mipmap.logo_lipinka);
					holder.setBackgroundRes(R.id.card_bg, R.drawable.shape_rounded_outer_blue);
				}
				
				holder.setText(R.id.remain_tv, remain_money);
				holder.setText(R.id.card_num_tv, card_num);
				
				// Without these registrations, taps on these children would not reach
				// onItemChildClick.
				holder.addOnClickListener(R.id.recharge_tv);
				holder.addOnClickListener(R.id.detail_tv);
				holder.addOnClickListener(R.id.more_iv);
			}
		};
		
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		
		mRecyclerView.setAdapter(adapter);
		
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The card is read from the adapter's own data, which setNewData fills, not from
				// the cards field.
				GetFuCardsResponse.Result card = (GetFuCardsResponse.Result) adapter.getData().get(position);
				final String signId = card.getCard_sign_id();
				final String card_no = card.getCard_no();

				switch (view.getId()) {
					case R.id.recharge_tv://充值
						rechargeCard(signId);
						break;
					case R.id.detail_tv://明细
						openCardDetail(card_no, signId);
						break;
					case R.id.more_iv:
						// For this bottom sheet, which is the id of the tapped menu item, so the
						// cases compare against menu ids.
						new BottomSheet.Builder(UnitCardActivity.this).sheet(R.menu.menu_card_more_action).listener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialog, int which) {
								switch (which) {
									case R.id.menu_change_password:
										changePassword(signId);
										break;
									case R.id.menu_unbind:
										// Unbinding starts only on confirm; cancel just closes the
										// bottom sheet.
										DialogUtil.showConfirmDialog(UnitCardActivity.this, "", "是否确定解除绑定", new DialogUtil.Callback() {
											@Override
											public void onConfirm(String text) {
												unbindCard(signId);
											}

											@Override
											public void onCancel() {
												dialog.dismiss();
											}
										});
										break;
									case R.id.menu_cancel:
										dialog.dismiss();
										break;
								}
							}
						}).show();
						break;
				}
			}
		});
	}
	
	private void openCardDetail(String cardno, String signId) {
		Intent intent = new Intent(this, FuCardDetailActivity.class);
		intent.putExtra("fucard_Id", cardno);
		intent.putExtra("fucard_sign_id", signId);
		startActivity(intent);
	}
	
	/**
	 * 申请一卡通入口
	 */
	private void addQueryBlock(){
		final View view = LayoutInflater.from(this).inflate(R.layout.block_query_old_unit_card,null);
		Button btnApplyUnitCard = view.findViewById(R.id.btnApplyUnitCard);

		btnApplyUnitCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyUnitCard();
			}
		});
		// Index 1 places the apply block right after the first child of the base class's content
		// layout.
		contentLayout.addView(view,1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so changes made in a web page opened from here show on return.
		refreshCards();
	}

	private void refreshCards()
	{
		if(!loaded)
		{
			fetchCards(1, 0);
			loaded = true;
		}
		else
		{
			fetchCards(1, 2);
		}
	}
	
	/**
	 * toastType 2 shows the unbind-success toast, 3 the failure toast, and any other value none.
	 * loadType is handed to RxSubscriber through getLoadType.
	 */
	public void fetchCards(final int toastType, final int loadType) {
		UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
		
		rxManager.add(userApiService.getFucards(), new RxSubscriber(this) {
			@Override
			public void onSuccess(Object data) {
				handleCardsResult((HttpResult) data);
			}
			
			@Override
			public int getLoadType() {
				return loadType;
			}
			
			protected void handleCardsResult(HttpResult<List<GetFuCardsResponse.Result>> result) {
				
				try {
					cards.clear();
					
					// The toast comes before the list is checked, so an unbind message shows even
					// when the reload comes back empty.
					showResultToast(toastType);
					
					List<GetFuCardsResponse.Result> list = result.getData();
					// A null list leaves the adapter and the screen state as they were, and no
					// empty state is shown.
					if (list != null) {
						if (list.size() > 0) {
							showContent();
							
							// Replaces the adapter's whole data set with the new list.
							adapter.setNewData(list);
						} else {
							showEmptyView();
						}
					}
					
					// The code below runs only when an exception was thrown above: it shows the
					// toast again and then the empty state.
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				showResultToast(toastType);
				
				showEmptyView();
			}
			
			@Override
			public void onFail(Throwable e) {
				// A failed reload still shows the unbind toast its caller chose, so after a
				// successful unbind the success toast appears even when this fetch fails.
				showResultToast(toastType);
				
				showEmptyView();
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				// Stops the pull-to-refresh animation once the request has ended.
				refreshLayout.finishRefresh();
			}
		});
	}
	
	//2：解绑成功，3：解绑失败，其他值不提示
	private void showResultToast(int type)
	{
		if(type == 2)
		{
			ToastUtils.getInstance().showToast(R.string.unbind_success, R.mipmap.toast_right);
		}
		else if(type == 3)
		{
			ToastUtils.getInstance().show("解绑失败", R.mipmap.toast_wrong);
		}
	}
	
	private void showEmptyView() {
		showEmptyState("尚未绑定一卡通", 0, null, null);
	}
	
	@Override
	public CharSequence getToolbarTitle() {
		return "我的一卡通";
	}
	
	@Override
	protected View getScrollableView() {
		return mRecyclerView;
	}
	
	/**
	 * 打开一卡通网页
	 */
	private void openWebView(String bindcardurl, String bindcardparam) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("YUFU_BIND_CARD_URL", bindcardurl);
		intent.putExtra("YUFU_BIND_CARD_URL_PARAM", bindcardparam);
		startActivity(intent);
	}

	/**
	 * 一卡通申请
     */
	private void applyUnitCard() {
		UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);

		rxManager.add(userApiService.getApplyUnitCard(), new RxSubscriber() {
			@Override
			public int getLoadType() {
				// Load type 1 is used for every single-card action in this class.
				return 1;
			}

			@Override
			public void onSuccess(Object data) {
				handleApplyResult((HttpResult<GetApplyUnitCardResponse.ResultBean>) data);
			}

			// A failed request is ignored here, with no toast or state change.
			@Override
			public void onFail(Throwable e) {
			}

		});
	}

	protected void handleApplyResult(HttpResult<GetApplyUnitCardResponse.ResultBean> result) {
		GetApplyUnitCardResponse.ResultBean resultbean = result.getData();
		// Nothing happens unless the result carries a URL.
		if (resultbean!=null&&resultbean.getYikatong_url()!=null) {
			RouteDispatch.getInstance().dispatch(this, resultbean.getYikatong_url());
		}
	}

	/**
	 * 绑定一卡通
	 */
	private void bindFuCard() {
		UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
		
		rxManager.add(userApiService.getBindFucard(), new RxSubscriber() {
			@Override
			public int getLoadType() {
				return 1;
			}
			
			@Override
			public void onSuccess(Object data) {
				handleBindResult((HttpResult<GetFuCardBindResponse.ResultBean>) data);
			}
			
			@Override
			public void onFail(Throwable e) {
			}
		});
	}
	
	protected void handleBindResult(HttpResult<GetFuCardBindResponse.ResultBean> result) {
		GetFuCardBindResponse.ResultBean resultbean = result.getData();
		if (resultbean != null) {
			// The page is always the mall show URL. What the page gets depends entirely on
			// ResultBean.toString, which becomes the parameter.
			String bindcardurl = HttpApiConfig.getMallAppShowUrl();
			String bindcardparam = resultbean.toString();
			openWebView(bindcardurl, bindcardparam);
		}
	}
	
	/**
	 * 解绑一卡通
     */
	private void unbindCard(final String card_sign_id) {
		UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
		
		rxManager.add(userApiService.deleteUnitCard(card_sign_id), new RxSubscriber() {
			@Override
			public int getLoadType() {
				return 1;
			}
			
			@Override
			public void onSuccess(Object data) {
				handleUnbindResult((HttpResult) data);
			}
			
			protected void handleUnbindResult(HttpResult result) {
				// Success and failure both reload the list; only the toast type differs (2 here, 3
				// in onFail).
				cards.clear();
				
				fetchCards(2, 1);
			}
			
			@Override
			public void onFail(Throwable e) {
				cards.clear();
				
				fetchCards(3, 1);
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
			}
		});
	}
	
	/**
	 * 充值
     */
	private void rechargeCard(String card_sign_id) {
		UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
		
		rxManager.add(userApiService.getRechargeFucard(card_sign_id), new RxSubscriber() {
			@Override
			public int getLoadType() {
				return 1;
			}
			
			@Override
			public void onSuccess(Object data) {
				handleBindResult((HttpResult<GetFuCardBindResponse.ResultBean>) data);
			}
			
			// Follows the same steps as the activity's handleBindResult: a non-null result opens
			// the mall show URL with its toString.
			protected void handleBindResult(HttpResult<GetFuCardBindResponse.ResultBean> result) {
				GetFuCardBindResponse.ResultBean resultbean = result.getData();
				if (resultbean != null) {
					String bindcardurl = HttpApiConfig.getMallAppShowUrl();
					String bindcardparam = resultbean.toString();
					openWebView(bindcardurl, bindcardparam);
				}
			}
			
			@Override
			public void onFail(Throwable e) {
			}
		});
	}
	
	/**
	 * 更改密码
	 */
	private void changePassword(String card_sign_id) {
		UserApiService userApiService = HttpManager.getInstance().create(UserApiService.class);
		
		rxManager.add(userApiService.getChangePWfucard(card_sign_id), new RxSubscriber() {
			@Override
			public int getLoadType() {
				return 1;
			}
			
			@Override
			public void onSuccess(Object data) {
				handleBindResult((HttpResult<GetFuCardBindResponse.ResultBean>) data);
			}
			
			// Same page flow as bind and recharge, so password changes happen in that web page.
			protected void handleBindResult(HttpResult<GetFuCardBindResponse.ResultBean> result) {
				GetFuCardBindResponse.ResultBean resultbean = result.getData();
				if (resultbean != null) {
					String bindcardurl = HttpApiConfig.getMallAppShowUrl();
					String bindcardparam = resultbean.toString();
					openWebView(bindcardurl, bindcardparam);
				}
			}
			
			@Override
			public void onFail(Throwable e) {
			}
		});
	}
}
