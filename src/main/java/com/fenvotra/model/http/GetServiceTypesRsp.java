/*
 * Response model adding a list of ServiceTypeBean entries as data to what BaseRspModel holds.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.ServiceTypeBean;

import java.util.List;

public class GetServiceTypesRsp extends BaseRspModel {

	private List<ServiceTypeBean> data;

	public List<ServiceTypeBean> getData() {
		return data;
	}

	public void setData(List<ServiceTypeBean> data) {
		this.data = data;
	}

}
