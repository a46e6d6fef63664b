/*
 * Lists the residential projects of the city chosen in SelectTenementActivity and lets the user
 * pick one. onCreateView runs init, which wires the views and listeners and at once dispatches a
 * FindResidentialSource query for the activity's city id. The reply reaches mhandler, which on
 * success passes the data to a SortThread. That thread stores the list in the fragment field and
 * signals SortListHandler, which caches it in the activity, binds SelectPropertyAdapter and closes
 * the dialog. Picking an opened project stores it, sets RESULT_OK with the names and ids, finishes
 * the activity and records the project's feature flags in spInfo.
 */
package com.fenvotra.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.activity.BaseFragment;
import com.fenvotra.activity.SelectTenementActivity;
import com.fenvotra.activity.FenvotraApp;
import com.fenvotra.adapter.SelectPropertyAdapter;
import com.fenvotra.comm.threads.FindResidentialSource;
import com.fenvotra.model.http.FindResidentialReq;
import com.fenvotra.model.http.FindResidentialRsp;
import com.fenvotra.model.http.FindResidentialRsp.PropertyBean;

import java.util.List;

public class SelectDistrictFragment extends BaseFragment {
	private View mView;
	private ImageView backBtn;
	private ListView listView;
	/**
	 * Written by SortThread on a background thread, then read by SortListHandler and the click
	 * listener on the main thread.
	 */
	private List<PropertyBean> residentialList;
	private FindResidentialSource mResidentialSource;
	private String cityId;
	private SortListHandler sortHandler;
	private SelectPropertyAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	} 
	
	@SuppressLint("HandlerLeak")
	private Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Replies that arrive after the fragment has detached are dropped, since the toasts
			// and casts below need an activity.
			if (getActivity() == null) {
				return;
			}
			FindResidentialRsp mRsp = (FindResidentialRsp) msg.obj;
			if (mRsp != null && mRsp.getData() != null) {
				// Data is forwarded only for head code "000"; an empty list still counts as
				// success. Any other code appends the head's description to the failure text.
				if (mRsp.getHead().getCode().equals("000")) {
					setAdapter(mRsp.getData());
				} else {
					loadingDialog.closeDialog();
					toastWrongMsg(mRsp);
				}
			} else {
				// On failure the loading dialog is closed here; on success SortListHandler closes it.
				loadingDialog.closeDialog();
				SelectDistrictFragment.this.toastWrongMsg();
			}
		}
	};

	/**
	 * Used when no reply or no data arrived, so there is no head description to append.
	 */
	protected void toastWrongMsg() {
		Toast.makeText(getActivity().getApplicationContext(),
				getResources().getString(R.string.find_residential_failed),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A cached view is reused only while detached; init still runs on every call.
		if (mView == null || mView.getParent() != null) {
			mView = inflater.inflate(R.layout.fragment_select_residential,
					container, false);
		}
		init();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void init() {
		sortHandler = new SortListHandler();
		initView();
		setOnClickListener();
		// Runs on each onCreateView, so every new view sends a fresh query even when the activity
		// already holds a list.
		initResidentialListInfo();
	}

	private void initView() {
		backBtn = (ImageView) mView.findViewById(R.id.backBtn);
		listView = (ListView) mView.findViewById(R.id.listView);
	}

	// 监听器
	private void setOnClickListener() {
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Goes back by adding a new SelectCityFragment over this one and hiding this one,
				// rather than popping the back stack.
				FragmentTransaction ft = getActivity()
						.getSupportFragmentManager().beginTransaction();
				ft.add(R.id.fragment_container, new SelectCityFragment(),
						"City").hide(SelectDistrictFragment.this);
				ft.commit();
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int position,long id) {
				// There is no header row here, so the position indexes residentialList directly.
				PropertyBean residential = residentialList.get(position);
				if(residential.getIsSpread().equals("1")){
					// Picking a project other than the stored one drops the cached building list.
					if (!residential.getProjectCode()
							.equals(((SelectTenementActivity) getActivity())
									.getResidentialId())) {
						((SelectTenementActivity)getActivity()).setBuildingList(null);
					}
					((SelectTenementActivity)getActivity()).setResidential(residential);
					// The result is set before finish(). returnData reads the names and ids back
					// from the activity after setResidential has updated them.
					returnData();
					getActivity().finish();
				}else{
					final InfoDialog infoDialog=new InfoDialog(getActivity());
					infoDialog.setMessage("抱歉，该项目尚未开通");
					infoDialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							infoDialog.dismiss();
						}
					});
					infoDialog.show();
					// Unopened projects return here, leaving spInfo untouched.
					return;
				}

				// 是否支持蓝牙门禁
				if (residential.getOpenBluetooth().equals("1")) {
					spInfo.setIsBluetoothSupport(true);
				} else {
					spInfo.setIsBluetoothSupport(false);
				}
				// 项目开通状态
				String openStatus = residential.getOpenStatus();
				setStatus(openStatus);
			}
		});
	}

	// 每一位是一个功能开关，'1' 表示开通
	protected void setStatus(String openStatus) {
		// Index 0 sets staff-like, 1 one-card, 2 new business and 3 property bill payment; any
		// character other than '1' clears the flag. Flags past the string's length are left as
		// they were. For example, "10" sets staff-like true and one-card false but does not touch
		// the other two. Strings longer than four characters take the default branch, which reads
		// only the first four.
		switch (openStatus.length()) {
		case 1:
			if (openStatus.charAt(0) == '1') {
				spInfo.setIsStaffLikeSupport(true);
			} else {
				spInfo.setIsStaffLikeSupport(false);
			}
			break;
		case 2:
			if (openStatus.charAt(0) == '1') {
				spInfo.setIsStaffLikeSupport(true);
			} else {
				spInfo.setIsStaffLikeSupport(false);
			}
			if (openStatus.charAt(1) == '1') {
				spInfo.setIsOneCardSupport(true);
			} else {
				spInfo.setIsOneCardSupport(false);
			}
			break;
		case 3:
			if (openStatus.charAt(0) == '1') {
				spInfo.setIsStaffLikeSupport(true);
			} else {
				spInfo.setIsStaffLikeSupport(false);
			}
			if (openStatus.charAt(1) == '1') {
				spInfo.setIsOneCardSupport(true);
			} else {
				spInfo.setIsOneCardSupport(false);
			}
			if (openStatus.charAt(2) == '1') {
				spInfo.setIsNewBusinessSupport(true);
			} else {
				spInfo.setIsNewBusinessSupport(false);
			}
			break;
		case 4:
			if (openStatus.charAt(0) == '1') {
				spInfo.setIsStaffLikeSupport(true);
			} else {
				spInfo.setIsStaffLikeSupport(false);
			}
			if (openStatus.charAt(1) == '1') {
				spInfo.setIsOneCardSupport(true);
			} else {
				spInfo.setIsOneCardSupport(false);
			}
			if (openStatus.charAt(2) == '1') {
				spInfo.setIsNewBusinessSupport(true);
			} else {
				spInfo.setIsNewBusinessSupport(false);
			}
			if (openStatus.charAt(3) == '1') {
				spInfo.setIsPropertyBillPaymentSupport(true);
			} else {
				spInfo.setIsPropertyBillPaymentSupport(false);
			}
			break;
		default:
			if (openStatus.charAt(0) == '1') {
				spInfo.setIsStaffLikeSupport(true);
			} else {
				spInfo.setIsStaffLikeSupport(false);
			}
			if (openStatus.charAt(1) == '1') {
				spInfo.setIsOneCardSupport(true);
			} else {
				spInfo.setIsOneCardSupport(false);
			}
			if (openStatus.charAt(2) == '1') {
				spInfo.setIsNewBusinessSupport(true);
			} else {
				spInfo.setIsNewBusinessSupport(false);
			}
			if (openStatus.charAt(3) == '1') {
				spInfo.setIsPropertyBillPaymentSupport(true);
			} else {
				spInfo.setIsPropertyBillPaymentSupport(false);
			}
		}
	}

	private void initResidentialListInfo() {
		// Reads the city id chosen in SelectCityFragment. The cached list read next is overwritten
		// once SortThread runs.
		cityId = ((SelectTenementActivity) getActivity()).getCityId();

		residentialList = ((SelectTenementActivity) getActivity())
				.getResidentialList();
		startThread();
	}

	private void startThread() {
		// Closed by mhandler on failure or by SortListHandler on success.
		loadingDialog.showDialog();
		mResidentialSource = new FindResidentialSource(new FindResidentialReq(
				cityId), mhandler);
		FenvotraApp.Instance().dispatch(mResidentialSource);
	}

	public void dismissDialog() {
		loadingDialog.closeDialog();
	}

	/**
	 * Expects a reply with a head; appends the server's description to the failure string.
	 */
	public void toastWrongMsg(FindResidentialRsp mRsp) {
		Toast.makeText(
				getActivity().getApplicationContext(),
				getResources()
						.getString(R.string.find_residential_failed) + mRsp.getHead().getDescribe(),
				Toast.LENGTH_SHORT).show();
	}

	private void returnData() {
		String cityName = ((SelectTenementActivity) getActivity()).getCityName();
		String cityId = ((SelectTenementActivity) getActivity()).getCityId();
		String residentialName = ((SelectTenementActivity) getActivity())
				.getResidentialName();
		String residentialId = ((SelectTenementActivity) getActivity())
				.getResidentialId();

		// These four keys form the extras returned with RESULT_OK.
		Bundle bundle = new Bundle();
		bundle.putString("cityName", cityName);
		bundle.putString("cityId", cityId);
		bundle.putString("residentialName", residentialName);
		bundle.putString("residentialId", residentialId);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		FragmentActivity activity = getActivity();
		activity.setResult(FragmentActivity.RESULT_OK, intent);
	}

	public void setAdapter(List<PropertyBean> myResidentialList) {
		// Passes the list to a background SortThread instead of binding it here. Binding happens
		// in SortListHandler on the thread that created it in init.
		SortThread sortThread = new SortThread(myResidentialList);
		sortThread.start();
	}

	@SuppressLint("HandlerLeak")
	private class SortListHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Ignores the signal after detach. Otherwise it caches the list in the activity, binds
			// it, and only then closes the dialog opened in startThread.
			if (getActivity() == null) {
				return;
			}
			((SelectTenementActivity) getActivity())
					.setResidentialList(residentialList);
			adapter = new SelectPropertyAdapter(getActivity(), residentialList);
			listView.setAdapter(adapter);
			loadingDialog.closeDialog();
		}
	}

	private class SortThread extends Thread {

		private List<PropertyBean> residentialList;

		public SortThread(List<PropertyBean> myResidentialList) {
			this.residentialList = myResidentialList;
		}

		@Override
		public void run() {
			// Assigns the outer field from the background thread, then posts an empty message; the
			// handler reads the field when it handles the message.
			SelectDistrictFragment.this.residentialList = residentialList;
			sortHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Binds whatever residentialList currently holds, without touching the dialog or the
	 * activity's cache.
	 */
	public void setAdapter() {
		adapter = new SelectPropertyAdapter(getActivity(), residentialList);
		listView.setAdapter(adapter);
	}
}
