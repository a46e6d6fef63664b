package com.aldemex.activity.utils.download;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/** Fetches a file by its URL; the caller reads the body's stream. */
public class FileDownloader {
    public static Response download(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }
}
