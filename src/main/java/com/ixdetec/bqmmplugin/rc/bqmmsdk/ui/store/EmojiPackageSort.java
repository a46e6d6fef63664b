/*
 * Shows the emoji packages from EmojiPackageManager in a drag-sortable list. initContentView
 * builds the layout, whose root and title views carry maps from view names to ids in their tags.
 * initViews resolves those ids and wires the back button, the finish button and the drop listener,
 * each of which gets this activity. The activity observes the manager, so any change it publishes
 * rebuilds the list, as does every onResume, until onDestroy unregisters it. The lifecycle
 * overrides at the end report each stage to the tracing agent around the base call.
 */
package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdetec.bqmmplugin.rc.baseframe.ui.BaseActivity;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.adapter.SortAdapter;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.constants.StringConstants;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.layout.SortLayoutFactory;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.EmojiPackageManager;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.ResourceHelper;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.DragSortListView;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.dragsort.DropListener;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

@NBSInstrumented
public class EmojiPackageSort extends BaseActivity implements Observer, TraceFieldInterface {
	
	private View contentView;
	private LinearLayout backButton;
	private TextView sortButton;
	private TextView titleText;
	private DragSortListView sortListView;
	private TextView tipText;
	ProgressDialog progressDialog;
	SortAdapter adapter;
	private List<EmojiPackage> packages;
	boolean dataLoaded = false;
	/**
	 * Built at field initialisation with this activity, then installed on the list in initViews so
	 * drag-and-drop results reach the sort logic.
	 */
	private DropListener dropListener = new SortDropListener(this);
	
	@Override
	public void initContentView() {
		contentView = SortLayoutFactory.create(this);
		setContentView(contentView);
	}

	@Override
	public void loadData() {
		super.loadData();
		// refreshList fetches the list again on each resume and each notification, so this value
		// is only the first snapshot.
		packages = EmojiPackageManager.getInstance().getEmojiPackages();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		// The root view's tag holds the name-to-id map, so initContentView must already have set
		// contentView or this dereference fails.
		@SuppressWarnings("unchecked")
		Map<String, Integer> viewIds = (Map<String, Integer>) contentView.getTag();
		// The title bar is a nested layout whose own tag carries a second id map for the back,
		// sort and title views.
		View titleView = findViewById(viewIds.get("sortTitleView"));
		@SuppressWarnings("unchecked")
		Map<String, Integer> titleIds = (Map<String, Integer>) titleView.getTag();
		backButton = (LinearLayout) contentView.findViewById(titleIds.get("titleViewButtonBack"));
		sortButton = (TextView) contentView.findViewById(titleIds.get("titleViewTextViewSort"));
		titleText = (TextView) contentView.findViewById(titleIds.get("titleViewTextViewText"));
		sortListView = (DragSortListView) findViewById(viewIds.get("sortDragSortListView"));
		tipText = (TextView) contentView.findViewById(viewIds.get("sortTextViewTip"));
		backButton.setClickable(true);
		backButton.setOnClickListener(new BackClickListener2(this));
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("更新中……");
		progressDialog.setCanceledOnTouchOutside(false);
		sortButton.setText(StringConstants.Strings.sortFinish);
		sortButton.setTextColor(ResourceHelper.getColor("bqmm_sort_finish_button_color", 0xFF36CAB6));
		sortButton.setVisibility(View.VISIBLE);
		sortButton.setOnClickListener(new SortButtonListener(this));
		titleText.setText(StringConstants.Strings.sortTitle);
		sortListView.setDropListener(dropListener);
		// The manager keeps this observer until deleteObserver in onDestroy, so update can run any
		// time in between.
		EmojiPackageManager.getInstance().addObserver(this);
	}

	@Override
	public void update(Observable observable, Object data) {
		refreshList();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		refreshList();
	}
	
	/**
	 * Reads the current package list and shows either the drag list with a drag tip, or the empty
	 * tip with the list hidden.
	 */
	private void refreshList() {
		packages = EmojiPackageManager.getInstance().getEmojiPackages();
		// Starts from the empty tip, and only a non-empty list replaces it with the drag tip.
		tipText.setText(StringConstants.Strings.sortEmptyTip);
		if (packages != null && packages.size() > 0) {
			tipText.setText(StringConstants.Strings.sortDragTip);
			// The adapter is created once and reused, so later refreshes just hand it the new
			// list.
			if (adapter == null) {
				adapter = new SortAdapter(packages, this);
				sortListView.setAdapter(adapter);
				sortListView.setDragEnabled(true);
			} else {
				adapter.setPackages(packages);
			}
			sortListView.setVisibility(View.VISIBLE);
		} else {
			// An empty but non-null list still reaches an existing adapter, so it holds the empty
			// list rather than the earlier one; with a null list the adapter is left untouched.
			if (adapter != null && packages != null) {
				adapter.setPackages(packages);
			}
			sortListView.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unregistered before the base teardown, so no later notification calls refreshList on a
		// destroyed activity.
		EmojiPackageManager.getInstance().deleteObserver(this);
		super.onDestroy();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(this.getClass().getName());
	}

    public void onPostCreate(Bundle savedInstanceState)
    {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }
    public void onPostResume() {
    	NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
    	super.onPostResume();
    }
    public void onStart() {
    	NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    	super.onStart();
    }
    public void onStop() {
    	NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    	super.onStop();
    }
}
