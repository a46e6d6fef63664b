/*
 * Shows each building by name as one unmarked row.
 */
package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.model.http.FindBuildingRsp;
import java.util.List;

/**
 * Buildings of a residential area to pick from.
 */
public class SelectBuildingAdapter extends TextRowAdapter<FindBuildingRsp.BuildingBean> {

	public SelectBuildingAdapter(Context context, List<FindBuildingRsp.BuildingBean> data) {
		super(context, data);
	}

	@Override
	protected String getText(FindBuildingRsp.BuildingBean item) {
		// A null name shows as an empty row.
		return item.getBuildingName();
	}
}
