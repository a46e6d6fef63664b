/*
 * Contract for the two bill lookups, a status query and a bill query, each taking one request
 * model and returning its response model.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.PropertyBillQueryReq;
import com.fenvotra.model.http.PropertyBillQueryRsp;
import com.fenvotra.model.http.PropertyBillStatusReq;
import com.fenvotra.model.http.PropertyBillStatusRsp;

public interface PropertyBillNao {
    
    public PropertyBillStatusRsp queryBillStatus(PropertyBillStatusReq req);

    public PropertyBillQueryRsp queryBill(PropertyBillQueryReq req);
}
