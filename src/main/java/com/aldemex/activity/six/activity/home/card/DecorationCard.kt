/*
 * A home card that shows renovation cases in a horizontal list. init inflates the card layout,
 * sets the title and the underlined "more" link, and wires up the adapter, spacing, skeleton
 * placeholders and item clicks. refresh() loads up to five recommended cases for the current
 * street's city and puts them into the adapter. Both the "more" click and item clicks run through
 * UserStore.checkStreetThen before routing. The route goes to an environment-specific URL built
 * from a shared BaratieHost instance, and an analytics event is logged.
 */
package com.aldemex.activity.six.activity.home.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setUnderline
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.model.host.BaratieHost
import com.aldemex.activity.module.common.EnviManager
import com.aldemex.activity.module.newHome.die.skeleton.RecyclerViewSkeleton
import com.aldemex.activity.six.bean.DecorationData
import com.aldemex.activity.six.bean.ListData
import com.aldemex.activity.six.bean.LogEvent
import com.aldemex.activity.six.ext.launchRequest
import com.aldemex.activity.six.net.ApiResponse
import com.aldemex.activity.six.net.apiService
import com.aldemex.activity.six.viewmodel.UserStore
import kotlin.reflect.full.createInstance

/**
 * 装修改造
 */
class DecorationCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseCardView(context, attrs) {
    /**
     * The adapter is built lazily on first use in init; it keeps a reference to this card so it
     * can call formatSpec.
     */
    private val itemAdapter: DecorationCardItemAdapter by lazy { createItemAdapter() }
    private lateinit var skeleton: RecyclerViewSkeleton

    init {

        // 添加一个内容
        val cardView = LayoutInflater.from(context)
            .inflate(R.layout.card_recyclerview, this, false)
        addView(cardView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // This lookup searches the whole view tree, so it only finds the list after cardView has
        // been added above.
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)

        // 标题
        findViewById<TextView>(R.id.title_tv).text = "装修改造"

        // 更多
        cardView.findViewById<TextView>(R.id.more_tv).setUnderline()
        findViewById<TextView>(R.id.more_tv).setOnClickListener {
            //跳转品牌案例
            onMoreClick(context, it)
        }

        // 添加样式
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = itemAdapter
        // 12f is the value passed to BaseCardView's createItemDecoration for this list.
        recyclerView.addItemDecoration(createItemDecoration(12f))

        // The skeleton uses the same list and adapter, with three placeholder rows of the
        // item_activity_skeleton layout.
        skeleton = RecyclerViewSkeleton().setRecyclerView(cardView.findViewById(R.id.recycler_view))
            .setAdapter(itemAdapter)
            .setReplaceItemId(R.layout.item_activity_skeleton)
            .setCount(3)

        // 点击事件
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(context, adapter, view, position)
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Every refresh issues a new recommendation request.
     */
    override fun refresh() {
        super.refresh()
        loadData()

    }

    private fun loadData() {
        // Loading and error UI are turned off and the failure lambda is empty, so this load runs
        // with no visible feedback.
        viewModel.launchRequest({
            requestRecommendations()
        }, {
            onBindListData(it)
        }, {}, showLoading = false, showError = false)
    }

    // 生成数据适配器
    private fun createItemAdapter(): DecorationCardItemAdapter {
        return DecorationCardItemAdapter(this)
    }

    // 推荐接口
    private suspend fun requestRecommendations(): ApiResponse<ListData<DecorationData>> {
        // cityCode is null when no street has been loaded, and pageSize caps the result at five
        // cases.
        val params = mapOf(
            "cityCode" to UserStore.viewModel.streetLiveData.value?.cityCode,
            "pageSize" to 5
        )

        return apiService.getRecommendDecoration(params)
    }

    private fun onBindListData(it: ListData<DecorationData>) {
        // setList replaces whatever items were shown before with the returned records.
        itemAdapter.setList(it.records)
    }

    /**
     * This is internal so that DecorationCardItemAdapter can build each item's spec line. For
     * example, roomNum 3, hallNum 2 and area 89 give "3室2厅| 89m²"; with a null area the result is
     * just "3室2厅".
     */
    internal fun formatSpec(data: DecorationData): String {
        val builder = StringBuilder()
        builder.append("${data.roomNum}室${data.hallNum}厅")
        if (data.area != null) {
            builder.append("| ${data.area}m²")
        }
        return builder.toString()
    }

    /**
     * 点击【更多】跳转装修改造案例列表
     */
    private fun onMoreClick(context: Context,view: View) {
        // The brand list only opens if checkStreetThen runs its block.
        UserStore.checkStreetThen {
            openBrandList(context)
        }
    }

    /**
     * 点击案例详情跳转装修改造案例明细
     */
    private fun onItemClick(context: Context,adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        UserStore.checkStreetThen {
            openDecorationDetail(position, context)
        }
    }

    /**
     * 跳转装修改造案例列表
     */
    private fun openBrandList(context: Context) {
        // The current environment's name selects which base URL the host returns.
        val envi = EnviManager.getCurrentEnvi()
        // 按类名缓存 Host 实例，没有则创建
        val host = EnviManager.hostCache.getOrPut(BaratieHost::class.java.name) {
            BaratieHost::class.createInstance()
        }
        // The final URL is the environment base followed by the brand list path.
        RouteManager.routeTo(context,
            "${host.getEnviValue(envi.name)}aurora/prettyHome/decorationCase/brandList")
        UmengManager.logLogEvent(context, LogEvent.New5_365)
    }

    /**
     * 跳转装修改造案例明细
     */
    private fun openDecorationDetail(position: Int, context: Context) {
        // position comes from the adapter's click callback, so it refers to the list that is
        // currently shown.
        val item = itemAdapter.getItem(position)
        val envi = EnviManager.getCurrentEnvi()
        // 按类名缓存 Host 实例，没有则创建
        val host = EnviManager.hostCache.getOrPut(BaratieHost::class.java.name) {
            BaratieHost::class.createInstance()
        }
        // The item's id is passed as the id query parameter of the detail route.
        RouteManager.routeTo(context,
            "${host.getEnviValue(envi.name)}aurora/prettyHome/decorationDetail?id=${item.id}")
        // The id is logged as a string, or null when the item has no id.
        UmengManager.logLogEventWithParams(context, LogEvent.New5_366, mapOf("id" to item.id?.toString()))
    }
}
