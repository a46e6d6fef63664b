/*
 * RxJava error fallback that ignores any Throwable and emits a result holding an empty
 * HeadGroupResponse, so subscribers get data instead of an error.
 */
package com.aldemex.activity.module.home.module;

import com.aldemex.activity.model.response.HeadGroupResponse;
import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.functions.Function;

class EmptyHeadGroupOnError implements Function<Throwable, HttpResult<HeadGroupResponse>> {

    public HttpResult<HeadGroupResponse> apply(Throwable throwable) {
        HttpResult<HeadGroupResponse> result = new HttpResult<>();
        result.setData(new HeadGroupResponse());
        return result;
    }
}
