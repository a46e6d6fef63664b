/*
 * Adds no behaviour to ExtendedListView; its three nested interfaces declare nothing and only
 * extend the base listener types, so listeners written against these names can be passed to the
 * inherited setters, which take the base types.
 */
package com.fenvotra.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh, load-more list of the list screens: the behaviour and listener types of
 * ExtendedListView.
 */
public class RefreshListView extends ExtendedListView {

	public interface OnRefreshListener extends ExtendedListView.OnRefreshListener {
	}

	public interface OnMoreListener extends ExtendedListView.OnMoreListener {
	}

	public interface OnItemShowListener extends ExtendedListView.OnItemShowListener {
	}

	public RefreshListView(Context context) {
		super(context);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
