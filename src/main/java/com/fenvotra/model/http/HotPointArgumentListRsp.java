/*
 * Hotspot view list response: data is a DataBean whose list holds HotPointArgumentListItem
 * entries, each carrying only a viewId string.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HotPointArgumentListRsp extends BaseRspModel implements java.io.Serializable {
	public static class HotPointArgumentListItem implements java.io.Serializable {
				private String viewId;

		public String getViewId() {
			return viewId;
		}

		public void setViewId(String viewId) {
			this.viewId = viewId;
		}
	}
	/**
	 * Both data and its list are null until set, so readers need null checks before iterating.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private List<HotPointArgumentListItem> list;

		public List<HotPointArgumentListItem> getList() {
			return list;
		}

		public void setList(List<HotPointArgumentListItem> list) {
			this.list = list;
		}
	}
}
