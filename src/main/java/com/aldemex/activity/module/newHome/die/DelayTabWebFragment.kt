/*
 * Hosts a WebViewFragment whose creation is deferred to lazyLoad. create stores the URL in
 * arguments, and lazyLoad reads it back and adds a child web fragment synchronously. Once the
 * transaction commits, readiness is signalled through readyLiveData, and an observer then tells
 * the web fragment it is visible.
 */
package com.aldemex.activity.module.newHome.die

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.aldemex.activity.R
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.livedata.StrictLiveData
import com.aldemex.activity.common.ui.BaseNewCommonFragment
import com.aldemex.activity.module.common.WebViewFragment

class DelayTabWebFragment : BaseNewCommonFragment() {

    companion object {
        @JvmStatic
        fun create(url: String): DelayTabWebFragment {
            val b = Bundle().apply { putString("url", url) }
            return DelayTabWebFragment().apply { arguments = b }
        }
    }

    override fun getContentViewLayoutID(): Int = R.layout.fragment_delay_tab_web

    override fun initViewsAndEvents() {
    }

    override fun lazyLoad() {
        // Every lifecycle state is at least DESTROYED, so only a missing view causes the early
        // return.
        if (view == null || !lifecycle.currentState.isAtLeast(
                Lifecycle.State.DESTROYED
            )) {
            return
        }

        val url = arguments?.getString("url", "") ?: ""
        val webFragment = createWebFragment(url)
        webFragment.mWebView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // commitNowAllowingStateLoss runs the add immediately and does not throw if state was
        // already saved.
        childFragmentManager
            .beginTransaction()
            .add(R.id.container, webFragment)
            .runOnCommit { readyLiveData.setData(true) } // 提交完成后再发就绪信号
            .commitNowAllowingStateLoss()


        // The observer is bound to this fragment's lifecycle and calls onUserVisible only for a
        // true value.
        readyLiveData.observe(
                this
        ) { isReady ->
            isReady.runIfTrue {
                webFragment.notifyUserVisible()
            }
        }


    }

    override fun getLoadingTargetView(): View? = null

    /**
     * Passes the URL on, with top_bar set to 1, for the web fragment to read.
     */
    fun createWebFragment(url: String): WebViewFragment {
        val webBundle = Bundle().apply {
            putString("url", url)
            putInt("top_bar", 1)
        }
        return WebViewFragment.newInstance(webBundle, WebViewFragment::class.java)
    }


    private fun WebViewFragment.notifyUserVisible() {
        onUserVisible(true)
    }

    /**
     * The instance is created on first access, so the commit callback and the observer in lazyLoad
     * share it.
     */
    val readyLiveData: StrictLiveData<Boolean> by lazy { createLiveData() }

    private fun createLiveData() = StrictLiveData<Boolean>()

}
