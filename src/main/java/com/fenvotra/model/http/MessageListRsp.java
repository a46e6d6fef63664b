package com.fenvotra.model.http;

import java.util.List;

public class MessageListRsp extends BaseRspModel implements java.io.Serializable {
	public static class FenvotraMessage implements java.io.Serializable {
			private String status;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
		private int msgId;

		public int getMsgId() {
			return msgId;
		}

		public void setMsgId(int msgId) {
			this.msgId = msgId;
		}
		private int objectId;

		public int getObjectId() {
			return objectId;
		}

		public void setObjectId(int objectId) {
			this.objectId = objectId;
		}
		private int property;

		public int getProperty() {
			return property;
		}

		public void setProperty(int property) {
			this.property = property;
		}
		private String msgType;

		public String getMsgType() {
			return msgType;
		}

		public void setMsgType(String msgType) {
			this.msgType = msgType;
		}
		private String msgTitle;

		public String getMsgTitle() {
			return msgTitle;
		}

		public void setMsgTitle(String msgTitle) {
			this.msgTitle = msgTitle;
		}
		private String createDate;

		public String getCreateDate() {
			return createDate;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
}
	private List<String> data;

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
