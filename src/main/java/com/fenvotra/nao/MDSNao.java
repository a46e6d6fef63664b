/*
 * Declares one method per lookup, each taking its request model and returning the matching
 * response model. The interface has no default methods, so every implementing class must supply
 * all eight.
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

/**
 * Property master data: cities, residential areas, buildings, houses, nearest projects and access codes.
 */
public interface MDSNao {

	GetNearProjectRsp getNearProjectInfo(GetNearProjectReq req);

	FindResidentialRsp getFindResidentialInfo(FindResidentialReq req);

	FindBuildingRsp getFindBuildingRsp(FindBuildingReq req);

	FindHouseRsp getFindHouseRsp(FindHouseReq req);

	AccessCodeRsp queryAccessCtlPwd(AccessCodeReq req);

	QuerySpreadCityRsp queryCitySpread(QuerySpreadCityReq req);

	/**
	 * The only method typed to return the bare BaseRspModel, so callers get nothing
	 * response-specific from it, only what the base model holds.
	 */
	BaseRspModel checkHouseValidate(CheckHouseValidateReq req);

	QueryRegionRsp queryRegion(QueryRegionReq req);
}
