/*
 * Response model whose data field carries a list of ResourceCodeBean items alongside the
 * BaseRspModel fields.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.ResourceCodeBean;

import java.util.List;

public class FindResourceRsp extends BaseRspModel {

	private List<ResourceCodeBean> data;

	public List<ResourceCodeBean> getData() {
		return data;
	}

	public void setData(List<ResourceCodeBean> data) {
		this.data = data;
	}

}
