package com.aldemex.activity.common.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of a {@link BridgeWebView}: puts the JS bridge into each page once it has loaded.
 * Subclasses overriding onPageFinished must call super.
 */
public class BridgeWebViewClient extends WebViewClient {
    public static final String TAG = "BridgeWebViewClient";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.onBridgeInjected();
    }
}
