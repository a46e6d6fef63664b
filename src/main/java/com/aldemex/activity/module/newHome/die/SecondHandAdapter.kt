/*
 * Fills a two-item price panel from the secondData list of MergeNSData. The item at index 0 drives
 * the second_* views, the item at index 1 drives the third_* views, and later items are ignored.
 * When an item has no title, bindSecondHandItem falls back to the title or subTitle of the
 * skeleton entry at position 1. Taps go to the companion handlers. When the user is logged out
 * they show a toast and stop; otherwise they report an analytics event and route to the item's
 * link.
 */
package com.aldemex.activity.module.newHome.die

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

open class SecondHandAdapter : DefaultLayoutAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.second_hand_layout
    }

    override fun bindLoggedInViews(
        view: View,
        skeletonComponentData: MutableList<ComponentData>?,
        mergeData: MergeNSData?
    ) {
            // A null mergeData or secondData binds nothing, so the views keep whatever the layout
            // gave them.
            mergeData?.secondData?.forEachIndexed { index, data ->
                bindSecondHandItem(index, view, data,skeletonComponentData)
            }
    }
    /**
     * The index is the item's position in secondData, and 2 or more matches no branch. Each lookup
     * is null-safe, so a layout without one of these ids just skips that view.
     */
    open fun bindSecondHandItem(index: Int, view: View, data: NeighborAndSecondHandData?,skeletonComponentData: List<ComponentData>?) {
        when (index) {
            0 -> {
                // An empty or null value shows the masked placeholder, passed through formatValue
                // like a real value.
                view.findViewById<TextView>(R.id.second_value_tv)?.text =
                    formatValue(if (TextUtils.isEmpty(data?.value)) "****" else data?.value)
                view.findViewById<TextView>(R.id.second_unit_tv)?.text = data?.unit
                view.findViewById<ConstraintLayout>(R.id.second_layout)?.setOnClickListener { view -> onSecondHandClick(data,view) }
                // The lambda's index shadows the outer one, so only the skeleton entry at position
                // 1 is read. With a one-entry list the name view is left untouched.
                skeletonComponentData?.forEachIndexed{index,componentData->
                    if (index == 1){
                        view.findViewById<TextView>(R.id.second_name_tv)?.text =
                            if (TextUtils.isEmpty(data?.title)) componentData?.title else data?.title
                    }
                }

            }

            1 -> {
                view.findViewById<TextView>(R.id.third_value_tv)?.text =
                    formatValue(if (TextUtils.isEmpty(data?.value)) "****" else data?.value)
                skeletonComponentData?.forEachIndexed{index,componentData->
                    if (index == 1){
                        view.findViewById<TextView>(R.id.third_name_tv)?.text =
                            if (TextUtils.isEmpty(data?.title)) componentData?.subTitle else data?.title
                        // This listener is set only inside this branch, so the third panel takes
                        // no taps unless skeletonComponentData has at least two entries.
                        view.findViewById<View>(R.id.third_layout)?.setOnClickListener { view -> onThirdHandClick(data,componentData,view) }
                    }
                }

                // parses the value only to log a value that is not a number
                try {
                    data?.value?.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This assignment replaces the text set above. A non-empty value goes through
                // formatValue, and an empty or null value shows a single asterisk.
                view.findViewById<TextView>(R.id.third_value_tv)?.text =
                    if (!TextUtils.isEmpty(data?.value)) data?.value?.let {
                        formatValue(
                            it
                        )
                    } else "*"
                view.findViewById<TextView>(R.id.third_unit_tv)?.text = data?.unit
                // A non-numeric value makes toFloat throw; the catch below hides the arrow image.
                try {
                    if (ZZEContext.getInstance().isLoggedIn) {
                        view.findViewById<ImageView>(R.id.third_img)?.run {
                            // A null value counts as 0 and shows no arrow. For example, "1.5"
                            // gives the up arrow, "-0.3" the down arrow, and "0" hides the image.
                            val value = data?.value?.toFloat() ?: 0.0f
                            when {
                                value > 0.0f -> {
                                    setImageResource(R.drawable.ic_red_up)
                                    visibility = View.VISIBLE
                                }

                                (data?.value?.toFloat() ?: 0.0f) < 0.0f -> {
                                    setImageResource(R.drawable.ic_green_down)
                                    visibility = View.VISIBLE
                                }

                                else -> {
                                    view.findViewById<ImageView>(R.id.third_img)?.visibility = View.INVISIBLE
                                }
                            }
                        }
                    } else {
                        view.findViewById<ImageView>(R.id.third_img)?.visibility = View.INVISIBLE
                    }
                } catch (e: Exception) {
                    view.findViewById<ImageView>(R.id.third_img)?.visibility = View.INVISIBLE
                }
            }
        }
    }
    companion object{
        /**
         * A logged-out tap shows a toast and returns before routing. A logged-in tap reports event
         * "13" with the item title, then routes to its link.
         */
        fun onSecondHandClick(secondHandData: NeighborAndSecondHandData?,it:View){
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().show("\"登录并选房\"即可查看所在小区的房价走势")
                return
            } else {
                UmengManager.reportEvent(it.context,"13", mapOf("name" to secondHandData?.title))
            }
            RouteManager.route(it.context, secondHandData?.link)
        }
        /**
         * Works like onSecondHandClick, except the reported name falls back to the skeleton
         * entry's subTitle when the item has no title.
         */
        fun onThirdHandClick(secondHandData: NeighborAndSecondHandData?,componentData: ComponentData,it:View){
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().show("\"登录并选房\"即可查看所在小区的房价走势")
                return
            } else {
                UmengManager.reportEvent(it.context,"13", mapOf("name" to if (TextUtils.isEmpty(secondHandData?.title)) componentData.subTitle else secondHandData?.title))
            }
            RouteManager.route(it.context, secondHandData?.link)
        }
    }
}
