/*
 * Provides its own stage address, so getHost(3) reaches a stage server instead of the release
 * fallback; self still resolves to SIT.
 */
package com.aldemex.activity.model.host;

public class FDHost extends BaseHost {
    //FD后台服务
    @Override
    public String getReleaseHost() {
        return "https://backend.example/";
    }

    @Override
    public String getSitHost() {
        return "https://backend-test.example/";
    }

    @Override
    public String getStageHost() {
        return "https://backend-stage.example/";
    }
}
