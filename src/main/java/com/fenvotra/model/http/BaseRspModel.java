package com.fenvotra.model.http;

/**
 * Common reply envelope: every reply carries a head whose code "000" means success and whose
 * describe text tells the user what went wrong otherwise.
 */
public class BaseRspModel implements java.io.Serializable {

	private HeadRsp head;
	/** Points the user earned by the call (posting, rating, verifying), 0 when none. */
	private int score;

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public HeadRsp getHead() {
		return head;
	}

	public void setHead(HeadRsp head) {
		this.head = head;
	}

	public static class HeadRsp implements java.io.Serializable {
		private String code;
		private String describe;
		private String serverDate;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getDescribe() {
			return describe;
		}

		public void setDescribe(String describe) {
			this.describe = describe;
		}

		public String getServerDate() {
			return serverDate;
		}

		public void setServerDate(String serverDate) {
			this.serverDate = serverDate;
		}
	}
}
