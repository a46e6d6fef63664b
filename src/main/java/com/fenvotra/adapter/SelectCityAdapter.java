package com.fenvotra.adapter;

import android.content.Context;

import com.fenvotra.model.common.CityBean;
import com.fenvotra.view.QuickAlphabeticBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cities to pick from, in the order given (by their English name); the first city of each initial
 * is told to the A-Z bar.
 */
public class SelectCityAdapter extends TextRowAdapter<CityBean> {

	public SelectCityAdapter(Context context, List<CityBean> data, QuickAlphabeticBar alpha) {
		super(context, data);
		Map<String, Integer> indexer = new HashMap<String, Integer>();
		for (int i = 0; i < this.data.size(); i++) {
			String en = this.data.get(i).getRegionNameEN();
			String letter = en == null || en.length() == 0 ? "#" : en.substring(0, 1).toUpperCase();
			if (!letter.matches("[A-Z]")) {
				letter = "#";
			}
			if (!indexer.containsKey(letter)) {
				indexer.put(letter, i);
			}
		}
		alpha.setAlphaIndexer(indexer);
	}

	@Override
	protected String getText(CityBean item) {
		return item.getRegionName();
	}
}
