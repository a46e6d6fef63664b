/*
 * Response with no fields of its own; everything it carries, such as the head, comes from
 * BaseRspModel.
 */
package com.fenvotra.model.http;

public class TopicAddRsp extends BaseRspModel {
}
