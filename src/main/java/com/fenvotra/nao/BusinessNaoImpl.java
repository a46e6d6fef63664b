/*
 * Gives callers typed service, provider and order operations, one fixed endpoint per method. Each
 * method turns its request into JSON with JsonUtil.toJson and hands it, with the endpoint address
 * and the expected response class, to the postUrl method inherited from BaseNao. It returns that
 * call's result unchanged. No method keeps state or checks its input, so any validation, error
 * handling and reply mapping lie in postUrl and the model classes. The endpoints fall into two
 * groups: the vhome order group for creating, listing, reading and changing orders, and the
 * norronex service group for everything else.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.AddBusinessCommentReq;
import com.fenvotra.model.http.AddMasterComentRatingReq;
import com.fenvotra.model.http.AddServiceOrderReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.GetServiceTypesReq;
import com.fenvotra.model.http.GetServiceTypesRsp;
import com.fenvotra.model.http.ModifyOrderStatusReq;
import com.fenvotra.model.http.QueryBusinessCommentReq;
import com.fenvotra.model.http.QueryBusinessCommentRsp;
import com.fenvotra.model.http.QueryBusinessDetailReq;
import com.fenvotra.model.http.QueryBusinessDetailRsp;
import com.fenvotra.model.http.QueryBusinessListReq;
import com.fenvotra.model.http.QueryBusinessListRsp;
import com.fenvotra.model.http.QueryMasterCommentListReq;
import com.fenvotra.model.http.QueryMasterCommentListRsp;
import com.fenvotra.model.http.QueryMasterDetailReq;
import com.fenvotra.model.http.QueryMasterDetailRsp;
import com.fenvotra.model.http.QueryMasterListReq;
import com.fenvotra.model.http.QueryMasterListRsp;
import com.fenvotra.model.http.QueryOrderDetailReq;
import com.fenvotra.model.http.QueryOrderDetailRsp;
import com.fenvotra.model.http.QueryOrderListReq;
import com.fenvotra.model.http.QueryOrderListRsp;
import com.fenvotra.model.http.QueryPromotionInfoReq;
import com.fenvotra.model.http.QueryPromotionInfoRsp;
import com.fenvotra.util.JsonUtil;

/**
 * A new operation goes into BusinessNao and copies this pattern. The response class passed alone
 * decides what type the caller gets back, so it must match what the chosen endpoint replies with.
 */
public class BusinessNaoImpl extends BaseNao implements BusinessNao {

    /**
     * Order creation returns the base response type rather than an order-specific one.
     */
    @Override
    public BaseRspModel addServiceOrder(AddServiceOrderReq req) {
        return postUrl("http://service.example/uip/vhome/order/addServiceOrder.do",
                JsonUtil.toJson(req), BaseRspModel.class);
    }

    @Override
    public GetServiceTypesRsp getServiceTypes(GetServiceTypesReq req) {
        return postUrl("http://service.example/uip/norronex/service/getServiceTypes.do",
                JsonUtil.toJson(req), GetServiceTypesRsp.class);
    }

    /**
     * Business lists come from the queryService endpoint, so "business" in this class corresponds
     * to "service" in the endpoint names.
     */
    @Override
    public QueryBusinessListRsp queryBusinessList(QueryBusinessListReq req) {
        return postUrl("http://service.example/uip/norronex/service/queryService.do",
                JsonUtil.toJson(req), QueryBusinessListRsp.class);
    }

    /**
     * Master lists come from queryServiceItem. Throughout this class "master" maps to "service
     * item", in the detail, comment and rating methods as well.
     */
    @Override
    public QueryMasterListRsp queryMasterList(QueryMasterListReq req) {
        return postUrl("http://service.example/uip/norronex/service/queryServiceItem.do",
                JsonUtil.toJson(req), QueryMasterListRsp.class);
    }

    @Override
    public BaseRspModel addServiceComment(AddBusinessCommentReq req) {
        return postUrl("http://service.example/uip/norronex/service/addServiceComment.do",
                JsonUtil.toJson(req), BaseRspModel.class);
    }

    /**
     * Rating a master goes to addServiceItemComment, the same item-comment family that
     * queryMasterCommentList reads back through findServiceItemComment.
     */
    @Override
    public BaseRspModel addMasterCommentRating(AddMasterComentRatingReq req) {
        return postUrl("http://service.example/uip/norronex/service/addServiceItemComment.do",
                JsonUtil.toJson(req), BaseRspModel.class);
    }

    @Override
    public QueryOrderListRsp queryOrderList(QueryOrderListReq req) {
        return postUrl("http://service.example/uip/vhome/order/orderList.do",
                JsonUtil.toJson(req), QueryOrderListRsp.class);
    }

    @Override
    public QueryOrderDetailRsp queryOrderDetail(QueryOrderDetailReq req) {
        return postUrl("http://service.example/uip/vhome/order/orderDetail.do",
                JsonUtil.toJson(req), QueryOrderDetailRsp.class);
    }

    @Override
    public QueryBusinessDetailRsp queryBusinessDetail(
            QueryBusinessDetailReq req) {
        return postUrl("http://service.example/uip/norronex/service/queryServiceDetail.do",
                JsonUtil.toJson(req), QueryBusinessDetailRsp.class);
    }

    @Override
    public QueryMasterDetailRsp queryMasterDetail(QueryMasterDetailReq req) {
        return postUrl("http://service.example/uip/norronex/service/queryServiceItemDetail.do",
                JsonUtil.toJson(req), QueryMasterDetailRsp.class);
    }

    /**
     * Business comments are read from findServiceComment, the counterpart of addServiceComment
     * above.
     */
    @Override
    public QueryBusinessCommentRsp queryBusinessCommentList(QueryBusinessCommentReq req) {
        return postUrl("http://service.example/uip/norronex/service/findServiceComment.do",
                JsonUtil.toJson(req), QueryBusinessCommentRsp.class);
    }

    @Override
    public QueryMasterCommentListRsp queryMasterCommentList(QueryMasterCommentListReq req) {
        return postUrl("http://service.example/uip/norronex/service/findServiceItemComment.do",
                JsonUtil.toJson(req), QueryMasterCommentListRsp.class);
    }

    @Override
    public QueryPromotionInfoRsp queryPromotionInfoList(QueryPromotionInfoReq req) {
        return postUrl("http://service.example/uip/norronex/service/promotionInfo.do",
                JsonUtil.toJson(req), QueryPromotionInfoRsp.class);
    }

    /**
     * Status changes go to the order group like addServiceOrder, and also return only the base
     * response type.
     */
    @Override
    public BaseRspModel modifyOrderStatus(ModifyOrderStatusReq req) {
        return postUrl("http://service.example/uip/vhome/order/modifyOrderStatus.do", JsonUtil.toJson(req), BaseRspModel.class);
    }
}
