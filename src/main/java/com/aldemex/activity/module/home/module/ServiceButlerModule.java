/*
 * Home module for the housekeeper evaluation card: it supplies the title and description and loads
 * getKeeperScores through BaseModule.mapResult.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.ServiceButlerResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

public class ServiceButlerModule extends BaseModule<ServiceButlerResponse> {

    @Override
    protected String getTitle() {
        return "管家评价";
    }

    @Override
    protected String getDescription() {
        return "衡量管家工作 提升服务品质";
    }

    @Override
    protected Observable<HttpResult<ServiceButlerResponse>> createRequest() {
        return mapResult(moduleApiService.getKeeperScores());
    }
}
