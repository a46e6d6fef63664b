/*
 * Hosts the main screen: a ViewPager2 of four pages driven by a bottom tab layout, plus a side
 * drawer menu, a floating window and an optional AI chat entry with an unread dot and a tips
 * bubble. initView wires the tabs, pager and drawer, then initData subscribes to UserStore's
 * token, user, config, street and merged street-plus-config LiveData and to LiveEventBus events.
 * Each emission updates the UI or starts further loads. Incoming intents go through RouteManager
 * both at creation and in onNewIntent. Lifecycle callbacks start and stop the tips bubble, and a
 * resume-generation counter limits NPC tips requests to at most one per visible period.
 */
package com.aldemex.activity.six.activity

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.widget.MsgView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.adapter.TabEntity
import com.aldemex.activity.common.dataManager.ExposureTracker
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.runWhenReady
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.route.RouteUtil
import com.aldemex.activity.common.utils.ImageLoader.GlideUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.ShortcutHelper
import com.aldemex.activity.common.widget.view.DialogUtil
import com.aldemex.activity.common.widget.view.LottieTabLayout
import com.aldemex.activity.databinding.ActivitySixMainBinding
import com.aldemex.activity.model.host.IHost
import com.aldemex.activity.model.response.AccessItemData
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.module.im.ImModel
import com.aldemex.activity.module.main.MainAdapter
import com.aldemex.activity.module.main.mall.MallFragment
import com.aldemex.activity.module.newHome.project.MixProjectActivity
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.activity.module.user.mine.MineFeedbackAct
import com.aldemex.activity.module.widget.OpenDoorNewWidget
import com.aldemex.activity.six.activity.home.NeighborFragment
import com.aldemex.activity.six.activity.home.StreetFragment
import com.aldemex.activity.six.bean.ChangeHomeIndexEvent
import com.aldemex.activity.six.bean.ChangeProjectEvent
import com.aldemex.activity.six.bean.ConfigData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.MenuData
import com.aldemex.activity.six.bean.StreetData
import com.aldemex.activity.six.bean.TokenData
import com.aldemex.activity.six.ext.requestData
import com.aldemex.activity.six.ext.requestDataWithError
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.MainViewModel
import com.aldemex.activity.six.viewmodel.PrivacyConsentHelper
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.ThemeUtils
import com.aldemex.baseui.widget.dialog.DialogAction
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import kotlinx.coroutines.launch

/**
 * 首页
 */
@Keep
@Route(path = "/main/main")
class MainActivity : BaseActivity<MainViewModel, ActivitySixMainBinding>() {
    
    /**
     * Created lazily on first use, which is initFloatButton in initView; the later visibility,
     * resume and dismiss calls all go to this same instance.
     */
    private val floatWindowManager by lazy { FloatWindowManager(this) }
    /**
     * Unread message count from loadMsgCount; menuAdapter reads it when binding rows to drive the
     * badge on the message-list entry.
     */
    private var msgCount = 0
    /**
     * Page order must match the tab order in getTabEntityList: 0 home web page, 1 neighbor, 2
     * street, 3 life web page. Both web pages build their address from the host value for the
     * current environment name.
     */
    private val fragmentList by lazy {
        mutableListOf<androidx.fragment.app.Fragment>().apply {
            // The second argument true is passed only for the home page; ChangeProjectEvent
            // rebuilds this slot with the same arguments.
            add(MallFragment.newInstance("${getHost().getEnviValue(envi().name)}pequod/appHome",true))
            add(NeighborFragment())
            add(StreetFragment())
            add(MallFragment.newInstance("${getHost().getEnviValue(envi().name)}pequod/life"))
        }
    }
    /**
     * Holds the same fragmentList instance that ChangeProjectEvent mutates before calling setData
     * and notifyItemChanged.
     */
    private val mAdapter by lazy { MainAdapter(this, fragmentList) }
    /**
     * Both are overwritten by gotoRoute on every incoming intent; mRoute ends up holding whichever
     * of the two extras is routed.
     */
    private var mRoute: String? = null
    private var mUrl: String? = null
    /**
     * Set before the privacy update dialog is shown and cleared on agree or on dismiss while
     * reconsent is still needed; checkPrivacyUpdate returns early while it is set, so repeated
     * config emissions do not stack dialogs.
     */
    private var privacyPageShowing: Boolean = false
    /**
     * Non-null exactly while the red dot view is attached to kekeLayout; the keke click handler
     * uses this to choose the chat address and then removes the dot.
     */
    private var npcUnreadDot: View? = null
    // NPC tips 气泡
    private val npcTipsManager by lazy { TipsManager(this) }
    // onResume 代次：每恢复一次加一；每个代次最多请求一次 tips
    private var npcResumeGeneration = 0
    /**
     * Starts one below npcResumeGeneration's initial value, so the first onResume (generation 1)
     * is allowed to request tips once.
     */
    private var npcRequestedGeneration = -1
    /**
     * Null until loadStreetInfo runs with a token, after which it is true; checkLoadStreet acts
     * only when it is exactly false and tab 0 is current.
     */
    var hasLoadStreet: Boolean? = null
    /**
     * Public flag that no method shown here reads or writes.
     */
    var hasSelectStreet = false//外部是否初始化街道

