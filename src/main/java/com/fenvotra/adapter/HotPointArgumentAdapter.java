package com.fenvotra.adapter;

import android.content.Context;
import android.os.Handler;

import com.fenvotra.model.http.HotPointArgumentListRsp.HotPointArgumentListItem;

import java.util.List;

/**
 * Viewpoints posted on a hot topic; those whose id is in the read list (ids joined in one string)
 * are marked as read.
 */
public class HotPointArgumentAdapter extends TextRowAdapter<HotPointArgumentListItem> {

	private final Handler handler;
	private String readStr = "";

	public HotPointArgumentAdapter(Context context, Handler handler, List<HotPointArgumentListItem> data) {
		super(context, data);
		this.handler = handler;
	}

	public void setReadStr(String readStr) {
		this.readStr = readStr == null ? "" : readStr;
	}

	@Override
	protected String getText(HotPointArgumentListItem item) {
		return item.getViewId();
	}

	@Override
	protected boolean isMarked(int position) {
		String id = getItem(position).getViewId();
		// readStr holds the ids joined by commas (",3,12"), so only a whole id between commas matches.
		return id != null && ("," + readStr + ",").contains("," + id + ",");
	}
}
