/*
 * Response model whose data holds one project's price summary as strings: average price, creation
 * date, price trend, project code, a sellWellType value and a static id.
 */
package com.fenvotra.model.http;

public class HouseInfoRsp extends BaseRspModel {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
	
	public class Data
	{
		private String avgPrice;
		private String createDate;
		private String priceTrend;
		private String projectCode;
		private String sellWellType;
		private String staticId;
		
		public String getStaticId() {
			return staticId;
		}
		public void setStaticId(String staticId) {
			this.staticId = staticId;
		}
		public String getProjectCode() {
			return projectCode;
		}
		public void setProjectCode(String projectCode) {
			this.projectCode = projectCode;
		}
		public String getAvgPrice() {
			// Cuts the value at its first dot and writes the result back into the field, so
			// "5321.75" becomes "5321" and stays that way; "5321" and null pass through unchanged,
			// and ".5" turns into an empty string.
			if (avgPrice != null && avgPrice.contains(".")) {
				avgPrice = avgPrice.substring(0, avgPrice.indexOf("."));
			}
			return avgPrice;
		}
		public void setAvgPrice(String avgPrice) {
			this.avgPrice = avgPrice;
		}
		public String getSellWellType() {
			return sellWellType;
		}
		public void setSellWellType(String sellWellType) {
			this.sellWellType = sellWellType;
		}
		public String getPriceTrend() {
			return priceTrend;
		}
		public void setPriceTrend(String priceTrend) {
			this.priceTrend = priceTrend;
		}
		public String getCreateDate() {
			return createDate;
		}
		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
	}
}
