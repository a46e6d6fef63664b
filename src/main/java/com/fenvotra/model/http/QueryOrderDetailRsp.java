package com.fenvotra.model.http;

import java.util.List;

public class QueryOrderDetailRsp extends BaseRspModel {
	public static class DataBean {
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
