/*
 * Implements StaffNao with one fixed endpoint per method, all under the norronex user path. req is
 * serialized with JsonUtil.toJson and passed with the response class to the inherited postUrl, and
 * the result is returned unchanged. The class holds no state, so the three reads and two writes
 * can be called in any order.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.StaffAddCommentReq;
import com.fenvotra.model.http.StaffAddCommentRsp;
import com.fenvotra.model.http.StaffAddLikeReq;
import com.fenvotra.model.http.StaffAddLikeRsp;
import com.fenvotra.model.http.StaffCommentListReq;
import com.fenvotra.model.http.StaffCommentListRsp;
import com.fenvotra.model.http.StaffListReq;
import com.fenvotra.model.http.StaffListRsp;
import com.fenvotra.model.http.StaffRankListReq;
import com.fenvotra.model.http.StaffRankListRsp;
import com.fenvotra.util.JsonUtil;

public class StaffNaoImpl extends BaseNao implements StaffNao {

    @Override
    public StaffListRsp getList(StaffListReq req) {
        return postUrl("http://api.service.example/uip/norronex/user/userList.do", JsonUtil.toJson(req), StaffListRsp.class);
    }

    @Override
    public StaffRankListRsp getRankList(StaffRankListReq req) {
        // getRankList and addLike post to endpoints named with belaud, while the method names say
        // rank and like; match them by endpoint name when tracing a call to the server.
        return postUrl("http://api.service.example/uip/norronex/user/belaudRank.do", JsonUtil.toJson(req),StaffRankListRsp.class);
    }

    @Override
    public StaffCommentListRsp getCommentList(StaffCommentListReq req) {
        return postUrl("http://api.service.example/uip/norronex/user/findUserComment.do", JsonUtil.toJson(req),StaffCommentListRsp.class);
    }

    @Override
    public StaffAddLikeRsp addLike(StaffAddLikeReq req) {
        return postUrl("http://api.service.example/uip/norronex/user/addUserBelaud.do", JsonUtil.toJson(req),StaffAddLikeRsp.class);
    }

    @Override
    public StaffAddCommentRsp addComment(StaffAddCommentReq req) {
        // req is not checked here; a null request goes straight on to JsonUtil.toJson and postUrl.
        return postUrl("http://api.service.example/uip/norronex/user/addUserComment.do", JsonUtil.toJson(req), StaffAddCommentRsp.class);
    }
}
