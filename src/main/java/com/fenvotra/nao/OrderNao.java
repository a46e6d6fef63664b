/*
 * Contract for order and payment remote calls, implemented by OrderNaoImpl, which maps each method
 * to one endpoint. Every method takes one request model and returns its matching response model;
 * the interface enforces no order of calls.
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

public interface OrderNao {
    
    public CreateOrderRsp createOrder(CreateOrderReq req);
    
    public SubmitPaymentRsp submitPayment(SubmitPaymentReq req);
    
    public QueryPaymentListRsp queryPaymentList(QueryPaymentListReq req);
    
    public QueryPrepaySchemeRsp queryPrepayScheme(QueryPrepaySchemeReq req);
    
    public UpdatePaymentRsp updatePayment(UpdatePaymentReq req);
}
