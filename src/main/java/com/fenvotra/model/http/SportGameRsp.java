/*
 * Response nesting two levels: data is a Data object whose list holds SportGamen entries, each
 * with a title and an activitieUrl string.
 */
package com.fenvotra.model.http;

import java.util.List;

public class SportGameRsp extends BaseRspModel implements java.io.Serializable {
	public static class Data implements java.io.Serializable {
		public static class SportGamen implements java.io.Serializable {
			private String title;
			private String activitieUrl;

			public String getTitle() {
				return title;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public String getActivitieUrl() {
				return activitieUrl;
			}

			public void setActivitieUrl(String activitieUrl) {
				this.activitieUrl = activitieUrl;
			}
		}

			/**
			 * Null until setList is called, so callers walking data.getList() must check both data
			 * and the list for null.
			 */
			private List<SportGamen> list;

		public List<SportGamen> getList() {
			return list;
		}

		public void setList(List<SportGamen> list) {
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
