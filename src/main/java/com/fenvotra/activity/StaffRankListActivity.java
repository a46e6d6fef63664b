/*
 * Shows a staff ranking in three tabs (total, month, half-year), each with its own adapter, row
 * list and paging state, all indexed by the style values 0, 1 and 2. Pull-to-refresh, a tab change
 * and the first onResume clear the shown tab and request page 1, and load-more requests the next
 * page. The style passed back to onFreshDataRsp picks which tab's rows and counters are updated.
 * Liking a row records the tab and item before the request so onAddLikeRsp can bump the count. A
 * detail page opened from a row can ask for a reload through its result, which onResume then acts
 * on.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.StaffRankListAdapter;
import com.fenvotra.comm.threads.StaffAddLikeSource;
import com.fenvotra.comm.threads.StaffRankListQuerySource;
import com.fenvotra.handler.StaffRankListQueryHandler;
import com.fenvotra.model.common.StaffItem;
import com.fenvotra.model.http.StaffAddLikeReq;
import com.fenvotra.model.http.StaffAddLikeRsp;
import com.fenvotra.model.http.StaffRankListReq;
import com.fenvotra.model.http.StaffRankListRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

public class StaffRankListActivity extends BaseActivity {
	
	/**
	 * Made visible only when a tab has finished loading and holds no rows.
	 */
	private TextView emptyView = null;	
	/**
	 * Identifies the detail page in onActivityResult.
	 */
	private final static int requestCodeDetail = 1;
	//顶部tab
	private TextView mBtnTotal; //总榜
	private TextView mBtnMonth; //月榜
	private TextView mBtnHalfYear; //半年榜
	private static final int CURRENT_STYLE_TOTAL = 0; //当前显示总榜
	private static final int CURRENT_STYLE_MONTH = 1; //当前显示月榜
	private static final int CURRENT_STYLE_HALFYEAR = 2; //当前显示半年榜
	/**
	 * Static, so the chosen tab is shared by all instances and kept when the page is opened again;
	 * it also indexes isLoad, pageSize, pageNo and isFinishStyle.
	 */
	public static int currentStyle; 
	
	private RefreshListView2 listView;
	private StaffRankListAdapter adapterTotal;
	private StaffRankListAdapter adapterMonth;
	private StaffRankListAdapter adapterHalfYear;
	private StaffRankListQueryHandler mHandler;
	
	private List<StaffItem> dataTotal = new ArrayList<StaffItem>();
	private List<StaffItem> dataMonth = new ArrayList<StaffItem>();
	private List<StaffItem> dataHalfYear = new ArrayList<StaffItem>();

	// 标记-列表总榜，月榜，半年榜的数据是否已加载换过
	private boolean[] isLoad = new boolean[3];
	// 分页大小
	private int[] pageSize = new int[]{10,10,10};
	// 当前页
	private int[] pageNo = new int[]{0,0,0};
	// 每个tab各自的请求是否结束
	private boolean[] isFinishStyle = new boolean[]{true,true,true};
	/**
	 * Set in onClickAddLike and read back in onAddLikeRsp; a second like before the first reply
	 * overwrites both fields.
	 */
	private int curLikeStyle = 0;// 当前点赞所在的tab
	private StaffItem curLikeItem = null;// 当前点赞的项
	
	/**
	 * Starts true so the first onResume after onCreate loads page 1 of the current tab.
	 */
	private boolean needUpdateList=true;//需要更新列表
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_ranklist);
		
		// initView must run first because initData uses the list view and the adapters it creates.
		initView();
		initData();
		
	}
	
	private void initView(){
		
		listView = (RefreshListView2)findViewById(R.id.lv_rank);
		emptyView = ((TextView)findViewById(R.id.tv_empty));
		mBtnTotal = ((TextView)findViewById(R.id.btn_total));
		mBtnMonth = ((TextView)findViewById(R.id.btn_month));
		mBtnHalfYear = ((TextView)findViewById(R.id.btn_halfyear));
		
		// One handler serves all three adapters and every request sent from this page.
		mHandler = new StaffRankListQueryHandler(this); 
		adapterTotal = new StaffRankListAdapter(this, mHandler);
		adapterMonth = new StaffRankListAdapter(this, mHandler);
		adapterHalfYear = new StaffRankListAdapter(this, mHandler);
		// The adapters get the same list objects that later replies append to, and refreshData
		// empties them in place so these references stay valid.
		adapterTotal.setData(dataTotal);
		adapterMonth.setData(dataMonth);
		adapterHalfYear.setData(dataHalfYear);
		
		initBtnView();
		initListView();

	}
	
	private void initListView(){
		// True is the value used later when a full page came back, false when fewer rows than the
		// page size or none came back.
		listView.onLoadComplete(true);
		listView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {

			@Override
			public void onRefresh() {
				refreshData();

			}
		});

		listView.setOnMoreListener(new RefreshListView2.OnMoreListener() {

			@Override
			public void onMore() {
				// Does nothing while a request for the shown tab is still pending.
				initDataByPageIndex();

			}
		});

		listView.setItemShowListener(new RefreshListView2.OnItemShowListener() {

			@Override
			public void onShow(int start, int end) {

			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				openStaffDetailPage(arg2);
			}

		});
	}
	
	/**
	 * Takes the row from the list of the tab now shown; the new StaffItem remains only if
	 * currentStyle is outside 0 to 2.
	 */
	private void openStaffDetailPage(int position){
		StaffItem item = new StaffItem();
		if(currentStyle == CURRENT_STYLE_TOTAL){
			item = dataTotal.get(position);
		}
		else if(currentStyle == CURRENT_STYLE_MONTH){
			item = dataMonth.get(position);
		}
		else if(currentStyle == CURRENT_STYLE_HALFYEAR){
			item = dataHalfYear.get(position);
		}
		
		Intent intentResolve = new Intent(this,StaffDetailActivity.class);
		intentResolve.putExtra("StaffItem",item);
		startActivityForResult(intentResolve, requestCodeDetail);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK with the extra "needUpdateList" set to "yes" asks for a reload, and any
		// other value clears the flag. Android calls this before onResume, so onResume sees the
		// new value. With no extras, or with another result, the flag keeps its value.
		if(requestCode==requestCodeDetail&&resultCode==RESULT_OK){
			Bundle bundle = data.getExtras();
			if(bundle!=null){
				String updatestr = bundle.getString("needUpdateList");
				if(!StringUtil.isBlank(updatestr)&&updatestr.equals("yes")){//需要更新列表
					needUpdateList=true;
				}else{
					needUpdateList=false;
				}
			}
			
		}
	}

	//初始化3个tab项样式
	private void initBtnView()
	{
		// The selected tab gets its pressed background and white text; the other two get normal
		// backgrounds and light orange text.
		if(currentStyle == CURRENT_STYLE_TOTAL){
			mBtnTotal.setBackgroundResource(R.drawable.tab3_left_pressed);
			mBtnTotal.setTextColor(getResources().getColor(R.color.text_white));
			
			mBtnMonth.setBackgroundResource(R.drawable.tab3_middle_normal);
			mBtnMonth.setTextColor(getResources().getColor(R.color.text_light_orange));
			
			mBtnHalfYear.setBackgroundResource(R.drawable.tab3_right_normal);
			mBtnHalfYear.setTextColor(getResources().getColor(R.color.text_light_orange));
		}
		else if(currentStyle == CURRENT_STYLE_MONTH){
			mBtnTotal.setBackgroundResource(R.drawable.tab3_left_normal);
			mBtnTotal.setTextColor(getResources().getColor(R.color.text_light_orange));
			
			mBtnMonth.setBackgroundResource(R.drawable.tab3_middle_pressed);
			mBtnMonth.setTextColor(getResources().getColor(R.color.text_white));
			
			mBtnHalfYear.setBackgroundResource(R.drawable.tab3_right_normal);
			mBtnHalfYear.setTextColor(getResources().getColor(R.color.text_light_orange));
		}
		else if(currentStyle == CURRENT_STYLE_HALFYEAR){
			mBtnTotal.setBackgroundResource(R.drawable.tab3_left_normal);
			mBtnTotal.setTextColor(getResources().getColor(R.color.text_light_orange));
			
			mBtnMonth.setBackgroundResource(R.drawable.tab3_middle_normal);
			mBtnMonth.setTextColor(getResources().getColor(R.color.text_light_orange));
			
			mBtnHalfYear.setBackgroundResource(R.drawable.tab3_right_pressed);
			mBtnHalfYear.setTextColor(getResources().getColor(R.color.text_white));
		}
	}
	 //tab切换
	public void onClickRaioButton(View source)
	{
		
		// Tapping the tab already shown returns without reloading. Any other tab is selected,
		// redrawn and always fetched again from page 1, even if it was loaded before. An id
		// matching no tab leaves the style unchanged and reloads the current tab.
		if (source.getId() == mBtnTotal.getId()) {
			if (currentStyle == CURRENT_STYLE_TOTAL) {
				return;
			}
			else{
				currentStyle = CURRENT_STYLE_TOTAL;
			}
		}
		else if (source.getId() == mBtnMonth.getId()) {
			if (currentStyle == CURRENT_STYLE_MONTH) {
				return;
			}
			else{
				currentStyle = CURRENT_STYLE_MONTH;
			}
		}
		else if (source.getId() == mBtnHalfYear.getId()) {
			if (currentStyle == CURRENT_STYLE_HALFYEAR) {
				return;
			}
			else{
				currentStyle = CURRENT_STYLE_HALFYEAR;
			}
		}
		initBtnView();
		initData();
		refreshData();
	}

	// 初始化列表数据
	private void initData() {
		// Swapping the adapter shows the chosen tab's rows at once. The empty view appears only
		// when isLoad says a reply already came, so it does not show before the first reply; this
		// method never hides it.
		showListView();
		if (currentStyle == CURRENT_STYLE_TOTAL) {
			listView.setAdapter(adapterTotal);
			if (dataTotal.size() < 1 && isLoad[currentStyle]) {
				hideListView();
				showEmptyView();
			}
		} else if (currentStyle == CURRENT_STYLE_MONTH) {
			listView.setAdapter(adapterMonth);
			if (dataMonth.size() < 1 && isLoad[currentStyle]) {
				hideListView();
				showEmptyView();
			}
		} else if (currentStyle == CURRENT_STYLE_HALFYEAR) {
			listView.setAdapter(adapterHalfYear);
			if (dataHalfYear.size() < 1 && isLoad[currentStyle]) {
				hideListView();
				showEmptyView();
			}
		}
		
		initBtnView();
	}

	// 加载分页数据
	private void initDataByPageIndex() {
		// isFinishStyle works as a per-tab guard so only one page request per tab is pending;
		// onFreshDataRsp sets it back to true. The type string and the source id both equal the
		// tab index. pageNo counts pages received, so the request asks for pageNo + 1: after two
		// pages pageNo is 2 and page 3 is requested.
		if (isFinishStyle[currentStyle]) {
			isFinishStyle[currentStyle] = false;
			if(currentStyle == CURRENT_STYLE_TOTAL){
				StaffRankListReq req = new StaffRankListReq(getUserID(), 
						"0",
						getRegion(),
						pageSize[currentStyle],
						pageNo[currentStyle] + 1);
				StaffRankListQuerySource source = new StaffRankListQuerySource(mHandler,
						0,
						req);
				FenvotraApp.Instance().dispatch(source);
			}
			else if(currentStyle == CURRENT_STYLE_MONTH){
				StaffRankListReq req = new StaffRankListReq(getUserID(), 
						"1",
						getRegion(),
						pageSize[currentStyle],
						pageNo[currentStyle] + 1);
				StaffRankListQuerySource source = new StaffRankListQuerySource(mHandler,
						1,
						req);
				FenvotraApp.Instance().dispatch(source);
			}
			else if(currentStyle == CURRENT_STYLE_HALFYEAR){
				StaffRankListReq req = new StaffRankListReq(getUserID(), 
						"2",
						getRegion(),
						pageSize[currentStyle],
						pageNo[currentStyle] + 1);
				StaffRankListQuerySource source = new StaffRankListQuerySource(mHandler,
						2,
						req);
				FenvotraApp.Instance().dispatch(source);
			}

		}
	}

	// 刷新数据
	private void refreshData() {
		// Resetting isLoad and pageNo makes the next reply count as the first page, so an empty
		// reply shows the empty view.
		isLoad[currentStyle] = false;
		pageNo[currentStyle] = 0;
		if (currentStyle == CURRENT_STYLE_TOTAL) {
			if (dataTotal != null) {
				// Emptied in place, not replaced, because the adapter holds this list object.
				dataTotal.removeAll(dataTotal);
				adapterTotal.notifyDataSetChanged();
			}
		}  else if (currentStyle == CURRENT_STYLE_MONTH) {
			if (dataMonth != null) {
				dataMonth.removeAll(dataMonth);
				adapterMonth.notifyDataSetChanged();
			}
		}
		else if (currentStyle == CURRENT_STYLE_HALFYEAR) {
			if (dataHalfYear != null) {
				dataHalfYear.removeAll(dataHalfYear);
				adapterHalfYear.notifyDataSetChanged();
			}
		}
		// isLoad is false here, so initData shows the list instead of the empty view.
		initData();
		initBtnView();
		hideEmptyView();

		loadingDialog.showDialog();
		// If a request for this tab is still pending, no new one is sent, and the pending reply
		// fills the emptied list.
		initDataByPageIndex();

	}

	/**
	 * Rows and paging counters go to the tab given by style, even if the tab changed while the
	 * request was in flight; the list's load-more state changes only for the tab shown.
	 */
	public void onFreshDataRsp(StaffRankListRsp rsp, int style) {
		LogUtil.d("onFreshDataRsp");
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		
		// A non-empty reply is appended after the rows already held.
		if (rsp != null && rsp.getData() != null && rsp.getData().size() > 0) {
			if (style == CURRENT_STYLE_TOTAL) {
				for (StaffItem item : rsp.getData()) {
					dataTotal.add(item);
				}
				adapterTotal.setData(dataTotal);
			}
			else if (style == CURRENT_STYLE_MONTH) {
				for (StaffItem item : rsp.getData()) {
					dataMonth.add(item);
				}
				adapterMonth.setData(dataMonth);
			}
			else if (style == CURRENT_STYLE_HALFYEAR) {
				for (StaffItem item : rsp.getData()) {
					dataHalfYear.add(item);
				}
				adapterHalfYear.setData(dataHalfYear);
			}

			if (style == currentStyle) {
				// Fewer rows than the page size means the last page, for example 7 rows against a
				// size of 10 gives false and 10 rows give true.
				if (pageSize[style] > rsp.getData().size()) {
					listView.onLoadComplete(false);
				} else {
					listView.onLoadComplete(true);
				}
			}

			// Counts pages received; initDataByPageIndex asks for this plus one.
			pageNo[style] += 1;
		} else if (style == currentStyle) {
			listView.onLoadComplete(false);
			if (pageNo[style] == 0) {
				hideListView();
				showEmptyView();
			}
		}
		
		loadingDialog.closeDialog();
		// Runs for every reply, including a null one, so the tab can send requests again and
		// initData can show the empty state.
		isFinishStyle[style] = true;
		isLoad[style] = true;
	}
	
	/**
	 * The liked row is looked up again in the tab it was liked in, so a tab change or refresh
	 * before the reply does not mark a different row.
	 */
	public void onAddLikeRsp(StaffAddLikeRsp rsp){
		loadingDialog.closeDialog();
		
		// Code "000" means success; the row is updated and a toast is shown.
		if (rsp != null && rsp.getHead().getCode().equals("000")){
			List<StaffItem> likeList = curLikeStyle == CURRENT_STYLE_MONTH ? dataMonth
					: curLikeStyle == CURRENT_STYLE_HALFYEAR ? dataHalfYear : dataTotal;
			// indexOf matches by equals and gives -1 when the item is no longer in that list; then
			// only the toast is shown.
			int likePosition = likeList.indexOf(curLikeItem);
			if (likePosition >= 0) {
				updateLikeState(curLikeStyle,
						likePosition);
			}
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
		}else if (rsp != null) {
			Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
		}
	}
	
	private void updateLikeState(int style,int position){
		if(style == CURRENT_STYLE_TOTAL){
			// Adds one to the like count, for example 4 becomes 5, and sets canBelaud to false;
			// the position must be valid in that tab's list.
			int num = dataTotal.get(position).getBelaudCount() + 1;
			dataTotal.get(position).setBelaudCount(num);
			dataTotal.get(position).setCanBelaud(false);
			adapterTotal.notifyDataSetChanged();
		}
		else if(style == CURRENT_STYLE_MONTH){
			int num = dataMonth.get(position).getBelaudCount() + 1;
			dataMonth.get(position).setBelaudCount(num);
			dataMonth.get(position).setCanBelaud(false);
			adapterMonth.notifyDataSetChanged();
		}
		else if(style == CURRENT_STYLE_HALFYEAR){
			int num = dataHalfYear.get(position).getBelaudCount() + 1;
			dataHalfYear.get(position).setBelaudCount(num);
			dataHalfYear.get(position).setCanBelaud(false);
			adapterHalfYear.notifyDataSetChanged();
		}
	}
	
	public void onClickAddLike(int position){
		// A visitor gets the register dialog and no request is sent.
		if (FenvotraApp.Instance().isVisitor()) 
			showRegisterDialog();
		else 
		{
			loadingDialog.showDialog();
			// The source id 5 is the same for every tab, so the tab and item are kept here for the
			// reply to find the row.
			curLikeStyle = currentStyle;
			curLikeItem = (currentStyle == CURRENT_STYLE_MONTH ? dataMonth
					: currentStyle == CURRENT_STYLE_HALFYEAR ? dataHalfYear : dataTotal).get(position);
			if(currentStyle == CURRENT_STYLE_TOTAL){
				StaffAddLikeReq req = new StaffAddLikeReq(dataTotal.get(position).getAccount(),
						getUserID());
				StaffAddLikeSource source = new StaffAddLikeSource(mHandler,
						5,
						req);
				FenvotraApp.Instance().dispatch(source);
			}
			else if(currentStyle == CURRENT_STYLE_MONTH){
				StaffAddLikeReq req = new StaffAddLikeReq(dataMonth.get(position).getAccount(),
						getUserID());
				StaffAddLikeSource source = new StaffAddLikeSource(mHandler,
						5,
						req);
				FenvotraApp.Instance().dispatch(source);
			}
			else if(currentStyle == CURRENT_STYLE_HALFYEAR){
				StaffAddLikeReq req = new StaffAddLikeReq(dataHalfYear.get(position).getAccount(),
						getUserID());
				StaffAddLikeSource source = new StaffAddLikeSource(mHandler,
						5,
						req);
				FenvotraApp.Instance().dispatch(source);
			}
		}
	}

	/**
	 * Does the same as tapping a row in the list.
	 */
	public void onClickListItem(int position) {
		openStaffDetailPage(position);
	}

	private void showListView() {
		listView.setVisibility(View.VISIBLE);
	}

	private void hideListView() {
		listView.setVisibility(View.GONE);
	}

	private void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}

	private void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	public void onBackClick(View view) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Clearing the flag keeps later resumes from reloading until the detail page asks again.
		if(needUpdateList){
			refreshData();
			needUpdateList=false;
		}	
	}
	
}
