/*
 * Reply model for the activity list: data wraps a list of activity rows, each a plain bean of
 * getters and setters. A row mixes strings, ints and a String array. Dates, comment and picture
 * counts, the isLimit and isSign values, and ids all arrive as strings. count, signCount and
 * alertCount are ints, and img is an array. Callers walk getData, then getList, then each row,
 * checking for null at each level because nothing here fills in defaults.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityListRsp extends BaseRspModel implements java.io.Serializable {
	public static class ActivityListItem implements java.io.Serializable {
		private String userId;

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
		private String beginDate;

		public String getBeginDate() {
			return beginDate;
		}

		public void setBeginDate(String beginDate) {
			this.beginDate = beginDate;
		}
		/**
		 * commentCount is a String, unlike count and signCount, so comparing it with those needs
		 * parsing first.
		 */
		private String commentCount;

		public String getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(String commentCount) {
			this.commentCount = commentCount;
		}
		private String tag;

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
		private String description;

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
		private String nickName;

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		private String endDate;

		public String getEndDate() {
			return endDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}
		private String address;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}
		private String signEndDate;

		public String getSignEndDate() {
			return signEndDate;
		}

		public void setSignEndDate(String signEndDate) {
			this.signEndDate = signEndDate;
		}
		/**
		 * isLimit and isSign are kept as strings, not booleans, so any test of them compares text.
		 */
		private String isLimit;

		public String getIsLimit() {
			return isLimit;
		}

		public void setIsLimit(String isLimit) {
			this.isLimit = isLimit;
		}
		/**
		 * An int field reads 0 until set, so a missing value and a real zero look the same.
		 */
		private int count;

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}
		private int signCount;

		public int getSignCount() {
			return signCount;
		}

		public void setSignCount(int signCount) {
			this.signCount = signCount;
		}
		/**
		 * The array is stored and returned as the same reference, so edits made through getImg
		 * change this row.
		 */
		private String[] img;

		public String[] getImg() {
			return img;
		}

		public void setImg(String[] img) {
			this.img = img;
		}
		private String userImage;

		public String getUserImage() {
			return userImage;
		}

		public void setUserImage(String userImage) {
			this.userImage = userImage;
		}
		private String activityId;

		public String getActivityId() {
			return activityId;
		}

		public void setActivityId(String activityId) {
			this.activityId = activityId;
		}
		private String isSign;

		public String getIsSign() {
			return isSign;
		}

		public void setIsSign(String isSign) {
			this.isSign = isSign;
		}
		private String picCount;

		public String getPicCount() {
			return picCount;
		}

		public void setPicCount(String picCount) {
			this.picCount = picCount;
		}
		private String mobile;

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		/**
		 * Like count and signCount, alertCount is a primitive and is never null.
		 */
		private int alertCount;

		public int getAlertCount() {
			return alertCount;
		}

		public void setAlertCount(int alertCount) {
			this.alertCount = alertCount;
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
		 * Null until setList runs. Rows keep the order of the list given.
		 */
		private List<ActivityListItem> list;

		public List<ActivityListItem> getList() {
			return list;
		}

		public void setList(List<ActivityListItem> list) {
			this.list = list;
		}
	}
}
