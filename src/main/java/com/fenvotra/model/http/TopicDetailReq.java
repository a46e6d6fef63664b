/*
 * One request type serves two functions: the one-argument constructor targets "queryTopic" with
 * only the topic id, and the three-argument one targets "belaud" with the topic id and a user id.
 */
package com.fenvotra.model.http;

public class TopicDetailReq extends BaseReqModel {
	
	private TopicDetailParameter parameter;
	
	public TopicDetailReq(String id){
		head = new BaseReqModel.HeadReq();
		head.setFunctionid("queryTopic");
		parameter = new TopicDetailParameter(id);
	}
	
	/**
	 * Function id "belaud"; for example new TopicDetailReq("t1", true, "u1") carries topicId t1
	 * and userId u1.
	 */
	public TopicDetailReq(String id, boolean isUp, String userId){
		head = new BaseReqModel.HeadReq();
		head.setFunctionid("belaud");
		parameter = new TopicDetailParameter(id, userId);
	}

	public TopicDetailParameter getParameter() {
		return parameter;
	}

	public void setParameter(TopicDetailParameter parameter) {
		this.parameter = parameter;
	}

	public class TopicDetailParameter{
		
		private String topicId;
		private String userId;
		
		public TopicDetailParameter(String topicId, String userId){
			this.topicId = topicId;
			this.userId = userId;
		}
		
		/**
		 * Leaves userId null; the "queryTopic" constructor builds its parameter this way.
		 */
		public TopicDetailParameter(String id){
			this.topicId = id;
		}
		
		public String getTopicId() {
			return topicId;
		}
		public void setTopicId(String topicId) {
			this.topicId = topicId;
		}
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		
	}
	
}
