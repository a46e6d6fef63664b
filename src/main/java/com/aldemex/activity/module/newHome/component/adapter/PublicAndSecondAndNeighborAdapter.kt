/*
 * Fills up to three slots of an assets card from a list of component configs and the merged server
 * data. Position 0 drives the neighbor slot (the youlin views), position 1 puts second-hand values
 * into the "third" views, and position 2 puts public values into the "second" views. Each slot
 * takes the first entry of its data list and falls back to the component's own unit and title. The
 * value is masked with asterisks until isReady is true and a value exists. When tapped, each slot
 * shows a login toast if no user is logged in, and otherwise logs event "13" with a name and
 * routes to the component's link.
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
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.libvanke.util.ToastUtils

/**
 * Binds the neighbor, second-hand and public entries of one assets component.
 */
class PublicAndSecondAndNeighborAdapter : DefaultAssetsComponentAdapter() {

    override fun bindComponents(
        helper: MutableBaseViewHolder,
        componentData: List<ComponentData>?,
        data: MergeNSData?,
        isReady: Boolean
    ) {
        // Only indexes 0 to 2 are handled, so extra components are ignored and a shorter list
        // leaves the later slots untouched. Inside the lambda, componentData is the single item
        // and shadows the list parameter.
        componentData?.forEachIndexed { index, componentData ->
            when (index) {
                0 -> {
                    // takeIf keeps get(0) from running on an empty list, so both a null list and
                    // an empty list give a null neighborData.
                    val neighborData = data?.neighborData?.takeIf { it.size > 0 }?.get(0)
                    helper.getViewsOrNull<TextView>(R.id.symbol_tv)?.text =
                            neighborData?.unit ?: componentData?.unit
                    // Example: with isReady false and value "12", the text is "****". With isReady
                    // true and value "", it is also "****". Only isReady true with a non-empty
                    // value shows the value.
                    val value1 = if (isReady && !TextUtils.isEmpty(neighborData?.value)) {
                        neighborData?.value
                    } else {
                        "****"
                    }
                    helper.getViewsOrNull<TextView>(R.id.youlin_value_tv)?.text =
                        buildSpannableValue(value1)
                    // Login state is read when the user taps, not when the view is bound, so
                    // logging in after binding changes what a tap does without a rebind.
                    helper.getViewsOrNull<ConstraintLayout>(R.id.youlin_layout)?.setOnClickListener {
                        if (!ZZEContext.getInstance().isLoggedIn()) {
                            ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的友邻计划")
                        } else {
                            // The event name is the neighbor title if it is non-empty. Otherwise
                            // it is the component title through toString(), which turns a null
                            // title into the text "null".
                            UmengManager.onEvent(
                                it.context, "13",
                                mapOf(
                                    "name" to (if (!TextUtils.isEmpty(data?.neighborData?.getOrNull(0)?.title)) data?.neighborData?.getOrNull(
                                        0
                                    )?.title else componentData?.title.toString())
                                )
                            )
                            RouteManager.route(it.context, componentData?.link)
                        }
                    }
                    helper.getViewsOrNull<TextView>(R.id.youlin_name_tv)?.run {
                        text = if (!TextUtils.isEmpty(data?.neighborData?.getOrNull(0)?.title)) data?.neighborData?.getOrNull(
                                0
                            )?.title else componentData?.title.toString()
                    }
                    helper.getViewsOrNull<ImageView>(R.id.icon_img)?.run {
                        // componentData here is the current list element, which has a non-null
                        // type, so icon is read without a safe call.
                        ImageLoaderProxy.getInstance().displayImage(componentData.icon, this)
                    }
                }
                1 -> {
                    // Index 1 fills the "third" views, not the "second" views, with second-hand
                    // data.
                    val secondData = data?.secondData?.takeIf { it.size > 0 }?.get(0)
                    val value2 = if (isReady && !TextUtils.isEmpty(secondData?.value)) {
                        secondData?.value
                    } else {
                        "****"
                    }
                    helper.getViewsOrNull<TextView>(R.id.third_value_tv)?.apply {
                        this.text = buildSpannableValue(value2)
                    }
                    helper.getViewsOrNull<TextView>(R.id.third_unit_tv)?.apply {
                        // The elvis falls back only on a null unit, so an empty unit string stays
                        // empty. Index 2 also falls back on empty.
                        this.text =secondData?.unit ?: componentData?.unit
                    }
                    helper.getViewsOrNull<View>(R.id.third_layout)
                        ?.setOnClickListener {
                            if (!ZZEContext.getInstance().isLoggedIn()) {
                                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
                            } else {
                                UmengManager.onEvent(
                                    it.context, "13",
                                    mapOf("name" to (if (!TextUtils.isEmpty(data?.secondData?.getOrNull(0)?.title)) data?.secondData?.getOrNull(
                                        0
                                    )?.title else componentData?.title.toString()))
                                )
                                RouteManager.route(it.context, componentData?.link)
                            }
                        }
                    helper.getViewsOrNull<TextView>(R.id.third_name_tv)?.apply {
                        // As with the unit, the component title is used only when the second-hand
                        // title is null, not when it is empty.
                        this.text = secondData?.title ?: componentData?.title
                    }
                    helper.getViewsOrNull<ImageView>(R.id.third_img)?.run {
                        // This adapter always hides the trend arrow in the third slot.
                        visibility = View.GONE
                    }
                }
                2 -> {
                    // Index 2 fills the "second" views with public data.
                    val publicData = data?.publicData?.takeIf { it.size > 0 }?.get(0)
                    val value3 = if (isReady && !TextUtils.isEmpty(publicData?.value)) {
                        publicData?.value
                    } else {
                        "****"
                    }
                    helper.getViewsOrNull<TextView>(R.id.second_value_tv)?.apply {
                        this.text = buildSpannableValue(value3)
                    }
                    helper.getViewsOrNull<TextView>(R.id.second_unit_tv)?.run {
                        // takeIf turns an empty unit into null, so both null and "" fall back to
                        // the component unit.
                        this.text =
                            publicData?.unit.takeIf { !it.isNullOrEmpty() } ?: componentData?.unit
                    }
                    helper.getViewsOrNull<View>(R.id.second_layout)?.setOnClickListener {
                        if (!ZZEContext.getInstance().isLoggedIn()) {
                            ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
                        } else {
                            UmengManager.onEvent(
                                it.context, "13",
                                mapOf(
                                    "name" to (if (!TextUtils.isEmpty(data?.publicData?.getOrNull(0)?.title)) data?.publicData?.getOrNull(
                                        0
                                    )?.title else componentData?.title.toString())
                                )
                            )
                            RouteManager.route(it.context, componentData?.link)
                        }
                    }
                    helper.getViewsOrNull<TextView>(R.id.second_name_tv)?.run {
                        this.text = publicData?.title.takeIf { !it.isNullOrEmpty() } ?: componentData?.title
                    }
                }
            }
        }
        // Both dividers are shown after the loop, even when componentData is null or has fewer
        // than three items.
        helper.getViewsOrNull<View>(R.id.third_line)?.visibility = View.VISIBLE
        helper.getViewsOrNull<View>(R.id.second_line)?.visibility = View.VISIBLE
    }
}
