/*
 * Response model holding a list of HouseBean rows, each with a house code, a name, a validate code
 * and a sort key derived from the name through StringUtil.getEname.
 */
package com.fenvotra.model.http;

import com.fenvotra.util.StringUtil;

import java.util.List;

/**
 * 二手房发布-小区选择内层列表房间号
 */
public class FindHouseRsp extends BaseRspModel {

	private List<HouseBean> data;

	public List<HouseBean> getData() {
		return data;
	}

	public void setData(List<HouseBean> data) {
		this.data = data;
	}

	public class HouseBean {
		String houseCode;//房间编号
		String houseName;//房间名称
		String sortKey;
		String validateCode;

		public String getHouseCode() {
			return houseCode;
		}

		public void setHouseCode(String houseCode) {
			this.houseCode = houseCode;
		}

		public String getHouseName() {
			return houseName;
		}

		public void setHouseName(String houseName) {
			this.houseName = houseName;
			// A null name leaves any earlier sortKey in place instead of clearing it.
			if (houseName != null) {
				sortKey = StringUtil.getEname(houseName);
			}
		}

		public String getSortKey() {
			// Recomputed on every read while houseName is set, so a value given through setSortKey
			// is only returned when houseName is null.
			if (houseName != null) {
				sortKey = StringUtil.getEname(houseName);
			}
			return sortKey;
		}

		public void setSortKey(String sortKey) {
			this.sortKey = sortKey;
		}

		public String getValidateCode() {
			return validateCode;
		}

		public void setValidateCode(String validateCode) {
			this.validateCode = validateCode;
		}
		
	}
}
