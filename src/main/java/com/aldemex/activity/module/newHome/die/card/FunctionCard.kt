/*
 * Shows the home page's function shortcuts as a grid card whose layout depends on how many entries
 * the config data holds. A MediatorLiveData picks the functional section out of ConfigModule's
 * home data. The init block observes it with the card itself as lifecycle owner, so values arrive
 * only while the card's window is visible. Each value rebuilds the RecyclerView setup: more than
 * eight entries get a four-column grid with newAdapter and at most twelve cells, otherwise a
 * two-column grid with oldAdapter. Both adapters handle taps the same way: log the tap, then route
 * to the entry's link or send a logged-out user to login.
 */
package com.aldemex.activity.module.newHome.die.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ActUtil
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.component.GridSpaceItemDecoration
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.HomeDataType
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.libvanke.util.DisplayUtil

class FunctionCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LifecycleView(context, attrs), CardInterface {
    /**
     * Forwards only the first home data entry whose type is FUNCTIONAL or FUNCTIONAL_MORE. When no
     * entry matches, or its componentData is null, no value is set, so the card keeps the last
     * grid it built.
     */
    private val functionData by lazy {
        MediatorLiveData<List<ComponentData>>().apply {
            val homeDataLiveData = ConfigModule.homeDataLiveData
            addSource(homeDataLiveData) { homeDataList ->
                val homeData = homeDataList!!.find {
                    it.type == HomeDataType.FUNCTIONAL.value || it.type == HomeDataType.FUNCTIONAL_MORE.value
                }
                homeData?.componentData?.let {
                    this.value = it
                }
            }
        }
    }

