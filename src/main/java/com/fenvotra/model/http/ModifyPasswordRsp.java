/*
 * Response model that declares nothing of its own beyond BaseRspModel.
 */
package com.fenvotra.model.http;

public class ModifyPasswordRsp extends BaseRspModel {
}
