/*
 * Binds a three-cell home card: a neighbour figure, a second-hand price, and a change figure with
 * an up or down arrow. bindView chooses a path by login state. The logged-in path reads entries
 * from MergeNSData and falls back to each ComponentData's unit and title. The logged-out path
 * shows masked values and takes titles from the component list by position. Values pass through
 * formatValue, and the companion handlers either show a login toast or log an analytics event and
 * route to the component link.
 */
package com.aldemex.activity.module.newHome.die

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kanyun.kace.KaceViewUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.aldemex.activity.R
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.aldemex.activity.module.ZZEContext
import com.aldemex.activity.module.newHome.model.ComponentData
import com.aldemex.activity.module.newHome.model.MergeNSData
import com.aldemex.activity.module.newHome.model.NeighborAndSecondHandData
import com.aldemex.libvanke.util.ToastUtils

open class DefaultLayoutAdapter : LayoutAdapter {

    /**
     * Matches unsigned digits with an optional fraction, such as "12" or "3.50". Signed values and
     * a leading dot like ".5" do not match, so formatValue leaves them unstyled.
     */
    @JvmField
    val numberPattern = "\\d+(\\.\\d+)?"
    override fun getLayoutId(): Int {
        return R.layout.home_component_assets
    }

    /**
     * Login state is checked on every call rather than cached, so rebinding after login or logout
     * takes the other path.
     */
    override fun bindView(view: View, data: MutableList<ComponentData>?, mergeNSData: MergeNSData?) {
        if (ZZEContext.getInstance().isLoggedIn) {
            bindLoggedInViews(view, data, mergeNSData)
        } else {
            bindLoggedOutViews(view, data, mergeNSData)
        }
    }

