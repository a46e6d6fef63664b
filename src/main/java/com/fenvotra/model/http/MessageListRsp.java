/*
 * Holds a list of FenvotraMessage entries, each a plain holder of seven values with one getter and
 * one setter apiece; setData replaces the whole list reference.
 */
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
		private String msgId;

		public String getMsgId() {
			return msgId;
		}

		public void setMsgId(String msgId) {
			this.msgId = msgId;
		}
		/**
		 * objectId is the only int field, so when unset it reads 0 while the other six read null.
		 */
		private int objectId;

		public int getObjectId() {
			return objectId;
		}

		public void setObjectId(int objectId) {
			this.objectId = objectId;
		}
		private String property;

		public String getProperty() {
			return property;
		}

		public void setProperty(String property) {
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
		/**
		 * createDate is a String; this class neither parses it nor sorts by it.
		 */
		private String createDate;

		public String getCreateDate() {
			return createDate;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
	}
	/**
	 * Null until setData is called.
	 */
	private List<FenvotraMessage> data;

	public List<FenvotraMessage> getData() {
		return data;
	}

	public void setData(List<FenvotraMessage> data) {
		this.data = data;
	}
}
