/*
 * Shows a four-column grid at the top of the mine page. The grid holds up to two entries from
 * ConfigModule.topList (type 1 entries are dropped), followed by fixed follow and fans entries.
 * Two requests fetch the account reference and the talent info; each response is attached to every
 * grid item, and each item shows the count its type selects. observeData must be called to
 * register these observers. A topList change rebuilds the list and resends both requests, while
 * refresh resends them only when topList is non-empty. Tapping an item logs event 49 with its
 * title and routes to its link.
 */
package com.aldemex.activity.module.main.mine

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kanyun.kace.KaceViewUtils
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.apiservice.OnewoGateService
import com.aldemex.activity.common.constant.HttpApiConfig
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.newHome.component.GridSpaceItemDecoration
import com.aldemex.activity.module.newHome.component.HomeDrawable
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2
import com.aldemex.activity.module.newHome.die.AccountReference
import com.aldemex.activity.module.newHome.die.TalentInfo
import com.aldemex.activity.module.newHome.die.card.CardInterface
import com.aldemex.activity.module.newHome.die.card.LifecycleView
import com.aldemex.activity.module.plus.config.ConfigModule
import com.aldemex.activity.module.plus.config.SelfData
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.LiveRequest
import com.aldemex.libvanke.util.DisplayUtil
import java.math.RoundingMode
import java.text.DecimalFormat

