/*
 * Loads recommended rental listings for the user's city and shows only the first one in an
 * inflated card_rent layout. The init block inflates the layout before any data arrives, because
 * bindData finds its views through findViewById on that layout. A refresh triggers loadData, whose
 * result goes through onRentDataLoaded into bindData. The companion handlers route to
 * environment-specific pages under BaratieHost for the list, the add form and the detail view.
 * Each handler waits for UserStore.checkStreetThen and logs its own analytics event.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setCardStyle
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.model.host.BaratieHost
import com.aldemex.activity.model.host.BaseHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.bean.ListData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.RentData
import com.aldemex.activity.six.ext.requestData
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.util.DisplayUtil
import kotlin.reflect.full.createInstance

/**
 * Description: 租房
 */
class RentCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseCardView(context, attrs) {

    private suspend fun requestRentHouses(): ApiResponse<ListData<RentData>> {
        // The city code is null when no street value is present; it is still put into the map as
        // null.
        val cityCode = UserStore.viewModel.streetLiveData.value?.cityCode
        return apiService.getRecommendRentHouse(mapOf("type" to "rent", "cityCode" to cityCode))
    }

    private fun loadData() {
        // Loading and error states are both suppressed, so a failed request leaves the previous
        // contents in place.
        viewModel.requestData(
            request = {
                requestRentHouses()
            },
            hasData = {
                onRentDataLoaded(this@RentCard, it)
            },
            isShowLoading = false,
            isShowError = false
        )
    }

    override fun refresh() {
        super.refresh()
        loadData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    init {
        // The layout is inflated unattached and then added with explicit MATCH_PARENT by
        // WRAP_CONTENT params.
        val cardView = LayoutInflater.from(context).inflate(R.layout.card_rent, this, false)
        val contentLayout = cardView.findViewById<MaterialCardView>(R.id.content_layout)
        contentLayout.setCardStyle()
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        DisplayUtil.dp2px(12f)
        addView(cardView, params)
        cardView.findViewById<TextView>(R.id.more_tv).setUnderline()
        cardView.findViewById<TextView>(R.id.more_tv).setOnClickListener {
            onOpenRentListClick(context, it)
        }
    }

    /**
     * 直接显示第一条数据
     */
    fun bindData(item: RentData?) {
        // A null item clears every text to an empty string and passes a null URL to the image
        // loader.
        ImageLoaderProxy.getInstance().load(item?.coverImageUrl, findViewById<ImageView>(R.id.image))
        findViewById<TextView>(R.id.content_tv).text = item?.title ?: ""
        findViewById<TextView>(R.id.info_tv).text = item?.run { formatRentInfo(this) } ?: ""
        // A rentPrice of 2500, for example, shows as "2500元/月".
        findViewById<TextView>(R.id.price_tv).text = item?.run { "${rentPrice}元/月" } ?: ""
        // The listeners are replaced on every bind. The content click captures this bind's item,
        // and onRentItemClick ignores it when it is null.
        findViewById<Button>(R.id.btn).setOnClickListener { onAddRentClick(this, it) }
        findViewById<View>(R.id.content_layout).setOnClickListener { onRentItemClick(item, this, it) }
    }

    /**
     * 格式化租房条件
     */
    private fun formatRentInfo(rentData: RentData): String {
        // Rooms and living rooms always appear, and area and direction are added only when
        // present. For example, room 2, livingRoom 1, area 85 and direction "south" give "2室1厅|
        // 85m²| 南". With no area and an unknown direction the result is just "2室1厅".
        val builder = StringBuilder()
        val divisionText = "| "
        builder.append(rentData.room).append("室")
            .append(rentData.livingRoom).append("厅")
        if (rentData.area != null) {
            builder.append(divisionText).append(rentData.area).append("m²")
        }
        val directionText = directionToText(rentData.direction)
        if (directionText != null) {
            builder.append(divisionText).append(directionText)
        }
        return builder.toString()
    }

    fun directionToText(direction: String?): String? {
        // Only the four lowercase English values match. Any other string, including a capitalised
        // one or null, gives null, so formatRentInfo leaves out the direction part.
        return when (direction) {
            "east" -> {
                "东"
            }

            "south" -> {
                "南"
            }

            "west" -> {
                "西"
            }

            "north" -> {
                "北"
            }

            else -> {
                null
            }
        }
    }

    /**
     * The handlers take the card or context as a parameter instead of reading instance state.
     */
    companion object {

        private fun onOpenRentListClick(context: Context, view: View) {
            UserStore.checkStreetThen {
                openRentPage(context)
            }
        }

        fun openRentPage(context: Context) {
            val envi = EnviManager.getCurrentEnvi()
            // The host lookup works like the other routes: it is cached in EnviManager.hostCache
            // under BaratieHost's class name and created only on the first miss.
            val host: BaseHost = EnviManager.hostCache.getOrPut(BaratieHost::class.java.name) { BaratieHost::class.createInstance() }
            RouteManager.routeTo(context, "${host.getEnviValue(envi.name)}aurora/pulin?type=renting")
            UmengManager.logLogEvent(context, LogEvent.New5_359)
        }

        private fun onRentDataLoaded(card: RentCard, listData: ListData<RentData>) {
            // Only the first record is used. Null or empty records pass null to bindData, which
            // clears the card.
            card.bindData(listData.records?.firstOrNull())
        }

        private fun onAddRentClick(card: RentCard, view: View) {
            UserStore.checkStreetThen {
                openAddRentForm(card)
            }
        }

        private fun openAddRentForm(card: RentCard) {
            val envi = EnviManager.getCurrentEnvi()
            val host: BaseHost = EnviManager.hostCache.getOrPut(BaratieHost::class.java.name) { BaratieHost::class.createInstance() }
            RouteManager.routeTo(card.context, "${host.getEnviValue(envi.name)}aurora/pulin/addForm?type=need_rent")
            UmengManager.logLogEvent(card.context, LogEvent.New5_361)
        }

        private fun onRentItemClick(item: RentData?, card: RentCard, view: View) {
            // A null item returns before the street check, so nothing is routed or logged.
            item ?: return
            UserStore.checkStreetThen {
                openRentDetail(card, item)
            }
        }

        private fun openRentDetail(card: RentCard, item: RentData) {
            val envi = EnviManager.getCurrentEnvi()
            val host: BaseHost = EnviManager.hostCache.getOrPut(BaratieHost::class.java.name) { BaratieHost::class.createInstance() }
            RouteManager.routeTo(card.context, "${host.getEnviValue(envi.name)}aurora/pulin/houseDetail?id=${item.id}")
            // When the id is null, the logged id parameter is an empty string.
            UmengManager.logLogEventWithParams(card.context, LogEvent.New5_360, mapOf("id" to (item.id?.toString() ?: "")))
        }
    }
}
