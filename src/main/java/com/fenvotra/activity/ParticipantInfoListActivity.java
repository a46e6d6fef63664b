/*
 * Lists the people who applied to one activity, named by the "activityId" extra, in a
 * RefreshListView that pages with a cursor. Every query goes through initDataByPageIndex, which
 * dispatches lastID and pageSize through FenvotraApp with an ActivityApplyListHandler bound to
 * this activity. onListRsp and toastWrongMsg take the results: onListRsp appends to the shared
 * data list, moves lastID forward and tells the list whether more pages exist. Pull-to-refresh
 * resets lastID to "0" and empties data before querying again. Tapping a row asks whether to dial
 * that participant.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.ParticipantsInfoListAdapter;
import com.fenvotra.comm.threads.ActivityApplyListQuerySource;
import com.fenvotra.handler.ActivityApplyListHandler;
import com.fenvotra.model.http.ActivityApplyListReq;
import com.fenvotra.model.http.ActivityApplyListRsp;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ParticipantInfoListActivity extends BaseActivity{
	private RefreshListView listView;
	private List<ActivityApplyListRsp.ActivityApplyListItem> data = new ArrayList<ActivityApplyListRsp.ActivityApplyListItem>();
	private ParticipantsInfoListAdapter adapter;
	private TextView noPeopleTV;
	private ActivityApplyListHandler mHandler;
	/**
	 * The paging cursor. "0" asks for the first page, and each response moves it to the user ID of
	 * its last item.
	 */
	private String lastID = "0";
	/**
	 * Sent as the page size and also used as the threshold that decides whether more data may
	 * exist.
	 */
	private int pageSize = 10;
	private String activityId = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_participant_info_list);
		spInfo = new SharePreferenceUtil(this);
		// The launching intent must carry extras, or getExtras returns null and this line throws.
		activityId = getIntent().getExtras().getString("activityId");
		initView();
		initData();
		setListeners();

	}

	private void initView() {
		noPeopleTV = (TextView) findViewById(R.id.tv_no_people_attend);
		listView = (RefreshListView) findViewById(R.id.lv_info);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				 if(data.size() == 0){
					 Toast.makeText(ParticipantInfoListActivity.this, R.string.failed_to_query_account, Toast.LENGTH_SHORT).show();
					 return;
				 }
				// The row position is shifted down by one and clamped at 0 before indexing data,
				// so position 3 shows data[2] and position 0 shows data[0].
				simpleDialog.setMessage(getResources().getString(R.string.make_sure_to_call)
						+ " " + data.get(position - 1 >= 0 ? position - 1:0).getUserName());
				simpleDialog.setPositiveText(getResources().getString(R.string.dial));
				simpleDialog.setOnPositiveListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								String phone = data.get(position - 1 < 0 ? 0: position - 1 ).getMobile();
								// ACTION_DIAL only opens the dialer with the number filled in; the
								// user still has to place the call.
								Uri uri = Uri.parse("tel:" + phone);
								Intent intent = new Intent(Intent.ACTION_DIAL,
										uri);
								startActivity(intent);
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
			
		});
		// 更新数据
		listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				refresh();
			}
		});
		// 加载更多
		listView.setOnMoreListener(new RefreshListView.OnMoreListener() {

			@Override
			public void onMore() {
				// 此处设置更多数据
				initDataByPageIndex();
			}
		});
	}

	private void refresh() {
		lastID = "0";
		// Empties the list in place, so the adapter keeps the same list instance it was built
		// with.
		data.removeAll(data);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		// Unlike initData, a refresh shows no loading dialog and relies on the list's own refresh
		// indicator.
		initDataByPageIndex();
	}

	private void initDataByPageIndex() {
		ActivityApplyListReq req = new ActivityApplyListReq(activityId,
				getUserID(), lastID, "0", pageSize + "");
		ActivityApplyListQuerySource mSource = new ActivityApplyListQuerySource(
				mHandler, getRequestID(), req);
		FenvotraApp.Instance().dispatch(mSource);
	}

	private void initData() {
		// The handler must exist before the first request, because each query source is built with
		// it.
		mHandler = new ActivityApplyListHandler(this);
		loadingDialog.showDialog();
		initDataByPageIndex();
	}

	private void setListeners() {
	}

	public void onBackClick(View v) {
		finish();
	}

	/**
	 * 获取列表信息
	 * 
	 * @param mRsp
	 *            ActivityApplyListRsp
	 */
	public void onListRsp(ActivityApplyListRsp mRsp) {
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		//判断是否要加载更多
		if (mRsp == null || mRsp.getData() == null || mRsp.getData().getList().size() <= 0) {
			listView.onLoadComplete(false);
		} else {
			for (ActivityApplyListRsp.ActivityApplyListItem item : mRsp.getData()
					.getList()) {
				data.add(item);
			}
			int lastIndex = mRsp.getData().getList().size() - 1;
			// Moves the cursor to the last received user ID so that the next page continues from
			// there.
			lastID = mRsp.getData().getList().get(lastIndex).getUserId();
			// With pageSize 10, a page of 7 means the end has been reached. A full page of 10
			// enables load-more, and if the next page comes back empty it ends through the branch
			// above.
			if (pageSize > mRsp.getData().getList().size()) {
				listView.onLoadComplete(false);// 没有更多数据
			} else {
				listView.onLoadComplete(true);// 有更多数据
			}
		}
		if(data.size() == 0){
			noPeopleTV.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		else {
			noPeopleTV.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		// The adapter is created on the first response over the same data list; later responses
		// only notify it.
		if (adapter == null) {
			adapter = new ParticipantsInfoListAdapter(ParticipantInfoListActivity.this,
					data);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * 如果请求失败，显示错误信息
	 * 
	 * @param mRsp
	 *            返回的码和信息
	 */
	public void toastWrongMsg(ActivityApplyListRsp mRsp) {
		listView.onRefreshComplete();
		// Passing true keeps load-more available, so the user can retry after a failure.
		listView.onLoadComplete(true);
		Toast.makeText(
				ParticipantInfoListActivity.this,
				getResources().getString(R.string.failed_to_refresh_apply_list) + ":"
						+ mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
				.show();
	}
}
