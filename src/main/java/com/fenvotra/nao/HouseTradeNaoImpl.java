/*
 * Sends house trade registration and record queries to the vhome fjt endpoints. Each request is
 * serialized by JsonUtil.toJson and passed with its response class to the inherited postUrl, whose
 * result is returned unchanged.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.HouseTradeOrderReq;
import com.fenvotra.model.http.HouseTradeOrderRsp;
import com.fenvotra.model.http.HouseTradeRecordListReq;
import com.fenvotra.model.http.HouseTradeRecordListRsp;
import com.fenvotra.util.JsonUtil;

public class HouseTradeNaoImpl extends BaseNao implements HouseTradeNao {

	@Override
	public HouseTradeOrderRsp registerOrder(HouseTradeOrderReq req) {
		return postUrl("http://service.example/uip/vhome/fjt/addFjtRegisterInfo.do", JsonUtil.toJson(req), HouseTradeOrderRsp.class);
	}

	@Override
	public HouseTradeRecordListRsp findFjtInfo(HouseTradeRecordListReq req) {
		return postUrl("http://service.example/uip/vhome/fjt/findFjtInfo.do", JsonUtil.toJson(req),
				HouseTradeRecordListRsp.class);
	}

}
