/*
 * Shows a service screen with a search bar, a horizontal row of at most four tab modules from
 * ModuleTabManager, an optional housekeeper entry and an embedded WebViewFragment. The config
 * observer fills serviceUrl from the module config, loads it into the web view and shows or hides
 * the title, housekeeper and custom-service views. Token or house changes reload the current
 * serviceUrl. Pull-to-refresh calls ConfigModule.loadModuleConfig2 with "service" and releases
 * AccessDataManager. Over-scroll state from the BridgeWebView is passed on to MyScrollView so the
 * outer scroll and the page can share one gesture.
 */
package com.aldemex.activity.module.main.service

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.constant.Identity
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.jsbridge.BridgeWebView
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout
import com.aldemex.activity.model.liveEvent.isEvalDialogShow
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.WebViewFragment
import com.aldemex.activity.module.common.WebViewLiveData
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.libvanke.util.Logger

class ServiceFragmentNew : BaseCommonFragment() {

    private var recentAdapter: QuickAdapter<TabModule>? = null
    /**
     * Replaced on every setupWebFragment call, which removes any instance restored under the same
     * tag first.
     */
    private var webViewFragment: WebViewFragment? = null
    /**
     * Set to true only from the runOnCommit callback of the transaction that adds the web
     * fragment.
     */
    private var webReady = false
    private var visibleToUser = false
    private var userFirstVisible = false
    /**
     * Stays empty until the config observer runs, so setupWebFragment may create the web fragment
     * with an empty URL; later config and user changes load the real one.
     */
    private var serviceUrl: String = ""

    override fun getContentViewLayoutID() = R.layout.service_fragment_layout_new


    override fun getLoadingTargetView(): View? = null

    /**
     * The config observer is tied to the view lifecycle; the other observers registered here use
     * the fragment as owner, so they live until the fragment itself is destroyed, not just its view.
     */
    override fun initViewsAndEvents() {
        // Asks the top bar to have window insets dispatched again so it gets its padding.
        if (activity != null) {
            //将padding应用于 根布局
            ViewCompat.requestApplyInsets(requireView().findViewById<ConstraintLayout>(R.id.top_bar))
        }

        // Only the first four modules reach the adapter; an empty list shows the empty view from
        // setupEmptyView. The safe call skips updates while recentAdapter is still null.
        ModuleTabManager.myMenusLiveData.observe(this, Observer { myTabs ->
            recentAdapter?.setNewInstance(myTabs.take(4).toMutableList())
        })

        requireView().findViewById<QMUIConstraintLayout>(R.id.search_bar).setOnClickListener {
            Navigation.findNavController(requireView()).navigate(R.id.action_2_service_search)
        }
        // Corner radius 8dp, shadow elevation 5dp, shadow alpha 0.5.
        requireView().findViewById<QMUIConstraintLayout>(R.id.search_bar)
            .setRadiusAndShadow(QMUIDisplayHelper.dp2px(requireContext(), 8), QMUIDisplayHelper.dp2px(requireContext(), 5), 0.5f)
        initRecyclerView()



        ModuleTabManager.configLiveData.observe(viewLifecycleOwner, Observer { config ->
            if (config != null) {
                // A missing service_url leaves the URL empty.
                serviceUrl = config.service_url?.toString() ?: ""
                // Loads at once if the web fragment and its WebView exist; otherwise nothing loads
                // here.
                webViewFragment?.mWebView?.loadUrl(serviceUrl)


                // 服务title
                requireView().findViewById<TextView>(R.id.service_title)?.text = config?.service_tab_title
                // Only the value 1 shows the housekeeper frame; any other value, or a null config
                // field, hides it.
                requireView().findViewById<FrameLayout>(R.id.houseKeeperFl).visibility =
                    if (config?.open_housekeeper_service == 1) View.VISIBLE else View.GONE

                //管家头像
                //是否显示管家头像
                if (config?.open_housekeeper_service == 1) {
                    // A null or empty avatar URL shows the text label in place of the image; both
                    // branches report the same event on click.
                    if ((config?.house_keeper_service_img ?: "").isEmpty()) {  //如果头像地址为空那么不显示头像显示小管家
                        requireView().findViewById<QMUIRadiusImageView>(R.id.contact_housekeeper).setViewVisible(false)
                        requireView().findViewById<TextView>(R.id.contact_housekeeper_tv).setViewVisible(true)
                        requireView().findViewById<TextView>(R.id.contact_housekeeper_tv).setOnClickListener {
                            UmengManager.trackEvent(context, "43")
                        }
                    } else {
                        requireView().findViewById<QMUIRadiusImageView>(R.id.contact_housekeeper).setViewVisible(true)
                        requireView().findViewById<TextView>(R.id.contact_housekeeper_tv).setViewVisible(false)
                        // The default mipmap is used while loading or when the image fails.
                        ImageLoaderProxy.getInstance().loadImage(
                            config?.house_keeper_service_img,
                            requireView().findViewById<QMUIRadiusImageView>(R.id.contact_housekeeper),
                            R.mipmap.keeper_avatar_default
                        )

                        requireView().findViewById<QMUIRadiusImageView>(R.id.contact_housekeeper).setOnClickListener {
                            UmengManager.trackEvent(context, "43")
                        }
                    }
                }


                requireView().findViewById<TextView>(R.id.recent_tv)?.text = config.service_name
                // The hint is 搜索 followed by the tab title.
                requireView().findViewById<TextView>(R.id.search_text)?.hint = "搜索${config.service_tab_title}"
                //自定义服务配置
                val openCustomService: Boolean = config.open_service != 0
                requireView().findViewById<RelativeLayout>(R.id.subTitleRl).visibility = if (openCustomService) View.VISIBLE else View.GONE
                requireView().findViewById<RecyclerView>(R.id.recent_use_rv).visibility = if (openCustomService) View.VISIBLE else View.GONE
            }
        })

        // Resets default visibility each time the view is built, before any config arrives.
        requireView().findViewById<TextView>(R.id.recent_tv)?.apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.noting_view)?.apply {
            visibility = View.GONE
        }
        requireView().findViewById<MyScrollView>(R.id.scroll_content)?.apply {
            setViewVisible(true)
        }

