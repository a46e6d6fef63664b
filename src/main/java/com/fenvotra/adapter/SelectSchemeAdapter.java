/*
 * Shows each prepayment scheme by its scheme name as one unmarked row.
 */
package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.model.http.QueryPrepaySchemeRsp;
import java.util.List;

/**
 * Prepayment schemes to pick from.
 */
public class SelectSchemeAdapter extends TextRowAdapter<QueryPrepaySchemeRsp.PrepayScheme> {

	public SelectSchemeAdapter(Context context, List<QueryPrepaySchemeRsp.PrepayScheme> data) {
		super(context, data);
	}

	@Override
	protected String getText(QueryPrepaySchemeRsp.PrepayScheme item) {
		// A null name shows as an empty row.
		return item.getSchemeName();
	}
}
