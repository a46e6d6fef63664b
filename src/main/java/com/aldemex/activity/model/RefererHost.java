/*
 * Supplies BaseHost with two fixed base URLs: one returned for release and one for the sit host.
 */
package com.aldemex.activity.model;

import com.aldemex.activity.model.host.BaseHost;

public class RefererHost extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "https://api.fuel-partner.example";
    }

    @Override
    public String getSitHost() {
        return "https://dev.fuel-partner.example";
    }
}
