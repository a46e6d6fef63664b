package com.aldemex.activity.module.home.module;

import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Home module of the project's service team (the star staff), rendered by TeamBinder.
 */
public class TeamModule extends BaseModule<List<GetServiceTeamResponse.Result>> {

    @Override
    protected Observable<HttpResult<List<GetServiceTeamResponse.Result>>> createRequest() {
        return mapResult(moduleApiService.getStarStaffs());
    }
}
