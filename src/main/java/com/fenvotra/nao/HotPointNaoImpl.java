/*
 * Backs each HotPointNao method with one vhome hotspot endpoint. The request is serialized by
 * JsonUtil.toJson and passed with the expected response class to the inherited postUrl, and that
 * call's result is returned unchanged. Nothing is cached or checked between calls, so no order of
 * calls is enforced here. Interface names say "hot point" while the endpoints say "hotspot", and
 * several method names differ from the endpoint they reach.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointArgumentListReq;
import com.fenvotra.model.http.HotPointArgumentListRsp;
import com.fenvotra.model.http.HotPointBelaudReq;
import com.fenvotra.model.http.HotPointCommentListReq;
import com.fenvotra.model.http.HotPointCommentListRsp;
import com.fenvotra.model.http.HotPointCommentReq;
import com.fenvotra.model.http.HotPointCreateReq;
import com.fenvotra.model.http.HotPointDeleteReq;
import com.fenvotra.model.http.HotPointFocusReq;
import com.fenvotra.model.http.HotPointListReq;
import com.fenvotra.model.http.HotPointListRsp;
import com.fenvotra.model.http.HotPointViewCreateReq;
import com.fenvotra.model.http.HotPointViewDeleteReq;
import com.fenvotra.model.http.HotPointViewUpdateReq;
import com.fenvotra.util.JsonUtil;

public class HotPointNaoImpl extends BaseNao implements HotPointNao {

    /**
     * The list is read from findHotspotInfo, not from an endpoint named for lists.
     */
    @Override
    public HotPointListRsp getHotPointList(HotPointListReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/findHotspotInfo.do", JsonUtil.toJson(req), HotPointListRsp.class);
    }

    @Override
    public BaseRspModel focusHotspot(HotPointFocusReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/focusHotspot.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

    /**
     * createHotspotComment posts to addHotspotComment; comments are read back through
     * queryHotspotCommentList.
     */
    @Override
    public BaseRspModel createHotspotComment(HotPointCommentReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/addHotspotComment.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

    @Override
    public BaseRspModel dropHotspot(HotPointDeleteReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/dropHotspot.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

    /**
     * findHotspotView fills HotPointArgumentListRsp, so view data in this class uses the
     * argument-list type.
     */
    @Override
    public HotPointArgumentListRsp findHotspotView(HotPointArgumentListReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/findHotspotView.do", JsonUtil.toJson(req), HotPointArgumentListRsp.class);
    }

    @Override
    public HotPointCommentListRsp queryHotspotCommentList(HotPointCommentListReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/queryHotspotCommentList.do",
                JsonUtil.toJson(req), HotPointCommentListRsp.class);
    }

    /**
     * belaudHotspotView returns only BaseRspModel, not a view type.
     */
    @Override
    public BaseRspModel belaudHotspotView(HotPointBelaudReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/belaudHotspotView.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

    @Override
    public BaseRspModel createHotspotView(HotPointViewCreateReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/createHotspotView.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

    @Override
    public BaseRspModel dropHotspotView(HotPointViewDeleteReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/dropHotspotView.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

    @Override
    public BaseRspModel modifyHotspotView(HotPointViewUpdateReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/modifyHotspotView.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

    /**
     * createHotspot uses its own endpoint, separate from createHotspotView.
     */
    @Override
    public BaseRspModel createHotspot(HotPointCreateReq req) {
        return postUrl("http://service.example/uip/vhome/hotspot/createHotspot.do", JsonUtil.toJson(req), BaseRspModel.class);
    }

}
