/*
 * Builds a findReportById request whose Parameter carries only the report id; the head is created
 * fresh with that function id.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ReportDetailReq extends BaseReqModel implements java.io.Serializable {
	private Parameter parameter;

	public ReportDetailReq(String reportId) {
		head = new HeadReq();
		head.setFunctionid("findReportById");
		parameter = new Parameter();
		parameter.reportId = reportId;
	}

	public Parameter getParameter() {
		return parameter;
	}

	/** The values sent under "parameter"; field names are the keys. */
	public static class Parameter implements java.io.Serializable {
		String reportId;
	}

}
