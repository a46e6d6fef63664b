/*
 * Shows a pull-to-refresh list of stores that the user filters by a type and by a state, each
 * picked from its own drop-down popup. onCreate fixes the default filters and builds the adapter,
 * handler and loading dialog, which outlive any single view. Filter changes, a pull to refresh, an
 * OK result from the detail screen, the first view creation and the static SystemConfig.second
 * flag all go through loading(). loading() sends a query built from the current type and state
 * fields. onLoadFinished takes the response, closes the dialog, ends the refresh and fills the
 * adapter or shows the empty view.
 */
package com.fenvotra.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.adapter.BusinessListAdapter;
import com.fenvotra.comm.threads.StoreListQuerySource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.BusinessListHandler;
import com.fenvotra.model.http.StoreListQueryReq;
import com.fenvotra.model.http.StoreListQueryRsp;
import com.fenvotra.view.LoadingDialog;
import com.fenvotra.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BusinessListActivity extends Fragment {

	/**
	 * Passed as the last StoreListQueryReq argument in loading(); every request carries the same
	 * fixed values apart from region, type and state.
	 */
	private final static String PAGE_SIZE = "100";
	
	/**
	 * Kept across onCreateView calls so a view that is still usable is returned instead of being
	 * inflated again.
	 */
	private View mView;
	
	private BusinessListAdapter adapter;
	
	private BusinessListHandler handler;
	
	private RefreshListView list;
	
	private TextView typeBtn;
	
	private TextView stateBtn;
	
	private PopupWindow typeSelector;
	
	private PopupWindow stateSelector;
	
	private String type;
	
	private String typeName;
	
	private String state;
	
	private String stateName;
	
	private LoadingDialog loading;
	
	/**
	 * Cleared on the first inflate, so only the first onCreateView starts a query; later inflates
	 * show whatever the adapter already holds.
	 */
	private boolean flag = true;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Fragment", "222onCreate");
		initParams();
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new view is inflated when none exists or when the cached one is still attached to a
		// parent, since a view with a parent cannot be added to another container; initPage then
		// rebinds the kept adapter to the new list.
		if (mView == null || mView.getParent() != null) {
			Log.e("Fragment", "重新加载");
			mView = inflater.inflate(R.layout.activity_business_list, container, false);
			initPage();
			
			if (flag) {
				flag = false;
				loading();
			}
		}		
		return mView;
	}
	
	private void initParams() {
		// Runs from onCreate, so getActivity() must already be non-null; these objects are shared
		// by every view this fragment inflates.
		loading = new LoadingDialog(getActivity(), R.style.LoadingDialog);
		adapter = new BusinessListAdapter(getActivity());
		handler = new BusinessListHandler(this);		
		// Default filters are an empty type and the "lifeCount" state; the two name fields are the
		// labels shown on the buttons until a popup choice replaces them.
		type = "";
		typeName = "所有商家";
		state = "lifeCount";
		stateName = "活力排行";
	}
	
	private void initPage() {
		typeBtn = (TextView) mView.findViewById(R.id.btn_type);
		typeBtn.setOnClickListener(typeClickListener);
		typeBtn.setText(typeName);
		
		stateBtn = (TextView) mView.findViewById(R.id.btn_state);
		stateBtn.setOnClickListener(stateClickListener);
		stateBtn.setText(stateName);
		list = (RefreshListView) mView.findViewById(R.id.lv_list);
		list.setEmptyContent("暂时没有查到", -1);
		list.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loading();
			}
		});		
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				StoreListQueryRsp.StoreItem item = adapter.getItem(position);
				Intent intent = new Intent(getActivity(), BusinessDetailActivity.class);
				intent.putExtra("business", item);
				// onActivityResult ignores the request code, so any RESULT_OK coming back to this
				// fragment reloads the list.
				startActivityForResult(intent, 100);
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			loading();
		}
	}
	
	public View.OnClickListener typeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The popup is built once, on the first tap, so the option widths copy the button's
			// width at that moment and are not updated later.
			int width = 0;
			if (typeSelector == null) {
				width = v.getWidth();
				View view = View.inflate(getActivity(), R.layout.layout_business_type_selector, null);
				((RadioButton) view.findViewById(R.id.rb_all)).setWidth(width);
				((RadioButton) view.findViewById(R.id.rb_agency)).setWidth(width);
				((RadioButton) view.findViewById(R.id.rb_food)).setWidth(width);
				((RadioButton) view.findViewById(R.id.rb_hair)).setWidth(width);
				((RadioButton) view.findViewById(R.id.rb_market)).setWidth(width);
				((RadioButton) view.findViewById(R.id.rb_other)).setWidth(width);
				((RadioButton) view.findViewById(R.id.rb_all)).setOnClickListener(typeItemClickListener);
				((RadioButton) view.findViewById(R.id.rb_food)).setOnClickListener(typeItemClickListener);
				((RadioButton) view.findViewById(R.id.rb_agency)).setOnClickListener(typeItemClickListener);
				((RadioButton) view.findViewById(R.id.rb_hair)).setOnClickListener(typeItemClickListener);
				((RadioButton) view.findViewById(R.id.rb_market)).setOnClickListener(typeItemClickListener);
				((RadioButton) view.findViewById(R.id.rb_other)).setOnClickListener(typeItemClickListener);
				typeSelector = createSelectorWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}
			typeSelector.showAsDropDown(v);
			// The dismiss listener is set again on every show; it puts the down arrow back, while
			// the lines below show the up arrow as long as the popup is open.
			typeSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					Drawable drawable = getResources().getDrawable(R.drawable.business_menu_down);
					typeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
				}
			});
			Drawable drawable = getResources().getDrawable(R.drawable.business_menu_up);
			typeBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		}
	};
	
	public View.OnClickListener typeItemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Closing first fires the dismiss listener, which resets the arrow. The tag must be
			// non-null, and choosing the option whose tag equals the current type only closes the
			// popup without reloading.
			typeSelector.dismiss();
			RadioButton btn = (RadioButton) v;
			String cur = btn.getTag().toString();
			if (!cur.equals(type)) {
				btn.setChecked(true);
				type = cur;
				typeName = btn.getText().toString();
				typeBtn.setText(typeName);
				loading();
			}
		}
	};
	
	public View.OnClickListener stateClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (stateSelector == null) {
				View view = View.inflate(getActivity(), R.layout.layout_business_state_selector, null);
				((RadioButton) view.findViewById(R.id.rb_live)).setWidth(v.getWidth());
				((RadioButton) view.findViewById(R.id.rb_die)).setWidth(v.getWidth());
				((RadioButton) view.findViewById(R.id.rb_live)).setOnClickListener(stateItemClickListener);
				((RadioButton) view.findViewById(R.id.rb_die)).setOnClickListener(stateItemClickListener);
				// Same single build as the type popup, with option widths taken from the state
				// button.
				stateSelector = createSelectorWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}
			stateSelector.showAsDropDown(v);
			stateSelector.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					Drawable drawable = getResources().getDrawable(R.drawable.business_menu_down);
					stateBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
				}
			});
			Drawable drawable = getResources().getDrawable(R.drawable.business_menu_up);
			stateBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		}
	};
	
	public View.OnClickListener stateItemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			stateSelector.dismiss();
			RadioButton btn = (RadioButton) v;
			String cur = btn.getTag().toString();
			// Picking the already active state only closes the popup; any other tag updates state
			// and its label, then reloads.
			if (!cur.equals(state)) {
				btn.setChecked(true);
				state = cur;
				stateName = btn.getText().toString();
				stateBtn.setText(stateName);
				loading();
			}	
		}
	};
	
	/**
	 * Each call shows the dialog and dispatches a fresh query with the handler, reading the region
	 * from SystemConfig and the current type and state fields.
	 */
	private void loading() {		
		loading.show();
		FenvotraApp.Instance().dispatch(
				new StoreListQuerySource(
						handler, 
						0, 
						new StoreListQueryReq(
								"0", 
								SystemConfig.getRegion(getActivity()), 
								type, 
								state, 
								"", 
								"", 
								"1", 
								PAGE_SIZE)));
	}
	
	private PopupWindow createSelectorWindow(View v, int width, int height) {
		PopupWindow window = new PopupWindow(v, width, height);
		window.setAnimationStyle(R.style.AnimationFade);
		// Being focusable and outside-touchable with a background drawable lets a touch outside
		// the popup or the back key close it, which runs the dismiss listener that resets the
		// arrow.
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.transprent_gray));
		window.setBackgroundDrawable(dw);
		return window;
	}
	
	public void onLoadFinished(StoreListQueryRsp rsp) {
		if (loading.isShowing()) {
			loading.dismiss();
		}
		// Both list completion calls run before the response is checked, so the refresh indicator
		// stops even when the response is null or failed.
		list.onRefreshComplete();		
		list.onLoadComplete(false);
		// A missing or failed response returns early and leaves the adapter holding the previous
		// list, while a successful empty result clears the rows and shows the empty view; only a
		// non-000 head code raises a toast.
		if (rsp == null || rsp.getData() == null || rsp.getData().getList() == null || rsp.getData().getList().size() <= 0) {
			// When rsp is non-null, getHead() must not return null here.
			if (rsp != null && rsp.getHead().getCode().equals("000") == false) {
				Toast.makeText(getActivity(), rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
			} else if (rsp != null) {
				adapter.setData(new ArrayList<StoreListQueryRsp.StoreItem>());
				list.showEmptyView();
			}
			return;
		}
		// A non-empty list replaces the adapter data; the count check afterwards decides the empty
		// view from what the adapter reports.
		List<StoreListQueryRsp.StoreItem> data = rsp.getData().getList();
		adapter.setData(data);
		if (adapter.getCount() > 0) {
			list.dismissEmptyView();
		} else {
			list.showEmptyView();
		}
	}
	
	public void onResume() {
		super.onResume();
		// The static flag is cleared before loading, so one setting of it causes only one reload,
		// on the next resume.
		if (SystemConfig.second) {
			SystemConfig.second = false;
			loading();
		}
		// StatService.onResume and StatService.onPause are called in pairs with this fragment as
		// the argument, following its resume and pause.
		StatService.onResume(this);
	}
	
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