    /**
     * Both helpers are read each time a web address is built, so the current environment is
     * resolved at call time rather than cached.
     */
    private fun getHost() = EnviManager.getHost<IHost>()

    private fun envi() = EnviManager.getCurrentEnvi()


    /**
     * Builds the four fixed tabs in fragment order; each entry pairs a title, selected and
     * unselected icons and a view id.
     */
    private fun getTabEntityList(hasAIBot: Boolean = false): ArrayList<LottieTabLayout.LottieTabEntity> {
        val tabEntities = ArrayList<LottieTabLayout.LottieTabEntity>()
        ConvertUtils.dp2px(24f)
        tabEntities.add(
            TabEntity(
                "我家",
                null,
                R.drawable.ic_main_home_select,
                R.drawable.ic_main_home,
                null,
                R.id.voice_tab
            )
        )
        tabEntities.add(
            TabEntity(
                "邻居",
                null,
                R.drawable.ic_main_neighbor_select,
                R.drawable.ic_main_neighbor,
                null,
                R.id.service_tab
            )
        )
        tabEntities.add(
            TabEntity(
                "街道",
                null,
                R.drawable.ic_main_street_select,
                R.drawable.ic_main_street,
                null,
                R.id.home_tab
            )
        )
        tabEntities.add(
            TabEntity(
                "生活",
                null,
                R.drawable.ic_main_life_select,
                R.drawable.ic_main_life,
                null,
                R.id.mall_tab
            )
        )
        // The fifth entry has zero icons and id and no matching fragment; it occupies the slot
        // that kekeLayout visually covers when the AI bot is enabled.
        if (hasAIBot) {
            tabEntities.add(
                TabEntity(
                    "a",
                    null,
                    0,
                    0,
                    null,
                    0
                )
            )
        }
        // Called with the default false from initView and with the computed flag from
        // updateBottomTabs, so the tab count is four or five.
        return tabEntities
    }

