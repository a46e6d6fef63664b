/*
 * Supplies the release and test base URLs through the BaseHost hooks; both end in a slash.
 */
package com.aldemex.activity.model.host;

/**
 * Payment channel service.
 */
public class NewPayChannelHost extends BaseHost {
    @Override
    public String getReleaseHost() {
        return "https://paychannel.example/";
    }

    @Override
    public String getSitHost() {
        return "https://paychannel-test.example/";
    }
}
