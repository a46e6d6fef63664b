// Stand-in for the Baidu social SDK's authorisation sessions
// (com.baidu.cloudsdk.social.core.SessionManager), not served by Maven Central. No account is ever
// authorised here, so every lookup finds no session.
package com.baidu.cloudsdk.social.core;

import android.content.Context;

public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance(Context context) {
        return instance;
    }

    public Session get(String mediaType) {
        return null;
    }

    public static class Session {
        public boolean isExpired() {
            return true;
        }
    }
}
