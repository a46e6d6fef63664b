/*
 * Response model holding a list of PropertyBean rows for residential projects: code, name, spread
 * flag, Bluetooth and open status strings, and a sort key derived from the project name with
 * StringUtil.getEname.
 */
package com.fenvotra.model.http;

import com.fenvotra.util.StringUtil;

import java.util.List;

/**
 * 二手房交易-小区名称查找小区
 * 
 * @功能说明 二手房交易/委托-小区名称查找小区
 */
public class FindResidentialRsp extends BaseRspModel {
	private List<PropertyBean> data;

	public List<PropertyBean> getData() {
		return data;
	}

	public void setData(List<PropertyBean> data) {
		this.data = data;
	}

	public class PropertyBean {
		private String isSpread;
		private String openBluetooth;// '是否开通蓝牙 0:未开通 1:已开通',
		private String openStatus;// '是否开门，0 开门 ，1 关门',
		private String projectCode;// 小区编码
		private String projectName;// 小区名称
		private String sortKey;

		public String getIsSpread() {
			return isSpread;
		}

		public void setIsSpread(String isSpread) {
			this.isSpread = isSpread;
		}

		public String getProjectName() {
			return projectName;
		}

		public void setProjectName(String projectName) {
			this.projectName = projectName;
			// With a null name the previous sortKey is kept rather than cleared.
			if (projectName != null) {

				sortKey = StringUtil.getEname(projectName);
			}
		}

		public String getProjectCode() {
			return projectCode;
		}

		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}

		public String getSortKey() {
			// Rebuilt from projectName on each call whenever the name is non-null, which overrides
			// any value set through setSortKey; only with a null name does that stored value come
			// back.
			if (projectName != null) {
				sortKey = StringUtil.getEname(projectName);
			}
			return sortKey;
		}

		public void setSortKey(String sortKey) {
			this.sortKey = sortKey;
		}

		public String getOpenBluetooth() {
			return openBluetooth;
		}

		public void setOpenBluetooth(String openBluetooth) {
			this.openBluetooth = openBluetooth;
		}

		public String getOpenStatus() {
			return openStatus;
		}

		public void setOpenStatus(String openStatus) {
			this.openStatus = openStatus;
		}

	}
}
