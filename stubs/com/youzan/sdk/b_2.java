// Stand-in for the Youzan shop SDK's web bridge (absent vendor SDK; shrunk name `b_2`): called members only.
// b_2.a(activity, webView) starts binding the shop page's WebView; the builder takes the URL client and the
// chrome client, a() binds them; a() on the bridge goes back in the page's history; a(handler) takes the
// app's handler of the page's events (the stand-in's pages send none).
package com.youzan.sdk;

import android.app.Activity;
import android.webkit.WebView;

import com.youzan.sdk.web.plugin.a_2;
import com.youzan.sdk.web.plugin.b;

public class b_2 {
    private final WebView webView;
    private Object handler;

    private b_2(WebView webView) {
        this.webView = webView;
    }

    public static Builder a(Activity activity, WebView webView) {
        return new Builder(activity, webView);
    }

    /** True when the page went back in its history. */
    public boolean a() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void a(Object handler) {
        this.handler = handler;
    }

    public static class Builder {
        private final Activity activity;
        private final WebView webView;
        private b client;
        private a_2 chromeClient;

        Builder(Activity activity, WebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        public Builder a(b client) {
            this.client = client;
            return this;
        }

        public Builder a(a_2 chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public b_2 a() {
            if (client != null) {
                client.context = activity;
                webView.setWebViewClient(client);
            }
            if (chromeClient != null) webView.setWebChromeClient(chromeClient);
            return new b_2(webView);
        }
    }
}
