/*
 * Contract for the service-business features: businesses with their details and comments, masters
 * with their details, comments and ratings, service orders with listing, detail and status
 * changes, plus service types and promotion info. Queries return typed responses, while the four
 * write calls return plain BaseRspModel, so only the shared head comes back from them.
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

public interface BusinessNao {
	
	public QueryBusinessListRsp queryBusinessList(QueryBusinessListReq req);
	
	public QueryBusinessDetailRsp queryBusinessDetail(QueryBusinessDetailReq req);
	
	public QueryBusinessCommentRsp queryBusinessCommentList(QueryBusinessCommentReq req);
	
	/**
	 * Adding a business comment takes an AddBusinessCommentReq, though the method is named
	 * addServiceComment.
	 */
	public BaseRspModel addServiceComment(AddBusinessCommentReq req);
	
	public BaseRspModel addServiceOrder(AddServiceOrderReq req);
	
	public QueryMasterListRsp queryMasterList(QueryMasterListReq req);
	
	public QueryMasterDetailRsp queryMasterDetail(QueryMasterDetailReq req);
	
	public QueryMasterCommentListRsp queryMasterCommentList(QueryMasterCommentListReq req);
	
	public BaseRspModel addMasterCommentRating(AddMasterComentRatingReq req);
	
	/**
	 * Orders are listed and fetched in detail by separate requests; modifyOrderStatus below
	 * changes the status of one.
	 */
	public QueryOrderListRsp queryOrderList(QueryOrderListReq req);
	
	public QueryOrderDetailRsp queryOrderDetail(QueryOrderDetailReq req);
	
	public GetServiceTypesRsp getServiceTypes(GetServiceTypesReq req);
	
	public QueryPromotionInfoRsp queryPromotionInfoList(QueryPromotionInfoReq req);
	
	public BaseRspModel modifyOrderStatus(ModifyOrderStatusReq req);
}
