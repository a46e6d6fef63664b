/*
 * Adds nothing to BaseRspModel; the constructor just calls super().
 */
package com.fenvotra.model.http;

public class HouseTradeOrderRsp extends BaseRspModel {

	public HouseTradeOrderRsp(){
		super();
	}
}
