/*
 * Shows a service screen with a horizontal row of recently used services and a vertical list of
 * all service menus, both filled from the service config data observed from ConfigModule. After
 * the layout inflates asynchronously, obesrveData fills the full list from the network menus.
 * mergeMenus then joins recents persisted per user and house with those menus in an access-ordered
 * map capped at three entries. That list, plus a fixed history entry at the end, flows through
 * listLiveData into the recent adapter. A click in either list records the item as recent,
 * persists the map, logs an event and routes to the item's link.
 */
package com.aldemex.activity.module.main.service

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.fade
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.ui.BaseCommonFragment
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout
import com.aldemex.activity.common.widget.view.AsyncViewStub
import com.aldemex.activity.model.liveEvent.isEvalDialogShow
import com.aldemex.activity.model.response.ServiceModel
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.main.FragmentItemEnum
import com.aldemex.activity.module.main.GetItemId
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.activity.module.property.access.AccessDataManager
import com.aldemex.baseui.widget.itemdecoration.ItemDecorationUtil
import com.aldemex.libvanke.util.JsonUtil
import com.aldemex.libvanke.util.VkSPUtils

import java.util.LinkedHashMap

class ServiceFragment : BaseCommonFragment(), GetItemId, AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Adapter for the vertical full-menu list. The history entry gets a local icon, and every
     * other item loads its icon URL with a default placeholder.
     */
    private val serviceAdapter by lazy {
        object : QuickAdapter<ServiceModel>(R.layout.item_with_icon_arrow_subtext){
            override fun convert(helper: BaseViewHolder, item: ServiceModel?) {
                helper?.setText(R.id.contentTv, item?.title)
                val imgService: ImageView? = helper?.getView(R.id.icon)
                imgService?.visibility = View.VISIBLE
                if (item != null && "历史记录" == item.title) {
                    imgService?.setImageResource(R.drawable.ic_history)
                } else if (item != null) {
                    ImageLoaderProxy.getInstance().loadPlaceholder(item.icon, imgService, R.drawable.ic_default_icon)
                }
                helper?.getViewOrNull<TextView>(R.id.subtitleTv)?.text = item?.subTitle
                // A click on the history entry only logs and routes, so it never enters the
                // recents map. Any other item becomes the most recently used entry and is
                // persisted by addRecentItem. The lbs parameter is "latitude,longitude" from the
                // current location, and it reads "null,null" when no location is known.
                helper?.getView<View>(R.id.ll)?.setOnClickListener { view ->
                    if (!item?.title.equals("历史记录")) {
                        lruCache?.put(item?.key, item!!)
                        addRecentItem(item)
                    }
                    UmengManager.logEventNameWithParams(context, "45", mapOf("name" to item?.title, "lbs" to "${UserContext.instance.locationLiveData.value?.latitude},${UserContext.instance.locationLiveData.value?.longitude}"))
                    RouteManager.routeOrLogin(requireContext(), item?.link)
                }
            }
        }
    }

    /**
     * Adapter for the horizontal recent row. Each cell is sized from the screen width rather than
     * the layout.
     */
    private val recentAdapter by lazy {
        object : QuickAdapter<ServiceModel>(R.layout.round_service_item_layout){
            override fun convert(helper: BaseViewHolder, item: ServiceModel?) {
                helper?.setText(R.id.service_tv, item?.title)
                val iv: ImageView? = helper?.getView(R.id.service_iv)
                iv?.visibility = View.VISIBLE

                // four columns between the side margins and the gaps
                val itemWidth = (QMUIDisplayHelper.getScreenWidth(requireContext()) -
                        QMUIDisplayHelper.dp2px(requireContext(), 20) * 2 -
                        QMUIDisplayHelper.dp2px(requireContext(), 10) * 3) / 4
                // The card is 12dp larger than the square item on each axis. With itemWidth 217px
                // and 12dp at 3x density (36px), the card becomes 253px square. If the view has no
                // layout params yet, new ones are created and then assigned.
                val cardLayoutParams = helper?.getViewOrNull<View>(R.id.card_layout)?.let {
                    (it.layoutParams ?: ViewGroup.LayoutParams(itemWidth, itemWidth)).apply {
                        height = QMUIDisplayHelper.dp2px(requireContext(), 12) + itemWidth
                        width = QMUIDisplayHelper.dp2px(requireContext(), 12) + itemWidth
                    }
                }
                helper?.getViewOrNull<View>(R.id.card_layout)?.layoutParams = cardLayoutParams
                val itemLayoutParams = helper?.getViewOrNull<View>(R.id.item_layout)?.let {
                    (it.layoutParams ?: ViewGroup.LayoutParams(itemWidth, itemWidth)).apply {
                        height = itemWidth
                        width = itemWidth
                    }
                }
                helper?.getViewOrNull<View>(R.id.item_layout)?.layoutParams = itemLayoutParams

                if (item != null && "历史记录" == item.title) {
                    iv?.setImageResource(R.drawable.ic_history)
                } else if (item != null) {
                    ImageLoaderProxy.getInstance().loadPlaceholder(item.icon, iv, R.drawable.ic_default_icon)
                }
                helper?.getView<QMUILinearLayout>(R.id.item_layout)?.let { view ->
                    view.setRadiusAndShadow(QMUIDisplayHelper.dp2px(requireContext(),8), QMUIDisplayHelper.dp2px(requireContext(), 5), 0.5f)

                    // Same recording, logging and routing as the full list, but logged under a
                    // different event name.
                    view.setOnClickListener { it ->
                        if (!item?.title.equals("历史记录")) {
                            lruCache?.put(item?.key, item!!)
                            addRecentItem(item)
                        }
                        UmengManager.logEventNameWithParams(context, "44", mapOf("name" to item?.title, "lbs" to "${UserContext.instance.locationLiveData.value?.latitude},${UserContext.instance.locationLiveData.value?.longitude}"))
                        RouteManager.routeOrLogin(requireContext(), item?.link)
                    }
                }
            }
        }
    }
    /**
     * This cache is not read anywhere in this class.
     */
    private var lfuCache: LFUCache<ServiceModel>? = LFUCache(100)
    /**
     * Holds the latest network menus shown by serviceAdapter. mergeMenus works from its own
     * argument instead.
     */
    private var menuList = mutableListOf<ServiceModel>()
    /**
     * Drives recentAdapter. Each value is the recents list in most-recent-first order with
     * historyModel appended.
     */
    private val listLiveData = MutableLiveData<MutableList<ServiceModel>?>()
    /**
     * Fixed trailing entry of the recent row. Its title and link are set in initViewsAndEvents
     * before any list appends it.
     */
    private var historyModel = ServiceModel()
    private val recentLimit = 3

    /**
     * An access-ordered LinkedHashMap (third argument true), so both put and get move a key to the
     * end. Iteration therefore runs from least to most recently used. removeEldestEntry drops the
     * oldest entry once the size passes recentLimit, so at most three recents are kept. Keys come
     * from ServiceModel.key, and a null key is allowed.
     */
    private var lruCache: LinkedHashMap<String?, ServiceModel>? =
        object : LinkedHashMap<String?, ServiceModel>(5, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String?, ServiceModel>?): Boolean {
                return size > recentLimit
            }
        }

    /**
     * Rebuilds the recents map from disk and the given network menus. First it re-adds persisted
     * items whose title still appears among the network menus, in their saved oldest-first order.
     * If that already yields three recents, they are returned as they are. Otherwise the first
     * network menus fill the free slots.
     */
    fun mergeMenus(networkList: List<ServiceModel>): MutableList<ServiceModel> {
        var result = mutableListOf<ServiceModel>()
        val cachedMenus = readFromDisk()
        val titlesFromNetWork = networkList.map { it.title }
        val menus = cachedMenus
                .filter { titlesFromNetWork.contains(it.title) }
        cachedMenus.filter { menus.contains(it) }.forEach {
            lruCache?.put(it.key, it)
        }
        val cachedRecentlyMenus = getRecentItems()
        if (cachedRecentlyMenus != null && cachedRecentlyMenus.size >= recentLimit) {
            return cachedRecentlyMenus
        }
        // Fills only the slots left after the persisted matches. Example: 1 match and 5 network
        // menus gives min(3 - 1, 5) = 2. An empty network list gives 0, so no slots are filled.
        val maxCount = if (networkList.size > recentLimit - menus.size) recentLimit - menus.size else networkList.size
        // Puts are made in reverse, so networkList[0] is put last and ranks as the most recent.
        for (i in maxCount - 1 downTo 0) {
            val menu = networkList[i]
            lruCache?.put(menu.key, menu)
        }
        // cachedRecentlyMenus is a snapshot taken before the puts above, so the new menus are
        // appended to it by hand. Equality checks skip any menu already there. The filled slots
        // follow the persisted ones.
        for (i in 0..(maxCount - 1)) {
            val menu = networkList[i]
            if (cachedRecentlyMenus != null && !cachedRecentlyMenus.contains(menu)) {
                cachedRecentlyMenus.add(menu)
            }
        }
        if (cachedRecentlyMenus != null) {
            result = cachedRecentlyMenus
        }
        return result
    }

    /**
     * Reads the JSON list that addRecentItem saved under "service_cache" in this user's storage. A
     * missing or unparsable value yields an empty list.
     */
    fun readFromDisk(): MutableList<ServiceModel> {
        val cache: MutableList<ServiceModel> = JsonUtil.readWithAdapter(VkSPUtils.getInstanceForUser(getCacheKey())
                .getStringWithDefault("service_cache", ""), object : TypeToken<List<ServiceModel>>() {}.type)
                ?: mutableListOf()
        return cache
    }

    /**
     * Reverses the access order, so index 0 is the most recently used item. Returns null only when
     * lruCache is null.
     */
    fun getRecentItems(): MutableList<ServiceModel>? {
        return lruCache?.let {
            val list = it.toList().reversed().map { entry -> entry.second }
            list.toMutableList()
        }
    }

    /**
     * Marks the item as most recent and republishes the row with the history entry last. It then
     * saves the map asynchronously in its oldest-first order, which is the order mergeMenus
     * replays through put to restore recency.
     */
    fun addRecentItem(serviceModel: ServiceModel?) {
        if (serviceModel == null) return

        lruCache?.put(serviceModel.key, serviceModel)
        val recentList = getRecentItems()
        recentList?.add(historyModel)
        listLiveData.value = recentList
        val serviceList = lruCache?.let { it.toList().map { it.second } }
        VkSPUtils.getInstanceForUser(getCacheKey()).putStringAsync("service_cache", JsonUtil.toJson2(serviceList))
    }

    /**
     * Either shows both section headers and lists and hides the empty-state view, or the reverse.
     * The scroll content is faded in or out to match.
     */
    fun setSectionsVisible(isShow: Boolean) {

        rootView?.findViewById<TextView>(R.id.recent_tv)?.visibility =
                if (isShow) View.VISIBLE else View.GONE
        rootView?.findViewById<RecyclerView>(R.id.recent_use_rv)?.visibility =
                if (isShow) View.VISIBLE else View.GONE
        rootView?.findViewById<TextView>(R.id.service_tv)?.visibility =
                if (isShow) View.VISIBLE else View.GONE
        rootView?.findViewById<RecyclerView>(R.id.service_rv)?.visibility =
                if (isShow) View.VISIBLE else View.GONE
        rootView?.findViewById<TextView>(R.id.noting_view)?.visibility =
                if (isShow) View.GONE else View.VISIBLE
        rootView?.findViewById<NestedScrollView>(R.id.scroll_content)?.fade(isShow)
    }

    private var rootView: View? = null

    /**
     * Looked up through findViewByIdCached each time it is read. It is not stored in a field.
     */
    private val contentStub: AsyncViewStub?
        get() = findViewByIdCached(this as AndroidExtensionsBase, R.id.content_stub, AsyncViewStub::class.java)

    override fun getContentViewLayoutID(): Int {
        return R.layout.service_fragment_layout
    }

    /**
     * Inflation runs only once. All setup happens in the async callback, because rootView exists
     * only there. obesrveData comes last, so the adapters, layout managers and historyModel are
     * ready before any data arrives.
     */
    override fun initViewsAndEvents() {
        if (contentStub?.hasInflatedView() == false) {
            contentStub?.inflateAsync {
                rootView = it
                if (activity != null) {
                    ViewCompat.requestApplyInsets(rootView!!.findViewById<ConstraintLayout>(R.id.top_bar)!!)
                }
                historyModel.title = "历史记录"
                historyModel.link = "zze://service.example/property/task/list"
                rootView!!.findViewById<QMUIConstraintLayout>(R.id.search_bar)!!.setOnClickListener {
                    Navigation.findNavController(requireView()).navigate(R.id.action_2_service_search)
                }
                rootView!!.findViewById<QMUIConstraintLayout>(R.id.search_bar)!!.setRadiusAndShadow(QMUIDisplayHelper.dp2px(requireContext(), 8), QMUIDisplayHelper.dp2px(requireContext(), 5), 0.5f)
                rootView!!.findViewById<RecyclerView>(R.id.recent_use_rv)!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rootView!!.findViewById<RecyclerView>(R.id.service_rv)!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rootView!!.findViewById<RecyclerView>(R.id.service_rv)!!.addItemDecoration(ItemDecorationUtil.createItemDecoration(requireContext(), 20, false, false))

                rootView!!.findViewById<RecyclerView>(R.id.service_rv)!!.adapter = serviceAdapter
                rootView!!.findViewById<RecyclerView>(R.id.recent_use_rv)!!.adapter = recentAdapter
                initRefresh(rootView!!.findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout))
                rootView!!.findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout)!!.setEnableLoadMore(false)
                // Pull-to-refresh reloads the "service" module config and releases
                // AccessDataManager. The spinner closes after a 1000 ms delay. The lists change
                // only when the observed service data does.
                rootView!!.findViewById<ShakeSmartRefreshLayout>(R.id.refresh_layout)!!.setOnRefreshListener { refreshLayout ->
                    ConfigModule.loadModuleConfig2("service")
                    AccessDataManager.instance.release()
                    refreshLayout.finishRefresh(1000)
                }
                obesrveData()
            }
        }
    }

    /**
     * Cleared so that view lookups in the observers and setSectionsVisible become no-ops once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    /**
     * Starts the row empty. All observers use viewLifecycleOwner, so they stop with the view.
     * refreshMenus runs at the end to show any in-memory recents straight away.
     */
    private fun obesrveData() {
        listLiveData.value = arrayListOf()
        listLiveData.observe(viewLifecycleOwner, Observer {
            recentAdapter?.setNewData(it)
        })

        // Each new config clears the recents map and the current row. Recents are then rebuilt
        // from disk through mergeMenus, so a changed menu set drops persisted items whose titles
        // are gone.
        ConfigModule.serviceDataLiveData.observe(viewLifecycleOwner, Observer { serviceData ->
            serviceData?.let { data ->
                rootView?.findViewById<TextView>(R.id.service_title)?.text = data.title

                rootView?.findViewById<TextView>(R.id.service_tv)?.text = data.info
                rootView?.findViewById<TextView>(R.id.search_text)?.hint  = "搜索" + data.title
                lruCache?.clear()
                listLiveData.value?.clear()
                rootView?.findViewById<TextView>(R.id.contact_housekeeper)?.let { tv ->
                    tv.fade(data.active)
                 }
                rootView?.findViewById<TextView>(R.id.contact_housekeeper)?.text = data.subTitle
                // Opens login when the user is logged out. The event is logged either way.
                rootView?.findViewById<TextView>(R.id.contact_housekeeper)?.setOnClickListener {
                    if (!ZZEContext.getInstance().isLoggedIn) {
                        ActUtil.startLogin(requireActivity())
                    }
                    UmengManager.logEventByName(context, "43")
                }
                data?.menus?.let {
                    menuList = it.toMutableList()
                    serviceAdapter?.setNewData(menuList)
                    val serviceList = mergeMenus(it)
                    // An empty merged list hides both sections. Otherwise the history entry is
                    // appended before publishing.
                    if (serviceList.isNotEmpty()) {
                        setSectionsVisible(true)
                        serviceList.add(historyModel)
                        listLiveData.value = serviceList
                    } else {
                        setSectionsVisible(false)
                    }
                }
            }
        })
        // On a config error, and when a token change leaves the user logged in, the recents
        // already in memory are shown again.
        ConfigModule.errorLiveData.observe(viewLifecycleOwner, Observer {
            refreshMenus()
        })
        ZZEContext.getInstance().observeToken(viewLifecycleOwner, Observer {
        if (ZZEContext.getInstance().isLoggedIn) {
                refreshMenus()
        }
    })
        refreshMenus()
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs only when the fragment becomes visible and the user is logged in. It posts
     * isEvalDialogShow's result for the background layout, if that layout is found.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser) {
            if (ZZEContext.getInstance().isLoggedIn) { // 如果已经登陆了
                findViewByIdCached(this as AndroidExtensionsBase, R.id.background_layout, QMUIWindowInsetLayout2::class.java)?.let {
                    UserContext.instance.evalDialogShowLiveData.postValue(isEvalDialogShow(true, it))
                }
            }
        }
    }

    /**
     * Scopes the persisted recents per user and per house. With no user info, the id part is -1,
     * giving "-1_<houseCode>_service_cache".
     */
    fun getCacheKey(): String {
        return "${ZZEContext.getInstance().userInfo?.id ?: -1}_${ZZEContext.getInstance().houseCode}_service_cache"
    }

    override val itemId: Long
        get() = FragmentItemEnum.ServiceFragment.itemId

    /**
     * With an empty network list, mergeMenus matches nothing on disk and fills no slots. It
     * therefore returns the recents map's current contents in most-recent-first order, and an
     * empty map hides the sections.
     */
    fun refreshMenus() {
        val serviceList = mergeMenus(arrayListOf())
        if (serviceList.isNotEmpty()) {
            setSectionsVisible(true)
            serviceList.add(historyModel)
            listLiveData.value = serviceList
        } else {
            setSectionsVisible(false)
        }
    }
}
