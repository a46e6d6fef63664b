/*
 * Lists houses by full name, building one from the project, building and house names when the full
 * name is null.
 */
package com.fenvotra.adapter;

import android.content.Context;
import com.fenvotra.adapter.item.HouseInfoItem;
import java.util.List;

/**
 * Houses of the account to sign in with.
 */
public class HouseSelectAdapter extends TextRowAdapter<HouseInfoItem> {

	public HouseSelectAdapter(Context context, List<HouseInfoItem> data) {
		super(context, data);
	}

	@Override
	protected String getText(HouseInfoItem item) {
		// The parts are joined with no separator, and a null part shows as "null".
		return item.getAllHouseName() != null ? item.getAllHouseName() : item.getProjectName() + item.getBuildingName() + item.getHouseName();
	}
}
