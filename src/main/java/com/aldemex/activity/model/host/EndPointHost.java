/*
 * Release and SIT share one host and differ only in scheme, HTTPS versus HTTP; neither URL ends in
 * a slash.
 */
package com.aldemex.activity.model.host;

public class EndPointHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://oss-cn-shenzhen.aliyuncs.com";
    }

    @Override
    public String getSitHost() {
        return "http://oss-cn-shenzhen.aliyuncs.com";
    }

}
