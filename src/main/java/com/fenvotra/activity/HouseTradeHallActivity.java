/*
 * Shows one paged, pull-to-refresh list of house records that switches between a trade tab and a
 * rent tab. The source field picks the active tab. initTradeData and initRentData dispatch a
 * request through FenvotraApp with a tab-specific handler, and initTradeView or initRentView then
 * append the page to tradeData or rentData and attach or refresh that tab's adapter. lastID keeps
 * a separate paging cursor per tab, so loading more continues after the last record received.
 * Tapping a row opens HouseTradeRecordDetailActivity, and the order button opens
 * HouseTradeOrderActivity for the active tab.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.adapter.HouseTradeListAdapter;
import com.fenvotra.adapter.item.HouseTradeItem;
import com.fenvotra.comm.threads.HouseTradeRecordListSource;
import com.fenvotra.handler.HouseRentListHandler;
import com.fenvotra.handler.HouseTradeListHandler;
import com.fenvotra.model.http.HouseTradeRecordListReq;
import com.fenvotra.model.http.HouseTradeRecordListRsp;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HouseTradeHallActivity extends BaseActivity{

	private TextView houseRentTV, houseTradeTV, noDataTV;
	private RefreshListView listView;
	private RelativeLayout sendRL;
	private Button orderBtn;
	/**
	 * Paging cursors indexed by TRADE_SOURCE (0) and RENT_SOURCE (1); "0" asks for the first page,
	 * and each non-empty response replaces the slot with its last record's tradeId.
	 */
	private String[] lastID = {"0", "0"};
	private int pageSize = 6;
	private int source = 0;
	private final int TRADE_SOURCE = 0;
	private final int RENT_SOURCE = 1;
	
	private List<HouseTradeItem> tradeData = new ArrayList<HouseTradeItem>();
	private HouseTradeListAdapter houseTradeListAdapter;
	private List<HouseTradeItem> rentData = new ArrayList<HouseTradeItem>();
	private HouseTradeListAdapter houseRentListAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_trade_floor);
		spInfo = new SharePreferenceUtil(this);
		initView();
	}
	
	public void onBackClick(View view) {
		finish();
	}
	
	private void initView() {
		noDataTV = (TextView) findViewById(R.id.tv_no_data);
		listView = (RefreshListView) findViewById(R.id.lv_info);
		houseRentTV = (TextView) findViewById(R.id.tv_house_rent);
		houseTradeTV = (TextView) findViewById(R.id.tv_house_trade);
		orderBtn = (Button) findViewById(R.id.btn_order);
		sendRL = (RelativeLayout) findViewById(R.id.rl_send);
		
		// Hides the send bar while a finger is down on the list and shows it again on release;
		// returning false leaves the touch unconsumed, so the list still scrolls and clicks.
		listView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					sendRL.setVisibility(View.INVISIBLE);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					sendRL.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});
		
		listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (source == TRADE_SOURCE) {
					refreshTradeData();
				} else if (source == RENT_SOURCE) {
					refreshRentData();
				}
				
			}
		});
		
		// Passes the active tab's saved cursor, so the next page starts after the last record
		// already shown.
		listView.setOnMoreListener(new RefreshListView.OnMoreListener() {
			@Override
			public void onMore() {
				if (source == TRADE_SOURCE) {
					initTradeData(lastID[TRADE_SOURCE]);
				} else if (source == RENT_SOURCE) {
					initRentData(lastID[RENT_SOURCE]);
				}
				
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(HouseTradeHallActivity.this, HouseTradeRecordDetailActivity.class);
				if (source == TRADE_SOURCE) {
					// List positions run one ahead of the data index, so tapping position 3 opens
					// element 2 of the active tab's data.
					intent.putExtra("houseItem", tradeData.get(arg2 - 1));
				} else if (source == RENT_SOURCE) {
					intent.putExtra("houseItem", rentData.get(arg2 - 1));
				}
				
				startActivity(intent);
			}
        });
		
		// The screen opens on the trade tab at the first page, and initTradeView closes this
		// dialog.
		loadingDialog.showDialog();
		initTradeData("0");
	}
	
	/**
	 * Switches to the trade tab and reloads its first page. Nulling the rent adapter makes the
	 * next rent response build a new adapter and attach it with setAdapter, because the list will
	 * be holding the trade adapter by then.
	 */
	public void onTradeClick(View view) {
		houseRentListAdapter = null;
		loadingDialog.showDialog();
		orderBtn.setText(R.string.i_want_to_trade);
		source = TRADE_SOURCE;
		tradeData.clear();
		houseTradeTV.setBackgroundResource(R.drawable.left_filled);
		houseTradeTV.setTextColor(getResources().getColor(R.color.white));
		houseRentTV.setBackgroundResource(R.drawable.right_empty);
		houseRentTV.setTextColor(getResources().getColor(R.color.text_light_orange));
		initTradeData("0");
	}
	
	/**
	 * Rent mirror of onTradeClick: it nulls the trade adapter so that a later trade response
	 * reattaches one, clears rentData, and requests the first rent page.
	 */
	public void onRentClick(View view) {
		houseTradeListAdapter = null;
		loadingDialog.showDialog();
		orderBtn.setText(R.string.i_want_to_rent);
		source = RENT_SOURCE;
		rentData.clear();
		houseRentTV.setBackgroundResource(R.drawable.right_filled);
		houseRentTV.setTextColor(getResources().getColor(R.color.white));
		houseTradeTV.setBackgroundResource(R.drawable.left_empty);
		houseTradeTV.setTextColor(getResources().getColor(R.color.text_light_orange));
		initRentData("0");
	}
	
	/**
	 * Resets the cursor and empties tradeData before asking for page one, notifying the adapter
	 * first so stale rows are not drawn in the meantime.
	 */
	private void refreshTradeData() {
        lastID[TRADE_SOURCE] = "0";
        tradeData.clear();
        if (houseTradeListAdapter != null) {
            houseTradeListAdapter.notifyDataSetChanged();
        }
        initTradeData(lastID[TRADE_SOURCE]);
    }
	
	private void refreshRentData() {
        lastID[RENT_SOURCE] = "0";
        rentData.clear();
        if (houseRentListAdapter != null) {
            houseRentListAdapter.notifyDataSetChanged();
        }
        initRentData(lastID[RENT_SOURCE]);
    }
	
	private void initTradeData(String id) {
		// Type "2" is sent for trade records and "1" for rent records; the page size goes as text,
		// "6".
		HouseTradeRecordListReq mReq = new HouseTradeRecordListReq("2", id, getRegion(), "0", pageSize + "");
		HouseTradeRecordListSource mSource = new HouseTradeRecordListSource(mReq, new HouseTradeListHandler(this),getRequestID());
		FenvotraApp.Instance().dispatch(mSource);
	}
	
	private void initRentData(String id) {
		HouseTradeRecordListReq mReq = new HouseTradeRecordListReq("1", id, getRegion(), "0", pageSize + "");
		HouseTradeRecordListSource mSource = new HouseTradeRecordListSource(mReq, new HouseRentListHandler(this),getRequestID());
		FenvotraApp.Instance().dispatch(mSource);
	}
	
	/**
	 * Returns early when the rent tab is active, so a late trade page is dropped rather than
	 * appended to the wrong list. Each call appends, so callers must clear tradeData before
	 * requesting page one.
	 */
	public void initTradeView(HouseTradeRecordListRsp rsp) {
		if (source != TRADE_SOURCE) {
			return;
		}
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		
		if (rsp != null && rsp.getData() != null && rsp.getData().size() > 0) {
			for (HouseTradeItem item : rsp.getData()) {
				tradeData.add(item);
			}
			// With pageSize 6, a 6-record page stores the tradeId of record index 5 and passes
			// onLoadComplete(true); a 4-record page passes false, and so does a null or empty
			// response.
			int lastSize = rsp.getData().size() - 1;
			lastID[TRADE_SOURCE] = rsp.getData().get(lastSize).getTradeId();
			
			if (pageSize > rsp.getData().size()) {
				listView.onLoadComplete(false);
			} else {
				listView.onLoadComplete(true);
			}
		} else {
			listView.onLoadComplete(false);
		}
		
		// Checks the accumulated list rather than the page, so an empty later page keeps the
		// earlier rows visible.
		if (tradeData.size() == 0) {
			noDataTV.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			noDataTV.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		
		// The adapter wraps tradeData itself, so later pages only need notifyDataSetChanged.
		if (houseTradeListAdapter == null) {
			houseTradeListAdapter = new HouseTradeListAdapter(this, tradeData);
			listView.setAdapter(houseTradeListAdapter);
		} else {
			houseTradeListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Rent counterpart of initTradeView, using rentData, cursor slot 1 and houseRentListAdapter.
	 */
	public void initRentView(HouseTradeRecordListRsp rsp) {
		if (source != RENT_SOURCE) {
			return;
		}
		loadingDialog.closeDialog();
		listView.onRefreshComplete();
		
		if (rsp != null && rsp.getData() != null && rsp.getData().size() > 0) {
			for (HouseTradeItem item : rsp.getData()) {
				rentData.add(item);
			}
			int lastSize = rsp.getData().size() - 1;
			lastID[RENT_SOURCE] = rsp.getData().get(lastSize).getTradeId();
			
			if (pageSize > rsp.getData().size()) {
				listView.onLoadComplete(false);
			} else {
				listView.onLoadComplete(true);
			}
		} else {
			listView.onLoadComplete(false);
		}
		
		if (rentData.size() == 0) {
			noDataTV.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			noDataTV.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		
		if (houseRentListAdapter == null) {
			houseRentListAdapter = new HouseTradeListAdapter(this, rentData);
			listView.setAdapter(houseRentListAdapter);
		} else {
			houseRentListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Appends the response head's description to the failure string; mRsp and its head must be
	 * non-null.
	 */
	public void toastWrongTradeMsg(HouseTradeRecordListRsp mRsp) {
		Toast.makeText(this, 
					   this.getResources().getString(R.string.query_trade_info_failed)
					   + ":" + mRsp.getHead().getDescribe(),
					   Toast.LENGTH_SHORT).show();
	}
	
	public void toastWrongRentMsg(HouseTradeRecordListRsp mRsp) {
		Toast.makeText(this, 
					   this.getResources().getString(R.string.query_rent_info_failed)
					   + ":" + mRsp.getHead().getDescribe(),
					   Toast.LENGTH_SHORT).show();
	}
	
	public void onOrderClick(View view) {
		Intent intent = new Intent(this, HouseTradeOrderActivity.class);
		intent.putExtra("source", source);
		startActivity(intent);
	}

}
