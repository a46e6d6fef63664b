package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.adapter.item.GuestCodeItem;
import java.util.List;

/**
 * Guest codes made: visitor, code and the date it runs out.
 */
public class GuestCodeListAdapter extends TextRowAdapter<GuestCodeItem> {

	public GuestCodeListAdapter(Context context, List<GuestCodeItem> data) {
		super(context, data);
	}

	@Override
	protected String getText(GuestCodeItem item) {
		return item.getTokenObject() + "  " + item.getTokenNumber() + "  " + item.getEffectEndDate();
	}
}
