/*
 * Binds a home-screen card with two component slots from a MergeNSData: slot 0 fills the youlin
 * block from the first publicData entry, and slot 1 fills the second block and a third sub-block
 * from the first two secondData entries. Server fields win when non-empty, and component fields
 * fill the gaps. Values are masked with stars until isReady is true. Each block's click goes to a
 * companion handler that checks login, records event "13" through UmengManager and routes to the
 * component's link. After the loop, the divider lines are set the same way on every bind.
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
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.libvanke.util.ToastUtils

/**
 * Reuses SecondHandAdapter but swaps in its own layout and replaces bindComponents. Every view
 * lookup uses a null-safe call, so an id missing from the layout just skips that step.
 */
class PublicAndSecondAdapter : SecondHandAdapter() {
    override fun getLayoutId(): Int {
        return R.layout.home_component_assets
    }

    override fun bindComponents(
        helper: MutableBaseViewHolder,
        componentData: List<ComponentData>?,
        data: MergeNSData?,
        isReady: Boolean
    ) {
        val iconImage = helper.getViewsOrNull<ImageView>(R.id.icon_img)
        // Nothing later in this method sets icon_img visible again, including the image load in
        // slot 0.
        iconImage?.visibility = View.GONE
        // Only positions 0 and 1 are bound. Further components fall into the empty else branch,
        // and a null list binds nothing except the lines after the loop.
        componentData?.forEachIndexed { index, component ->
            when (index) {
                0 -> {
                    if (component != null) {
                        // publicData is read at index 0; an empty list gives null, so the component
                        // defaults are shown.
                        val publicData = data?.publicData?.getOrNull(0)
                        val symbolView = helper.getViewsOrNull<TextView>(R.id.symbol_tv)
                        // Unit choice: if publicData.unit is "" or null and component.unit is
                        // "pts", the symbol shows "pts".
                        symbolView?.text = if (TextUtils.isEmpty(publicData?.unit)) {
                            component?.unit
                        } else {
                            publicData?.unit
                        }
                        // Two ways to get "****": isReady is false, which masks even a present
                        // value, or isReady is true but the server value is empty.
                        val value = if (isReady) {
                            if (TextUtils.isEmpty(publicData?.value)) {
                                "****"
                            } else {
                                publicData?.value
                            }
                        } else {
                            "****"
                        }
                        val valueView =
                            helper.getViewsOrNull<TextView>(R.id.youlin_value_tv)
                        valueView?.text = buildSpannableValue(value)

                        val actionView = helper.getViewsOrNull<View>(R.id.youlin_layout)
                        // The lambda captures data and component at bind time; onPublicClick reads
                        // the first publicData entry again from that captured data.
                        actionView?.setOnClickListener { onPublicClick(data, component, it) }

                        val titleView =
                            helper.getViewsOrNull<TextView>(R.id.youlin_name_tv)
                        // Titles prefer the server entry and fall back to the component. A null
                        // component title stays null.
                        titleView?.text = run {
                            // get(0) is reached only when the first publicData entry has a
                            // non-empty title, so the list is not empty on that branch.
                            if (TextUtils.isEmpty(publicData?.title)) component?.title else data?.publicData?.get(
                                0
                            )?.title
                        }

                        val iconView = helper.getViewsOrNull<ImageView>(R.id.icon_img)
                        iconView?.let {
                            ImageLoaderProxy.getInstance().loadImage(component?.icon, it)
                        }
                    }
                }
                1 -> {
                    if (component != null) {
                        // Takes the entry at index 0 only when secondData has at least one item. A
                        // null or empty list gives null, and every field below then falls back.
                        val secondData = if ((data?.secondData?.size ?: 0) > 0)
                            data?.secondData?.get(0)
                        else
                            null

                        // Same masking as slot 0: not ready, or ready with an empty value, both
                        // show "****".
                        val value = if (isReady) {
                            if (TextUtils.isEmpty(secondData?.value)) {
                                "****"
                            } else {
                                secondData?.value
                            }
                        } else {
                            "****"
                        }
                        val valueView =
                            helper.getViewsOrNull<TextView>(R.id.second_value_tv)
                        valueView?.text = buildSpannableValue(value)
                        val unitView = helper.getViewsOrNull<TextView>(R.id.second_unit_tv)
                        unitView?.text = if (TextUtils.isEmpty(secondData?.unit)) {
                            component?.unit
                        } else {
                            secondData?.unit
                        }

                        val actionView =
                            helper.getViewsOrNull<ConstraintLayout>(R.id.second_layout)
                        // Receives secondData, so the event name and the route use the index 0
                        // entry and this component.
                        actionView?.setOnClickListener { onSecondClick(secondData, component, it) }
                        val titleView =
                            helper.getViewsOrNull<TextView>(R.id.second_name_tv)
                        titleView?.text = run {
                            if (TextUtils.isEmpty(secondData?.title)) {
                                component?.title
                            } else {
                                secondData?.title
                            }
                        }

                        // The third sub-block needs at least two secondData entries. With one
                        // entry, thirdData is null and the component defaults apply.
                        val thirdData = if ((data?.secondData?.size ?: 0) > 1)
                            data?.secondData?.get(1)
                        else
                            null

                        // Parse results: a null value gives 0f, "-2.5" gives -2.5f, and
                        // non-numeric text such as "abc" throws and is caught, giving 0f.
                        val floatValue = try {
                            thirdData?.value?.toFloat() ?: 0f
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0F
                        }
                        val thirdValueView =
                            helper.getViewsOrNull<TextView>(R.id.third_value_tv)
                        thirdValueView?.let {
                            // The third value masks with a single "*" rather than "****", both
                            // when not ready and when ready with an empty value.
                            it.text = if (isReady) {
                                if (TextUtils.isEmpty(thirdData?.value)) {
                                    "*"
                                } else {
                                    buildSpannableValue(thirdData?.value)
                                }
                            } else {
                                "*"
                            }
                        }

                        val thirdUnitView =
                            helper.getViewsOrNull<TextView>(R.id.third_unit_tv)
                        thirdUnitView?.let {
                            // When ready, a value of exactly zero, or one that failed to parse,
                            // blanks the unit. For example, "0" gives "" while "3" gives the
                            // thirdData or component unit. When not ready, the unit still shows
                            // next to the "*".
                            it.text = if (isReady) {
                                if (floatValue == 0F) {
                                    ""
                                } else {
                                    if (thirdData?.unit.isNullOrEmpty()) {
                                        component?.unit
                                    } else {
                                        thirdData?.unit
                                    }
                                }
                            } else {
                                if (thirdData?.unit.isNullOrEmpty()) {
                                    component?.unit
                                } else {
                                    thirdData?.unit
                                }
                            }
                        }

                        val thirdNameView =
                            helper.getViewsOrNull<TextView>(R.id.third_name_tv)
                        thirdNameView?.let {
                            // The fallback here is component.subTitle, not component.title as in
                            // the other blocks.
                            it.text = if (thirdData?.title.isNullOrEmpty()) {
                                component?.subTitle
                            } else {
                                thirdData?.title
                            }
                        }

                        val thirdActionView = helper.getViewsOrNull<View>(R.id.third_layout)
                        // The third block passes secondData rather than thirdData. Its event name
                        // and destination therefore match the second block's handler.
                        thirdActionView?.setOnClickListener {
                            onThirdClick(
                                secondData,
                                component,
                                it
                            )
                        }

                        // The second parse of thirdData.value can throw on non-numeric text; the
                        // catch then hides the arrow, matching floatValue above which falls back
                        // to 0.
                        try {
                            // The arrow depends on login and the sign of thirdData.value. For
                            // example, "1.2" shows the up drawable, "-0.3" shows the down
                            // drawable, and "0" or a null value hides it.
                            if (ZZEContext.getInstance().isLoggedIn()) {
                                val imageview =
                                    helper.getViewsOrNull<ImageView>(R.id.third_img)
                                imageview?.let {
                                    imageview.visibility = View.VISIBLE
                                    if ((thirdData?.value?.toFloat() ?: 0F) > 0) {
                                        imageview.setImageResource(R.drawable.ic_red_up)
                                    } else if ((thirdData?.value?.toFloat()
                                            ?: 0F) < 0
                                    ) {
                                        imageview.setImageResource(R.drawable.ic_green_down)
                                    } else {
                                        // Looking up third_img again returns the same view bound
                                        // above, so this sets the arrow INVISIBLE.
                                        val imageview =
                                            helper.getViewsOrNull<ImageView>(R.id.third_img)
                                        imageview?.visibility = View.INVISIBLE
                                    }
                                }
                            } else {
                                // When logged out, the arrow is INVISIBLE rather than GONE, so it
                                // keeps its space in the layout.
                                val imageview =
                                    helper.getViewsOrNull<ImageView>(R.id.third_img)
                                imageview?.visibility = View.INVISIBLE
                            }
                        } catch (e: Exception) {
                            helper.getViewsOrNull<ImageView>(R.id.third_img)?.visibility = View.INVISIBLE
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Runs after the loop whatever the component count: the third divider is always GONE and
        // the second always VISIBLE.
        val thirdLineView = helper.getViewsOrNull<View>(R.id.third_line)
        thirdLineView?.visibility = View.GONE
        val secondLineView = helper.getViewsOrNull<View>(R.id.second_line)
        secondLineView?.visibility = View.VISIBLE
    }

    /**
     * The handlers live in the companion and use only their arguments plus ZZEContext, so they
     * hold no adapter state.
     */
    companion object {
        /**
         * When logged out, the handler shows a toast and returns before logging or routing. When
         * logged in, it records event "13" with the secondData title, or the component title if
         * that is empty, then routes to component.link.
         */
        private fun onSecondClick(data: NeighborAndSecondHandData?, component: ComponentData?, v: View) {
            val isLogin = ZZEContext.getInstance().isLoggedIn
            if (!isLogin) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势");
                return
            }
            UmengManager.onEvent(v.context, "13", mapOf("name" to if (!TextUtils.isEmpty(data?.title)) data?.title else component?.title))
            RouteManager.route(v.context, component?.link)
        }

        /**
         * Same steps and toast text as onSecondClick. The caller passes the same secondData and
         * component, so both clicks log and route alike.
         */
        private fun onThirdClick(data: NeighborAndSecondHandData?, component: ComponentData?, v: View) {
            val isLogin = ZZEContext.getInstance().isLoggedIn
            if (!isLogin) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势");
                return
            }
            UmengManager.onEvent(v.context, "13", mapOf("name" to if (!TextUtils.isEmpty(data?.title)) data?.title else component?.title))
            RouteManager.route(v.context, component?.link)
        }

        /**
         * Same login gate as the other handlers; it reads publicData at index 0 again, null for an
         * empty list.
         */
        private fun onPublicClick(data: MergeNSData?, component: ComponentData?, v: View) {
            val isLogin = ZZEContext.getInstance().isLoggedIn
            if (!isLogin) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的友邻计划");
                return
            }
            // The fallback is component?.title.toString(), so a null component title is logged as
            // the text "null". The other two handlers pass null instead.
            UmengManager.onEvent(v.context, "13", mapOf("name" to if (!TextUtils.isEmpty(data?.publicData?.getOrNull(0)?.title)) data?.publicData?.getOrNull(0)?.title else component?.title.toString()))
            // The destination comes only from component.link. The server entries affect only the
            // logged name.
            RouteManager.route(v.context, component?.link)
        }
    }
}
