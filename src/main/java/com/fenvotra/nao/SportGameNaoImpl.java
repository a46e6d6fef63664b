/*
 * Posts the JSON form of the request to the sport-list endpoint through the inherited postUrl and
 * returns the SportGameRsp it yields.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.SportGameReq;
import com.fenvotra.model.http.SportGameRsp;
import com.fenvotra.util.JsonUtil;

public class SportGameNaoImpl extends BaseNao implements SportGameNao{

	@Override
	public SportGameRsp querySportList(SportGameReq req){
		return postUrl("http://api.service.example/uip/vhome/sport/querySportList.do", JsonUtil.toJson(req), SportGameRsp.class);
	}
}
