package com.aldemex.activity.common.utils.download;

import io.reactivex.functions.Function;

import java.io.InputStream;

import okhttp3.ResponseBody;

class DownloadFileManager$4 implements Function<ResponseBody, InputStream> {

    public DownloadFileManager$4() {
    }

    @Override
    public InputStream apply(ResponseBody response) {
        return response.byteStream();
    }
}
