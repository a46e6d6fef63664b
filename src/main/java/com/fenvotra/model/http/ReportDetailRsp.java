/*
 * Response carrying one ReportBean in data, as opposed to the list wrapped by ReportListRsp.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.ReportBean;
import java.util.List;

public class ReportDetailRsp extends BaseRspModel implements java.io.Serializable {
	private ReportBean data;

	public ReportBean getData() {
		return data;
	}

	public void setData(ReportBean data) {
		this.data = data;
	}
}
