/*
 * Supplies wheel items from an array. The count is its length, and an element's text is the
 * element itself if it is a CharSequence, else String.valueOf of it.
 */
package com.fenvotra.view.wheel.adapter;

import android.content.Context;

/**
 * Wheel items from an array, shown by their text.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		// An index outside 0..length-1 gives null text instead of throwing.
		if (index < 0 || index >= items.length) {
			return null;
		}
		T item = items[index];
		// A null element becomes the text "null".
		return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
	}
}
