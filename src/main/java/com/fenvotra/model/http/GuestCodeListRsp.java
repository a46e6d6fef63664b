/*
 * Guest code list response: data wraps a DataBean whose list holds GuestCodeItem objects, a type
 * from com.fenvotra.adapter.item. Both data and list stay null until set, and the setters keep the
 * references they are given.
 */
package com.fenvotra.model.http;

import com.fenvotra.adapter.item.GuestCodeItem;
import java.util.List;

public class GuestCodeListRsp extends BaseRspModel implements java.io.Serializable {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private List<GuestCodeItem> list;

		public List<GuestCodeItem> getList() {
			return list;
		}

		public void setList(List<GuestCodeItem> list) {
			this.list = list;
		}
	}
}
