/*
 * Response model whose data is a single GuestCodeItem rather than a list.
 */
package com.fenvotra.model.http;

import com.fenvotra.adapter.item.GuestCodeItem;

public class GuestCodeCreateRsp extends BaseRspModel {

	private GuestCodeItem data;
	public GuestCodeItem getData() {
		return data;
	}

	public void setData(GuestCodeItem data) {
		this.data = data;
	}

}
