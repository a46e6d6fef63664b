/*
 * Release and SIT base URLs with a trailing slash; stage and self use the BaseHost fallbacks.
 */
package com.aldemex.activity.model.host;

public class MallHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://shop.example/";
    }

    @Override
    public String getSitHost() {
        return "https://shop-test.example/";
    }

}
