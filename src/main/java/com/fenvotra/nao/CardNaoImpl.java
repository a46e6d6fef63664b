/*
 * Backs each CardNao method with one fixed endpoint. The request is serialized by JsonUtil.toJson
 * and passed with the response class to the inherited postUrl, whose result is returned as is.
 * Bill queries use the card group's transaction-list endpoint, while card number, transactions,
 * monthly sum and merchant list use the nc group.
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
import com.fenvotra.util.JsonUtil;

public class CardNaoImpl extends BaseNao implements CardNao {

    @Override
    public CardBillQueryRsp queryBill(CardBillQueryReq req) {
        return postUrl("http://service.example/uip/card/findTransList.do",
                JsonUtil.toJson(req), CardBillQueryRsp.class);
    }

    /**
     * Mapped to the balance endpoint, not to a card-number one; its reply is read into
     * QueryCardNoRsp.
     */
    @Override
    public QueryCardNoRsp queryCardNo(QueryCardNoReq req) {
        return postUrl("http://service.example/uip/nc/queryCardBalance.do", JsonUtil.toJson(req), QueryCardNoRsp.class);
    }

    @Override
    public QueryCardTransactionsRsp queryCardTransactions(
            QueryCardTransactionsReq req) {
        return postUrl("http://service.example/uip/nc/queryCardTransactions.do", JsonUtil.toJson(req), QueryCardTransactionsRsp.class);
    }

    @Override
    public QueryCardMonthSumRsp queryCardMonthSum(QueryCardMonthSumReq req) {
        return postUrl("http://service.example/uip/nc/queryCardTranSum.do", JsonUtil.toJson(req), QueryCardMonthSumRsp.class);
    }

    /**
     * Merchant lists come from the nc group's merchant endpoint, not from the card group that
     * queryBill uses.
     */
    @Override
    public QueryCardMerchantListRsp queryCardMerList(QueryCardMerchantListReq req) {
        return postUrl("http://service.example/uip/nc/queryMerchantList.do", JsonUtil.toJson(req), QueryCardMerchantListRsp.class);
    }

}
