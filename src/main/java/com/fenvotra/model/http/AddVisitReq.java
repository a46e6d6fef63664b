/*
 * Request with only the inherited head, whose function id stays unset.
 */
package com.fenvotra.model.http;

import java.util.List;

public class AddVisitReq extends BaseReqModel implements java.io.Serializable {
}
