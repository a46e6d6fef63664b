/*
 * Maps a house member list. Unlike the other list responses in this package, data is itself a List
 * of HouseUserListItem with no DataBean wrapper. Each item holds the user's id, name, nickname,
 * mobile and image url, plus relation and relationName, all as strings with plain accessors.
 */
package com.fenvotra.model.http;

import java.util.List;

public class HouseUserListRsp extends BaseRspModel implements java.io.Serializable {
	public static class HouseUserListItem implements java.io.Serializable {
		private String userId;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
		private String userName;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
		private String nickName;

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		private String relationName;

		public String getRelationName() {
			return relationName;
		}

		public void setRelationName(String relationName) {
			this.relationName = relationName;
		}
		/**
		 * relation and relationName are set independently; nothing here keeps them in step.
		 */
		private String relation;

		public String getRelation() {
			return relation;
		}

		public void setRelation(String relation) {
			this.relation = relation;
		}
		private String imageUrl;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		private String mobile;

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}
	/**
	 * Null until set, so readers check it before iterating; the setter keeps the given list
	 * reference.
	 */
	private List<HouseUserListItem> data;

	public List<HouseUserListItem> getData() {
		return data;
	}

	public void setData(List<HouseUserListItem> data) {
		this.data = data;
	}
}
