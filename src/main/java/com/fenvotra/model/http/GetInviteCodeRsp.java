/*
 * Adds no fields to BaseRspModel; its constructor only calls super().
 */
package com.fenvotra.model.http;

public class GetInviteCodeRsp extends BaseRspModel {

	public GetInviteCodeRsp() {
		super();
	}
}
