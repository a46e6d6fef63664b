package com.fenvotra.view.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a wheel shown as text: each item view is inflated from itemResource (or a plain
 * TextView when 0), and its text goes into the view with id itemTextResource (or the item view
 * itself when that is 0).
 */
public abstract class AbstractWheelTextAdapter {

	protected final Context context;
	private int itemResource;
	private int itemTextResource;

	protected AbstractWheelTextAdapter(Context context) {
		this(context, 0, 0);
	}

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = cachedView;
		if (view == null) {
			view = itemResource == 0 ? new TextView(context)
					: LayoutInflater.from(context).inflate(itemResource, parent, false);
		}
		TextView text = itemTextResource == 0 ? (view instanceof TextView ? (TextView) view : null)
				: (TextView) view.findViewById(itemTextResource);
		if (text != null) {
			text.setText(getItemText(index));
		}
		return view;
	}
}
