/*
 * Holds a list of PrepayScheme entries, each a plain holder of a scheme id, code and name kept as
 * strings.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryPrepaySchemeRsp extends BaseRspModel implements java.io.Serializable {
	public static class PrepayScheme implements java.io.Serializable {
		/**
		 * schemeId and schemeCode are separate strings; nothing here links one to the other or
		 * checks that either is set.
		 */
		private String schemeId;

		public String getSchemeId() {
			return schemeId;
		}

		public void setSchemeId(String schemeId) {
			this.schemeId = schemeId;
		}
		private String schemeCode;

		public String getSchemeCode() {
			return schemeCode;
		}

		public void setSchemeCode(String schemeCode) {
			this.schemeCode = schemeCode;
		}
		private String schemeName;

		public String getSchemeName() {
			return schemeName;
		}

		public void setSchemeName(String schemeName) {
			this.schemeName = schemeName;
		}
	}
	private List<PrepayScheme> data;

	public List<PrepayScheme> getData() {
		return data;
	}

	public void setData(List<PrepayScheme> data) {
		this.data = data;
	}
}