    /**
     * Sets the integer part to 20dp and the dot plus fraction to 12dp. For "12.50" the dot is at
     * index 2, so "12" is large and ".50" small. Whole numbers such as "12" match the pattern but
     * get no spans because there is no dot. Non-numeric text such as "****" comes back unstyled.
     */
    fun formatValue(value: String?): SpannableString {
        return if (TextUtils.isEmpty(value)) {
            SpannableString(value)
        } else {
            value!!

            if (!Regex(numberPattern).matches(value)) {
                return SpannableString(value)
            }

            try {
                val ss = SpannableString(value)
                val dotIndex = value.indexOf(".")

                // The pattern requires a digit before any dot, so in a matched decimal dotIndex is
                // at least 1.
                if (dotIndex > 0) {
                    ss.setSpan(
                        AbsoluteSizeSpan(QMUIDisplayHelper.dpToPx(20)),
                        0, dotIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    ss.setSpan(
                        AbsoluteSizeSpan(QMUIDisplayHelper.dpToPx(12)),
                        dotIndex, value.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }

                ss
            } catch (e: Exception) {
                e.printStackTrace()
                SpannableString(value)
            }
        }
    }

    /**
     * Fills the neighbour cell from the first entry of neighborData. A missing or empty list is
     * treated like empty fields, which fall back to the component's own unit and title.
     */
    private fun bindNeighborAndSecond(mergeNSData: MergeNSData?, data: ComponentData, view: View?) {
        val neighborData = mergeNSData?.neighborData?.getOrNull(0)
        view?.findViewById<TextView>(R.id.symbol_tv)?.text = if (!TextUtils.isEmpty(neighborData?.unit)) neighborData?.unit else data.unit
        // The value is masked as "****" unless the user has a valid house and the entry has a
        // non-empty value. formatValue returns the mask without spans.
        val displayValue = if (ZZEContext.getInstance().hasValidHouse() && !TextUtils.isEmpty(neighborData?.value)) {
            neighborData?.value
        } else {
            "****"
        }
        view?.findViewById<TextView>(R.id.youlin_value_tv)?.text = formatValue(displayValue)

        // The listener receives the possibly null entry. onYoulinClick uses it only for the
        // analytics name and routes by the component link.
        view?.findViewById<ConstraintLayout>(R.id.youlin_layout)?.setOnClickListener {
            onYoulinClick(neighborData, data, it)
        }

        view?.findViewById<TextView>(R.id.youlin_name_tv)?.text = if (!TextUtils.isEmpty(neighborData?.title)) neighborData?.title else data.title.toString()

        view?.findViewById<ImageView>(R.id.icon_img)?.let {
            ImageLoaderProxy.getInstance().displayImage(data.icon, it)
        }
    }

    /**
     * Fills the second-hand price cell from entry 0 of secondData and the change cell from entry
     * 1. A missing entry falls back to the component's unit, title or subtitle.
     */
    private fun bindSecondHand(mergeNSData: MergeNSData?, data: ComponentData, view: View?) {
        val secondData = mergeNSData?.secondData?.getOrNull(0)
        val ringData = mergeNSData?.secondData?.getOrNull(1)

        // A missing, null or unparsable change value counts as 0, which later selects the
        // zero-change unit branch.
        val priceDiff = if (ringData != null) {
            try {
                ringData.value?.toFloat() ?: 0f
            } catch (e: Exception) {
                e.printStackTrace()
                0f
            }
        } else {
            0f
        }

        val secondDisplayValue = if (ZZEContext.getInstance().hasValidHouse() && !TextUtils.isEmpty(secondData?.value)) {
            secondData?.value
        } else {
            "****"
        }
        view?.findViewById<TextView>(R.id.second_value_tv)?.text = formatValue(secondDisplayValue)
        // With a valid house the entry's unit is used, falling back to a fixed price-per-area
        // unit. Without one, the component's unit shows beside the masked value.
        view?.findViewById<TextView>(R.id.second_unit_tv)?.text = if (ZZEContext.getInstance().hasValidHouse()) {
            if (!TextUtils.isEmpty(secondData?.unit)) secondData?.unit else "万元/平米"
        } else {
            data.unit
        }
        view?.findViewById<ConstraintLayout>(R.id.second_layout)?.setOnClickListener {
            onSecondClick(secondData, data, it)
        }
        view?.findViewById<TextView>(R.id.second_name_tv)?.text = if (secondData?.title.isNullOrEmpty()) data.title else secondData?.title

        // Unlike the other cells, the mask here is a single "*", and formatValue runs only on a
        // value that will be shown.
        val ringDisplayValue = if (ZZEContext.getInstance().hasValidHouse() && !TextUtils.isEmpty(ringData?.value)) {
            ringData?.value?.let { formatValue(it) }
        } else {
            "*"
        }
        view?.findViewById<TextView>(R.id.third_value_tv)?.text = ringDisplayValue
        // With a valid house and zero change, the unit is blank when a value exists, so "0" shows
        // alone, and "%" when the value is missing. Otherwise the entry unit is used, then the
        // component unit, then "%". For "-0.8" with no units anywhere, priceDiff is -0.8, so "%"
        // shows.
        view?.findViewById<TextView>(R.id.third_unit_tv)?.text = if (ZZEContext.getInstance().hasValidHouse() && priceDiff == 0f) {
            if (!TextUtils.isEmpty(ringData?.value)) "" else "%"
        } else if (!ringData?.unit.isNullOrEmpty()) ringData?.unit else if (!TextUtils.isEmpty(data.unit)) data.unit else "%"

        view?.findViewById<TextView>(R.id.third_name_tv)?.text = if (ringData?.title.isNullOrEmpty()) data.subTitle else ringData?.title
        view?.findViewById<ConstraintLayout>(R.id.third_layout)?.setOnClickListener {
            onThirdClick(ringData, data, it)
        }
        // Positive change shows the up arrow, negative the down arrow, and zero or missing hides
        // the icon. A parse failure hides it too.
        try {
            val img = view?.findViewById<ImageView>(R.id.third_img)

            // The arrow depends only on login, not on hasValidHouse. A logged-in user without a
            // valid house still gets an arrow for a nonzero value.
            if (ZZEContext.getInstance().isLoggedIn) {
                if ((ringData?.value?.toFloat() ?: 0f) > 0f) {
                    img?.setImageResource(R.drawable.ic_red_up)
                    img?.setVisible(true)
                } else if ((ringData?.value?.toFloat() ?: 0f) < 0f) {
                    img?.setImageResource(R.drawable.ic_green_down)
                    img?.setVisible(true)
                } else {
                    img?.setVisible(false)
                }
            } else {
                img?.setVisible(false)
            }
        } catch (e:Exception){
            view?.findViewById<ImageView>(R.id.third_img)?.setVisible(false)
        }
    }

    /**
     * Index 0 binds the neighbour cell and index 1 the second-hand and change cells; further
     * entries are ignored. The dividers are set on each pass, so a null or empty list leaves both
     * untouched.
     */
    open fun bindLoggedInViews(view: View, data: MutableList<ComponentData>?, mergeNSData: MergeNSData?) {
        data?.forEachIndexed { index, componentData ->
            when (index) {
                0 -> bindNeighborAndSecond(mergeNSData, componentData, view)
                1 -> bindSecondHand(mergeNSData, componentData, view)
            }
            setLineValue(KaceViewUtils.findViewById(view, R.id.third_line, View::class.java), false)
            setLineValue(KaceViewUtils.findViewById(view, R.id.second_line, View::class.java), true)
        }
    }

    /**
     * Masks all values and wires login prompts instead of navigation. Titles and the icon come
     * from the component list by position.
     */
    open fun bindLoggedOutViews(view: View, data: MutableList<ComponentData>?, mergeNSData: MergeNSData?) {
        view.findViewById<TextView>(R.id.symbol_tv)?.text = ""
        view.findViewById<TextView>(R.id.youlin_value_tv)?.text = "****"
        view.findViewById<ConstraintLayout>(R.id.youlin_layout)?.setOnClickListener { promptLoginYoulin(it) }

        // The filter keeps all items or none depending on list size. The first entry is therefore
        // used only when the list has at least two items.
        val youlinData = data?.filter { if (data.size > 1) true else false }?.getOrNull(0)
        youlinData?.let {
            view.findViewById<TextView>(R.id.youlin_name_tv)?.text = it.title
            view.findViewById<ImageView>(R.id.icon_img)?.let { imageView ->
                ImageLoaderProxy.getInstance().displayImage(it.icon, imageView)
            }
        }

        // Each cell here needs one more item than its index. With three components, data[1] feeds
        // the second cell, but ringData stays null and the change cell shows its fixed default
        // title.
        val secondData = if (data != null && data.size > 2) data[1] else null
        view.findViewById<TextView>(R.id.second_value_tv)?.text = "****"
        view.findViewById<TextView>(R.id.second_unit_tv)?.text = secondData?.unit
        view.findViewById<ConstraintLayout>(R.id.second_layout)?.setOnClickListener { promptLoginSecond(it) }
        view.findViewById<TextView>(R.id.second_name_tv)?.text = secondData?.title

        val ringData = if (data != null && data.size > 3) data[2] else null
        view.findViewById<TextView>(R.id.third_value_tv)?.text = "*"
        view.findViewById<TextView>(R.id.third_unit_tv)?.text = "%"

        view.findViewById<TextView>(R.id.third_name_tv)?.text = ringData?.title ?: "环比上月"
        view.findViewById<ConstraintLayout>(R.id.third_layout)?.setOnClickListener { promptLoginThird(it) }
        view.findViewById<View>(R.id.third_img).setVisible(false)
    }

    private fun setLineValue(view: View, isShow: Boolean) {
        view.setVisible(isShow)
    }

    /**
     * Each handler checks login state itself at click time, because a listener set during one bind
     * can fire after the session has changed.
     */
    companion object {

        @JvmStatic
        fun promptLoginYoulin(view: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的友邻计划")
            }
        }

        @JvmStatic
        fun promptLoginSecond(view: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            }
        }

        @JvmStatic
        fun promptLoginThird(view: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance().showToast("\"登录并选房\"即可查看所在小区的房价走势")
            }
        }


