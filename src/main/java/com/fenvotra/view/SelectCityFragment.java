/*
 * Shows a list of cities to pick from, with a header row holding the GPS-detected city, inside
 * SelectTenementActivity. onCreate registers a receiver for the GPS city broadcast and reads the
 * screen height. Once the alphabetic bar has been laid out, its height is recorded and the city
 * list is taken from the host activity or, if that is empty, fetched through QueryRegionSource,
 * whose reply reaches QueryRegionHandler. Both paths end in setAdapter, which binds the list and
 * configures the bar. Picking an opened city stores it in the activity and adds the next fragment
 * on top, hiding this one.
 */
package com.fenvotra.view;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.activity.BaseFragment;
import com.fenvotra.activity.SelectTenementActivity;
import com.fenvotra.activity.FenvotraApp;
import com.fenvotra.adapter.SelectCityAdapter;
import com.fenvotra.comm.threads.QueryRegionSource;
import com.fenvotra.model.common.CityBean;
import com.fenvotra.model.http.QueryRegionReq;
import com.fenvotra.model.http.QueryRegionRsp;
import com.fenvotra.util.GpsCityUtil;
import com.fenvotra.util.StringUtil;

import java.util.List;

public class SelectCityFragment extends BaseFragment {
	private View mView;
	private QuickAlphabeticBar alpha;
	private ListView list;
	private SelectCityAdapter adapter;
	private List<CityBean> cityList;
	/**
	 * Receives the region query reply; it is recreated on every initView call.
	 */
	private QueryRegionHandler handler;
	private int height = 0;// 字母栏高度
	/**
	 * onCreate overwrites this with the display height in pixels, which setAdapter passes to the
	 * alphabetic bar.
	 */
	private float wdHeight = 800; // 屏幕高度
	private View topView;
	private TextView GpsCityTxt; // Gps城市名称
	private TextView gpsPromptTxt;
	private ImageView backBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBoradcastReceiver();
		getHeight();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A cached view is reused only while it has no parent; otherwise a fresh layout is
		// inflated. initView runs either way, so the header view and layout listener are created
		// again on each call.
		if (mView == null || mView.getParent() != null) {
			mView = inflater.inflate(R.layout.fragment_select_city, container,
					false);
		}
		initView();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setOnClickListener();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so the receiver stays registered for the
		// fragment's whole lifetime, not just while visible.
		getActivity().unregisterReceiver(mPartnerBroadcast);
	}

	private void initView() {
		handler = new QueryRegionHandler();
		backBtn = (ImageView) mView.findViewById(R.id.backBtn);
		list = (ListView) mView.findViewById(R.id.acbuwa_list);
		alpha = (QuickAlphabeticBar) mView.findViewById(R.id.fast_scroller);
		topView = View.inflate(getActivity(), R.layout.item_select_property_top, null);
		GpsCityTxt= (TextView) topView.findViewById(R.id.gpsName);
		gpsPromptTxt= (TextView) topView.findViewById(R.id.gpsPromptTxt);
		getGpsCity(); // 获取GPS城市

		// 拿高控件的高度
		ViewTreeObserver vto2 = alpha.getViewTreeObserver();
		// The bar's height is zero until layout completes, so loading waits for a layout pass. The
		// listener removes itself first, so the header is added and the list loaded only once per
		// listener.
		vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				alpha.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				height = alpha.getHeight();
				initCityListInfo();
			};
		});
	}

	private void initCityListInfo() {
		// The header is added before any adapter is set, so it takes position 0 and real cities
		// start at position 1 in the click handler.
		list.addHeaderView(topView);
		cityList = ((SelectTenementActivity) getActivity()).getCityList();
		// A missing or empty cached list triggers a server query. The dialog opened here is closed
		// by QueryRegionHandler when the reply arrives.
		if (cityList == null || cityList.size() == 0){
			loadingDialog.showDialog();
			QueryRegionReq req = new QueryRegionReq();
			QueryRegionSource mRegionSource = new QueryRegionSource(req,handler, 777);
			FenvotraApp.Instance().dispatch(mRegionSource);
		}else{
			setAdapter();
		}
	}

	/**
	 * @Description: 获取Gps城市
	 */
	private void getGpsCity() {
		// A blank cached city starts a GpsCityUtil lookup, whose result arrives later through
		// mPartnerBroadcast. A known city is shown at once.
		String gpsCity = ((SelectTenementActivity)getActivity()).getGpsCity();
		if (StringUtil.isBlank(gpsCity)) {
			new GpsCityUtil(getActivity()); // 获取城市
		} else {
			GpsCityTxt.setText(gpsCity);
			gpsPromptTxt.setText(getString(R.string.gps_locate_city));
		}
	}

	private void getHeight() {
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		wdHeight = wm.getDefaultDisplay().getHeight();
	}

	// 监听器
	private void setOnClickListener() {
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Clears the app-wide residential and building lists before leaving.
				FenvotraApp.Instance().setResidentialList(null);
				FenvotraApp.Instance().setBuildingList(null);
				getActivity().onBackPressed();
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				CityBean city = null;
				// Position 0 is the GPS header. Its text is matched by exact name against the
				// region names in cityList, so a name with no match leaves city null.
				if (position == 0) {
					String cityName = GpsCityTxt.getText().toString();
					if (StringUtil.isBlank(cityName)) {
						Toast.makeText(getActivity(),
								R.string.locateing_prompt, Toast.LENGTH_SHORT).show();
						return;
					}
					for (int i = 0;i<cityList.size() ;i++) {
						if (cityName.equals(cityList.get(i).getRegionName())) {
							city = cityList.get(i);
							break;
						}
					}
				} else {
					// Subtracts one to skip the header row. For example, position 3 maps to
					// cityList index 2.
					city = cityList.get(position - 1);
				}
				// A null city can only come from the header path when no name matched; the host
				// activity is then closed.
				if (city == null) {
					Toast.makeText(getActivity(), "城市定位错误,请切换到3G或者wifi重试", Toast.LENGTH_SHORT).show();
					getActivity().finish();
				} else {
					// Choosing a city other than the stored one drops the cached residential and
					// building lists, since they belong to the old city.
					if (!city.getRegionCode()
							.equals(((SelectTenementActivity)getActivity()).getCityId())) {
						((SelectTenementActivity)getActivity()).setResidentialList(null);
						((SelectTenementActivity)getActivity()).setBuildingList(null);
					}
					((SelectTenementActivity)getActivity()).setCity(city);
					
					boolean isSpread = false;
					// Only the exact string "1" marks a city as opened.
					if (city.getiSpread().equals("1") ) {
						isSpread = true;
					}
					if(isSpread){
						FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
						// Non-visitors go on to pick a residential project, while visitors get
						// SelectDistrictFragment. The fragment is added rather than replaced, so
						// this one stays hidden beneath it.
						if(!FenvotraApp.Instance().isVisitor()){
							ft.add(R.id.fragment_container, new SelectResidentialFragment(),"Residential").hide(SelectCityFragment.this);
						}else{
							ft.add(R.id.fragment_container, new SelectDistrictFragment(),"District").hide(SelectCityFragment.this);
						}
						ft.commit();
					}else{
						final InfoDialog infoDialog = new InfoDialog(getActivity());
						infoDialog.setMessage(getResources().getString(R.string.not_Spread_yet));
						infoDialog.setOnPositiveListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								infoDialog.dismiss();
							}
						});
						infoDialog.show();
					}
				}
			}
		});
	}

	private void setAdapter() {
		// Reached either from initCityListInfo or from QueryRegionHandler. Both run after the
		// layout listener, so height already holds the bar's measured height.
		adapter = new SelectCityAdapter(getActivity(), cityList, alpha);
		list.setAdapter(adapter);
		// The bar is wired to this view and list and sized before it is made visible.
		alpha.init(mView);
		alpha.setListView(list);
		alpha.setHight(height);
		alpha.setTextSize(wdHeight);
		alpha.setVisibility(View.VISIBLE);
	}

	public BroadcastReceiver mPartnerBroadcast = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Shows the city from the gpsCity extra in the header and stores it in the activity,
			// so getGpsCity can show it directly on a later visit.
			if (intent.getAction().equals("com.vhome.GPS_CITY")) {
				String gpsCity = intent.getExtras().getString(
						"gpsCity");
				GpsCityTxt.setText(gpsCity);
				gpsPromptTxt.setText(getString(R.string.gps_locate_city));
				((SelectTenementActivity)getActivity()).setGpsCity(gpsCity);
			}
		}
	};
	
	/**
	 * @Title: registerBoradcastReceiver
	 * @Description: 注册Gps监听
	 */
	public void registerBoradcastReceiver() {
		// Called from onCreate, when the fragment is already attached to its activity; onDestroy
		// unregisters it.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.vhome.GPS_CITY");
		// 注册广播
		getActivity().registerReceiver(mPartnerBroadcast, myIntentFilter);
	}
	@Override
	public void onResume() {
		super.onResume();
		// StatService calls are paired in onResume and onPause so page time is counted only while
		// the fragment is resumed.
		StatService.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	/**
	 * Closes the loading dialog on every reply. Success needs non-empty data and head code "000";
	 * the list is then cached in the activity and bound. Any other reply shows a toast and leaves
	 * the list unbound.
	 */
	@SuppressLint("HandlerLeak")
	private class QueryRegionHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			loadingDialog.closeDialog();
			QueryRegionRsp mRsp = (QueryRegionRsp) msg.obj;
			if (mRsp != null && mRsp.getData() != null && mRsp.getData().size() != 0 ) {
				if(mRsp.getHead().getCode().equals("000")){
					cityList = mRsp.getData();
					((SelectTenementActivity) getActivity()).setCityList(cityList);
					setAdapter();
				}else{
					Toast.makeText(getActivity(),"查询城市信息失败:" + mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity(),"查询城市信息失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
