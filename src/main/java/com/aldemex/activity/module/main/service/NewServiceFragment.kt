/*
 * Builds the service tab: a top bar whose title block follows the user's main house or login
 * state, and a pull-to-refresh list of configurable service components with a customer-service
 * footer. initViewsAndEvents sets up the top bar, then the list, then subscribes to the component
 * config. Each config emission sets the left icon, the footer chat link, a new RecommendModule and
 * the adapter's list. User-info changes are observed from the end of initTopBar and rewrite the
 * title block. Item clicks and onPause are passed to whichever RecommendModule the latest emission
 * created.
 */
package com.aldemex.activity.module.main.service

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.dataManager.UmengEventEnum
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseNewCommonFragment
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.utils.ShareUtils
import com.aldemex.activity.model.oldResponse.UserInfo
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.common.WebViewActivity
import com.aldemex.activity.module.main.FragmentItemEnum
import com.aldemex.activity.module.main.GetItemId
import com.aldemex.activity.module.main.MainFragment
import com.aldemex.activity.module.main.NewMainActivity
import com.aldemex.activity.module.main.search.SuperSearchActivity
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.ServiceComponentData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.plus.login.NewLoginActivity
import com.aldemex.baseui.helper.VkDialogHelper
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.util.DisplayUtil
import kotlinx.android.synthetic.main.fragment_new_service.*

/**
 * 服务页
 */
