/*
 * Response model whose data field holds a list of HouseTradeItem entries, on top of what
 * BaseRspModel carries.
 */
package com.fenvotra.model.http;

import com.fenvotra.adapter.item.HouseTradeItem;

import java.util.List;

/**
 * 
 * @Description 房介通二手房信息
 * 
 */
public class FindFjtInfoRsp extends BaseRspModel {
	private List<HouseTradeItem> data;

	public List<HouseTradeItem> getData() {
		return data;
	}

	public void setData(List<HouseTradeItem> data) {
		this.data = data;
	}
}
