// Stand-in for the RichAuth one-click login SDK (com.rich.oauth; vendor AAR only): callbacks.
package com.rich.oauth.callback;

public interface InitCallback {
    void onInitSuccess();
    void onInitFailure(String error);
}
