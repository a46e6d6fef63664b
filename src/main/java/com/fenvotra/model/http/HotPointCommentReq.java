/*
 * Builds a request with head function id "addHotspotComment" whose parameter records a comment:
 * the hot item id, the text, the user it is addressed to and the user writing it.
 */
package com.fenvotra.model.http;

public class HotPointCommentReq extends BaseReqModel {

	private HotPointCommentParameter parameter;
	
	public HotPointCommentReq(String userID, String hotId, String toUserId,
			String content) {
		super();
		this.head = new HeadReq();
		this.head.setFunctionid("addHotspotComment");
		this.parameter = new HotPointCommentParameter(userID,hotId,toUserId,content);
	}

	public HotPointCommentParameter getParameter() {
		return parameter;
	}

	public void setParameter(HotPointCommentParameter parameter) {
		this.parameter = parameter;
	}

	/**
	 * Public but non-static, so it is created through an enclosing request instance.
	 */
	public class HotPointCommentParameter
	{
		private String hotId;
		private String content;
		private String toUserId;
		private String fromUserId;
		
		
		/**
		 * The first argument becomes fromUserId, so callers must pass the writing user first and
		 * the addressed user third; since all four are Strings, swapping them still compiles and
		 * reverses the comment's direction.
		 */
		public HotPointCommentParameter(String userID, String hotId, String toUserId,
				String content) {
			super();
			this.hotId = hotId;
			this.content = content;
			this.toUserId = toUserId;
			this.fromUserId = userID;
		}
		public String getHotId() {
			return hotId;
		}
		public void setHotId(String hotId) {
			this.hotId = hotId;
		}
		public String getFromUserId() {
			return fromUserId;
		}
		public void setFromUserId(String fromUserId) {
			this.fromUserId = fromUserId;
		}
		public String getToUserId() {
			return toUserId;
		}
		public void setToUserId(String toUserId) {
			this.toUserId = toUserId;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
	}
}
