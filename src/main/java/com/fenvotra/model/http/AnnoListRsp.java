/*
 * Reply model for the anno list. data wraps a list of Anno rows, each with an id, int level,
 * title, publish date, comment count, type, content URL, int leftFeedbackCount, summary and icon
 * URL. Callers reach the rows through getData().getList(), and either may be null when not set.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AnnoListRsp extends BaseRspModel implements java.io.Serializable {
	public static class Anno implements java.io.Serializable {
		private String annoId;

		public String getAnnoId() {
			return annoId;
		}

		public void setAnnoId(String annoId) {
			this.annoId = annoId;
		}
		/**
		 * An int, so it reads 0 until set and is never null.
		 */
		private int level;

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
		private String publishDate;

		public String getPublishDate() {
			return publishDate;
		}

		public void setPublishDate(String publishDate) {
			this.publishDate = publishDate;
		}
		/**
		 * commentCount is a String here, while leftFeedbackCount is an int.
		 */
		private String commentCount;

		public String getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(String commentCount) {
			this.commentCount = commentCount;
		}
		private String type;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
		private String contentUrl;

		public String getContentUrl() {
			return contentUrl;
		}

		public void setContentUrl(String contentUrl) {
			this.contentUrl = contentUrl;
		}
		/**
		 * AnnoFeedbackRsp's data carries a field of the same name and type.
		 */
		private int leftFeedbackCount;

		public int getLeftFeedbackCount() {
			return leftFeedbackCount;
		}

		public void setLeftFeedbackCount(int leftFeedbackCount) {
			this.leftFeedbackCount = leftFeedbackCount;
		}
		private String summary;

		public String getSummary() {
			return summary;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}
		private String iconUrl;

		public String getIconUrl() {
			return iconUrl;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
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
		 * Typed with the qualified name AnnoListRsp.Anno, which is the same nested class declared
		 * above.
		 */
		private List<AnnoListRsp.Anno> list;

		public List<AnnoListRsp.Anno> getList() {
			return list;
		}

		public void setList(List<AnnoListRsp.Anno> list) {
			this.list = list;
		}
	}
}
