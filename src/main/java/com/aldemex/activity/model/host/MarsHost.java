/*
 * Fixed release and SIT base URLs; getHost(3) returns release and getHost(4) returns SIT.
 */
package com.aldemex.activity.model.host;

public class MarsHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://hub.example/";
    }

    @Override
    public String getSitHost() {
        return "https://hub-test.example/";
    }

}
