/*
 * Nearby project response holding a single ResultBean under result, not a list. Each bean carries
 * a project name and a project code as strings with plain accessors.
 */
package com.fenvotra.model.http;

import java.util.List;

public class GetNearProjectRsp extends BaseRspModel implements java.io.Serializable {
	public static class ResultBean implements java.io.Serializable {
		private String projectname;

		public String getProjectname() {
			return projectname;
		}

		public void setProjectname(String projectname) {
			this.projectname = projectname;
		}
		private String projectcode;

		public String getProjectcode() {
			return projectcode;
		}

		public void setProjectcode(String projectcode) {
			this.projectcode = projectcode;
		}
	}
	/**
	 * Null until it is set, so callers check it before reading the name or code.
	 */
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}
}
