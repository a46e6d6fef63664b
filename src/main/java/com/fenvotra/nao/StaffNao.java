/*
 * Contract for staff calls: reading a staff list, a rank list and a comment list, and adding a
 * like or a comment. Each method takes one request model and returns its response model, and
 * StaffNaoImpl maps them to endpoints.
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

public interface StaffNao {

    public StaffListRsp getList(StaffListReq req);

    public StaffRankListRsp getRankList(StaffRankListReq req);

    public StaffCommentListRsp getCommentList(StaffCommentListReq req);

    public StaffAddLikeRsp addLike(StaffAddLikeReq req);

    public StaffAddCommentRsp addComment(StaffAddCommentReq req);
}
