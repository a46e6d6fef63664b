/*
 * Declares no members of its own and relies entirely on BaseRspModel.
 */
package com.fenvotra.model.http;

public class FeedBackRsp extends BaseRspModel {
}
