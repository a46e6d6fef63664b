/*
 * Implements StoreNao by posting the JsonUtil.toJson form of each request to a fixed endpoint
 * under the vhome business path through the inherited postUrl. It returns the typed response
 * unchanged. No fields are kept, so calls do not affect one another inside this class.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.StoreCommentAddReq;
import com.fenvotra.model.http.StoreCommentAddRsp;
import com.fenvotra.model.http.StoreCommentListReq;
import com.fenvotra.model.http.StoreCommentListRsp;
import com.fenvotra.model.http.StoreEvaluateReq;
import com.fenvotra.model.http.StoreEvaluateRsp;
import com.fenvotra.model.http.StoreEvaluateValidReq;
import com.fenvotra.model.http.StoreEvaluateValidRsp;
import com.fenvotra.model.http.StoreListQueryReq;
import com.fenvotra.model.http.StoreListQueryRsp;
import com.fenvotra.util.JsonUtil;

public class StoreNaoImpl extends BaseNao implements StoreNao {

    @Override
    public StoreListQueryRsp getStoreList(StoreListQueryReq req) {
        // Endpoint names say business where the methods say store; for example, the list call
        // posts to queryBusinessList. Keep that mapping in mind when matching methods to remote
        // paths.
        return postUrl("http://api.service.example/uip/vhome/business/queryBusinessList.do", JsonUtil.toJson(req), StoreListQueryRsp.class);
    }

    @Override
    public StoreCommentAddRsp addComment(StoreCommentAddReq req) {
        return postUrl("http://api.service.example/uip/vhome/business/addBusinessComment.do", JsonUtil.toJson(req), StoreCommentAddRsp.class);
    }

    @Override
    public StoreCommentListRsp getStoreCommentList(StoreCommentListReq req) {
        return postUrl("http://api.service.example/uip/vhome/business/queryBusinessCommentList.do", JsonUtil.toJson(req), StoreCommentListRsp.class);
    }

    @Override
    public StoreEvaluateRsp addEvaluate(StoreEvaluateReq req) {
        return postUrl("http://api.service.example/uip/vhome/business/addEvaluate.do", JsonUtil.toJson(req), StoreEvaluateRsp.class);
    }

    @Override
    public StoreEvaluateValidRsp getEvaluateValid(StoreEvaluateValidReq req) {
        // getEvaluateValid posts to validateEvaluate. Nothing in this class ties it to
        // addEvaluate, so any check before an evaluation is added is up to the caller.
        return postUrl("http://api.service.example/uip/vhome/business/validateEvaluate.do", JsonUtil.toJson(req), StoreEvaluateValidRsp.class);
    }

}
