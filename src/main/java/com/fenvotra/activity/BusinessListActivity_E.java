/*
 * A fragment that shows one paged list holding either businesses or community masters, chosen by
 * MainActivity's business flag (BS_ID means businesses, any other value masters, except in the
 * sort popup, which checks SC_ID). Once the view is built it requests the service types and splits
 * them into two type lists by code prefix, then requests the first business page. Type and sort
 * popups, pull-to-refresh and load-more all lead to getBusinessList or getMasterList, which share
 * the type, the sort flags and one page number per list, all held in fields. Each request carries
 * the handler made in initParams, and the public setBsTypeValues, onBsLoadFinished and
 * onScLoadingFinished methods take the replies.
 */
package com.fenvotra.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.BusinessListAdapter_E;
import com.fenvotra.adapter.MasterListAdapter_E;
import com.fenvotra.comm.threads.GetServiceTypesSource;
import com.fenvotra.comm.threads.QueryBusinessListSource;
import com.fenvotra.comm.threads.QueryMasterListSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.BusinessListHandler_E;
import com.fenvotra.model.common.BusinessListBean;
import com.fenvotra.model.common.MasterListBean;
import com.fenvotra.model.common.ServiceTypeBean;
import com.fenvotra.model.http.GetServiceTypesReq;
import com.fenvotra.model.http.GetServiceTypesRsp;
import com.fenvotra.model.http.QueryBusinessListReq;
import com.fenvotra.model.http.QueryBusinessListRsp;
import com.fenvotra.model.http.QueryMasterListReq;
import com.fenvotra.model.http.QueryMasterListRsp;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseFragment, which supplies the loadingDialog shown around every list request here.
 */
public class BusinessListActivity_E extends BaseFragment {

