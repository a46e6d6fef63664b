package com.fenvotra.model.http;

import java.util.List;

public class QueryMasterCommentListRsp extends BaseRspModel {
	public static class DataBean {
	}
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}
}
