/*
 * Maps a hotspot comment list: data is a DataBean whose list holds HotPointCommentListItem
 * entries. Each item records the comment id, the text and a creation date string. It also holds
 * the sender's id, name, type, image and labels, and the recipient's name. Every member is a plain
 * getter or setter with no checks, so missing fields and lists stay null.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.UserLabel;
import java.util.List;

public class HotPointCommentListRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * The sender side has id, type, image and labels, but the recipient side has only toUserName.
	 */
	public static class HotPointCommentListItem implements java.io.Serializable {
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
		/**
		 * createDate is kept as text, so sorting or comparing comments by date needs parsing by
		 * the caller.
		 */
		private String createDate;

		public String getCreateDate() {
			return createDate;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		private String fromUserImage;

		public String getFromUserImage() {
			return fromUserImage;
		}

		public void setFromUserImage(String fromUserImage) {
			this.fromUserImage = fromUserImage;
		}
		private String fromUserName;

		public String getFromUserName() {
			return fromUserName;
		}

		public void setFromUserName(String fromUserName) {
			this.fromUserName = fromUserName;
		}
		private String toUserName;

		public String getToUserName() {
			return toUserName;
		}

		public void setToUserName(String toUserName) {
			this.toUserName = toUserName;
		}
		private String fromUserType;

		public String getFromUserType() {
			return fromUserType;
		}

		public void setFromUserType(String fromUserType) {
			this.fromUserType = fromUserType;
		}
		private String fromUserId;

		public String getFromUserId() {
			return fromUserId;
		}

		public void setFromUserId(String fromUserId) {
			this.fromUserId = fromUserId;
		}
		/**
		 * setFromUserLabels keeps the given list itself rather than a copy, so later changes to
		 * that list show through the getter.
		 */
		private List<UserLabel> fromUserLabels;

		public List<UserLabel> getFromUserLabels() {
			return fromUserLabels;
		}

		public void setFromUserLabels(List<UserLabel> fromUserLabels) {
			this.fromUserLabels = fromUserLabels;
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
	/**
	 * Wrapper under data; its list may be null, and its order is the order of the list that was
	 * set.
	 */
	public static class DataBean implements java.io.Serializable {
		private List<HotPointCommentListItem> list;

		public List<HotPointCommentListItem> getList() {
			return list;
		}

		public void setList(List<HotPointCommentListItem> list) {
			this.list = list;
		}
	}
}
