/*
 * Holds one DataBean whose single status string is set and read back unchanged; the bean and its
 * status each stay null until their setters run.
 */
package com.fenvotra.model.http;

import java.util.List;

public class PropertyBillStatusRsp extends BaseRspModel implements java.io.Serializable {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private String status;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