    /**
     * Adapter for the four-column layout. Being lazy, it is built on the first value with more
     * than eight entries and reused by later ones.
     */
    private val newAdapter by lazy {
        object : QuickAdapter<ComponentData>(R.layout.home_component_function_item_more) {
            override fun convert(viewHolder: BaseViewHolder, data: ComponentData?) {
                if (viewHolder == null) return
                if (data == null) return
                viewHolder.setText(R.id.title_tv, data.title)
                viewHolder.setText(R.id.sub_title_tv, data.subTitle)

                // The "更多" entry added in init has an empty icon, so it gets the bundled resource.
                // Other entries load data.icon, with the default icon as both placeholder and
                // error image.
                if (data.icon == "" && data.title == "更多") {
                    viewHolder.getView<ImageView>(R.id.img).setImageResource(R.mipmap.icon_homepage_function_more)
                } else {
                    ImageLoaderProxy.getInstance().displayImage(
                        data.icon,
                        viewHolder.getView(R.id.img),
                        R.mipmap.icon_function_default,
                        R.mipmap.icon_function_default
                    )
                }

                // Cell width is a quarter of the screen after 20dp is taken off each side; for a
                // 1080px screen at density 3 that is (1080 - 2 * 60) / 4 = 240px.
                val widthSpecSize: Int =
                    (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20) * 2) / 4

                viewHolder.getViewOrNull<View>(R.id.func_layout)?.let {
                    // The square params are used only when the view has none; otherwise the
                    // existing params keep their height and only the width is replaced.
                    var params = ViewGroup.LayoutParams(widthSpecSize, widthSpecSize)
                    if (it.layoutParams != null) {
                        params = it.layoutParams
                    }
                    params.width = widthSpecSize + QMUIDisplayHelper.dp2px(context, 0)
                    it.layoutParams = params
                }
            }
        }.apply {
            // Logs event "17" with the item's title whether or not the user is logged in, then
            // routes to the link only for a logged-in user.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item is ComponentData) {
                    UmengManager.onEvent(
                        context,
                        "17",
                        mapOf("name" to item.title)
                    )
                    if (ZZEContext.getInstance().isLoggedIn) {
                        RouteManager.route(context, item.link)
                    } else {
                        ActUtil.navigateToLoginPage(context)
                    }
                }
            }
        }
    }

    /**
     * Adapter for the two-column layout used with eight or fewer entries; it loads icons without
     * placeholders and leaves cell sizes to its item layout.
     */
    private val oldAdapter by lazy {
        object : QuickAdapter<ComponentData>(R.layout.home_component_function_item) {
            override fun convert(viewHolder: BaseViewHolder, data: ComponentData?) {
                if (viewHolder == null) return
                if (data == null) return
                viewHolder.setText(R.id.title_tv, data.title)
                viewHolder.setText(R.id.sub_title_tv, data.subTitle)
                ImageLoaderProxy.getInstance().loadImage(data.icon, viewHolder.getView(R.id.img))
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position)
                if (item is ComponentData) {
                    UmengManager.onEvent(
                        context,
                        "17",
                        mapOf("name" to item.title)
                    )
                    if (ZZEContext.getInstance().isLoggedIn) {
                        RouteManager.route(context, item.link)
                    } else {
                        ActUtil.navigateToLoginPage(context)
                    }
                }
            }
        }
    }

    /**
     * The inflated layout is added with 8dp horizontal and 4dp vertical margins before the
     * observer is registered, so the RecyclerView exists when the first value is delivered.
     */
    init {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.home_component_function, this, false)
        addView(
            layout,
            MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f), DisplayUtil.dp2px(8f), DisplayUtil.dp2px(4f))
            })
        val recyclerView: RecyclerView = layout.findViewById(R.id.home_recycler_view)

        // The list is copied so that inserting the "更多" entry does not change the list held by the
        // LiveData.
        functionData.observe(this) { homeDataList ->
            val newList = ArrayList<ComponentData>().apply {
                addAll(homeDataList)
            }
            while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            // The layout is chosen from the original count. With 9 to 12 entries, all of them show
            // in four columns. With more than 12, "更多" is inserted at index 11 so that take(12)
            // keeps the first 11 entries plus it; 15 entries become 16 items, cut to 12.
            if (homeDataList.size > 8) {
                if (newList.size > 12) {
                    newList.add(
                        11,
                        ComponentData(
                            "更多", "", "", "", "", "", "",
                            "zze://aldemex.com/home/function/more",
                            "", "", false
                        )
                    )
                }
                recyclerView.setPadding(0, DisplayUtil.dp2px(10f), 0, DisplayUtil.dp2px(10f))
                // Only this branch sets a background. The two-column branch leaves whatever
                // background the RecyclerView already has, including one set by an earlier value.
                recyclerView.background =
                    context.getDrawable(R.drawable.bg_white_small_conner_no_outer_8dp)
                recyclerView.layoutManager = GridLayoutManager(context, 4)
                recyclerView.adapter = newAdapter
                // Earlier decorations are removed on each emission, so only the current layout's
                // spacing applies to the RecyclerView.
                recyclerView.addItemDecoration(
                    GridSpaceItemDecoration(
                        4, DisplayUtil.dp2px(
                            0f
                        ), DisplayUtil.dp2px(0f)
                    )
                )
                // At most 12 items are passed as a fresh mutable list, which gives at most three
                // rows of four.
                newAdapter.setNewInstance(newList.take(12).toMutableList())
            } else {
                recyclerView.setPadding(0, DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f))
                recyclerView.layoutManager = GridLayoutManager(context, 2)
                recyclerView.adapter = oldAdapter
                recyclerView.addItemDecoration(
                    GridSpaceItemDecoration(
                        2, DisplayUtil.dp2px(
                            8f
                        ), DisplayUtil.dp2px(8f)
                    )
                )
                // Every entry is shown here; at most eight entries means at most four rows of two.
                oldAdapter.setNewInstance(newList)
            }

        }
    }

    override fun applyBackground(drawable: Drawable) {
        this.background = drawable
    }

    /**
     * Does nothing; the grid changes only when the LiveData emits.
     */
    override fun refresh() {
    }
}
