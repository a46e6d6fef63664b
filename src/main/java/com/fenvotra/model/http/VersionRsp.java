/*
 * Models the version check response: data carries a version string, an int update type and the URL
 * for that version.
 */
package com.fenvotra.model.http;

import java.util.List;

public class VersionRsp extends BaseRspModel implements java.io.Serializable {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private String version;

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}
		/**
		 * An int, so it reads 0 when never set; what each value means is not defined here.
		 */
		private int updateType;

		public int getUpdateType() {
			return updateType;
		}

		public void setUpdateType(int updateType) {
			this.updateType = updateType;
		}
		private String versionUrl;

		public String getVersionUrl() {
			return versionUrl;
		}

		public void setVersionUrl(String versionUrl) {
			this.versionUrl = versionUrl;
		}
	}
}
