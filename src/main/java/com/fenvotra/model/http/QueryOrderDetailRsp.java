/*
 * Holds one OrderDetailBean as the payload, read through getData and replaced through setData.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.OrderDetailBean;
import java.util.List;

public class QueryOrderDetailRsp extends BaseRspModel implements java.io.Serializable {
	/**
	 * A plain holder of two strings, status and commentStatus, each null until set.
	 */
	public static class DataBean implements java.io.Serializable {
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
	private OrderDetailBean data;

	public OrderDetailBean getData() {
		return data;
	}

	public void setData(OrderDetailBean data) {
		this.data = data;
	}
}
