/*
 * Maps any Throwable, whatever its type, to a newly constructed HttpResult and drops the error
 * itself.
 */
package com.aldemex.libvanke.data;

import com.aldemex.libvanke.net.HttpResult;

import io.reactivex.functions.Function;

class ErrorToEmptyHttpResult implements Function<Throwable, HttpResult<Object>> {

    @Override
    public HttpResult<Object> apply(Throwable e) {
        return new HttpResult<>();
    }

    public ErrorToEmptyHttpResult() {}

}
