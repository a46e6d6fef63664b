/*
 * Base for the list adapters: it holds the items, and getView builds or reuses a padded TextView
 * for each row, filling it from the subclass's getText and colouring it by isMarked.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list shown one text row per item: the subclass says what text an item shows and whether its
 * row is marked (the current or chosen one).
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {

	protected final Context context;
	/**
	 * Not final, because subclasses such as ComplainTypeAdapter swap in a new list.
	 */
	protected List<T> data;

	public TextRowAdapter(Context context, List<T> data) {
		this.context = context;
		// A null list becomes an empty one, so getCount and getItem never dereference null.
		this.data = data == null ? new ArrayList<T>() : data;
	}

	protected abstract String getText(T item);

	/**
	 * By default no row is marked; subclasses override this to mark the current or chosen row.
	 */
	protected boolean isMarked(int position) {
		return false;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public T getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is a TextView; any other view is replaced.
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// Converts 12dp to pixels for the display, for example 24px at a density of 2.0.
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
		tv.setPadding(pad, pad, pad, pad);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		// getText may return null, so the next line shows it as an empty string.
		String text = getText(getItem(position));
		tv.setText(text == null ? "" : text);
		boolean marked = isMarked(position);
		// Because colours are set on every call, a recycled row never keeps the colours of the row
		// it last showed.
		tv.setTextColor(marked ? Color.WHITE : Color.DKGRAY);
		// A marked row is white text on opaque green; an unmarked row is dark grey on a
		// transparent background.
		tv.setBackgroundColor(marked ? 0xFF2E7D32 : Color.TRANSPARENT);
		return tv;
	}
}
