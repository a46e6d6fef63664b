/*
 * Shows each map's "CONTENT" value as a row and marks the row whose position was last passed to
 * setSelected.
 */
package com.fenvotra.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One level of the complaint type picker: each entry's "CONTENT" is shown, the chosen one marked.
 */
public class ComplainTypeAdapter extends TextRowAdapter<Map<String, String>> {

	/**
	 * -1 means no row is marked.
	 */
	private int selected = -1;

	public ComplainTypeAdapter(Context context) {
		super(context, new ArrayList<Map<String, String>>());
	}

	public void setData(List<Map<String, String>> data) {
		// A null list becomes empty, and the mark is cleared so an index from the old list does
		// not mark a row in the new one.
		this.data = data == null ? new ArrayList<Map<String, String>>() : data;
		selected = -1;
		notifyDataSetChanged();
	}

	/**
	 * There is no range check; a position outside the list simply marks no row.
	 */
	public void setSelected(int position) {
		selected = position;
		notifyDataSetChanged();
	}

	@Override
	protected String getText(Map<String, String> item) {
		// A map without this key yields null, which the base class shows as an empty row.
		return item.get("CONTENT");
	}

	@Override
	protected boolean isMarked(int position) {
		return position == selected;
	}
}
