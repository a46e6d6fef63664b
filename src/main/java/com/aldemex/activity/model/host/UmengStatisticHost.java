/*
 * Release uses a path on an HTTPS backend, while SIT and stage both return one plain-HTTP address,
 * so getHost(3) never reaches release.
 */
package com.aldemex.activity.model.host;

public class UmengStatisticHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://backend.example/tracking/";
    }

    //测试环境：http://10.0.58.21
    @Override
    public String getSitHost() {
        return "http://10.0.58.21/";
    }

    @Override
    public String getStageHost() {
        return "http://10.0.58.21/";
    }
}
