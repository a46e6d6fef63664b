/*
 * Shows a horizontal strip of ads inside a card, with a skeleton until the card's view model
 * returns them. Loading reports a request event. The success callback fills the adapter, reports a
 * response and schedules a visibility pass after 300 ms. That pass also reruns whenever scrolling
 * stops, and records an impression for each position at least half on screen. visibleItems limits
 * each position to one report until refresh or detach clears it. Clicks route to the ad's URL,
 * then log and report the click.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.module.newHome.die.skeleton.RecyclerViewSkeleton
import com.aldemex.activity.six.bean.AdData
import com.aldemex.activity.six.bean.AdEventType
import com.aldemex.activity.six.bean.AdListData
import com.aldemex.activity.six.bean.AdType
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.ext.requestData
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore
import java.util.concurrent.ConcurrentHashMap

class AdBannerCard @JvmOverloads constructor(
    val type: AdType,
    context: Context,
    attrs: AttributeSet? = null
) : BaseCardView(context, attrs) {

    /**
     * The adapter is created lazily but first read in init when the skeleton is built, by which
     * point getLayoutId can already see the constructor's type.
     */
    private val postAdapterLazy: Lazy<PostAdapter> = lazy {
        createPostAdapter(this)
    }
    private val postAdapter: PostAdapter by postAdapterLazy

    /**
     * Positions that already produced an impression; only key presence is checked, so a position
     * reports once until the map is cleared.
     */
    private val visibleItems = ConcurrentHashMap<Int, Boolean>()
    private val visibilityTask = Runnable {
        checkVisibilityDelayed(this)
    }

    private var skeleton: RecyclerViewSkeleton

    private fun getLayoutId(): Int = when (type) {
        AdType.TAB1_BANNER -> R.layout.item_ad_banner_card_home
        else -> R.layout.item_ad_banner_neighbor
    }

    override fun refresh() {
        super.refresh()
        // Clearing before reloading lets positions that were counted earlier report impressions
        // again for the new list.
        visibleItems.clear()
        loadData()
    }

    override fun canRefresh(): Boolean = false

    private fun loadData() {
        skeleton.show()
        // AD-REQUEST 上报
        UserStore.reportAdEventBasic(type, AdEventType.REQUEST)
        viewModel.requestData<AdListData>(
            request = { fetchAds() },
            hasData = { onAdsLoaded(this@AdBannerCard, it) },
            isShowLoading = false,
            isShowError = false
        )
    }

    private suspend fun fetchAds(): ApiResponse<AdListData> {
        return getApiService().getAds(type.type)
    }

    fun checkVisibleItems() {
        // The RecyclerView added in init is the card's first child; any other child or a
        // non-linear layout manager makes this pass do nothing.
        val view = getChildAt(0) as? RecyclerView ?: return
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        if (firstVisible == RecyclerView.NO_POSITION || lastVisible == RecyclerView.NO_POSITION) {
            return
        }

        for (i in firstVisible..lastVisible) {
            // A position whose holder is not found or that is under half visible stays unrecorded
            // and is tried again on the next pass.
            if (visibleItems.containsKey(i)) continue

            view.findViewHolderForAdapterPosition(i)?.let { viewHolder ->
                val itemView = viewHolder.itemView
                val rect = Rect()
                if (itemView.getLocalVisibleRect(rect) && isHalfVisible(itemView, rect)) {
                    postAdapter.getItem(i)?.let { ad ->
                        recordImpression(ad, i)
                    }
                }
            }
        }
    }

    // At least half of the item's area must be visible
    fun isHalfVisible(itemView: View, visibleRect: Rect): Boolean {
        // A 200x100 item has area 20000, so a visible rect of 120x100 (12000) passes and 90x100
        // (9000) fails; the product is compared as a Double.
        val totalArea = itemView.width * itemView.height
        return visibleRect.width() * visibleRect.height() >= totalArea * 0.5
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs a visibility pass 300 ms after attach so items already on screen are counted
        // without any scroll.
        postDelayed(visibilityTask, 300)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the pending task keeps a pass from running on a detached card, and clearing the
        // map lets impressions count again after reattachment.
        removeCallbacks(visibilityTask)
        visibleItems.clear()
    }

    fun recordImpression(adData: AdData, position: Int) {
        visibleItems[position] = true
        UserStore.reportAdEvent(adData, type, AdEventType.IMPRESSION)
    }

    companion object {
        private fun onAdsLoaded(card: AdBannerCard, listData: AdListData) {
            card.skeleton.hide()
            card.postAdapter.setList(listData.data)
            // Items shown right after loading are checked 300 ms later, since no scroll may follow
            // to trigger onScrollIdle.
            card.postDelayed(card.visibilityTask, 300)
            // AD-RESPONSE 上报
            UserStore.reportAdEventBasic(card.type, AdEventType.RESPONSE)
        }

        private fun createPostAdapter(card: AdBannerCard): PostAdapter {
            return PostAdapter(card.getLayoutId())
        }

        fun checkVisibilityDelayed(card: AdBannerCard) = card.checkVisibleItems()

        fun onScrollIdle(card: AdBannerCard) = card.checkVisibleItems()

        fun onAdItemClick(
            context: Context,
            card: AdBannerCard,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.getItem(position) as AdData
            RouteManager.routeTo(context, item.url)
            UmengManager.logLogEventWithParams(
                context, LogEvent.New5_333, mapOf(
                    "pId" to card.type.type.toString(), "adId" to item.id.toString()
                )
            )
            // AD-CLICK 上报
            UserStore.reportAdEvent(item, card.type, AdEventType.CLICK)
        }
    }

    init {
        val view = RecyclerView(context)
        addView(view)

        // Three placeholder items of the skeleton layout stand in for ads until onAdsLoaded hides
        // them.
        skeleton = RecyclerViewSkeleton()
            .setRecyclerView(view)
            .setAdapter(postAdapter)
            .setReplaceItemId(R.layout.item_activity_skeleton)
            .setCount(3)

        view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view.adapter = postAdapter
        view.addItemDecoration(createItemDecoration(4f))

        view.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Only the idle state triggers a check, so impressions are counted once
                        // scrolling settles and not while it moves.
                        RecyclerView.SCROLL_STATE_IDLE -> onScrollIdle(this@AdBannerCard)
                    }
                }
            }
        )

        postAdapter.setOnItemClickListener { adapter, view, position ->
            onAdItemClick(context, this, adapter, view, position)
        }
    }
}
