/*
 * Posts order and payment requests for OrderNao. Each method serializes req with JsonUtil.toJson,
 * passes it with a fixed endpoint and the response class to the inherited postUrl, and returns
 * that value. The class has no fields, so calls share nothing and can run in any order.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.CreateOrderReq;
import com.fenvotra.model.http.CreateOrderRsp;
import com.fenvotra.model.http.QueryPaymentListReq;
import com.fenvotra.model.http.QueryPaymentListRsp;
import com.fenvotra.model.http.QueryPrepaySchemeReq;
import com.fenvotra.model.http.QueryPrepaySchemeRsp;
import com.fenvotra.model.http.SubmitPaymentReq;
import com.fenvotra.model.http.SubmitPaymentRsp;
import com.fenvotra.model.http.UpdatePaymentReq;
import com.fenvotra.model.http.UpdatePaymentRsp;
import com.fenvotra.util.JsonUtil;

public class OrderNaoImpl extends BaseNao implements OrderNao {

    public CreateOrderRsp createOrder(CreateOrderReq req){
        // req is not checked here; what happens with a null request is left to JsonUtil.toJson and
        // postUrl.
        return postUrl("http://api.service.example/uip/payment/createOrder.do", JsonUtil.toJson(req), CreateOrderRsp.class);
    }
    
    public SubmitPaymentRsp submitPayment(SubmitPaymentReq req){
        return postUrl("http://api.service.example/uip/payment/submitPayment.do", JsonUtil.toJson(req), SubmitPaymentRsp.class);
    }
    
    public QueryPaymentListRsp queryPaymentList(QueryPaymentListReq req) {
        return postUrl("http://api.service.example/uip/payment/queryPaymentList.do", JsonUtil.toJson(req),QueryPaymentListRsp.class);
    }

    public UpdatePaymentRsp updatePayment(UpdatePaymentReq req) {
        return postUrl("http://api.service.example/uip/payment/updatePayment.do", JsonUtil.toJson(req),UpdatePaymentRsp.class);
    }

    public QueryPrepaySchemeRsp queryPrepayScheme(QueryPrepaySchemeReq req) {
        // The prepay-scheme query posts under the nc path shared with the bill calls in
        // PropertyBillNaoImpl, not under the payment path used by the other four methods.
        return postUrl("http://api.service.example/uip/nc/queryPrepayScheme.do", JsonUtil.toJson(req),QueryPrepaySchemeRsp.class);
    }
}
