/*
 * Lists the user's houses by full name, marking the row whose house code equals the code given at
 * construction.
 */
package com.fenvotra.adapter;

import android.content.Context;

import com.fenvotra.adapter.item.HouseInfoItem;

import java.util.List;

/**
 * The user's houses; the one in use (by house code) is marked.
 */
public class HouseAdapter extends TextRowAdapter<HouseInfoItem> {

	private final String currentHouseId;

	public HouseAdapter(Context context, List<HouseInfoItem> data, String currentHouseId) {
		super(context, data);
		this.currentHouseId = currentHouseId;
	}

	@Override
	protected String getText(HouseInfoItem item) {
		// When there is no full name, the three name parts are joined with no separator, for
		// example "Park" + "B3" + "1201" gives "ParkB3201".
		return item.getAllHouseName() != null ? item.getAllHouseName()
				: item.getProjectName() + item.getBuildingName() + item.getHouseName();
	}

	@Override
	protected boolean isMarked(int position) {
		// A null current code marks no row.
		return currentHouseId != null && currentHouseId.equals(getItem(position).getHouseCode());
	}
}