        initRefresh(requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout))

        // Load-more is off, so only onRefresh fires and the empty onLoadMore is never reached.
        requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)

        requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    ConfigModule.loadModuleConfig2("service")
                    AccessDataManager.getInstance().release()
                    // The spinner closes after 1000 ms whatever the outcome of the config request.
                    requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout)
                        .finishRefresh(1000)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }

            }
        )
        //全部
        requireView().findViewById<TextView>(R.id.more_tv).setOnClickListener {
            startActivity(Intent(requireContext(), ModuleEditActivity::class.java))
        }
        // Runs after the refresh listener is set, and disables the refresh layout again.
        setupWebFragment()

        // Whenever the token or house source emits, the current serviceUrl is reloaded; this is a
        // no-op while the web view is missing.
        MediatorLiveData<Any?>().addMultipleSource(
                UserContext.userTokenLiveData,
                UserContext.userHouseLiveData
        ) {
            loadServiceUrl()
        }
    }

    override fun onUserVisible(isFirstVisible: Boolean) {
        super.onUserVisible(isFirstVisible)
        // Stored for later checks; the base class decides when this callback fires.
        userFirstVisible = isFirstVisible
        Logger.d("asd", "onUserVisible $isFirstVisible")
    }

    /**
     * The bundle carries the URL under "url" and the value 1 under "top_bar".
     */
    private fun createWebFragment(url: String?): WebViewFragment? {
        val bundle = Bundle()
        Logger.log("WebView url:$url")
        bundle.putString("url", url)
        bundle.putInt("top_bar", 1)
        return WebViewFragment.newInstance(bundle, WebViewFragment::class.java)
    }

    private fun loadServiceUrl() = webViewFragment?.mWebView?.loadUrl(serviceUrl)

    private fun onWebViewCommitted() {
        webReady = true
    }

    /**
     * When the page becomes visible with a view, a logged-in user with no main house or a
     * non-visitor identity posts a request to show the evaluation dialog anchored to
     * background_layout. postValue delivers it on the main thread later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            if (ZZEContext.getInstance().isLoggedIn && (ZZEContext.getInstance().mainHouse == null || !Identity.isVisitor(ZZEContext.getInstance().mainHouse.identity))) {
                //登陆过 且 非游客身份 可以弹出 评价窗口
                UserContext.evalDialogShowLiveData.postValue(
                    isEvalDialogShow(
                        shouldShow = true,
                        anchorView = requireView().findViewById<QMUIWindowInsetLayout2>(R.id.background_layout)
                    )
                )
            }
        }
        // Recorded on every call, visible or not.
        visibleToUser = isVisibleToUser
    }

    private fun initRecyclerView() {

        requireView().findViewById<RecyclerView>(R.id.recent_use_rv).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A new adapter is built for each view, so the tab observer always feeds the current list.
        recentAdapter = object : QuickAdapter<TabModule>(R.layout.round_service_item_layout_new) {
            override fun convert(helper: BaseViewHolder, item: TabModule?) {
                //icon宽度
                val iconWidth =
                    (QMUIDisplayHelper.getScreenWidth(requireContext()) - QMUIDisplayHelper.dp2px(
                        requireContext(),
                        20
                    ) * 2 - QMUIDisplayHelper.dp2px(requireContext(), 10) * 3) / 4


                // Creates params when the view has none. The card is 10dp larger than the icon
                // (247px in the example above), giving a margin around item_layout.
                helper?.getViewOrNull<View>(R.id.card_layout)?.let {
                    val layoutParams =
                        if (it.layoutParams == null) ViewGroup.LayoutParams(
                            iconWidth,
                            iconWidth
                        )
                        else it.layoutParams
                    layoutParams.height =
                        iconWidth + QMUIDisplayHelper.dp2px(requireContext(), 10)
                    layoutParams.width = iconWidth + QMUIDisplayHelper.dp2px(requireContext(), 10)
                    it.layoutParams = layoutParams
                }

                helper?.getViewOrNull<View>(R.id.item_layout)?.let {
                    val layoutParams =
                        if (it.layoutParams == null) ViewGroup.LayoutParams(
                            iconWidth,
                            iconWidth
                        )
                        else it.layoutParams
                    layoutParams.height = iconWidth
                    layoutParams.width = iconWidth
                    it.layoutParams = layoutParams
                }
                item?.let {
                    helper?.getViewOrNull<ImageView>(R.id.item_service_iv)?.let { image ->
                        ImageLoaderProxy.getInstance()
                            .loadImage(it.icon, image, R.mipmap.white_rent)
                    }
                    helper?.setText(R.id.item_service_tv, item.title)
                }
                // A null item still gets a click handler; openModuleLink then shows the
                // placeholder toast.
                helper?.getView<QMUILinearLayout>(R.id.item_layout)?.let {
                    it.setOnClickListener {
                        openModuleLink(item)
                    }
                }
            }


        }

        setupEmptyView()
        requireView().findViewById<RecyclerView>(R.id.recent_use_rv).adapter = recentAdapter
    }

    private fun openModuleLink(module: TabModule?) {
        // The !! cannot throw here because the check fails for a null module as well as a null or
        // empty link. Modules without a link show 敬请期待.
        if (!module?.link.isNullOrEmpty())
            RouteManager.route(requireContext(), module!!.link!!)
        else showToast("敬请期待")
    }

    private fun setupEmptyView() {

        // Inflated without a parent. The whole view, the add icon and the custom-service text all
        // open the module editor.
        val emptyView = LayoutInflater.from(context)
            .inflate(R.layout.service_fragment_new_recommond_service_empty, null)
        emptyView.setOnClickListener {
            startActivity(Intent(requireContext(), ModuleEditActivity::class.java))
        }
        emptyView.findViewById<ImageView>(R.id.add_more_iv).setOnClickListener {
            startActivity(Intent(requireContext(), ModuleEditActivity::class.java))
        }
        emptyView.findViewById<TextView>(R.id.self_define_service_tv).setOnClickListener {
            startActivity(Intent(requireContext(), ModuleEditActivity::class.java))
        }
        (recentAdapter as QuickAdapter<TabModule>).setEmptyView(emptyView)
    }


    /**
     * Synchronous commits (commitNow) keep the order fixed. Any fragment restored under the tag is
     * removed first, so the container holds only the new instance. The fragment is then added with
     * the current serviceUrl.
     */
    private fun setupWebFragment() {
        webViewFragment = childFragmentManager.findFragmentByTag(
            WebViewFragment::class.java.name + "_service"
        ) as? WebViewFragment

        // Turns pull-to-refresh off for this screen, even though a listener was attached earlier.
        requireView().findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout).isEnabled = false

        webViewFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
            webViewFragment = null
        }
        webViewFragment = createWebFragment(serviceUrl)
        webViewFragment?.let {
            val manager = childFragmentManager

            manager
                .beginTransaction()
                .runOnCommit { onWebViewCommitted() }
                .add(R.id.container, it, WebViewFragment::class.java.name + "_service")
                .commitNow()
        }

        // 20dp radius, 14dp elevation and 0.45 shadow alpha; the second argument is passed as 3.
        requireView().findViewById<QMUIConstraintLayout>(R.id.web_outer)
            .setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 20), 3, QMUIDisplayHelper.dp2px(context, 14), 0.45F)
        observeWebView()
    }

    /**
     * Each BridgeWebView published through WebViewLiveData gets a listener that copies its
     * scroll-stop, top and bottom flags into scroll_content. The observer ends with the view
     * lifecycle.
     */
    private fun observeWebView() {
        Logger.log("执行到webview控件监听")
        val liveWebView = WebViewLiveData.getData()
        liveWebView?.observe(viewLifecycleOwner, Observer { webView: BridgeWebView? ->
            Logger.log("执行到WebView监听ScrollView webView:${webView}")
            webView?.setOnOverScrollListener(object : BridgeWebView.OnOverScrollListener {
                override fun onOverScrollXAxis(
                    v: BridgeWebView?,
                    isWebScrollStop: Boolean
                ) {
                    requireView().findViewById<MyScrollView>(R.id.scroll_content).setIsWebScrollStop(isWebScrollStop)
                }

                override fun onOverScrollYTop(
                    v: BridgeWebView?,
                    isWebViewOnTop: Boolean
                ) {
                    requireView().findViewById<MyScrollView>(R.id.scroll_content).setIsWebViewOnTop(isWebViewOnTop)
                }

                override fun onOverScrollYBottom(
                    v: BridgeWebView?,
                    isWebViewOnBottom: Boolean
                ) {
                    requireView().findViewById<MyScrollView>(R.id.scroll_content).setIsWebViewOnBottom(isWebViewOnBottom)
                }
            })
        })
        // The !! relies on setupWebFragment having assigned webViewFragment just before this call.
        webViewFragment!!.setOnGetWebViewListener(ServiceFragmentWebListener(this))
    }

}
