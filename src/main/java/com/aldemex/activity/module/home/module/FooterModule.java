/*
 * Footer module with no request; getData returns a new empty FooterData on each call.
 */
package com.aldemex.activity.module.home.module;

public class FooterModule extends BaseModule {

    @Override
    public Object getData() {
        return cacheKey();
    }

    public FooterData cacheKey() {
        return new FooterData();
    }

    public static class FooterData {
    }
}
