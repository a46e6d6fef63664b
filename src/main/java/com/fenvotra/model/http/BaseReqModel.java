package com.fenvotra.model.http;

/**
 * Common request envelope: a head naming the server function, and (in each subclass) one
 * parameter object with the call's values.
 */
public class BaseReqModel implements java.io.Serializable {

	protected HeadReq head = new HeadReq();

	public HeadReq getHead() {
		return head;
	}

	public void setHead(HeadReq head) {
		this.head = head;
	}

	public static class HeadReq implements java.io.Serializable {
		private String functionid;

		public String getFunctionid() {
			return functionid;
		}

		public void setFunctionid(String functionid) {
			this.functionid = functionid;
		}
	}
}
