/*
 * Response model whose data is a list of HouseTradeItem records, the same element type
 * FindFjtInfoRsp uses.
 */
package com.fenvotra.model.http;

import com.fenvotra.adapter.item.HouseTradeItem;

import java.util.List;

/**
 * 
 * @功能说明 二手房交易记录-列表
 */
public class HouseTradeRecordListRsp extends BaseRspModel {

	private List<HouseTradeItem> data;

	public List<HouseTradeItem> getData() {
		return data;
	}

	public void setData(List<HouseTradeItem> data) {
		this.data = data;
	}

}
