/*
 * Holds the response payload as a list of CardMonthSumBean, which stays null until setData is
 * called.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.CardMonthSumBean;
import java.util.List;

public class QueryCardMonthSumRsp extends BaseRspModel implements java.io.Serializable {
	private List<CardMonthSumBean> data;

	public List<CardMonthSumBean> getData() {
		return data;
	}

	public void setData(List<CardMonthSumBean> data) {
		this.data = data;
	}
}
