// Stand-in for the RichAuth one-click login SDK (com.rich.oauth; vendor AAR only): callbacks.
package com.rich.oauth.callback;

public interface TokenCallback {
    void onTokenSuccessResult(String token, String carrier);
    void onTokenFailureResult(String error);
}
