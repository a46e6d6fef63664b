/*
 * Empty response subclass; all of its state comes from BaseRspModel.
 */
package com.fenvotra.model.http;

public class ModifyUserRsp extends BaseRspModel {
}
