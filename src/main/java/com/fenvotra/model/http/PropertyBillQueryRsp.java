/*
 * Response model whose data groups the bill totals with a list of PropertyBillMonthItem entries,
 * each of which in turn holds PropertyBillListItem lines.
 */
package com.fenvotra.model.http;

import java.util.List;

/**
 * 
 * @功能说明  物业账单-查询
 */
public class PropertyBillQueryRsp extends BaseRspModel {

	private PropertyBillData data;

	public PropertyBillData getData() {
		return data;
	}

	public void setData(PropertyBillData data) {
		this.data = data;
	}
	
	/**
	 * Inner non-static class, so creating one requires an enclosing PropertyBillQueryRsp; its four
	 * values are plain strings and a list, with no derived fields.
	 */
	public class PropertyBillData
	{
		//所有未交金额
		 private String allUnpaid;
		 //交易记录
		 private List<PropertyBillMonthItem> list;
		 //总欠
		 private String remain;
		 //本月应缴金额
		 private String totalUnpaid;
		public String getRemain() {
			return remain;
		}
		public void setRemain(String remain) {
			this.remain = remain;
		}
		public String getAllUnpaid() {
			return allUnpaid;
		}
		public void setAllUnpaid(String allUnpaid) {
			this.allUnpaid = allUnpaid;
		}
		public String getTotalUnpaid() {
			return totalUnpaid;
		}
		public void setTotalUnpaid(String totalUnpaid) {
			this.totalUnpaid = totalUnpaid;
		}
		public List<PropertyBillMonthItem> getList() {
			return list;
		}
		public void setList(List<PropertyBillMonthItem> list) {
			this.list = list;
		}
		
	}
}
