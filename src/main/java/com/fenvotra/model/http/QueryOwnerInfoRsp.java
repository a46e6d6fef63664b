/*
 * Holds a Data wrapper whose list of OwnerInfoItem is the payload. Readers reach it through
 * getData and then getList, and either call can return null before the matching setter has run.
 */
package com.fenvotra.model.http;

import com.fenvotra.adapter.item.OwnerInfoItem;
import com.fenvotra.adapter.item.HouseInfoItem;
import java.util.List;

public class QueryOwnerInfoRsp extends BaseRspModel implements java.io.Serializable {
	public static class Data implements java.io.Serializable {
		private List<OwnerInfoItem> list;

		public List<OwnerInfoItem> getList() {
			return list;
		}

		public void setList(List<OwnerInfoItem> list) {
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
	public static class SportGamen implements java.io.Serializable {
	}
}
