/*
 * Keeps a growing list of promotions: addData appends each page to the end, and resetData empties
 * the list before a new run of pages.
 */
package com.fenvotra.adapter;

import android.content.Context;

import com.fenvotra.model.common.PromotionInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A business's promotions, page after page.
 */
public class BusinessPromotionAdapter extends TextRowAdapter<PromotionInfoBean> {

	public BusinessPromotionAdapter(Context context) {
		super(context, new ArrayList<PromotionInfoBean>());
	}

	/**
	 * A null page adds nothing but still refreshes the list.
	 */
	public void addData(List<PromotionInfoBean> list) {
		if (list != null) {
			data.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Clears the list in place, so the next addData starts filling from position 0.
	 */
	public void resetData() {
		data.clear();
		notifyDataSetChanged();
	}

	@Override
	protected String getText(PromotionInfoBean item) {
		return item.getTitle() + "  " + item.getContent();
	}
}
