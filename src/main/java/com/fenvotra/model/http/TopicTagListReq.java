/*
 * Adds nothing to BaseReqModel; it carries only the base class's fields.
 */
package com.fenvotra.model.http;

import java.util.List;

public class TopicTagListReq extends BaseReqModel implements java.io.Serializable {
}