        /**
         * A logged-in click logs event "13" named by the entry's title, which may be null, then
         * routes to the component's link.
         */
        @JvmStatic
        fun onSecondClick(secondData: NeighborAndSecondHandData?, data: ComponentData, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance()
                    .showToast("\"登录并选房\"即可查看所在小区的房价走势")
                return
            }
            UmengManager.onEvent(
                view.context,
                "13",
                mapOf("name" to secondData?.title)
            )
            RouteManager.route(view.context, data.link)
        }

        @JvmStatic
        fun onYoulinClick(data: NeighborAndSecondHandData?, componentData: ComponentData, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance()
                    .showToast("\"登录并选房\"即可查看所在小区的友邻计划")
                return
            }
            UmengManager.onEvent(
                view.context,
                "13",
                mapOf("name" to data?.title)
            )
            RouteManager.route(view.context, componentData.link)
        }

        @JvmStatic
        fun onThirdClick(secondData: NeighborAndSecondHandData?, componentData: ComponentData, view: View) {
            if (!ZZEContext.getInstance().isLoggedIn) {
                ToastUtils.getInstance()
                    .showToast("\"登录并选房\"即可查看所在小区的房价走势")
                return
            }
            UmengManager.onEvent(
                view.context,
                "13",
                mapOf("name" to secondData?.title)
            )
            RouteManager.route(view.context, componentData.link)
        }
    }
}
