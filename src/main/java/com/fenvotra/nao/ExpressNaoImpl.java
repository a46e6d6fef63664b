/*
 * Serializes each express request with JsonUtil.toJson and passes it to the inherited postUrl with
 * its response class, returning the result unchanged.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.ExpressNumQueryReq;
import com.fenvotra.model.http.ExpressNumQueryRsp;
import com.fenvotra.model.http.ExpressQueryReq;
import com.fenvotra.model.http.ExpressQueryRsp;
import com.fenvotra.util.JsonUtil;

public class ExpressNaoImpl extends BaseNao implements ExpressNao {

    @Override
    public ExpressQueryRsp queryExpress(ExpressQueryReq req) {
        return postUrl("http://service.example/uip/express/queryBillList.do",
                JsonUtil.toJson(req), ExpressQueryRsp.class);
    }

    /**
     * Counts come from the staticsExpress endpoint, while queryExpress reads the bill-list
     * endpoint.
     */
    @Override
    public ExpressNumQueryRsp queryExpressNum(ExpressNumQueryReq req) {
        return postUrl("http://service.example/uip/express/staticsExpress.do",
                JsonUtil.toJson(req), ExpressNumQueryRsp.class);
    }

}
