package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.model.http.HotPointListRsp;
import java.util.List;

/**
 * Hot topics (published or drafts): author and text.
 */
public class HotPointListAdapter extends TextRowAdapter<HotPointListRsp.HotPointListItem> {

	private final int style;

	/** style: the list shown, published topics or drafts (HotPointListActivity's CURRENT_STYLE_*). */
	public HotPointListAdapter(Context context, List<HotPointListRsp.HotPointListItem> data, int style) {
		super(context, data);
		this.style = style;
	}

	@Override
	protected String getText(HotPointListRsp.HotPointListItem item) {
		return item.getNickName() + "：" + item.getContent();
	}
}
