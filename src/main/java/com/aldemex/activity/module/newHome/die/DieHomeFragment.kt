/*
 * Builds a home screen whose header is a vertical stack of cards, chosen by the entries of
 * ConfigModule.homeDataLiveData, and whose body is a two-column staggered feed loaded page by page
 * through one ChaosApiService request. initViewsAndEvents creates the cards and the feed title. It
 * must run before lazyLoad, because the resetFeed at the end of lazyLoad only requests the feed
 * when a FEED entry has set hasFeedTitle. A single observer on feedRequest handles the first page
 * and every later page, telling them apart through firstLoad. resetFeed sets firstLoad back so
 * that the next response replaces the list instead of appending to it.
 */
package com.aldemex.activity.module.newHome.die

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.App
import com.aldemex.activity.R
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.ext.LimitAction
import com.aldemex.activity.common.ext.setViewVisible
import com.aldemex.activity.common.extension.runIfTrue
import com.aldemex.activity.common.extension.selectByCondition
import com.aldemex.activity.common.ui.BaseNewCommonFragment
import com.aldemex.activity.common.utils.VKUnreadCountManager
import com.aldemex.activity.common.widget.view.BaseLoadMoreView
import com.aldemex.activity.common.widget.view.LoadingSmartRefreshHead
import com.aldemex.activity.model.liveEvent.IsHomeFragmentNeedToTopEvent
import com.aldemex.activity.six.activity.home.card.ActivityCard
import com.aldemex.activity.module.newHome.die.card.AddressCard
import com.aldemex.activity.module.newHome.die.card.AssetsCard
import com.aldemex.activity.module.newHome.die.card.BannerCard
import com.aldemex.activity.module.newHome.die.card.CardInterface
import com.aldemex.activity.module.newHome.die.card.FunctionCard
import com.aldemex.activity.module.newHome.die.card.ImageCard
import com.aldemex.activity.module.newHome.die.card.MessageCard
import com.aldemex.activity.module.newHome.die.card.YouLinCard
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.ModuleReadySuccessData
import com.aldemex.activity.module.plus.config.UserContext
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.util.DisplayUtil
import com.aldemex.libvanke.util.Logger
import kotlinx.android.synthetic.main.fragment_die_home.*

