/*
 * Reply model for the activity applicant list. data wraps a list of items, each holding one
 * applicant's name, mobile, count, image URL and user id as strings. Callers reach the rows
 * through getData().getList(), and either step can be null when not set.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityApplyListRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * One row of the list. count is kept as a String, so any arithmetic on it needs parsing first.
	 */
	public static class ActivityApplyListItem implements java.io.Serializable {
		private String userName;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
		private String mobile;

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		private String count;

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}
		private String userImageUrl;

		public String getUserImageUrl() {
			return userImageUrl;
		}

		public void setUserImageUrl(String userImageUrl) {
			this.userImageUrl = userImageUrl;
		}
		private String userId;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
	}
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		/**
		 * Null until setList is called. The list reference is stored as given, not copied.
		 */
		private List<ActivityApplyListItem> list;

		public List<ActivityApplyListItem> getList() {
			return list;
		}

		public void setList(List<ActivityApplyListItem> list) {
			this.list = list;
		}
	}
}
