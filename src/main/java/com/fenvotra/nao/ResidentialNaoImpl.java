/*
 * Implements the residential lookup by posting JsonUtil.toJson(req) to FIND_PROPERY_URL through
 * the inherited postUrl and returning the ResidentialRsp it yields.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.ResidentialReq;
import com.fenvotra.model.http.ResidentialRsp;
import com.fenvotra.util.JsonUtil;

public class ResidentialNaoImpl extends BaseNao implements ResidentialNao {
	/**
	 * The constant is public, but MDSNaoImpl spells out the same address itself, so changing it
	 * here does not affect those calls.
	 */
	public static final String FIND_PROPERY_URL = "http://api.service.example/uip/property/findProperty.do";

	@Override
	public ResidentialRsp GetResidential(ResidentialReq req) {
		return postUrl(FIND_PROPERY_URL, JsonUtil.toJson(req), ResidentialRsp.class);
	}
}
