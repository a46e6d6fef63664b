/*
 * Holds a list of CardTransactionsBean as its payload; setData stores the reference it is given
 * and getData returns it.
 */
package com.fenvotra.model.http;

import com.fenvotra.model.common.CardTransactionsBean;
import java.util.List;

public class QueryCardTransactionsRsp extends BaseRspModel implements java.io.Serializable {
	private List<CardTransactionsBean> data;

	public List<CardTransactionsBean> getData() {
		return data;
	}

	public void setData(List<CardTransactionsBean> data) {
		this.data = data;
	}
}
