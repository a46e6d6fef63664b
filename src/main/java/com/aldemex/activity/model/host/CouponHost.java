/*
 * Supplies one gateway path's release and SIT base URLs; through BaseHost, self resolves to SIT
 * and stage to release.
 */
package com.aldemex.activity.model.host;

public class CouponHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://app-gateway.example/p/chaos/pluto/";
    }

    @Override
    public String getSitHost() {
        return "https://app-gateway-test.example/p/chaos/pluto/";
    }


}
