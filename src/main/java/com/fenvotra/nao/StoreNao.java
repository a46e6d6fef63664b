/*
 * Contract for store calls: listing stores, adding and listing store comments, adding an
 * evaluation and checking whether an evaluation is valid. StoreNaoImpl maps each to one endpoint.
 * StaffNao also declares an addComment, but with different request and response types.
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

public interface StoreNao {

    public StoreListQueryRsp getStoreList(StoreListQueryReq req);

    public StoreCommentAddRsp addComment(StoreCommentAddReq req);

    public StoreCommentListRsp getStoreCommentList(StoreCommentListReq req);

    public StoreEvaluateRsp addEvaluate(StoreEvaluateReq req);

    public StoreEvaluateValidRsp getEvaluateValid(StoreEvaluateValidReq req);
}
