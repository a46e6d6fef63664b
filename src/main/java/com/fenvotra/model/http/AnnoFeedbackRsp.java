package com.fenvotra.model.http;

import java.util.List;

public class AnnoFeedbackRsp extends BaseRspModel {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean {
			private String result;

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}
		private String leftFeedbackCount;

		public String getLeftFeedbackCount() {
			return leftFeedbackCount;
		}

		public void setLeftFeedbackCount(String leftFeedbackCount) {
			this.leftFeedbackCount = leftFeedbackCount;
		}
}
}
