/*
 * Shows the residential projects of the chosen city and lets the user pick one that has been
 * opened. The list is first taken from SelectTenementActivity. Only when that cache is null or
 * empty does it show the loading dialog and dispatch a FindResidentialSource request, whose
 * handler calls back into setAdapter(FindResidentialRsp) or a toastWrongMsg overload. A fetched
 * list is stored by SortThread and bound by SortListHandler, which also writes it back to the
 * activity so later visits skip the request. Tapping an opened project records it, stores its
 * Bluetooth flag and open status, and pushes the building fragment.
 */
package com.fenvotra.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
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
import com.fenvotra.adapter.SelectPropertyAdapter;
import com.fenvotra.comm.threads.FindResidentialSource;
import com.fenvotra.handler.FindResidentialHandler;
import com.fenvotra.model.http.FindResidentialReq;
import com.fenvotra.model.http.FindResidentialRsp;
import com.fenvotra.util.Util;

import java.util.List;

public class SelectResidentialFragment extends BaseFragment {

	private View mView;
	private ListView listView;
	private TextView titleTxt;
	private ImageView backBtn;
	private SelectPropertyAdapter adapter;

	private String cityId;

	private FindResidentialSource mResidentialSource;
	private FindResidentialHandler mhandler;
	/**
	 * Stays null until initResidentialListInfo copies the activity's cached list or SortThread
	 * stores a fetched one. Item taps index into it by position.
	 */
	private List<FindResidentialRsp.PropertyBean> residentialList = null;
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
		// Inflates again only when there is no view yet or the old one is still attached to a
		// parent.
		if (mView == null || mView.getParent() != null)
		{
			mView = inflater.inflate(R.layout.fragment_select_residential,
					container, false);
		}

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
		mhandler = new FindResidentialHandler(this);
		sortHandler = new SortListHandler();

		initView();
		setOnClickListener();
		initResidentialListInfo();
	}

	private void initView()
	{
		backBtn = (ImageView) mView.findViewById(R.id.backBtn);
		listView = (ListView) mView.findViewById(R.id.listView);
		titleTxt = (TextView) mView.findViewById(R.id.titleTxt);
		titleTxt.setText(R.string.select_residential_title);
	}

	private void setOnClickListener()
	{
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				FragmentTransaction ft = getActivity()
						.getSupportFragmentManager().beginTransaction();
				// Adds a new city fragment and hides this one in the same transaction, so this
				// fragment stays in the container underneath.
				ft.add(R.id.fragment_container, new SelectCityFragment(),
						"City").hide(SelectResidentialFragment.this);
				ft.commit();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3)
			{
				final FindResidentialRsp.PropertyBean residential = residentialList
						.get(position);
				// Only projects whose isSpread flag is "1" can be selected. Any other value shows
				// the not-yet-opened dialog instead.
				if (residential.getIsSpread().equals("1"))
				{
					// The tapped project's code is compared with the residential id the activity
					// holds, before setResidential runs. When they differ, the cached building
					// list is cleared so the building fragment fetches this project's buildings
					// instead of reusing the old ones.
					if (!residential
							.getProjectCode()
							.equals(((SelectTenementActivity) getActivity())
									.getResidentialId()))
					{
						((SelectTenementActivity) getActivity())
								.setBuildingList(null);
					}

					((SelectTenementActivity) getActivity())
							.setResidential(residential);
					FragmentTransaction ft = getActivity()
							.getSupportFragmentManager().beginTransaction();

					// 保存是支持蓝牙的项目
					if (residential.getOpenBluetooth().equals("1"))
					{
						// Only the exact string "1" enables Bluetooth support. Any other value,
						// including an empty one, stores false.
						spInfo.setIsBluetoothSupport(true);
					}
					else
					{
						spInfo.setIsBluetoothSupport(false);
					}

					String openStatus = residential.getOpenStatus();
					// A null open status leaves whatever status was stored before untouched.
					if (openStatus != null)
					{
						Util.setStatus(getActivity(), openStatus);
					}

					// The building fragment is added only after the residential and its flags are
					// stored, because its initInfo reads the residential id and the cached
					// building list from the activity.
					ft.add(R.id.fragment_container,
							new SelectStoriedBuildFragment(), "Build").hide(
							SelectResidentialFragment.this);
					ft.commit();

				}
				else
				{
					final InfoDialog infoDialog = new InfoDialog(getActivity());
					// The dialog only informs the user. Its one button just closes it, and the
					// list and selection stay as they are.
					infoDialog.setMessage("抱歉，该项目尚未开通");
					infoDialog.setOnPositiveListener(new View.OnClickListener() {

						@Override
						public void onClick(View v)
						{
							infoDialog.dismiss();
						}
					});

					infoDialog.show();
				}
			}
		});
	}

	private void initResidentialListInfo()
	{
		cityId = ((SelectTenementActivity) getActivity()).getCityId();
		residentialList = ((SelectTenementActivity) getActivity())
				.getResidentialList();
		// An empty cached list is treated like no cache, so a city with no projects is requested
		// again on every visit.
		if (residentialList == null || residentialList.size() == 0)
		{
			startThread();
		}
		else
		{
			// The cached path binds directly on the main thread, without a loading dialog or a
			// request.
			setAdapter();
		}
	}

	private void startThread()
	{
		loadingDialog.showDialog();

		mResidentialSource = new FindResidentialSource(new FindResidentialReq(
				cityId), mhandler);
		FenvotraApp.Instance().dispatch(mResidentialSource);
	}

	public void toastWrongMsg(FindResidentialRsp mRsp)
	{
		// Closes the dialog before showing the toast, so a failed request does not leave the
		// loading dialog up.
		loadingDialog.closeDialog();
		Toast.makeText(
				getActivity().getApplicationContext(),
				getResources().getString(R.string.find_residential_failed)
						+ mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT)
				.show();
	}

	public void setAdapter(FindResidentialRsp mRsp)
	{

		List<FindResidentialRsp.PropertyBean> myResidentialList = mRsp.getData();
		SortThread sortThread = new SortThread(myResidentialList);
		sortThread.start();

	}

	public void setAdapter()
	{
		adapter = new SelectPropertyAdapter(getActivity(), residentialList);
		listView.setAdapter(adapter);
	}

	/**
	 * Variant without a response: it shows only the fixed failure text, with no server
	 * description.
	 */
	public void toastWrongMsg()
	{
		loadingDialog.closeDialog();
		Toast.makeText(getActivity().getApplicationContext(),
				getResources().getString(R.string.find_residential_failed),
				Toast.LENGTH_SHORT).show();
	}

	@SuppressLint("HandlerLeak")
	private class SortListHandler extends Handler {
		@Override
		public void handleMessage(Message msg)
		{
			((SelectTenementActivity) getActivity())
					.setResidentialList(residentialList);
			adapter = new SelectPropertyAdapter(getActivity(), residentialList);
			listView.setAdapter(adapter);
			loadingDialog.closeDialog();
		}
	}

	private class SortThread extends Thread {
		private List<FindResidentialRsp.PropertyBean> myResidentialList;

		public SortThread(List<FindResidentialRsp.PropertyBean> list)
		{
			myResidentialList = list;
		}

		@Override
		public void run()
		{
			// Reassigns the shared field off the main thread and posts an empty message, so the
			// binding happens in SortListHandler.
			residentialList = myResidentialList;

			sortHandler.sendEmptyMessage(0);
		}
	}
}
