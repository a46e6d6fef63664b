/*
 * Adds nothing to BaseReqModel; only the base class's fields are carried.
 */
package com.fenvotra.model.http;

import java.util.List;

public class VeriCodeReq extends BaseReqModel implements java.io.Serializable {
}
