/*
 * Client for property-directory, region, city, access-code and house-check remote calls, built
 * like the other BaseNao subclasses. The request is serialized by JsonUtil.toJson and posted
 * through the inherited postUrl to a fixed endpoint. The result, typed by the class argument, is
 * returned as is. Nothing is cached or shared between calls, so no method depends on another
 * having run first.
 */
package com.fenvotra.nao;

import com.fenvotra.model.http.AccessCodeReq;
import com.fenvotra.model.http.AccessCodeRsp;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CheckHouseValidateReq;
import com.fenvotra.model.http.FindBuildingReq;
import com.fenvotra.model.http.FindBuildingRsp;
import com.fenvotra.model.http.FindHouseReq;
import com.fenvotra.model.http.FindHouseRsp;
import com.fenvotra.model.http.FindResidentialReq;
import com.fenvotra.model.http.FindResidentialRsp;
import com.fenvotra.model.http.GetNearProjectReq;
import com.fenvotra.model.http.GetNearProjectRsp;
import com.fenvotra.model.http.QueryRegionReq;
import com.fenvotra.model.http.QueryRegionRsp;
import com.fenvotra.model.http.QuerySpreadCityReq;
import com.fenvotra.model.http.QuerySpreadCityRsp;
import com.fenvotra.util.JsonUtil;

public class MDSNaoImpl extends BaseNao implements MDSNao {

    @Override
    public GetNearProjectRsp getNearProjectInfo(GetNearProjectReq req) {
        return postUrl("http://api.service.example/uip/property/getNearProject.do", JsonUtil.toJson(req), GetNearProjectRsp.class);
    }

    @Override
    public FindResidentialRsp getFindResidentialInfo(FindResidentialReq req) {
        // getFindResidentialInfo, getFindBuildingRsp and getFindHouseRsp all post to the address
        // held in ResidentialNaoImpl.FIND_PROPERY_URL, written out again here. Only their request
        // and response classes tell them apart, and editing that constant does not move these
        // three calls.
        return postUrl("http://api.service.example/uip/property/findProperty.do", JsonUtil.toJson(req), FindResidentialRsp.class);
    }

    @Override
    public FindBuildingRsp getFindBuildingRsp(FindBuildingReq req) {
        return postUrl("http://api.service.example/uip/property/findProperty.do", JsonUtil.toJson(req),FindBuildingRsp.class);
    }

    @Override
    public FindHouseRsp getFindHouseRsp(FindHouseReq req) {
        return postUrl("http://api.service.example/uip/property/findProperty.do", JsonUtil.toJson(req),FindHouseRsp.class);
    }

    @Override
    public AccessCodeRsp queryAccessCtlPwd(AccessCodeReq req) {
        // The access-code query is the only call in this class under the access path; the others
        // use the property path or, for checkHouseValidate, the vhome user path.
        return postUrl("http://api.service.example/uip/access/queryAccessCtlPwd.do",JsonUtil.toJson(req),AccessCodeRsp.class);
    }
    @Override
    public QuerySpreadCityRsp queryCitySpread(QuerySpreadCityReq req) {
        return postUrl("http://api.service.example/uip/property/querySpreadCity.do", JsonUtil.toJson(req),QuerySpreadCityRsp.class);
    }

    @Override
    public BaseRspModel checkHouseValidate(CheckHouseValidateReq req) {
        // Returns the plain BaseRspModel rather than a dedicated response class, so callers get
        // only what that base model carries; the endpoint sits beside the house-member calls in
        // HouseUserNaoImpl.
        return postUrl("http://api.service.example/uip/vhome/user/focusHouseValidate.do",JsonUtil.toJson(req),BaseRspModel.class);
    }
    @Override
    public QueryRegionRsp queryRegion(QueryRegionReq req) {
        return postUrl("http://api.service.example/uip/property/queryRegion.do", JsonUtil.toJson(req),QueryRegionRsp.class);
    }
}
