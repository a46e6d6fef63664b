/*
 * Models the topic list response, where data wraps a list of Topic objects; both data and the list
 * are null until their setters run.
 */
package com.fenvotra.model.http;

import java.util.List;

public class TopicListRsp extends BaseRspModel implements java.io.Serializable {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private List<Topic> list;

		public List<Topic> getList() {
			return list;
		}

		public void setList(List<Topic> list) {
			this.list = list;
		}
	}
}
