/*
 * Adapter for WebViewFragment's web-view callback. When the fragment hands over its BridgeWebView,
 * it installs an over-scroll listener bound to the given ServiceFragmentNew.
 */
package com.aldemex.activity.module.main.service;

import com.aldemex.activity.common.jsbridge.BridgeWebView;
import com.aldemex.activity.module.common.WebViewFragment;

public final class ServiceFragmentWebListener implements WebViewFragment.OnGetWebViewListener {
    public final ServiceFragmentNew fragment;

    public ServiceFragmentWebListener(ServiceFragmentNew fragment) {
        this.fragment = fragment;
    }

    /** The web view's over-scroll state goes to the fragment's scroll view. */
    @Override
    public void onGetWebView(BridgeWebView webView) {
        // A new listener is made for each web view delivered, and its fragment field is set before
        // it is registered.
        SetMyListenerOverScrollListener onOverScrollListener = new SetMyListenerOverScrollListener();
        onOverScrollListener.fragment = fragment;
        webView.setOnOverScrollListener(onOverScrollListener);
    }
}
