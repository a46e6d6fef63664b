/*
 * Hosts the home screen's top bar and a ViewPager2 of tabs. initViewsAndEvents first runs
 * initTopBar, which assigns the lateinit views that updateHouseInfo and the config observers
 * depend on, so that order must hold. It then builds the tabs from the current home config. The
 * first tab is always DieHomeFragment and each later one is a web fragment for its link. The
 * center title reflects login and main-house state: it is rendered once from ZZEContext and then
 * again on every userInfoLiveData emission, and only those later calls may trigger the bind-house
 * popup check.
 */
package com.aldemex.activity.module.newHome.die

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.aldemex.activity.R
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseNewCommonFragment
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.RepeatClickUtil
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.module.main.BindHousePop
import com.aldemex.activity.module.main.GetItemId
import com.aldemex.activity.module.main.MainFragment
import com.aldemex.activity.module.main.NewMainActivity
import com.aldemex.activity.module.main.search.SuperSearchActivity
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.user.account.UserIdentityDialogNewAct
import com.aldemex.activity.six.activity.LoginActivity
import com.aldemex.libvanke.util.DisplayUtil
import kotlinx.android.synthetic.main.fragment_tab_home.*
import kotlinx.android.synthetic.main.item_zze_tab.view.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 首页的 tab 容器：第一个 tab 为 DieHomeFragment，其余为按配置加载的网页 tab
 */
class TabHomeFragment : BaseNewCommonFragment(), GetItemId, AndroidExtensions by AndroidExtensionsImpl() {

    /**
     * Inflates three custom views into top_bar_layout: a left icon, a right group with search and
     * more buttons, and a center title/subtitle block. It assigns leftIconImg, titleTv, subtitleTv
     * and centerView, which later code reads without checks.
     */
    private fun initTopBar() {
        LogUtils.d("ObserverChange", "TabHomeFragment initTopBar")
        // If the fragment has no context, this returns before any lateinit field is set.
        val mContext: Context = context ?: return
        ContextCompat.getColor(mContext, R.color.theme_fenvotra)
        top_bar_layout.setBackgroundResource(R.color.theme_fenvotra)
        top_bar_layout.updateBottomDivider(0, 0, 0, R.color.transparent)
        val iconInflater: LayoutInflater = LayoutInflater.from(context)
        val iconView = iconInflater.inflate(R.layout.top_bar_menu_layout, top_bar_layout.topBar, false)
        leftIconImg = iconView.findViewById(R.id.icon_img)
        val iconLp = leftIconImg.layoutParams
        // The left icon is forced to a 24dp square, whatever size the inflated layout declares.
        iconLp.height = DisplayUtil.dp2px(24f)
        iconLp.width = DisplayUtil.dp2px(24f)
        top_bar_layout.addLeftView(iconView, R.id.left_text)
        leftIconImg.setVisible(false)

        val rightInflater: LayoutInflater = LayoutInflater.from(context)
        val moreView = rightInflater.inflate(R.layout.die_topbar_right_layout, top_bar_layout.topBar, false)
        val searchImg = moreView.findViewById<ImageView>(R.id.image_search)
        searchImg.setVisible(false)
        val moreImg: ImageView = moreView.findViewById(R.id.image_more)
        top_bar_layout.addRightView(moreView, R.id.right_menu)

        searchImg?.setOnClickListener {
            startActivity(Intent(requireActivity(), SuperSearchActivity::class.java))
            UmengManager.onEvent(requireContext(), "140")
        }
        moreImg.setOnClickListener {
            UmengManager.onEvent(requireContext(), "217")
            // Requires the parent fragment to be a MainFragment, because goToMainTab casts without
            // a check and throws otherwise.
            goToMainTab()
        }

        val inflater = LayoutInflater.from(context)
        centerView = inflater.inflate(R.layout.top_bar_center_layout, top_bar_layout.topBar, false)
        (centerView.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            // Reserves 85dp on each side of the center block. If the params are not
            // RelativeLayout.LayoutParams, the safe cast skips this.
            setMargins(DisplayUtil.dp2px(85f), topMargin, DisplayUtil.dp2px(85f), bottomMargin)
        }
        setTitleTv(centerView.findViewById(R.id.title_tv))
        subtitleTv = centerView.findViewById(R.id.subtitle_tv)
        top_bar_layout.setCenterView(centerView)
        // The first render passes isChange=false, so the bind-house popup check is skipped here.
        updateHouseInfo(ZZEContext.getInstance().userInfo)
        observeUserInfo()

    }
    /**
     * Tied to the fragment's lifecycle. LiveData also delivers an existing value when the fragment
     * starts, so a cached user can trigger the popup check through this path too.
     */
    private fun observeUserInfo(){
        UserContext.instance.userInfoLiveData
            .observe(this@TabHomeFragment) {
                LogUtils.d("ObserverChange", "TabHomeFragment userInfoLiveData observe")
                updateHouseInfo(it, true)
        }
    }

