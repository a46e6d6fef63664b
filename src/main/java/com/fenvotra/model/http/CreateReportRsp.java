/*
 * Extends BaseRspModel unchanged, carrying only the inherited response fields.
 */
package com.fenvotra.model.http;

public class CreateReportRsp extends BaseRspModel {
}