	private BusinessListAdapter_E bsAdapter;// 商家列表数据适配器
	private MasterListAdapter_E scAdapter;// 社区能手列表数据适配器
	private BusinessListHandler_E handler;// 消息接收器
	private PopupWindow typeSelector;// 商家类型选择器
	private PopupWindow stateSelector;// 商家排序方式选择器
	private RefreshListView list;// 数据列表（包括商家和能手）
	private TextView searchBtn;
	private TextView typeBtn;// 商家类型选择器按钮
	private TextView stateBtn;// 商家排序方式选择器按钮
	private View mView;// 视图
	/**
	 * Page numbers are 1-based and kept per list, so switching tabs keeps the other list's
	 * position; getMoreData raises them, and a refresh or a new filter puts them back to 1.
	 */
	private int pageNoSC = 1;// 社区能手页号
	private int pageNoBS = 1;// 商家页号
	/**
	 * Compared with MainActivity.getBusinessFlag(); BS_ID also tags the service type request.
	 */
	private final int BS_ID = 88;// 商家ID
	private final int SC_ID = 77;// 社区能手ID
	/**
	 * Tags handed to the request sources together with the handler, one for each list request.
	 */
	private final int BS_LIST = 66;// 商家列表标识
	private final int SC_LIST = 55;// 社区能手列表标识
	/**
	 * Service type code sent with both list requests; the empty string stands for all services and
	 * matches the tag of the leading entry in each type list.
	 */
	private String type;// 服务类型
	private String state;// 排序方式
	private String typeName;// 服务类型名称
	private String stateName;// 排序方式名称
	/**
	 * After resetTypeState or a known sort pick, exactly one of the three sort flags is 1; price
	 * is sent only with the master request.
	 */
	private int commentCount = 1;// 1为按热度排序 0不按热度排序
	private int avgScore = 0;// 1为按评价排序 0不按评价排序
	private int price = 0;// 1为按价格排序 0不按价格排序
	/**
	 * Also the threshold for more pages: a reply with fewer than 6 items turns load-more off.
	 */
	private static final int PAGE_SIZE = 6;// 每页数据量
	private boolean flag = true;
	//商家服务类型列表
	private List<ServiceTypeBean> BsServiceTypeList = new ArrayList<ServiceTypeBean>();
    //能手服务类型列表
	private List<ServiceTypeBean> ScServiceTypeList = new ArrayList<ServiceTypeBean>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Fragment", "222onCreate");
		// initParams runs here, before onCreateView, because getTypes needs the handler and
		// initPage needs typeName and stateName already set.
		initParams();
	};

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
	
		// The cached view is reused only if it exists and has no parent; otherwise a new one is
		// inflated and every init step runs again, including a fresh service type request.
		if(mView == null || mView.getParent() != null){
		Log.e("Fragment", "重新加载");	
		//从资源文件创建View
		mView = inflater.inflate(R.layout.activity_business_list_ex, 
			container, false);
		//初始化View
		initView();
		//获取服务类型信息
		getTypes();
		//初始化页面内容
		initPage();
		if(flag){
			flag=false;
		}
		}
		//返回创建的View
		return mView;
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		list = (RefreshListView) mView.findViewById(R.id.lv_list);
		searchBtn = (TextView) mView.findViewById(R.id.btn_search);
	}

	/**
	 * 获取服务类型信息
	 */
	private void getTypes() {

		// 发送商家服务类型请求
		GetServiceTypesReq mGetBsTypeReq = new GetServiceTypesReq("");
		// Only one type request is sent, tagged BS_ID; setBsTypeValues fills both the business and
		// the master type list from it.
		GetServiceTypesSource mGetBsTypeSource = new GetServiceTypesSource(
				mGetBsTypeReq, handler, BS_ID);
		FenvotraApp.Instance().dispatch(mGetBsTypeSource);
	}

	
	
	/**
	 * 设置商家服务类型相关数据
	 * 
	 * @param mRsp
	 *            商家服务类型响应
	 */
	public void setBsTypeValues(GetServiceTypesRsp mRsp) {
		
		// Both lists are rebuilt from scratch, so repeated replies do not duplicate entries.
		BsServiceTypeList.clear();
		ScServiceTypeList.clear();
		BsServiceTypeList.add(new ServiceTypeBean("", "所有服务"));
		ScServiceTypeList.add(new ServiceTypeBean("", "所有服务"));
		
		// On a null, missing or empty reply only the all-services entries remain, and the business
		// list is still requested below.
		if (mRsp == null || mRsp.getData() == null
				|| mRsp.getData().size() < 1) {
			Toast.makeText(getActivity(), "查询服务类型失败！", Toast.LENGTH_SHORT).show();
		} else {
			// 更新商家服务类型列表
			for (ServiceTypeBean serviceType : mRsp.getData()) {
				// Codes are split by prefix: a code starting with "BS" joins the business list,
				// one starting with "SC00" joins the master list, and any other code is dropped.
				if (serviceType.getServiceType().substring(0,2).equals("BS")) {
					BsServiceTypeList.add(serviceType);
				}else if(serviceType.getServiceType().substring(0,4).equals("SC00")) {
					ScServiceTypeList.add(serviceType);
				}
			}
		}
		// 获取商家列表信息
		getBusinessList();
	}

	/**
	 * 向服务器请求社区能手数据
	 */
	public void getMasterList() {
		// Sends the user id, an empty string, the type code, the three sort flags, PAGE_SIZE and
		// pageNoSC; onScLoadingFinished closes the dialog opened here.
		QueryMasterListReq req = new QueryMasterListReq(
				SystemConfig.getUserID(getActivity()), "", type,
				commentCount, avgScore, price, PAGE_SIZE, pageNoSC);
		QueryMasterListSource mSource = new QueryMasterListSource(req, handler,
				SC_LIST);
		FenvotraApp.Instance().dispatch(mSource);
		loadingDialog.showDialog();
	}

	/**
	 * 向服务器请求商家数据
	 */
	public void getBusinessList() {
		// Unlike the master request, this one carries the fixed "BS" value and no price flag, so a
		// price sort does not reach the business query.
		QueryBusinessListReq req = new QueryBusinessListReq(
				SystemConfig.getUserID(getActivity()), "", "BS", type,
				commentCount, avgScore, PAGE_SIZE, pageNoBS);
		QueryBusinessListSource mSource = new QueryBusinessListSource(req,
				handler, BS_LIST);
		FenvotraApp.Instance().dispatch(mSource);
		loadingDialog.showDialog();
	}

	/**
	 * 设置社区能手服务类型相关数据
	 * 
	 * @param mRsp
	 *            社区能手服务类型响应
	 */
	public void setScTypeValues(GetServiceTypesRsp mRsp) {

		// Replaces the master type list with the all-services entry plus every returned type, with
		// no prefix filtering.
		ScServiceTypeList.clear();
		ScServiceTypeList.add(new ServiceTypeBean("", "所有服务"));
		// 更新社区能手服务类型列表
		for (ServiceTypeBean serviceType : mRsp.getData()) {
			ScServiceTypeList.add(serviceType);
		}
	}

	/**
	 * 重置类型与排序选择数据
	 */
	public void resetTypeState() {
		// The sort state key is reset together with the flags, so both return to heat sorting.
		type = "";// 服务类型
		typeName = "所有服务";// 服务类型名称
		// typeBtn and stateBtn are assigned in initPage, so this may run only after the view has
		// been created.
		typeBtn.setText(typeName);
		state = "lifeCount";// 默认按热度排序
		stateName = "按热度排序";// 排序方式名称
		stateBtn.setText(stateName);
		commentCount = 1;// 1为按热度排序 0不按热度排序
		avgScore = 0;// 1为按评价排序 0不按评价排序
		price = 0;// 1为按价格排序 0不按价格排序
	}

	/**
	 * 初始化参数数据
	 */
	private void initParams() {
		// Adapters and handler are created once per fragment instance and outlive view re-creation
		// in onCreateView.
		bsAdapter = new BusinessListAdapter_E(getActivity());
		scAdapter = new MasterListAdapter_E(getActivity());
		handler = new BusinessListHandler_E(this);
		type = "";// 默认全部
		typeName = "所有服务";// 服务类型名称
		state = "lifeCount";// 默认按热度排序
		stateName = "按热度排序";// 排序方式名称
	}

	/**
	 * 加载更多的数据
	 */
	private void getMoreData() {
		// The page is raised before the request, e.g. pageNoBS 2 becomes 3, and page 3 is fetched
		// and appended by onBsLoadFinished.
		if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID) {
			pageNoBS++;
			getBusinessList();
		} else {
			pageNoSC++;
			getMasterList();
		}
	}

	/**
	 * 初始化页面
	 */
	private void initPage() {
		// 服务类型选择按钮初始化
		typeBtn = (TextView) mView.findViewById(R.id.btn_type);
		typeBtn.setOnClickListener(typeClickListener);
		typeBtn.setText(typeName);
		// 排序方式选择按钮初始化
		stateBtn = (TextView) mView.findViewById(R.id.btn_state);
		stateBtn.setOnClickListener(stateClickListener);
		stateBtn.setText(stateName);
		list.setEmptyContent("暂时没有查到", -1);
		
		// 添加加载更多事件
		list.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				//加载更多的数据
				getMoreData();
			}
		});
		// 添加刷新界面事件
		list.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 刷新列表
				refresh();
			}
		});
		// 添加列表项点击事件
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				// 商家ID状态
				if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID) {
					// 获取点击项的商家信息
					BusinessListBean item = bsAdapter.getItem(i);
					// 初始化查询商家详情页至intent
					Intent intent = new Intent(getActivity(),
							BusinessDetailActivity_E.class);
					// The business detail screen gets only serviceId; the master detail screen
					// below gets both itemId and serviceId.
					intent.putExtra("serviceId", item.getServiceId());
					// 发送intent
					startActivity(intent);
				}
				// 社区能手ID状态
				else {
					// 获取点击项的社区能手信息
					MasterListBean master = scAdapter.getItem(i);
					// 初始化查询社区能手详情页至intent
					Intent intent = new Intent(getActivity(),
							CommunityMasterDetailActivity.class);
					intent.putExtra("itemId", master.getItemId());
					intent.putExtra("serviceId", master.getServiceId());
					startActivity(intent);
				}
			}
		});
	}

	
	
	/**
	 * 返回结果成功时重新加载列表
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK from a started activity requests the active list's current page again,
		// without resetting the page or the adapter; other result codes do nothing.
		if(resultCode==Activity.RESULT_OK){
			loading();
		}
		
	}

	/**
	 * 设置列表是否显示
	 * @param type
	 */
	public void setVisibility(boolean type){
		if(type){
			list.setVisibility(View.VISIBLE);
		}else{
			list.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 加载列表
	 */
	public void loading(){
		//判断点击的是哪一个按钮
		if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID) {
			// Requests the page number as it stands; callers wanting a fresh list reset the page
			// and adapter first, as refresh and the onOutside*Click methods do.
			getBusinessList();
		} else {
			getMasterList();
		}
	}
	/**
	 * 刷新列表
	 */
	public void refresh(){
		//判断点击的是哪一个按钮
		if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID) {
			// The page goes back to 1 and the adapter is emptied before the request, so the reply
			// replaces the list instead of appending to it.
			pageNoBS = 1;
			bsAdapter.resetData();
			getBusinessList();
		} else {
			pageNoSC = 1;
			scAdapter.resetData();
			getMasterList();
		}
	}
	
	/**
	 * 创建选择窗口
	 *
	 * @param view
	 *            需要显示的View
	 * @param width
	 *            窗口宽度
	 * @param height
	 *            窗口高度
	 *            
	 */
	private PopupWindow createSelectorWindow(View view, int width, int height) {
		// Focusable plus outside-touchable with a background drawable lets the back key or a touch
		// outside the popup close it; the full-screen gray background covers the content below.
		PopupWindow window = new PopupWindow(view, width, height);
		window.setAnimationStyle(R.style.AnimationFade);
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(getResources().getColor(
				R.color.transprent_gray));
		window.setBackgroundDrawable(dw);
		return window;
	}

	/**
	 * 商家服务类型选择按钮点击监听器
	 */
	public View.OnClickListener typeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// 获取按钮宽度
			int width = view.getWidth();
			// 从资源文件创建View
			View selector = View.inflate(getActivity(),
					R.layout.layout_business_type_selector_ex, null);
			// The type buttons are built from the active tab's type list each time the popup
			// opens, so an updated list shows on the next open.
			RadioGroup rootRG = (RadioGroup) selector.findViewById(R.id.rg_root);
			// 遍历商家服务类型列表并将其加入到商家服务类型选择列表下
			if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID) {
				for (ServiceTypeBean type : BsServiceTypeList) {
					RadioButton btn = (RadioButton) View.inflate(getActivity(),
							R.layout.layout_business_rb, null);
					// 将按钮宽度设置为选择按钮的宽度
					btn.setWidth(width);
					// 设置商家服务类型名称
					btn.setText(type.getTypeName());
					// 设置商家服务类型ID
					btn.setTag(type.getServiceType());
					// The tag holds the service type code that typeItemClickListener compares with
					// the current type.
					btn.setOnClickListener(typeItemClickListener);
					rootRG.addView(btn);
				}
				// 遍历社区能手服务类型列表并将其加入到商家服务类型选择列表下
			} else {
				for (ServiceTypeBean type : ScServiceTypeList) {
					RadioButton btn = (RadioButton) View.inflate(getActivity(),
							R.layout.layout_business_rb, null);
					// 将按钮宽度设置为选择按钮的宽度
					btn.setWidth(width);
					// 设置社区能手服务类型名称
					btn.setText(type.getTypeName());
					// 设置社区能手服务类型ID
					btn.setTag(type.getServiceType());
					btn.setOnClickListener(typeItemClickListener);
					rootRG.addView(btn);
				}
			}
			// Each open makes a new window and overwrites typeSelector, which
			// typeItemClickListener dismisses.
			typeSelector = createSelectorWindow(selector, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// 显示商家服务类型列表
			typeSelector.showAsDropDown(view);
			// 窗口关闭监听器
			typeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Restores the down arrow whenever the popup closes, by item pick or outside
					// touch.
					Drawable drawable = getResources().getDrawable(
							R.drawable.icon_pulldown);
					typeBtn.setCompoundDrawablesWithIntrinsicBounds(null,
							null, drawable, null);
				}
			});

			// Shows the up arrow on the button while the popup is open.
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_pullup);
			typeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
					drawable, null);
		}
	};
	
	/**
	 * 商家服务类型项点击监听器
	 */
	public View.OnClickListener typeItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// 隐藏商家服务类型列表
			typeSelector.dismiss();
			// 获取当前选项
			RadioButton btn = (RadioButton) view;
			// Picking the active type only closes the popup; a new type is stored, labelled and
			// restarts the active list at page 1.
			String cur = btn.getTag().toString();
			if (!cur.equals(type)) {
				btn.setChecked(true);
				type = cur;
				typeName = btn.getText().toString();
				typeBtn.setText(typeName);
				if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID) {
					pageNoBS = 1;
					bsAdapter.resetData();
					getBusinessList();
				} else {
					pageNoSC = 1;
					scAdapter.resetData();
					getMasterList();
				}
			}
		}
	};
	
	
	/**
	 * 商家排序方式选择按钮点击监听器
	 */
	public View.OnClickListener stateClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			View selector = View.inflate(getActivity(),
					R.layout.layout_business_state_selector_ex, null);
			RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			// The right margin equals the search button's width, which keeps the option group that
			// far from the right edge.
			mLayoutParams.rightMargin = searchBtn.getWidth();
			mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			RadioGroup rg_root = (RadioGroup) selector.findViewById(R.id.rg_root);
			rg_root.setLayoutParams(mLayoutParams);
			((RadioButton) selector.findViewById(R.id.rb_heat)).setWidth(view
					.getWidth());
			((RadioButton) selector.findViewById(R.id.rb_rating)).setWidth(view
					.getWidth());
			((RadioButton) selector.findViewById(R.id.rb_heat))
					.setOnClickListener(stateItemClickListener);
			((RadioButton) selector.findViewById(R.id.rb_rating))
					.setOnClickListener(stateItemClickListener);
			// The price option appears only when the flag equals SC_ID, since only the master
			// request sends the price flag.
			if (((MainActivity) getActivity()).getBusinessFlag() == SC_ID) {
				((RadioButton) selector.findViewById(R.id.rb_price))
						.setWidth(view.getWidth());
				((RadioButton) selector.findViewById(R.id.rb_price))
						.setOnClickListener(stateItemClickListener);
				((RadioButton) selector.findViewById(R.id.rb_price))
						.setVisibility(View.VISIBLE);
			} else {
				((RadioButton) selector.findViewById(R.id.rb_price))
						.setVisibility(View.GONE);
			}

			// As with the type popup, a new window replaces stateSelector on every open.
			stateSelector = createSelectorWindow(selector, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// 在按钮下方显示排序方式列表
			stateSelector.showAsDropDown(view);

			stateSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					Drawable drawable = getResources().getDrawable(
							R.drawable.icon_pulldown);
					stateBtn.setCompoundDrawablesWithIntrinsicBounds(null,
							null, drawable, null);
				}
			});

			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_pullup);
			stateBtn.setCompoundDrawablesWithIntrinsicBounds(null, null,
					drawable, null);
		}
	};
	
	
	/**
	 * 商家排序方式项点击监听器
	 */
	public View.OnClickListener stateItemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// 隐藏商家排序方式选择列表
			stateSelector.dismiss();
			// 获取当前选项
			RadioButton btn = (RadioButton) view;
			// The tag is the sort key compared with state ("lifeCount" by default); the button id
			// picks which sort flag is set.
			String cur = btn.getTag().toString();
			int id = btn.getId();
			if (!cur.equals(state)) {
				btn.setChecked(true);
				state = cur;
				stateName = btn.getText().toString();
				stateBtn.setText(stateName);
				// For example rb_rating gives commentCount 0, avgScore 1, price 0; an unknown id
				// still changes state and the label but leaves the flags as they were.
				switch (id) {
				case R.id.rb_heat:
					commentCount = 1;// 按照热度排序
					avgScore = 0;
					price = 0;
					break;
				case R.id.rb_rating:
					commentCount = 0;
					avgScore = 1;// 按照评论分数排序
					price = 0;
					break;
				case R.id.rb_price:
					commentCount = 0;
					avgScore = 0;
					price = 1;// 按照价格排序
					break;
				default:
					break;
				}
				if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID) {
					pageNoBS = 1;
					bsAdapter.resetData();
					getBusinessList();
				} else {
					pageNoSC = 1;
					scAdapter.resetData();
					getMasterList();
				}
			}
		}
	};
	/**
	 * 更新商家列表
	 */
	public void onBsLoadFinished(QueryBusinessListRsp rsp) {
		// The dialog and the refresh indicator are cleared before the reply is checked, so a
		// failed reply also ends the loading display.
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		// The list adapter is set to the business adapter on a first-page reply while the business
		// tab is active, so later pages keep the scroll position.
		if (((MainActivity) getActivity()).getBusinessFlag() == BS_ID && pageNoBS == 1) {
			list.setAdapter(bsAdapter);
		}
		// 处理查询结果
		if (rsp == null || rsp.getData()==null) {
			list.onLoadComplete(false);
			if (rsp == null) {
				Toast.makeText(getActivity(), "查询商家失败", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity(),
						"查询商家失败:" + rsp.getHead().getDescribe(),
						Toast.LENGTH_SHORT).show();
			}
		} else {// 更新列表
			List<BusinessListBean> data = rsp.getData();
			// For example 4 items is below PAGE_SIZE 6, so load-more stops; exactly 6 keeps it on
			// even if the next page turns out empty.
			if (PAGE_SIZE > data.size()) {
				list.onLoadComplete(false);
			} else {
				list.onLoadComplete(true);
			}
			// Items are appended; earlier pages are cleared only by refresh, a filter change or
			// the onOutside*Click methods.
			bsAdapter.addData(data);
			// The empty view follows the adapter's total, not this page, so an empty later page
			// leaves the earlier items on screen.
			if (bsAdapter.getCount() > 0) {
				list.dismissEmptyView();
			} else {
				list.showEmptyView();
			}
		}
	}

	/**
	 * 更新社区能手列表
	 */
	public void onScLoadingFinished(QueryMasterListRsp rsp) {
		// 列表刷新完成
		loadingDialog.closeDialog();
		list.onRefreshComplete();
		// Load-more is switched off first and switched back on below only when a full page
		// arrives.
		list.onLoadComplete(false);
		// Page 1 on the master tab installs the master adapter.
		if (((MainActivity) getActivity()).getBusinessFlag() == SC_ID && pageNoSC == 1) {
			list.setAdapter(scAdapter);
		}

		// 处理查询结果
		if (rsp == null || rsp.getData()==null) {
			list.onLoadComplete(false);
			if (rsp == null) {
				Toast.makeText(getActivity(), "查询能手失败", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity(),
						"查询能手失败:" + rsp.getHead().getDescribe(),
						Toast.LENGTH_SHORT).show();
			}
		} // 更新列表
		else {
			List<MasterListBean> dataList = rsp.getData();
			// Data is appended before the page size check, the reverse order of onBsLoadFinished,
			// with the same outcome.
			scAdapter.addData(dataList);
			if (PAGE_SIZE > dataList.size()) {
				list.onLoadComplete(false);
			} else {
				list.onLoadComplete(true);
			}
			if (scAdapter.getCount() > 0) {
				list.dismissEmptyView();
			} else {
				list.showEmptyView();
			}
		}
	}

	public int getPageNoSC() {
		return pageNoSC;
	}

	public void setPageNoSC(int pageNoSC) {
		this.pageNoSC = pageNoSC;
	}

	public int getPageNoBS() {
		return pageNoBS;
	}

	public void setPageNoBS(int pageNoBS) {
		this.pageNoBS = pageNoBS;
	}

	/**
	 * 点击社区能手按钮时执行此动作
	 */
	public void onOutsideMasterClick() {
		// 清除之前的信息
		resetTypeState();// 重置类型解析
		// loading() picks the list by MainActivity's flag, so that flag must already differ from
		// BS_ID for masters to be fetched.
		setPageNoSC(1);// 设置查询第一页
		scAdapter.resetData();// 清除原有数据
		// 获取社区能手列表信息
		loading();
	}

	/**
	 * 点击商家按钮时执行此动作
	 */
	public void onOutsideBusinessClick() {
		// 清除之前的信息
		resetTypeState();// 重置类型解析
		// Likewise the flag must already equal BS_ID, or loading() fetches masters instead.
		setPageNoBS(1);// 设置查询第一页
		bsAdapter.resetData();// 清除原有数据
		// 获取商家列表信息
		loading();
	}
}