    private fun goToMainTab(){
        (parentFragment as MainFragment).toggleHistoryDrawer()
    }

    private fun openHouseChooser() {
        // Appends a fixed path with hideNavBar=true to the H5 base URL.
        val url = HttpApiConfig.getH5BaseUrl() + "address/uni-choose-houseHome?hideNavBar=true"
        WebViewActivity.startAct(requireContext(), url)
    }

    private lateinit var centerView: View
    private lateinit var titleTv: TextView
    private lateinit var leftIconImg: ImageView
    private lateinit var subtitleTv: TextView

    /**
     * Created on the first getBindHousePop call. If context is null at that moment, lazy caches
     * null and the popup stays null for this fragment's lifetime.
     */
    private val bindHousePopLazy = lazy { context?.let { BindHousePop(it) } }
    fun inflateTabView(title:String): View {
        val vInflater: LayoutInflater = LayoutInflater.from(context)
        // Inflated with a null parent; the TabLayout supplies the layout params once the view is
        // set as the tab's custom view.
        val v = vInflater.inflate(R.layout.item_zze_tab, null, false)
        val titleTv = v.text_title
        titleTv.text = title
        return v
    }

    fun getBindHousePop() = bindHousePopLazy.value

    fun getTitleTv(): TextView {
        return titleTv
    }

    fun setTitleTv(titleTv: TextView) {
        this.titleTv = titleTv
    }

    /**
     * Picks one of three states. With a main house, the title shows the project name with a down
     * arrow and a click opens the house chooser. A user without a main house gets a fixed title
     * and a click that opens the house home. With no user, the title becomes a login prompt.
     */
    fun updateHouseInfo(userInfo: UserInfo?, isChange: Boolean = false) {
        val userHouse = userInfo?.mainHouse
        // The popup check needs both a house and isChange=true, so only observer-driven updates
        // reach it.
        if (userHouse != null && isChange) {
            LogUtils.d(logTag(), "checkShowPop:$this")
            getBindHousePop()?.checkBindHouse(userHouse.code, userHouse.projectCode, userHouse.projectName, getTitleTv())
        }

        if (userHouse != null) {
            getTitleTv().text = userHouse.projectName
            getTitleTv().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_drawable_home_arrow_down, 0)
            // The subtitle showing the house name is shown only for Aldemex projects.
            subtitleTv.setVisible(userHouse.isAldemexProject)
            subtitleTv.text = userHouse.name
            centerView.setOnClickListener {
                UmengManager.onEvent(requireContext(), "2")
                openHouseChooser()
            }
            // Removing observers first keeps repeated updates from stacking observers. The other
            // two branches leave any earlier observer in place.
            UserContext.instance.gotoMainActLiveData.removeObservers(this)
            UserContext.instance.gotoMainActLiveData.observe(this) {
                if (it.success) {
                    startActivity(Intent(context, UserIdentityDialogNewAct::class.java))
                    // Resets the flag on the emitted object, so a redelivery of the same value
                    // does not open the dialog activity again.
                    it.success = false
                }
            }

        } else if (userInfo != null) {
            getTitleTv().text = "住这儿"
            getTitleTv().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            subtitleTv.visibility = View.GONE
            centerView.setOnClickListener {
                (context as? NewMainActivity)?.openHouseHome()
            }
        } else {
            getTitleTv().text = "立即登录"
            getTitleTv().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vector_drawable_home_arrow_right, 0)
            subtitleTv.visibility = View.VISIBLE
            subtitleTv.text = "探索更多社区优惠活动"
            centerView.setOnClickListener {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_tab_home
    }

    /**
     * The id comes from the instance's hashCode, so it follows this fragment object rather than
     * any data.
     */
    override val itemId: Long
        get() = this.hashCode().toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logTag().let {
            LogUtils.d(it, "TabHomeFragment onCreate:$this")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logTag().let {
            LogUtils.d(it, "TabHomeFragment onDestroy:$this")
        }
    }

