/*
 * Shows each residential project by its project name as one unmarked row.
 */
package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.model.http.FindResidentialRsp;
import java.util.List;

/**
 * Residential areas (projects) to pick from.
 */
public class SelectPropertyAdapter extends TextRowAdapter<FindResidentialRsp.PropertyBean> {

	public SelectPropertyAdapter(Context context, List<FindResidentialRsp.PropertyBean> data) {
		super(context, data);
	}

	@Override
	protected String getText(FindResidentialRsp.PropertyBean item) {
		// A null name shows as an empty row.
		return item.getProjectName();
	}
}
