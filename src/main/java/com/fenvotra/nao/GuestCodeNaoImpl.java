/*
 * Maps guest code creation, listing and modification onto the vhome token endpoints. Each method
 * serializes the request with JsonUtil.toJson, passes it with the matching response class to the
 * inherited postUrl and returns the result unchanged.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.GuestCodeCreateReq;
import com.fenvotra.model.http.GuestCodeCreateRsp;
import com.fenvotra.model.http.GuestCodeListReq;
import com.fenvotra.model.http.GuestCodeListRsp;
import com.fenvotra.model.http.GuestCodeModifyReq;
import com.fenvotra.model.http.GuestCodeModifyRsp;
import com.fenvotra.util.JsonUtil;

public class GuestCodeNaoImpl extends BaseNao implements GuestCodeNao {

    @Override
    public GuestCodeCreateRsp createToken(GuestCodeCreateReq req) {
        return postUrl("http://service.example/uip/vhome/token/createToken.do",
                JsonUtil.toJson(req), GuestCodeCreateRsp.class);
    }

    /**
     * The list comes from findUserToken, the only one of the three endpoints named for lookup
     * rather than change.
     */
    @Override
    public GuestCodeListRsp getTokenList(GuestCodeListReq req) {
        return postUrl("http://service.example/uip/vhome/token/findUserToken.do",
                JsonUtil.toJson(req), GuestCodeListRsp.class);
    }

    @Override
    public GuestCodeModifyRsp modifyToken(GuestCodeModifyReq req) {
        return postUrl("http://service.example/uip/vhome/token/modifyToken.do",
                JsonUtil.toJson(req), GuestCodeModifyRsp.class);
    }

}
