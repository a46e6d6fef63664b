// Stand-in for the Baidu social SDK's configuration (com.baidu.cloudsdk.social.oauth.SocialConfig),
// not served by Maven Central. No client is registered, so client ids are empty.
package com.baidu.cloudsdk.social.oauth;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;

public class SocialConfig {

    private static final SocialConfig instance = new SocialConfig();

    public static SocialConfig getInstance(Context context) {
        return instance;
    }

    public String getClientId(MediaType type) {
        return "";
    }
}
