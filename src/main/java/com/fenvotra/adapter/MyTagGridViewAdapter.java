/*
 * Shows each tag's content, marking the rows whose isSelected flag is set.
 */
package com.fenvotra.adapter;

import android.content.Context;

import com.fenvotra.model.common.Tags;

import java.util.List;

/**
 * Tags the user can pick; picked ones are marked.
 */
public class MyTagGridViewAdapter extends TextRowAdapter<Tags> {

	public MyTagGridViewAdapter(Context context, List<Tags> data) {
		super(context, data);
	}

	@Override
	protected String getText(Tags item) {
		return item.getContent();
	}

	@Override
	protected boolean isMarked(int position) {
		// The flag is read while the row is drawn, so after it changes, notifyDataSetChanged must
		// be called before the mark updates.
		return getItem(position).isSelected;
	}
}
