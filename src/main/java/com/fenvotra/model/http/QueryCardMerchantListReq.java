/*
 * Declares no members, so everything it holds and does comes from BaseReqModel.
 */
package com.fenvotra.model.http;

import java.util.List;

public class QueryCardMerchantListReq extends BaseReqModel implements java.io.Serializable {
}
