/*
 * Answers the resource lookup by passing the JSON form of the request, the resource endpoint and
 * FindResourceRsp to the inherited postUrl.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.FindResourceReq;
import com.fenvotra.model.http.FindResourceRsp;
import com.fenvotra.util.JsonUtil;

public class FindResourceNaoImpl extends BaseNao implements FindResourceNao {

    @Override
    public FindResourceRsp findResourceCode(FindResourceReq req) {
        return postUrl("http://service.example/uip/resource/findResource.do",
                JsonUtil.toJson(req), FindResourceRsp.class);
    }

}
