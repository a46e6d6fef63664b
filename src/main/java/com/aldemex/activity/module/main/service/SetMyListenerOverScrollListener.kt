/*
 * Passes BridgeWebView over-scroll callbacks to the scroll_content MyScrollView of a
 * ServiceFragmentNew, using the same three mappings the fragment installs inline.
 */
package com.aldemex.activity.module.main.service

import com.aldemex.activity.R
import com.aldemex.activity.common.jsbridge.BridgeWebView

class SetMyListenerOverScrollListener : BridgeWebView.OnOverScrollListener {
    /**
     * Must be set before any callback fires, and the fragment must have a view, or requireView
     * throws.
     */
    lateinit var fragment: ServiceFragmentNew
    override fun onOverScrollXAxis(v: BridgeWebView?, isWebScrollStop: Boolean) {
        fragment.requireView().findViewById<MyScrollView>(R.id.scroll_content).setIsWebScrollStop(isWebScrollStop)
    }

    override fun onOverScrollYTop(v: BridgeWebView?, isWebViewOnTop: Boolean) {
        fragment.requireView().findViewById<MyScrollView>(R.id.scroll_content).setIsWebViewOnTop(isWebViewOnTop)
    }

    override fun onOverScrollYBottom(v: BridgeWebView?, isWebViewOnBottom: Boolean) {
        fragment.requireView().findViewById<MyScrollView>(R.id.scroll_content).setIsWebViewOnBottom(isWebViewOnBottom)
    }
}
