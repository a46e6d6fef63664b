/*
 * Hosts the mall tab. Once the stub's layout is inflated, it wires up the search bar and cart
 * button, then watches the navigation config and the module-finish events. Each type-3 menu entry
 * in the navigation config rebuilds a child web page fragment, and that fragment's commit marks
 * the web side as ready. An RxAction reaction combines this readiness with the tab's visibility
 * flag and passes the result to the web page each time subscribe() runs. Visibility changes and
 * the commit both call subscribe(). Visibility changes also drive a timer that reports how long
 * the page was shown.
 */
package com.aldemex.activity.module.main.mall

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.module.common.WebViewFragment
import com.aldemex.activity.module.newHome.model.FinishEvent
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.MenuData
import com.aldemex.activity.module.plus.config.NavigateData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.libvanke.net.BaseSubscriber
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.RxAction
import kotlinx.android.synthetic.main.mall_fragment.content_stub

class ShoppingMallFragment : BaseCommonFragment(), AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Holds the isFirstVisible value from the latest onUserVisible call, and is handed to the web
     * page with every visibility change it forwards.
     */
    private var loadFlag = false

    private var webFragment: WebViewFragment? = null

    /**
     * Epoch milliseconds of the last time the page was shown; 0 means no start time has been
     * recorded.
     */
    private var visibleStartTime: Long = 0

    private var rootView: View? = null

    /**
     * Built on the fragment's mRxManager and released in onDestroy.
     */
    private val rxAction: RxAction = RxAction(mRxManager)

    override fun getContentViewLayoutID(): Int {
        return R.layout.mall_fragment
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents() {
        visibleStartTime = 0L
        // The stub is inflated at most once, and the callback runs after asynchronous inflation,
        // so click listeners and data observers are only set up at that point.
        if (!content_stub.hasInflatedView()) {
            content_stub.inflateAsync {
                rootView = it
                KaceViewUtils.findViewById(it, R.id.search_bar, QMUIConstraintLayout::class.java).setOnClickListener {
                    findNavController().navigate(R.id.search)
                }
                KaceViewUtils.findViewById(it, R.id.mall_car, ImageView::class.java).setOnClickListener {

                    val intent = Intent()
                    intent.setClass(requireContext(), ShoppingCartActivity::class.java)
                    startActivity(intent)
                }

                observeData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rxAction.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the inflated layout together with the view, so the fragment does not hold it past
        // the view lifecycle.
        rootView = null
    }

    override fun onStart() {
        super.onStart()
        // Starting or stopping the host only counts toward visible time while this tab is the one
        // shown to the user.
        if (isUserVisible) {
            trackVisibility(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isUserVisible) {
            trackVisibility(false)
        }
    }

    override fun onUserInvisible(isFirstInvisible: Boolean) {
        super.onUserInvisible(isFirstInvisible)
        this.isUserVisible = false

    }

    override fun onUserVisible(isFirstVisible: Boolean) {
        super.onUserVisible(isFirstVisible)
        // loadFlag is read by the reaction subscriber, so it is set before subscribe() runs a new
        // check.
        loadFlag = isFirstVisible
        Logger.debug("asd", "onUserVisible $isFirstVisible")
        // Re-runs the reaction so the web page hears about the visibility change.
        rxAction.subscribe()
    }

    fun handleBackPress(): Boolean {
        // If the web page consumes the back press, this steps its history back and reports the
        // press as handled. With no web fragment the call yields null, so false is returned and
        // the caller handles the press.
        return if (webFragment?.onBackPress() == true) {
            webFragment?.goBack()
            return true
        } else {
            false
        }
    }

    private fun handleNavigateData(data: NavigateData?) {

        // Each type-3 menu rebuilds the web page, so when there are several such entries the last
        // one processed is the one shown.
        data?.menu?.filter { (it.type == 3) }?.forEach { loadMenuWebView(it) }
    }

    // Reports how long the mall page stayed visible
    private fun trackVisibility(visible: Boolean) {
        // When the page is hidden and a start time exists, this reports the elapsed milliseconds
        // under event 73, together with the first type-3 menu name (empty if there is none). For
        // example, shown at 1000 and hidden at 6000 sends time 5000. A hide with no recorded start
        // only records the current time.
        if (!visible && visibleStartTime == 0L) {
            visibleStartTime = System.currentTimeMillis()
        } else {
            if (visible) {
                visibleStartTime = System.currentTimeMillis()
            } else {
                val eventData = mutableMapOf<String, String>()

                val visibleTime = System.currentTimeMillis() - visibleStartTime
                val name =
                    ConfigModule.navigateDataLiveData.value?.menu?.find { it.type == 3 }?.name
                        ?: ""
                eventData["name"] = name
                eventData["time"] = visibleTime.toString()
                UmengManager.onEvent(context, "73", eventData)
            }
        }
    }

    private fun onModuleFinished(event: FinishEvent) {
        // Initialises the page once the number of finished events reaches one less than the module
        // count; for example, 4 modules and 3 events gives 3 <= 3.
        if (event.moduleCount - 1 <= event.events.size) {
            Logger.info("--- WebView init:$mallUrl")
            webFragment?.initUrl()
        }
    }

    private var reactionAdded = false

    private fun observeData() {
        // Forwards visibility to the web page once it is added and the tab is visible
        if (!reactionAdded) rxAction.addReaction(object : RxAction.Reaction {
            override fun check(): Boolean {
                return isWebReady && isUserVisible
            }
        })
            .bindSubscriber(object : BaseSubscriber<Boolean?>() {
                override fun onSuccess(flag: Boolean?) {
                    // A null result is ignored; true and false map to the web page's visible and
                    // invisible callbacks.
                    flag ?: return
                    if (flag) {
                        webFragment?.onUserVisible(loadFlag)
                    } else {
                        webFragment?.onUserInvisible(loadFlag)
                    }
                }

                override fun onFail(e: Throwable?) {}
            })
        reactionAdded = true
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed.
        ConfigModule.navigateDataLiveData.observe(viewLifecycleOwner) {
            handleNavigateData(it)
        }

        UserContext.finishEventLiveData.observe(viewLifecycleOwner, ::onModuleFinished)
    }

    private var isWebReady = false
    private var isUserVisible = false


    private var mallUrl: String? = null


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Updates the flag before subscribe() so the reaction check sees the new value.
        isUserVisible = isVisibleToUser
        rxAction.subscribe()
        trackVisibility(isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }

    fun createWebFragment(url: String?): WebViewFragment? {

        val args = Bundle()
        Logger.info("WebView url:$url")
        args.putString("url", url)
        args.putInt("top_bar", 1)
        args.putBoolean("retain_instance", false)
        return WebViewFragment.newInstance(args, WebViewFragment::class.java)
    }

    private fun loadMenuWebView(menuData: MenuData?) {
        val containerId = R.id.container
        // Looks up an earlier web page by its class-name tag, which is the same tag used when
        // adding the new page below.
        val findFragment = childFragmentManager.findFragmentByTag(
            WebViewFragment::class.java.name
        )
        webFragment = findFragment as? WebViewFragment
        // Falls back to the H5 base URL plus omall when the menu is null or its link is empty.
        mallUrl =
            if (!TextUtils.isEmpty(menuData?.link)) menuData?.link else HttpApiConfig.getH5BaseUrl() + "omall"
        if (webFragment != null) {
            // commitNow removes the old page synchronously, so it is gone before the new page is
            // added under the same tag.
            childFragmentManager.beginTransaction().remove(webFragment!!).commitNow()
            webFragment = null
        }
        val web = createWebFragment(mallUrl)
        webFragment = web
        webFragment?.let {
            // runOnCommit sets the ready flag and re-runs the reaction only after the add is
            // committed, so visibility is forwarded once the page is attached.
            childFragmentManager.beginTransaction().runOnCommit {
                isWebReady = true
                rxAction.subscribe()
            }.add(containerId, it, WebViewFragment::class.java.name).commitNow()

        }
    }
}
