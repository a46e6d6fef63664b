/*
 * Supplies the home banner request. The map returns each HttpResultNew unchanged, only retyping it
 * as the HttpResult that createRequest must return.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.BannerResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BannerModule extends BaseModule<BannerResponse> {

    @Override
    protected Observable<HttpResult<BannerResponse>> createRequest() {
        return moduleApiService.getHomeBanner().map(new Function<HttpResultNew<BannerResponse>, HttpResult<BannerResponse>>() {
            @Override
            public HttpResult<BannerResponse> apply(HttpResultNew<BannerResponse> result) throws Exception {
                return result;
            }
        });
    }

}
