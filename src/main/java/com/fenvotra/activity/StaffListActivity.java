/*
 * Shows staff grouped in an expandable list, opens a detail page for a chosen member and sends
 * likes from list rows. The list is fetched in onResume only while needUpdateList is set: it
 * starts true so the first resume loads, and the detail page's result decides whether coming back
 * reloads. Requests are dispatched with a StaffListQueryHandler as the reply target, code 1 for
 * the list and 5 for a like, and onFreshDataRsp and onAddLikeRsp take the replies. onFreshDataRsp
 * swaps in the new data before setData chooses between the list and the empty view.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.StaffListAdapter;
import com.fenvotra.comm.threads.StaffAddLikeSource;
import com.fenvotra.comm.threads.StaffListQuerySource;
import com.fenvotra.handler.StaffListQueryHandler;
import com.fenvotra.model.common.StaffGroup;
import com.fenvotra.model.common.StaffItem;
import com.fenvotra.model.http.StaffAddLikeReq;
import com.fenvotra.model.http.StaffAddLikeRsp;
import com.fenvotra.model.http.StaffListReq;
import com.fenvotra.model.http.StaffListRsp;
import com.fenvotra.util.LogUtil;
import com.fenvotra.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class StaffListActivity extends BaseActivity {
	
	/**
	 * Passed to startActivityForResult and checked in onActivityResult, so only the detail page's
	 * result changes needUpdateList.
	 */
	private static final int requestCodeDetail=1;     //用于员工详情页设定回调需要的常量标识

	private ExpandableListView mELVStaff = null;
	private TextView emptyView = null;
	private StaffListAdapter adapter;
	private StaffListQueryHandler mHandler;

	private List<StaffGroup> data = new ArrayList<StaffGroup>();
	
	// 点赞按钮在列表中的位置
	private int curLikePositionGroup = 0;
	/**
	 * Together with curLikePositionGroup, remembers which row the pending like was sent for, so
	 * onAddLikeRsp can raise that row's count.
	 */
	private int curLikePositionChild = 0;
	/**
	 * Starts true so the first onResume loads the list; onResume clears it after dispatching.
	 */
	private boolean needUpdateList = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_list);

		initView();
		initData();
	}

	private void initView() {
		mELVStaff = (ExpandableListView) findViewById(R.id.elv_staff);
		emptyView = (TextView) findViewById(R.id.tv_empty);
	}

	private void initData() {
		// The handler must exist before the adapter, which is given it.
		mHandler = new StaffListQueryHandler(this);
		
		adapter = new StaffListAdapter(this, mHandler);
		adapter.setData(data);
		mELVStaff.setAdapter(adapter);

		initListView();
	}

	private void initListView() {
		mELVStaff.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				return false;
			}
		});

		// 分组被展开或者收回时回调的两个监听器
		mELVStaff.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

			@Override
			public void onGroupExpand(int groupPosition) {

			}
		});

		// Removes the default expand arrow from group rows.
		mELVStaff.setGroupIndicator(null);

		mELVStaff.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {

			}
		});
	}

	private void openStaffDetailPage(int groupPosition, int childPosition) {
		StaffItem item = new StaffItem();
		if (data != null) {
			if (data.get(groupPosition) != null) {
				if (data.get(groupPosition).getUserList() != null) {
					// The chosen StaffItem is sent whole under the key "StaffItem", which
					// StaffDetailActivity reads back.
					item = data.get(groupPosition).getUserList().get(childPosition);
					if (item != null) {
						Intent intent = new Intent(StaffListActivity.this, StaffDetailActivity.class);
						intent.putExtra("StaffItem", item);
						startActivityForResult(intent,requestCodeDetail);
					}
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    if (requestCode == requestCodeDetail && resultCode == RESULT_OK) {
	        // Android calls this before onResume, so the flag set here decides whether that
	        // onResume reloads; a null bundle leaves the flag as it was, and any value but "yes",
	        // missing included, turns reloading off.
	        Bundle bundle = data.getExtras();
	        if (null != bundle) {
	            String str = bundle.getString("needUpdateList");
	            if (!StringUtil.isBlank(str) && str.equals("yes")) {
	            	needUpdateList = true;
	            } else {
	            	needUpdateList = false;
	            }
	        }
	    }
	}

	private void setData() {
		// A null list changes nothing; an empty list is still handed to the adapter before the
		// empty view takes the list's place.
		if (data != null) {
			if (data.size() > 0) {
				hideEmptyView();
				showListView();
				adapter.setData(data);
			} else {
				adapter.setData(data);
				hideListView();
				showEmptyView();
			}
		}
	}

	private void getFreshData() {
		LogUtil.d("getFreshData");
		
		loadingDialog.showDialog();

		StaffListReq req = new StaffListReq(getUserID(), getRegion());
		FenvotraApp.Instance().dispatch(new StaffListQuerySource(mHandler, 1, req));
	}

	/********************** 处理各个Handler的数据返回 ********************/

	public void onFreshDataRsp(StaffListRsp rsp) {
		LogUtil.d("onFreshDataRsp");
		loadingDialog.closeDialog();
		
		// The reply's list replaces data outright and is handed to the adapter in setData.
		data = rsp.getData();
		setData();
	}

	public void onAddLikeRsp(StaffAddLikeRsp rsp) {
		loadingDialog.closeDialog();

		if (rsp == null || !rsp.getHead().getCode().equals("000")) {
			if (rsp != null) {
				Toast.makeText(this, rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			}
		} else {
			// Success is applied to the stored row locally instead of reloading the whole list.
			updateLikeState(curLikePositionGroup, curLikePositionChild);
			Toast.makeText(StaffListActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
		}
	}

	/******************* 一些辅助工具函数 ***********************/

	private void updateLikeState(int group, int child) {
		if (data != null && data.get(group) != null && data.get(group).getUserList() != null
				&& data.get(group).getUserList().get(child) != null) {

			// Adds one to the row's count, e.g. 3 becomes 4, then redraws through the adapter.
			int account = data.get(group).getUserList().get(child).getBelaudCount() + 1;
			data.get(group).getUserList().get(child).setBelaudCount(account);

			adapter.notifyDataSetChanged();
		}
	}

	/************** 按钮点击回调事件 **************************/

	public void onClickAddLike(int group, int child) {
		// Visitors get the register prompt and no request; otherwise the row's group and child
		// positions are saved for onAddLikeRsp before the request goes out.
		if (FenvotraApp.Instance().isVisitor()) {
			showRegisterDialog();
		} else {
			loadingDialog.showDialog();

			// 记录点赞按钮在列表中的位置
			curLikePositionGroup = group;
			curLikePositionChild = child;

			if (data != null && data.get(group) != null && data.get(group).getUserList() != null
					&& data.get(group).getUserList().get(child) != null) {
				// The request names the row's account and uses code 5 on the same handler as the
				// list query.
				StaffAddLikeReq req = new StaffAddLikeReq(data.get(group).getUserList().get(child).getAccount(), getUserID());
				FenvotraApp.Instance().dispatch(new StaffAddLikeSource(mHandler, 5, req));
			}

		}
	}

	public void onClickShowRankList(View view) {
		Intent intent = new Intent();
		intent.setClass(StaffListActivity.this, StaffRankListActivity.class);
		startActivity(intent);
	}

	public void onClickListItem(int positionGroup, int positionChild) {
		openStaffDetailPage(positionGroup, positionChild);
	}

	private void showEmptyView() {
		emptyView.setVisibility(View.VISIBLE);
	}

	private void hideEmptyView() {
		emptyView.setVisibility(View.GONE);
	}

	private void showListView() {
		mELVStaff.setVisibility(View.VISIBLE);
	}

	private void hideListView() {
		mELVStaff.setVisibility(View.GONE);
	}

	public void onBackClick(View view) {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Reloads only while needUpdateList is set, then clears it, so later resumes such as
		// returning from the rank list keep the current data.
		if (needUpdateList) {
		    getFreshData();
		    needUpdateList = false;
		}
	}
}