    /**
     * Order matters: the pager and tab listeners are wired before initData, because data observers
     * may switch pages or rebuild tabs as soon as they are registered.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.bottomTabLayout.setTabData(getTabEntityList())
        mViewBind.viewPager.adapter = mAdapter
        // Swiping is disabled, so only tab selection and setCurrentItem calls change the page.
        mViewBind.viewPager.isUserInputEnabled = false
        // With a limit of 4, all four pages stay alive, so switching tabs does not recreate the
        // web pages.
        mViewBind.viewPager.offscreenPageLimit = 4
        // Keeps the tab indicator in step with the pager when the page changes from code, such as
        // from ChangeHomeIndexEvent or ChangeProjectEvent.
        mViewBind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = -1
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Flushes the tracker registered for the page being left, looked up by its
                // position; on the first selection the key is -1.
                exposureTrackers[lastPosition]?.flush()
                lastPosition = position
                mViewBind.bottomTabLayout.currentTab = position
            }
        })


        // Every tab click is gated on login. A logged-out click returns the indicator to tab 0,
        // starts the login screen in a cleared task and finishes this task's activities.
        mViewBind.bottomTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                if (!isLogin()) {
                    mViewBind.bottomTabLayout.currentTab = 0
                    //登录
                    val intent = Intent(this@MainActivity, LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK, together with finishAffinity, leaves the login
                    // screen as the only screen of the task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    this@MainActivity.startActivity(intent)
                    this@MainActivity.finishAffinity()
                } else {
                    // Scrolls without animation; checkLoadStreet then retries the street load when
                    // the earlier attempt was skipped.
                    mViewBind.viewPager.setCurrentItem(position, false)
                    // 未加载过街道信息时补加载
                    checkLoadStreet()

                    //埋点
                    UmengManager.logLogEventWithParams(
                        this@MainActivity, LogEvent.New5_369, mapOf(
                            "title" to (mViewBind.bottomTabLayout.tabData[position] as LottieTabLayout.LottieTabEntity).tabTitle
                        )
                    )
                }
            }
        })

        // Set up before initData, because the access-config observer may toggle the float window's
        // visibility right away.
        floatWindowManager.initFloatButton()

        initDrawerLayout()

        initData()

        // Handles any route or url extras from the launching intent; later intents arrive through
        // onNewIntent.
        gotoRoute(this.intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Makes the status bar translucent with dark icons so the page content draws beneath it.
     */
    override fun initStatusBar() {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * Tips are cancelled before super.onPause so no bubble stays up while the screen is leaving
     * the foreground.
     */
    override fun onPause() {
        // 离开当前页时停止气泡
        npcTipsManager.cancelTips()
        super.onPause()
        floatWindowManager.resumeFloatWindow()
    }

    // ===== tips / NPC =====
    override fun onResume() {
        // Each resume opens a new generation; if street or config are not loaded yet the request
        // returns early without marking the generation, so updateBottomTabs can still request once
        // the data arrives.
        super.onResume()
        // 这里只恢复当前 Activity 自己托管的 tips 浮层。
        npcTipsManager.enableTips()
        // 新一轮可见：代次加一，允许当前首页再请求一次
        npcResumeGeneration++
        requestNpcMessageForCurrentHome()
    }

    /**
     * Tips are cancelled and the float window dismissed so neither outlives the activity.
     */
    override fun onDestroy() {
        // 离开时停止气泡并清理悬浮窗
        npcTipsManager.cancelTips()
        super.onDestroy()
        floatWindowManager.dismissFloatWindow()
    }

    // 请求当前首页的 NPC 气泡：
    // - isAIEnable = null：根据配置与当前街道判断是否开启
    private fun requestNpcMessageForCurrentHome(isAIEnable: Boolean? = null) {
        // 当前代次已经请求过则跳过；等 onResume 代次加一之后再请求
        if (npcRequestedGeneration == npcResumeGeneration) return
        // 前提-1：用户未登陆，不展示气泡
        if (UserStore.getTokenData() == null) return
        // Requires both the street and the config values to be present; it returns without marking
        // the generation if either is missing.
        val streetData = UserStore.viewModel.streetLiveData.value ?: return
        val config = UserStore.viewModel.configLiveData.value ?: return

        // 前提-2：isAIEnable 显式值：true 放行、false 拦，null 走 data 二次校验
        if (isAIEnable != null) {
            if (!isAIEnable) return
        } else {
            // Enabled when street limiting is explicitly off, or when the street code is listed
            // and the street is not the default one. A missing aiBot makes both checks false, so
            // tips stay off. The same rule appears in updateBottomTabs.
            val shouldEnable = (config.aiBot?.limitStreet == false)
                || ((config.aiBot?.street?.contains(streetData.streetCode)) == true
                && streetData != UserStore.defaultStreet)
            if (!shouldEnable) return
        }
        // 当前代次标记，防止同代次 onResume 重复请求
        npcRequestedGeneration = npcResumeGeneration
        // The generation is marked before showing, so a second call in the same generation, for
        // example from a later updateBottomTabs, returns at the first check.
        npcTipsManager.showTips()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        gotoRoute(intent)
    }

    /**
     * A non-empty route extra wins. Otherwise the url extra is used, or an empty string when both
     * are absent, and the result is handed to routeWithCheck with its flag set to false.
     */
    private fun gotoRoute(intent: Intent?) {
        mRoute = intent?.getStringExtra("route")
        mUrl = intent?.getStringExtra("url")
        LogUtils.i("route: $mRoute -- url:")
        if (mRoute.isNullOrEmpty()) {
            mRoute = mUrl ?: ""
        }

        RouteManager.routeWithCheck(this, mRoute, false)
    }

    /**
     * Registers all LiveData and event observers, all tied to this activity's lifecycle, then
     * starts config and street loads through runWhenReady.
     */
    private fun initData() {
        // Each token change loads data when a token exists and always notifies the door widget,
        // with tag 1 for logged in and 2 for logged out.
        UserStore.viewModel.tokenLiveData.observe(this) {
            LogUtils.d("AppViewModel", "viewModel.tokenData observe: ${it != null}")
            if (it != null) {
                loadData()
            }

            sendOpenDoorBroadcast(it)
        }
        // A non-null user fills the drawer header and then loads the street; a null user resets
        // the street to UserStore.defaultStreet, which in turn feeds the street observers below.
        UserStore.viewModel.userLiveData.observe(this) {
            LogUtils.d("AppViewModel", "viewModel.viewModel observe: ${GsonUtils.toJson(it)}")
            if (it != null) {
                ImageLoaderProxy.getInstance()
                    .loadImage(it.avatar, mViewBind.drawerMenu.headImage)
                mViewBind.drawerMenu.nameText.text = it.nickname
                val isActiveMember = it.isActiveMember()
                mViewBind.drawerMenu.vipImg.isVisible = isActiveMember
                mViewBind.drawerMenu.headImageBorder.visibility = if (isActiveMember) View.VISIBLE else View.INVISIBLE

                // Passes no cloud flag, so the badge container keeps whatever visibility
                // cloudLayout currently has.
                updateMemberBadgeVisibility(isActiveMember)
                if (it.isNewUser()) {
                    //新用户弹窗引导选房
                    showSelectHouseDialog()
                }
                // Reached only after a user is known, so the street request is made only when
                // loadStreetInfo also finds a token.
                loadStreetInfo()
            } else {
                UserStore.viewModel.streetLiveData.setData(UserStore.defaultStreet)
            }
        }

        // Each config emission replaces the drawer menu list and rechecks privacy consent;
        // checkPrivacyUpdate's own guards keep repeats from stacking dialogs.
        UserStore.viewModel.configLiveData.observe(this) {
            LogUtils.d("AppViewModel", "viewModel.configLiveData observe")
            if (it != null) {

                menuAdapter.setList(it.bar)

                checkPrivacyUpdate(it)
            }
        }
        // The float window is shown only when an access config exists and reports hasAccessConfig
        // true; null hides it.
        ConfigModule.accessConfigLiveData.observe(this) {
            LogUtils.d("AppViewModel", "viewModel.accessConfigData observe ${GsonUtils.toJson(it)}")
            floatWindowManager.setFloatWindowVisible(it?.hasAccessConfig() == true)
        }

        // After a project change, the home page is rebuilt so it reloads, the pager jumps back to
        // it, and the access config is reloaded for the new project.
        LiveEventBus.get(ChangeProjectEvent::class.java)
            .observe(this) {
                if (it != null) {
                    LogUtils.d(
                        "AppViewModel",
                        "ChangeProjectEvent observe ${GsonUtils.toJson(it)}"
                    )
                    //切换项目后，【我家】tab需要刷新
                    fragmentList[0] = MallFragment.newInstance(
                        "${getHost().getEnviValue(envi().name)}pequod/appHome",
                        true
                    )
                    // setData is given the same mutated list and notifyItemChanged(0) then rebinds
                    // only position 0.
                    mAdapter.setData(fragmentList)
                    mAdapter.notifyItemChanged(0)
                    mViewBind.viewPager.setCurrentItem(0, false)
                    UserStore.loadAccessConfig()
                }
            }

        // Lets other screens switch the main page by index; the page callback then moves the tab
        // indicator to match.
        LiveEventBus.get(ChangeHomeIndexEvent::class.java)
            .observe(this) {
                mViewBind.viewPager.setCurrentItem(it.index, false)
            }

        //街道变化且 AI 配置已加载时，更新底部 tab
        UserStore.viewModel.streetLiveData.observe(this) { street ->
            if (street != null && hasAIBotConfigLoad) {
                // Street changes alone update the tabs only after hasAIBotConfigLoad turns true,
                // which happens on the first merged emission; before that, mergedLiveData is the
                // sole trigger.
                val config = UserStore.viewModel.configLiveData.value
                if (config != null) {
                    updateBottomTabs(street, config)
                }
            }
        }
        // The merged observer is registered before loadConfigAndAi starts, so the first combined
        // street and config result is not missed.
        runWhenReady(needLogin = false) {
            UserStore.viewModel.mergedLiveData.observe(this) { (street, config) ->
                LogUtils.d("AppViewModel", "viewModel.tabDataWhenBothChanged observe streetData: ${GsonUtils.toJson(street)}--aiBot: ${GsonUtils.toJson(config.aiBot)}")
                // From here on the street-only observer above also rebuilds the tabs.
                hasAIBotConfigLoad = true
                updateBottomTabs(street, config)
            }

            UserStore.loadConfigAndAi()
            UmengManager.logLogEvent(
                this,
                LogEvent.New5_301
            )
        }

        // The street load is started in its own runWhenReady block, separate from the config load.
        runWhenReady(needLogin = false) {
            UserStore.loadCurrentStreet()
        }
    }

    //是否已经加载过配置信息
    private var hasAIBotConfigLoad = false



    /**
     * Runs the one-time start-up work for a logged-in session each time a non-null token arrives.
     */
    private fun loadData() {
        runWhenReady(needLogin = false) {
            // App shortcuts are set up only on API 25 and later, where launcher shortcuts exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                ShortcutHelper.setupShortcuts(this)
            }
            // The IM token refresh below is made only when a token is present at the time the
            // block runs.
            UserStore.loadOldData()

            //更新推送
            UserStore.uploadPushInfo(App.getInstance())

            //获取当前版本
            checkVersion()

            //未领取奖励判断
            RewardHelper.startApp(App.getInstance().rxManager)

            //IM: token and connection, as the older main screen starts them
            if (isLogin()) ImModel.getInstance().refreshImToken(null, false)
        }
    }

