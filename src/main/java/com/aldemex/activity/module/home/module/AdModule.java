/*
 * Adapts the home advert request to the module framework: the raw ad list is wrapped in an
 * AdResponse, and that in turn is placed in an HttpResult, the type that createRequest must
 * return.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.AdResponse;
import com.aldemex.libvanke.data.RxSchedule;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AdModule extends BaseModule<AdResponse> {
    @Override
    protected Observable<HttpResult<AdResponse>> createRequest() {
        return moduleApiService.getHomeAd().flatMap(new Function<HttpResultNew<List<AdResponse.AdData>>, Observable<HttpResult<AdResponse>>>() {
            @Override
            public Observable<HttpResult<AdResponse>> apply(HttpResultNew<List<AdResponse.AdData>> result) throws Exception {
                AdResponse adResponse = new AdResponse();
                // The list is copied across as returned; if it is null, AdBinder draws nothing.
                adResponse.data = result.getData();
                HttpResult<AdResponse> adResult = new HttpResult<>();
                adResult.setData(adResponse);
                return RxSchedule.just(adResult);
            }
        });
    }
}
