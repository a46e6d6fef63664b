/*
 * Reply model for card transactions. data is directly a list of month groups. Each group has a
 * date string and a list of items, and each item holds merName, tranDate and tranAmt as strings.
 */
package com.fenvotra.model.http;

import java.util.List;

public class CardBillQueryRsp extends BaseRspModel implements java.io.Serializable {
	public static class CardBillMonthItem implements java.io.Serializable {
		private String date;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}
		private List<CardBillItem> list;

		public List<CardBillItem> getList() {
			return list;
		}

		public void setList(List<CardBillItem> list) {
			this.list = list;
		}
	}
	public static class CardBillItem implements java.io.Serializable {
		private String merName;

		public String getMerName() {
			return merName;
		}

		public void setMerName(String merName) {
			this.merName = merName;
		}
		private String tranDate;

		public String getTranDate() {
			return tranDate;
		}

		public void setTranDate(String tranDate) {
			this.tranDate = tranDate;
		}
		/**
		 * tranAmt is a String, so totals need parsing before any arithmetic.
		 */
		private String tranAmt;

		public String getTranAmt() {
			return tranAmt;
		}

		public void setTranAmt(String tranAmt) {
			this.tranAmt = tranAmt;
		}
	}
	/**
	 * Unlike sibling replies, data here is a List rather than a DataBean wrapper.
	 */
	private List<CardBillMonthItem> data;

	public List<CardBillMonthItem> getData() {
		return data;
	}

	public void setData(List<CardBillMonthItem> data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
	}
}
