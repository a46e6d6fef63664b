package com.fenvotra.model.http;

import java.util.List;

public class GuestCodeListRsp extends BaseRspModel {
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
			private String tokenId;

		public String getTokenId() {
			return tokenId;
		}

		public void setTokenId(String tokenId) {
			this.tokenId = tokenId;
		}
}
}
