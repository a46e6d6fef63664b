/*
 * Maps a hotspot list: data is a DataBean whose list holds HotPointListItem entries. Each item
 * carries the hotspot id, content, creation and modification dates, and the author's nickname,
 * image and labels, plus focus and view markers. Accessors are plain, so absent values stay null,
 * except userId, which is a primitive boolean and reads false when unset.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.UserLabel;

import java.util.List;

public class HotPointListRsp extends BaseRspModel implements java.io.Serializable {
	public static class HotPointListItem implements java.io.Serializable {
		/**
		 * isFocus and isView are Strings, not booleans, so callers compare text rather than test a
		 * flag.
		 */
		private String isFocus;

		public String getIsFocus() {
			return isFocus;
		}

		public void setIsFocus(String isFocus) {
			this.isFocus = isFocus;
		}
		/**
		 * focusCount is also text; a count such as "12" must be parsed before any arithmetic.
		 */
		private String focusCount;

		public String getFocusCount() {
			return focusCount;
		}

		public void setFocusCount(String focusCount) {
			this.focusCount = focusCount;
		}
		private String hotId;

		public String getHotId() {
			return hotId;
		}

		public void setHotId(String hotId) {
			this.hotId = hotId;
		}
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
		private String createDate;

		public String getCreateDate() {
			return createDate;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		private String nickName;

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}
		private String userImg;

		public String getUserImg() {
			return userImg;
		}

		public void setUserImg(String userImg) {
			this.userImg = userImg;
		}
		/**
		 * setUserLabels keeps the given list reference, not a copy.
		 */
		private List<UserLabel> userLabels;

		public List<UserLabel> getUserLabels() {
			return userLabels;
		}

		public void setUserLabels(List<UserLabel> userLabels) {
			this.userLabels = userLabels;
		}
		private String modifyDate;

		public String getModifyDate() {
			return modifyDate;
		}

		public void setModifyDate(String modifyDate) {
			this.modifyDate = modifyDate;
		}
		private String isView;

		public String getIsView() {
			return isView;
		}

		public void setIsView(String isView) {
			this.isView = isView;
		}
		/**
		 * This field is a primitive boolean, so a new item holds false. Its getter is getUserId
		 * rather than a name starting with "is".
		 */
		private boolean userId;

		public boolean getUserId() {
			return userId;
		}

		public void setUserId(boolean userId) {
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
		private List<HotPointListItem> list;

		public List<HotPointListItem> getList() {
			return list;
		}

		public void setList(List<HotPointListItem> list) {
			this.list = list;
		}
	}
}
