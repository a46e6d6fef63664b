/*
 * Builds a request with head function id "createHotspotView" whose parameter carries a user id, a
 * hot item id and a content string.
 */
package com.fenvotra.model.http;

public class HotPointViewCreateReq extends BaseReqModel {

	private Parameter parameter;

	public HotPointViewCreateReq(String userId, String hotId,
			String content) {
		super();

		this.head = new HeadReq();
		this.head.setFunctionid("createHotspotView");

		parameter = new Parameter(userId,hotId, content);
	}

	public Parameter getParameter() {
		return parameter;
	}

	public void setParameter(Parameter parameter) {
		this.parameter = parameter;
	}

	public class Parameter
	{
		private String userId;
		private String hotId;
		private String content;
		
		/**
		 * Leaves all three fields null for the setters to fill, and as an inner class it still
		 * needs an enclosing request, as in req.new Parameter().
		 */
		public Parameter() {
			super();
		}
		
		public Parameter(String userId,String hotId, String content) {
			super();
			this.userId = userId;
			this.hotId = hotId;
			this.content = content;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getHotId() {
			return hotId;
		}

		public void setHotId(String hotId) {
			this.hotId = hotId;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
}
