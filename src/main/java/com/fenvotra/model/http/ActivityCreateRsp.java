/*
 * Adds nothing to BaseRspModel; only the inherited response fields apply.
 */
package com.fenvotra.model.http;

public class ActivityCreateRsp extends BaseRspModel {
}
