/*
 * Response whose data is a single ScoreAlertBean holding two strings, businessType and reportId,
 * each with a plain getter and setter; data stays null until setData runs.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ScoreAlertRsp extends BaseRspModel implements java.io.Serializable {
	public static class ScoreAlertBean implements java.io.Serializable {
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
	private ScoreAlertBean data;

	public ScoreAlertBean getData() {
		return data;
	}

	public void setData(ScoreAlertBean data) {
		this.data = data;
	}
}
