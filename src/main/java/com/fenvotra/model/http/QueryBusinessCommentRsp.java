/*
 * Response model whose data pairs a page of BusinessCommentBean entries with the total page count.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.BusinessCommentBean;

import java.util.List;

public class QueryBusinessCommentRsp extends BaseRspModel {

	CommentRsp data;

	public CommentRsp getData() {
		return data;
	}

	public void setData(CommentRsp data) {
		this.data = data;
	}

	public class CommentRsp {
		List<BusinessCommentBean> list;
		/**
		 * Primitive int, so it reads 0 rather than null until setTotalPage is called.
		 */
		int totalPage;

		public int getTotalPage() {
			return totalPage;
		}

		public void setTotalPage(int totalPage) {
			this.totalPage = totalPage;
		}

		public List<BusinessCommentBean> getList() {
			return list;
		}

		public void setList(List<BusinessCommentBean> list) {
			this.list = list;
		}
	}
}
