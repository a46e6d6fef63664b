/*
 * Lists the buildings of the chosen residential project and, on a tap, records the building and
 * opens the house fragment. It reuses the house-selection layout and reads the residential id and
 * any cached building list from SelectTenementActivity. It dispatches a FindBuildingSource request
 * only when that cache is null or empty. FindBuildingHandler routes the response to
 * setAdapter(List), dismissDialog or toastWrongMsg. setAdapter hands the list to a SortThread, and
 * SortListHandler caches it on the activity and binds it.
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
import com.fenvotra.adapter.SelectBuildingAdapter;
import com.fenvotra.comm.threads.FindBuildingSource;
import com.fenvotra.handler.FindBuildingHandler;
import com.fenvotra.model.http.FindBuildingReq;
import com.fenvotra.model.http.FindBuildingRsp;

import java.util.List;

public class SelectStoriedBuildFragment extends BaseFragment {

	private View mView;

	private TextView titleTxt;
	private ImageView backBtn;
	private ListView listView;
	private SelectBuildingAdapter adapter;

	private String residentialId;
	private FindBuildingSource mFindBuildingSource;
	private FindBuildingHandler handler;
	/**
	 * Shared by the cached path, SortThread and item taps. Positions from the list view index
	 * straight into it.
	 */
	private List<FindBuildingRsp.BuildingBean> buildList;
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

		if (mView == null || mView.getParent() != null)
		{
			// Uses the same layout as the house fragment, which is why the list is looked up as
			// acbuwa_list.
			mView = inflater.inflate(R.layout.fragment_select_house, container,
					false);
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
		handler = new FindBuildingHandler(this);
		sortHandler = new SortListHandler();

		initView();
		setListener();
		initInfo();
	}

	private void initView()
	{
		backBtn = (ImageView) mView.findViewById(R.id.backBtn);
		titleTxt = (TextView) mView.findViewById(R.id.titleTxt);
		listView = (ListView) mView.findViewById(R.id.acbuwa_list);
		titleTxt.setText(R.string.select_build_title);
	}

	private void setListener()
	{
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				FragmentTransaction ft = getActivity()
						.getSupportFragmentManager().beginTransaction();
				// Adds a new residential fragment over this one without hiding or removing it. The
				// new fragment binds from the activity's cached project list when one is stored.
				ft.add(R.id.fragment_container, new SelectResidentialFragment(),
						"Residential");
				ft.commit();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3)
			{
				FindBuildingRsp.BuildingBean build = buildList.get(position);
				((SelectTenementActivity) getActivity()).setBuild(build);
				FragmentTransaction ft = getActivity()
						.getSupportFragmentManager().beginTransaction();
				ft.add(R.id.fragment_container, new SelectHouseFragment(),
						"house");
				ft.commit();
			}
		});
	}

	private void initInfo()
	{
		residentialId = ((SelectTenementActivity) getActivity())
				.getResidentialId();
		buildList = ((SelectTenementActivity) getActivity()).getBuildingList();
		// A null or empty cache triggers a request. This is the case right after
		// SelectResidentialFragment clears the list because a different project was picked.
		if (buildList == null || buildList.size() == 0)
		{
			startThread();
		}
		else
		{
			setAdapter();
		}
	}

	private void startThread()
	{
		loadingDialog.show();

		mFindBuildingSource = new FindBuildingSource(new FindBuildingReq(
				residentialId), handler);
		FenvotraApp.Instance().dispatch(mFindBuildingSource);
	}

	public void dismissDialog()
	{
		loadingDialog.closeDialog();
	}

	public void toastWrongMsg()
	{
		// Shows only the fixed failure text and does not close the loading dialog itself.
		Toast.makeText(getActivity().getApplicationContext(),
				R.string.find_building_failed, Toast.LENGTH_SHORT).show();
	}

	public void setAdapter(List<FindBuildingRsp.BuildingBean> mBuildinglist)
	{
		SortThread sortThread = new SortThread(mBuildinglist);
		sortThread.start();

	}

	/**
	 * Binds the cached list straight away on the calling thread, with no dialog and no request.
	 */
	public void setAdapter()
	{
		adapter = new SelectBuildingAdapter(getActivity(), buildList);

		listView.setAdapter(adapter);
	}

	@SuppressLint("HandlerLeak")
	private class SortListHandler extends Handler {
		@Override
		public void handleMessage(Message msg)
		{
			((SelectTenementActivity) getActivity())
					.setBuildingList(buildList);
			adapter = new SelectBuildingAdapter(getActivity(), buildList);
			listView.setAdapter(adapter);
			loadingDialog.closeDialog();
		}
	}

	private class SortThread extends Thread {
		private List<FindBuildingRsp.BuildingBean> myBuildList;

		public SortThread(List<FindBuildingRsp.BuildingBean> list)
		{
			myBuildList = list;
		}

		@Override
		public void run()
		{
			// Stores the list and posts an empty message. The binding waits for SortListHandler on
			// the main thread.
			buildList = myBuildList;

			sortHandler.sendEmptyMessage(0);
		}
	}
}
