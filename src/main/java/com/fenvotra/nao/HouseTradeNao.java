/*
 * Declares registering a house trade order and querying its records, which the implementation
 * sends to the vhome fjt endpoints.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.HouseTradeOrderReq;
import com.fenvotra.model.http.HouseTradeOrderRsp;
import com.fenvotra.model.http.HouseTradeRecordListReq;
import com.fenvotra.model.http.HouseTradeRecordListRsp;

public interface HouseTradeNao {

	// 登记房产信息到房家通
	public HouseTradeOrderRsp registerOrder(HouseTradeOrderReq req);

	// 查询记录
	public HouseTradeRecordListRsp findFjtInfo(HouseTradeRecordListReq req);

}
