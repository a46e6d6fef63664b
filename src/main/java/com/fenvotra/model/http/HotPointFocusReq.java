/*
 * Builds a request with head function id "focusHotspot" whose parameter holds the user id and the
 * hot item id given to the constructor.
 */
package com.fenvotra.model.http;

public class HotPointFocusReq extends BaseReqModel {

	private HotPointFocusParameter parameter;
	
	public HotPointFocusReq(String userId , String hotId) {
		super();
		this.head = new HeadReq();
		this.head.setFunctionid("focusHotspot");
		// Arguments go in as userId then hotId; both are Strings, so a swapped call still
		// compiles.
		this.parameter = new HotPointFocusParameter(userId,hotId);
	}
	
	public HotPointFocusParameter getParameter() {
		return parameter;
	}

	public void setParameter(HotPointFocusParameter parameter) {
		this.parameter = parameter;
	}

	/**
	 * Public non-static inner class, tied to its enclosing request.
	 */
	public class HotPointFocusParameter
	{
		private String userId;
		private String hotId;
		
		public HotPointFocusParameter(String userId, String hotId) {
			super();
			this.userId = userId;
			this.hotId = hotId;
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
	}
	
}
