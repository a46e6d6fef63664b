/*
 * Holds the response to the store list query: a data object wrapping a list of StoreItem entries,
 * each a flat set of string fields with getters and setters. Every field is a String, counts and
 * dates included, so callers parse numbers or dates themselves; nothing here checks or converts
 * them.
 */
package com.fenvotra.model.http;

import java.util.List;

public class StoreListQueryRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * One entry in the returned list; every field starts null and stays null if it is never set.
	 */
	public static class StoreItem implements java.io.Serializable {
		private String isAlive;

		public String getIsAlive() {
			return isAlive;
		}

		public void setIsAlive(String isAlive) {
			this.isAlive = isAlive;
		}
		/**
		 * Kept as a String rather than a number, like the other count fields in this class.
		 */
		private String lifeCount;

		public String getLifeCount() {
			return lifeCount;
		}

		public void setLifeCount(String lifeCount) {
			this.lifeCount = lifeCount;
		}
		private String businessName;

		public String getBusinessName() {
			return businessName;
		}

		public void setBusinessName(String businessName) {
			this.businessName = businessName;
		}
		private String rejectCount;

		public String getRejectCount() {
			return rejectCount;
		}

		public void setRejectCount(String rejectCount) {
			this.rejectCount = rejectCount;
		}
		private String recoverCount;

		public String getRecoverCount() {
			return recoverCount;
		}

		public void setRecoverCount(String recoverCount) {
			this.recoverCount = recoverCount;
		}
		private String stampCount;

		public String getStampCount() {
			return stampCount;
		}

		public void setStampCount(String stampCount) {
			this.stampCount = stampCount;
		}
		private String laudCount;

		public String getLaudCount() {
			return laudCount;
		}

		public void setLaudCount(String laudCount) {
			this.laudCount = laudCount;
		}
		/**
		 * A String with no format enforced here; parsing it is up to the caller.
		 */
		private String deadDate;

		public String getDeadDate() {
			return deadDate;
		}

		public void setDeadDate(String deadDate) {
			this.deadDate = deadDate;
		}
		private String businessImgUrl;

		public String getBusinessImgUrl() {
			return businessImgUrl;
		}

		public void setBusinessImgUrl(String businessImgUrl) {
			this.businessImgUrl = businessImgUrl;
		}
		private String businessAddress;

		public String getBusinessAddress() {
			return businessAddress;
		}

		public void setBusinessAddress(String businessAddress) {
			this.businessAddress = businessAddress;
		}
		private String businessId;

		public String getBusinessId() {
			return businessId;
		}

		public void setBusinessId(String businessId) {
			this.businessId = businessId;
		}
	}
	/**
	 * Null until setData is called, so code that reads getData().getList() must check both levels
	 * for null.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private List<StoreItem> list;

		public List<StoreItem> getList() {
			return list;
		}

		public void setList(List<StoreItem> list) {
			this.list = list;
		}
	}
}
