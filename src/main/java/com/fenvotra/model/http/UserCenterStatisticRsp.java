/*
 * Response carrying user-center statistics: data holds a StatisticInfo with complaint, repair and
 * parcel counts plus bill and consumption amounts.
 */
package com.fenvotra.model.http;

public class UserCenterStatisticRsp extends BaseRspModel {

	private StatisticInfo data;

	public StatisticInfo getData() {
		return data;
	}

	public void setData(StatisticInfo data) {
		this.data = data;
	}
	
	/**
	 * Non-static inner class, tied to an enclosing UserCenterStatisticRsp instance.
	 */
	public class StatisticInfo {
		
		/**
		 * All five values are Strings, so any arithmetic or comparison on a count or amount needs
		 * parsing first, and a value absent from the reply stays null.
		 */
		private String complainCount;
		private String repairCount;
		private String billAmout;
		private String consumeAmount;
		private String parcelCount;
		
		
		public String getComplainCount() {
			return complainCount;
		}
		public void setComplainCount(String complainCount) {
			this.complainCount = complainCount;
		}
		public String getRepairCount() {
			return repairCount;
		}
		public void setRepairCount(String repairCount) {
			this.repairCount = repairCount;
		}
		public String getBillAmout() {
			return billAmout;
		}
		public void setBillAmout(String billAmout) {
			this.billAmout = billAmout;
		}
		public String getConsumeAmount() {
			return consumeAmount;
		}
		public void setConsumeAmount(String consumeAmount) {
			this.consumeAmount = consumeAmount;
		}
		public String getParcelCount() {
			return parcelCount;
		}
		public void setParcelCount(String parcelCount) {
			this.parcelCount = parcelCount;
		}
		
	}
}
