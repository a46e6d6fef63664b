/*
 * Uses the same gateway host as CouponHost with a different path segment; self gives SIT and stage
 * gives release.
 */
package com.aldemex.activity.model.host;

/**
 *  卡券服务host
 */
public class CouponNewHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://app-gateway.example/p/chaos/flowersea/";
    }

    @Override
    public String getSitHost() {
        return "https://app-gateway-test.example/p/chaos/flowersea/";
    }
}
