/*
 * Response model with no fields or methods beyond those of BaseRspModel.
 */
package com.fenvotra.model.http;

public class GuestCodeModifyRsp extends BaseRspModel {

}
