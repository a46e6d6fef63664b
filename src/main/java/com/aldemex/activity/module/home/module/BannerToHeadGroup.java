/*
 * Adapts a banner response into HttpResult<HeadGroupResponse> for use as an RxJava map step,
 * wrapping the banner payload in a new HeadGroupResponse.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.BannerResponse;
import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;

import io.reactivex.functions.Function;

class BannerToHeadGroup implements Function<HttpResultNew<BannerResponse>, HttpResult<HeadGroupResponse>> {

    public HttpResult<HeadGroupResponse> apply(HttpResultNew<BannerResponse> bannerResponseHttpResult) {
        HttpResult<HeadGroupResponse> result = new HttpResult<>();
        // Only getData() is read, so any status or message on the incoming result is not carried
        // over.
        result.setData(new HeadGroupResponse(bannerResponseHttpResult.getData()));
        return result;
    }
}
