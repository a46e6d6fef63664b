/*
 * Response model adding a list of BusinessListBean entries as data to the BaseRspModel fields.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.BusinessListBean;

import java.util.List;

public class QueryBusinessListRsp extends BaseRspModel {

	private List<BusinessListBean> data;

	public List<BusinessListBean> getData() {
		return data;
	}

	public void setData(List<BusinessListBean> data) {
		this.data = data;
	}

}
