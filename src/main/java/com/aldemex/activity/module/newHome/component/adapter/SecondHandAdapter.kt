/*
 * Binds a second-hand card from the secondData list of the merged data. Each entry and its index
 * go to bindSecondHandItem, which fills the "second" views for entry 0 and the "third" views plus
 * a trend arrow for entry 1. Titles fall back to the component config at position 1: its title for
 * entry 0 and its subTitle for entry 1. The tap handlers sit in the companion object and can be
 * called without an instance. Both show a toast when no user is logged in, and otherwise log event
 * "13" and route to the item's own link.
 */
package com.aldemex.activity.module.newHome.component.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.libvanke.util.ToastUtils

open class SecondHandAdapter : DefaultAssetsComponentAdapter() {
    /**
     * Supplies the second-hand card layout instead of the default one.
     */
    override fun getLayoutId() = R.layout.second_hand_layout

    override fun bindComponents(
        helper: MutableBaseViewHolder,
        componentData: List<ComponentData>?,
        data: MergeNSData?,
        isReady: Boolean
    ) {
        // isReady is not used here, so values are never masked while loading. A null secondData
        // binds nothing, and entries past the second are ignored.
        data?.secondData?.forEachIndexed { index, item ->
            bindSecondHandItem(index, helper, item, componentData)
        }
    }

    /**
     * index chooses the view group. componentData is only used for the fallback title and, for
     * index 1, to attach the tap listener.
     */
    fun bindSecondHandItem(
        index: Int, helper: MutableBaseViewHolder, item: NeighborAndSecondHandData?,
        componentData: List<ComponentData>?
    ) {
        when (index) {
            0 -> {
                // The value is masked only when it is null or empty.
                val value2 = if (!TextUtils.isEmpty(item?.value)) {
                    item?.value
                } else {
                    "****"
                }
                helper.getViewsOrNull<TextView>(R.id.second_value_tv)?.text = buildSpannableValue(value2)
                // The unit is set with no fallback, so a null unit clears the text.
                helper.getViewsOrNull<TextView>(R.id.second_unit_tv)?.text = item?.unit
                // Tapping uses the item's link, not the component's.
                helper.getViewsOrNull<ConstraintLayout>(R.id.second_layout)?.setOnClickListener {
                    onSecondHandClick(item, it)
                }
                // Only componentData[1] is read. With fewer than two components the name view
                // keeps its layout text.
                componentData?.forEachIndexed { innerIndex, data ->
                    if (innerIndex == 1) {
                        helper.getViewsOrNull<TextView>(R.id.second_name_tv)?.run {
                            text = if (!TextUtils.isEmpty(item?.title)) item?.title else data.title
                        }
                    }
                }
            }
            1 -> {
                val value3 = if (!TextUtils.isEmpty(item?.value)) {
                    item?.value
                } else {
                    "****"
                }
                helper.getViewsOrNull<TextView>(R.id.third_value_tv)?.text = buildSpannableValue(value3)
                helper.getViewsOrNull<TextView>(R.id.third_unit_tv)?.text = item?.unit

                if (item != null) {
                    try {
                        item.value?.toFloat()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // This replaces the text set above: a non-empty value is shown as a spannable, and
                // otherwise a single "*" is shown.
                helper.getViewsOrNull<TextView>(R.id.third_value_tv)?.text =
                    if (!TextUtils.isEmpty(item?.value)) {
                        buildSpannableValue(item?.value)
                    } else {
                        "*"
                    }
                try {
                    // The trend arrow is only shown to logged-in users.
                    if (ZZEContext.getInstance().isLoggedIn) {
                        helper.getViewsOrNull<ImageView>(R.id.third_img)
                            ?.apply {
                                // Example: "3.5" shows the red up arrow, "-2" the green down
                                // arrow, and "0" or null hides it. A non-numeric value such as
                                // "N/A" makes toFloat throw, and the catch below handles that.
                                when {
                                    (item?.value?.toFloat() ?: 0f) > 0f -> {
                                        setImageResource(R.drawable.ic_red_up)
                                        visibility = View.VISIBLE
                                    }
                                    (item?.value?.toFloat() ?: 0f) < 0f -> {
                                        setImageResource(R.drawable.ic_green_down)
                                        visibility = View.VISIBLE
                                    }
                                    else -> {
                                        helper.getViewsOrNull<ImageView>(R.id.third_img)
                                            ?.run { visibility = View.INVISIBLE }
                                    }
                                }
                            }
                    } else {
                        helper.getViewsOrNull<ImageView>(R.id.third_img)?.run {
                            visibility = View.INVISIBLE
                        }
                    }
                } catch (e: Exception) {
                    // a non-numeric value hides the trend arrow
                    helper.getViewsOrNull<ImageView>(R.id.third_img)?.run {
                        visibility = View.INVISIBLE
                    }
                }
                // The third layout only gets a tap listener when componentData has at least two
                // entries.
                componentData?.forEachIndexed { innerIndex, data ->
                    if (innerIndex == 1) {
                        helper.getViewsOrNull<TextView>(R.id.third_name_tv)?.run {
                            text = if (!TextUtils.isEmpty(item?.title)) item?.title else data.subTitle
                        }
                        helper.getViewsOrNull<View>(R.id.third_layout)
                            ?.setOnClickListener {
                                onSecondHandClickWithComponent(item, data, it)
                            }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Login is checked when the user taps. The event name is the item title, which may be
         * null.
         */
        fun onSecondHandClick(item: NeighborAndSecondHandData?, it: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            } else {
                UmengManager.onEvent(
                    it.context, "13",
                    mapOf("name" to item?.title)
                )
                RouteManager.route(it.context, item?.link)
            }
        }

        /**
         * Unlike onSecondHandClick, the event name falls back to the component subTitle when the
         * item title is empty. Routing still uses the item's link.
         */
        fun onSecondHandClickWithComponent(item: NeighborAndSecondHandData?, data: ComponentData, it: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            } else {
                UmengManager.onEvent(
                    it.context, "13",
                    mapOf("name" to (if (!TextUtils.isEmpty(item?.title)) item?.title else data.subTitle))
                )
                RouteManager.route(it.context, item?.link)
            }
        }
    }
}
