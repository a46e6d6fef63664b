/*
 * Adds no fields or constructor; its only state comes from BaseReqModel.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryRegionReq extends BaseReqModel implements java.io.Serializable {
}
