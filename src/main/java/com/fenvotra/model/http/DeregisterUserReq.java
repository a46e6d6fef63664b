/*
 * Request type that adds nothing to BaseReqModel and sets no head or parameter itself.
 */
package com.fenvotra.model.http;

import java.util.List;

public class DeregisterUserReq extends BaseReqModel implements java.io.Serializable {
}