    /**
     * Errors are not handled and no loading indicator is shown; the dialog appears only when
     * needUpgrade is exactly true, so null means no dialog.
     */
    private fun checkVersion() {
        requestData(UserStore.viewModel, {
            apiService.checkVersion()
        }, {
            // The dialog's single action routes to the market route and logs the click event; the
            // exposure event is logged once the dialog has been shown.
            if (it.needUpgrade == true) {
                //显示版本更新弹窗
                VkDialogHelper.showItemListDialog(
                    this, "发现新版本", it.message,
                    listOf(DialogAction(this, "立即升级") { dialog, index ->
                        RouteManager.routeTo(
                            this,
                            RouteUtil.buildRoute("/common/service/open_market")
                        )
                        UmengManager.logLogEvent(
                            this,
                            LogEvent.New5_380
                        )
                    })
                )
                //按钮曝光：new5_379
                UmengManager.logLogEvent(
                    this,
                    LogEvent.New5_379
                )
            }
        }, needLoading = false, handleError = false)
    }

    /**
     * Initialized at construction, before initView; initDrawerLayout attaches it and the config
     * observer fills it.
     */
    private val menuAdapter = object : QuickAdapter<MenuData>(R.layout.drawer_menu_item) {

        override fun convert(holder: BaseViewHolder, item: MenuData) {
            ImageLoaderProxy.getInstance().loadImage(item.icon, holder.getView<ImageView>(R.id.icon_img))
            holder.setText(R.id.title_tv, item.name)

            with(holder.getView<MsgView>(R.id.msgView)) {
                // The badge shows only on the message-list entry and only when the count is
                // positive; for example, 150 displays as 99+ and 7 as 7.
                visibility = if (item.url == "zze://aldemex.com/user/message/list" && this@MainActivity.msgCount > 0) View.VISIBLE else View.GONE
                text = if (this@MainActivity.msgCount > 99) "99+" else this@MainActivity.msgCount.toString()
            }
        }

    }.apply {
        // Each click routes to the item's url, closes the drawer and logs the item's name.
        setOnItemClickListener { adapter, view, position ->
            val item: MenuData = adapter.getItem(position) as MenuData
            RouteManager.routeTo(this@MainActivity, item.url)
            mViewBind.drawerLayout.closeDrawers()
            //菜单点击埋点
            UmengManager.logLogEventWithParams(
                this@MainActivity, LogEvent.New5_331, mapOf(
                    "title" to item.name
                )
            )
        }
    }

