package com.aldemex.activity.common.utils.download;

import io.reactivex.functions.Function;

import java.io.InputStream;

import okhttp3.ResponseBody;

class ResponseBodyToStream implements Function<ResponseBody, InputStream> {

    public ResponseBodyToStream() {
    }

    @Override
    public InputStream apply(ResponseBody response) {
        return response.byteStream();
    }
}
