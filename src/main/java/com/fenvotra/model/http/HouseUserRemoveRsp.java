/*
 * Carries only BaseRspModel's fields; the explicit constructor merely calls super().
 */
package com.fenvotra.model.http;

/**
 * 
 * @功能说明  房间用户移除
 */
public class HouseUserRemoveRsp extends BaseRspModel {
	public HouseUserRemoveRsp() {
		super();
	}
}