class NewServiceFragment : BaseNewCommonFragment(), OnItemClickListener,
    GetItemId {
    // The fragment is the adapter's click listener, so the component providers call back into
    // onItemClick.
    private val adapter = NewServiceAdapter(this)

    // Replaced on every config emission, so onItemClick and onPause act only on the module from
    // the latest emission. It stays null until the first emission arrives.
    private var recommendModule: RecommendModule? = null

    lateinit var titleTv : TextView
    private lateinit var subtitleTv : TextView
    private lateinit var centerView : View
    private lateinit var leftIconImg : ImageView

    override val itemId: Long
        get() = FragmentItemEnum.NewServiceFragment.id

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_new_service
    }

    // The order matters. observeServiceComponents reads leftIconImg, which initTopBar sets, and
    // adapter.footerLayout, which initRecyclerView adds. Calling it earlier would hit an
    // uninitialised lateinit or a missing footer.
    override fun initViewsAndEvents() {
        initTopBar()
        initRecyclerView()
        observeServiceComponents()
    }

    fun observeServiceComponents() {
        ConfigModule.serviceComponentLiveData.observe(this) {
            // The icon is shown only for a non-empty icon value. A null leftTopBar or an empty
            // icon hides it, though displayImage is still called with that value.
            leftIconImg.isVisible = it.leftTopBar?.icon.isNullOrEmpty() == false
            ImageLoaderProxy.getInstance().displayImage(it.leftTopBar?.icon, leftIconImg)

            // This listener captures the current emission, so each new config replaces both the
            // route link and the listener.
            leftIconImg.setOnClickListener { _ ->
                RouteManager.route(context, it.leftTopBar?.link)
                UmengManager.trackEvent(
                    context,
                    UmengEventEnum.SERVICE_LEFT_TOP_CLICK,
                    null,
                )
            }
            val config = it.serviceChat
            // Without serviceChat the footer view keeps any listener set by an earlier emission.
            // If the lookup finds no view, the safe calls skip it.
            if (config != null) {
                val footerLayout = adapter.footerLayout
                val customServiceView = footerLayout?.findViewById<View>(R.id.fenvotra_custom_layout)
                customServiceView?.setOnClickListener {
                    ShareUtils.getInstance().openCustomerService(config.corpId, config.link)
                }
            }

            val componentList = it.componentList
            // The new module is seeded with this emission's component list before the Recommend
            // items are filled, because getFilteredRecommendList reads from that module.
            recommendModule = RecommendModule().apply {
                updateFeaturedItems(componentList)
            }
            componentList?.forEach { item ->
                // 如果是推荐业务
                if (item.componentType == ServiceComponentEnum.Recommend.type) {
                    // Only components of the Recommend type get their appList replaced. This
                    // happens before updateData, so the adapter receives the filtered list.
                    item.appList = recommendModule?.getFilteredRecommendList()?.toMutableList()
                }
            }

            adapter.updateData(componentList)

            // Called after updateData so the fetch is handed an adapter that already holds this
            // emission's list.
            recommendModule?.fetchRecommend(rxManager, adapter)
        }
    }

    override fun lazyLoad() {
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    private fun initRecyclerView() {
        // Inflated with a null parent because the adapter attaches it as a footer below the last
        // component.
        val footerLayout = layoutInflater
            .inflate(R.layout.new_service_footer_layout, null)

        val customServiceView = footerLayout.findViewById<View>(R.id.service_custom_layout)
        customServiceView.setOnClickListener {
            VkDialogHelper.showConfirmDialog(
                context, "提示", "确定拨打：4001234567", null, null, "确定", "取消",
                { dialog, _ ->
                    dialog.dismiss()
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // has to place the call.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")))
                },
                { dialog, _ ->
                    dialog.dismiss()
                }, false
            )
        }
        adapter.addFooterView(footerLayout)

        recycle_view.addItemDecoration(
            ItemDecorationUtil.createDivider(
                getContext(),
                R.color.transparent,
                10f
            )
        )
        recycle_view.layoutManager = LinearLayoutManager(context)
        recycle_view.adapter = adapter

        // 配置刷新
        initRefresh(refresh_layout)
        // Only pull-down refresh is enabled. Load-more stays off because the list is a fixed set
        // of components.
        refresh_layout.setEnableLoadMore(false)
        refresh_layout.setOnRefreshListener {
            // Requests the service3 module config. finishRefresh(1000) then closes the spinner
            // after 1000 ms without waiting for that load. This listener never touches the adapter
            // itself.
            ConfigModule.loadModuleConfig2("service3")
            it.finishRefresh(1000)
        }
    }

    fun observeUserInfo() {
        UserContext.userInfoLiveData.observe(this) {
            LogUtils.d("ObserverChange", "NewServiceFragment  userInfoLiveData observe")
            updateTopBarTitle(it)
        }
    }

    fun openAddressPage() {
        // The URL is the H5 base address plus a fixed path, with hideNavBar=true as its query.
        var url = HttpApiConfig.getH5BaseUrl() + "address/uni-choose-houseHome?hideNavBar=true";
        WebViewActivity.startAct(requireContext(), url)
    }

    fun initTopBar() {
         // With no context the top bar is not built. The lateinit views stay unset and
         // observeUserInfo is never registered.
         if(context == null) {
            return
        }
        top_bar_layout.updateBottomDivider(0,0,0, R.color.transparent)
        val inflater = LayoutInflater.from(context)
        // 左侧图标
        val topBarMenu = inflater.inflate(
            R.layout.top_bar_menu_layout,
            top_bar_layout.getTopBar(),
            false
        )
        leftIconImg = topBarMenu.findViewById(R.id.icon_img) as ImageView
        val params: ViewGroup.LayoutParams = leftIconImg.layoutParams
        // The left icon is forced to a 24 dp square whatever size the layout gives it. It stays
        // hidden until a config emission supplies an icon.
        params.height = DisplayUtil.dp2px(24f)
        params.width = DisplayUtil.dp2px(24f)
        top_bar_layout.addLeftView(topBarMenu, R.id.left_text)

        leftIconImg.setVisible(false)

        val inflater2 = LayoutInflater.from(context)
        val topBarMenu2 = inflater2.inflate(
            R.layout.die_topbar_right_layout,
            top_bar_layout.getTopBar(),
            false
        )
        val imageSearch = topBarMenu2.findViewById<ImageView>(R.id.image_search)
        // The search icon starts hidden. Its click listener below only fires if something makes it
        // visible again.
        imageSearch.setVisible(false)
        val imageMore = topBarMenu2.findViewById<ImageView>(R.id.image_more)
        // The more icon is swapped for an add icon. Its click opens the parent MainFragment's
        // history drawer.
        imageMore.setImageResource(R.drawable.icon_top_add)

        top_bar_layout.addRightView(topBarMenu2, R.id.right_menu)

        imageSearch.setOnClickListener {
            startActivity(Intent(requireActivity(), SuperSearchActivity::class.java))
            UmengManager.trackEvent(requireContext(), "140")
        }

        imageMore.setOnClickListener {
            UmengManager.trackEvent(context, UmengEventEnum.SERVICE_PLUS_CLICK, null)
            returnToMainTab()
        }
        val topBarCenter = LayoutInflater.from(context).inflate(
            R.layout.top_bar_center_layout,
            top_bar_layout.getTopBar(),
            false
        )
        centerView = topBarCenter
        val paramsCenter: ViewGroup.LayoutParams = centerView.layoutParams; //取控件当前的布局参数

        // 设置上下左右边距
        if (paramsCenter is RelativeLayout.LayoutParams) {
            paramsCenter.setMargins(
                DisplayUtil.dp2px(85f),
                paramsCenter.topMargin,
                DisplayUtil.dp2px(85f),
                paramsCenter.bottomMargin
            )
        }
        titleTv = centerView.findViewById(R.id.title_tv)
        subtitleTv = centerView.findViewById(R.id.subtitle_tv)
        top_bar_layout.setCenterView(centerView)
        titleTv.setTextColor(ContextCompat.getColor(titleTv.context, R.color.text_primary))
        subtitleTv.setTextColor(ContextCompat.getColor(subtitleTv.context, R.color.text_third))
        // These starting values come from the app context. updateTopBarTitle replaces them once
        // user info is observed.
        titleTv.text = ZZEContext.getInstance().projectName
        val mainHouse = ZZEContext.getInstance().mainHouse
        subtitleTv.text = mainHouse?.name

        // Registered last so titleTv, subtitleTv and centerView are set before any user-info
        // callback uses them.
        observeUserInfo();
    }

    fun updateTopBarTitle(userInfo: UserInfo?) {
        val mainHouse = userInfo?.mainHouse
        // There are three cases. A main house shows its project and address and opens the address
        // page. User info without a main house shows a fixed title and opens the house home. No
        // user info shows a login prompt and opens login.
        if (mainHouse != null) {
            titleTv.text = mainHouse.projectName
            val address = mainHouse.name
            ContextCompat.getDrawable(requireContext(), R.drawable.icon_service_arrow_down)
                ?.let { drawable ->
                    titleTv.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, drawable, null
                    )
                }

            // The address subtitle is shown only for Aldemex projects, matching the House filter in
            // the adapter.
            subtitleTv.setVisible(mainHouse.isAldemexProject)
            // The address text is set even when the subtitle is hidden, so it is already in place
            // if a later update shows it.
            subtitleTv.text = address
            centerView.setOnClickListener {
                UmengManager.trackEvent(context, UmengEventEnum.SERVICE_ADDRESS_CLICK, null)
                openAddressPage()
            }
        } else {
            if (userInfo != null) {
                titleTv.text = "住这儿"
                // Passing 0 for all four sides clears the arrow that the other two cases show.
                titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                subtitleTv.isVisible = false
                centerView.setOnClickListener {
                    (context as? NewMainActivity)?.openHouseHome()
                }
            } else {
                titleTv.text = "立即登录"
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_service_arrow_down)
                    ?.let { drawable ->
                        titleTv.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, drawable, null
                        )
                    }
                // Shown explicitly because an earlier update may have hidden it.
                subtitleTv.isVisible = true
                subtitleTv.text = "探索更多社区优惠活动"
                centerView.setOnClickListener {
                    startActivity(Intent(context, NewLoginActivity::class.java))
                }
            }
        }
    }

    private fun returnToMainTab() {
        val mainFragment = parentFragment as MainFragment
        mainFragment.toggleHistoryDrawer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemClick(item: ServiceComponentData) {
        // Clicks go to the module from the latest config emission. Before the first emission
        // recommendModule is null and the click is ignored.
        recommendModule?.onRecommendItemClicked(item, adapter)
    }

    override fun onPause() {
        super.onPause()
        // Only the current module's state is saved. Modules replaced by earlier emissions are not
        // touched.
        recommendModule?.saveState()
    }
}
