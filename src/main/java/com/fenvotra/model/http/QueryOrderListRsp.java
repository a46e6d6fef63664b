/*
 * Holds a list of OrderBean as its payload, which stays null until setData is called.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.OrderBean;
import java.util.List;

public class QueryOrderListRsp extends BaseRspModel implements java.io.Serializable {
	private List<OrderBean> data;

	public List<OrderBean> getData() {
		return data;
	}

	public void setData(List<OrderBean> data) {
		this.data = data;
	}
}
