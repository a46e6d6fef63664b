/*
 * Overrides stage, so numeric env 3 selects a dedicated stage URL; custom still falls back to SIT
 * through BaseHost.
 */
package com.aldemex.activity.model.host;

public class SecondaryHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://second.example/";
    }

    @Override
    public String getSitHost() {
        return "https://second-test.example/";
    }

    @Override
    public String getStageHost() {
        return "https://second-stage.example/";
    }
}
