/*
 * The release base URL equals WebHost's and FgWebHost's, and the SIT URL equals
 * EnterpriseNewHost's.
 */
package com.aldemex.activity.model.host;

/**
 *  旧版企业管理Host
 */
public class EnterpriseHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://web-portal.example/";
    }

    @Override
    public String getSitHost() {
        return "https://biz-test.example/";
    }
}
