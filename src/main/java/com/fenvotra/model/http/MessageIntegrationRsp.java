package com.fenvotra.model.http;

import java.util.List;

public class MessageIntegrationRsp extends BaseRspModel {
	public static class MessageInfo {
			private String unreadCount;

		public String getUnreadCount() {
			return unreadCount;
		}

		public void setUnreadCount(String unreadCount) {
			this.unreadCount = unreadCount;
		}
		private int msgType;

		public int getMsgType() {
			return msgType;
		}

		public void setMsgType(int msgType) {
			this.msgType = msgType;
		}
		private int msgTypeName;

		public int getMsgTypeName() {
			return msgTypeName;
		}

		public void setMsgTypeName(int msgTypeName) {
			this.msgTypeName = msgTypeName;
		}
		private String lastedMsg;

		public String getLastedMsg() {
			return lastedMsg;
		}

		public void setLastedMsg(String lastedMsg) {
			this.lastedMsg = lastedMsg;
		}
}
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
