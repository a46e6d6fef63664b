package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the BQMM emoji SDK's declaration page client (vendor SDK, not served): hides the loading
 * layout when the page is in, shows the failed layout when it cannot load.
 */
class DeclarationWebViewClient extends WebViewClient {
    private final ServiceDeclaration declaration;

    DeclarationWebViewClient(ServiceDeclaration declaration) {
        this.declaration = declaration;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        declaration.emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        declaration.emptyLayout.setVisibility(View.GONE);
        declaration.failedLayout.setVisibility(View.VISIBLE);
    }
}
