/*
 * Response whose data is a DataBean pairing a list of StaffCommentItem with totalCount.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.StaffCommentItem;
import java.util.List;

public class StaffCommentListRsp extends BaseRspModel implements java.io.Serializable {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
	public static class DataBean implements java.io.Serializable {
		private List<StaffCommentItem> list;

		public List<StaffCommentItem> getList() {
			return list;
		}

		public void setList(List<StaffCommentItem> list) {
			this.list = list;
		}
		/**
		 * Kept as a String, so comparing it with the list size needs parsing first, and a null or
		 * non-numeric value must be handled by the caller.
		 */
		private String totalCount;

		public String getTotalCount() {
			return totalCount;
		}

		public void setTotalCount(String totalCount) {
			this.totalCount = totalCount;
		}
	}
}
