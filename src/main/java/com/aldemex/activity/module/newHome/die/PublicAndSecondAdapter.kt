/*
 * Binds the logged-in state of a two-slot home card: the first component shows the first
 * public-data entry, and the second shows the first two second-hand entries, with an up or down
 * arrow chosen by the sign of the second entry's value. Values show as asterisks unless the user
 * has a valid house. Units and titles come from the merged data and fall back to the component's
 * own fields when those are empty. The companion click handlers show a toast and stop when the
 * user is not logged in. Otherwise they log event "13" with a name and route to the component's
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
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.libvanke.util.ToastUtils

/**
 * Overrides the layout id and the logged-in bind of SecondHandAdapter, and reuses its formatValue
 * for every displayed number.
 */
class PublicAndSecondAdapter : SecondHandAdapter() {

    override fun getLayoutId(): Int {
        return R.layout.home_component_assets
    }

    override fun bindLoggedInViews(
        view: View,
        componentDataList: MutableList<ComponentData>?,
        mergeData: MergeNSData?
    ) {
        val iconImg = view.findViewById<ImageView>(R.id.icon_img)
        // Hidden at the start of every bind, before any component is read.
        iconImg?.visibility = View.GONE
        //是否有房屋
        val isValid = ZZEContext.getInstance().hasValidHouse()
        // Only positions 0 and 1 bind anything. A list of three components binds the first two,
        // and the null-safe let skips a null entry at either position.
        componentDataList?.forEachIndexed { index, component ->
            when (index) {
                0 -> {
                    component?.let { itemData ->
                        val item = mergeData?.publicData?.firstOrNull()
                        // The data entry's unit wins; a null or empty unit falls back to the
                        // component's unit.
                        view.findViewById<TextView>(R.id.symbol_tv)?.text =
                            if (TextUtils.isEmpty(item?.unit)) itemData.unit else item?.unit
                        // Either no valid house or an empty value gives the same "****" mask, so
                        // the real value shows only when both checks pass.
                        val value = if (isValid) {
                            if (TextUtils.isEmpty(item?.value)) {
                                "****"
                            } else {
                                item?.value
                            }
                        } else {
                            "****"
                        }
                        view.findViewById<TextView>(R.id.youlin_value_tv)?.text = formatValue(value)
                        view.findViewById<View>(R.id.youlin_layout)?.setOnClickListener {
                            onYoulinLayoutClick(mergeData, itemData, it)
                        }
                        // The title is looked up again from mergeData rather than reusing item; it
                        // still falls back to the component title when empty.
                        view.findViewById<TextView>(R.id.youlin_name_tv)?.text =
                            if (TextUtils.isEmpty(
                                    mergeData?.publicData?.firstOrNull()?.title
                                )
                            ) itemData.title.toString() else mergeData?.publicData?.firstOrNull()?.title

                        view.findViewById<ImageView>(R.id.icon_img)?.let { iconImg ->
                            ImageLoaderProxy.getInstance().displayImage(itemData.icon, iconImg)
                        }
                    }
                }
                1 -> {
                    component?.let { itemData ->
                        val item = mergeData?.secondData?.takeIf { it.size > 0 }?.get(0)
                        //二手房
                        if (isValid && !TextUtils.isEmpty(item?.value)) {
                            item?.value
                        } else {
                            "****"
                        }.let {
                            view.findViewById<TextView>(R.id.second_value_tv)?.text =
                                formatValue(it)
                        }
                        view.findViewById<TextView>(R.id.second_unit_tv)?.text =
                            if (!TextUtils.isEmpty(item?.unit)) item?.unit else itemData.unit
                        view.findViewById<ConstraintLayout>(R.id.second_layout)?.setOnClickListener {
                            onSecondHandClick(item, itemData, it)
                        }
                        view.findViewById<TextView>(R.id.second_name_tv)?.text =
                            if (TextUtils.isEmpty(item?.title)) itemData.title else item?.title
                        // The second entry is null unless the list holds at least two elements.
                        val item1 = mergeData?.secondData?.takeIf { it.size > 1 }?.get(1)
                        // The parsed number only drives the unit and arrow below. A missing value
                        // gives 0f, "-1.5" gives -1.5f, and an unparseable string such as "abc" is
                        // caught and also gives 0f.
                        val third: Float = try {
                            item1?.value?.toFloat() ?: 0f
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0f
                        }
                        // This masks with a single "*", unlike the "****" used for the other two
                        // values.
                        view.findViewById<TextView>(R.id.third_value_tv)?.text =
                            if (isValid && !TextUtils.isEmpty(item1?.value)) {
                                formatValue(item1?.value)
                            } else {
                                "*"
                            }
                        // Without a valid house, a unit is always shown. With one, a zero change
                        // empties it, and so does a missing or unparseable value, since both parse
                        // to 0f. For example, a value of "0" displays with no unit.
                        view.findViewById<TextView>(R.id.third_unit_tv)?.text =
                            if (!isValid) {
                                if (item1?.unit.isNullOrEmpty()) {
                                    itemData.unit
                                } else {
                                    item1?.unit
                                }
                            } else {
                                if (third == 0f) {
                                    ""
                                } else {
                                    if (item1?.unit.isNullOrEmpty()) {
                                        itemData.unit
                                    } else {
                                        item1?.unit
                                    }
                                }
                            }

                        // The fallback here is the component's subTitle, not its title.
                        view.findViewById<TextView>(R.id.third_name_tv)?.text =
                            if (item1?.title.isNullOrEmpty()) itemData.subTitle else item1?.title
                        // The handler is passed the first entry, item, not item1, so the logged
                        // event name comes from the first entry's title.
                        view.findViewById<View>(R.id.third_layout)?.setOnClickListener {
                            onSecondHandItemClick(item, itemData, it)
                        }
                        //根据浮动设置对应三角形

                        try {
                            // Arrow visibility depends on login state alone; a logged-in user
                            // without a valid house still sees an arrow when the parsed value is
                            // non-zero.
                            if (ZZEContext.getInstance().isLoggedIn()) {
                                view.findViewById<ImageView>(R.id.third_img)?.let {
                                    // Positive change shows the red up arrow and negative the
                                    // green down arrow; visibility is set back to VISIBLE
                                    // here, so a view hidden on an earlier bind is shown again.
                                    if (third > 0) {
                                        it.setImageResource(R.drawable.ic_red_up)
                                        it.visibility = View.VISIBLE
                                    }else if (third < 0) {
                                        it.setImageResource(R.drawable.ic_green_down)
                                        it.visibility = View.VISIBLE
                                    }else{
                                        // INVISIBLE rather than GONE keeps the arrow's space in
                                        // the layout when there is no change.
                                        view.findViewById<ImageView>(R.id.third_img)?.visibility = View.INVISIBLE
                                    }
                                }
                            } else {
                                view.findViewById<ImageView>(R.id.third_img)?.visibility = View.INVISIBLE
                            }
                        }catch (e:Exception){   }


                    }
                }
                else -> {}
            }
        }
        // Both separators are set after the loop on every bind, whatever the component list
        // contained.
        view.findViewById<View>(R.id.third_line)?.visibility = View.GONE
        view.findViewById<View>(R.id.second_line)?.visibility = View.VISIBLE

    }

