/*
 * Binds a three-slot home card for a logged-in user. List positions 0, 1 and 2 fill the neighbor,
 * second-hand and public slots from the first entry of the matching MergeNSData list, and fall
 * back to the component's own unit and title. Position 1 is drawn into the third_* views and
 * position 2 into the second_* views, so the view id prefixes don't follow the index. Each slot's
 * click goes to a shared companion handler that checks login, logs an analytics event and routes
 * to the component link.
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
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.libvanke.util.ToastUtils

class PublicAndSecondAndNeighborAdapter : DefaultLayoutAdapter() {

    /**
     * Entries past index 2 are ignored. A null dataList binds nothing but still shows both divider
     * lines.
     */
    override fun bindLoggedInViews(inflaterView: View, dataList: MutableList<ComponentData>?, nsData: MergeNSData?) {
        // Read once per bind. The house check only decides masking, while the click handlers check
        // login only.
        val hasHouse = ZZEContext.getInstance().hasValidHouse()

        // Values stay masked as "****" unless the user has a house and a value is present
        dataList?.forEachIndexed { index, item ->
            when (index) {
                0 -> {
                    // takeIf guards the get(0): a null or empty neighbor list yields null, so
                    // neighborData = [] shows "****" and item.unit.
                    val data = nsData?.neighborData?.takeIf { it.isNotEmpty() }?.get(0)
                    // The Elvis operator replaces only a null unit, so an empty-string unit from
                    // the neighbor entry is still shown.
                    inflaterView.findViewById<TextView>(R.id.symbol_tv)?.text = data?.unit ?: item.unit
                    val value = if (hasHouse && !TextUtils.isEmpty(data?.value)) data?.value else "****"
                    inflaterView.findViewById<TextView>(R.id.youlin_value_tv)?.text = formatValue(value)
                    inflaterView.findViewById<ConstraintLayout>(R.id.youlin_layout)?.setOnClickListener {
                        onNeighborClick(nsData, item, it)
                    }
                    // Falls back to the component title when the first neighbor title is null or
                    // empty.
                    inflaterView.findViewById<TextView>(R.id.youlin_name_tv)?.text = if (!TextUtils.isEmpty(nsData?.neighborData?.getOrNull(0)?.title))
                        nsData?.neighborData?.getOrNull(0)?.title else item.title.toString()
                    // Only the neighbor slot loads an icon, while the second-hand slot hides its
                    // image.
                    inflaterView.findViewById<ImageView>(R.id.icon_img)?.let { ImageLoaderProxy.getInstance().loadImage(item.icon, it) }
                }
                1 -> {
                    val data = nsData?.secondData?.takeIf { it.isNotEmpty() }?.get(0)
                    val value = if (hasHouse && !TextUtils.isEmpty(data?.value)) data?.value else "****"
                    inflaterView.findViewById<TextView>(R.id.third_value_tv)?.text = formatValue(value)
                    inflaterView.findViewById<TextView>(R.id.third_unit_tv)?.text = data?.unit ?: item.unit
                    inflaterView.findViewById<View>(R.id.third_layout)?.setOnClickListener {
                        onSecondHandClick(nsData, item, it)
                    }
                    // A non-null empty title is kept here, unlike the public slot, which replaces
                    // it.
                    inflaterView.findViewById<TextView>(R.id.third_name_tv)?.text = data?.title ?: item.title
                    inflaterView.findViewById<ImageView>(R.id.third_img)?.visibility = View.GONE
                }
                2 -> {
                    val data = nsData?.publicData?.takeIf { it.isNotEmpty() }?.get(0)
                    val value = if (hasHouse && !TextUtils.isEmpty(data?.value)) data?.value else "****"
                    inflaterView.findViewById<TextView>(R.id.second_value_tv)?.text = formatValue(value)
                    // takeUnless sends both null and empty units to item.unit, so a unit of ""
                    // shows item.unit.
                    inflaterView.findViewById<TextView>(R.id.second_unit_tv)?.text = data?.unit.takeUnless { it.isNullOrEmpty() } ?: item.unit
                    inflaterView.findViewById<View>(R.id.second_layout)?.setOnClickListener {
                        onPublicClick(nsData, item, it)
                    }
                    inflaterView.findViewById<TextView>(R.id.second_name_tv)?.text = data?.title.takeUnless { it.isNullOrEmpty() } ?: item.title
                }
            }
        }

        // Runs after the loop, so both dividers show however many items were bound.
        inflaterView.findViewById<View>(R.id.third_line)?.visibility = View.VISIBLE
        inflaterView.findViewById<View>(R.id.second_line)?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * A logged-out user gets a toast and no navigation. Otherwise event "13" is sent with a
         * name from the first public entry's title, or from the component title when that title is
         * null or empty, and the user is then routed to data?.link.
         */
        @JvmStatic
        fun onPublicClick(nsData: MergeNSData?, data: ComponentData?, it: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            } else {
                UmengManager.onEvent(it.context, "13", mapOf("name" to
                    if (!TextUtils.isEmpty(nsData?.publicData?.getOrNull(0)?.title))
                        nsData?.publicData?.getOrNull(0)?.title else data?.title.toString()))
                RouteManager.navigate(it.context, data?.link)
            }
        }

        /**
         * Same flow as onPublicClick, but the event name comes from the first second-hand entry.
         */
        @JvmStatic
        fun onSecondHandClick(nsData: MergeNSData?, data: ComponentData?, it: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            } else {
                UmengManager.onEvent(it.context, "13", mapOf("name" to
                    if (!TextUtils.isEmpty(nsData?.secondData?.getOrNull(0)?.title))
                        nsData?.secondData?.getOrNull(0)?.title else data?.title.toString()))
                RouteManager.navigate(it.context, data?.link)
            }
        }

        /**
         * Takes a non-null ComponentData, so the fallback title and link need no safe calls. Its
         * toast text differs from the other two handlers.
         */
        @JvmStatic
        fun onNeighborClick(nsData: MergeNSData?, data: ComponentData, it: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的友邻计划")
            } else {
                UmengManager.onEvent(it.context, "13", mapOf("name" to
                    if (!TextUtils.isEmpty(nsData?.neighborData?.getOrNull(0)?.title))
                        nsData?.neighborData?.getOrNull(0)?.title else data.title.toString()))
                RouteManager.navigate(it.context, data.link)
            }
        }
    }
}
