/*
 * Shows each house of a building by its house name as one unmarked row.
 */
package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.model.http.FindHouseRsp;
import java.util.List;

/**
 * Houses (rooms) of a building to pick from.
 */
public class SelectHouseAdapter extends TextRowAdapter<FindHouseRsp.HouseBean> {

	public SelectHouseAdapter(Context context, List<FindHouseRsp.HouseBean> data) {
		super(context, data);
	}

	@Override
	protected String getText(FindHouseRsp.HouseBean item) {
		// A null name shows as an empty row.
		return item.getHouseName();
	}
}
