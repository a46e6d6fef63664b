// Stand-in for the RichAuth one-click login SDK (com.rich.oauth; vendor AAR only): initialisation succeeds,
// but there is no operator to ask here, so pre-login fails and login answers "cancelled", unless a test's
// own call has set the operator's token (answerToken).
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

public class RichAuth {
    public static final String CANCELLED = "cancelled";
    private static final RichAuth INSTANCE = new RichAuth();
    /** The token the operator hands out; only a test's own call sets it. */
    public static String answerToken;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void init(Context context, String appId, InitCallback callback) {
        if (callback != null) callback.onInitSuccess();
    }

    /** No SIM operator is known here. */
    public String getOperatorType(Context context) {
        return null;
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        if (callback != null && answerToken != null) callback.onPreLoginSuccess();
        else if (callback != null) callback.onPreLoginFailure("one-click login is not available");
    }

    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        if (callback != null && answerToken != null) callback.onTokenSuccessResult(answerToken, "CM");
        else if (callback != null) callback.onTokenFailureResult(CANCELLED);
    }

    public void closeOauthPage() {
    }
}
