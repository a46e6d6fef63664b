/*
 * Building lookup response whose data field is typed as a single String. The nested BuildingBean
 * is a separate type pairing a building name with a building code through plain accessors.
 */
package com.fenvotra.model.http;

import java.util.List;

public class FindBuildingRsp extends BaseRspModel implements java.io.Serializable {
	public static class BuildingBean implements java.io.Serializable {
		private String buildingName;

		public String getBuildingName() {
			return buildingName;
		}

		public void setBuildingName(String buildingName) {
			this.buildingName = buildingName;
		}
		/**
		 * The code and the name are set independently; nothing here keeps them matched.
		 */
		private String buildingCode;

		public String getBuildingCode() {
			return buildingCode;
		}

		public void setBuildingCode(String buildingCode) {
			this.buildingCode = buildingCode;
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
