/*
 * Home module that supplies the monthly service evaluation card, with its title and description,
 * by passing the getFMScoresV2 request through BaseModule.mapResult.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.MonthServiceEvaluationResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.Observable;

public class MonthServiceEvaluationModule extends BaseModule<MonthServiceEvaluationResponse> {

    @Override
    protected String getTitle() {
        return "本月服务评价";
    }

    @Override
    protected String getDescription() {
        return "一起来给物业服务打分";
    }

    @Override
    protected Observable<HttpResult<MonthServiceEvaluationResponse>> createRequest() {
        return mapResult(moduleApiService.getFMScoresV2());
    }
}
