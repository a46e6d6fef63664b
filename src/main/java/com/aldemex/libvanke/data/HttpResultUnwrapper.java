/*
 * Maps an HttpResult to the value of its getData(), dropping the wrapper; RxSchedule.handleResult
 * hands out instances of it.
 */
package com.aldemex.libvanke.data;

import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.functions.Function;

class HttpResultUnwrapper implements Function<HttpResult<Object>, Object> {

    @Override
    public Object apply(HttpResult<Object> httpResult) throws Exception {
        return httpResult.getData();
    }

    public HttpResultUnwrapper() {}

}
