/*
 * Implements PropertyBillNao by posting the JSON from JsonUtil.toJson to one fixed endpoint per
 * method through the inherited postUrl and returning the typed result unchanged. Both endpoints
 * sit under the nc path that OrderNaoImpl.queryPrepayScheme also uses.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.PropertyBillQueryReq;
import com.fenvotra.model.http.PropertyBillQueryRsp;
import com.fenvotra.model.http.PropertyBillStatusReq;
import com.fenvotra.model.http.PropertyBillStatusRsp;
import com.fenvotra.util.JsonUtil;

public class PropertyBillNaoImpl extends BaseNao implements PropertyBillNao {

    @Override
    public PropertyBillStatusRsp queryBillStatus(PropertyBillStatusReq req) {
        return postUrl("http://api.service.example/uip/nc/ncBillStatus.do", JsonUtil.toJson(req),
                PropertyBillStatusRsp.class);
    }

    @Override
    public PropertyBillQueryRsp queryBill(PropertyBillQueryReq req) {
        return postUrl("http://api.service.example/uip/nc/ncBillInfo.do", JsonUtil.toJson(req),PropertyBillQueryRsp.class);
    }

}
