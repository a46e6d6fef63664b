/*
 * Declares two express queries, a record list and a count, that ExpressNaoImpl maps onto the
 * express endpoints.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.ExpressNumQueryReq;
import com.fenvotra.model.http.ExpressNumQueryRsp;
import com.fenvotra.model.http.ExpressQueryReq;
import com.fenvotra.model.http.ExpressQueryRsp;

public interface ExpressNao {

    public ExpressQueryRsp queryExpress(ExpressQueryReq req);
    
    public ExpressNumQueryRsp queryExpressNum(ExpressNumQueryReq req);
    
}
