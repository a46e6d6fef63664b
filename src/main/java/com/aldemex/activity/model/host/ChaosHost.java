package com.aldemex.activity.model.host;

/**
 * Chaos gateway; service paths (snare, flowersea, pluto ...) follow it.
 */
public class ChaosHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://app-gateway.example/p/chaos/";
    }

    @Override
    public String getSitHost() {
        return "https://app-gateway-test.example/p/chaos/";
    }
}