    override fun onPause() {
        super.onPause()
        // Calling getBindHousePop here creates the popup on first pause if it did not exist yet.
        getBindHousePop()?.dismiss2()
        logTag().let {
            LogUtils.d(it, "TabHomeFragment onPause:$this")
        }
    }

    override fun onResume() {
        super.onResume()
        logTag().let {
            LogUtils.d(it, "TabHomeFragment onResume:$this")
        }
        UmengManager.onEvent(this.context, "151")
    }

    override fun lazyLoad() {
    }

    override fun initViewsAndEvents() {
        // Setup runs in a main-dispatcher coroutine and is skipped entirely when there is no
        // context.
        MainScope().launch {
            context ?: return@launch
            initTopBar()
            // Only the current value is read, so later config emissions do not rebuild the tabs.
            val homeDataList = ConfigModule.homeDataLiveData.value
            // Uses the first TAB-type entry. If the data, the entry or its componentData is null,
            // a single default tab with empty fields is used instead.
            val tabConfigs = homeDataList?.firstOrNull { it.type == HomeDataType.TAB.value }?.componentData ?: listOf(
                ComponentData("发现","","","","","","","","",""))
            val fragments = ArrayList<BaseNewCommonFragment>()
            // Index 0 ignores its link and always gets DieHomeFragment. Each other entry gets a
            // web fragment with its link, or an empty string when the link is null.
            tabConfigs.forEachIndexed { index, componentData ->
                val fragment = if (index == 0) {
                    DieHomeFragment()
                } else {
                    DelayTabWebFragment.create(componentData.link?:"")
                }
                fragments.add(fragment)
            }
            tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.theme_fenvotra))
            // With one tab the strip is hidden and only the page shows.
            tabLayout.visibility = if(tabConfigs.size > 1) View.VISIBLE else View.GONE
            // The limit equals the page count, so every tab's page stays alive once created.
            viewpager.offscreenPageLimit = fragments.size
            viewpager.adapter = object : FragmentStateAdapter(this@TabHomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instances in list order, so position i always maps to
                    // tabConfigs[i].
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }
            }

            viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Positions match tabConfigs because fragments were built from the same list
                    // in the same order.
                    val name = tabConfigs[position].title
                    UmengManager.onEventWithMap(requireContext(), "128",
                        mapOf("tab" to (name ?: "")))
                }
            })
            TabLayoutMediator(
                tabLayout, viewpager,
            ) { tab, i ->
                val text = tabConfigs[i].title ?: ""
                val customView = inflateTabView(text)
                // 最后一个 tab 右侧多留 20dp
                if (i == tabConfigs.lastIndex) {
                    customView.setPadding(customView.paddingLeft,customView.paddingTop,customView.paddingRight + DisplayUtil.dp2px(20f),customView.paddingBottom)
                }
                // Sets the text as well as the custom view, so the tab object itself also carries
                // the title.
                tab.setText(text)
                tab.customView = customView
            }.attach()
            // Each emission overrides the theme color set during setup on both the top bar and the
            // tab strip.
            UserContext.instance.homeBackgroundChangeLiveData.observe(this@TabHomeFragment) {
               top_bar_layout.setBackgroundColor(it.color)
               tabLayout.setBackgroundColor(it.color)
            }
            ConfigModule.leftConfigLiveData.observe(this@TabHomeFragment) {
                // The icon shows whenever the config list is non-empty. For example, one entry
                // with an empty componentData makes the icon visible, leftConfig null, and the
                // load and navigate receive null.
                leftIconImg.setVisible(!it.isNullOrEmpty())
                val leftConfig = it?.getOrNull(0)?.componentData?.getOrNull(0)
                ImageLoaderProxy.getInstance().load(leftConfig?.icon, leftIconImg)
                // Each emission replaces the click listener. RepeatClickUtil drops rapid repeat
                // taps before the event and navigation fire.
                leftIconImg.setOnClickListener {
                    if (!RepeatClickUtil.isRepeatClick()) {
                        UmengManager.onEventWithMap(
                            requireContext(),"1",mapOf("name" to leftConfig?.title)
                        )
                        RouteManager.navigate(requireActivity(),leftConfig?.link)
                    }
                }
            }

        }
    }
}
