/*
 * Shows two paged lists of hot-point items, one for the formal tab and one for the draft tab, in a
 * single RefreshListView2 whose adapter is swapped when the tab changes. initData picks the tab's
 * adapter and starts a load only if that tab has not loaded yet. initDataByPageIndex dispatches a
 * HotPointListSource, and its reply comes back through myHandler to onListRsp, which appends the
 * items and keeps the last item's id as the cursor for the next page. Every array field is indexed
 * by the tab constant, 0 or 1. The topic create screen sets the static currentStyle and
 * isNeedRefresh so that onResume reloads the chosen tab.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.HotPointListAdapter;
import com.fenvotra.comm.threads.HotPointListSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.HotPointListReq;
import com.fenvotra.model.http.HotPointListRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.view.RefreshListView2;

import java.util.ArrayList;
import java.util.List;

public class HotPointListActivity extends BaseActivity {
	
	private static final int CURRENT_STYLE_FORMAL = 0;        // 正式
	private static final int CURRENT_STYLE_DRAFT = 1;         // 草稿
	
	private List<HotPointListRsp.HotPointListItem> mFormalList = new ArrayList<HotPointListRsp.HotPointListItem>();
	private List<HotPointListRsp.HotPointListItem> mDraftList = new ArrayList<HotPointListRsp.HotPointListItem>();
	
	private TextView btnFormal;                               // 正式按钮
	private TextView btnDraft;                                // 草稿按钮
	private TextView tvFocusCountHint;                        // 草稿文字
	
	/**
	 * Counts the requests made for each tab since its last refresh. It is 1 while the first page
	 * loads, which lets onListRsp tell an empty tab from one that has no more pages.
	 */
	private int[] currentPageIndex = new int[2];              // 当前分页
	public static int currentStyle = CURRENT_STYLE_FORMAL;    // 当前标题
	
	private RefreshListView2 listView;                        // 数据列表
	private HotPointListAdapter mFormalListAdapter = null;    // 数据适配器
	private HotPointListAdapter mDraftListAdapter = null;     // 数据适配器
	
	
	
	/**
	 * Paging cursor for each tab: "0" asks for the first page, and later it holds the hotId of the
	 * last item received.
	 */
	private String[] lastID = {"0", "0"};
	private boolean[] isLoad = new boolean[2];                // 是否已经刷新过数据
	/**
	 * Only one request may be in flight at a time. Switching tabs forces this back to true, so a
	 * reply from the old tab can still arrive after the switch; such a reply is counted in
	 * staleReplies and dropped.
	 */
	private boolean isFinish = true;                          // 网络访问是否已完成
	private int pendingStyle = CURRENT_STYLE_FORMAL;          // 最近请求的标题
	/**
	 * Replies still to be ignored, per tab. A tab switch that abandons a pending request raises
	 * it, and myHandler lowers it as each such reply arrives.
	 */
	private int[] staleReplies = new int[2];                  // 需丢弃的回复数
	/**
	 * A reply shorter than this tells onListRsp that there are no more pages.
	 */
	private int[] pageSize = { 20, 20 };                      // 每页数目
	
	public static boolean isNeedRefresh = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_point_list);
		initParams();
		initView();
		initData();
	}
	
	private void initParams() {
		
	}
	
	private void initView() {
		btnFormal = (TextView) findViewById(R.id.tv_formal);
		btnDraft = (TextView) findViewById(R.id.tv_draft);
		tvFocusCountHint = (TextView) findViewById(R.id.tv_focus_count_hint);
		listView = (RefreshListView2) findViewById(R.id.lv_topic);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				LogUtil.e("item click");
				// Shifts the clicked position down by one before indexing the data list, so
				// position 1 opens item 0.
				showDetail(i - 1);
			}
		});
		
		listView.setOnRefreshListener(new RefreshListView2.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
		
		listView.setOnMoreListener(new RefreshListView2.OnMoreListener() {
			@Override
			public void onMore() {
				initDataByPageIndex();
			}
		});
		
		listView.setItemShowListener(new RefreshListView2.OnItemShowListener() {
			@Override
			public void onShow(int first, int end) {

			}
		});
		
		mFormalListAdapter = new HotPointListAdapter(this, mFormalList, CURRENT_STYLE_FORMAL);
		mDraftListAdapter = new HotPointListAdapter(this, mDraftList, CURRENT_STYLE_DRAFT);
		listView.setAdapter(mFormalListAdapter);

	}
	
	private void initData() {
		listView.setVisibility(View.VISIBLE);
		if (currentStyle == CURRENT_STYLE_FORMAL) {
			listView.setAdapter(mFormalListAdapter);
			// The no-data area is shown only after a load has finished, so an empty list still
			// waiting for its first reply shows the loading dialog instead.
			if (mFormalList.size() < 1 && isLoad[currentStyle]) {
				listView.setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
			}
		} else {
			listView.setAdapter(mDraftListAdapter);
			if (mDraftList.size() < 1 && isLoad[currentStyle]) {
				listView.setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
			}
		}
		
		// A tab that has already loaded keeps its items when it is shown again and makes no
		// request.
		if (!isLoad[currentStyle]) {
	        loadingDialog.showDialog();
			initDataByPageIndex();
		}
		
		initBtnView();
	}
	
	private void initDataByPageIndex() {
		// isFinish lets only one request run at a time: a second call while one is pending is
		// ignored, not queued.
		if (isFinish) {
			isFinish = false;
			// pendingStyle remembers which tab the request belongs to, so a later tab switch knows
			// whose page counter and stale count to adjust.
			pendingStyle = currentStyle;
			currentPageIndex[currentStyle]++;
			
			if (currentStyle == CURRENT_STYLE_FORMAL) {
				// The two tabs differ in the first request argument, the cursor slot and the
				// handler code; myHandler uses that code to route the reply.
				HotPointListReq req = new HotPointListReq("2", SystemConfig.getRegion(this),getUserID(), lastID[0], "1", pageSize[0] + "");
				FenvotraApp.Instance().dispatch(new HotPointListSource(myHandler, CURRENT_STYLE_FORMAL, req));
			} else {
				HotPointListReq req = new HotPointListReq("1", SystemConfig.getRegion(this), getUserID(), lastID[1], "1", pageSize[1] + "");
				FenvotraApp.Instance().dispatch(new HotPointListSource(myHandler, CURRENT_STYLE_DRAFT, req));
			}
		}
	}
	
	private void initBtnView() {
		if (currentStyle == CURRENT_STYLE_FORMAL) {
			btnFormal.setBackgroundResource(R.drawable.left_filled);
			btnFormal.setTextColor(getResources().getColor(R.color.text_white));
			
			btnDraft.setBackgroundResource(R.drawable.right_empty);
			btnDraft.setTextColor(getResources().getColor(R.color.text_light_orange));
		} else {
			btnFormal.setBackgroundResource(R.drawable.left_empty);
			btnFormal.setTextColor(getResources().getColor(R.color.text_light_orange));
			
			btnDraft.setBackgroundResource(R.drawable.right_filled);
			btnDraft.setTextColor(getResources().getColor(R.color.text_white));
		}
	}
	
	private void resetBtnView() {
		((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.GONE);
	}
	
	private void refresh() {
		// Resetting the counter, the cursor and the loaded flag makes the next initData fetch the
		// first page from scratch.
		currentPageIndex[currentStyle] = 0;
		lastID[currentStyle] = "0";
		isLoad[currentStyle] = false;
		if (currentStyle == CURRENT_STYLE_FORMAL) {
			// Calling removeAll with the list itself empties it in place, so the adapter stays
			// bound to the same object.
			mFormalList.removeAll(mFormalList);
		} else if (currentStyle == CURRENT_STYLE_DRAFT) {
			mDraftList.removeAll(mDraftList);
		}
		
		if (currentStyle == CURRENT_STYLE_FORMAL) {
			// Going through the tab click handler reuses its handling of any pending request
			// before initData starts the reload.
			onClickTopicFormal(null);
		} else if (currentStyle == CURRENT_STYLE_DRAFT) {
			onClickTopicDraft(null);
		}
	}
	
	/**
	 * The reply is applied to currentStyle; replies of an abandoned request are dropped before this.
	 */
	private void onListRsp(HotPointListRsp result) {
		listView.onRefreshComplete();
		// A null at any level or an empty list counts as no data. With currentPageIndex at 1 this
		// means the tab itself is empty; on later pages it only turns off loading more.
		if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().size() <= 0) {
			listView.onLoadComplete(false);
			if(currentPageIndex[currentStyle] == 1){
				listView.setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.nodata_area)).setVisibility(View.VISIBLE);
	        }
		} else {
			if (currentStyle == CURRENT_STYLE_FORMAL) {
				for (HotPointListRsp.HotPointListItem item : result.getData().getList()) {
					mFormalList.add(item);
				}
				mFormalListAdapter.notifyDataSetChanged();
			} else {
				for (HotPointListRsp.HotPointListItem item : result.getData().getList()) {
					mDraftList.add(item);
				}
				mDraftListAdapter.notifyDataSetChanged();
			}
			
			// Example: a page of 20 items gives index 19, and that item's hotId becomes the cursor
			// for the next request.
			int lastSize = result.getData().getList().size() - 1;
			lastID[currentStyle] = result.getData().getList().get(lastSize).getHotId();
			
			// With pageSize 20, a page of 15 items turns loading more off, while a full page of 20
			// keeps it on even if nothing follows.
			if (pageSize[currentStyle] > result.getData().getList().size()) {
				listView.onLoadComplete(false);
			} else {
				listView.onLoadComplete(true);
			}
			
		}
		
		loadingDialog.closeDialog();
		
		// The busy flag is cleared last, so the next request can start only after the lists and
		// the cursor are updated.
		isFinish = true;
		isLoad[currentStyle] = true;
	}
	
	private Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case CURRENT_STYLE_FORMAL:  // 正式
			case CURRENT_STYLE_DRAFT:  // 草稿
				// Example: a formal request is pending and the user taps draft. staleReplies[0]
				// becomes 1, and when the formal reply arrives it is counted back to 0 and dropped
				// instead of being applied to the draft tab.
				if (staleReplies[msg.what] > 0) {
					staleReplies[msg.what]--;
					break;
				}
				onListRsp((HotPointListRsp) msg.obj);
				break;
			default:
				break;
			}
		}
	};
	
	private void showDetail(int index) {
		HotPointListRsp.HotPointListItem item;
		if (currentStyle == CURRENT_STYLE_FORMAL) {
			item = mFormalList.get(index);
		} else {
			item = mDraftList.get(index);
		}
		Intent intent = new Intent(this, HotPointDetailActivity.class);
		intent.putExtra("detail", item);
		intent.putExtra("type", currentStyle);
		startActivity(intent);
	}
	
	/**
	 * 正式按钮事件
	 */
	public void onClickTopicFormal(View view) {
		if (!isFinish) {
			staleReplies[pendingStyle]++;
			// Undoing the page increment of the abandoned request lets the same page be requested
			// again; the guard keeps the counter from going below zero.
			if (currentPageIndex[pendingStyle] > 0) {
				currentPageIndex[pendingStyle]--;
			}
			listView.onLoadComplete(true);
		}
		isFinish = true;
		resetBtnView();
		tvFocusCountHint.setVisibility(View.GONE);
		currentStyle = CURRENT_STYLE_FORMAL;
		initData();
	}
	
	/**
	 * 草稿按钮事件
	 */
	public void onClickTopicDraft(View view) {
		if (!isFinish) {
			staleReplies[pendingStyle]++;
			if (currentPageIndex[pendingStyle] > 0) {
				currentPageIndex[pendingStyle]--;
			}
			listView.onLoadComplete(true);
		}
		isFinish = true;
		resetBtnView();
		// Only the draft tab shows the hint text; the formal handler hides it.
		tvFocusCountHint.setVisibility(View.VISIBLE);
		currentStyle = CURRENT_STYLE_DRAFT;
		initData();
	}
	
	/**
	 * 新建按钮事件
	 */
	public void onClickCreate(View view) {
		
		if (!SystemConfig.isPhoneVerified(this)) {
			Toast.makeText(this, "请先进行手机验证！", Toast.LENGTH_SHORT).show();
	        Intent intent = new Intent(this, VerifyPhoneActivity.class);
	        startActivity(intent);
		} else {
			Intent intent = new Intent(this, HotPointTopicCreateActivity.class);
			startActivity(intent);
		}
		
		
	}
	
	/**
	 * 返回键
	 */
	public void onBackClick(View view) {
        finish();
    }
	
	@Override
	public void onResume() {
		super.onResume();
		// After a successful post the create screen sets this flag and currentStyle, so coming
		// back here reloads that tab. The flag is then cleared so later resumes do not reload.
		if (isNeedRefresh) {
			refresh();
			isNeedRefresh = false;
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
        	return super.onKeyDown(keyCode, event);
        }
    }
	
}
