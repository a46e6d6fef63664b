/*
 * Order creation response whose payload is one String in data, alongside whatever BaseRspModel
 * carries.
 */
package com.fenvotra.model.http;

import java.util.List;

public class CreateOrderRsp extends BaseRspModel implements java.io.Serializable {
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
