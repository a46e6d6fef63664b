/*
 * Holds a list of CardNoBean as its payload; getData returns the stored list itself.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.CardNoBean;
import java.util.List;

public class QueryCardNoRsp extends BaseRspModel implements java.io.Serializable {
	private List<CardNoBean> data;

	public List<CardNoBean> getData() {
		return data;
	}

	public void setData(List<CardNoBean> data) {
		this.data = data;
	}
}
