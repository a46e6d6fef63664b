package com.fenvotra.model.http;

import java.util.List;

public class ScoreAlertRsp extends BaseRspModel {
	public static class ScoreAlertBean {
			private String businessType;

		public String getBusinessType() {
			return businessType;
		}

		public void setBusinessType(String businessType) {
			this.businessType = businessType;
		}
		private String reportId;

		public String getReportId() {
			return reportId;
		}

		public void setReportId(String reportId) {
			this.reportId = reportId;
		}
}
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
