/*
 * Holds a Data wrapper whose list of HouseInfoItem is the payload; the wrapper and its list each
 * stay null until their setters run.
 */
package com.fenvotra.model.http;

import com.fenvotra.adapter.item.HouseInfoItem;
import java.util.List;

public class QueryHouseInfoRsp extends BaseRspModel implements java.io.Serializable {
	public static class Data implements java.io.Serializable {
		private List<HouseInfoItem> list;

		public List<HouseInfoItem> getList() {
			return list;
		}

		public void setList(List<HouseInfoItem> list) {
			this.list = list;
		}
	}
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
