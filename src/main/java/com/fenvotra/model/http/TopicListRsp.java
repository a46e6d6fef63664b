package com.fenvotra.model.http;

import java.util.List;

public class TopicListRsp extends BaseRspModel {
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
			private String topicId;

		public String getTopicId() {
			return topicId;
		}

		public void setTopicId(String topicId) {
			this.topicId = topicId;
		}
}
}
