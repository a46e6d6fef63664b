/*
 * Request for the "addTopicComment" function: the constructor fills the inherited head with that
 * function id and builds the inner TopicCommentParameter from the same four arguments, which the
 * getter and setter then expose as the request's parameter.
 */
package com.fenvotra.model.http;

public class TopicCommentReq extends BaseReqModel {
	
	private TopicCommentParameter parameter;
	
	/**
	 * The arguments are passed on, but the first one lands in fromUserId, not toUserId.
	 */
	public TopicCommentReq(String userId, String topicId, String toUserId, String content){
		head = new BaseReqModel.HeadReq();
		head.setFunctionid("addTopicComment");
		parameter = new TopicCommentParameter(userId, topicId, toUserId, content);
	}

	public TopicCommentParameter getParameter() {
		return parameter;
	}

	public void setParameter(TopicCommentParameter parameter) {
		this.parameter = parameter;
	}

	/**
	 * Non-static inner class, so creating one outside TopicCommentReq needs an enclosing instance.
	 */
	public class TopicCommentParameter{
		
		/**
		 * Stored under the field name topidId; getTopicId and setTopicId read and write this
		 * field.
		 */
		private String topidId;
		private String toUserId;
		private String content;
		private String fromUserId;
		
		public TopicCommentParameter(String userId, String topicId, String toUserId, String content){
			this.topidId = topicId;
			this.content = content;
			this.toUserId = toUserId;
			this.fromUserId = userId;
		}
		
		public String getTopicId() {
			return topidId;
		}
		public void setTopicId(String topidId) {
			this.topidId = topidId;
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
		public void setToUserId(String userId) {
			this.toUserId = userId;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		
	}
	
}
