/*
 * Request type with no members beyond BaseReqModel; it sets no function id itself.
 */
package com.fenvotra.model.http;

import java.util.List;

public class GetNearProjectReq extends BaseReqModel implements java.io.Serializable {
}
