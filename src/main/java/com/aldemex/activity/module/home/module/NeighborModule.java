/*
 * Home module for the neighbor plan card: it supplies the title and description and loads data
 * from getHomeNeighbor through BaseModule.mapResult.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.module.community.model.response.NeighborResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

public class NeighborModule extends BaseModule<NeighborResponse> {


    @Override
    protected String getTitle() {
        return "友邻计划";
    }

    @Override
    protected String getDescription() {
        return "为共建美好社区搭把手";
    }

    @Override
    protected Observable<HttpResult<NeighborResponse>> createRequest() {
        return mapResult(moduleApiService.getHomeNeighbor());
    }
}
