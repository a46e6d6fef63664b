/*
 * Builds a request with head function id "dropHotspot" whose parameter pairs a hot item id with a
 * user id.
 */
package com.fenvotra.model.http;

public class HotPointDeleteReq extends BaseReqModel {

	
	private HotPointDeleteParameter parameter;
	
	public HotPointDeleteReq(String hotId,String userId) {
		// No explicit super() here, but Java still runs BaseReqModel's no-argument constructor
		// before this line, just as in the other request classes.
		this.head = new HeadReq();
		this.head.setFunctionid("dropHotspot");
		this.parameter = new HotPointDeleteParameter(hotId,userId);
	}
	
	public HotPointDeleteParameter getParameter() {
		return parameter;
	}

	public void setParameter(HotPointDeleteParameter parameter) {
		this.parameter = parameter;
	}

	public class HotPointDeleteParameter
	{
		private String hotId;
		private String userId;
		
		/**
		 * Argument order is hotId then userId, the reverse of the HotPointFocusReq constructor.
		 */
		public HotPointDeleteParameter(String hotId, String userId) {
			super();
			this.hotId = hotId;
			this.userId = userId;
		}

		public String getHotId() {
			return hotId;
		}

		public void setHotId(String hotId) {
			this.hotId = hotId;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}
	}
	
}
