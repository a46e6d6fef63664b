package com.fenvotra.model.http;

import java.util.List;

public class HotPointArgumentListRsp extends BaseRspModel {
	public static class HotPointArgumentListItem {
	}
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean {
			private List<ListItem> list;

		public List<ListItem> getList() {
			return list;
		}

		public void setList(List<ListItem> list) {
			this.list = list;
		}
}
	public static class ListItem {
			private String viewId;

		public String getViewId() {
			return viewId;
		}

		public void setViewId(String viewId) {
			this.viewId = viewId;
		}
}
}
