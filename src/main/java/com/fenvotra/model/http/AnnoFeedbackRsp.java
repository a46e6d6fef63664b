/*
 * Reply to an anno feedback call. data holds a result string and leftFeedbackCount, an int that
 * reads 0 until set.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AnnoFeedbackRsp extends BaseRspModel implements java.io.Serializable {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private String result;

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}
		/**
		 * A primitive, so a missing value and a count of zero cannot be told apart.
		 */
		private int leftFeedbackCount;

		public int getLeftFeedbackCount() {
			return leftFeedbackCount;
		}

		public void setLeftFeedbackCount(int leftFeedbackCount) {
			this.leftFeedbackCount = leftFeedbackCount;
		}
	}
}
