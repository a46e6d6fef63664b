package com.fenvotra.model.http;

import java.util.List;

public class MessageIntegrationRsp extends BaseRspModel implements java.io.Serializable {
	public static class MessageInfo implements java.io.Serializable {
			private String unreadCount;

		public String getUnreadCount() {
			return unreadCount;
		}

		public void setUnreadCount(String unreadCount) {
			this.unreadCount = unreadCount;
		}
		private String msgType;

		public String getMsgType() {
			return msgType;
		}

		public void setMsgType(String msgType) {
			this.msgType = msgType;
		}
		private int msgTypeName;

		public int getMsgTypeName() {
			return msgTypeName;
		}

		public void setMsgTypeName(int msgTypeName) {
			this.msgTypeName = msgTypeName;
		}
		private LastedMsgBean lastedMsg;

		public LastedMsgBean getLastedMsg() {
			return lastedMsg;
		}

		public void setLastedMsg(LastedMsgBean lastedMsg) {
			this.lastedMsg = lastedMsg;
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
			private List<ListItem> list;

		public List<ListItem> getList() {
			return list;
		}

		public void setList(List<ListItem> list) {
			this.list = list;
		}
}
	public static class LastedMsgBean implements java.io.Serializable {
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
	public static class ListItem implements java.io.Serializable {
			private boolean commentId;

		public boolean getCommentId() {
			return commentId;
		}

		public void setCommentId(boolean commentId) {
			this.commentId = commentId;
		}
}
}
