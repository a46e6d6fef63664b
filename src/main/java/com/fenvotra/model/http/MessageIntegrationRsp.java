/*
 * Holds a list of MessageInfo entries. Each entry groups a message type and its name with an
 * unread count, a LastedMsgBean carrying a title and a create date, and a list of ListItem values.
 * All the nested classes are plain holders filled through setters.
 */
package com.fenvotra.model.http;

import java.util.List;

public class MessageIntegrationRsp extends BaseRspModel implements java.io.Serializable {
	public static class MessageInfo implements java.io.Serializable {
		/**
		 * An int, so it reads 0 when never set rather than null.
		 */
		private int unreadCount;

		public int getUnreadCount() {
			return unreadCount;
		}

		public void setUnreadCount(int unreadCount) {
			this.unreadCount = unreadCount;
		}
		private String msgType;

		public String getMsgType() {
			return msgType;
		}

		public void setMsgType(String msgType) {
			this.msgType = msgType;
		}
		private String msgTypeName;

		public String getMsgTypeName() {
			return msgTypeName;
		}

		public void setMsgTypeName(String msgTypeName) {
			this.msgTypeName = msgTypeName;
		}
		private LastedMsgBean lastedMsg;

		public LastedMsgBean getLastedMsg() {
			return lastedMsg;
		}

		public void setLastedMsg(LastedMsgBean lastedMsg) {
			this.lastedMsg = lastedMsg;
		}
		private List<ListItem> list;

		public List<ListItem> getList() {
			return list;
		}

		public void setList(List<ListItem> list) {
			this.list = list;
		}
	}
	/**
	 * Null until setData runs; a null list and an empty list are different states, and readers of
	 * getData meet both.
	 */
	private List<MessageInfo> data;

	public List<MessageInfo> getData() {
		return data;
	}

	public void setData(List<MessageInfo> data) {
		this.data = data;
	}
	public static class LastedMsgBean implements java.io.Serializable {
		private String msgTitle;

		public String getMsgTitle() {
			return msgTitle;
		}

		public void setMsgTitle(String msgTitle) {
			this.msgTitle = msgTitle;
		}
		/**
		 * createDate is kept as raw text; this class does no date parsing.
		 */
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
