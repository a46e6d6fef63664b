/*
 * Adds nothing to BaseRspModel; only its inherited response fields apply.
 */
package com.fenvotra.model.http;

public class ActivityApplyRsp extends BaseRspModel {
}
