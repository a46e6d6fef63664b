/*
 * The release URL is shared with EnterpriseHost and FgWebHost; SIT has its own test host.
 */
package com.aldemex.activity.model.host;

public class WebHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://web-portal.example/";
    }

    @Override
    public String getSitHost() {
        return "https://web-portal-test.example/";
    }

}
