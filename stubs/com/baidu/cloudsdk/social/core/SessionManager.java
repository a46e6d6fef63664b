// Stand-in for the Baidu social SDK's session store (com.baidu.cloudsdk.social.core): no vendor
// sign-in has happened, so no medium has a session.
package com.baidu.cloudsdk.social.core;

import android.content.Context;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static class Session {
    }

    public static SessionManager getInstance(Context context) {
        return INSTANCE;
    }

    public Session get(String mediaType) {
        return null;
    }
}
