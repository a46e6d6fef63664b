/*
 * Response two levels deep: data is a DataBean whose list holds StoreCommentItem entries, each
 * with content, createDate, userImg, nickName, userType, commentId and a list of UserLabel. All
 * properties are plain fields with getters and setters that store and return values as given.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.UserLabel;
import java.util.List;

public class StoreCommentListRsp extends BaseRspModel implements java.io.Serializable {
	public static class StoreCommentItem implements java.io.Serializable {
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
		/**
		 * Held as a String, so any date ordering or formatting is left to the caller.
		 */
		private String createDate;

		public String getCreateDate() {
			return createDate;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		private String userImg;

		public String getUserImg() {
			return userImg;
		}

		public void setUserImg(String userImg) {
			this.userImg = userImg;
		}
		private String nickName;

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		private String userType;

		public String getUserType() {
			return userType;
		}

		public void setUserType(String userType) {
			this.userType = userType;
		}
		/**
		 * A nested list that stays null when never set, so it needs its own null check apart from
		 * the outer list.
		 */
		private List<UserLabel> userLabels;

		public List<UserLabel> getUserLabels() {
			return userLabels;
		}

		public void setUserLabels(List<UserLabel> userLabels) {
			this.userLabels = userLabels;
		}
		private String commentId;

		public String getCommentId() {
			return commentId;
		}

		public void setCommentId(String commentId) {
			this.commentId = commentId;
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
		private List<StoreCommentItem> list;

		public List<StoreCommentItem> getList() {
			return list;
		}

		public void setList(List<StoreCommentItem> list) {
			this.list = list;
		}
	}
}