    companion object{

        /**
         * Login is the only gate here; the valid-house check used for masking does not block the
         * click.
         */
        private fun onSecondHandClick(item: NeighborAndSecondHandData?, component: ComponentData?, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
                return
            }
            // The event name prefers the first second-hand entry's title and otherwise uses the
            // component title.
            UmengManager.onEvent(view.context,"13", mapOf( "name" to if (!TextUtils.isEmpty(item?.title)) item?.title else component?.title))
            RouteManager.route(view.context, component?.link)
        }

        /**
         * Performs the same login check, event and route as onSecondHandClick, but is attached to
         * the third slot's layout.
         */
        private fun onSecondHandItemClick(item: NeighborAndSecondHandData?, component: ComponentData?, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
                return
            }
            UmengManager.onEvent(view.context,"13", mapOf( "name" to if (!TextUtils.isEmpty(item?.title)) item?.title else component?.title))
            RouteManager.route(view.context, component?.link)
        }

        /**
         * Attached to the public-data slot; its toast text differs from the two second-hand
         * handlers.
         */
        private fun onYoulinLayoutClick(merge: MergeNSData?, component: ComponentData?, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn()) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的友邻计划")
                return
            }
            // The name comes from the first public-data entry's title, falling back to the
            // component's title as a string.
            UmengManager.onEvent(view.context,"13", mapOf( "name" to if (!TextUtils.isEmpty(merge?.publicData?.firstOrNull()?.title))merge?.publicData?.firstOrNull()?.title else component!!.title.toString()))
            // Navigation always uses the component's link, never a link from the merged data.
            RouteManager.route(view.context, component?.link)
        }
    }
}
