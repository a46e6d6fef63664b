/*
 * Shares its SIT base URL with EnterpriseHost while pointing release at a different host.
 */
package com.aldemex.activity.model.host;

/**
 *  新版企业管理Host
 */
public class EnterpriseNewHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://biz.example/";
    }

    @Override
    public String getSitHost() {
        return "https://biz-test.example/";
    }
}
