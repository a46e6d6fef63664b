/*
 * Declares nothing itself; every field and method comes from BaseRspModel.
 */
package com.fenvotra.model.http;

import java.util.List;

public class ResidentialRsp extends BaseRspModel implements java.io.Serializable {
}
