/*
 * Response whose payload, a list of CityBean, sits in data next to the fields inherited from
 * BaseRspModel.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.CityBean;
import java.util.List;

public class QueryRegionRsp extends BaseRspModel implements java.io.Serializable {
	private List<CityBean> data;

	public List<CityBean> getData() {
		return data;
	}

	public void setData(List<CityBean> data) {
		this.data = data;
	}
}
