/*
 * Maps a bill-list response: data is a DataBean carrying a commentStatus string and a list of
 * ExpressItem entries. Each entry holds company name and code, status, bill number and time as
 * strings. All members are plain getters and setters, so a missing data or list stays null, and
 * readers must check before iterating.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.BusinessCommentBean;
import java.util.List;

public class ExpressQueryRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * One entry in DataBean.list; every field, including time, is a String, so no date parsing
	 * happens here.
	 */
	public static class ExpressItem implements java.io.Serializable {
		private String expCompany;

		public String getExpCompany() {
			return expCompany;
		}

		public void setExpCompany(String expCompany) {
			this.expCompany = expCompany;
		}
		private String status;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
		private String billNo;

		public String getBillNo() {
			return billNo;
		}

		public void setBillNo(String billNo) {
			this.billNo = billNo;
		}
		private String time;

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}
		private String expCompanyCode;

		public String getExpCompanyCode() {
			return expCompanyCode;
		}

		public void setExpCompanyCode(String expCompanyCode) {
			this.expCompanyCode = expCompanyCode;
		}
	}
	/**
	 * Wrapper placed under data; its list is whatever was set, possibly null, and the setter keeps
	 * the given reference.
	 */
	public static class DataBean implements java.io.Serializable {
		private String commentStatus;

		public String getCommentStatus() {
			return commentStatus;
		}

		public void setCommentStatus(String commentStatus) {
			this.commentStatus = commentStatus;
		}
		private List<ExpressItem> list;

		public List<ExpressItem> getList() {
			return list;
		}

		public void setList(List<ExpressItem> list) {
			this.list = list;
		}
	}
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
}
