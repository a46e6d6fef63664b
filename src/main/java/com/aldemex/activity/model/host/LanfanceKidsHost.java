/*
 * Both URLs end in "#/", so anything appended lands in the fragment as a client-side route.
 */
package com.aldemex.activity.model.host;

public class LanfanceKidsHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://junior.example/#/";
    }

    @Override
    public String getSitHost() {
        return "https://junior-test.example/#/";
    }

}
