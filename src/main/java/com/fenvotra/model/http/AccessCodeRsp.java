/*
 * Reply to the access-code query. Besides the base envelope it carries one data object holding two
 * password strings, buildingPwd and unitPwd.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AccessCodeRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * Null until setData is called, so getData can return null.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private String buildingPwd;

		public String getBuildingPwd() {
			return buildingPwd;
		}

		public void setBuildingPwd(String buildingPwd) {
			this.buildingPwd = buildingPwd;
		}
		private String unitPwd;

		public String getUnitPwd() {
			return unitPwd;
		}

		public void setUnitPwd(String unitPwd) {
			this.unitPwd = unitPwd;
		}
	}
}
