/*
 * Response whose data is one DataBean bundling a list of ReportBean with two status strings,
 * status and commentStatus, all reached through plain accessors.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.ReportBean;
import java.util.List;

public class ReportListRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * Fields start null, so an unset list must be null-checked before iteration rather than
	 * treated as empty.
	 */
	public static class DataBean implements java.io.Serializable {
		private List<ReportBean> list;

		public List<ReportBean> getList() {
			return list;
		}

		public void setList(List<ReportBean> list) {
			this.list = list;
		}
		private String status;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
		private String commentStatus;

		public String getCommentStatus() {
			return commentStatus;
		}

		public void setCommentStatus(String commentStatus) {
			this.commentStatus = commentStatus;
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