    /**
     * The scrim color has alpha 0x7f, about half-opaque black; the drawer starts unlocked so it
     * can be opened by gesture.
     */
    private fun initDrawerLayout() {
        mViewBind.drawerLayout.setScrimColor(Color.parseColor("#7f000000")) // 设置遮罩颜色
        mViewBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED) // 初始状态

        // 配置RecyclerView
        mViewBind.drawerMenu.menuRecyclerView.adapter = menuAdapter

        // 设置Drawer监听
        mViewBind.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Each opening reloads the unread count and member info, so the drawer reflects fresh
            // data rather than values from start-up.
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                if (mViewBind.drawerLayout.isOpen) {
                    loadMsgCount()
                    loadMemberInfo()
                }
                //侧边栏打开时埋点
                UmengManager.logLogEvent(this@MainActivity, LogEvent.New5_330)
            }
        })

        // 配置RecyclerView
        mViewBind.drawerMenu.menuRecyclerView.layoutManager = LinearLayoutManager(this)
        // The spacing decoration uses a translucent color and a size of 20.
        mViewBind.drawerMenu.menuRecyclerView.addItemDecoration(ItemDecorationUtil.createSpaceDecoration(this, R.color.translucent, 20f))

        // 配置按钮点击
        mViewBind.drawerMenu.settingImg.setOnClickListener {
            startActivity(Intent(this,SettingActivity::class.java))
        }

        mViewBind.drawerMenu.feedImg.setOnClickListener {
            startActivity(Intent(this, MineFeedbackAct::class.java))
        }
    }

    /**
     * 切换抽屉状态
     */
    fun toggleDrawer() {
        // Public so hosted fragments can open or close the drawer.
        if (mViewBind.drawerLayout.isOpen) {
            mViewBind.drawerLayout.closeDrawers()
        } else {
            mViewBind.drawerLayout.open()
        }
    }

    /**
     * Makes two independent requests: one for the balance badge, one for the user profile. Their
     * callbacks may finish in either order, and both update the badge container.
     */
    private fun loadMemberInfo(){
        requestData(UserStore.viewModel, {
            apiService.loadMemberInfo()
        }, {
            val badgeTitle = it?.identityName
            val longTitle = it?.balance
            val memberUrl = it?.url
            // The cloud block shows only when an identity name is non-empty and a balance exists;
            // the explicit flag is passed so the container does not rely on a stale visibility.
            val shouldShowCloudInfo = !badgeTitle.isNullOrEmpty() && longTitle != null
            mViewBind.drawerMenu.cloudLayout.isVisible = shouldShowCloudInfo
            // The click listener is replaced on every load, so it always routes to the latest
            // member url.
            updateMemberBadgeVisibility(UserStore.isActiveMember(), shouldShowCloudInfo)
            mViewBind.drawerMenu.cloudLayout.setOnClickListener {
                RouteManager.routeTo(this,memberUrl)
            }

            if(longTitle != null){
                // Balances of 10000 or more are shortened by divideByTenThousand; for example,
                // 9999 shows as 9999 and 25000 as 2.5万.
                mViewBind.drawerMenu.cloudText.text = if(longTitle >= 10000) divideByTenThousand(longTitle) else longTitle.toString()
            }
        }, needLoading = false, handleError = false)
        // On success the fresh user is saved and the VIP marks are refreshed. On failure null is
        // posted to userLiveData, whose observer then resets the street to the default.
        requestDataWithError(UserStore.viewModel, {
            apiService.getUserInfo()
        }, {
            UserStore.saveUserData(it)
            val isActiveMember = it.isActiveMember()
            val member = it.member
            val activeMember = it.activeMember
            val membership = it.membership
            LogUtils.d("member", "member=$member, activeMember=$activeMember, membership=$membership, isActiveMember=$isActiveMember")

            mViewBind.drawerMenu.vipImg.isVisible = isActiveMember
            mViewBind.drawerMenu.headImageBorder.visibility = if (isActiveMember) View.VISIBLE else View.INVISIBLE

            updateMemberBadgeVisibility(isActiveMember)
        }, {
            UserStore.viewModel.userLiveData.postValue(null)
        }, false, false)
    }

    /**
     * Keeps one decimal by truncation, not rounding. For 123456: quotient 12, remainder 3456,
     * decimal 3, giving 12.3万. For 50000 the remainder is 0, giving 5万. For 10500: remainder 500,
     * decimal 0, giving 1.0万.
     */
    private fun divideByTenThousand(number: Int): String {
        val quotient = number / 10000
        val remainder = number % 10000
        if (remainder == 0) return "${quotient}万"
        val decimalPart = remainder / 1000
        return "$quotient.${decimalPart}万"
    }

    /**
     * Skips without a token and leaves hasLoadStreet untouched in that case.
     */
    private fun loadStreetInfo(){
        if(UserStore.getTokenData() == null){
            return
        }
        hasLoadStreet = true
        UserStore.loadCurrentStreet()
    }

    private fun checkLoadStreet(){
        // Acts only when hasLoadStreet is exactly false and the home tab is current.
        if(hasLoadStreet == false && mViewBind.bottomTabLayout.currentTab == 0){
            loadStreetInfo()
        }
    }

    private fun isLogin():Boolean{
        return UserStore.getTokenData() != null
    }

    // 弹窗引导用户选房
    private fun showSelectHouseDialog() {
        // Confirm opens the project selection screen; cancel only closes the dialog.
        DialogUtil.showActionDialog(
            this,
            "安和业主选房认证",
            "认证后享受更多物业服务",
            "去选房",
            "我再想想",
            object : DialogUtil.Callback {
                override fun onConfirm(content: String) {
                    startActivity(Intent(this@MainActivity, MixProjectActivity::class.java))
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Runs only for logged-in users with no privacy dialog already up, and only when the config
     * has a non-empty policy version.
     */
    private fun checkPrivacyUpdate(configData: ConfigData) {
        if (privacyPageShowing || UserStore.getTokenData() == null) return

        val latestVersion = configData.appInfo.privacyPolicyVersion
        if (latestVersion.isEmpty()) return

        val storedVersion = PrivacyConsentHelper.getConsentedVersion()
        // Without a local record, the latest version is reported as accepted without asking; the
        // prompt appears only when a stored version exists and needsReconsent says it is out of
        // date.
        if (storedVersion.isEmpty()) {
            // 本地无记录时，直接告诉后端已同意
            lifecycleScope.launch {
                PrivacyConsentHelper.reportAndSave(latestVersion)
            }
            return
        }

        if (PrivacyConsentHelper.needsReconsent(latestVersion)) {
            // 显示隐私协议更新弹窗
            privacyPageShowing = true
            showPrivacyUpdateDialog(latestVersion)
        }
    }

    /**
     * Not cancelable by back or outside touch, so the dialog closes only through its two buttons.
     */
    private fun showPrivacyUpdateDialog(latestVersion: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_privacy_update)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvContent = dialog.findViewById<TextView>(R.id.contentTv)
        val tvDisagree = dialog.findViewById<TextView>(R.id.disagreeTv)
        val tvAgree = dialog.findViewById<TextView>(R.id.agreeTv)

        tvContent.text = buildPrivacyUpdateContent()
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.highlightColor = Color.TRANSPARENT

        // Disagreeing closes the dialog and logs the user out; the dismiss listener then clears
        // the flag because reconsent is still needed.
        tvDisagree.setOnClickListener {
            dialog.dismiss()
                        UserStore.logout(this)
        }

        // The version is saved locally first and the report runs in lifecycleScope; the flag is
        // cleared here because, after saving, the dismiss listener's reconsent check should no
        // longer pass.
        tvAgree.setOnClickListener {
            PrivacyConsentHelper.saveConsentedVersion(latestVersion)
            lifecycleScope.launch {
                PrivacyConsentHelper.reportAndSave(latestVersion)
            }
            dialog.dismiss()
            privacyPageShowing = false
        }

        // Clears the flag only while the version still needs consent, covering dismiss paths other
        // than agree.
        dialog.setOnDismissListener {
            // dismiss 时按版本状态重置标志位
            if (PrivacyConsentHelper.needsReconsent(latestVersion)) {
                privacyPageShowing = false
            }
        }
        dialog.show()
    }

    /**
     * Span ranges come from indexOf on the combined text; each title appears once, so every span
     * covers exactly its bracketed title.
     */
    private fun buildPrivacyUpdateContent(): SpannableStringBuilder {
        val intro = "为了更好地保障您的合法权益，请您阅读以下协议，"
        val userAgreement = "《住这儿服务协议》"
        val privacyPolicy = "《隐私政策》"
        val invitation = "，绑定未注册手机号验证后将自动为你注册。"

        val content = intro + userAgreement + privacyPolicy + invitation
        val builder = SpannableStringBuilder(content)

        builder.setSpan(protocolSpan("https://m.app.example/serviceProtocol.html"), content.indexOf(userAgreement), content.indexOf(userAgreement) + userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(protocolSpan("https://m.app.example/privacyProtocol.html"), content.indexOf(privacyPolicy), content.indexOf(privacyPolicy) + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }


    /**
     * Text uses the theme color for both normal and pressed states with transparent backgrounds; a
     * click opens the address in WebViewActivity.
     */
    private fun protocolSpan(url: String): QMUITouchableSpan {
        return object : QMUITouchableSpan(ThemeUtils.getAttrColor(this, R.attr.theme_color), ThemeUtils.getAttrColor(this, R.attr.theme_color), ContextCompat.getColor(this, R.color.transparent), ContextCompat.getColor(this, R.color.transparent)) {
            override fun onSpanClick(widget: View) {
                WebViewActivity.startAct(this@MainActivity, url)
            }
        }
    }

    /**
     * Reads countByFilter from the JSON result and rebinds the whole menu so the message badge
     * updates.
     */
    private fun loadMsgCount(handleError: Boolean = false) {
        requestData(UserStore.viewModel, {
            apiService.getMessageCenterUnreadCountV2()
        }, {
            msgCount = it.get("countByFilter").asInt
            menuAdapter.notifyDataSetChanged()
        }, needLoading = false, handleError = handleError)

    }

    /**
     * The broadcast names OpenDoorNewWidget as its component, so it is delivered to that receiver
     * only.
     */
    private fun sendOpenDoorBroadcast(it: TokenData?) {
        val intent = Intent("com.aldemex.activity.BROADCAST_TO_WIDGET")
        intent.putExtra("tag", if (it != null) {
            1
        }else{
            2
        }) // 标识广播，区分不同业务调用
        // 主动指定广播接收的组件
        val componentName = ComponentName(this, OpenDoorNewWidget::class.java)
        intent.component = componentName

        sendBroadcast(intent)
    }

    /**
     * Initializes AccessDataManager with the application context and debug flag, then subscribes
     * to the cached item load through the app's rxManager; success and failure both do nothing,
     * and isHandleError returns false.
     */
    private fun preLoadDoor() {
        AccessDataManager.getInstance().init(
            App.getInstance().applicationContext,
            App.getInstance().isDebug
        )
        App.getInstance().rxManager.add(
            AccessDataManager.getInstance().loadItemsWithCache(),
            object : RxSubscriber<List<AccessItemData>>() {
                override fun onSuccess(t: List<AccessItemData>) {

                }

                override fun isHandleError(throwable: Throwable): Boolean {
                    return false
                }

                override fun onFail(throwable: Throwable) {
                }
            })
    }

    /**
     * 更新底部 Tab，包括 "a" 按钮显示控制
     */
    private fun updateBottomTabs(streetData: StreetData?, configData: ConfigData) {
        // Same enable rule as requestNpcMessageForCurrentHome, except that the street may be null
        // here, in which case only the limitStreet == false branch can enable it.
        val shouldEnable = (configData.aiBot?.limitStreet == false) ||
                (configData.aiBot?.street?.contains(streetData?.streetCode) == true &&
                        streetData != UserStore.defaultStreet)

        // Rebuilds the tab data each time, with the fifth placeholder tab present only while
        // kekeLayout is shown.
        mViewBind.bottomTabLayout.setTabData(getTabEntityList(shouldEnable))
        mViewBind.kekeLayout.visibility = if (shouldEnable) View.VISIBLE else View.GONE

        mViewBind.kekeImage.scaleType = ImageView.ScaleType.FIT_CENTER
        // Takes the icon of the bottom config entry whose index is 4 and falls back to the local
        // keke drawable while loading or when it fails.
        val imageUrl = configData.bottom?.find { it.index == 4 }?.icon
        LogUtils.d("keke", "keke Image imageUrl: $imageUrl")
        GlideUtil.loadImg(imageUrl, mViewBind.kekeImage,
            R.drawable.icon_tips_keke,
            R.drawable.icon_tips_keke)

        // The listener is replaced on each rebuild; it reads npcUnreadDot at click time, so it
        // reflects any dot added after the rebuild.
        mViewBind.kekeLayout.setOnClickListener {
            // - 有红点：跳客服页 + entry=npc；隐藏红点
            // - 无红点：直接跳客服页
            val hasRedPoint = npcUnreadDot != null
            // - 隐藏红点：移除悬浮红点
            if (npcUnreadDot != null) {
                // The dot is removed before navigation, so the extra entry parameter is sent once
                // per dot.
                mViewBind.kekeLayout.removeView(npcUnreadDot)
                npcUnreadDot = null
            }
            // - hasRedPoint=true：URL 带 &entry=npc
            val navUrl = when {
                // Both addresses use the host value for the current environment name, and they
                // differ only by the entry parameter.
                hasRedPoint -> "${getHost().getEnviValue(envi().name)}polar-tang/chat?hideNavBar=true&entry=npc"
                else -> "${getHost().getEnviValue(envi().name)}polar-tang/chat?hideNavBar=true"
            }
            // The explicit flag makes the tips request skip its own config check; the generation
            // guard still limits it to once per resume.
            RouteManager.routeTo(this, navUrl)
        }

        // - 判断 shouldEnable（开关 + 街道）任一变动都要重跑
        requestNpcMessageForCurrentHome(shouldEnable)
    }

    private fun updateMemberBadgeVisibility(isActiveMember: Boolean, hasCloudInfo: Boolean? = null) {
        // A null hasCloudInfo falls back to the current cloudLayout visibility. The container is
        // visible when the user is an active member or the cloud block is shown.
        val showLongBadge = hasCloudInfo ?: (mViewBind.drawerMenu.cloudLayout.visibility == View.VISIBLE)
        mViewBind.drawerMenu.vipAndCloudLayout.isVisible = isActiveMember || showLongBadge
    }

    /**
     * Public and idempotent: a second call while a dot is attached does nothing.
     */
    fun showNpcUnreadDot() {
        if (npcUnreadDot != null) return

        // Not clickable, so taps on it reach kekeLayout's click handler.
        val dot = View(this).apply {
            setBackgroundResource(R.drawable.bg_npc_unread_dot)
            isClickable = false
        }
        npcUnreadDot = dot
        // A 12dp square placed top-center with an 8dp top margin inside kekeLayout.
        mViewBind.kekeLayout.addView(
            dot,
            FrameLayout.LayoutParams(
                ConvertUtils.dp2px(12f),
                ConvertUtils.dp2px(12f),
                Gravity.CENTER_HORIZONTAL or Gravity.TOP
            ).apply {
                // The translation set after adding shifts the dot 12.5dp right, slightly more than
                // its own width.
                topMargin = ConvertUtils.dp2px(8f)
            }
        )
        // 向右偏移，使红点约一半超出父控件
        npcUnreadDot?.translationX = ConvertUtils.dp2px(12.5f).toFloat()
    }

    /**
     * Keyed by page position and read in the page-change callback to flush the page being left;
     * nothing shown here adds entries.
     */
    private val exposureTrackers :MutableMap<Int,ExposureTracker> = mutableMapOf<Int, ExposureTracker>()
}
