/*
 * Reply model for an activity's pictures. data wraps a list of picture rows, each with the user
 * name, laud count, picture id and image URL, all as strings. Callers reach the rows through
 * getData().getList().
 */
package com.fenvotra.model.http;

import java.util.List;

public class ActivityPictureListRsp extends BaseRspModel implements java.io.Serializable {
	public static class ActivityPictureListItem implements java.io.Serializable {
		private String userName;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
		/**
		 * laudCount is a String, so adding to it means parsing and then reformatting.
		 */
		private String laudCount;

		public String getLaudCount() {
			return laudCount;
		}

		public void setLaudCount(String laudCount) {
			this.laudCount = laudCount;
		}
		private String pictureId;

		public String getPictureId() {
			return pictureId;
		}

		public void setPictureId(String pictureId) {
			this.pictureId = pictureId;
		}
		private String imageUrl;

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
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
		 * Null until setList is called. The reference is kept as given.
		 */
		private List<ActivityPictureListItem> list;

		public List<ActivityPictureListItem> getList() {
			return list;
		}

		public void setList(List<ActivityPictureListItem> list) {
			this.list = list;
		}
	}
}
