/*
 * Hosts the main screen: a bottom tab bar of five entries over a four-page ViewPager2 that users
 * cannot swipe, a history drawer and a floating window that opens the open-door list. Taps go
 * through onTabSelect, which moves the pager, and onPageSelected maps pages back to tabs, with
 * login checks in both. The companion's currentTabIndex, lastTab and pendingTab carry the
 * selection between these two paths. Navigation config from ConfigModule rebuilds pages and tabs
 * together, while access-config, voice and visibility events all go through setFloatButtonVisible.
 * initViewsAndEvents wires the pager and tab bar before observeEvents and the idle-time observers
 * in afterInflate can move them.
 */
package com.aldemex.activity.module.main

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.TabEntity
import com.aldemex.activity.common.apiservice.UserApiService
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.runOnIdle
import com.aldemex.activity.common.ext.runOnFragmentIdle
import com.aldemex.activity.common.extension.ternary
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.livedata.addMultipleSource
import com.aldemex.activity.common.livedata.addMultipleSourceCustom
import com.aldemex.activity.common.location.LocationResult
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteDispatch
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.route.RouterExcCollector
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.Shaker
import com.aldemex.activity.common.widget.view.LottieTabLayout
import com.aldemex.activity.model.event.Event
import com.aldemex.activity.model.event.MessageNotifyEvent
import com.aldemex.activity.model.host.NeighborOnewoHost
import com.aldemex.activity.model.liveEvent.FragmentChangeEvent
import com.aldemex.activity.model.liveEvent.FragmentVisibleEvent
import com.aldemex.activity.model.liveEvent.ShowFloatButtonEvent
import com.aldemex.activity.model.liveEvent.VoiceHelperEvent
import com.aldemex.activity.model.oldResponse.UserHouse
import com.aldemex.activity.model.oldResponse.UserToken
import com.aldemex.activity.model.response.AccessItemData
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.home.MainActivityDialogManager
import com.aldemex.activity.module.home.action.PendingHandler
import com.aldemex.activity.module.main.mall.MallFragment
import com.aldemex.activity.module.main.mall.ShoppingMallFragment
import com.aldemex.activity.module.main.mine.ComplexMineFragment
import com.aldemex.activity.module.main.service.NewServiceFragment
import com.aldemex.activity.module.main.service.ServiceFragment
import com.aldemex.activity.module.newHome.die.TabHomeFragment
import com.aldemex.activity.module.newHome.floatbutton.FloatWindow
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.newHome.model.Location
import com.aldemex.activity.module.newHome.model.ShowMainTab
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.activity.module.property.access.plus.AccessManager
import com.aldemex.libvanke.constant.ConstantValue
import com.aldemex.libvanke.data.HttpManager
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.util.AppUtils
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.Logger
import com.aldemex.libvanke.util.StrUtil
import kotlinx.android.synthetic.main.main_fragment_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.reflect.full.createInstance

/**
 * Registered as NewMainActivity's backPressListener in initViewsAndEvents; shouldIntercept is its
 * answer.
 */
