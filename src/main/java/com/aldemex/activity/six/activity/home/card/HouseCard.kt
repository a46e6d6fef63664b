/*
 * A home-screen card that lists recommended houses for sale in the user's current city inside a
 * bordered list, with links to a full listing and a posting form. Layout, adapter and click
 * handlers are set up once in init, and data arrives only through refresh(): loadData sends
 * requestRecommendHouses through the view model's request helper, and onDataLoaded hands the
 * records to the adapter. Every click first passes through UserStore.checkStreetThen, then routes
 * to a path appended to the Baratie host URL and logs an event.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView

import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.ext.setRoundedBackground
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.model.host.BaratieHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.six.bean.ListData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.bean.RentData
import com.aldemex.activity.six.ext.request
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.getApiService
import com.aldemex.activity.six.viewmodel.UserStore
import com.aldemex.libvanke.adapter.CommonAdapter
import com.aldemex.libvanke.adapter.ViewHolder
import com.aldemex.libvanke.util.DisplayUtil

import kotlin.reflect.full.createInstance

class HouseCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCardView(context, attrs) {

    private val itemAdapter: CommonAdapter<RentData> by lazy {
        object : CommonAdapter<RentData>(context, R.layout.item_house_layout) {
            override fun convert(holder: ViewHolder, item: RentData, position: Int) {
                // Border colors cycle by position modulo the list size, so with four colors
                // position 5 gets colors[1].
                val color = colors[position % colors.size]
                holder.getView<TextView>(R.id.name_tv).apply {
                    setRoundedBackground(12F, borderColor = color)
                }
                holder.setText(R.id.name_tv, buildItemText(item))
            }
        }
    }

    init {
        val binding =
            LayoutInflater.from(context).inflate(R.layout.card_border_listview, this, false).apply {
                setRoundedBackground(
                    cornerRadius = 12F,
                    backgroundColor = Color.parseColor("#F5F6F8"),
                    borderWidth = 0.5F
                )
            }
        // The layout was inflated without attaching, so it is added here with 12dp start and end
        // margins and wrap-content height.
        addView(binding, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            val dp12 = DisplayUtil.dp2px(12F)
            marginStart = dp12
            marginEnd = dp12
        })
        // This lookup runs on the card after addView, so it finds the list inside the inflated
        // child.
        val lv = findViewById<ListView>(R.id.list_view).apply {
            val dp16 = DisplayUtil.dp2px(16F)
            setPadding(dp16, 0, dp16, 0)
            adapter = itemAdapter
        }
        findViewById<TextView>(R.id.title_tv).text = "买房卖房"


        binding.findViewById<TextView>(R.id.more_tv).setUnderline()

        binding.findViewById<TextView>(R.id.more_tv).setOnClickListener { view ->
            UserStore.checkStreetThen {
                RouteManager.routeTo(context, baratieHostUrl() + "aurora/pulin?type=recommend")
                UmengManager.logLogEvent(context, LogEvent.New5_362)
            }

        }
        binding.findViewById<TextView>(R.id.btn).setOnClickListener { view ->
            UserStore.checkStreetThen {
                RouteManager.routeTo(context, baratieHostUrl() + "aurora/pulin/addForm?type=buy_second_hand_house")
                UmengManager.logLogEvent(context, LogEvent.New5_364)
            }
        }
        lv.setOnItemClickListener { parent, view, position, id ->
            UserStore.checkStreetThen {
                // The item is looked up by position only once the street check passes, so it
                // reflects the adapter's data at that moment.
                val itemData = itemAdapter.getItem(position)
                RouteManager.routeTo(context, baratieHostUrl() + "aurora/pulin/houseDetail?id=${itemData.id}")
                UmengManager.logLogEventWithParams(context, LogEvent.New5_363, mapOf("id" to itemData.id?.toString()))
            }
        }
    }

    // Base URL of the Baratie host for the current environment; the host instance is cached by class name.
    private fun baratieHostUrl(): String {
        val envi = EnviManager.getCurrentEnvi()
        val hosts = EnviManager.hostCache
        // The first call builds BaratieHost by reflection, which needs a constructor callable
        // without arguments, and stores it in the shared hostCache under its class name, so later
        // calls reuse that instance.
        val host = hosts.getOrPut(BaratieHost::class.java.name) {
            BaratieHost::class.createInstance()
        }
        return host.getEnviValue(envi.name)
    }

    private fun loadData() {
        // Loading and error UI are both off, and onDataLoaded runs only on success, so a failed
        // request leaves the current list as it was.
        viewModel.request(
            block = ::requestRecommendHouses,
            success = ::onDataLoaded,
            showLoading = false,
            showError = false
        )
    }

    private fun buildItemText(item: RentData): String {
        return buildString {
            append(item.projectName.toString())
            item.salePrice?.let {
                // The price is truncated to an Int and integer-divided by 10000, so 1,250,000
                // shows as " | 125万" and any remainder is dropped.
                append(" | ${it.toInt() / 10000}万")
            }
            item.area?.let {
                append(" | ${it}m²")
            }
        }

    }

    /**
     * Declared after init, but read only inside the lazy adapter's convert, which runs after
     * construction, so it is already set when used.
     */
    private val colors = listOf(
        android.graphics.Color.parseColor("#33FFD7EF"),
        android.graphics.Color.parseColor("#33FFC091"),
        android.graphics.Color.parseColor("#33A0E1E1"),
        android.graphics.Color.parseColor("#33FFC091"),
    )

    /**
     * This is the only caller of loadData, so the list stays empty until the host calls refresh.
     */
    override fun refresh() {
        super.refresh()
        loadData()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    private suspend fun requestRecommendHouses(): ApiResponse<ListData<RentData>> {
        // With no street chosen, cityCode is null and the request map sends it as null; the
        // request asks for four records of type sell.
        val cityCode = UserStore.viewModel.streetLiveData.value?.cityCode
        return getApiService().getRecommendRentHouse(
            mapOf(
                "type" to "sell",
                "cityCode" to cityCode,
                "pageSize" to 4
            )
        )
    }

    private fun onDataLoaded(data: ListData<RentData>) {
        itemAdapter.setNewData(data.records)
    }


}