class MIneTopComponent(context: Context, attrs: AttributeSet?) :
    LifecycleView(context, attrs),
    CardInterface {

    /**
     * The constructor context is cast to ViewModelStoreOwner, so a context that is not one throws
     * ClassCastException here.
     */
    private val chaosApiModel: LiveModel<ChaosApiService> =
        LiveModel.Builder().build(context as ViewModelStoreOwner, ChaosApiService::class.java)

    private val onewoGateModel: LiveModel<OnewoGateService> =
        LiveModel.Builder().build(context as ViewModelStoreOwner, OnewoGateService::class.java)

    /**
     * Built lazily on first send or observe, with the loading indicator and error toast turned
     * off, so failures show nothing on screen.
     */
    private val detailRq: LiveRequest<HttpResultNew<AccountReference>> by lazy {
        chaosApiModel
            .getService()
            .loadAccountReference()
            .showLoading(false)
            .showErrorToast(false)
    }

    /**
     * Backing data for the grid: the topList observer replaces its contents, and the response
     * observers write into each element.
     */
    private val plusList: ArrayList<SelfPlus> by lazy { arrayListOf<SelfPlus>() }

    /**
     * Created with an empty map; the real query, selfFlag 0, is supplied on each send.
     */
    private val talentRq: LiveRequest<HttpResultNew<TalentInfo>> by lazy {
        onewoGateModel
            .getService()
            .getTalentUserInfo(mapOf())
            .showLoading(false)
            .showErrorToast(false)
    }

    private val topAdapter: QuickAdapter<SelfPlus> by lazy { createTopAdapter() }

    init {
        // Inflated without a parent, so addView below supplies the layout params explicitly.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.component_mine_top, null, false)
        // Full width and content height, with a 10dp side margin.
        addView(view, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            val margin = DisplayUtil.dp2px(10f)
            it.setMargins(margin, 0, margin, 0)
        })
        HomeDrawable(
            ContextCompat.getColor(context, R.color.transparent),
            ContextCompat.getColor(context, R.color.bg_second),
            0.5f
        )
        // Hands plusList to the adapter before any data arrives; later changes to it are announced
        // with notifyDataSetChanged.
        topAdapter.setNewInstance(plusList)
        val recyclerView = KaceViewUtils.findViewById(view, R.id.root_recycler_view, RecyclerView::class.java)
        // Four spans match the four items the topList observer builds when at least two configured
        // entries remain: two configured entries plus follow and fans.
        recyclerView.layoutManager = (GridLayoutManager(context, 4))
        DisplayUtil.dp2px(10f).run {
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    spanCount = 4,
                    rowSpacing = this,
                    columnSpacing = this
                )
            )
        }
        recyclerView.adapter = topAdapter
    }

    override fun applyBackground(drawable: Drawable) {

    }

    override fun refresh() {
        // With no configured entries there are no items to fill, so nothing is requested.
        if (!ConfigModule.topList.value.isNullOrEmpty()) {
            detailRq.send()
            talentRq.send(mapOf("selfFlag" to 0))
        }
    }

    private fun createTopAdapter(): QuickAdapter<SelfPlus> {
        return object : QuickAdapter<SelfPlus>(R.layout.item_mine_top) {
            override fun convert(holder: BaseViewHolder, item: SelfPlus) {
                if (holder == null) return
                item ?: return
                // Items without selfData render nothing and leave the recycled view as it was.
                item.selfData ?: return
                val selfData = item.selfData!!
                val accountReference = item.refrence
                val image = holder.getViewOrNull<SaveQMUIRadiusImageView2>(R.id.image)
                val name = holder.getViewOrNull<TextView>(R.id.text_name)
                val value = holder.getViewOrNull<TextView>(R.id.text_value)
                name?.text = selfData.title
                // Type 1 shows the icon. Types 2 to 5 show a count from the attached responses, or
                // -- until that response arrives. Any other type leaves visibility as it was from
                // the view's previous use.
                when (selfData.type) {
                    1 -> {
                        image.setVisible(true)
                        value.setVisible(false)
                        ImageLoaderProxy.getInstance().loadImage(selfData.icon, image)
                    }
                    2 -> {
                        image.setVisible(false)
                        value.setVisible(true)
                        value?.text = formatCount(accountReference?.pointsSum)
                    }
                    3 -> {
                        image.setVisible(false)
                        value.setVisible(true)
                        value?.text = formatCount(accountReference?.couponCount)
                    }
                    4 -> {
                        image.setVisible(false)
                        value.setVisible(true)
                        value?.text = formatCount(item.talentInfo?.followCount)
                    }
                    5 -> {
                        image.setVisible(false)
                        value.setVisible(true)
                        value?.text = formatCount(item.talentInfo?.fansCount)
                    }
                }
            }
        }.apply {
            // Looks the item up again by position; if the item or its selfData is missing, the tap
            // does nothing.
            setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as? SelfPlus)?.selfData?.let {
                    UmengManager.logEventNameWithParams(
                        context,
                        "49",
                        mapOf(Pair("name", it.title))
                    )
                    RouteManager.navigate(context, it.link)
                }
            }
        }
    }

    /**
     * Counts above 9999 are shown in units of 10000 with at most one decimal and the 万 suffix. For
     * example, 12345 gives 1.2万, 15000 gives 1.5万 and 10000 gives 1万, while 9999 stays 9999 and
     * null gives --.
     */
    fun formatCount(count: Int?): String {
        return count?.let {
            if (it > 9999) {
                val df = DecimalFormat("0.#")
                df.roundingMode = RoundingMode.HALF_EVEN
                df.format(it.toDouble() / 10000) + "万"
            } else {
                it.toString()
            }
        } ?: "--"
    }

    /**
     * Each response is copied into every item, because an item needs points, coupons, follows or
     * fans depending on its type.
     */
    fun observeData() {
        detailRq.observe(this) { hrn ->
            hrn.data.let {
                // If the list is still empty this attaches nothing; the topList observer sends
                // both requests again after it builds the list.
                plusList.forEach { plus -> plus.refrence = it }
            }
            topAdapter.notifyDataSetChanged()
        }

        talentRq.observe(this) { hrn ->
            hrn.data.let {
                plusList.forEach { plus -> plus.talentInfo = it }
            }
            topAdapter.notifyDataSetChanged()
        }

        // A null or empty list leaves the current items in place.
        ConfigModule.topList.observe(this) {
            if (!it.isNullOrEmpty()) {
                // For example, types [1, 2, 3, 2] become [2, 3, 2], and take(2) keeps [2, 3];
                // adding follow and fans then gives four items.
                val marketing = it.filter { item ->
                    return@filter item.type != 1
                }
                plusList.clear()
                plusList.addAll(marketing.map { data ->
                    SelfPlus(
                        data
                    )
                }.take(2))
                plusList.add(
                    SelfPlus(
                        SelfData(
                            title = "关注",
                            link = "${HttpApiConfig.getH5BaseUrl()}social-circle/talentShow/follows?hideNavBar=true",
                            type = 4
                        )
                    )
                )
                plusList.add(
                    SelfPlus(
                        SelfData(
                            title = "粉丝",
                            link = "${HttpApiConfig.getH5BaseUrl()}social-circle/talentShow/fans?hideNavBar=true",
                            type = 5
                        )
                    )
                )
                topAdapter.notifyDataSetChanged()
                // Resent after the rebuild, because the new SelfPlus objects carry none of the
                // earlier responses.
                detailRq.send()
                talentRq.send(mapOf("selfFlag" to 0))
            }
        }
    }

}
