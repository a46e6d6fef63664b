/*
 * Supplies BaseHost with fixed host values, one from getReleaseHost and one from getSitHost.
 */
package com.aldemex.activity.module.im.model.apiservice;

import com.aldemex.activity.model.host.BaseHost;

public class BotConfig extends BaseHost {

    @Override
    public String getReleaseHost() {
        return "bot-daef50c1e02ab09b";
    }

    @Override
    public String getSitHost() {
        return "bot-b5fwxeoDVkCb";
    }
}
