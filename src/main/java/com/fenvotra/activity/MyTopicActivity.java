/*
 * Shows a two-tab screen that lists the user's comments and the user's own topics in one
 * ExtendedListView, switching adapters when a tab button is tapped. Each tab keeps its own page
 * counter, cursor id, loaded flag and in-flight flag in two-element arrays indexed by ALL_COMMENT
 * (0) and MY_TOPIC (1). initDataByPageIndex dispatches a request source that carries myHandler,
 * and the reply Message's what value routes it to initAllCommentData or initMyTopicData. Those
 * handlers append the rows, store the last row's id as the cursor for the next page and clear the
 * request guards. Pull-to-refresh resets only the current tab and reloads it from page one, and on
 * the topic tab a floating clock panel shows text derived from the first visible topic's date.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.fenvotra.adapter.CommentAdapter;
import com.fenvotra.adapter.MyTopicAdapter;
import com.fenvotra.comm.threads.MyCommentSource;
import com.fenvotra.comm.threads.MyTopicSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.Topic;
import com.fenvotra.model.http.TopicListReq;
import com.fenvotra.model.http.TopicListRsp;
import com.fenvotra.model.http.UserCommentListReq;
import com.fenvotra.model.http.UserCommentListRsp;
import com.fenvotra.model.http.UserCommentListRsp.Comment;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.TimeUtil;
import com.fenvotra.view.ExtendedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers myHandler, an anonymous Handler subclass that keeps a reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public class MyTopicActivity extends BaseActivity implements
		View.OnClickListener,  ExtendedListView.OnPositionChangedListener{
	
	//所有评论
	private List<Comment> allCommentDataList = new ArrayList<Comment>();
	
	//我的帖子
	private List<Topic> myTopicDataList = new ArrayList<Topic>();
	
	//每个分页当前已加载的页码
	private int[] currentPageIndex = new int[2];
	
	private TextView btn_all_comment;
	private TextView btn_my_topic;

	private CommentAdapter allCommentAdapter = null;
	private MyTopicAdapter myTopicAdapter = null;
	private ExtendedListView listView = null;
	
	private FrameLayout clockLayout; 

	/**
	 * Static flag read once in initView: when set before the screen is created, the comment tab
	 * gets the focus background and the flag is cleared, so it affects only that one creation.
	 */
	public static boolean isNew = false;
	
	private static final int ALL_COMMENT = 0;
	private static final int MY_TOPIC = 1;
	
	/**
	 * Per-tab paging cursor: "0" before the first page, then the id of the last row of the latest
	 * page, sent with the next request.
	 */
	private String[] lastID = {"0","0"};
	
	/**
	 * Becomes true once a tab has handled any reply, even an empty one; initData uses it to skip a
	 * repeat request and to decide whether the empty-state view applies.
	 */
	private boolean[] isLoad = new boolean[2];

	/**
	 * Shared by both tabs: false while a request is out, which blocks any new request until a
	 * handler or a tab switch sets it back.
	 */
	private boolean isFinish = true;

	private boolean[] isRequesting = new boolean[2];

	/**
	 * Carries the isNew focus choice from initView to the first initBtnView call, which consumes
	 * it.
	 */
	private boolean newFocus = false;

	/**
	 * Rows requested per page; a reply shorter than this is treated as the last page.
	 */
	private int[] pageSize = { 10 ,10};

	private int currentStyle = ALL_COMMENT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_topic);
		
		// initView must run first because initData uses the list view, adapters and clock panel
		// that it creates.
		initView();
		initData();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		btn_all_comment = (TextView) findViewById(R.id.btn_all_comment);
		btn_my_topic = (TextView) findViewById(R.id.btn_my_topic);
		
		listView = (ExtendedListView) findViewById(R.id.lv_list);

		allCommentAdapter = new CommentAdapter(this, allCommentDataList);
		myTopicAdapter = new MyTopicAdapter(this, myTopicDataList);
		
		// true is the value the handlers pass after a full page, false once the list has ended.
		listView.onLoadComplete(true);
		// 重新定义下拉出发事件 刷新数据
		listView.setOnRefreshListener(new ExtendedListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				//刷新数据
				refreshData();
			}
		});
		
		// 对listview设置滚动到底部加载更多数据事件
		listView.setOnMoreListener(new ExtendedListView.OnMoreListener() {

			@Override
			public void onMore() {
				// 加载下一页
				initDataByPageIndex();
			}
		});
		//列表item显示时调用事件
		listView.setItemShowListener(new ExtendedListView.OnItemShowListener(){

			@Override
			public void onShow(int first, int end) {
			}
		});
		// Adapter positions include header views, so every lookup subtracts getHeaderViewsCount to
		// index the data list.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				LogUtil.e("onItemClick:"+position+"_"+listView.getHeaderViewsCount());
				//帖子评论
				if(currentStyle == ALL_COMMENT){
					// Only the topic id is copied into a new Topic, so the detail screen receives
					// a Topic with just that id set.
					Comment c = allCommentDataList.get(position - listView.getHeaderViewsCount());
					Topic topic = new Topic();
					topic.setTopicId(c.getTopicId());
					Intent intent = new Intent(MyTopicActivity.this,TopicDetailActivity.class);
					intent.putExtra("topic", topic);
					startActivity(intent);
				//我的帖子
				}else if(currentStyle == MY_TOPIC){
					Intent intent = new Intent(MyTopicActivity.this,TopicDetailActivity.class);
					// Type 3 opens the complaint detail screen, type 10 opens the function detail
					// screen with needQuery and the report id, and any other type keeps
					// TopicDetailActivity.
					if(myTopicDataList.get(position - listView.getHeaderViewsCount()).getType()==3){
						intent = new Intent(MyTopicActivity.this,ComplainTopicDetailActivity.class);
					}else if(myTopicDataList.get(position - listView.getHeaderViewsCount()).getType()==10){//功能
						intent = new Intent(MyTopicActivity.this,FunctionDetailActivity.class);
						intent.putExtra("needQuery", true);
						intent.putExtra("functionID",myTopicDataList.get(position - listView.getHeaderViewsCount()).getReportId());
					}
					// The selected Topic is attached as "topic" whichever screen was chosen.
					intent.putExtra("topic", myTopicDataList.get(position - listView.getHeaderViewsCount()));
					startActivity(intent);
				}
			}
			
		});
		
		btn_all_comment.setOnClickListener(this);
		btn_my_topic.setOnClickListener(this);

		btn_all_comment.setText("所有评论");
		btn_my_topic.setText("我的帖子");
		
		if(isNew){
			btn_all_comment.setBackgroundResource(R.drawable.btn_all_comment_focus);
			newFocus = true;
			isNew = false;
		}
		
		initTimeZone();
	}

	/**
	 * Registers this activity for scroll callbacks and hides the clock until the topic tab has
	 * rows to show.
	 */
	private void initTimeZone(){
		listView.setOnPositionChangedListener(this);
		clockLayout = (FrameLayout)findViewById(R.id.clock);
		clockLayout.setVisibility(View.GONE);
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		
		listView.setVisibility(View.VISIBLE);
		if (currentStyle == ALL_COMMENT) {
			listView.setAdapter(allCommentAdapter);
			// 暂无数据view
			if (allCommentDataList.size() < 1 && isLoad[currentStyle]) {
				listView.setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.all_comment_nodata_area))
						.setVisibility(View.VISIBLE);
			}
		} else {
			listView.setAdapter(myTopicAdapter);
			if (myTopicDataList.size() < 1 && isLoad[currentStyle]) {
				listView.setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.my_topic_nodata_area))
						.setVisibility(View.VISIBLE);
			}
			
			// Returning to the topic tab with exactly one page loaded places the clock at its
			// default offset and fills it from the first topic, index 0 after the header
			// adjustment.
			if(myTopicDataList.size()>0 && currentPageIndex[currentStyle]==1){
				clockLayout.setVisibility(View.VISIBLE);
				int top = getResources().getDimensionPixelOffset(R.dimen.my_topic_time_panel);
				onScollPositionChanged(null, top);
				onPositionChanged(null, 0+listView.getHeaderViewsCount(), null);
			}
		
		}
		
		// A tab's first request runs only once; later visits reuse the rows already held in its
		// list.
		if (!isLoad[currentStyle]) {
			loadingDialog.showDialog();
			initDataByPageIndex();
		}
		initBtnView();
	}
	
	//刷新数据
	private void refreshData(){
		// Setting the page to 0 makes the increment in initDataByPageIndex yield 1, which the
		// handlers treat as the first page.
		currentPageIndex[currentStyle] = 0;
		lastID[currentStyle] = "0";
		isLoad[currentStyle] = false;
		
		if(currentStyle == ALL_COMMENT){
			// The list is emptied in place because its adapter holds this same list object.
			allCommentDataList.removeAll(allCommentDataList);
		}else{
			myTopicDataList.removeAll(myTopicDataList);
		}
		// Clears the button style and no-data area before initData rebuilds the view and applies
		// the pressed style again.
		resetBtnView();
		initData();
	}

	/**
	 * 初始化按钮点击状态view
	 */
	private void initBtnView() {
		if (currentStyle == ALL_COMMENT) {
			// Uses the focus background only when newFocus was set, then clears it so later calls
			// use the pressed style.
			btn_all_comment.setBackgroundResource(newFocus ? R.drawable.btn_all_comment_focus : R.drawable.btn_new_topic_pressed);
			newFocus = false;
			btn_all_comment.setTextColor(Color.WHITE);
			clockLayout.setVisibility(View.GONE);
		} else {
			btn_my_topic.setBackgroundResource(R.drawable.btn_my_topic_pressed);
			btn_my_topic.setTextColor(Color.WHITE);
			clockLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 重置按钮view点击状态
	 */
	private void resetBtnView() {
		// Resets only the current tab's button; onClick calls this before changing currentStyle,
		// so it is the previously shown tab that goes back to normal.
		if (currentStyle == ALL_COMMENT) {
			btn_all_comment.setBackgroundResource(R.drawable.btn_new_topic_normal);
			btn_all_comment.setTextColor(getResources().getColor(R.color.text_light_orange));

			((LinearLayout) findViewById(R.id.all_comment_nodata_area))
					.setVisibility(View.GONE);
		} else {

			btn_my_topic.setBackgroundResource(R.drawable.btn_my_topic_normal);
			btn_my_topic.setTextColor(getResources().getColor(R.color.text_light_orange));

			((LinearLayout) findViewById(R.id.my_topic_nodata_area)).setVisibility(View.GONE);
		}
	}

	/**
	 * 根据分页获取相关的数据
	 * 
	 */
	private void initDataByPageIndex() {
		// Only one request per tab runs at a time: isRequesting is set here and cleared only when
		// that tab's response is handled, so scroll-to-bottom events during a load are ignored.
		if(isFinish == true && !isRequesting[currentStyle]) {
			isFinish = false;
			isRequesting[currentStyle] = true;
			// Incremented before sending, so the reply to the first request sees page 1.
			currentPageIndex[currentStyle]++;
			
			//获取所有评论
			if(currentStyle == ALL_COMMENT){
				// The cursor lastID[0] and the page size select which comments come back.
				UserCommentListReq userCommentListReq = new UserCommentListReq(SystemConfig.getUserID(this),lastID[0],null,null, 0,pageSize[0]);
				
				FenvotraApp.Instance().dispatch(new MyCommentSource(myHandler, userCommentListReq, ALL_COMMENT));
				
			}else{//我的帖子
				TopicListReq topicListReq = new TopicListReq(SystemConfig.getUserID(this), lastID[1],
						SystemConfig.getRegion(this),"",null,null,0,pageSize[currentStyle]);

				// handleMessage expects msg.what to equal one of the tab constants and msg.obj to
				// hold the matching response type.
				FenvotraApp.Instance().dispatch(new MyTopicSource(myHandler, topicListReq, MY_TOPIC));
			}
		}
	}

	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any other message value is ignored.
			switch (msg.what) {
			case ALL_COMMENT:// 所有评论
				initAllCommentData((UserCommentListRsp) msg.obj);
				break;
			case MY_TOPIC:// 我的帖子
				initMyTopicData((TopicListRsp) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	public void initAllCommentData(UserCommentListRsp result) {
		// Stops the pull-to-refresh indicator for every reply, whether or not it has rows.
		listView.onRefreshComplete();

		// A null reply, null data, null list or empty list all end paging; on page 1 the no-data
		// area replaces the list.
		if (result == null || result.getData() == null || result.getData().getList() == null
				|| result.getData().getList().size() <= 0) {
			listView.onLoadComplete(false);
			if (currentPageIndex[ALL_COMMENT] == 1) {
				listView.setVisibility(View.GONE);

				((LinearLayout) findViewById(R.id.all_comment_nodata_area))
						.setVisibility(View.VISIBLE);
			}
		} else {
			for(Comment comment:result.getData().getList()){
				allCommentDataList.add(comment);
			}
			// For example, a 10-row reply stores the id at index 9 as the next cursor.
			int lastSize = result.getData().getList().size() - 1;
			lastID[ALL_COMMENT] = result.getData().getList().get(lastSize).getCommentId();
			// A short reply such as 7 rows against a page size of 10 ends paging; exactly 10 keeps
			// it enabled.
			if (pageSize[currentStyle] > result.getData().getList().size()) {
				listView.onLoadComplete(false);
			} else {
				listView.onLoadComplete(true);
			}
			//第一页需要保留第一条数据id
			if(currentPageIndex[ALL_COMMENT]==1){
				// On the first page the first comment's id is saved to preferences.
				writeId(result.getData().getList().get(0).getCommentId());
			}
			allCommentAdapter.notifyDataSetChanged();
		}

		// These resets run on every path, so an empty or failed reply still releases both guards
		// and marks the tab loaded.
		loadingDialog.closeDialog();
		isFinish = true;
		isRequesting[ALL_COMMENT] = false;
		isLoad[ALL_COMMENT] = true;
	}

	public void initMyTopicData(TopicListRsp result){
		listView.onRefreshComplete();

		if (result == null || result.getData() == null || result.getData().getList() == null
				|| result.getData().getList().size() <= 0) {
			listView.onLoadComplete(false);
			if (currentPageIndex[MY_TOPIC] == 1) {
				listView.setVisibility(View.GONE);

				((LinearLayout) findViewById(R.id.my_topic_nodata_area))
						.setVisibility(View.VISIBLE);
			}
		} else {
			for(Topic topic:result.getData().getList()){
				myTopicDataList.add(topic);
			}
			int lastSize = result.getData().getList().size() - 1;
			lastID[MY_TOPIC] = result.getData().getList().get(lastSize).getTopicId();
			if (pageSize[currentStyle] > result.getData().getList().size()) {
				listView.onLoadComplete(false);
			} else {
				listView.onLoadComplete(true);
			}
			myTopicAdapter.notifyDataSetChanged();
		}

		loadingDialog.closeDialog();
		isFinish = true;
		isRequesting[MY_TOPIC] = false;
		isLoad[MY_TOPIC] = true;
		
		// The clock is placed only if the topic tab is still showing when the reply arrives,
		// because the user may have switched tabs meanwhile.
		if(currentStyle == MY_TOPIC && myTopicDataList.size()>0 && currentPageIndex[MY_TOPIC]==1){
			clockLayout.setVisibility(View.VISIBLE);
			int top = getResources().getDimensionPixelOffset(R.dimen.my_topic_time_panel);
			onScollPositionChanged(null, top);
			onPositionChanged(null, 0+listView.getHeaderViewsCount(), null);
		}
	}
	
	private void writeId(String id) {
		// Stores the id under key "id" in the private "COMMENT_INFO" preferences; commit writes
		// synchronously.
		SharedPreferences sp = getSharedPreferences("COMMENT_INFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("id", id);
		edit.commit();
	}
	
	

	public void onBackClick(View view) {
		finish();
	}
	
	public void onAddTopic(View v){
		// Visitors get the register dialog instead of the create screen.
		if(!FenvotraApp.Instance().isVisitor()){
			Intent intent = new Intent(this,MainPhotoDialog.class);
			intent.putExtra("action","MutualHelpCreateActivity");
			intent.putExtra("deptId", "0025");//部门代号
	        intent.putExtra("projectId", "001");//项目代号
	        intent.putExtra("userId", SystemConfig.getUserID(this));//用户编号
			startActivity(intent);
		}else{
			showRegisterDialog();
		}
	}

	@Override
	public void onClick(View v) {
		// Switching tabs clears the in-flight guard, so the new tab can start its own first load
		// even while the other tab's request is pending; a late response is then stored under
		// its own tab's index.
		isFinish = true;
		// Runs while currentStyle still names the old tab, so that tab's button is reset.
		resetBtnView();
		if (v.getId() == R.id.btn_all_comment) {
			currentStyle = ALL_COMMENT;
		} else {
			currentStyle = MY_TOPIC;
		}
		initData();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before refreshing so that each time it is set causes one reload.
		if (SystemConfig.fourth) {
			SystemConfig.fourth = false;
			refreshData();
		}
	}
	
	
    /**
     * 当第一个选项项改变时调用
     */
	@Override
	public void onPositionChanged(ExtendedListView lv, int firstVisiblePosition,
			View scrollBarPanel) {
		LogUtil.e("firstVisiblePosition:"+firstVisiblePosition);
		// Converts the adapter position to an index into myTopicDataList.
		firstVisiblePosition -= listView.getHeaderViewsCount();
		
		// The clock text uses the topic at the given position less the header views, and only
		// updates for positions inside the topic list.
		if(firstVisiblePosition < myTopicDataList.size()){
			// Rejects negative indexes, which come from header rows.
			if(firstVisiblePosition >= myTopicDataList.size() || firstVisiblePosition <= -1){
				return ;
			}
			// The clock text comes from TimeUtil.getCountTime using the server time and the
			// topic's date.
			String content = TimeUtil.getCountTime(SystemConfig.ServerTime, myTopicDataList.get(firstVisiblePosition).getDate());
			((TextView)findViewById(R.id.clock_digital_time)).setText(content);
		}
	}
	
	/**
	 * 当第一个position滑动时调用
	 */
	@Override
	public void onScollPositionChanged(View scrollBarPanel, int top) {
		// Moves the clock panel vertically by setting its top margin to the given offset.
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)clockLayout.getLayoutParams();
		layoutParams.setMargins(0, top, 0, 0);
		clockLayout.setLayoutParams(layoutParams);
	}
	
}