class DieHomeFragment: BaseNewCommonFragment() {
    // Each entry pairs a header card with the isTop value it was added under, which is true only
    // at or before the first BANNER entry. Only cards flagged true are recoloured when
    // homeBackgroundChangeLiveData emits.
    val cardPairs: MutableList<Pair<Boolean, CardInterface>> by lazy {
        mutableListOf()
    }
    val apiModel by lazy {
        LiveModel.Builder().build(this, ChaosApiService::class.java)
    }
    // One lazily created request object serves both the first page and every load-more page, so
    // the single observer in lazyLoad receives every response.
    val feedRequest by lazy {
        apiModel.getService().loadFeedData(emptyMap())
    }
    var reachedEnd = false
    var hasFeedTitle = false
    // Paging cursor copied from each response and sent back with the next load-more request.
    // resetFeed does not clear it, and the first-page request leaves it out.
    var positions:List<Position>? = emptyList()
    // Stays true until a response or an error arrives for the current first-page request. The feed
    // observer uses it to choose between replacing the list and appending to it.
    var firstLoad = true
    val visibleHelper = VisibleChangedHelper(this)
    // Runs visibleHelper.dispatchVisibility through a LimitAction built with 800. It is scheduled
    // when the feed stops scrolling and when the user-visible hint changes.
    val throttleAction = LimitAction(800) {
        visibleHelper.dispatchVisibility()
    }
    private val headerLayout: LinearLayout by lazy {//头部卡片的容器
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    private val feedList: MutableList<FeedData> by lazy {
        mutableListOf()
    }
    // setNewInstance hands feedList to the adapter as its data, so clearing or filling feedList
    // and then notifying changes what the grid shows.
    private val adapter: StaggerAdapter by lazy {
        StaggerAdapter().also {
            it.setNewInstance(feedList)
        }
    }
    // Lazy, so the location read on first access is reused for every request. If it was null at
    // that point, no coordinates are ever sent.
    val location by lazy {
        App.getInstance().locationResult
    }

    private fun initRefreshLayout() {
        refresh_layout.setRefreshHeader(LoadingSmartRefreshHead(context))
        refresh_layout.setOnRefreshListener {
            // finishRefresh(2000) is issued first, regardless of whether the card refreshes or the
            // feed reload succeed.
            refresh_layout.finishRefresh(2000)
            cardPairs.forEach {
                it.second.refresh()
            }
            resetFeed()
        }
    }

    private fun setFeedTitleVisible(visible: Boolean) {
        headerLayout.findViewById<View>(R.id.feed_title).setViewVisible(visible)
    }

    fun setUnreadCount(count: Int) {
        VKUnreadCountManager.getInstance().setUnreadCount(count)
    }

    // The whole list is rebound, since its size may have changed. Notification failures are
    // logged instead of thrown.
    private fun notifyItemsChanged(itemCount: Int) {
        try {
            adapter.notifyDataSetChanged()
        }catch (e:Exception){
            Logger.logMessage("asd","notify crash ${e.message}")
        }
    }

    // Restarts paging so that the next response replaces feedList. The request goes out only when
    // the config held a FEED entry. The title stays hidden until a non-empty first page arrives.
    private fun resetFeed() {
        firstLoad = true
        reachedEnd = false
        hasFeedTitle.runIfTrue {
            loadFeedWithLocation()
        }
        setFeedTitleVisible(false)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_die_home
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun initViewsAndEvents() {
        initRefreshLayout()
        //轮播图及其之前的卡片使用主题色背景
        var isTop = true
        // Cards are added to headerLayout in config order, and a type not matched below adds
        // nothing. For example, ADDRESS, BANNER, MESSAGE stores the address and banner pairs with
        // true and the message pair with false.
        ConfigModule.homeDataLiveData.value?.forEach { homeData ->
            when(homeData.type) {
                HomeDataType.ADDRESS.value -> {
                    AddressCard(requireContext()).also {
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, isTop.selectByCondition(R.color.theme_fenvotra, R.color.bg_second1))))
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                        // Reads the current ModuleReadySuccessData, or a new one when none is set,
                        // then writes it back with addressSuccess set, so flags set by other cards
                        // are kept.
                        UserContext.moduleReadyLiveData.value = (UserContext.moduleReadyLiveData.value ?: ModuleReadySuccessData()).apply { addressSuccess = true }
                    }
                }
                HomeDataType.BANNER.value -> {
                    BannerCard(requireContext()).also {
                        // Unlike the other cards, the banner is always painted with
                        // theme_fenvotra, whatever isTop is.
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, R.color.theme_fenvotra)))
                        // Of the header cards only the banner is registered with visibleHelper;
                        // recycler_flow is registered later in lazyLoad.
                        visibleHelper.register(it)
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                    }
                    // Every card after this one is stored with false, so background-change events
                    // skip it. A second BANNER entry is still painted theme_fenvotra but is
                    // flagged false.
                    isTop = false
                }
                HomeDataType.MESSAGE.value -> {
                    MessageCard(requireContext()).also {
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, isTop.selectByCondition(R.color.theme_fenvotra, R.color.bg_second1))))
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                    }
                }
                // Both functional types build the same card, and either one sets paySuccess.
                HomeDataType.FUNCTIONAL.value, HomeDataType.FUNCTIONAL_MORE.value -> {
                    FunctionCard(requireContext()).also {
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, isTop.selectByCondition(R.color.theme_fenvotra, R.color.bg_second1))))
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                        UserContext.moduleReadyLiveData.value = (UserContext.moduleReadyLiveData.value ?: ModuleReadySuccessData()).apply { paySuccess = true }
                    }
                }
                HomeDataType.YOULIN.value -> {
                    YouLinCard(requireContext()).also {
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, isTop.selectByCondition(R.color.theme_fenvotra, R.color.bg_second1))))
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                    }
                }
                HomeDataType.ACTIVITY.value -> {
                    ActivityCard(requireContext()).also {
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, isTop.selectByCondition(R.color.theme_fenvotra, R.color.bg_second1))))
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                    }
                }
                HomeDataType.ASSETS.value -> {
                    AssetsCard(requireContext()).also {
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, isTop.selectByCondition(R.color.theme_fenvotra, R.color.bg_second1))))
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                    }
                }
                HomeDataType.IMAGE.value -> {
                    // Passes an empty list when componentData is null.
                    ImageCard(requireContext(), null, homeData.componentData?.toList() ?: listOf()).also {
                        it.applyBackground(ColorDrawable(ContextCompat.getColor(it.context, isTop.selectByCondition(R.color.theme_fenvotra, R.color.bg_second1))))
                        headerLayout.addView(it)
                        cardPairs.add(Pair(isTop, it))
                    }
                }
                HomeDataType.FEED.value -> {
                    // hasFeedTitle is set only here, so without a FEED entry resetFeed never
                    // requests the feed.
                    hasFeedTitle = true
                    TextView(context).apply {
                        text = "精选"
                        textSize = 20F
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                        setPadding(DisplayUtil.dp2px(16F), DisplayUtil.dp2px(10F), DisplayUtil.dp2px(16F), 0)
                        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_second1))
                        // setFeedTitleVisible finds the title by this id inside headerLayout.
                        id = R.id.feed_title
                        headerLayout.addView(this)
                    }
                }
                HomeDataType.DAOJIA.value -> {
                    //暂不处理
                }
            }
        }
        // Attaches the header only once. headerWithEmptyEnable lets it show while feedList is
        // still empty.
        if (!adapter.hasHeaderLayout()) {
            adapter.headerWithEmptyEnable = true
            adapter.setHeaderView(headerLayout)
        }
        recycler_flow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    throttleAction.schedule()
                }
            }
        })
        UserContext.homeBackgroundChangeLiveData.observe(this) { event ->
            cardPairs.filter {
                pair ->
                pair.first
            }.forEach {
                it.second.applyBackground(ColorDrawable(event.color))
            }
        }
        LiveEventBus.get(IsHomeFragmentNeedToTopEvent::class.java).observe(this) {
            // Sized for the two spans, with one first-visible adapter position per span; position
            // 0 is the header. If the layout manager is not staggered, the array stays all zeros
            // and the else branch runs.
            val firstVisibleItems = IntArray(2)
            recycler_flow.layoutManager?.apply {
                if(this is StaggeredGridLayoutManager) {
                    findFirstVisibleItemPositions(firstVisibleItems)
                }
            }
            val firstVisiblePos = firstVisibleItems.toList().firstOrNull()
            // For example, if span 0 starts at position 6, the list jumps to 1 and then
            // smooth-scrolls a single item. At positions 0 or 1 it smooth-scrolls only if it can
            // still move up.
            if(firstVisiblePos != null && firstVisiblePos >= 2) {
                //先跳到顶部附近，再平滑滚动到顶部
                recycler_flow.scrollToPosition(1)
                recycler_flow.smoothScrollToPosition(0)
            }else{
                if(recycler_flow.canScrollVertically(-1)){
                    recycler_flow.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun lazyLoad() {
        // Gutters are pd at the outer edges and pd/2 on each side of the middle. With 8dp as 16
        // px, the edges get 16 and the middle gets 8 + 8 = 16. Integer division drops a pixel when
        // pd is odd, for example 21 px gives 10 + 10.
        val pd = DisplayUtil.dp2px(8F)
        val gridItemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Items without staggered layout params get no offsets.
                val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
                //通栏的头部不加间距
                if (params.isFullSpan) return
                if (params.spanIndex == 0) {
                    outRect.left = pd
                    outRect.right = pd / 2
                } else {
                    outRect.left = pd / 2
                    outRect.right = pd
                }
                outRect.bottom = pd
            }
        }
        adapter.loadMoreModule.loadMoreView = BaseLoadMoreView()
        recycler_flow.apply {
            val staggeredGridLayoutManager = CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            staggeredGridLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE//设置瀑布流的item不会上下随机移动
            layoutManager = staggeredGridLayoutManager//瀑布流
            this.adapter = this@DieHomeFragment.adapter//瀑布流适配器
            addItemDecoration(gridItemDecoration)
        }
        recycler_flow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reports the visible feed items once scrolling settles. This listener is
                    // separate from the LimitAction-driven dispatch added in initViewsAndEvents.
                    StaggerAdapter.reportVisibleItems(adapter)
                }
            }
        })
        visibleHelper.register(recycler_flow)
        //给适配器设置监听器，监听加载行为
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more pages send the cursor from the last response, plus coordinates when a
            // location exists. positions is null if the last response carried none.
            feedRequest.send(mutableMapOf<String, Any?>().apply {
                put("positions", positions)
                location?.run {
                    put("latitude", latitude.toString())
                    put("longitude", longitude.toString())
                }
            })
        }
        feedRequest.observe(this) {
            // Load-more is enabled only after a response arrives, so it cannot fire before the
            // first page. These settings are reapplied on every response.
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.loadMoreModule.preLoadNumber = 10
            adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
            positions = it.result?.positions
            reachedEnd = it.result?.endFlag == true
            val data = it.result?.data?.toMutableList() ?: mutableListOf()
            // Computed on the new page before it is added. A true result ends paging just as
            // endFlag does.
            val containsAllowedTypeBoolean = adapter.containsAllowedType(data)
            // The first page replaces feedList wholesale and shows the title only if it has items.
            // Later pages go through addData.
            if (firstLoad) {
                setFeedTitleVisible(data.isNotEmpty())
                firstLoad = false
                feedList.clear()
                feedList.addAll(data)
                notifyItemsChanged(feedList.size)
            } else {
                adapter.addData(data)
            }
            // For example, endFlag false, 10 items and containsAllowedType false lead to
            // loadMoreComplete, so another page may be requested. Any one of the three conditions
            // ends paging.
            if (reachedEnd || containsAllowedTypeBoolean || data.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()//没了
            } else {
                adapter.loadMoreModule.loadMoreComplete()//还有
            }
        }
        feedRequest.showErrorToast(false).onError {
            // A failed first page hides the title, empties the list and stops paging. It also
            // clears firstLoad, so a later success would append to the list.
            if (firstLoad) {
                setFeedTitleVisible(false)
                firstLoad = false
                adapter.loadMoreModule.loadMoreEnd()
                val size = feedList.size
                feedList.clear()
                notifyItemsChanged(size)
            }
            // Runs on every error, including after loadMoreEnd in the first-page case.
            adapter.loadMoreModule.loadMoreFail()//网络错误
        }
        // Runs after both handlers are attached, so the first response or error reaches them.
        resetFeed()//第一次需要加载
    }

    // First-page request: it sends no positions key, only coordinates, or an empty map when there
    // is no location.
    private fun loadFeedWithLocation() {
        feedRequest.send(mutableMapOf<String, Any>().apply {
            location?.run {
                put("latitude", latitude.toString())
                put("longitude", longitude.toString())
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases visibleHelper's listeners and registration and drops the card pairs;
        // headerLayout still holds the card views.
        visibleHelper.clearListeners()
        visibleHelper.unregister()
        cardPairs.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Schedules throttleAction on each hint change, so visibleHelper dispatches again after
        // the fragment is shown or hidden.
        throttleAction.schedule()
    }

    companion object
}
