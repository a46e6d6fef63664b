/*
 * Declares no members; all its fields and behaviour come from BaseRspModel.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryCardMerchantListRsp extends BaseRspModel implements java.io.Serializable {
}
