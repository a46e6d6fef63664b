/*
 * Supplies the release and test base URLs, both ending in a slash so paths can be appended.
 */
package com.aldemex.activity.model.host;

/**
 * Neighbourhood activity service.
 */
public class NeighborOnewoHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://neighbor.example/";
    }

    @Override
    public String getSitHost() {
        return "https://neighbor-test.example/";
    }
}
