// Stand-in for the RichAuth one-click login SDK (com.rich.oauth; vendor AAR only): callbacks.
package com.rich.oauth.callback;

public interface PreLoginCallback {
    void onPreLoginSuccess();
    void onPreLoginFailure(String error);
}
