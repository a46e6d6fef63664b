/*
 * Declares nothing itself; every field and method comes from BaseReqModel.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ResidentialReq extends BaseReqModel implements java.io.Serializable {
}
