/*
 * Holds a DataBean that wraps a list of BusinessCommentBean; readers go through getData and then
 * getList, and either step can return null.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.BusinessCommentBean;
import java.util.List;

public class QueryMasterCommentListRsp extends BaseRspModel implements java.io.Serializable {
	public static class DataBean implements java.io.Serializable {
		private List<BusinessCommentBean> list;

		public List<BusinessCommentBean> getList() {
			return list;
		}

		public void setList(List<BusinessCommentBean> list) {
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