class MainFragment : BaseCommonFragment(),
    NewMainActivity.InterceptorBackPressListener {


    /**
     * Backing store for adapter; null until the first read of adapter or the first view setup.
     */
    private var pageAdapter: MainAdapter? = null

    /** The pages' adapter; each new view gets a fresh one with the same pages (a ViewPager2 takes none that another held). */
    val adapter: MainAdapter
        get() = pageAdapter ?: MainAdapter(this, listOf()).also { pageAdapter = it }

    companion object {

        /**
         * Tab-bar index (0 to 4, voice at 2) last selected, shared by all instances;
         * shouldIntercept reads it to find the mall tab.
         */
        var currentTabIndex: Int = 0

        val logTag: String = "javaClass"

    }

    /**
     * True only for a non-null result whose street is non-empty, so a fix with coordinates but no
     * street is rejected.
     */
    internal fun checkLocation(locationResult: LocationResult?): Boolean {
        return locationResult != null && !StrUtil.isEmpty(locationResult.street)
    }

    /**
     * Maps a menu type to its page: 1 home, 2 service (the new variant when isNewService), 3 mall
     * loaded from url, 4 mine, and any other type a blank Fragment. isTab does not change the
     * result, and both ternary arguments are constructed before one is picked.
     */
    fun createTabFragment(
        type: Int,
        isTab: Boolean,
        url: String?,
        isNewService: Boolean
    ): Fragment =
        when (type) {
            2 ->
                isNewService.ternary(NewServiceFragment(), ServiceFragment())
            3 -> MallFragment.newInstance(url)
            1 ->
                isTab.ternary(TabHomeFragment(), TabHomeFragment())
            4 ->
                ComplexMineFragment()
            else -> Fragment()
        }

    // Both token sources feed one value through a 50 debounce window, wired once (a rebuilt view
    // observes it again). Each update is rebuilt from the current values of both sources, not
    // from the one that changed.
    private val positionAndTokenLiveData by lazy {
        val users = UserContext.instance
        MediatorLiveData<updatePositionAndToken>().apply {
            addMultipleSourceCustom(
                listOf<LiveData<*>>(users.pushRefreshTokenLiveData, users.userTokenLiveData),
                50L
            ) {
                updatePositionAndToken(users.pushRefreshTokenLiveData.value, users.userTokenLiveData.value)
            }
        }
    }
    private var pendingHandler = PendingHandler()
    /**
     * Preference key where ReportPositionAction records whether the location permission can still
     * be asked for.
     */
    internal val locationPermissionKey = "android.permission.ACCESS_FINE_LOCATION_ask"

    /**
     * Its list is refreshed on a background dispatcher when the access config uses the new
     * interaction.
     */
    private val accessManager: AccessManager = AccessManager()
    /**
     * Set on the first non-null token and cleared when the token becomes null, so the post-login
     * reset and home dialogs run once per login; observerHouseToken also requires it.
     */
    private var hasMergedLogin: Boolean = false
    /**
     * Tab to fall back to when a login step blocks a selection; onPageSelected keeps it equal to
     * the tab last shown.
     */
    var pendingTab: Int = 0
    var floatWindow: FloatWindow? = null
    /**
     * Last visibility requested, kept while floatWindow does not exist yet so initFloatButton can
     * replay it; null means nothing was ever requested.
     */
    private var showFloatButton: Boolean? = null

    /**
     * When logged in without access config, the window is dismissed whatever show says; otherwise
     * it is shown or dismissed only if its state differs. With no window, only the request is
     * stored.
     */
    private fun setFloatButtonVisible(show: Boolean) {
        showFloatButton = show
        val df = floatWindow ?: return
        if (ZZEContext.getInstance().isLoggedIn) {
            val accessData = ConfigModule.accessConfigLiveData.value
            if (accessData == null || !accessData.hasAccessConfig()) {
                if (df.isShowing()) df.dismiss()
                return
            }
        }
        if (show) {
            if (!df.isShowing())
                df.show("手机开门") // 显示悬浮窗
        } else if (df.isShowing()) {
            df.dismiss()
        }
    }

    /**
     * Tab of the page last opened through onTabSelect; the voice entry, which has no page,
     * reselects it.
     */
    var lastTab: Int = 0

    /**
     * Launched on MainScope, so the block runs on a later main-thread pass rather than inline. In
     * multi-window mode no window is made, but the pending route from RouterExcCollector is still
     * opened in both branches.
     */
    private fun initFloatButton() {
        MainScope().launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && requireActivity().isInMultiWindowMode) {
                RouteManager.routeTo(requireActivity(), RouterExcCollector.pollUrl())
                return@launch
            }
            val screenHeight = DisplayUtil.getScreenHeight()
            // Vertical position of the float window: just above the bottom tab bar
            val floatY = screenHeight - DisplayUtil.getViewHeight(bottom_tab_layout) - 100
            floatWindow?.dismiss() // the one a previous view of this fragment made
            floatWindow = FloatWindow(activity, 1, floatY, object : FloatWindow.IOnItemClicked {
                override fun onCloseClicked() {
                    val dailog = floatWindow ?: return
                    dailog.dismiss()
                }

                override fun onMoved() {}

                // Logs an analytics event, vibrates, then opens the open-door list route.
                override fun onOpenClicked() {
                    UmengManager.logEventByName(view?.context, "18")
                    Shaker.vibrate(requireContext(), 0)
                    RouteManager.routeTo(
                        activity, RouteUtil.buildRoute("/property/opendoor/list")
                    )
                }
            })
            showFloatButton?.let { setFloatButtonVisible(it) }
            val mRoute = RouterExcCollector.pollUrl()
            RouteManager.routeTo(requireActivity(), mRoute)
        }
    }

    override fun isBindEventBusHere(): Boolean = true

    override fun getContentViewLayoutID(): Int = R.layout.main_fragment_layout

    override fun getLoadingTargetView(): View? = null

    /**
     * Fallback tab data used before navigation config arrives and by updateBadge when the bar has
     * no tabs.
     */
    fun getDefaultTabEntities(): ArrayList<LottieTabLayout.LottieTabEntity> {
        return createTabEntities(false)
    }

    /**
     * Builds five entries: titles 0 to 3 of R.array.array_tab for home, service, mall and mine,
     * with an untitled voice entry at index 2 so tab indices match onTabSelect. The array needs at
     * least four items, and isTab is not read.
     */
    fun createTabEntities(isTab: Boolean): ArrayList<LottieTabLayout.LottieTabEntity> {
        val arrayList: ArrayList<LottieTabLayout.LottieTabEntity> = ArrayList<LottieTabLayout.LottieTabEntity>()
        val array = resources.getStringArray(R.array.array_tab)
        ConvertUtils.dp2px(32F)
        arrayList.add(
            TabEntity(
                array[0],
                null,
                R.drawable.ic_home_selected,
                R.drawable.ic_home_unselect,
                null,
                R.id.home_tab
            )
        )

        arrayList.add(
            TabEntity(
                array[1],
                null,
                R.drawable.ic_service_selected,
                R.drawable.ic_service_unselect,
                null,
                R.id.service_tab
            )
        )

        // Voice slot: no title and icon ids of -1, only its view id.
        arrayList.add(
            TabEntity(
                null,
                null,
                -1,
                -1,
                null,
                R.id.voice_tab
            )
        )

        arrayList.add(
            TabEntity(
                array[2],
                null,
                R.drawable.ic_mall_selected,
                R.drawable.ic_mall_unselect,
                null,
                R.id.mall_tab
            )
        )

        arrayList.add(
            TabEntity(
                array[3],
                null,
                R.drawable.ic_mine_selected,
                R.drawable.ic_mine_unselect,
                null,
                R.id.mine_tab
            )
        )
        return arrayList
    }


    override fun initViewsAndEvents() {
        drawer_layout.setScrimColor(Color.parseColor("#7f000000"))
        drawer_layout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }

            // Each opening logs an event and reloads the history list.
            override fun onDrawerOpened(drawerView: View) {
                UmengManager.logEventByName(requireContext(), "218")
                history_layout.refreshHistory()
            }
        })

        // Any child callback from the history list closes the drawer.
        history_layout.setChildListener {
            drawer_layout.closeDrawer(history_layout)
        }

        // Must run before viewPager.adapter is set: the adapter getter then returns this instance,
        // carrying the previous pages, instead of one with none.
        pageAdapter = MainAdapter(this, pageAdapter?.getData() ?: listOf())
        viewPager.adapter = adapter
        // With swiping off, pages change only through setCurrentItem from the tab logic below; one
        // page on each side stays created.
        viewPager.offscreenPageLimit = 1
        viewPager.isUserInputEnabled = false
        bottom_tab_layout.tabData = getDefaultTabEntities()
        // Start on the home tab and reset the shared index to match.
        bottom_tab_layout.currentTab = 0
        currentTabIndex = 0
        bottom_tab_layout.textSelectColor = Color.parseColor("#3F4244")
        bottom_tab_layout.textUnselectColor = Color.parseColor("#9D9E9F")
        bottom_tab_layout.setTextBold(1)
        bottom_tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            // Tab-to-page mapping: tab 0 to page 0, tab 1 to page 1, tab 2 (voice) to no page, tab
            // 3 to page 2 after ensureLoggedIn, tab 4 to page 3 when logged in. For example,
            // tapping tab 3 while logged out starts login, reselects pendingTab and leaves the
            // page unchanged.
            override fun onTabSelect(position: Int) {

                // Logs a leave event when moving away from tab 1 or tab 3.
                if ((lastTab == 1 && position != 1)) {
                    UmengManager.logEventByName(context, "46")
                } else if (lastTab == 3 && position != 3) {
                    UmengManager.logEventByName(context, "48")
                }

                // Recorded before any login check below.
                currentTabIndex = position
                if (position == 0) {
                    viewPager.setCurrentItem(0, false)
                    UmengManager.logEventNameWithParams(
                        context,
                        "26", mapOf(
                            "name" to bottom_tab_layout.getTitleView(position).getText()
                                .toString()
                        )
                    )
                    lastTab = position
                } else if (position == 1) {
                    UmengManager.logEventNameWithParams(
                        context,
                        "27", mapOf(
                            "name" to bottom_tab_layout.getTitleView(position).getText()
                                .toString()
                        )
                    )
                    viewPager.setCurrentItem(1, false)
                    lastTab = position
                } else if (position == 2) {
                    // The voice entry opens a link instead of a page, so the bar is first put back
                    // on the previous tab; without voice config nothing else happens.
                    bottom_tab_layout.setCurrentTab(lastTab)

                    //这里跳转
                    val naviData = ConfigModule.navigateDataLiveData.value
                    naviData?.voice?.let { voice ->
                        val link = voice.link
                        val reportID = voice.reportID
                        UmengManager.logEventNameWithParams(
                            context,
                            "28", mapOf("name" to reportID)
                        )
                        RouteManager.routeTo(
                            requireActivity(),
                            link
                        )
                    }

                } else if (position == 3) {
                    UmengManager.logEventNameWithParams(
                        context,
                        "29", mapOf(
                            "name" to bottom_tab_layout.getTitleView(position).getText()
                                .toString()
                        )
                    )
                    // When this is true, ensureLoggedIn has already routed to login or the tips
                    // page and reselected pendingTab, so the page stays as it was.
                    if (ensureLoggedIn()) {
                        return
                    }
                    viewPager.setCurrentItem(2, false)
                    lastTab = position
                } else if (position == 4) {
                    UmengManager.logEventNameWithParams(
                        context,
                        "30", mapOf(
                            "name" to bottom_tab_layout.getTitleView(position).getText()
                                .toString()
                        )
                    )
                    // Only login is required here, not the identity verification that tab 3 needs.
                    if (ZZEContext.getInstance().isLoggedIn.not()) {
                        ActUtil.startLogin(activity)
                        bottom_tab_layout.setCurrentTab(pendingTab)
                    } else {
                        viewPager.setCurrentItem(3, false)
                        lastTab = position
                    }
                }
            }

        })
        // Page-to-tab mapping, the inverse of onTabSelect: page 2 is tab 3 and page 3 is tab 4,
        // because the voice tab has no page. Reaching page 3 while logged out starts login, moves
        // back to page 2 and keeps pendingTab.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                bottom_tab_layout.setCurrentTab(when (position) {
                    0 -> 0
                    1 -> 1
                    2 -> 3
                    3 -> {
                        if (ZZEContext.getInstance().isLoggedIn) {
                            4
                        } else {
                            ActUtil.startLogin(activity)
                            viewPager.setCurrentItem(2, false)
                            pendingTab
                        }
                    }
                    else -> 0
                })
                // Whatever tab ends up selected becomes the fallback for later blocked selections.
                pendingTab = bottom_tab_layout.currentTab
                currentTabIndex = bottom_tab_layout.currentTab
            }

        })
        if (context is NewMainActivity) {
            (context as NewMainActivity).backPressListener = this
        }
        // These run after the pager and tab bar are set up above, since they can route or move
        // them; initFloatButton measures bottom_tab_layout.
        handleShortcutIntent()
        initFloatButton()
        observeEvents()
        afterInflate()
    }

    /**
     * Defers the lifecycle-bound observers until the fragment is idle, then broadcasts
     * ShowMainTab(true); the post is issued right after the idle block is scheduled, not from
     * inside it.
     */
    private fun afterInflate() {
        runOnFragmentIdle(false) {
            observeVoiceEvents()
            // With no access config, the float window is hidden and nothing loads. A
            // new-interaction config refreshes the list on Dispatchers.Default; any other config
            // preloads door data through preLoadDoor.
            ConfigModule.accessConfigLiveData.observe(this) { data ->
                LogUtils.d("ObserverChange", "ConfigModule accessConfigData observer")
                val hasAccess = data?.hasAccessConfig() ?: false
                setFloatButtonVisible(hasAccess)
                if (!hasAccess) return@observe
                if (data?.isNewInteractive() == true) {
                    GlobalScope.launch(Dispatchers.Default) {
                        accessManager.refreshList()
                    }
                } else {
                    preLoadDoor()
                }
            }
            val users = UserContext.instance
            // LiveData ignores a repeat observe that uses the same observer and owner, and
            // observeMergeLogin is a single instance.
            positionAndTokenLiveData.observe(this, observeMergeLogin)
            // Pairs the current house and token on each change of either; observerHouseToken acts
            // only when both are set.
            val houseTokenLiveData = MediatorLiveData<Pair<UserHouse?, UserToken?>>()
            houseTokenLiveData.addMultipleSource(users.userHouseLiveData, users.userTokenLiveData) {
                Pair(users.userHouseLiveData.value, users.userTokenLiveData.value)
            }
            houseTokenLiveData.observe(this, observerHouseToken)
            // Sticky, so a SelectTab posted before this observer attaches is still delivered once
            // it does.
            LiveEventBus.get(SelectTab::class.java).observeSticky(this, observerSelectTab)
            LiveEventBus.get(FragmentVisibleEvent::class.java).observe(this) { event ->
                LogUtils.d("ObserverChange", "FragmentVisibleEvent observer")
                // The float window is hidden while the event reports visible and shown otherwise.
                setFloatButtonVisible(!event.visible)
            }
        }
        LiveEventBus.get(ShowMainTab::class.java).post(ShowMainTab(true))
    }

    /**
     * Opens the launching activity intent's data string as a route; null or empty data does
     * nothing.
     */
    private fun handleShortcutIntent() {
        val data = requireActivity().intent.dataString
        Logger.logWithTagFormat("快捷方式传递的参数", data)
        if (StrUtil.isEmpty(data)) return
        RouteManager.routeTo(context, data)
    }

    private fun observeEvents() {
        // Rebuilds pages and tabs from each non-null navigation config. It uses the view
        // lifecycle, so a destroyed view stops receiving. Pages come from createTabFragment for
        // each menu, and tabs mirror them with the voice slot inserted.
        ConfigModule.navigateDataLiveData.observe(viewLifecycleOwner) { data ->
            LogUtils.d("ObserverChange", "navigate observer")
            data ?: return@observe
            val menus = data.menu
            val fragments = ArrayList<Fragment>()
            val entities = ArrayList<LottieTabLayout.LottieTabEntity>()
            // isTab is true when the home data holds a TAB-type item, and isNewService when a
            // service component config exists.
            val isTab = ConfigModule.homeDataLiveData.value?.firstOrNull { it.type == HomeDataType.TAB.value } != null
            val isNewService =
                ConfigModule.serviceComponentLiveData.value != null

            // The mall URL is the first type-3 menu's link. If that is missing or empty, it is
            // built from the current environment's NeighborOnewoHost value; the host object is
            // created by reflection once and cached in hostCache under its class name.
            var defaultUrl = menus.firstOrNull { it.type == 3 }?.link
            val env = EnviManager.getCurrentEnvi()
            val hostName = NeighborOnewoHost::class.java.name
            val host = EnviManager.hostCache.getOrPut(hostName) { NeighborOnewoHost::class.createInstance() }
            val mallUrl = host.getEnviValue(env.name) + "/summoner-canary/home?from=tabBar"
            if (defaultUrl.isNullOrEmpty()) {
                defaultUrl = mallUrl
            }
            // Example: four menus give the pages [m0, m1, m2, m3] and the tabs [m0, m1, voice, m2,
            // m3]. With only two menus, no voice entry is added.
            menus.forEachIndexed { index, menu ->
                val fragment = createTabFragment(menu.type, isTab, defaultUrl, isNewService)
                LogUtils.d("fragment", "fragment = $fragment")
                fragments.add(fragment)
                // The voice entry is inserted before menu index 2, so tabs hold one more entry
                // than pages and match the mapping in onPageSelected. The entry is added even
                // without voice data.
                if (index == 2) {
                    entities.add(
                        TabEntity(
                            null,
                            "",
                            "",
                            QMUIDisplayHelper.dp2px(
                                requireContext(),
                                10
                            ),
                            QMUIDisplayHelper.dp2px(requireContext(), 0)
                        )
                    )
                    // When voice config is present, it also sets the separate image_voice button's
                    // icon and click route.
                    data.voice?.let { voice ->
                        ImageLoaderProxy.getInstance().displayImage(
                            voice.defaultSmallIcon,
                            image_voice,
                            R.drawable.icon_default_home_service
                        )
                        image_voice.setOnClickListener {
                            RouteManager.routeTo(context, voice.link)
                        }
                    }
                }
                entities.add(
                    TabEntity(
                        menu.name,
                        menu.activeIcon,
                        menu.defaultIcon,
                        QMUIDisplayHelper.dp2px(requireContext(), 32),
                        QMUIDisplayHelper.dp2px(requireContext(), 2)
                    )
                )
            }
            // Pages are replaced before tabs, and both reset the selection to index 0.
            refreshViewPagerFragments(fragments)
            refreshTabs(entities)
        }

        // The event's type is used directly as the tab index for the badge.
        LiveEventBus.get(MessageNotifyEvent::class.java).observe(this) { event ->
            LogUtils.d("ObserverChange", "MessageNotifyEvent observe:${GsonUtils.toJson(event)}")
            updateBadge(event.unreadCount, event.type)
        }
    }

    /**
     * 语音功能显隐和操作监听
     *
     */
    private fun observeVoiceEvents() {
        // Voice controls follow the inverse of event.visible: when it is false the voice tab shows
        // a dot, image_voice appears and the float window is shown, and the reverse happens when
        // it is true.
        LiveEventBus.get(VoiceHelperEvent::class.java).observe(this) { event ->
            if (!event.visible) bottom_tab_layout?.showMsg(2, 0) else bottom_tab_layout?.hideMsg(2)
            image_voice.setVisible(!event.visible)
            setFloatButtonVisible(!event.visible)
        }

        // Tied to this fragment's lifecycle, so it is removed automatically when the fragment is
        // destroyed.
        LiveEventBus.get(ShowFloatButtonEvent::class.java).observe(this) { event ->
            setFloatButtonVisible(event.visible)
        }
    }

    /**
     * Both selections go back to 0 before the tab data is swapped, so the new tabs start on the
     * first entry.
     */
    fun refreshTabs(tabs: ArrayList<LottieTabLayout.LottieTabEntity>) {
        bottom_tab_layout.currentTab = 0
        viewPager?.currentItem = 0
        bottom_tab_layout.tabData = tabs
    }


    /**
     * Installs the default tabs first if none exist, so getMsgView has a view to return. A count
     * of 0 or less hides the message view; a positive count at a position above 0 shows a dot
     * through showMsg(position, 0), while position 0 gets none.
     */
    fun updateBadge(count: Int, position: Int) {

        if (bottom_tab_layout.tabData == null) {
            val tabEntities = getDefaultTabEntities()
            bottom_tab_layout.tabData = tabEntities
        }
        val tabView = bottom_tab_layout.getMsgView(position)
        if (count <= 0) {
            tabView.visibility = View.GONE
        } else {
            tabView.visibility = View.GONE
            if (position > 0) {
                bottom_tab_layout.showMsg(position, 0)
            }
        }
    }

    /**
     * Swaps the adapter's pages, resets lastTab to the home tab, scrolls to page 0 with animation
     * and posts FragmentChangeEvent to other listeners.
     */
    fun refreshViewPagerFragments(arrayFragments: ArrayList<Fragment>) {
        LogUtils.d("ObserverChange", "refreshViewPagerFragments old list:${adapter.getData()}")
        adapter.setData(arrayFragments)
        LogUtils.d("ObserverChange", "refreshViewPagerFragments new list:${arrayFragments}")
        lastTab = 0
        viewPager.setCurrentItem(0, true)
        LiveEventBus.get(FragmentChangeEvent::class.java).post(FragmentChangeEvent())
    }

    /**
     * Publishes the location to UserContext before the request, so observers get it whatever the
     * upload does; the subscriber discards the upload's result and errors.
     */
    fun reportUserPosition(latitude: Double, longitude: Double) {
        val service = HttpManager.getInstance().getApi(UserApiService::class.java)
        val map: MutableMap<String, Double> = HashMap()
        UserContext.instance.locationLiveData.value = Location(latitude, longitude)
        map["latitude"] = latitude
        map["longitude"] = longitude
        mRxManager.subscribe(service.postUserPosition(map), object : RxSubscriber<HttpResultNew<Any>>(null) {
            override fun isHandleError(throwable: Throwable): Boolean {
                return false
            }

            override fun onFail(throwable: Throwable) {
            }

            override fun onSuccess(httpResult: HttpResultNew<Any>) {
            }
        })
    }

    /**
     * Null results are dropped; otherwise the upload runs after ConstantValue.getDelayMillis().
     */
    internal fun forwardLocation(locationResult: LocationResult?) {
        if (locationResult != null) {
            AppUtils.postDelayed({
                reportUserPosition(locationResult.latitude, locationResult.longitude)
            }, ConstantValue.getDelayMillis())
        }
    }

    /**
     * Example: if the token goes null, then set, then set again, the second value resets tab and
     * page to 0 and queues the home dialogs in 1000 ms, and the third does nothing more because
     * hasMergedLogin is already true. A null token clears the flag and shows an existing hidden
     * float window directly, without setFloatButtonVisible's access check.
     */
    private val observeMergeLogin = Observer<updatePositionAndToken> { token ->
        LogUtils.d("ObserverChange", "MainFragment mergeLoginEvent observer")
        if (token.token != null && !this.hasMergedLogin) {
            AppUtils.postDelayed({ showHomeDialogs() }, 1000)
            MainFragment.currentTabIndex = 0
            bottom_tab_layout.currentTab = 0
            viewPager.currentItem = 0
            this.hasMergedLogin = true
        } else if (token.token == null) {
            this.hasMergedLogin = false
            if (floatWindow?.isShowing() == false) {
                floatWindow?.let { it.show("手机开门") }
            }
        }
        if (this.hasMergedLogin) {
            token.push
        }
    }

    private fun showHomeDialogs() {
        // The dialogs run 1000 ms after login, and by then the fragment may no longer have an
        // activity.
        if (activity != null) {
            MainActivityDialogManager.showHomePopup(activity, mRxManager)
        }
    }


    /**
     * Resumes MainActivityDialogManager only after a merged login and only with both house and
     * token set.
     */
    private val observerHouseToken = Observer<Pair<UserHouse?, UserToken?>> {
        if (it.first != null && it.second != null && this.hasMergedLogin) {
            MainActivityDialogManager.onResume(mRxManager)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event.ConfigModuleEvent) {
    }

    /**
     * Ignored unless the host is NewMainActivity. A tab from 0 to 4 is clicked on the bar once the
     * context is idle, so it goes through onTabSelect's login and voice handling like a user tap;
     * for example, "4" while logged out starts login.
     */
    private val observerSelectTab = Observer<SelectTab> { selectTab ->
        if (requireActivity() !is NewMainActivity) {
            return@Observer
        }
        selectTab.checkPermission
        LogUtils.d(logTag, "SelectTab:$selectTab}")
        val tab = selectTab.tab?.toInt()
        if (tab != null && tab >= 0 && tab < 5) {
            requireContext().runOnIdle {
                bottom_tab_layout.getTabView(tab).performClick()
            }
        }
        Logger.logDebug("--- Main route:" + selectTab.route)
    }

    /**
     * Initializes AccessDataManager with the application context and debug flag, then loads items
     * through its cache; the subscriber discards results and errors. If mRxManager is null,
     * nothing is subscribed.
     */
    fun preLoadDoor() {
        val context = App.getInstance().applicationContext
        AccessDataManager.getInstance().init(context, App.getInstance().isDebug)
        val observable = AccessDataManager.getInstance().loadItemsWithCache()
        mRxManager?.subscribe(observable, object : RxSubscriber<List<AccessItemData>>() {
            override fun isHandleError(throwable: Throwable?): Boolean {
                return false
            }

            override fun onFail(throwable: Throwable?) {
            }

            override fun onSuccess(accessItems: List<AccessItemData>?) {
            }
        })
    }

    /**
     * Returns true (and resets the selected tab) when the user still has to log in
     * or complete the required step before opening the tab.
     */
    private fun ensureLoggedIn(): Boolean {
        if (ZZEContext.getInstance().isLoggedIn && ZZEContext.getInstance().isIdentityVerified) {
            return false
        }
        // When logged out, it starts login and dispatches an empty route. When logged in but
        // unverified, it dispatches the tips route with type 2. In either case the bar then
        // returns to pendingTab.
        val route = if (!ZZEContext.getInstance().isLoggedIn) {
            ActUtil.startLogin(activity)
            ""
        } else if (!ZZEContext.getInstance().isIdentityVerified) {
            RouteUtil.buildRouteWithParam("/common/tips", "type", "2")
        } else {
            ""
        }
        RouteDispatch.getInstance().dispatch(context, route)
        bottom_tab_layout.setCurrentTab(pendingTab)
        return true
    }

    fun toggleHistoryDrawer() {
        if (drawer_layout.isDrawerOpen(history_layout)) {
            drawer_layout.closeDrawer(history_layout)
        } else {
            drawer_layout.openDrawer(history_layout)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // 界面销毁，隐藏掉悬浮窗
        if (floatWindow != null) {
            floatWindow?.dismiss()
        }
        // With floatWindow null, later setFloatButtonVisible calls only record the request.
        floatWindow = null

    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // Leaving multi-window mode does not recreate the window: only initFloatButton makes one,
        // and it skips that step while in multi-window mode.
        if (isInMultiWindowMode) {
            floatWindow?.dismiss()
            floatWindow = null
        }
    }

    override fun onPause() {
        super.onPause()
        floatWindow?.pause()
    }


    /**
     * Only on tab 3 is a back press offered to the page at index 2, and only if that page is a
     * ShoppingMallFragment, whose handleBackPress result decides. Every other case returns false.
     */
    override fun shouldIntercept(): Boolean {
        if (MainFragment.currentTabIndex == 3 && viewPager.adapter != null) {
            val adapter = viewPager.adapter as MainAdapter
            val mall = adapter.getFragmentList().getOrNull(2) as? ShoppingMallFragment
            return mall?.handleBackPress() ?: false
        }
        return false
    }

}
