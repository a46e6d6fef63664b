/*
 * Declares the card operations that CardNaoImpl fulfils, one request and response pair per method.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.CardBillQueryReq;
import com.fenvotra.model.http.CardBillQueryRsp;
import com.fenvotra.model.http.QueryCardMerchantListReq;
import com.fenvotra.model.http.QueryCardMerchantListRsp;
import com.fenvotra.model.http.QueryCardMonthSumReq;
import com.fenvotra.model.http.QueryCardMonthSumRsp;
import com.fenvotra.model.http.QueryCardNoReq;
import com.fenvotra.model.http.QueryCardNoRsp;
import com.fenvotra.model.http.QueryCardTransactionsReq;
import com.fenvotra.model.http.QueryCardTransactionsRsp;

public interface CardNao {

    public CardBillQueryRsp queryBill(CardBillQueryReq req);
    
    /**
     * Despite its name, the implementation answers this from the card balance endpoint.
     */
    public QueryCardNoRsp queryCardNo(QueryCardNoReq req);
    
    public QueryCardTransactionsRsp queryCardTransactions(QueryCardTransactionsReq req);
    
    /**
     * Implemented against the transaction-sum endpoint; nothing in the call itself limits it to a
     * month.
     */
    public QueryCardMonthSumRsp queryCardMonthSum(QueryCardMonthSumReq req);
    
    public QueryCardMerchantListRsp queryCardMerList(QueryCardMerchantListReq req);  
}
