/*
 * Runs the home screen: a paged list of topics grouped four to a row, under a header carousel of
 * announcements. Both are first filled from per-region JSON cache files and then replaced by
 * asynchronous requests, whose replies come back to myHandler keyed by message code. Control runs
 * onCreateView, initView, the first layout pass, initAdapter, then initData once per instance. A
 * background thread turns the carousel pages while isStart holds. On resume the fragment may also
 * offer a rating dialog for a finished report, at most once per ten-minute interval.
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
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.AnnoPagerAdapter;
import com.fenvotra.adapter.FirstScreenAdapter;
import com.fenvotra.comm.threads.FindReportDetailSource;
import com.fenvotra.comm.threads.MainSource;
import com.fenvotra.comm.threads.ScoreAlertSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.AnnoListReq;
import com.fenvotra.model.http.AnnoListRsp;
import com.fenvotra.model.http.ReportDetailReq;
import com.fenvotra.model.http.ReportDetailRsp;
import com.fenvotra.model.http.ScoreAlertReq;
import com.fenvotra.model.http.ScoreAlertRsp;
import com.fenvotra.model.http.Topic;
import com.fenvotra.model.http.TopicListReq;
import com.fenvotra.model.http.TopicListRsp;
import com.fenvotra.util.DateTimeUtil;
import com.fenvotra.util.LogUtil;
import com.fenvotra.view.AnnoViewPager;
import com.fenvotra.view.RefreshListView2;
import com.fenvotra.view.SimpleDialog;
import com.fenvotra.view.WaterFall;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MainIndexFragment extends BaseFragment implements
		ViewPager.OnPageChangeListener {

	/**
	 * Message code for topic-list replies; myHandler uses 0, 3, 4 and 5 for the other requests and
	 * the rotation tick.
	 */
	private static final int TAG = 99;
	private View mView;
	/**
	 * Set in onCreateView from the region, so each region keeps its own cache file.
	 */
	private String WATER_FALL_CACHE;
	private String ANNO_CACHE;
	/**
	 * Rows of up to four topics each, held by the adapter; refreshes empty it in place so the
	 * adapter keeps the same list instance.
	 */
	private List<WaterFall> dataList = new ArrayList<WaterFall>();
	/**
	 * Pages requested since the last refresh; a reply arriving while this is 1 replaces the rows
	 * and rewrites the cache.
	 */
	public int currentPageIndex = 0;
	private FirstScreenAdapter adapter = null;
	private RefreshListView2 listView = null;
	/**
	 * Topic id of the last item received, sent as the paging cursor; "0" starts a fresh listing.
	 */
	public String lastID = "0";
	/**
	 * False while a topic request is in flight, so repeated load-more calls cannot dispatch
	 * duplicate requests.
	 */
	private boolean isFinish = true;
	private LayoutInflater inflater;
	private int pageSize = 16;
	private AnnoViewPager anno_list;
	private LinearLayout img_dot_area;
	private ImageView[] dots;
	private String readStr;
	/**
	 * Written on the main thread and read by the rotation thread, hence volatile.
	 */
	private volatile boolean isStart = false;
	private AnnoListRsp annoListRsp;
	/**
	 * Lets initAdapter start the network load only the first time it runs for this instance.
	 */
	private boolean flag = true;
	private View topView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		WATER_FALL_CACHE = "waterfall" + SystemConfig.getRegion(getActivity())
				+ ".cache";
		ANNO_CACHE = "anno" + SystemConfig.getRegion(getActivity()) + ".cache";
		// The inflated view is reused unless it is still attached to a parent, in which case a new
		// one is inflated and initView rebinds everything.
		if (mView == null || mView.getParent() != null) {
			mView = inflater.inflate(R.layout.layout_main_index, container,
					false);
			// Inflated without a parent because initAdapter later adds it to the list as a header.
			topView = inflater.inflate(R.layout.layout_main_top, null);
			initView();
		}
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initView() {
		simpleDialog = new SimpleDialog(getActivity());
		simpleDialog.setCanceledOnTouchOutside(false);
		listView = (RefreshListView2) mView.findViewById(R.id.lv_list);

		listView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {
			public void onRefresh() {
				refreshData();
			}
		});

		listView.setOnMoreListener(new RefreshListView2.OnMoreListener() {
			public void onMore() {
				initDataByPageIndex();
			}
		});

		listView.setItemShowListener(new RefreshListView2.OnItemShowListener() {

			public void onShow(int first, int end) {

			}

		});
		anno_list = (AnnoViewPager) topView.findViewById(R.id.anno_list);
		img_dot_area = (LinearLayout) topView.findViewById(R.id.img_dot_area);
		anno_list.setOnPageChangeListener(this);

		ImageButton annoMore = (ImageButton) topView.findViewById(R.id.anno_more);
		annoMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainIndexFragment.this.getActivity(),AnnoListActivity.class);
				startActivity(intent);
			}
		});

		// The data area's height is only known after layout, so the listener reads it once and
		// then removes itself to keep initAdapter from running again on later layouts.
		final RelativeLayout view = (RelativeLayout) mView.findViewById(R.id.data_area);
		ViewTreeObserver vto = view.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				initAdapter(view.getMeasuredHeight());
				view.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
			}
		});
		// Shows the cached announcements at once; initAnno later replaces them with the network
		// reply.
		annoListRsp = readJsonData(ANNO_CACHE,AnnoListRsp.class);
		initAnnoList(annoListRsp);
	}

	private void initAdapter(int i) {
		// Static field, so every FirstScreenAdapter instance sees this height.
		FirstScreenAdapter.someHeight = i;
		WaterFallModel wfm = readJsonData(WATER_FALL_CACHE, WaterFallModel.class);
		if (wfm != null) {
			dataList = wfm.getDataList();
		}
		if(dataList == null){
			dataList  = new ArrayList<WaterFall>();
		}
		adapter = new FirstScreenAdapter(getActivity(), dataList);
		// The header is added before setAdapter and passed as not selectable.
		listView.addHeaderView(topView, null, false);
		listView.setAdapter(adapter);
		listView.onLoadComplete(true);
		if (flag) {
			flag = false;
			initData();
		}
	}

	private void initData() {
		initDataByPageIndex();
		initAnno();
	}

	private void refreshData() {
		currentPageIndex = 0;
		lastID = "0";
		// Empties the same list the adapter holds instead of replacing it.
		dataList.removeAll(dataList);
		initData();
	}

	private void initDataByPageIndex() {
		if (isFinish) {
			isFinish = false;
			// Incremented before the request, so the reply handler sees 1 for the first page after
			// a refresh.
			currentPageIndex = currentPageIndex + 1;
			TopicListReq topicListReq = new TopicListReq("0", lastID,
					SystemConfig.getRegion(getActivity()), "", null, null, 0,
					pageSize, "1");
			FenvotraApp.Instance().dispatch(
					new MainSource(myHandler, topicListReq, TAG, 0));
		}
	}

	/**
	 * Groups each page into rows of four. With 10 topics, rows are added at i=3 and i=7 with
	 * indexes 0 and 1; the loop ends with i=10, and the leftover topics 8 and 9 form a partial
	 * row.
	 */
	public void initData(TopicListRsp result) {
		listView.onRefreshComplete();
		if (result != null && result.getData() != null
				&& result.getData().getList() != null
				&& result.getData().getList().size() > 0) {
			if (currentPageIndex == 1) {
				dataList.removeAll(dataList);
			}
			int i = 0;
			WaterFall waterFall = null;
			List<Topic> topics = null;

			// A new row and topic list start at every multiple of four; a row is added to dataList
			// only once it holds its fourth topic.
			for (Topic topic : result.getData().getList()) {
				if (i % 4 == 0) {
					waterFall = new WaterFall();
					topics = new ArrayList<Topic>();
				}
				topics.add(topic);
				if (i % 4 == 3) {
					waterFall.setI(i / 4);
					waterFall.setTopics(topics);
					dataList.add(waterFall);
				}
				i++;
			}
			int lastSize = result.getData().getList().size() - 1;
			lastID = result.getData().getList().get(lastSize).getTopicId();
			// Only a page shorter than pageSize is treated as the end of the list, and its
			// leftover partial row is appended here; a full page of 16 fills exactly four rows.
			if (pageSize > result.getData().getList().size() && i % 4 != 0) {
				waterFall.setI(i / 4);
				waterFall.setTopics(topics);
				dataList.add(waterFall);
				listView.onLoadComplete(false);
			} else {
				listView.onLoadComplete(true);
			}
			// Only the first page is cached, so a later launch starts from the newest rows.
			if (currentPageIndex == 1) {
				saveJsonToFile(new WaterFallModel(dataList), WATER_FALL_CACHE);
			}
			adapter.notifyDataSetChanged();
		} else {
			// Reached on a null reply or an empty list.
			listView.onLoadComplete(false);
		}
		// Reopens the request gate in both branches.
		isFinish = true;
	}

	private void initAnno() {
		AnnoListReq annoListReq = new AnnoListReq(
				SystemConfig.getRegion(getActivity()), "0", "", "", 1, 3);
		// The reply arrives with message code 3 and is handled by initAnnoList.
		FenvotraApp.Instance().dispatch(
				new MainSource(myHandler, annoListReq, 3, 0));
	}

	private void initAnnoList(AnnoListRsp result) {
		// The reply may arrive after the fragment has left its activity, so nothing is built then.
		if (getActivity() != null && result != null && result.getData() != null
				&& result.getData().getList() != null
				&& result.getData().getList().size() > 0) {
			saveJsonToFile(result, ANNO_CACHE);
			annoListRsp = result;
			List<View> views = new ArrayList<View>();
			// Dots are rebuilt on every call, one per announcement, matching the pages built
			// below.
			img_dot_area.removeAllViewsInLayout();
			// Loads the read-id string before checkRead uses it in the loop.
			readStr();
			dots = new ImageView[result.getData().getList().size()];
			int i = 0;
			for (final AnnoListRsp.Anno anno : result.getData().getList()) {
				ImageView dot = new ImageView(getActivity());
				dot.setPadding(6, 0, 6, 0);
				dot.setImageResource(R.drawable.dot_common);
				dots[i] = dot;
				img_dot_area.addView(dot);
				i++;
				View view = inflater.inflate(R.layout.anno_top_item, null);
				TextView tv = (TextView) view.findViewById(R.id.anno_content);
				TextView date = (TextView) view.findViewById(R.id.anno_date);
				final ImageView is_new = (ImageView) view
						.findViewById(R.id.is_new);
				// The "new" badge is shown only for ids not yet recorded as read.
				if (checkRead(anno.getAnnoId())) {
					is_new.setVisibility(View.GONE);
				} else {
					is_new.setVisibility(View.VISIBLE);
				}
				TextView anno_comment_num = (TextView) view
						.findViewById(R.id.anno_comment_num);
				if (anno.getLevel() == 0) {
					tv.setText(anno.getTitle());
				} else {
					// The label colours span only the label; the extra space keeps it apart from
					// the title.
					String str = " 重要 ";
					SpannableStringBuilder style = new SpannableStringBuilder(
							str + " " + anno.getTitle());
					// 设置指定位置背景颜色
					style.setSpan(new BackgroundColorSpan(Color
									.parseColor("#FF0000")), 0, str.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					// 设置指定位置前景颜色(文字颜色)
					style.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
							str.length(),
							Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					tv.setText(style);
					tv.setLineSpacing(-1.0f, 1.0f);
				}
				// Publish time is shown relative to the server time held in SystemConfig.
				date.setText(getCountTime(SystemConfig.ServerTime, anno.getPublishDate()));
				anno_comment_num.setText(anno.getCommentCount());
				views.add(view);
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						if (FenvotraApp.Instance().isVisitor()) {
							showRegisterDialog();
						} else {
							// Type "3" opens a web page from the content URL; any other type opens
							// the detail screen with the whole announcement.
							if (anno.getType().equals("3")) {
								Intent intent = new Intent(
										MainIndexFragment.this.getActivity(),
										SportGamesActivity.class);
								intent.putExtra("url", anno.getContentUrl());
								startActivity(intent);
							} else {
								Intent intent = new Intent(
										MainIndexFragment.this.getActivity(),
										AnnoDetailActivity.class);
								intent.putExtra("anno", anno);
								startActivity(intent);
							}
							// Marks the id read after launching, and hides the badge without
							// rebuilding the page.
							writeRead(anno.getAnnoId());
							is_new.setVisibility(View.GONE);
						}
					}
				});
			}
			AnnoPagerAdapter adapter = new AnnoPagerAdapter(views);
			anno_list.setAdapter(adapter);
			anno_list.setCurrentItem(0);
			// Selects the first dot to match page 0.
			dots[0].setImageResource(R.drawable.dot_selected);
			// isStart belongs to this instance, so only one rotation thread runs per fragment; it is
			// started only when there is more than one page to rotate through.
			if (views.size() > 1 && !isStart) {
				isStart = true;
				Thread t = new Thread(annoRunnable);
				t.start();
			}
		}
	}

	private void readStr() {
		if (getActivity() != null) {
			SharedPreferences sp = getActivity().getSharedPreferences(
					"ANNO_INFO", Context.MODE_PRIVATE);
			// The key joins user id and region, so read state is kept per user and per region; the
			// default is empty.
			readStr = sp.getString(SystemConfig.getUserID(getActivity())
					+ "_ANNO_READ_INFO_"
					+ SystemConfig.getRegion(getActivity()), "");
		}
	}

	/**
	 * Sets MainActivity.isNew to 3 once every listed announcement is read.
	 */
	private void checkAll() {
		int i = 0;
		for (AnnoListRsp.Anno anno : annoListRsp.getData().getList()) {
			if (checkRead(anno.getAnnoId())) {
				i++;
			}
		}
		if (i == annoListRsp.getData().getList().size()) {
			MainActivity.isNew = 3;
		}
	}

	private void writeRead(String id) {
		if (!checkRead(id)) {
			SharedPreferences sp = getActivity().getSharedPreferences(
					"ANNO_INFO", Context.MODE_PRIVATE);
			// Appends ",id", so after the first write the string always contains a comma, which
			// checkRead needs before it splits.
			readStr = readStr + "," + id;
			SharedPreferences.Editor edit = sp.edit();
			edit.putString(SystemConfig.getUserID(getActivity())
					+ "_ANNO_READ_INFO_"
					+ SystemConfig.getRegion(getActivity()), readStr);
			edit.commit();
			checkAll();
		}
	}

	/**
	 * Matches whole ids after splitting: with ",12,15", "15" is read but "1" is not.
	 */
	private boolean checkRead(String annoID) {
		boolean isRead = false;
		if (readStr.contains(",")) {
			String[] strs = readStr.split(",");
			for (String id : strs) {
				if (id.equals(annoID)) {
					isRead = true;
				}
			}
		}
		return isRead;
	}

	/**
	 * Ten minutes in milliseconds, the least gap between score-alert queries.
	 */
	private final static long NEED_REQUEST_TIME_VAL = 600000L;

	/**
	 * Created with the looper of the constructing thread, and routes each reply or tick by its
	 * what code.
	 */
	private Handler myHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case TAG:
				initData((TopicListRsp) msg.obj);
				break;
			case 3:
				initAnnoList((AnnoListRsp) msg.obj);
				break;
			case 4:
				changeAnnoArea();
				break;
			case 5:
				initScoreAlertResult((ScoreAlertRsp) msg.obj);
				break;
			case 0:
				initDetailData((ReportDetailRsp) msg.obj);
				break;
			}
		}
	};

	private Runnable annoRunnable = new Runnable() {

		@Override
		public void run() {
			// The thread posts message 4 every 3 seconds so the page change runs on the main
			// thread; onDestroy sets isStart back to false, which ends the thread.
			while (isStart) {
				// An interruption is ignored and the loop keeps running.
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
				}
				myHandler.sendEmptyMessage(4);
			}
		}

	};

	private void changeAnnoArea() {
		if (isStart && anno_list != null && anno_list.getAdapter() != null) {
			// Wraps around: with three pages on page 2, next is 0; dots has one entry per page.
			int next = (anno_list.getCurrentItem() + 1) % dots.length;
			anno_list.setCurrentItem(next);
		}
	}

	public void addTopic(View v) {

	}

	/**
	 * Picks the largest nonzero unit among the first three entries and adds a day, hour or minute
	 * suffix; {0,5,30} gives "5" with the hour suffix, and a null result or all zeros gives "".
	 */
	private String getCountTime(String time1, String time2) {
		long[] result = DateTimeUtil.countTimeVal(time1, time2);
		return result == null ? "" : result[0] > 0 ? result[0] + "天前"
				: result[1] > 0 ? result[1] + "小时前"
						: result[2] > 0 ? result[2] + "分钟前" : "";
	}

	private void checkReportScore() {
		boolean needRating = spInfo.getIsNeedRating(getActivity());
		if (needRating) {
			LogUtil.i("报事评分提醒信息查询");
			// getLastTime is 0 when nothing was stored, so the first check always passes the
			// ten-minute gate.
			long timeVal = System.currentTimeMillis() - getLastTime();
			LogUtil.i("时间差"+System.currentTimeMillis()+":"+ getLastTime() +"_"+timeVal);
			if (timeVal > NEED_REQUEST_TIME_VAL) {
				ScoreAlertReq req = new ScoreAlertReq(
						SystemConfig.getUserID(getActivity()));
				FenvotraApp.Instance().dispatch(
						new ScoreAlertSource(myHandler, req, 5));
			} else {
				LogUtil.i("报事评分提醒信息查询_时间未到不查询");
			}
		}
	}

	private void initScoreAlertResult(ScoreAlertRsp result) {
		// Stored on every reply, even a failed one, so the next query waits the full interval.
		writeTime(System.currentTimeMillis());
		if (result != null && result.getHead().getCode().equals("000")
				&& result.getData() != null
				&& result.getData().getReportId() != null) {
			showTipDialog(result.getData());
			// The stored need-rating flag is cleared only when a report is actually offered.
			spInfo.setIsNeedRating(getActivity(), false);
		}
	}

	private void showTipDialog(final ScoreAlertRsp.ScoreAlertBean bean) {
		if(bean.getBusinessType() != null){
			// "1" selects the repair label; any other value selects the complaint label.
			String s = bean.getBusinessType().equals("1")?"报修":"投诉";
			simpleDialog.setMessage("您的" + s + "已处理完成，赶快去评价吧。");
			simpleDialog.setNegativeText(getResources().getString(R.string.reject));
			simpleDialog.setPositiveText(getResources().getString(R.string.go_to_rate));
			simpleDialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadingDialog.showDialog();
					ReportDetailReq reportDetailReq = new ReportDetailReq(bean.getReportId());
					// The detail reply returns on code 0 to initDetailData, which closes the
					// loading dialog.
					FenvotraApp.Instance().dispatch(new FindReportDetailSource(myHandler, reportDetailReq, 0));
					simpleDialog.dismiss();
				}
			});
	
			simpleDialog.setOnNegativeListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					simpleDialog.dismiss();
				}
			});
			simpleDialog.show();
		}
		
	}
	
	private void initDetailData(ReportDetailRsp result) {
		loadingDialog.closeDialog();
		if (result != null && result.getHead().getCode().equals("000")) {
			ReportBean item = result.getData();
			Intent intent = null;
			// Type "1" opens the repair screen and "2" the complaint screen; any other type starts
			// nothing.
			if(item.getBusinessType().equals("1")){
				intent = new Intent(getActivity(),RepairDetailActivity.class);
			}else if(item.getBusinessType().equals("2")){
				intent = new Intent(getActivity(),ComplainDetailActivity.class);
			}
			if (intent != null) {
				intent.putExtra("item", item);
				intent.putExtra("source", "tips");
				startActivity(intent);
			}
		}else{
			Toast.makeText(getActivity(), "查询失败", Toast.LENGTH_SHORT).show();
		}
	}
	private void writeTime(long time){
		SharedPreferences sp = getActivity().getSharedPreferences(
				"RATING_TIME", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// One timestamp per user id.
		edit.putLong("RATING_TIME_"+SystemConfig.getUserID(getActivity()), time);
		edit.commit();
	}
	private long getLastTime(){
		SharedPreferences sp = getActivity().getSharedPreferences(
				"RATING_TIME", Context.MODE_PRIVATE);
		return sp.getLong("RATING_TIME_"+SystemConfig.getUserID(getActivity()), 0);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Advances the carousel by one page if rotation is running.
		changeAnnoArea();
		// A static one-shot flag that forces a full refresh on the next resume.
		if(SystemConfig.first){
			SystemConfig.first = false;
			refreshData();
		}
		checkReportScore();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// The rotation thread exits after its current sleep, once it sees this.
		isStart = false;
		super.onDestroy();
	}

	/**
	 * Wrapper for the row list, written to WATER_FALL_CACHE on the first page and read back in
	 * initAdapter.
	 */
	public class WaterFallModel {

		private List<WaterFall> dataList;

		public WaterFallModel(List<WaterFall> dataList) {
			this.dataList = dataList;
		}

		public List<WaterFall> getDataList() {
			return dataList;
		}

		public void setDataList(List<WaterFall> dataList) {
			this.dataList = dataList;
		}

	}

	public void onPageScrollStateChanged(int arg0) {

	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Keeps the dots in step whether the page changes by swipe or by rotation.
	 */
	public void onPageSelected(int arg0) {
		showDotImg(arg0);
	}

	/**
	 * Leaves exactly one dot in the selected state.
	 */
	private void showDotImg(int index) {
		for (int i = 0; i < dots.length; i++) {
			if (index == i) {
				dots[index].setImageResource(R.drawable.dot_selected);
			} else {
				dots[i].setImageResource(R.drawable.dot_common);
			}
		}
	}
}
