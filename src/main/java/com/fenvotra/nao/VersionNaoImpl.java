/*
 * Implements the version check by posting the JSON-serialized VersionReq through BaseNao's postUrl
 * and parsing the reply as VersionRsp.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.VersionReq;
import com.fenvotra.model.http.VersionRsp;
import com.fenvotra.util.JsonUtil;

public class VersionNaoImpl extends BaseNao implements VersionNao {

	@Override
	public VersionRsp checkVersion(VersionReq versionReq) {

		return postUrl("http://api.neighborhood.example/uip/version/checkVersion.do", JsonUtil.toJson(versionReq), VersionRsp.class);
	}
}
