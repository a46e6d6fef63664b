/*
 * Lists the houses of the building chosen earlier in SelectTenementActivity and returns the chosen
 * house to whoever started that activity. When the view is built, it reads the building id from
 * the activity, shows the loading dialog and dispatches a FindHouseSource request.
 * FindHouseHandler passes the result back through setAdapter, dismissDialog or toastWrongMsg.
 * setAdapter stores the list through a SortThread, and SortListHandler then binds it on the main
 * thread. A tap saves the house on the activity, copies each selection field into the result
 * Intent and finishes the activity.
 */
package com.fenvotra.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldemex.activity.R;
import com.fenvotra.activity.BaseFragment;
import com.fenvotra.activity.SelectTenementActivity;
import com.fenvotra.activity.FenvotraApp;
import com.fenvotra.adapter.SelectHouseAdapter;
import com.fenvotra.comm.threads.FindHouseSource;
import com.fenvotra.handler.FindHouseHandler;
import com.fenvotra.model.http.FindHouseReq;
import com.fenvotra.model.http.FindHouseRsp;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseFragment extends BaseFragment {

	private View mView;
	private ListView listView;
	private ImageView backBtn;
	private TextView titleTxt;

	private String buildId;

	private FindHouseSource mFindHouseSource;
	private FindHouseHandler handler;
	private SelectHouseAdapter adapter;
	/**
	 * Backs the list view. SortThread replaces it wholesale, and item taps index into it by
	 * position, so it must stay the list the adapter was built from.
	 */
	private List<FindHouseRsp.HouseBean> houseList;
	/**
	 * Created in init, which runs from onCreateView on the main thread, so its messages are
	 * handled on the main looper, where touching views is allowed.
	 */
	private SortListHandler sortHandler;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		// Reuses the existing view unless it was never inflated or is still attached to a parent.
		// Returning a view that already has a parent would fail when the container tries to add
		// it.
		if (mView == null || mView.getParent() != null)
		{
			mView = inflater.inflate(R.layout.fragment_select_house, container,
					false);
		}

		// Runs on every onCreateView, so the list and handlers are recreated and the house request
		// is sent again each time the view is built.
		init();

		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	private void init()
	{
		houseList = new ArrayList<FindHouseRsp.HouseBean>();
		handler = new FindHouseHandler(this);
		sortHandler = new SortListHandler();

		initView();
		setOnClickListener();
		initInfo();
	}

	private void initView()
	{
		backBtn = (ImageView) mView.findViewById(R.id.backBtn);
		titleTxt = (TextView) mView.findViewById(R.id.titleTxt);
		listView = (ListView) mView.findViewById(R.id.acbuwa_list);
		titleTxt.setText(R.string.select_house_title);
	}

	private void setOnClickListener()
	{
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				FragmentTransaction ft = getActivity()
						.getSupportFragmentManager().beginTransaction();
				// Adds a fresh building fragment on top of this one in the same container instead
				// of popping back. The building list is fetched again unless the activity still
				// holds it.
				ft.add(R.id.fragment_container,
						new SelectStoriedBuildFragment(), "Residential");
				ft.commit();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3)
			{
				// The position maps straight into houseList because SortListHandler built the
				// adapter from this same list.
				FindHouseRsp.HouseBean house = houseList.get(position);
				((SelectTenementActivity) getActivity()).setHouse(house);
				// setHouse runs first so that returnData reads the activity's state after this
				// selection. returnData must also run before finish, so the result is set before
				// the activity closes.
				returnData();
				getActivity().finish();
			}
		});
	}

	// 返回数据
	private void returnData()
	{
		// Each value is read from the activity rather than from this fragment's fields. The local
		// buildId shadows the field of the same name.
		String cityName = ((SelectTenementActivity) getActivity())
				.getCityName();
		String cityId = ((SelectTenementActivity) getActivity()).getCityId();
		String residentialName = ((SelectTenementActivity) getActivity())
				.getResidentialName();
		String residentialId = ((SelectTenementActivity) getActivity())
				.getResidentialId();
		String buildName = ((SelectTenementActivity) getActivity())
				.getBuildName();
		String buildId = ((SelectTenementActivity) getActivity()).getBuildId();
		String houseName = ((SelectTenementActivity) getActivity())
				.getHouseName();
		String houseId = ((SelectTenementActivity) getActivity()).getHouseId();
		String validateCode = ((SelectTenementActivity) getActivity())
				.getValidateCode();
		Bundle bundle = new Bundle();
		bundle.putString("cityName", cityName);
		bundle.putString("cityId", cityId);
		bundle.putString("residentialName", residentialName);
		bundle.putString("residentialId", residentialId);
		bundle.putString("buildName", buildName);
		bundle.putString("buildId", buildId);
		bundle.putString("houseName", houseName);
		bundle.putString("houseId", houseId);
		bundle.putString("validateCode", validateCode);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		// The caller receives RESULT_OK together with the Bundle, under fixed keys such as
		// "houseId".
		getActivity().setResult(getActivity().RESULT_OK, intent);
	}

	private void initInfo()
	{
		buildId = ((SelectTenementActivity) getActivity()).getBuildId();
		Log.d("cnmobi", "buildId = " + buildId);

		startThread();
	}

	private void startThread()
	{
		loadingDialog.show();

		// The handler passed here is the FindHouseHandler built in init, which routes the response
		// back to this fragment's public methods.
		mFindHouseSource = new FindHouseSource(new FindHouseReq(buildId),
				handler);
		FenvotraApp.Instance().dispatch(mFindHouseSource);
	}

	public void dismissDialog()
	{
		loadingDialog.dismiss();
	}

	public void setAdapter(List<FindHouseRsp.HouseBean> list)
	{

		SortThread sortThread = new SortThread(list);
		sortThread.start();

	}

	public void toastWrongMsg(FindHouseRsp mRsp)
	{
		// The describe text from the response head is appended directly after the localized
		// failure message.
		Toast.makeText(getActivity().getApplicationContext(),
				getResources().getString(R.string.find_house_failed)
						+ mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
				.show();
	}

	@SuppressLint("HandlerLeak")
	private class SortListHandler extends Handler {
		@Override
		public void handleMessage(Message msg)
		{
			// Runs after SortThread has replaced houseList, so the adapter sees the newest list.
			// closeDialog then hides the dialog that startThread showed.
			adapter = new SelectHouseAdapter(getActivity(), houseList);
			listView.setAdapter(adapter);

			loadingDialog.closeDialog();
		}
	}

	private class SortThread extends Thread {
		private List<FindHouseRsp.HouseBean> myHouseList;

		public SortThread(List<FindHouseRsp.HouseBean> list)
		{
			myHouseList = list;
		}

		@Override
		public void run()
		{
			// Only reassigns the shared field, because this runs off the main thread. The empty
			// message hands control back to SortListHandler for the view work.
			houseList = myHouseList;

			sortHandler.sendEmptyMessage(0);
		}
	}
}
