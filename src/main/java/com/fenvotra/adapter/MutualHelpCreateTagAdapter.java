/*
 * Shows each tag's content as one plain row, with no marking.
 */
package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.adapter.item.MutualHelpTagItem;
import java.util.List;

/**
 * Tags a mutual-help post can carry.
 */
public class MutualHelpCreateTagAdapter extends TextRowAdapter<MutualHelpTagItem> {

	public MutualHelpCreateTagAdapter(Context context, List<MutualHelpTagItem> data) {
		super(context, data);
	}

	@Override
	protected String getText(MutualHelpTagItem item) {
		// A null content shows as an empty row.
		return item.getContent();
	}
}
