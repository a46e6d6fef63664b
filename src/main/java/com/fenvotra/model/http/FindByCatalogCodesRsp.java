/*
 * Response type with no members of its own; everything comes from BaseRspModel.
 */
package com.fenvotra.model.http;

import java.util.List;

public class FindByCatalogCodesRsp extends BaseRspModel implements java.io.Serializable {
}
