/*
 * Models the response for one topic's detail. Its nested DataBean has most of the fields Topic
 * has, but not topicId or userType. Being a separate class, a DataBean cannot be passed where a
 * Topic is expected, so values must be copied field by field.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.UserLabel;
import java.util.List;

public class TopicDetailRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * Null until setData runs.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		/**
		 * A String like the other counts, so callers parse it before using it as a number.
		 */
		private String commentCount;

		public String getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(String commentCount) {
			this.commentCount = commentCount;
		}
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
		private String date;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}
		/**
		 * The array is stored and returned by reference, not copied.
		 */
		private String[] img;

		public String[] getImg() {
			return img;
		}

		public void setImg(String[] img) {
			this.img = img;
		}
		private String laudCount;

		public String getLaudCount() {
			return laudCount;
		}

		public void setLaudCount(String laudCount) {
			this.laudCount = laudCount;
		}
		private String nickName;

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
		private String userId;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
		/**
		 * An int, so an unset type reads as 0.
		 */
		private int type;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
		private String userImage;

		public String getUserImage() {
			return userImage;
		}

		public void setUserImage(String userImage) {
			this.userImage = userImage;
		}
		private List<UserLabel> userLabels;

		public List<UserLabel> getUserLabels() {
			return userLabels;
		}

		public void setUserLabels(List<UserLabel> userLabels) {
			this.userLabels = userLabels;
		}
		/**
		 * Stored as a String; nothing here links it to any other field.
		 */
		private String reportId;

		public String getReportId() {
			return reportId;
		}

		public void setReportId(String reportId) {
			this.reportId = reportId;
		}
	}
}
